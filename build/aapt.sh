#!/bin/bash
# Build step run by Maven (antrun, generate-sources): puts the classes of the AAR libraries onto the
# class path, makes R for the app and for the libraries with Debian's aapt, packages the resources and
# tells Robolectric where they are (binary resource mode).
set -e
T="$1"; B="$(cd "$(dirname "$0")/.." && pwd)"
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/generated-sources/r" "$T/classes/com/android/tools"
RES=(-S "$B/src/main/res")
PKGS="cn.jaldavo.android:com.milavan.sdk.user:com.milavan.weex.sdk:com.milavan.wireless.sdk.scan"
# packages whose classes use their own package's R
PKGS="$PKGS:cn.jaldavo.appbase:cn.jaldavo.elevenlib:cn.jaldavo.android.bluetoothlib:cn.jaldavo.android.scan:com.milavan.sdk:com.milavan.sdk.user.profile.activity:com.milavan.sdk.user.push:com.milavan.sdk.cnbluetoothprinter:com.milavan.wireless.zbar"
for a in "$T"/aarfiles/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  [ -d "$d" ] || (mkdir -p "$d" && cd "$d" && unzip -qo "$a" 'classes.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true)
done
for d in "$T"/aar/*/; do
  [ -f "$d/classes.jar" ] && (cd "$T/classes" && unzip -qo "$d/classes.jar" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    PKGS="$PKGS:$p"
  fi
done
ASSETS="$B/src/main/assets"; mkdir -p "$ASSETS" 2>/dev/null || true
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$B/src/main/AndroidManifest.xml" "${RES[@]}" \
  -A "$ASSETS" -I "$FW" -J "$T/generated-sources/r" --extra-packages "$PKGS" -F "$T/resources.ap_"
cat > "$T/classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$ASSETS
android_custom_package=cn.jaldavo.sxz
P

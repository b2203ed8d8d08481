package cn.jaldavo.sxz.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 检查是否装了微信、QQ
 */
public class IsInstallWeChatOrAliPay {

    private static boolean isInstalled(Context context, String... packageNames) {
        PackageManager pm = context.getPackageManager();
        for (String name : packageNames) {
            try {
                pm.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq", "com.tencent.tim");
    }
}

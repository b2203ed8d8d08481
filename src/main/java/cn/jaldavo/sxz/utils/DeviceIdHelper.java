/*
 * Provides a persistent device id, kept both in the "device_id" preferences file and in a text
 * file under the shared Pictures directory. initId looks first in preferences, then in the file,
 * and generates an id with PhoneUtils only when both are empty, writing it to both places. An id
 * found only in the file is copied back into preferences. getDeviceId returns the cached field and
 * falls back to preferences. The single instance is created on the first getInstance call.
 */
package cn.jaldavo.sxz.utils;

import android.os.Environment;
import android.text.TextUtils;

import cn.jaldavo.android.utils.PhoneUtils;
import cn.jaldavo.android.utils.SPUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

public class DeviceIdHelper {
    private static DeviceIdHelper helper;
    public static final String DEVICE_ID_SP_NAME = "device_id";
    private static final String SXZ_DEVICE_ID_KEY = "sxz_device_id_key";
    private static final String CACHE_IMAGE_DIR = "sto/device";
    private static final String DEVICES_FILE_NAME = "sxz_device.sto";

    /**
     * Cached id. initId fills it when an id already exists; otherwise getDeviceId fills it lazily.
     */
    private String deviceId;

    private DeviceIdHelper() {

    }

    public void initId() {
        SPUtils spUtils = SPUtils.getInstance(DEVICE_ID_SP_NAME);
        String deviceId = spUtils.getString(SXZ_DEVICE_ID_KEY, "");
        // An empty preference value means the id was never stored or has been erased, so the
        // external file is checked next.
        if (TextUtils.isEmpty(deviceId)) {
            String idInFile = readDeviceIDFromFile();
            if (TextUtils.isEmpty(idInFile)) {
                String newId = PhoneUtils.getUniquePsuedoID();
                spUtils.put(SXZ_DEVICE_ID_KEY, newId);
                saveFile(newId);
            } else {
                this.deviceId = idInFile;
                spUtils.put(SXZ_DEVICE_ID_KEY, idInFile);
            }
        } else {
            this.deviceId = deviceId;
        }
    }

    public static DeviceIdHelper getInstance() {
        if (helper == null) {
            helper = new DeviceIdHelper();
        }
        return helper;
    }

    public String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            SPUtils spUtils = SPUtils.getInstance(DEVICE_ID_SP_NAME);
            // When preferences hold nothing, a freshly generated id is used as the default. It is
            // kept in this field but not written to preferences.
            deviceId = spUtils.getString(SXZ_DEVICE_ID_KEY, PhoneUtils.getUniquePsuedoID());

        }
        return deviceId;
    }

    private void saveFile(String imei) {
        File file = getDevicesDir();
        if (file != null) {
            FileOutputStream fos = null;
            try {
                // Opening a FileOutputStream replaces any previous content, so the file holds
                // exactly one id.
                fos = new FileOutputStream(file);
                Writer out = new OutputStreamWriter(fos, "UTF-8");
                out.write(imei);
                // Closing the writer flushes the encoded text. Without it the bytes could stay
                // buffered and the file be left empty.
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns null when external storage is unavailable or reading fails, including when the file
     * does not exist yet. Otherwise it returns the whole file content as one string.
     */
    public String readDeviceIDFromFile() {
        String deviceId = null;
        File file = getDevicesDir();
        if (file != null) {
            StringBuffer buf = new StringBuffer();
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
                Reader in = new BufferedReader(isr);
                int ch;
                while ((ch = in.read()) > -1) {
                    buf.append((char) ch);
                }
                in.close();
                deviceId = buf.toString();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return deviceId;
    }

    private File getDevicesDir() {
        File mCropFile = null;
        // Files are used only while external storage is mounted. Otherwise null is returned and
        // callers skip file access.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File cropdir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), CACHE_IMAGE_DIR);
            if (!cropdir.exists()) {
                // Creates the sto/device folders on demand so that the later write has a place to
                // go.
                cropdir.mkdirs();
            }
            mCropFile = new File(cropdir, DEVICES_FILE_NAME);
        }

        return mCropFile;
    }

}

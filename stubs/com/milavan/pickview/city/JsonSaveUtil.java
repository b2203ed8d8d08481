// Stand-in for the pickview library's region cache (outside code, not served): the region JSON kept
// in the app's files as city_data.json ("" when none was saved).
package com.milavan.pickview.city;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public class JsonSaveUtil {

    private static JsonSaveUtil instance;
    private final File cacheFile;

    private JsonSaveUtil(Context context) {
        cacheFile = new File(context.getApplicationContext().getFilesDir(), "city_data.json");
    }

    public static synchronized JsonSaveUtil getInstance(Context context) {
        if (instance == null) {
            instance = new JsonSaveUtil(context);
        }
        return instance;
    }

    public String getJsonFromCacheFile() {
        if (!cacheFile.isFile()) {
            return "";
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(cacheFile);
            byte[] buffer = new byte[(int) cacheFile.length()];
            int read = 0;
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(buffer, 0, read, Charset.forName("UTF-8"));
        } catch (IOException e) {
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

// Stand-in for the Baidu OCR SDK (outside code, not served): the camera screen; it has no camera, it copies the picture a run has set with setPicture to the requested output path and returns it, or cancels when none is set.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraActivity extends Activity {

    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_GENERAL = "general";

    private static File picture;

    public static synchronized void setPicture(File file) {
        picture = file;
    }

    private static synchronized File picture() {
        return picture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String output = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        File source = picture();
        if (output == null || source == null || !source.isFile()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            copy(source, new File(output));
            Intent data = new Intent();
            data.putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE));
            setResult(RESULT_OK, data);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static void copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = new FileInputStream(from);
        OutputStream out = new FileOutputStream(to);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}

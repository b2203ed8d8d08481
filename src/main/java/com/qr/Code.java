package com.qr;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/**
 * Compresses bitmap data (zlib) for the BITMAP command's mode 3.
 */
public class Code {
    public static byte[] code(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length / 2 + 16);
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            int n = deflater.deflate(buffer);
            out.write(buffer, 0, n);
        }
        deflater.end();
        return out.toByteArray();
    }
}

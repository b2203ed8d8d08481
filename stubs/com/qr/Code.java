// Stand-in for the QiRui printer SDK (outside code, not served): compresses bitmap data with zlib for BITMAP mode 3.
package com.qr;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

public final class Code {
    private Code() {
    }

    public static byte[] code(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, data.length / 4));
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            int n = deflater.deflate(buf);
            out.write(buf, 0, n);
        }
        deflater.end();
        return out.toByteArray();
    }
}

// Stand-in for the QiRui printer SDK (outside code, not served): joins byte arrays.
package com.qr;

public final class ByteArrays {
    private ByteArrays() {
    }

    public static byte[] concat(byte[] first, byte[] second) {
        byte[] out = new byte[first.length + second.length];
        System.arraycopy(first, 0, out, 0, first.length);
        System.arraycopy(second, 0, out, first.length, second.length);
        return out;
    }
}

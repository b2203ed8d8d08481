// Stand-in for LiteSuits (outside code, not served): Base64 encoding as the cipher.
package com.litesuits.common.data.cipher;

import android.util.Base64;

public class Base64Cipher implements Cipher {
    @Override
    public byte[] encrypt(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    @Override
    public byte[] decrypt(byte[] data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}

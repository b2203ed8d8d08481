// Stand-in for LiteSuits (outside code, not served): turns bytes into stored bytes and back.
package com.litesuits.common.data.cipher;

public interface Cipher {
    byte[] encrypt(byte[] data);

    byte[] decrypt(byte[] data);
}

// Stand-in for the native cipher box (outside code, not served). Its keys live in a native library
// this host does not have, so it decrypts nothing and callers take their server fallback.
package com.milavan.wireless.cipher.loader;

import android.content.Context;

public class CipherBox {

    public CipherBox(Context context) {
    }

    public String cbc_decrypt(String encrypted) {
        return null;
    }
}

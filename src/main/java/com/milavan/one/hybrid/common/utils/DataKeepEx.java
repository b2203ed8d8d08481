/*
 * Key-value store built on DataKeeper that can pass every stored value through a Base64Cipher. In
 * that mode the store name gets an "_encrypt" suffix, so ciphered and plain data for the same
 * cacheKey live apart. Primitives are turned into strings and ciphered by putAndEncrypt, then read
 * back by getEncrypted and parsed. Objects go through the parent's cipher-taking overloads. With
 * the flag off, each call goes straight to DataKeeper.
 */
package com.milavan.one.hybrid.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.litesuits.common.data.DataKeeper;
import com.litesuits.common.data.cipher.Base64Cipher;
import com.litesuits.common.data.cipher.Cipher;

public class DataKeepEx extends DataKeeper {

    private boolean isEncrypt = false;
    
    /**
     * Shared by all reads and writes of this instance; a value written through one cipher only
     * reads back through the same one.
     */
    Cipher cipher = new Base64Cipher();

    public DataKeepEx(Context context, String cacheKey, boolean isEncrypt) {
        super(context, isEncrypt ? cacheKey + "_encrypt" : cacheKey);
        this.isEncrypt = isEncrypt;
    }

    public DataKeepEx(Context context, String cacheKey) {
        // The two-argument constructor turns ciphering on by default.
        this(context, cacheKey, true);
    }

    @Override
    public String get(String key, String defValue) {
        // In ciphered mode, an empty stored value or any failure while decoding gives defValue
        // instead of an exception.
        if (isEncrypt) {
            try {
                String result = getEncrypted(key);
                if (!TextUtils.isEmpty(result)) {
                    return result;
                }
            } catch (Exception e) {
            }
        } else {
            return super.get(key, defValue);
        }
        return defValue;
    }

    @Override
    public boolean get(String key, boolean defValue) {
        if (isEncrypt) {
            try {
                String result = getEncrypted(key);
                if (!TextUtils.isEmpty(result)) {
                    // Boolean.parseBoolean returns true only for "true" in any letter case. Any
                    // other non-empty text reads as false, not as defValue.
                    defValue = Boolean.parseBoolean(result);
                }
            } catch (Exception e) {
            }
        } else {
            return super.get(key, defValue);
        }
        return defValue;
    }
    
    @Override
    public float get(String key, float defValue) {
        if (isEncrypt) {
            try {
                String result = getEncrypted(key);
                if (!TextUtils.isEmpty(result)) {
                    defValue = Float.parseFloat(result);
                }
            } catch (Exception e) {
            }
        } else {
            return super.get(key, defValue);
        }
        return defValue;
    }
    
    @Override
    public int getInt(String key, int defValue) {
        if (isEncrypt) {
            try {
                String result = getEncrypted(key);
                if (!TextUtils.isEmpty(result)) {
                    // A value put as a long fails to parse here once it exceeds int range, so a
                    // stored 3000000000 yields defValue.
                    defValue = Integer.parseInt(result);
                }
            } catch (Exception e) {
            }
        } else {
            return super.getInt(key, defValue);
        }
        return defValue;
    }

    @Override
    public long get(String key, long defValue) {
        if (isEncrypt) {
            try {
                String result = getEncrypted(key);
                if (!TextUtils.isEmpty(result)) {
                    defValue = Long.parseLong(result);
                }
            } catch (Exception e) {
            }
        } else {
            return super.get(key, defValue);
        }
        return defValue;
    }

    @Override
    public Object get(String key) {
        // Routes objects through get(key, cipher) with the instance cipher; that overload only
        // hands on to DataKeeper.
        return isEncrypt ? get(key, cipher) : super.get(key);
    }

    @Override
    public Object get(String key, Cipher cipher) {
        return super.get(key, cipher);
    }

    @Override
    public void put(String key, Object ser) {
        if (isEncrypt) {
            put(key, ser, cipher);
        } else {
            super.put(key, ser);
        }
    }

    @Override
    public void put(String key, Object ser, Cipher cipher) {
        super.put(key, ser, cipher);
    }

    @Override
    public void put(String key, String value) {
        if (isEncrypt) {
            putAndEncrypt(key, value);
        } else {
            super.put(key, value);
        }
    }

    @Override
    public void put(String key, boolean value) {
        if (isEncrypt) {
            // Numbers and booleans are stored as their text. For example, putInt with 5 stores the
            // ciphered form of "5", and 1.5f stores "1.5".
            putAndEncrypt(key, value + "");
        } else {
            super.put(key, value);
        }
    }

    @Override
    public void put(String key, float value) {
        if (isEncrypt) {
            putAndEncrypt(key, value + "");
        } else {
            super.put(key, value);
        }
    }

    @Override
    public void put(String key, long value) {
        if (isEncrypt) {
            putAndEncrypt(key, value + "");
        } else {
            super.put(key, value);
        }
    }

    @Override
    public void putInt(String key, int value) {
        if (isEncrypt) {
            putAndEncrypt(key, value + "");
        } else {
            super.putInt(key, value);
        }
    }

    private void putAndEncrypt(String key, String value) {
        // A null value skips the cipher and is stored as null.
        if (value != null) {
            value = new String(cipher.encrypt(value.getBytes()));
        }
        // 1、加密
        // 2、直接存储字符串
        super.put(key, value);
    }

    private String getEncrypted(String key) {
        // Reads with an empty default. The typed getters treat that as missing, because
        // TextUtils.isEmpty rejects it.
        String result = super.get(key, "");
        if (result == null) {
            return null;
        } else {
            return new String(cipher.decrypt(result.getBytes()));
        }
    }

}

// Stand-in for LiteSuits (outside code, not served): key/value storage in SharedPreferences; objects are stored serialized, optionally through a cipher.
package com.litesuits.common.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.litesuits.common.data.cipher.Cipher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DataKeeper {

    private final SharedPreferences sp;

    public DataKeeper(Context context, String fileName) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void put(String key, Object ser) {
        put(key, ser, null);
    }

    public void put(String key, Object ser, Cipher cipher) {
        if (ser == null) {
            sp.edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject((Serializable) ser);
            oos.close();
            byte[] bytes = bos.toByteArray();
            if (cipher != null) {
                bytes = cipher.encrypt(bytes);
            }
            sp.edit().putString(key, Base64.encodeToString(bytes, Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot store " + key, e);
        }
    }

    public Object get(String key) {
        return get(key, (Cipher) null);
    }

    public Object get(String key, Cipher cipher) {
        String value = sp.getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(value, Base64.DEFAULT);
            if (cipher != null) {
                bytes = cipher.decrypt(bytes);
            }
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
            try {
                return ois.readObject();
            } finally {
                ois.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public void put(String key, String value) {
        if (value == null) {
            sp.edit().remove(key).apply();
        } else {
            sp.edit().putString(key, value).apply();
        }
    }

    public String get(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean get(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void put(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public float get(String key, float defValue) {
        return sp.getFloat(key, defValue);
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public long get(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }
}

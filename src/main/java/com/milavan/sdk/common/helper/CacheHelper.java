package com.milavan.sdk.common.helper;

import com.alibaba.fastjson.JSON;
import com.milavan.sdk.CourierSDK;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of T kept in memory and mirrored as JSON in a private file of the app.
 */
public abstract class CacheHelper<T> {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Class<T> typeParameterClass;
    protected File cache;
    protected List<T> mDataList;

    public CacheHelper(Class<T> typeParameterClass) {
        this.typeParameterClass = typeParameterClass;
        cache = CourierSDK.instance().getApplicationContext().getFileStreamPath(getCacheFileName());
        mDataList = getDataListFromCache();
    }

    abstract String getCacheFileName();

    public abstract void update(T data);

    public abstract void add(T data);

    public abstract void delete(T data);

    public abstract T getData(String id);

    /**
     * A missing or unreadable file gives an empty list.
     */
    public List<T> getDataListFromCache() {
        List<T> list = null;
        if (cache != null && cache.exists()) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(cache);
                byte[] buffer = new byte[(int) cache.length()];
                int read = 0;
                while (read < buffer.length) {
                    int n = in.read(buffer, read, buffer.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                list = JSON.parseArray(new String(buffer, 0, read, UTF_8), typeParameterClass);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeQuietly(in);
            }
        }
        return list == null ? new ArrayList<T>() : list;
    }

    protected void writeCache(List<T> dataList) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(cache);
            out.write(JSON.toJSONString(dataList).getBytes(UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}

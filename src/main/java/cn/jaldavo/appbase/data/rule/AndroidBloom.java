/*
 * Android storage side of the Bloom-based intercept check: a lazily created singleton that holds
 * the latest Bloom payload map in memory, persists it across restarts and keeps a deserialized
 * Guava BloomFilter ready for getBloom(). The "sectionList", "rebuildNo" and "versionNo" entries
 * go to the "intercept" preferences file, while the serialized filter bytes go to a private file
 * named "bloomBytes". The constructor loads whatever was persisted; storeBloomData replaces the
 * map and persists it again, rebuilding the filter before the file is written. The hooks for
 * entering Bloom data and online checks are empty.
 */
package cn.jaldavo.appbase.data.rule;

import android.text.TextUtils;

import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.appbase.BaseApplication;
import cn.jaldavo.intercept.bloom.GuavaBloom;
import cn.jaldavo.intercept.bo.BloomOnlineInterceptVO;
import cn.jaldavo.intercept.templatePattern.BloomDataTriggerTemplate;

import com.google.common.hash.BloomFilter;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AndroidBloom extends BloomDataTriggerTemplate {
    /**
     * Payload map keyed by sectionList, bloomBytes, rebuildNo and versionNo; filled from storage
     * at construction and replaced by storeBloomData.
     */
    private Map<String, Object> bloomData;
    /**
     * Null until bytes have been parsed successfully; a failed parse keeps the previous filter.
     */
    private BloomFilter bloomFilter;
    private static volatile AndroidBloom bloom;
    public static final String INTERCEPT_NAME = "intercept";

    /**
     * Double-checked locking on the volatile field so only one instance is built even when first
     * called from several threads.
     */
    public static AndroidBloom getInstance() {
        if (bloom == null) {
            synchronized (AndroidBloom.class) {
                if (bloom == null) {
                    bloom = new AndroidBloom();
                }
            }
        }
        return bloom;
    }


    private AndroidBloom() {
        bloomData = loadLocalBloomData();
    }

    @Override
    public void enterBloomData(String msg) {
        //埋点，进入布隆数据
    }

    @Override
    public void storeBloomData(Map<String, Object> sourceData) {
        // The map is replaced even with null, and a later loadLocalBloomData call then reads
        // storage again.
        bloomData = sourceData;
        if (sourceData != null) {
            SPUtils spUtils = SPUtils.getInstance(INTERCEPT_NAME);
            // The section list is written on every store, while the version numbers are written
            // only when filter bytes arrive.
            spUtils.put("sectionList", GsonUtils.toJson(sourceData.get("sectionList")));
            Object bloomBytesData = bloomData.get("bloomBytes");
            if (bloomBytesData != null) {
                //存入文件时，先清空String版本的checkCodes
                spUtils.put("bloomBytes", "");
                byte[] checkCodes = (byte[]) bloomBytesData;
                saveBloomBytes(checkCodes);
                // Both numbers are cast to String, so the payload must carry them as strings.
                spUtils.put("rebuildNo", (String) bloomData.get("rebuildNo"));
                spUtils.put("versionNo", (String) bloomData.get("versionNo"));
            }
        }
    }

    @Override
    public Map<String, Object> loadLocalBloomData() {
        // The cached map is returned as is; storage is read only while the map is null.
        if (bloomData != null) {
            return bloomData;
        }
        SPUtils spUtils = SPUtils.getInstance(INTERCEPT_NAME);
        bloomData = new HashMap<>();
        String rebuildNo = spUtils.getString("rebuildNo");
        if (!TextUtils.isEmpty(rebuildNo)) {
            bloomData.put("rebuildNo", rebuildNo);
        }
        String versionNo = spUtils.getString("versionNo");
        if (!TextUtils.isEmpty(versionNo)) {
            bloomData.put("versionNo", versionNo);
        }
        String sectionListJson = spUtils.getString("sectionList", "");
        Type type = new TypeToken<ArrayList<BloomOnlineInterceptVO>>() {
        }.getType();
        // Only a non-null parse result is added, so a missing list leaves no sectionList key.
        Object fromJson = GsonUtils.fromJson(sectionListJson, type);
        if (fromJson != null) {
            bloomData.put("sectionList", fromJson);
        }
        byte[] bloomBytes = getBloomBytes();
        if (bloomBytes != null) {
            bloomData.put("bloomBytes", bloomBytes);
            // Rebuilding the filter here restores getBloom() after a restart without a new
            // download.
            setBloomFilter(bloomBytes);
        }
        return bloomData;
    }

    @Override
    public void enterCheckOnline(String msg) {
        //埋点，进入在线校验
    }

    @Override
    public void checkOnlineSuc(String msg) {
        //埋点，在线校验成功
    }

    /**
     * An IOException is printed and swallowed, leaving bloomFilter at its previous value.
     */
    public void setBloomFilter(byte[] bytes) {
        try {
            bloomFilter = GuavaBloom.readFrom(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public BloomFilter getBloom() {
        return bloomFilter;
    }


    private void saveBloomBytes(byte[] bytes) {
        //先解析码表并更新过滤器，再写入文件
        setBloomFilter(bytes);
        File file = new File(BaseApplication.getAppInstance().getFilesDir(), "bloomBytes");
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            // The file is always rewritten whole rather than appended to.
            if (file.exists()) {
                file.delete();
            }
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bytes);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the whole file in 8 KB chunks; returns null when the file is absent or reading fails.
     */
    private byte[] getBloomBytes() {
        byte[] checkCodes = null;
        try {
            File bloomFile = new File(BaseApplication.getAppInstance().getFilesDir(), "bloomBytes");
            if (bloomFile.exists()) {
                byte[] buffer = new byte[8192];
                FileInputStream fis = new FileInputStream(bloomFile);
                ByteArrayOutputStream stream = new ByteArrayOutputStream(buffer.length);
                int k;
                while ((k = fis.read(buffer)) != -1) {
                    stream.write(buffer, 0, k);
                }
                fis.close();
                stream.close();
                checkCodes = stream.toByteArray();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkCodes;
    }
}

/*
 * Reads a text asset into a single string for the Readable interface. It uses the AssetManager
 * taken from the context at construction for every read.
 */
package com.milavan.sdk.common.helper;

import android.content.Context;
import android.content.res.AssetManager;

import com.milavan.sdk.common.base.Readable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 读取assets文件的帮助类
 */
public class AssetsReader implements Readable{

    private static final String TAG = AssetsReader.class.getSimpleName();

    private Context context;
    /**
     * Fetched once in the constructor and reused by every getTxtFile call.
     */
    private AssetManager assetManager;

    public AssetsReader(Context context){
        this.context = context;
        assetManager = this.context.getAssets();
    }

    /**
     * Each line gets a trailing "\n", so a non-empty result ends with a newline and "\r\n" endings
     * become "\n". An empty file gives "". Any IOException, including a missing asset, gives null
     * instead.
     */
    @Override
    public String getTxtFile(String filePath) {
        InputStream mInputStream = null;
        BufferedReader bufReader = null;
        StringBuilder result=new StringBuilder();
        try {
            mInputStream = assetManager.open(filePath);
            // With no charset argument, InputStreamReader decodes with the platform default
            // charset.
            bufReader =new BufferedReader(new InputStreamReader(mInputStream));
            String line=null;
            while((line=bufReader.readLine())!=null){
                result.append(line);
                result.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                // Each close has its own try, so a failure closing one stream does not skip
                // closing the other.
                if(mInputStream != null)mInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if(bufReader != null)bufReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result.toString();
    }
}

/*
 * Keeps an in-memory list of orders, newest first, and mirrors it to a private app file as one
 * length-prefixed JSON array. The constructor loads the list from the file, and every addOrder or
 * updateOrderStatus call rewrites the whole file from the list. A shared instance is created on
 * the first instance() call, though the public constructor can create other instances that read
 * and write the same file.
 */
package com.milavan.sdk.common.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.model.Order;
import com.milavan.sdk.common.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class OrderCacheHelper {

    private static OrderCacheHelper instance;
    /**
     * This field is initialised before the constructor body runs, so getOrdersFromCache falls back
     * to this empty list when the file is missing or unreadable.
     */
    private ArrayList<Order> mOrderList = new ArrayList<Order>();
    private File cache;

    public OrderCacheHelper(){
        cache = CourierSDK.instance().getApplicationContext().getFileStreamPath("order_cache_data");
        mOrderList = getOrdersFromCache();
    }

    /**
     * Scans the whole list and keeps the last match, so with duplicate ids the oldest entry is
     * returned; returns null when nothing matches.
     */
    public Order getOrder(String orderId){
        int index = -1;
        for (int i=0; i<mOrderList.size(); i++){
            if (orderId.equals(mOrderList.get(i).getOrderId())){
                index = i;
            }
        }
        if (index >=0){
            return mOrderList.get(index);
        }
        return null;
    }

    public static OrderCacheHelper instance(){
        if (instance == null) instance = new OrderCacheHelper();
        return instance;
    }

    public ArrayList<Order> getOrdersFromCache(){
        FileInputStream fis = null;
        try{
            fis = new FileInputStream(cache);
            while(true){
                // 4-byte little-endian length prefix; 0 (or end of file) ends the loop
                byte[] targets = new byte[4];
                fis.read(targets);
                // Rebuilds the little-endian int from the four bytes; for a 300-byte record, the
                // bytes 2C 01 00 00 give 0x2C | 0x100 = 300.
                int target = (targets[0] & 0xFF) | targets[1] << 8 & 0xFF00 | targets[2] << 24 >>> 8 | targets[3] << 24;
                if (target == 0) break;
                byte[] buffer = new byte[target];
                fis.read(buffer);
                // Each record replaces the list rather than adding to it, so only the last record
                // read is kept.
                mOrderList = JSON.parseObject(new String(buffer), new TypeReference<ArrayList<Order>>(){});
            }
            fis.close();
        } catch (Exception e){
            try{
                if (fis!=null) fis.close();
            } catch (Exception e2){

            }
            // Any failure, including a missing file or bad JSON, deletes the file so the next load
            // starts empty.
            cache.delete();
        }
        return mOrderList;
    }

    public void writeCache(ArrayList<Order> list){
        // The JSON bytes use the platform default charset, which is the same one new String uses
        // when reading them back.
        byte[] bytes = JSON.toJSONString(list).getBytes();
        // Deleting first means the append-mode stream below starts from an empty file, so the file
        // holds a single record.
        cache.delete();
        if (bytes != null && bytes.length != 0) {
            FileOutputStream fos = null;
            try{
                fos = new FileOutputStream(cache, true);
                int length = bytes.length;
                byte[] targets = new byte[4];
                targets[0] = (byte) (length & 0xff);
                targets[1] = (byte) (length >> 8 & 0xff);
                targets[2] = (byte) (length >> 16 & 0xff);
                targets[3] = (byte) (length >>> 24);
                fos.write(targets);
                fos.write(bytes);
                fos.close();
            }catch (Exception e){
                Log.v("error", e.toString());
                try{
                    if (fos!=null) fos.close();
                } catch (Exception e2){
                }
                cache.delete();
            }
        }
    }

    public void reset(){
    }

    public void addOrder(Order order){
        // Inserts at the front without checking for an existing order with the same id.
        mOrderList.add(0, order);
        writeCache(mOrderList);
    }

    public void updateOrderStatus(Order order){
        if (order == null) return;
        int index = -1;
        for (int i=0; i<mOrderList.size(); i++){
            if (order.getOrderId().equals(mOrderList.get(i).getOrderId())){
                index = i;
            }
        }
        // Only the last matching entry is removed before the new order goes to the front.
        if (index >=0) mOrderList.remove(index);
        mOrderList.add(0, order);
        writeCache(mOrderList);
    }
}

/*
 * Maps a status code to a DeliveryType subclass that adjusts an item row for that status, and
 * provides shared helpers for those subclasses.
 */
package cn.jaldavo.sxz.ui.home.delivery.adapter;

import android.text.TextUtils;
import android.view.View;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用类  做状态区别
 */
public abstract   class DeliveryType {
    /**
     * Four status codes are registered; createDeliveryType builds a fresh instance on each call by
     * reflection, so each subclass needs an accessible no-arg constructor.
     */
    private static Map<String,Class<? extends DeliveryType>> map = new HashMap<>();
    static{
        map.put("710", WaitSend.class);
        map.put("795", Recived.class);
        map.put("410", Issue.class);
        map.put("790", StoresCollecting.class);
    }
    abstract void process(BaseViewHolder helper, Delivery item);

    public static DeliveryType createDeliveryType(String type){
        DeliveryType result = null;
        try{
            Class<? extends DeliveryType> itemClass = map.get(type);
            // For an unregistered or null code, map.get returns null and this call throws; the
            // exception is caught and null is returned.
            result = itemClass.newInstance();
        }catch (Exception e){

        }
        return result;
    }

    protected void setStatusExRecived(BaseViewHolder helper) {
        helper.setVisible(R.id.ll_bottom, true);
        helper.setVisible(R.id.checkbox, true);
    }
    protected void setStatusExWaitSend(BaseViewHolder helper) {
        //隐藏电联
        helper.getView(R.id.ll_contact).setVisibility(View.GONE);
    }
    protected void setStatusExIssue(BaseViewHolder helper) {

    }

    /**
     * Maps five guide keys to display labels; any other key, null included, yields an empty
     * string.
     */
    protected String getSendGuideName(String key) {
        String temp = "";
        if(TextUtils.equals(key,"contact")){
            temp = "电联";
        }else if(TextUtils.equals(key,"yizhan")){
            temp = "驿站";
        }else if(TextUtils.equals(key,"ziti")){
            temp = "自提柜";
        }else if(TextUtils.equals(key,"home")){
            temp = "送货上门";
        }else if(TextUtils.equals(key,"social")){
            temp = "社会代收";
        }
        return temp;
    }


}

/*
 * Caches a customer list as one Gson JSON string under a fixed key in the "business" file and
 * reads it back, through a lazily created singleton. putStringList and getStringList form the
 * round trip, and reset blanks the stored string so the next read returns null.
 */
package cn.jaldavo.sxz.ui.business.utils;

import android.text.TextUtils;

import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.bean.CustomerBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EcCustomersCacheUtils {

    private static final String CACHE_FILE_NAME = "business";
    private static final String CACHE_EC_CUSOMTERS = "cache_ec_cusomters";

    private static final Gson gson = new Gson();

    private EcCustomersCacheUtils() {
    }

    public static EcCustomersCacheUtils getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * put the list under CACHE_EC_CUSOMTERS
     */
    public void putStringList(List<CustomerBean> list) {
        // A null or empty list writes nothing, so it does not clear an earlier cache; reset does
        // that.
        if (list == null || list.isEmpty()) {
            return;
        }
        String jsonData = gson.toJson(list);
        SPUtils.getInstance(CACHE_FILE_NAME).put(CACHE_EC_CUSOMTERS, jsonData);
    }

    /**
     * get the list by CACHE_EC_CUSOMTERS, null if nothing is cached
     */
    public List<CustomerBean> getStringList() {
        String jsonData = SPUtils.getInstance(CACHE_FILE_NAME).getString(CACHE_EC_CUSOMTERS);
        // The TypeToken carries the generic element type Gson needs to build CustomerBean objects.
        Type typeOfT = new TypeToken<List<CustomerBean>>() {
        }.getType();
        List<CustomerBean> datas = null;
        // An empty stored string, as left by reset, gives null rather than an empty list;
        // otherwise the parsed items are copied into a new ArrayList.
        if (!TextUtils.isEmpty(jsonData)) {
            datas = new ArrayList<>();
            List<CustomerBean> list = gson.fromJson(jsonData, typeOfT);
            datas.addAll(list);
        }
        return datas;
    }

    /**
     * reset
     */
    public void reset() {
        SPUtils.getInstance(CACHE_FILE_NAME).put(CACHE_EC_CUSOMTERS, "");
    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the single instance
     * then.
     */
    private static class Holder {
        private static final EcCustomersCacheUtils INSTANCE = new EcCustomersCacheUtils();
    }
}

/*
 * Persists search history lists as JSON under a given key in SPUtils' default file, while the
 * other caches here use the "business" file. save first removes later copies of the list's first
 * entry, then writes the list, or blanks the key when the list is null or empty. getList reads the
 * list back.
 */
package cn.jaldavo.sxz.ui.business.utils;

import android.text.TextUtils;

import cn.jaldavo.android.utils.SPUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchCacheUtils {
    private static final Gson gson = new Gson();

    private SearchCacheUtils() {
    }

    public static void save(ArrayList<String> list,String key){
        // Only copies of the first entry are removed, and from the caller's own list:
        // ["a","b","a","a"] becomes ["a","b"], while a repeated "b" would stay.
        if (list != null && list.size() > 0) {
            String searchInfo = list.get(0);
            if (list.size() > 1) {
                for (int i = 1; i < list.size(); i++) {
                    if (list.get(i).equals(searchInfo)) {
                        list.remove(i);
                        // Stepping i back re-checks the index that the next element shifted into
                        // after remove.
                        i--;
                    }
                }
            }

            String jsonData = gson.toJson(list);
            SPUtils.getInstance().put(key, jsonData);
        } else {
            // A null or empty list blanks the key instead of saving "[]".
            reset(key);
        }

    }

    public static List<String> getList(String key) {
        String jsonData = SPUtils.getInstance().getString(key);
        Type typeOfT = new TypeToken<ArrayList<String>>() {
        }.getType();
        List<String> data = null;
        // A blank key gives null, not an empty list; otherwise the parsed strings are copied into
        // a new ArrayList.
        if (!TextUtils.isEmpty(jsonData)) {
            data = new ArrayList<>();
            List<String> list = gson.fromJson(jsonData, typeOfT);
            data.addAll(list);
        }
        return data;
    }

    /**
     * reset
     */
    public static void reset(String key) {
        SPUtils.getInstance().put(key, "");
    }
}

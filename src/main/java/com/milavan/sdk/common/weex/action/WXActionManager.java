/*
 * Static registry that finds a WXAction handler by its action key. init stores the context, clears
 * the list and registers the take-photo and choose-photo actions, so calling it again drops any
 * other registrations. register adds an action only if the list does not already contain an equal
 * one. getActionByKey walks the list in registration order and returns the first action whose key
 * equals the argument, or null if none matches.
 */
package com.milavan.sdk.common.weex.action;

import android.content.Context;

import com.milavan.sdk.common.util.CommonUtils;

import java.util.ArrayList;

public class WXActionManager {

    private static ArrayList<WXAction> actionArrayList = new ArrayList<>();
    private static Context mContext;
    private static WXActionManager instance;

    private WXActionManager() {

    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new WXActionManager();
        }
        mContext = context;
        actionArrayList.clear();
        register(new TakePhotoAction());
        register(new ChoosePhotoAction());
    }

    public static void register(WXAction action) {
        if (!actionArrayList.contains(action)) {
            actionArrayList.add(action);
        }
    }

    /**
     * get an action that responds the key.
     */
    public static WXAction getActionByKey(String key) {
        if (!CommonUtils.isEmpty(actionArrayList)) {
            for (WXAction action : actionArrayList) {
                if (action.getActionKey().equals(key)) {
                    return action;
                }
            }
        }
        return null;
    }
}

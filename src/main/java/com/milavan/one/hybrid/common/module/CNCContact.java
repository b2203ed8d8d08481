/*
 * Opens the system's new-contact screen pre-filled with a phone number and an optional name. Weex
 * pages reach it through addContact and H5 pages through the addContact event. Both paths read
 * phone and name and share addContactImpl, and neither replies to the caller.
 */
package com.milavan.one.hybrid.common.module;

import android.content.Intent;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.milavan.one.hybrid.annotation.CNCHybridModule;
import com.milavan.one.hybrid.common.base.BaseCNCHybridModule;
import com.taobao.weex.annotation.JSMethod;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Describe: 添加通讯录
 */
@CNCHybridModule
public class CNCContact extends BaseCNCHybridModule {
    private static final String ACTION_ADD_CONTACT = "addContact";

    @JSMethod
    public void addContact(String string) {
        if (!TextUtils.isEmpty(string)) {
            try {
                // The Weex argument is a URL-encoded JSON string; decode or parse errors are
                // printed and dropped, and optString yields "" for a missing key, which
                // addContactImpl treats as empty.
                String s = URLDecoder.decode(string, "utf-8");
                JSONObject data = new JSONObject(s);

                String phone = data.optString("phone");
                String name = data.optString("name");
                addContactImpl(phone, name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public List<String> geH5PluginActions() {
        List<String> actionlist = new ArrayList<>();
        actionlist.add(ACTION_ADD_CONTACT);

        return actionlist;
    }

    @Override
    protected boolean onH5Event(H5Event event, H5BridgeContext bridgeContext) {
        // Returns true for addContact even when data is missing and nothing opens; returns false
        // only for other method names.
        boolean result = true;
        if (ACTION_ADD_CONTACT.equals(getH5Method(event))) {
            com.alibaba.fastjson.JSONObject data = getH5Data(event);
            if (data != null){
                String phone = data.getString("phone");
                String name = data.getString("name");

                addContactImpl(phone, name);
            }
        } else {
            result = false;
        }

        return result;

    }

    private void addContactImpl(String phone, String name) {
        // Without a phone number nothing opens; the name is added only when non-empty, and the
        // screen is started from the Weex instance's context.
        if (!TextUtils.isEmpty(phone)) {
            Intent intent = new Intent(Intent.ACTION_INSERT);
            intent.setType("vnd.android.cursor.dir/raw_contact");
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
            if (!TextUtils.isEmpty(name)) {
                intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
            }
            mWXSDKInstance.getContext().startActivity(intent);
        }
    }
}

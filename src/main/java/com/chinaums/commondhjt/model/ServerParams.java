package com.chinaums.commondhjt.model;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.chinaums.commondhjt.Exception.NoShopIdException;

/**
 * Session parameters of the payment service: the server url, the signed-in employee, shop and
 * terminal, and the common fields every request carries.
 */
public class ServerParams {

    private static final String SP_NAME = "DHJTServer";

    public static String IMEI;
    public static String _version;
    /** Last aggregated query answer, kept for the place calls that follow it. */
    public static String globalQueryData;

    private static ServerParams instance;

    public String url;
    public boolean _isProd_for_mpos;
    public long _Current;
    public String _employeeID;
    public String _shopID_for_mpos;
    public String _mobileID_for_mpos;
    public String _siteName;

    public static synchronized ServerParams getInstance() {
        if (instance == null) {
            instance = new ServerParams();
        }
        return instance;
    }

    /** Common fields plus the action; fails when no shop is signed in. */
    public ContentValues createParams(Context ctx, String action) throws NoShopIdException {
        if (TextUtils.isEmpty(_shopID_for_mpos)) {
            throw new NoShopIdException("shop id is empty");
        }
        return createUnCheckParams(ctx, action);
    }

    public ContentValues createUnCheckParams(Context ctx, String action) {
        ContentValues cv = new ContentValues();
        cv.put("action", action);
        cv.put("imei", IMEI);
        cv.put("version", _version);
        return cv;
    }

    /** Reloads the stored sign-in of the last session; true when a shop was stored. */
    public boolean resetParams(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        _employeeID = sp.getString("employeeID", _employeeID);
        _shopID_for_mpos = sp.getString("shopID", _shopID_for_mpos);
        _mobileID_for_mpos = sp.getString("mobileID", _mobileID_for_mpos);
        _siteName = sp.getString("lastShopname", _siteName);
        return !TextUtils.isEmpty(_shopID_for_mpos);
    }
}

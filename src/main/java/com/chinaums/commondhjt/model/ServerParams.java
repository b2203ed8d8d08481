package com.chinaums.commondhjt.model;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.chinaums.commondhjt.Exception.NoShopIdException;
import com.chinaums.commondhjt.service.DHJTManager;
import com.chinaums.commondhjt.utils.SPUtils;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The login state of the SDK (set by a login, kept in "DHJTServer") and the common request parameters.
 */
public class ServerParams {
    public static String IMEI;
    public static String _version;
    /** The last order query answer, kept for the payment that follows it. */
    public static String globalQueryData;
    private static ServerParams instance;

    public String url;
    public boolean _isProd_for_mpos;
    public long _Current;
    public String _employeeID;
    public String _shopID;
    public String _shopID_for_mpos;
    public String _mobileID_for_mpos;
    public String _siteName;

    public static synchronized ServerParams getInstance() {
        if (instance == null) {
            instance = new ServerParams();
        }
        return instance;
    }

    /** Parameters of a request that needs a logged-in shop. */
    public ContentValues createParams(Context ctx, String action) throws NoShopIdException {
        if (TextUtils.isEmpty(_shopID)) {
            throw new NoShopIdException();
        }
        ContentValues cv = createUnCheckParams(ctx, action);
        cv.put("shopid", _shopID);
        return cv;
    }

    public ContentValues createUnCheckParams(Context ctx, String action) {
        ContentValues cv = new ContentValues();
        cv.put("action", action);
        cv.put("imei", IMEI == null ? "" : IMEI);
        cv.put("version", _version == null ? "" : _version);
        cv.put("messageid", DHJTManager.getInstance().createMessageId());
        cv.put("time", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        if (DHJTManager.getInstance().getAppname() != null) {
            cv.put("appname", DHJTManager.getInstance().getAppname());
        }
        return cv;
    }

    /** Takes the login answer as the current state and, if asked, keeps it for the next start. */
    public void setLogin(Context ctx, JSONObject login, boolean save) {
        _employeeID = login.optString("employeeid");
        _shopID = login.optString("shopid");
        _shopID_for_mpos = login.optString("mer_id");
        _mobileID_for_mpos = login.optString("term_id");
        _siteName = login.optString("sitename");
        if (save) {
            SPUtils sp = new SPUtils("DHJTServer", ctx);
            sp.putString("employeeid", _employeeID);
            sp.putString("shopid", _shopID);
            sp.putString("mer_id", _shopID_for_mpos);
            sp.putString("term_id", _mobileID_for_mpos);
            sp.putString("sitename", _siteName);
        }
    }

    /** Restores the kept login state; false if none is kept. */
    public boolean resetParams(Context ctx) {
        SPUtils sp = new SPUtils("DHJTServer", ctx);
        if (TextUtils.isEmpty(sp.getString("shopid"))) {
            return false;
        }
        _employeeID = sp.getString("employeeid");
        _shopID = sp.getString("shopid");
        _shopID_for_mpos = sp.getString("mer_id");
        _mobileID_for_mpos = sp.getString("term_id");
        _siteName = sp.getString("sitename");
        return true;
    }
}

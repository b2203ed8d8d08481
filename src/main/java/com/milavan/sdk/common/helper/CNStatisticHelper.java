/*
 * Wraps the UT analytics SDK for page tracking, click hits and custom events. Page methods mark
 * pages as appeared or disappeared and attach properties, each inside a try/catch, so tracking
 * errors never reach the caller. Most hit and event methods add the logged-in user's company and
 * an account id to the properties before sending through the default tracker, and the control-hit
 * methods also add the last known location. UTControlHitBuilder tags hits with event id 2101 and a
 * page-prefixed control name, while customPageHit uses event id 2001.
 */
package com.milavan.sdk.common.helper;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.user.account.AccountService;
import com.milavan.sdk.user.entity.User;
import com.milavan.wireless.locus.SimpleLocation;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;
import com.ut.mini.UTPageHitHelper;

import java.util.HashMap;
import java.util.Map;

public class CNStatisticHelper {

	public static void pageDisAppear(Activity act) {
		try {
			UTPageHitHelper.getInstance().pageDisAppear(act);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pair each call with pageDisAppear for the same activity. The name is applied after the page
	 * is marked as appeared.
	 */
	public static void pageAppear(Activity act, String pageName) {
		try {
			UTPageHitHelper.getInstance().pageAppear(act);
			UTAnalytics.getInstance().getDefaultTracker().updatePageName(act, pageName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void updatePageName(Activity act, String pageName){
		try {
			UTAnalytics.getInstance().getDefaultTracker().updatePageName(act, pageName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the name with an empty value; a null or empty name is ignored.
	 */
	public static void updatePageProperties(String propertyName) {
		try {
			if (!TextUtils.isEmpty(propertyName)) {
				Map<String, String> lMap = new HashMap<String, String>();
				lMap.put(propertyName, "");
				UTPageHitHelper.getInstance().updatePageProperties(lMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void updatePageProperties(String propertyName,String value) {
		try {
			if (!TextUtils.isEmpty(propertyName)) {
				Map<String, String> lMap = new HashMap<String, String>();
				lMap.put(propertyName, value);
				UTPageHitHelper.getInstance().updatePageProperties(lMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * No emptiness check here, unlike the single-property overloads.
	 */
	public static void updatePageProperties(HashMap<String, String> props) {
		try {
			UTPageHitHelper.getInstance().updatePageProperties(props);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Unlike the page methods, the hit methods have no try/catch. They only return early when the
     * analytics instance or its default tracker is missing.
     */
    public static void customHit(String eventId) {
		if(UTAnalytics.getInstance() == null || UTAnalytics.getInstance().getDefaultTracker() == null){
			return;
		}
        UTHitBuilders.UTCustomHitBuilder lHitBuilder = new UTHitBuilders.UTCustomHitBuilder(eventId);
        UTAnalytics.getInstance().getDefaultTracker().send(lHitBuilder.build());
    }
	
	/**
	 * props is changed in place, so it must be non-null and mutable. cp_name and user_id are added
	 * only when there is a user with a non-empty company.
	 */
	public static void customEvent(String eventId, Map<String, String> props) {
		if(UTAnalytics.getInstance() == null || UTAnalytics.getInstance().getDefaultTracker() == null){
			return;
		}
		UTHitBuilders.UTCustomHitBuilder lHitBuilder = new UTHitBuilders.UTCustomHitBuilder(eventId);
		User user = CourierSDK.instance().accountService().userInfo();
		// For user_id, the account stored under type_session_person wins when present; otherwise
		// the current user's id is used.
		User mainAccount = CourierSDK.instance().accountService().userInfo("type_session_person");
		if(user != null && !TextUtils.isEmpty(user.getCompany())){
			props.put("cp_name",user.getCompany());
			if(mainAccount != null){
				props.put("user_id",mainAccount.getUserId());
			} else {
				props.put("user_id",user.getUserId());
			}
		}
		lHitBuilder.setProperties(props);
		UTAnalytics.getInstance().getDefaultTracker().send(lHitBuilder.build());
	}

	/**
	 * The UTControlHitBuilder constructor throws IllegalArgumentException when aName or aAction is
	 * empty, and that exception reaches the caller. props is enriched in place as in customEvent.
	 */
	public static void customHit(String aName, String aAction, Map<String, String> props,long time) {
		if(UTAnalytics.getInstance() == null || UTAnalytics.getInstance().getDefaultTracker() == null){
			return;
		}
        UTControlHitBuilder lHitBuilder = new UTControlHitBuilder(aName, aAction);
		User user = CourierSDK.instance().accountService().userInfo();
		User mainAccount = CourierSDK.instance().accountService().userInfo("type_session_person");
		if(user != null && !TextUtils.isEmpty(user.getCompany())){
			props.put("cp_name",user.getCompany());
			if(mainAccount != null){
				props.put("user_id",mainAccount.getUserId());
			} else {
				props.put("user_id",user.getUserId());
			}
		}
        // Coordinates are added only when the SDK has a location, as strings built by
        // concatenation.
        SimpleLocation location = CourierSDK.instance().getLatestLocation();
        if (location != null) {
            props.put("longitude", ""+location.getLongitude());
            props.put("latitude", ""+location.getLatitude());
        }
		lHitBuilder.setProperties(props);
		UTAnalytics.getInstance().getDefaultTracker().send(lHitBuilder.build());
	}

	public static void customHit(String aName, String aAction, Map<String, String> props){
		customHit(aName, aAction, props, 0);
	}

	/**
	 * 页面内部点击
	 * @param aName 埋点页面名字
	 * @param aAction 页面点击事件名字
	 */
	public static void customPageHit(String aName, String aAction) {
		if(UTAnalytics.getInstance() == null || UTAnalytics.getInstance().getDefaultTracker() == null){
			return;
		}
        UTHitBuilders.UTCustomHitBuilder lHitBuilder = new UTHitBuilders.UTCustomHitBuilder(aAction);
        lHitBuilder.setEventPage(aName);
        // Event id 2001 here, against 2101 set by UTControlHitBuilder. This hit adds no user_id or
        // location, and the company appears twice, in cp_name and as "cp_name=<company>" in
        // _field_arg2.
        lHitBuilder.setProperty("_field_event_id", "2001");
		User user = CourierSDK.instance().accountService().userInfo();
		if (user != null && !TextUtils.isEmpty(user.getCompany())) {
			lHitBuilder.setProperty("cp_name", user.getCompany());
			lHitBuilder.setProperty("_field_arg2", "cp_name="+ user.getCompany());
		}

        UTAnalytics.getInstance().getDefaultTracker().send(lHitBuilder.build());
    }

    /**
     * 页面内部点击
     * @param aName 埋点页面名字
     * @param aAction 点击事件名字
     */
    public static void customHit(String aName, String aAction) {
		if(UTAnalytics.getInstance() == null || UTAnalytics.getInstance().getDefaultTracker() == null){
			return;
		}
		// Same enrichment as the four-argument overload, but on a fresh map, so the caller
		// supplies no properties.
		Map<String, String> props = new HashMap<String, String>();
        UTControlHitBuilder lHitBuilder = new UTControlHitBuilder(aName, aAction);
		User user = CourierSDK.instance().accountService().userInfo();
		User mainAccount = CourierSDK.instance().accountService().userInfo("type_session_person");
		if(user != null && !TextUtils.isEmpty(user.getCompany())){
			props.put("cp_name",user.getCompany());
			if(mainAccount != null){
				props.put("user_id",mainAccount.getUserId());
			} else {
				props.put("user_id",user.getUserId());
			}
		}
        SimpleLocation location = CourierSDK.instance().getLatestLocation();
        if (location != null) {
            props.put("longitude", ""+location.getLongitude());
            props.put("latitude", ""+location.getLatitude());
        }
		lHitBuilder.setProperties(props);
        UTAnalytics.getInstance().getDefaultTracker().send(lHitBuilder.build());
    }

    /**
     * Builds control hits by setting the page, event id 2101, and _field_arg1 to the page-control
     * name. Both constructors throw IllegalArgumentException on empty names.
     */
    public static class UTControlHitBuilder extends UTHitBuilders.UTHitBuilder {

        public UTControlHitBuilder(@NonNull String aControlName) {
            super();

            if (TextUtils.isEmpty(aControlName)) {
                throw new IllegalArgumentException("Control name can not be empty");
            }

            // The one-argument form takes the page from the UT helper. It throws when no current
            // page is known, for example before pageAppear has been called.
            String lPageName = UTPageHitHelper.getInstance().getCurrentPageName();
            if (TextUtils.isEmpty(lPageName)) {
                throw new IllegalArgumentException("Please call in at PageAppear and PageDisAppear");
            }

            // Always prefixes the page here, even when the control name already starts with it.
            // The two-argument form uses getFullControlName instead.
            String lFullControlName = lPageName +"-"+ aControlName;

            super.setProperty("_field_page", lPageName);
            super.setProperty("_field_event_id", "2101");
            super.setProperty("_field_arg1", lFullControlName);
        }

        public UTControlHitBuilder(@NonNull String aPageName, @NonNull String aControlName) {
            super();

            if (TextUtils.isEmpty(aControlName)) {
                throw new IllegalArgumentException("Control name can not be empty");
            }

            if (TextUtils.isEmpty(aPageName)) {
                throw new IllegalArgumentException("Page name can not be empty");
            }

            String lFullControlName = getFullControlName(aPageName, aControlName);

            super.setProperty("_field_page", aPageName);
            super.setProperty("_field_event_id", "2101");
            super.setProperty("_field_arg1", lFullControlName);
        }

        public static String getFullControlName(String aPageName, String aControlName) {
            // Avoids a doubled prefix: for page "Home", control "Tab" becomes "Home-Tab" and
            // "Home-Tab" stays as it is. Any control starting with the page text counts, so
            // "HomeTab" also stays as it is.
            return aControlName.startsWith(aPageName) ? aControlName : aPageName +"-"+ aControlName;
        }
    }

	/**
	 * 统计weex页面
	 */
	public static void onWeexPageShow(Context context,String url){
		try{
			Uri mWeexPageUri = Uri.parse(url);
			String pageName = mWeexPageUri.getPath();
			HashMap<String, String> props = new HashMap<String, String>();
			AccountService mAccountService = CourierSDK.instance().accountService();
			// With no account service, the user properties are skipped but the page is still
			// recorded.
			if(mAccountService != null){
				User user = mAccountService.userInfo();
				User mainAccount = mAccountService.userInfo("type_session_person");
				if(user != null && !TextUtils.isEmpty(user.getCompany())){
					props.put("cp_name",user.getCompany());
					if(mainAccount != null){
						props.put("user_id",mainAccount.getUserId());
					} else {
						props.put("user_id",user.getUserId());
					}
				}
			}
			// No UT URL is passed, so enter skips updatePageUrl. If no user properties were found,
			// the empty map skips the property update too.
			CNStatisticHelper.enter(context, pageName, null, props);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 统计进入页面
	 */
	private static void enter(Context context, String pageName, String utURLString, Map<String, String> evtProp) {
		// 统计页面
		UTAnalytics.getInstance().getDefaultTracker().updatePageName(context, pageName);
		// Page properties are pushed only when there is at least one entry, so a null or empty map
		// leaves them unchanged.
		if (evtProp != null && evtProp.size() > 0) {
			UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(context, evtProp);
		}
		if (!TextUtils.isEmpty(utURLString)) {
			Uri uri = Uri.parse(utURLString);
			UTAnalytics.getInstance().getDefaultTracker().updatePageUrl(context, uri);
		}
	}
}

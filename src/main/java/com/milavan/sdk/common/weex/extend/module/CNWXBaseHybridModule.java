/*
 * Bridges Weex JS pages to native features: phone calls, camera and album photos, file deletion,
 * the SDK's user and session data, SMS composing, token refresh and login, account changes and
 * logout. Each JS method fills a CNWXResponse with success, error, errorCode and data, and usually
 * returns it through its JSCallback as the map built by WeexManager.getResponseMap. Photo requests
 * are asynchronous: the callback is stored in WeexManager under "take_photo" or "choose_photo" and
 * an activity is started with request code 100 or 101. onActivityResult then passes the result
 * through handleImage or handleChooseImage to showImageToWeex, which answers the stored callback
 * by that key. mNeedSyncToGalley is state shared between the take-photo entry points and
 * handleImage.
 */
package com.milavan.sdk.common.weex.extend.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.milavan.login.LoginManager;
import com.milavan.login.api.UserInfoDO;
import com.milavan.login.service.EnterpriseLogin;
import com.milavan.login.service.callback.Action;
import com.milavan.login.service.callback.ILogin;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.util.BitmapUtils;
import com.milavan.sdk.common.util.Environment;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.util.NetUtil;
import com.milavan.sdk.common.util.PhoneCallUtils;
import com.milavan.sdk.common.util.StringUtil;
import com.milavan.sdk.common.webview.model.H5BaseRequestParam;
import com.milavan.sdk.common.webview.model.UserModel;
import com.milavan.sdk.common.weex.base.WeexManager;
import com.milavan.sdk.common.weex.model.CNWXResponse;
import com.milavan.sdk.user.LoginError;
import com.milavan.sdk.user.LoginListener;
import com.milavan.sdk.user.account.BaseAccountService;
import com.milavan.sdk.user.entity.Session;
import com.milavan.sdk.user.entity.User;
import com.milavan.sdk.user.entity.UserInfo;
import com.milavan.sdk.user.push.ACCSPushManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.io.File;
import java.net.URLDecoder;
import java.util.Map;

import workflow.Global;

public class CNWXBaseHybridModule extends WXModule {
    public static final String TAG = "CNWXBaseHybridModule";

    /**
     * Whether the next captured photo is also inserted into the system gallery. takePhoto sets it
     * to true and takePhotoNoSyncToGalley sets it to false, handleImage reads it, and handleImage
     * resets it to true after each handled capture.
     */
    private boolean mNeedSyncToGalley = true;

    /**
     * A blank number fails with an error message and places no call. The callback is invoked on
     * both paths without a null check, so JS must pass one.
     */
    @JSMethod
    public void makePhoneCall(String phoneNo, final JSCallback callback) {
        Log.i(TAG, phoneNo);
        CNWXResponse response = new CNWXResponse();
        if (StringUtil.isBlank(phoneNo)) {
            response.success = false;
            response.error = "电话号码为空";
        } else {
            PhoneCallUtils.requestCall(mWXSDKInstance.getContext(), phoneNo);
            response.success = true;
        }
        callback.invoke(WeexManager.getResponseMap(response));
    }


    /**
     * The camera app is asked to write the image to the Uri from BitmapUtils.getUri(context,
     * true). The context is cast to Activity, so the Weex instance must be hosted by one. The
     * callback is not answered here; onActivityResult answers it later under request code 100.
     */
    @JSMethod
    public void takePhoto(JSCallback callback) {
        mNeedSyncToGalley = true;
        //激活相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri u = BitmapUtils.getUri(mWXSDKInstance.getContext(), true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
        Context context = mWXSDKInstance.getContext();
        ((Activity) context).startActivityForResult(intent, 100);
        // The key must match the one handleImage passes to showImageToWeex, or the result reaches
        // no callback.
        WeexManager.addCallback("take_photo", callback);

    }

    /**
     * Same flow as takePhoto, but it clears mNeedSyncToGalley so handleImage skips the gallery
     * insert for this one capture.
     */
    @JSMethod
    public void takePhotoNoSyncToGalley(JSCallback callback) {
        mNeedSyncToGalley = false;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri u = BitmapUtils.getUri(mWXSDKInstance.getContext(), true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
        Context context = mWXSDKInstance.getContext();
        ((Activity) context).startActivityForResult(intent, 100);
        WeexManager.addCallback("take_photo", callback);

    }

    /**
     * Opens the image picker on external media with request code 101. The chosen file is resolved
     * in onActivityResult and reported under "choose_photo".
     */
    @JSMethod
    public void selectPhotoFromAlbum(JSCallback callback) {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Context context = mWXSDKInstance.getContext();
        ((Activity) context).startActivityForResult(intent, 101);
        WeexManager.addCallback("choose_photo", callback);

    }

    @JSMethod
    public void removePhoto(String imageurl, JSCallback callback) {
        CNWXResponse response = new CNWXResponse();
        File file;
        if (imageurl.startsWith("file://")) {
            Uri imageUri = Uri.parse(imageurl);
            file = new File(imageUri.getPath());
        } else {
            file = new File(imageurl);
        }

        // isFile keeps directories from being deleted. A missing path and a directory both give
        // the same not-found error.
        if (file.exists() && file.isFile()) {
            boolean result = file.delete();
            if (result) {
                response.success = true;
            } else {
                response.success = false;
                response.error = "删除失败";
            }
        } else {
            response.success = false;
            response.error = "文件不存在";
        }
        callback.invoke(WeexManager.getResponseMap(response));
    }

    /**
     * Reads the default user and session from the account service. The session string fills both
     * session_code and userinfo.session_id. The user-agent string is parsed as JSON, so
     * Environment.getUserAgent must return JSON text. unbind_alipay_enabled is true only outside
     * the courier app. The response is always success.
     */
    @JSMethod
    public void getBaseInfo(JSCallback callback) {
        CNWXResponse<H5BaseRequestParam> response = new CNWXResponse<H5BaseRequestParam>();
        H5BaseRequestParam baseParam = new H5BaseRequestParam();
        baseParam.user_id = CourierSDK.instance().accountService().userInfo().getOpenID();
        baseParam.session_code = CourierSDK.instance().accountService().session().getSession();
        baseParam.cp_code = CourierSDK.instance().accountService().userInfo().getCpCode();
        baseParam.userinfo = new UserModel(CourierSDK.instance().accountService().userInfo());
        baseParam.userinfo.session_id = CourierSDK.instance().accountService().session().getSession();
        String userAgent = Environment.getUserAgent(CourierSDK.instance().getApplicationContext());
        baseParam.user_agent = JSON.parseObject(userAgent);
        baseParam.userinfo.unbind_alipay_enabled = !CourierSDK.instance().isCourierAPP();

        response.success = true;
        response.data = baseParam;

        callback.invoke(WeexManager.getResponseMap(response));
    }

    /**
     * Looks up the user and session stored for the given type. An empty type or an unknown user
     * still gives success, with an empty baseParam that has no userinfo. session_id is set only
     * when both the user and the session exist.
     */
    @JSMethod
    public void getLoginInfoWithSessionType(String type, JSCallback callback) {
        CNWXResponse<H5BaseRequestParam> response = new CNWXResponse<H5BaseRequestParam>();
        H5BaseRequestParam baseParam = new H5BaseRequestParam();
        if (!TextUtils.isEmpty(type)) {
            User user = CourierSDK.instance().accountService().userInfo(type);
            Session session = CourierSDK.instance().accountService().session(type);
            if (user != null) {
                baseParam.userinfo = new UserModel(user);
                if (session != null) {
                    baseParam.userinfo.session_id = session.getSession();
                }
            }
        }
        response.success = true;
        response.data = baseParam;
        callback.invoke(WeexManager.getResponseMap(response));
    }

    /**
     * Opens the system Settings screen. The callback is optional and is answered with success
     * right after the start request.
     */
    @JSMethod
    public void jumpToSetting(JSCallback callback) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        mWXSDKInstance.getContext().startActivity(intent);
        if (callback != null) {
            CNWXResponse<Object> response = new CNWXResponse<Object>();
            response.success = true;
            callback.invoke(WeexManager.getResponseMap(response));
        }
    }

    /**
     * userinfo is JSON mapped onto User. If parsing yields null, nothing is saved, yet the
     * response still reports success.
     */
    @JSMethod
    public void setBaseInfo(String userinfo, JSCallback callback) {
        User user = JSONObject.parseObject(userinfo, User.class);
        if (user != null) {
            CourierSDK.instance().accountService().saveUserInfo(user);
        }
        CNWXResponse response = new CNWXResponse();
        if (callback != null) {
            response.success = true;
            response.data = null;
            callback.invoke(WeexManager.getResponseMap(response));
        }
    }

    /**
     * Parses the JSON into a map, merges it into the current user through combindUserform and
     * saves the result when it is non-null. The response is success whenever a callback is given.
     */
    @JSMethod
    public void updateBaseInfoFrom(String userinfo, JSCallback callback) {
        Log.e(TAG, userinfo);
        Map<String, Object> usermap = (Map) JSONObject.parse(userinfo);
        User user = CourierSDK.instance().accountService().userInfo();
        user = user.combindUserform(usermap);
        if (user != null) {
            CourierSDK.instance().accountService().saveUserInfo(user);
        }
        CNWXResponse response = new CNWXResponse();
        if (callback != null) {
            response.success = true;
            response.data = null;
            callback.invoke(WeexManager.getResponseMap(response));
        }
    }

    /**
     * text is URL-encoded JSON with phoneNumbers and content. It is decoded as UTF-8 before
     * parsing. Empty text returns with no callback at all. Decoding errors, JSON errors and
     * failures to start the SMS activity all end in the catch block as a failure carrying the
     * exception message.
     */
    @JSMethod
    public void sendMessage(String text, JSCallback callback) {
        if (!TextUtils.isEmpty(text)) {
            try {
                String txt = URLDecoder.decode(text, "utf-8");
                org.json.JSONObject params = new org.json.JSONObject(txt);

                String phoneStr = params.optString("phoneNumbers", "");
                String content = params.optString("content", "");
                if (!TextUtils.isEmpty(phoneStr)) {
                    // JS separates recipients with commas, but the smsto: URI gets them separated
                    // by semicolons. For example, "111,222" becomes "smsto:111;222".
                    phoneStr = phoneStr.replace(",", ";");
                }
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneStr));
                sendIntent.putExtra("sms_body", content);
                mWXSDKInstance.getContext().startActivity(sendIntent);

                CNWXResponse response = new CNWXResponse();
                if (callback != null) {
                    response.success = true;
                    response.data = null;
                    callback.invoke(WeexManager.getResponseMap(response));
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    CNWXResponse response = new CNWXResponse();
                    response.success = false;
                    response.error = e.getMessage();
                    callback.invoke(WeexManager.getResponseMap(response));
                }
            }
        }
    }

    /**
     * With no network it fails at once with errorCode "-1". In the courier app it reads the
     * primary account's session code and refresh token and logs in with them. The new session is
     * first handed to CourierSDK.onLoginSuccess, and JS gets success with the session only after
     * that completes. Other apps fall back to sdkLogin. The single final response object is
     * captured by each inner callback, and each path invokes it once.
     */
    @JSMethod
    public void refreshToken(final JSCallback callback) {
        final CNWXResponse response = new CNWXResponse();

        if (!NetUtil.isNetworkConnected(mWXSDKInstance.getContext())) {
            if (callback != null) {
                response.success = false;
                response.error = "无网络连接...";
                response.errorCode = "-1";
                callback.invoke(WeexManager.getResponseMap(response));
            }
            return;
        }

        boolean bgxApp = CourierSDK.instance().isCourierAPP();
        if (bgxApp) {
            // Both values come from the primary account of the current LoginManager session, so a
            // primary account must be present.
            String sessionID = LoginManager.instance().getSession().getPrimaryAccount().sessionDO.session_code;
            String token = LoginManager.instance().getSession().getPrimaryAccount().sessionDO.refresh_token;

            LoginManager.instance().loginByRefreshToken(token, sessionID, new ILogin.LoginCallback() {
                @Override
                public void onSuccess(final com.milavan.login.data.Session data) {
                    CourierSDK.instance().onLoginSuccess(data, true, new LoginListener() {
                        @Override
                        public void onSuccess() {
                            if (callback != null) {
                                response.success = true;
                                response.data = data;
                                callback.invoke(WeexManager.getResponseMap(response));
                            }
                        }

                        @Override
                        public void onFailure(LoginError loginError) {
                            if (callback != null) {
                                response.success = false;
                                if (loginError != null) {
                                    response.error = loginError.message;
                                    response.errorCode = loginError.code + "";
                                }
                                callback.invoke(WeexManager.getResponseMap(response));
                            }
                        }
                    });
                }

                @Override
                public void onFail(String resultCode, String message) {
                    if (callback != null) {
                        response.success = false;
                        response.errorCode = resultCode;
                        response.error = message;
                        callback.invoke(WeexManager.getResponseMap(response));
                    }
                    Log.d(TAG, "免登失败，去登录页");
                }

                @Override
                public void onCancel() {
                    if (callback != null) {
                        response.success = false;
                        response.errorCode = "-1";
                        response.error = "用户已取消";
                        callback.invoke(WeexManager.getResponseMap(response));
                    }
                    Log.d(TAG, "免登取消，去登录页");
                }
            });
        } else {
            sdkLogin(callback);
        }

    }

    /**
     * Only RESULT_OK is handled. A cancelled capture or pick leaves the stored callback
     * unanswered. Code 100 is the camera. Code 101 is the album: the MediaStore DATA column of the
     * returned content URI gives the file path on disk.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                handleImage(data);
            } else if (requestCode == 101) {
                //选择图片
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = mWXSDKInstance.getContext().getContentResolver()
                        .query(selectedImage, filePathColumn, null, null, null);
                String picturePath;
                try {
                    // The cursor is closed in finally, so it is released even if reading the
                    // column throws.
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }
                handleChooseImage(picturePath);

            }
        }
    }

    /**
     * When the camera returns no Intent, the image went to EXTRA_OUTPUT, so the Uri is fetched
     * again with BitmapUtils.getUri(context, false). Otherwise the Intent's data Uri is used, but
     * only when it carries data or extras. saveBitmap runs in either case, and its result decides
     * whether JS is told about the photo.
     */
    private void handleImage(Intent data) {
        Uri uri = null;
        if (data == null) {
            uri = BitmapUtils.getUri(mWXSDKInstance.getContext(), false);
        } else {
            if (data.getData() != null || data.getExtras() != null) { //防止没有返回结果
                uri = data.getData();
            }
        }

        boolean ret = BitmapUtils.saveBitmap(mWXSDKInstance.getContext(), uri,
                data, 100);
        // The gallery copy is made only for file: Uris that have a path. The file name is the last
        // path segment; for example, "/a/b/IMG_1.jpg" gives "IMG_1.jpg", and a path without "/"
        // gives "". The insert and the media-scan broadcast run on the global executor. Their
        // exceptions are only printed and never reach JS.
        if (null != uri) {
            if (mNeedSyncToGalley) {
                if ("file".equals(uri.getScheme())) {
                    if (uri.getPath() != null) {
                        final String path = uri.getPath();
                        String fileName = "";
                        int lastSeparator = path.lastIndexOf("/");
                        if (lastSeparator != -1) {
                            fileName = path.substring(lastSeparator + 1);
                        }
                        final String finalFileName = fileName;
                        final Uri finalUri = uri;
                        Global.getGlobalExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    MediaStore.Images.Media.insertImage(mWXSDKInstance.getContext().getContentResolver(),
                                            path, finalFileName, null);
                                    mWXSDKInstance.getContext().sendBroadcast(
                                            new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, finalUri)
                                    );
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                }
            }
        }
        // Restores the default, so a no-sync request affects only the capture that follows it.
        if (!mNeedSyncToGalley) {
            mNeedSyncToGalley = true;
        }

        // If the save succeeded but no Uri was found, the path from getUri(context, false) is
        // reported instead.
        if (ret) {
            if (null == uri) {
                uri = BitmapUtils.getUri(mWXSDKInstance.getContext(), false);
            }
            showImageToWeex(uri, "take_photo");
        }

    }


    /**
     * Decodes the picked file and has BitmapUtils.saveImage store it with request code 101. A
     * blank returned path, or an empty picturePath, means JS never gets an answer.
     */
    private void handleChooseImage(String picturePath) {
        if (!TextUtils.isEmpty(picturePath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            String remoteFilePath = BitmapUtils.saveImage(mWXSDKInstance.getContext(), bitmap,
                    picturePath, 101);
            if (StringUtil.isNotBlank(remoteFilePath)) {
                showImageToWeex(Uri.parse(remoteFilePath), "choose_photo");
            }
        }
    }

    private void showImageToWeex(Uri pathUri, String type) {
        if (pathUri != null && !TextUtils.isEmpty(pathUri.getPath())) {
            Log.e(TAG, "remoteFilePath:" + pathUri.getPath());
            CNWXResponse response = new CNWXResponse();
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            jsonObject.put("photoURL", "file://"+pathUri.getPath());
            response.success = true;
            response.data = jsonObject;
            WeexManager.invokeAndKeepAlive(type, response);
        }
    }

    /**
     * The context is cast to Activity. With no network it fails with errorCode "-1000". In
     * onAction, JS is answered only when the session and its primary account are non-null;
     * otherwise the callback is never invoked. With user info present, it returns the new cpMobile
     * and stores it through updatePhone.
     */
    @JSMethod
    public void changeMobile(final JSCallback callback) {
        Activity activity = (Activity)mWXSDKInstance.getContext();
        final CNWXResponse response = new CNWXResponse();
        if (activity != null){
            if (!NetUtil.isNetworkConnected(activity)) {
                response.success = false;
                response.errorCode = "-1000";
                response.error = "无网络连接...";
                callback.invoke(WeexManager.getResponseMap(response));
                return;
            }

            LoginManager.instance().changeMobile(activity, true, new Action<com.milavan.login.data.Session>() {
                @Override
                public void onAction(com.milavan.login.data.Session data) {
                    if ( data != null && data.getPrimaryAccount() != null) {
                        UserInfoDO userInfoDO = data.getPrimaryAccount().userInfoDO;
                        if (userInfoDO != null) {
                            response.success = true;
                            response.data = userInfoDO.cpMobile;
                            CourierSDK.instance().accountService().updatePhone(userInfoDO.cpMobile);
                        } else {
                            response.success = false;
                            response.error = "session为空！";
                            response.errorCode = "-1000";
                        }
                        callback.invoke(WeexManager.getResponseMap(response));
                    }
                }

                @Override
                public void onFail(String errorCode, String errorMsg) {
                    response.success = false;
                    response.errorCode = errorCode;
                    response.error = errorMsg;
                    callback.invoke(WeexManager.getResponseMap(response));
                }
            });
        }
    }


    /**
     * Uses the same network check and error code as changeMobile. A null Boolean from the login
     * library counts as failure.
     */
    @JSMethod
    public void changeAlipay(final JSCallback callback) {
        Activity activity = (Activity)mWXSDKInstance.getContext();
        if (activity != null){
            if (!NetUtil.isNetworkConnected(activity)) {
                CNWXResponse response = new CNWXResponse();
                response.success = false;
                response.errorCode = "-1000";
                response.error = "无网络连接...";
                callback.invoke(WeexManager.getResponseMap(response));
                return;
            }

            LoginManager.instance().changeAliPay(activity, new Action<Boolean>() {
                @Override
                public void onAction(Boolean data) {
                    CNWXResponse response = new CNWXResponse();
                    response.success = data == null ? false : data;
                    callback.invoke(WeexManager.getResponseMap(response));
                }

                @Override
                public void onFail(String errorCode, String errorMsg) {
                    CNWXResponse response = new CNWXResponse();
                    response.success = false;
                    response.errorCode = errorCode;
                    response.error = errorMsg;
                    callback.invoke(WeexManager.getResponseMap(response));
                }
            });
        }
    }

    /**
     * 获取SDK传进来的信息
     */
    @JSMethod
    public void sdkCpInfo(JSCallback callback) {
        // Converts the stored cp user info with userInfo2EAP and returns it as data. If anything
        // throws, the exception is only logged and the callback is never invoked.
        try {
            UserInfo info = CourierSDK.instance().accountService().cpUserInfo();
            CNWXResponse response = new CNWXResponse();
            final EnterpriseLogin.Param user = BaseAccountService.userInfo2EAP(info);
            if (user != null) {
                response.success = true;
                response.data = user;
            } else {
                response.success = false;
            }
            callback.invoke(WeexManager.getResponseMap(response));
        } catch (Exception e) {
            android.util.Log.e("CNWXBaseHybridModule", android.util.Log.getStackTraceString(e));
        }
    }

    /**
     * Needs an Activity context and stored cp user info; without them it fails with no error text.
     * On success the data is LoginManager's current session. A synchronous exception from login
     * becomes a failure with the exception message. refreshToken also calls this for apps other
     * than the courier app.
     */
    @JSMethod
    public void sdkLogin(JSCallback callback) {
        Activity activity = (Activity)mWXSDKInstance.getContext();
        UserInfo info = CourierSDK.instance().accountService().cpUserInfo();

        if (activity != null && info != null) {
            try {
                CourierSDK.instance().accountService().login(activity, info, false, new LoginListener() {
                    @Override
                    public void onSuccess() {
                        CNWXResponse response = new CNWXResponse();
                        response.success = true;
                        response.data = LoginManager.instance().getSession();
                        callback.invoke(WeexManager.getResponseMap(response));
                    }

                    @Override
                    public void onFailure(LoginError error) {
                        CNWXResponse response = new CNWXResponse();
                        response.success = false;
                        if (error != null) {
                            response.errorCode = error.code + "";
                            response.error = error.message;
                        }
                        callback.invoke(WeexManager.getResponseMap(response));
                    }
                });
            } catch (Exception ex) {
                android.util.Log.e("CNWXBaseHybridModule", android.util.Log.getStackTraceString(ex));
                if (callback != null) {
                    CNWXResponse response = new CNWXResponse();
                    response.success = false;
                    response.error = ex.getMessage();
                    callback.invoke(WeexManager.getResponseMap(response));
                }
            }
        } else if (callback != null) {
            CNWXResponse response = new CNWXResponse();
            response.success = false;
            callback.invoke(WeexManager.getResponseMap(response));
        }
    }


    /**
     * Logs out of the SDK, then out of the push manager with argument 1. JS gets no callback.
     */
    @JSMethod
    public void logout(){
        CourierSDK.instance().logout();
        ACCSPushManager.logoutAndSendToApp(1);
    }



}

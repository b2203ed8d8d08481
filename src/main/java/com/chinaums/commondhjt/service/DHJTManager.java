/*
 * Provides one shared entry point that routes login, waybill, payment, refund, order-query and
 * problem-report requests to three DAOs (client, logistics and payment) and to a problem-report
 * manager. init must run first. It stores the Context in a static field, builds the DAOs and the
 * preference store, fills the global ServerParams and then runs beginInit, which decides whether
 * saved login state is still usable and ends by calling the LoggingTimeout's outTime on every
 * path. Most request methods follow one path: reject any waybill number longer than 30 characters,
 * check that a Context exists and the network is usable, then delegate to a DAO, reporting each
 * outcome through the caller's callback. Shared state lives in preferences: the "DHJTServer" store
 * holds the last account, the first-run flag, the last login time and the message counter, while
 * per-employee data is kept in a store named by the employee ID.
 */
package com.chinaums.commondhjt.service;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.chinaums.commondhjt.Exception.ContextNullException;
import com.chinaums.commondhjt.Exception.MergeSizeException;
import com.chinaums.commondhjt.aidl.MyService;
import com.chinaums.commondhjt.bean.HistoryBean;
import com.chinaums.commondhjt.bean.ProblemHistroy;
import com.chinaums.commondhjt.bean.ProblemType;
import com.chinaums.commondhjt.bean.QueryHistoryBean;
import com.chinaums.commondhjt.model.Action;
import com.chinaums.commondhjt.model.ArtificialSendCallback;
import com.chinaums.commondhjt.model.AutoQuickPayCallBack;
import com.chinaums.commondhjt.model.BalanceQueryCallBack;
import com.chinaums.commondhjt.model.CancelCallback;
import com.chinaums.commondhjt.model.ClientCallback;
import com.chinaums.commondhjt.model.DHJTCallBack;
import com.chinaums.commondhjt.model.DHJTNetWorkCallBack;
import com.chinaums.commondhjt.model.GetDeviceIdCallBack;
import com.chinaums.commondhjt.model.LoggingTimeout;
import com.chinaums.commondhjt.model.MergeCallback;
import com.chinaums.commondhjt.model.PayOrderCallBack;
import com.chinaums.commondhjt.model.QueryCallBack;
import com.chinaums.commondhjt.model.QueryHistroyCallback;
import com.chinaums.commondhjt.model.QueryOrderCallBack;
import com.chinaums.commondhjt.model.RefundCallBack;
import com.chinaums.commondhjt.model.ServerParams;
import com.chinaums.commondhjt.net.HttpAsyncConnection;
import com.chinaums.commondhjt.utils.CommonUtils;
import com.chinaums.commondhjt.utils.MyLog;
import com.chinaums.commondhjt.utils.NetCheckUtil;
import com.chinaums.commondhjt.utils.SPUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A singleton whose Context is static, so every caller of getInstance sees the state set by the
 * most recent init.
 */
public class DHJTManager {
    private static final String TAG = "SDK";
    /**
     * Created lazily by getInstance; the constructor is private so no other instance can exist.
     */
    private static DHJTManager mDHJTManager;
    /**
     * Null until init runs. While it is null, getContext throws and checkNetEnvironment raises
     * ContextNullException, which the request methods turn into a failure callback.
     */
    private static Context mCtx;
    /**
     * Receives the outTime call when beginInit finishes deciding what to do with the saved login
     * state.
     */
    private LoggingTimeout mLoggingTimeout;
    private ClientDao mClientDao;
    /**
     * The DAO fields are only built in init, so methods that delegate without the context check
     * (queryPayResult, rePrintOrder and others) need init to have run first.
     */
    public LogisticsDao mLogisticsDao;
    public UnionPayDao mUnionPayDao;
    /**
     * The "DHJTServer" preference store. It is assigned only in the four-argument init, so logOut
     * checks it for null before clearing the first-run flag.
     */
    private SPUtils mSPUtils;
    private String appName;
    private int reCount;
    private DHJTManager(){
    }

    public Context getContext(){
        // Raises an unchecked RuntimeException asking the caller to initialise again, rather than
        // returning null.
        if(mCtx == null)
            throw new RuntimeException("获取context对象失败，请重新初始化。");
        return mCtx;
    }

    /**
     * Double-checked creation: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each building an instance.
     */
    public static DHJTManager getInstance(){
        if(mDHJTManager == null){
            synchronized (DHJTManager.class){
                if(mDHJTManager == null){
                    mDHJTManager = new DHJTManager();
                }
            }
        }
        return mDHJTManager;
    }

    /**
     * Reuses the last saved account as the username, so beginInit compares that account against
     * itself. No extra HTTP headers are passed.
     */
    public void init(Context ctx ,LoggingTimeout loggingTimeout){
        SPUtils spUtils = new SPUtils("DHJTServer",ctx);
        String lastAccount = spUtils.getString("lastAccount");
        init(ctx,lastAccount,null,loggingTimeout);
    }

    /**
     * Same as the two-argument init, but forwards the caller's HTTP headers to
     * HttpAsyncConnection.
     */
    public void init(Context ctx ,Map<String,String> headers ,LoggingTimeout loggingTimeout){
        SPUtils mSPUtils = new SPUtils("DHJTServer",ctx);
        String lastAccount = mSPUtils.getString("lastAccount");
        init(ctx,lastAccount,headers,loggingTimeout);
    }

    /**
     * The order of steps matters. mCtx is set first so the DAOs and SPUtils receive it, and
     * ServerParams (including _Current) is filled before beginInit reads it.
     */
    public void init(Context ctx , String username ,Map<String,String> headers ,LoggingTimeout loggingTimeout){
        mCtx = ctx;
        mLoggingTimeout = loggingTimeout;
        mClientDao = new ClientDao(mCtx);
        mLogisticsDao = new LogisticsDao(mCtx);
        mUnionPayDao = new UnionPayDao(mCtx);
        mSPUtils = new SPUtils("DHJTServer",mCtx);
        // TelephonyManager.getDeviceId needs the phone-state permission on Android and throws
        // SecurityException without it, which would abort init before the DAOs are used.
        TelephonyManager tm = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
        ServerParams.IMEI = tm.getDeviceId();
        HttpAsyncConnection.initHeaders(headers);
        ServerParams.getInstance();
        ServerParams._version = CommonUtils.getAppVersion(ctx);
        ServerParams.getInstance().url = NetCheckUtil.getUtil().getReleaseUrl();
        ServerParams.getInstance()._isProd_for_mpos = true;
        // This timestamp is compared in beginInit with the saved "TimeNow" to tell whether the
        // last login was on the same day.
        ServerParams.getInstance()._Current = System.currentTimeMillis();
        beginInit(username, loggingTimeout);
    }

    public void printUmsStat(){
        mUnionPayDao.printUmsStat();
    }

    /**
     * Checks the saved state in order: first run, then a blank last shop name, then whether the
     * last login is from another day. Only the different-day case calls logOut before outTime.
     * Example: isNotFirst true, shop name set, last login yesterday → logOut clears the employee
     * store, then outTime is called.
     */
    private void beginInit(String username ,LoggingTimeout loggingTimeout) {
        // The time of the last saved login, read before any branching so the same-day test can use
        // it.
        long timeNow = mSPUtils.getLong("TimeNow");
        boolean isNotFirst = mSPUtils.getBoolean("isNotFirst");
        if (!isNotFirst) {
            mLoggingTimeout.outTime();
        } else {
            String shopname = mSPUtils.getString("lastShopname");
            String lastAccount = mSPUtils.getString("lastAccount");
            MyLog.e("初始化检测","上次登录用户："+ lastAccount+" 需要比对用户："+username);
            if (TextUtils.isEmpty(shopname)) { // 判断最近一次登录商户名是否为空
                MyLog.e(TAG, "shopname is null");
                mLoggingTimeout.outTime();
            } else {
                MyLog.e("初始化检测", "最近登录商户名为:" + shopname);
                // 判断是否在同一天
                boolean isOneDay = CommonUtils.isOneDay(ServerParams.getInstance()._Current, timeNow);
                if (isOneDay){ // 初始化未过时
                    // Because of &&, resetParams runs only when the saved account equals the
                    // requested username.
                    if (lastAccount.equals(username) && ServerParams.getInstance().resetParams(mCtx)) {
                        mLoggingTimeout.outTime();
                    } else {
                        mLoggingTimeout.outTime();
                    }
                }else{ // 超过一天
                    // logOut resets isNotFirst, so the next init takes the first-run branch.
                    logOut(); // 退出并清空已存储的登录参数
                    mLoggingTimeout.outTime();
                }
            }
        }
    }

    /**
     * Returns the host package's versionName, or an empty string when the package lookup fails. It
     * throws through getContext if init has not run.
     */
    public String getAppVersion() {
        String res = "";
        try {
            PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            res = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * ContextNullException is checked, which forces every caller to decide how a missing Context
     * reaches its callback.
     */
    private boolean checkNetEnvironment(Context ctx) throws ContextNullException {
        if(ctx == null){
            throw new ContextNullException();
        }
        return CommonUtils.checkNetEnvironment(ctx);
    }

    /**
     * The DAO is called only when a context exists and the network check passes; a missing
     * context raises fail only, a failed network check onNetError.
     */
    public void logging(ContentValues cv ,ClientCallback clientCallback){
        boolean netOk = false;
        try {
            netOk = checkNetEnvironment(mCtx);
        } catch (ContextNullException e) {
            clientCallback.fail(e.getMessage());
            return;
        }
        if(netOk){
           mClientDao.logging(cv,clientCallback);
        }else{
            clientCallback.onNetError();
        }
    }

    public void loginSZ(ContentValues cv ,ClientCallback clientCallback){
        // Defaults saveData to true.
        loginSZ(cv,clientCallback,true);
    }

    /**
     * Same guard pattern as logging; saveData is passed through to the client DAO unchanged.
     */
    public void loginSZ(ContentValues cv ,ClientCallback clientCallback, boolean saveData){
        boolean netOk = false;
        try {
            netOk = checkNetEnvironment(mCtx);
        } catch (ContextNullException e) {
            clientCallback.fail(e.getMessage());
            return;
        }
        if(netOk){
            mClientDao.loginSZ(cv,clientCallback, saveData);
        }else{
            clientCallback.onNetError();
        }
    }

    /**
     * cv must carry a non-null "itemid", because its length is read before anything else.
     * ContentValues.getAsString returns null when the key is missing.
     */
    public void query(ContentValues cv ,QueryCallBack callbackListener) {
        // Example: a 31-character waybill number fails at once with the length message, with no
        // network check and no DAO call.
        if(checkItemLength(cv.getAsString("itemid"))) {
            callbackListener.onFail("运单号不能超过30位");
        } else {
            boolean netOk = false;
            try {
                netOk = checkNetEnvironment(mCtx);
            } catch (ContextNullException e) {
                callbackListener.onFail(e.getMessage());
                return;
            }
            if (netOk) {
                mLogisticsDao.query(cv, callbackListener);
            } else {
                callbackListener.onNetError();
            }
        }
    }

    /**
     * Same checks as query, then hands payType and cv to the logistics DAO's place call.
     */
    public void placeInNormal(String payType,ContentValues cv , QueryCallBack callbackListener) {
        if(checkItemLength(cv.getAsString("itemid"))) {
            callbackListener.onFail("运单号不能超过30位");
        } else {
            boolean netOk = false;
            try {
                netOk = checkNetEnvironment(mCtx);
            } catch (ContextNullException e) {
                callbackListener.onFail(e.getMessage());
                return;
            }

            if (netOk) {
                mLogisticsDao.place(payType, cv, callbackListener);
            } else {
                callbackListener.onNetError();
            }
        }
    }

    /**
     * Every number in itemLists is checked before any network work. The first one that is too long
     * ends the call with a single onFail. An empty list passes straight to the DAO.
     */
    public void placeInMerge(String payType ,List<String> itemLists ,ContentValues cv ,MergeCallback callback){
        for (String item : itemLists) {
            if(checkItemLength(item)){
                callback.onFail("运单号不能超过30位");
                return;
            }
        }

        // The outer try catches a missing Context. The inner try turns a MergeSizeException thrown
        // by the DAO into onFail with its message.
        try {
            boolean netOk = checkNetEnvironment(mCtx);
            if(netOk){
                try {
                    mLogisticsDao.mergequery(payType,itemLists,cv,callback);
                } catch (MergeSizeException e) {
                    e.printStackTrace();
                    callback.onFail(e.getMessage());
                }
            }else{
                callback.onNetError();
            }
        } catch (ContextNullException e) {
            e.printStackTrace();
            callback.onFail(e.getMessage());
        }
    }

    /**
     * Same guard as placeInNormal, but routes to the DAO's quickPlace.
     */
    public void placeInQuick(String payType,ContentValues cv , QueryCallBack callbackListener) {
        if(checkItemLength(cv.getAsString("itemid"))) {
            callbackListener.onFail("运单号不能超过30位");
        } else {
            boolean netOk = false;
            try {
                netOk = checkNetEnvironment(mCtx);
            } catch (ContextNullException e) {
                callbackListener.onFail(e.getMessage());
                return;
            }
            if (netOk) {
                mLogisticsDao.quickPlace(payType, cv, callbackListener);
            } else {
                callbackListener.onNetError();
            }
        }
    }

    // 普通支付
    public void payInNormal(String payType, String itemid, ContentValues cv, PayOrderCallBack
            callback){
        // A missing Context is reported through onFail with the exception message. The DAO is
        // called only when the network check passes.
        try {
            boolean netOk = checkNetEnvironment(mCtx);
            if(netOk){
                mUnionPayDao.payInNormal(payType,itemid,cv,callback);
            }else{
                callback.onNetError();
            }
        } catch (ContextNullException e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("message",e.getMessage());
            bundle.putInt("code",1);
            callback.onFail(e.getMessage());
        }
    }

    // 仅检查网络环境，不发起支付
    public void payOrder(ContentValues cv, PayOrderCallBack callback){
        try {
            boolean netOk = checkNetEnvironment(mCtx);
            // When the network is usable, this method makes no callback at all.
            if(!netOk){
                callback.onNetError();
            }
        } catch (ContextNullException e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("message",e.getMessage());
            bundle.putInt("code",1);
            callback.onFail(e.getMessage());
        }
    }

    /**
     * itemid must be non-null for the length check. money is forwarded as the caller's string
     * without parsing.
     */
    public void payInQuick(String payType, String itemid, String money, ContentValues cv,
                           PayOrderCallBack callback){
        if(checkItemLength(itemid)){
            callback.onFail("运单号不能超过30位");
        }else{
            try {
                boolean netOk = checkNetEnvironment(mCtx);
                if(netOk){
                    mUnionPayDao.payInQuick(payType,itemid,money,cv,callback);
                }else{
                    callback.onNetError();
                }
            } catch (ContextNullException e) {
                e.printStackTrace();
                Bundle bundle = new Bundle();
                bundle.putString("message",e.getMessage());
                bundle.putInt("code",1);
                callback.onFail(e.getMessage());
            }
        }
    }

    public void payInMerge(String payType, List<String> lists, ContentValues cv,
                           PayOrderCallBack callback){
        // Checks the length of each number in the list before the network check, so one bad entry
        // stops the whole payment.
        for (String item : lists) {
            if(checkItemLength(item)){
                callback.onFail("运单号不能超过30位");
                return;
            }
        }
        try {
            boolean netOk = checkNetEnvironment(mCtx);
            if(netOk){
                mUnionPayDao.payInMerge(payType,lists,cv,callback);
            }else{
                callback.onNetError();
            }
        } catch (ContextNullException e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("message",e.getMessage());
            callback.onFail(e.getMessage());
        }
    }

    /**
     * No length check is done here. cv goes to the payment DAO as given once the context and
     * network checks pass.
     */
    public void payInSplit(String payType, ContentValues cv,
                           PayOrderCallBack callBack){
        try {
            boolean netOk = checkNetEnvironment(mCtx);
            if(netOk){
                mUnionPayDao.payInSplit(payType,cv,callBack);
            }else{
                callBack.onNetError();
            }
        } catch (ContextNullException e) {
            callBack.onFail(e.getMessage());
        }
    }

    /**
     * Same length, context and network guards as query, routed to the logistics DAO's splitQuery.
     */
    public void splitQuery(ContentValues cv ,QueryCallBack callbackListener){
        if(checkItemLength(cv.getAsString("itemid"))) {
            callbackListener.onFail("运单号不能超过30位");
        } else {
            try {
                boolean netOk = checkNetEnvironment(mCtx);
                if(netOk){
                    mLogisticsDao.splitQuery(cv,callbackListener);
                }else{
                    callbackListener.onNetError();
                }
            } catch (ContextNullException e) {
                e.printStackTrace();
                callbackListener.onFail(e.getMessage());
            }
        }
    }

    /**
     * Delegates with no context or network check, so mUnionPayDao must already exist from init.
     */
    public void queryPayResult(String itemid,Bundle payResult,QueryCallBack callBack){
        mUnionPayDao.queryPayResult(itemid,payResult,callBack);
    }

    /**
     * Dates, page number, page size and state filter pass through unchanged, with no checks here.
     */
    public void queryBatchPayResult(String startDate ,String endDate ,int pageNo ,int pageSize, Action.PAYSTATE payState, QueryCallBack callBack){
        mUnionPayDao.queryBatchPayResult(startDate,endDate,pageNo,pageSize,payState,callBack);
    }

    /**
     * Failures go to onCancelFail as a Bundle whose "message" key carries the text, unlike the
     * String-based onFail of the query callbacks.
     */
    public void cancelTransaction(String orderId,ContentValues cv, CancelCallback callBack){
        if(checkItemLength(orderId)){
            Bundle bundle = new Bundle();
            bundle.putString("message","运单号不能超过30位");
            callBack.onCancelFail(bundle);
        }else{
            try {
                boolean netOk = checkNetEnvironment(mCtx);
                if(netOk){
                    mUnionPayDao.cancelTransaction(orderId,cv,callBack);
                }else{
                    callBack.onNetError();
                }
            } catch (ContextNullException e) {
                e.printStackTrace();
                Bundle bundle = new Bundle();
                bundle.putString("message",e.getMessage());
                callBack.onCancelFail(bundle);
            }
        }
    }

    /**
     * The trade number is held to the same 30-character limit, and an overlong one fails with the
     * waybill-length message.
     */
    public void quickCancelQuery(String outTradeNo,ContentValues memo,QueryCallBack callBack){
        if(checkItemLength(outTradeNo)){
            callBack.onFail("运单号不能超过30位");
        }else{
            try {
                boolean netOk = checkNetEnvironment(mCtx);
                if(netOk){
                    mUnionPayDao.quickCancelQuery(outTradeNo,memo,callBack);
                }else{
                    callBack.onNetError();
                }
            } catch (ContextNullException e) {
                e.printStackTrace();
                callBack.onFail(e.getMessage());
            }
        }
    }

    /**
     * Same guards as the three-argument cancelTransaction, but calls the DAO overload that takes
     * no ContentValues.
     */
    public void cancelTransaction(String orderId ,CancelCallback callBack){
        if(checkItemLength(orderId)){
            Bundle bundle = new Bundle();
            bundle.putString("message","运单号不能超过30位");
            callBack.onCancelFail(bundle);
        }else{
            try {
                boolean netOk = checkNetEnvironment(mCtx);
                if(netOk){
                    mUnionPayDao.cancelTransaction(orderId,callBack);
                }else{
                    callBack.onNetError();
                }
            } catch (ContextNullException e) {
                e.printStackTrace();
                Bundle bundle = new Bundle();
                bundle.putString("message",e.getMessage());
                callBack.onCancelFail(bundle);
            }
        }
    }

    /**
     * Reads six fields from the preference store named by the current _employeeID, so the result
     * reflects whichever employee ServerParams currently holds.
     */
    public ContentValues getLoggedData(){
        SPUtils spUtils = new SPUtils(ServerParams.getInstance()._employeeID,mCtx);
        ContentValues cv = new ContentValues();
        cv.put("shopname",spUtils.getString("shopname"));
        cv.put("account",spUtils.getString("account"));
        cv.put("mobile",spUtils.getString("mobile"));
        cv.put("siteid",spUtils.getString("siteid"));
        cv.put("sitename",spUtils.getString("sitename"));
        cv.put("logisticname",spUtils.getString("logisticname"));
        return cv;
    }

    // 清空存储的内容
    public void logOut(){
        // Clearing isNotFirst makes the next beginInit treat the device as a first run.
        if (mSPUtils != null) {
            mSPUtils.putBoolean("isNotFirst", false);
        }
        // The employee store and the saved last account are cleared only when an employee ID is
        // known. Otherwise only the first-run flag is reset.
        if (ServerParams.getInstance()._employeeID != null) {
            SPUtils sPUtils = new SPUtils(ServerParams.getInstance()._employeeID, mCtx);
            sPUtils.clear();
            mSPUtils.putString("lastAccount", "");
        }
    }

    /**
     * Sends the merchant ID, terminal ID and production flag from ServerParams to MyService. The
     * listener does nothing with the result Bundle.
     */
    public void setDevice(){
        Bundle deviceArgs = new Bundle();
        deviceArgs.putString("billsMID",ServerParams.getInstance()._shopID_for_mpos);
        deviceArgs.putString("billsTID",ServerParams.getInstance()._mobileID_for_mpos);
        deviceArgs.putBoolean("isProd",ServerParams.getInstance()._isProd_for_mpos);
        MyService myService = new MyService();
        myService.setDevice(deviceArgs, new MyService.MyListener() {
            @Override
            public void umsServiceResult(Bundle result) {

            }
        });
    }

    /**
     * Delegates directly without the length, context or network checks used elsewhere.
     */
    public void rePrintOrder(HistoryBean bean ,QueryOrderCallBack callBack){
        mLogisticsDao.rePrintOrder(bean,callBack);
    }

    /**
     * Cancels from a stored history entry and goes straight to the payment DAO without the guard
     * checks.
     */
    public void cancelTransaction(HistoryBean bean, CancelCallback callback){
        mUnionPayDao.cancelTransaction(bean,callback);
    }

    /**
     * Failures reach the callback as a Bundle with a "message" key through fail, while a bad
     * network goes to onNetError.
     */
    public void queryOrderInfo(int printType,boolean bCanque, String dhjtNo, QueryOrderCallBack callBack){
        if(checkItemLength(dhjtNo)){
            Bundle bundle = new Bundle();
            bundle.putString("message","运单号不能超过30位");
            callBack.fail(bundle);
        }else{
            try {
                boolean netOk = checkNetEnvironment(mCtx);
                if(netOk){
                    mLogisticsDao.queryOrderInfo(printType,bCanque, dhjtNo, callBack);
                }else{
                    callBack.onNetError();
                }
            } catch (ContextNullException e) {
                e.printStackTrace();
                Bundle bundle = new Bundle();
                bundle.putString("message",e.getMessage());
                callBack.fail(bundle);
            }
        }
    }

    /**
     * This overload skips the length check and only guards the Context and network before the
     * lookup.
     */
    public void queryOrderInfo(String dhjtNo,QueryOrderCallBack callBack){
        try {
            boolean netOk = checkNetEnvironment(mCtx);
            if(netOk){
                mLogisticsDao.queryOrderInfo(dhjtNo,callBack);
            }else{
                callBack.onNetError();
            }
        } catch (ContextNullException e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("message",e.getMessage());
            callBack.fail(bundle);
        }
    }

    /**
     * Chains two calls on the same cv: logging first, then query only if login succeeds, so query
     * sees the same "itemid".
     */
    public void loginAndQuery(final ContentValues cv, final QueryCallBack back){
        logging(cv, new ClientCallback() {
            @Override
            public void fail(String result) {
                if (back != null) {
                    try {
                        // Reads the "msg" field of a JSON error. Example: {"msg":"bad password"} →
                        // onFail("bad password"); a non-JSON string such as "timeout" makes the
                        // parse throw, so the raw text is passed on.
                        JSONObject jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        back.onFail(msg);
                    } catch (Exception e) {
                        back.onFail(result);
                    }
                }
            }
            @Override
            public void success(String result) {
                query(cv, back);
            }
            @Override
            public void onNetError() {
                back.onNetError();
            }
        });
    }

    /**
     * The network check uses the stored mCtx while the DAO receives con. A missing mCtx is only
     * printed and the callback is not called.
     */
    public void refund(Context con ,Bundle params ,RefundCallBack callback){
        try {
            boolean netOk = checkNetEnvironment(mCtx);
            if(netOk){
                mLogisticsDao.refund(con,params,callback);
            }else{
                callback.onNetError();
            }
        } catch (ContextNullException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports login success before starting the return query, so the caller sees onLoginSuccess
     * and then one of onQuerySuccess, onQueryFail or onNetError.
     */
    public void returnQueryAndLogin(final ContentValues cv, final ReturnQueryAndLoginCallBack callback){
        logging(cv, new ClientCallback() {
            @Override
            public void fail(String result) {
                callback.onLoginFail(result);
            }
            @Override
            public void success(String result) {
                callback.onLoginSuccess(result);
                // The waybill number comes from the same cv used for login, under the "itemid"
                // key.
                returnQuery(cv.getAsString("itemid"), new ArtificialSendCallback() {
                    @Override
                    public void success(Bundle result) {
                        callback.onQuerySuccess(result);
                    }
                    @Override
                    public void fail(Bundle result) {
                        callback.onQueryFail(result);
                    }
                    @Override
                    public void onNetError(String result) {
                        callback.onNetError();
                    }
                });
            }
            @Override
            public void onNetError() {
                callback.onNetError();
            }
        });
    }

    /**
     * Unlike most guards here, a bad network is reported with a message string through
     * onNetError(String).
     */
    public void returnQuery(String ywd,ArtificialSendCallback callBack){
        if(checkItemLength(ywd)){
            Bundle bundle = new Bundle();
            bundle.putString("message","运单号不能超过30位");
            callBack.fail(bundle);
        }else{
            try {
                boolean netOk = checkNetEnvironment(mCtx);
                if(netOk){
                    mLogisticsDao.returnQuery(ywd,callBack);
                }else{
                    callBack.onNetError("网络错误，请检查网络");
                }
            } catch (ContextNullException e) {
                e.printStackTrace();
                Bundle bundle = new Bundle();
                bundle.putString("message",e.getMessage());
                callBack.fail(bundle);
            }
        }
    }

    /**
     * True means too long. Example: 30 characters → false (allowed), 31 → true (rejected). A null
     * item throws NullPointerException from length().
     */
    private boolean checkItemLength(String item){
        if (item.length() > 30) {
            return true;
        }
        return false;
    }

    /**
     * A missing Context is only printed, so the callback hears nothing in that case.
     */
    public void getDeviceId(GetDeviceIdCallBack callBack){
        try {
            boolean netOk = checkNetEnvironment(mCtx);
            if(netOk){
                mLogisticsDao.getDeviceId(callBack);
            }else{
                callBack.onNetError();
            }
        } catch (ContextNullException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards a caller-chosen action name and its values to the logistics DAO once the Context
     * and network checks pass. A missing Context is only printed.
     */
    public void postWithMyAction(ContentValues cv, String action, DHJTNetWorkCallBack callBack){
        try {
            boolean netOk = checkNetEnvironment(mCtx);
            if(netOk){
                mLogisticsDao.postWithMyAction(cv,action,callBack);
            }else{
                callBack.onNetError();
            }
        } catch (ContextNullException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stored only on this instance and returned by getAppname; nothing else in this class reads
     * it.
     */
    public void setAppname(String appname){
        this.appName = appname;
    }

    public String getAppname(){
        return appName;
    }

    // 生成消息ID（格式：6位数字）
    public String createMessageId() {
        // Pads the counter to six digits. Example: a counter of 41 gives "000041".
        DecimalFormat df = new DecimalFormat("000000");
        return df.format(getMessageID());
    }

    // 获取历史上传问题单记录
    public ArrayList<ProblemHistroy> getAllProblemHistroy(){
        // The problem-report methods delegate to the ProblemManager singleton and skip this
        // class's context and network checks.
        return ProblemManager.getManager().getAllHistroy();
    }

    /**
     * synchronized on this instance, so the read, increment and write of the stored counter cannot
     * interleave between threads in this process. The value survives restarts because it is kept
     * in preferences.
     */
    public synchronized long getMessageID(){
        SPUtils spUtils = new SPUtils("DHJTServer",mCtx);
        long messageID = spUtils.getLong("MessageID");
        messageID++;
        // Keeps the ID within six digits. Example: stored 999999 → 1000000 exceeds the limit → 0
        // is saved and returned.
        if(messageID > 999999){
            messageID = 0;
        }
        spUtils.putLong("MessageID" , messageID);
        return messageID;
    }

    // 获取问题单类型信息
    public ArrayList<ProblemType> getAllProblemType(){
        return ProblemManager.getManager().getAllType();
    }

    // 清除问题单历史记录
    public void cleanProblemHistroy(){
        ProblemManager.getManager().cleanHisTroy();
    }

    // 上传问题单
    public void uploadProblem(ProblemHistroy his,ProblemManager.CallBack back){
        ProblemManager.getManager().uploadProblem(his, back);
    }

    // 余额查询
    public void balanceQuery(BalanceQueryCallBack callBack){
        try{
            boolean netOk = checkNetEnvironment(mCtx);
            if(netOk){
                mUnionPayDao.balanceQuery(callBack);
            }else{
                callBack.onNetWorkError();
            }
        }catch(ContextNullException e){
            e.printStackTrace();
            // 如果上下文为空，提示未登录
            callBack.onFail("未登录");
        }

    }

    // 打印余额查询结果
    public void printBalance(String time, DHJTCallBack callBack){
        try{
            boolean netOk = checkNetEnvironment(mCtx);
            if(netOk){
                mUnionPayDao.printBalance(time,callBack);
            }else{
                callBack.onNetError();
            }
        }catch(ContextNullException e){
            e.printStackTrace();
            // 如果上下文为空，提示未登录
            Bundle bd = new Bundle();
            bd.putString("message","未登录");
            callBack.onFail(bd);
        }
    }

    // 查询流水
    public void queryHistory(QueryHistoryBean bean ,QueryHistroyCallback callBack ){
        try{
            boolean netOk = checkNetEnvironment(mCtx);
            if(netOk){
                mUnionPayDao.queryHistory(bean,callBack);
            }else{
                callBack.onNetError();
            }
        }catch(ContextNullException e){
            e.printStackTrace();
            callBack.onFail("尚未登录或登录超时");
        }
    }

    // 自动支付
    public void payOrderWithUms(String itemid,String money,String payType, String seqno,
                                String billsMID,String billsTID,String opeator ,AutoQuickPayCallBack callBack){
        try{
            boolean netOk = checkNetEnvironment(mCtx);
            if(netOk){
                mUnionPayDao.payOrderWithUms(itemid,money,payType,seqno,billsMID,billsTID,opeator,callBack);
            }else{
                callBack.onNetError();
            }
        }catch(ContextNullException e){
            e.printStackTrace();
            callBack.onFail("未登录不可调用支付");
        }
    }

    /**
     * The paged form of queryHistory. Page number, page size and time pass through, and a missing
     * Context gives the same not-logged-in message.
     */
    public void queryHistory(int pagNo ,int pageCount , String time ,QueryHistroyCallback callBack){

        try{
            boolean netOk = checkNetEnvironment(mCtx);
            if(netOk){
                mUnionPayDao.queryHistory(pagNo,pageCount,time,callBack);
            }else{
                callBack.onNetError();
            }
        }catch(ContextNullException e){
            e.printStackTrace();
            callBack.onFail("尚未登录或登录超时");
        }
    }

    /**
     * A bad network is reported as a message string. A missing Context becomes a Bundle failure
     * with a "message" key.
     */
    public void queryUmsOrderInfo(String orderId,String billsMID, String billsTID, ArtificialSendCallback callBack){
        try{
            boolean netOk = checkNetEnvironment(mCtx);
            if(netOk){
                mUnionPayDao.queryUmsOrderInfo(orderId,billsMID,billsTID,callBack);
            }else{
                callBack.onNetError("请检查网络连接");
            }
        }catch(ContextNullException e){
            e.printStackTrace();
            Bundle bd = new Bundle();
            bd.putString("message","未登录");
            callBack.fail(bd);
        }
    }
}

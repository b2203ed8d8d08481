/*
 * Runs payment, cancellation, query and printing flows for orders by combining the order backend
 * (reached through LogisticsDao and HTTP posts to ServerParams.url) with the payment service
 * reached through MyService. Each payment entry point (normal, quick, merge, split) first gets
 * order data from the backend; startPayOrder then checks the amount and either records a cash
 * payment through uploadCash or signs a request through SignUtil and passes it to payOrderWithUms.
 * Cancellation looks up the record in today's history, then continueCancel sends records whose
 * ref_no ends in N to the backend and all others to the payment service. Shop, terminal and
 * employee ids come from the shared ServerParams singleton, and network and service results arrive
 * only through the caller's callbacks.
 */
package com.chinaums.commondhjt.service;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.chinaums.commondhjt.Exception.NoShopIdException;
import com.chinaums.commondhjt.aidl.MyService;
import com.chinaums.commondhjt.aidl.MyService.MyListener;
import com.chinaums.commondhjt.bean.HistoryBean;
import com.chinaums.commondhjt.bean.QueryHistoryBean;
import com.chinaums.commondhjt.bean.SumInfo;
import com.chinaums.commondhjt.model.Action;
import com.chinaums.commondhjt.model.ArtificialSendCallback;
import com.chinaums.commondhjt.model.AutoQuickPayCallBack;
import com.chinaums.commondhjt.model.BalanceQueryCallBack;
import com.chinaums.commondhjt.model.CancelCallback;
import com.chinaums.commondhjt.model.DHJTCallBack;
import com.chinaums.commondhjt.model.MergeCallback;
import com.chinaums.commondhjt.model.PayOrderCallBack;
import com.chinaums.commondhjt.model.QueryCallBack;
import com.chinaums.commondhjt.model.QueryHistroyCallback;
import com.chinaums.commondhjt.model.ServerParams;
import com.chinaums.commondhjt.net.HttpAsyncConnection;
import com.chinaums.commondhjt.net.HttpAsyncConnection.CallbackListener;
import com.chinaums.commondhjt.utils.CommonUtils;
import com.chinaums.commondhjt.utils.MyLog;
import com.chinaums.commondhjt.utils.ResultUtil;
import com.chinaums.commondhjt.utils.SignUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统一管理类
 */
@SuppressLint("SimpleDateFormat")
public class UnionPayDao {
    /**
     * Read from the DHJTManager singleton once, in the constructor, so the manager must already
     * hold its LogisticsDao when this object is built; later changes to the manager's field are
     * not seen here.
     */
    private final LogisticsDao mLogisticsDao;
    /**
     * Used as the context for createParams in printBalance and both queryHistory overloads; the
     * other requests use DHJTManager's context.
     */
    private Context mCtx;
    private String Tag = "UnionPayDao";

    /**
     * @param context 传入的application，不然会内存泄露
     */
    public UnionPayDao(Context context) {
        this.mCtx = context;
        // Every place/quick/split lookup goes through this instance, so a null here makes those
        // entry points throw as soon as they are called.
        mLogisticsDao = DHJTManager.getInstance().mLogisticsDao;
    }

    /**
     * 普通下单
     *
     * @param payType
     * @param itemid
     * @param params  vitemid：多笔合并 itemid
     *                tipmoney
     *                seqno：业务id
     *                totalmoney
     *                vitemid:大伙居接入主机的 单号字段
     *                selfsignfor:签收人 必传
     *                signfor:签收人 必传
     *                actualmoney:实际金额，（总金额-清零金额）不需要传 测试时传
     */
    public void payInNormal(final String payType, final String itemid, final ContentValues params, final PayOrderCallBack callBack) {
        // Works on a copy so the caller's ContentValues is left untouched; a null params just
        // yields an empty copy.
        final ContentValues cv = new ContentValues();
        if (params != null) {
            cv.putAll(params);
        }

        // Put after putAll, so these two arguments win over any paytype or itemid keys in params.
        cv.put("paytype", payType);
        cv.put("itemid", itemid);
        // The order lookup runs asynchronously; every outcome (success, failure, network error) is
        // forwarded to callBack, and payment starts only from onSuccess.
        mLogisticsDao.place(payType, cv, new QueryCallBack() {

            @Override
            public void onSuccess(String result) {
                /**
                 * 分笔模式 订单查询过来，不需要调用下单接口
                 */
                if ("CB".equals(payType)) {  //分笔支付
                    // For payType "CB" no payment request is made: every top-level field of the
                    // lookup response is copied into the Bundle as a string (nested objects become
                    // their JSON text) and reported as a payment success.
                    Bundle bd = new Bundle();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        Iterator<String> keys = jsonObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            bd.putString(key, jsonObject.optString(key));
                        }
                        callBack.onPaySuccess(bd);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callBack.onFail(e.getMessage());
                    }
                    // Without this return the "CB" response would also go on into startPayOrder.
                    return;
                }

                try {
                    String status = new JSONObject(result).optString("status");
                    // money starts as the order's money from the response but is replaced by a
                    // non-empty actualmoney from params; e.g. response money "100.00" and
                    // actualmoney "98.00" give cv money "98.00", which startPayOrder then checks
                    // against the queried 100.00.
                    String money = new JSONObject(result).optString("money");
                    cv.put("money", money);
                    String actualmoney = cv.getAsString("actualmoney");
                    if (!TextUtils.isEmpty(actualmoney)) {
                        cv.put("money", actualmoney);
                    }
                    // signforType 0 selects the "signfor" action in uploadCash when the payment is
                    // cash.
                    startPayOrder(cv, result, 0, callBack);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onFail("订单数据解析失败");
                }
            }

            @Override
            public void onFail(String msg) {
                callBack.onFail(msg);

            }

            @Override
            public void onNetError() {
                callBack.onNetError();
            }
        });

    }

    /**
     * Shared final step of every payment path: reads order fields from cv and the lookup response,
     * validates the amount, then either records a cash payment (payType "01") or starts a signed
     * payment through the payment service. Failures are reported through call; the return value is
     * always the payType taken from cv, whether or not payment started.
     */
    private String startPayOrder(final ContentValues cv, final String translateResult, final int signforType, final PayOrderCallBack call) {
        // 这里是部分数据是生产订单时需要的
        String itemId = cv.getAsString("itemid");
        String payType = cv.getAsString("paytype");
        // A missing or empty selfsignfor counts as 0; any other value must be an integer string or
        // Integer.parseInt throws.
        int selfsignfor = Integer.parseInt(TextUtils.isEmpty(cv.getAsString("selfsignfor")) ? "0" : cv.getAsString("selfsignfor"));
        String signfor = cv.getAsString("signfor");
        String memo = cv.getAsString("memo");
        String money = cv.getAsString("money");

        // The lookup response is parsed again here; if it is not valid JSON the caller gets a
        // read-failure message and no payment starts.
        JSONObject queryObj = null;
        try {
            queryObj = new JSONObject(translateResult);
        } catch (JSONException e1) {
            e1.printStackTrace();
            call.onFail("单号查询数据读取失败");
            return payType;
        }
        // Both amounts must be numeric strings: big1 is the order amount from the lookup, big2 the
        // amount to collect. A missing or non-numeric value makes the BigDecimal constructor
        // throw.
        BigDecimal big1 = new BigDecimal(queryObj.optString("money"));
        BigDecimal big2 = new BigDecimal(money);
        String modify_amt = queryObj.optString("modify_amt");
        // The amount rules apply only when the lookup returns a modify_amt and cv has a money
        // value.
        if (!TextUtils.isEmpty(modify_amt) && !TextUtils.isEmpty(money)) {
            BigDecimal bigA = new BigDecimal(money);
            // A zero or negative amount is rejected before any request goes out.
            if (bigA.floatValue() <= 0) {
                call.onFail("金额应大于0");
                return payType;
            } else {
                // modify_amt "2" rejects an amount above the order amount, e.g. order 100.00 and
                // money 120.00 give -20 < 0, so it fails with "collected must be at most the
                // amount due".
                if ("2".equals(modify_amt) && big1.subtract(bigA).floatValue() < 0) {
                    call.onFail("实收金额应小于或等于代收款金额");
                    return payType;
                } else if ("3".equals(modify_amt) && big1.subtract(bigA).floatValue() > 0) {
                    call.onFail("实收金额应大于或等于代收款金额");
                    return payType;
                } else {
                    // Any other modify_amt value, or an amount that passes its rule, keeps the
                    // requested amount as the one to collect.
                    big2 = bigA;
                }
            }
        }


        // The merchant order reference comes from mer_order_id; when that is empty it becomes
        // today's date in yyyyMMdd, a hyphen, then itemId.
        String refno = queryObj.optString("mer_order_id");
        if (refno.length() == 0) {
            refno = new SimpleDateFormat("yyyyMMdd-").format(System.currentTimeMillis()) + itemId;
        }


        String seqno = queryObj.optString("seqno");
        String liquidate_tenantno = queryObj.optString("liquidate_tenantno");
        String liquidate_posno = queryObj.optString("liquidate_posno");
        // Defaults to the shop and terminal ids held in ServerParams for the payment service.
        String billsMid = ServerParams.getInstance()._shopID_for_mpos;
        String billsTid = ServerParams.getInstance()._mobileID_for_mpos;

        // Both overrides depend on liquidate_posno alone: when it is non-empty, billsMid becomes
        // liquidate_tenantno (even if that is empty) and billsTid becomes liquidate_posno.
        if (!liquidate_posno.isEmpty()) {
            billsMid = liquidate_tenantno;
        }

        if (!liquidate_posno.isEmpty()) {
            billsTid = liquidate_posno;
        }

        // Cash ("01") sends the validated amount big2 to the backend through uploadCash; the
        // signforType chosen by the caller picks the action recorded there.
        if ("01".equals(payType)) {
            uploadCash(itemId, queryObj.optString("seqno"), big2.toString(), signforType,
                    selfsignfor, signfor, memo, call);

        } else {
            // Every other pay type goes to the payment service with the refno built above as the
            // merchant order id and the raw money string from cv; a timeout is reported to the
            // caller as a network error.
            payOrderWithUms(refno, money, payType, seqno, billsMid, billsTid, ServerParams
                    .getInstance()._employeeID, new AutoQuickPayCallBack() {

                @Override
                public void onFail(String result) {
                    call.onFail(result);
                }

                @Override
                public void onSuccess(Bundle bd) {
                    call.onPaySuccess(bd);
                }

                @Override
                public void onNetError() {
                    call.onNetError();

                }

                @Override
                public void onTimeOut() {
                    call.onNetError();

                }

            });

        }
        return payType;
    }

    /**
     * 快捷下单
     *
     * @param itemid
     * @param money
     * @param params
     * @param callBack
     */
    public void payInQuick(final String payType, final String itemid, final String money, final ContentValues params, final PayOrderCallBack callBack) {
        // Works on a copy of params; itemid, money and paytype are then put over any matching keys
        // in it.
        final ContentValues cv = new ContentValues();

        if (params != null) {
            cv.putAll(params);
        }
        cv.put("itemid", itemid);
        // The amount is stored as text; a null money becomes the string "null".
        cv.put("money", "" + money);
        cv.put("paytype", payType);
        // Quick placement differs from payInNormal only in the LogisticsDao call it uses and in
        // passing signforType 1.
        mLogisticsDao.quickPlace(payType, cv, new QueryCallBack() {

            @Override
            public void onSuccess(String result) {
                /**
                 * 分笔模式 订单查询过来，不需要调用下单接口
                 */
                if ("CB".equals(payType)) {
                    // Same "CB" handling as in payInNormal: the response fields are returned as a
                    // Bundle and no payment request is made.
                    Bundle bd = new Bundle();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        Iterator<String> keys = jsonObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            bd.putString(key, jsonObject.optString(key));
                        }
                        callBack.onPaySuccess(bd);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callBack.onFail(e.getMessage());
                    }
                    return;
                }
                // signforType 1 selects the "quicksignfor" action in uploadCash for cash payments.
                startPayOrder(cv, result, 1, callBack);

            }

            @Override
            public void onFail(String msg) {
                callBack.onFail(msg);

            }

            @Override
            public void onNetError() {
                callBack.onNetError();

            }
        });
    }

    /**
     * 合并下单
     */
    public void payInMerge(final String payType, final List<String> lists, final ContentValues cv,
                           final PayOrderCallBack callBack) {
        // The order ids in lists are merged by DHJTManager; the payment starts from onSuccess with
        // the merged order.
        DHJTManager.getInstance().placeInMerge(payType, lists, cv, new MergeCallback() {

            // The merged id and total are also passed back in the success result, so these early
            // notifications are not acted on.
            @Override
            public void onMergeItemId(String mergeId) {
            }

            @Override
            public void onTotalMoney(String money) {
            }

            @Override
            public void onSuccess(String result) {
                // Same "CB" handling as in the other entry points: response fields are returned as
                // strings in a Bundle and no payment request is made.
                if ("CB".equals(payType)) {  //分笔支付
                    Bundle bd = new Bundle();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        Iterator<String> keys = jsonObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            bd.putString(key, jsonObject.optString(key));
                        }
                        callBack.onPaySuccess(bd);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callBack.onFail(e.getMessage());
                    }
                    return;
                }

                JSONObject resObj = null;
                try {
                    resObj = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onFail("订单数据解析失败");
                    return;
                }
                // The merged order's id (vitemid) and merged total (mergemoney) become the itemid
                // and money used for payment.
                String itemid = resObj.optString("vitemid");
                String money = resObj.optString("mergemoney");
                // A fresh copy of cv, so the caller's values are not changed and itemid, money and
                // paytype override any copies in cv.
                ContentValues params = new ContentValues();
                if (cv != null) {
                    params.putAll(cv);
                }
                params.put("itemid", itemid);
                params.put("money", money);
                params.put("paytype", payType);
                // signforType 2 selects the "mergesignfor" action in uploadCash for cash payments.
                startPayOrder(params, result, 2, callBack);
            }

            @Override
            public void onFail(String msg) {
                callBack.onFail(msg);

            }

            @Override
            public void onNetError() {
                callBack.onNetError();

            }
        });
    }

    /**
     * Encodes a map as "sum" plus a two-digit entry count, then for each entry its three-character
     * key, a two-digit value length (from getLength) and the value; e.g. {"abc":"xy"} gives
     * "sum01abc02xy". Entry order follows the map's keySet, and a null or empty map gives "".
     */
    private String parseMemo(Map<String, String> memos) {
        String s = "";
        if (memos != null && memos.size() != 0) {
            // The "00" pattern pads counts and lengths below 10 to two digits; larger numbers
            // print with as many digits as they need.
            DecimalFormat df = new DecimalFormat("00");
            int count = 0;
            String suffix = "";
            for (String key : memos.keySet()) {
                String value = memos.get(key);
                count++;
                // Keys of any length other than 3 throw a RuntimeException, so one bad key aborts
                // the whole encoding.
                if (key.length() != 3) {
                    throw new RuntimeException(key + "参数不合法，键长必须为3");
                }
                suffix = suffix + key + df.format(getLength(value)) + value;
            }

            s = s + "sum" + df.format(count) + suffix;

        }

        return s;
    }

    /**
     * Counts characters in the U+4E00–U+9FA5 range as 2 and every other character as 1; e.g. "a中"
     * gives 3. A null str throws.
     */
    private int getLength(String str) {
        int length = 0;
        String chinese = "[\u4e00-\u9fa5]";
        for (int x = 0; x < str.length(); x++) {

            // Each one-character substring is tested with the regex separately, so the method runs
            // in time linear in the string length.
            if (str.substring(x, x + 1).matches(chinese)) {
                length += 2;
            } else {
                length++;
            }
        }

        return length;
    }

    /**
     * Builds a JSON record of a payment: the result Bundle serialized with Gson, the deal date,
     * payType, signForType, seqno from the lookup response, the item id and the raw response as
     * memo. A JSONException, including a missing signForType or seqno (getInt/getString), is only
     * printed.
     */
    public void savePayData2Json(String itemid, String queryResponse,
                                 String response, Bundle bd) {
        JSONObject obj = new JSONObject();
        try {
            String dealDate = bd.getString("dealDate");
            // Falls back to the current time when dealDate cannot be parsed as yyyy-MM-dd
            // HH:mm:ss.
            long dealDateLong = System.currentTimeMillis();
            try {
                dealDateLong = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .parse(dealDate).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            JSONObject queryObj = new JSONObject(queryResponse);

            // The Bundle is copied into a plain Map because Gson serializes its entries rather
            // than the Bundle object itself.
            Map<String, Object> map = new HashMap<String, Object>();
            Set<String> keys = bd.keySet();
            for (String key : keys) {
                map.put(key, bd.get(key));
            }
            Gson gson = new Gson();
            String result = gson.toJson(map);

            obj.put("result", result);
            obj.put("date", new SimpleDateFormat("yyyyMMdd").format(dealDateLong));
            // optInt gives 0 when payType is missing, while the next two getters throw instead.
            obj.put("payType", queryObj.optInt("payType"));
            obj.put("signForType", queryObj.getInt("signForType"));
            obj.put("itemid", itemid);
            obj.put("seqno", queryObj.getString("seqno"));
            obj.put("memo", response);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 查询支付结果
     *
     * @param itemid：商户订单号
     */
    public void queryPayResult(final String itemid, Bundle bd, final QueryCallBack callBack) {
        // A NoShopIdException from createParams is reported through onFail and nothing is posted.
        try {
            final ContentValues cv = ServerParams.getInstance().createParams(DHJTManager.getInstance().getContext(), "P094");
            // The Bundle must carry the seqno of the payment being checked; it is sent together
            // with the item id.
            cv.put("seqno", bd.getString("seqno"));
            cv.put("itemid", itemid);
            HttpAsyncConnection con = new HttpAsyncConnection();
            con.post(ServerParams.getInstance().url, cv,
                    new CallbackListener() {
                        @Override
                        public void callBack(String result) {
                            try {
                                JSONObject resObj;
                                resObj = new JSONObject(result);
                                String code = resObj.optString("code");
                                String refno = resObj.optString("refno");// 参考号不为空且code为0，该单号存在支付结果
                                // Success needs both a code of 0 and a non-empty refno; a
                                // non-numeric or empty code throws NumberFormatException, which
                                // the catch below reports through onFail.
                                if (Integer.parseInt(code.trim()) == 0 && !TextUtils.isEmpty(refno)) {
                                    callBack.onSuccess(result);// 查询状态结构存储在result中
                                } else {
                                    callBack.onFail(resObj.optString("msg"));// 订单错误，获取不到支付结果
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                callBack.onFail(e.getMessage());
                            }
                        }

                        @Override
                        public void onFail(String strMsg, Throwable t) {
                            callBack.onFail(strMsg);

                        }
                    });
        } catch (NoShopIdException e) {
            e.printStackTrace();
            callBack.onFail(e.getMessage());

        }
    }

    /**
     * Posts the item id with request code "P096"; only a NoShopIdException or a transport failure
     * reaches back, since the success handler does nothing.
     */
    public void cancelTransactionWithCB(String itemid, final QueryCallBack back) {
        try {
            ContentValues cv = ServerParams.getInstance().createParams(DHJTManager.getInstance().getContext(), "P096");
            cv.put("itemid", itemid);
            HttpAsyncConnection con = new HttpAsyncConnection();
            con.post(ServerParams.getInstance().url, cv,
                    new CallbackListener() {
                        @Override
                        public void callBack(String result) {
                        }

                        @Override
                        public void onFail(String strMsg, Throwable t) {
                            back.onFail(strMsg);
                        }
                    });
        } catch (NoShopIdException e) {
            e.printStackTrace();
            back.onFail(e.getMessage());
        }
    }

    /**
     * Keys and codes for the failure Bundle sent when signing a request fails (CODE_SIGN_FAIL);
     * the other two codes are not set in this class.
     */
    public static final String ERROR_CODE = "errorCode";
    public static final String ERROR_MSG = "errorMsg";

    public static final int CODE_PAY_ERROR = 1;
    public static final int CODE_QUERY_ERROR = 2;
    public static final int CODE_SIGN_FAIL = 3;

    /**
     * 组装银商支付参数
     */
    private Bundle initUmsPayParams(String payType, float money, String seqno, String itemId, String shopId, String mobileId) {

        // Builds payment-service arguments; amount is money times 100 as float text, e.g. 12.5f
        // gives "1250.0". payType is set only for "88" (to "POSMPAY").
        Bundle args = new Bundle();

        args.putString("billsMID", shopId);
        args.putString("billsTID", mobileId);
        args.putString("amount", "" + money * 100);
        args.putString("merOrderId", itemId);
        // The employee id is passed through CommonUtils.substring with a limit of 12 before use as
        // the operator.
        args.putString("operator", CommonUtils.substring(ServerParams.getInstance()._employeeID, 12));
        args.putString("consumerPhone", seqno);
        if ("88".equals(payType)) {
            args.putString("payType", "POSMPAY");
        }
        return args;
    }

    /**
     * Builds the "quickcancel" request; when no shop id is available the caller is told to log in
     * again and nothing is sent.
     */
    public void quickCancelQuery(String itemid, ContentValues memo, final QueryCallBack callBack) {
        ContentValues cv;
        try {
            cv = ServerParams.getInstance().createParams(DHJTManager.getInstance().getContext(), "quickcancel");
        } catch (NoShopIdException e) {
            e.printStackTrace();
            callBack.onFail("请重新登录");
            return;
        }
        cv.put("itemid", itemid);
        cv.put("employeeid", ServerParams.getInstance()._employeeID);
        // memo is merged last, so its keys override the itemid and employeeid put just above.
        if (memo != null) {
            cv.putAll(memo);
        }

        HttpAsyncConnection con = new HttpAsyncConnection();
        con.post(ServerParams.getInstance().url, cv, new CallbackListener() {

            @Override
            public void callBack(String result) {
                // The raw response is passed on without checking its code; the caller decides
                // whether it succeeded.
                callBack.onSuccess(result);
            }

            @Override
            public void onFail(String strMsg, Throwable t) {
                callBack.onFail(strMsg);
            }
        });

    }

    /**
     * Signs the payment request first and calls the payment service only once the signature
     * arrives, so nothing is paid if signing fails. Result mapping: payStatus "success" →
     * onSuccess, "timeout" → onTimeOut, anything else → onFail with resultInfo.
     */
    public void payOrderWithUms(final String itemid, String money, final String payType,
                                final String seqno, String billsMId, String billsTID, String opeator,
                                final AutoQuickPayCallBack callBack) {
        final Bundle bd = new Bundle();

        bd.putString("billsMID", billsMId);
        bd.putString("billsTID", billsTID);
        // Turns yuan into whole fen: "12.34" × 100 gives 1234.00, which the "##" pattern prints as
        // "1234". A fraction smaller than a fen is rounded by DecimalFormat's default half-even
        // mode, and a non-numeric money throws.
        DecimalFormat format = new DecimalFormat("##");
        BigDecimal big = new BigDecimal(money);
        BigDecimal bit = new BigDecimal(100);
        BigDecimal result = big.multiply(bit);
        bd.putString("amount", format.format(result));
        bd.putString("memo", seqno);
        bd.putString("merOrderId", itemid);
        bd.putString("operator", opeator);
        // couponType "1" and isShowOrderInfo false are sent the same way for every payment.
        bd.putString("couponType", "1");
        bd.putBoolean("isShowOrderInfo", false);
        // BANKCARD is the default; only payType "88" switches to POSMPAY.
        bd.putString("payType", "BANKCARD");
        if ("88".equals(payType)) {
            bd.putString("payType", "POSMPAY");
        }

        SignUtil.getUtil().sign(bd, new CallbackListener() {
            @Override
            public void callBack(String result) {
                // The signature is added to the same Bundle that was signed, so bd must not change
                // between signing and paying.
                bd.putString("sign", result);
                new MyService().pay(bd, new MyListener() {
                    @Override
                    public void umsServiceResult(Bundle result) {
                        String payStatus = result.getString("payStatus");
                        String printStatus = result.getString("printStatus");
                        MyLog.i("payWithums", itemid + "----支付结果：" + result.toString());
                        // ums pay success
                        if ("success".equals(payStatus) && !"success".equals(printStatus)) {

                            callBack.onSuccess(result);

                        }
                        // ums pay and print success
                        else if ("success".equals(payStatus)) {
                            callBack.onSuccess(result);

                        } else if ("timeout".equals(payStatus)) {
                            callBack.onTimeOut();

                        } else {
                            // Every status other than success and timeout, including a missing
                            // one, is a failure carrying the service's resultInfo text.
                            String resultInfo = result.getString("resultInfo");
                            callBack.onFail("支付失败:" + resultInfo);
                        }
                    }
                });

            }

            @Override
            public void onFail(String strMsg, Throwable t) {
                if (callBack != null) {
                    callBack.onFail(strMsg);
                }
            }
        });

    }

    /**
     * Asks the payment service for the balance of the configured shop and terminal; resultStatus
     * "success" goes to onQuerySuccess and any other status to onFail with resultInfo.
     */
    public void balanceQuery(final BalanceQueryCallBack callBack) {
        Bundle bd = new Bundle();
        bd.putString("billsMID", ServerParams.getInstance()._shopID_for_mpos);
        bd.putString("billsTID", ServerParams.getInstance()._mobileID_for_mpos);

        new MyService().balanceQuery(bd, new MyListener() {

            @Override
            public void umsServiceResult(Bundle result) {
                if ("success".equals(result.getString("resultStatus"))) {
                    if (callBack != null)
                        callBack.onQuerySuccess(result);
                } else {
                    callBack.onFail(result.getString("resultInfo"));
                }
            }
        });
    }

    /**
     * Fetches every record for one trade date (page 0, up to 10000 per page) with request code
     * CS_QUERYCASH, totals them and prints a settlement slip through printHistory. Failures arrive
     * at callBack.onFail as a Bundle with a "message" key; on success no callback is made.
     */
    public void printBalance(final String time, final DHJTCallBack callBack) {
        ContentValues params = null;
        try {
            // Uses this object's own context rather than DHJTManager's, unlike the payment paths.
            params = ServerParams.getInstance().createParams(mCtx, CS_QUERYCASH);
        } catch (NoShopIdException e1) {
            e1.printStackTrace();
            Bundle bd = new Bundle();
            bd.putString("message", e1.getMessage());
            callBack.onFail(bd);
            return;
        }

        params.put("employeeid", ServerParams.getInstance()._employeeID);
        params.put("trans_date", time);
        params.put("pageno", 0);
        params.put("countperpage", 10000);
        new HttpAsyncConnection().post(ServerParams.getInstance().url, params,

                new CallbackListener() {

                    @Override
                    public void onFail(String strMsg, Throwable t) {
                        Bundle bd = new Bundle();
                        bd.putString("message", strMsg);
                        callBack.onFail(bd);
                    }

                    @Override
                    public void callBack(String result) {
                        JSONObject obj;
                        try {
                            obj = new JSONObject(result);
                            String code = obj.optString("code");

                            // An empty or non-zero code stops with a query-failed message; a
                            // non-numeric code throws NumberFormatException, which this catch does
                            // not handle.
                            if ("".equals(code) || Integer.parseInt(code) != 0) {
                                Bundle bd = new Bundle();
                                bd.putString("message", "数据查询失败");
                                callBack.onFail(bd);
                                return;
                            }

                            String totalCount = obj.optString("totalcount");

                            // A total of zero (or no total) stops with "no records for this date"
                            // before the record array is read.
                            if ("".equals(totalCount) || Integer.parseInt(totalCount) == 0) {
                                Bundle bd = new Bundle();
                                bd.putString("message", "当前日期无交易记录");
                                callBack.onFail(bd);
                                return;
                            }

                            JSONArray array = obj.getJSONArray("recordarray");

                            // The anonymous TypeToken subclass keeps the generic List<HistoryBean>
                            // type so Gson can build typed beans from the array.
                            Type type = new TypeToken<List<HistoryBean>>() {
                            }.getType();

                            Gson gson = new Gson();

                            List<HistoryBean> historys = gson.fromJson(array.toString(), type);


                            BigDecimal amt0201 = new BigDecimal("0");
                            BigDecimal amt0202 = new BigDecimal("0");
                            BigDecimal amt0101 = new BigDecimal("0");

                            // 刷卡消费
                            int num0201 = 0;
                            // 刷卡撤销
                            int num0202 = 0;
                            // 现金消费
                            int num0101 = 0;
                            SumInfo suminfo;
                            // When the server sends no suminfo, the totals are computed locally
                            // from the records; otherwise its suminfo is used as is.
                            if ("".equals(obj.optString("suminfo"))) {
                                suminfo = new SumInfo();
                                for (HistoryBean bean : historys) {
                                    // pay_type "02" with trans_type "01" counts as a card sale,
                                    // "02"/"02" as a card void, and pay_type "01" as cash; other
                                    // combinations are skipped in the sums.
                                    if ("02".equals(bean.pay_type)) {
                                        if ("01".equals(bean.trans_type)) {
                                            num0201++;

                                            BigDecimal bigDecimal = new BigDecimal(bean.amount);
                                            amt0201 = amt0201.add(bigDecimal);

                                        } else if ("02".equals(bean.trans_type)) {
                                            num0202++;
                                            BigDecimal bigDecimal = new BigDecimal(bean.amount);
                                            amt0202 = amt0202.add(bigDecimal);

                                        }
                                    } else if ("01".equals(bean.pay_type)) {
                                        num0101++;

                                        BigDecimal bigDecimal = new BigDecimal(bean.amount);
                                        amt0101 = amt0101.add(bigDecimal);
                                    }
                                }

                                suminfo.amt0101 = amt0101.toString();
                                suminfo.amt0201 = amt0201.toString();
                                suminfo.amt0202 = amt0202.toString();
                                // Net total is card sales minus voids plus cash; e.g. card sales
                                // 10.00, one void 3.00 and cash 5.00 give 12.00.
                                suminfo.totalAmt = amt0201.subtract(amt0202).add(amt0101).toString();

                                // totalNum counts every record returned, including ones skipped by
                                // the category sums above.
                                suminfo.totalNum = "" + historys.size();
                                suminfo.num0101 = num0101 + "";
                                suminfo.num0201 = num0201 + "";
                                suminfo.num0202 = num0202 + "";
                            } else {
                                suminfo = new Gson().fromJson(obj.optString("suminfo"), SumInfo.class);
                            }
                            // Printing starts only after the totals are ready and reports nothing
                            // back to callBack.
                            printHistory(historys, suminfo, time);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Bundle bd = new Bundle();
                            bd.putString("message", "数据解析失败");
                            callBack.onFail(bd);

                        }

                    }
                });
    }

    /**
     * Builds one printer-command string (the settlement summary, then card detail lines, then
     * numbered cash lines) and sends it to the payment service's bill printer; the print result is
     * only logged.
     */
    private void printHistory(List<HistoryBean> historys, SumInfo info, String time) {

        Bundle bd = new Bundle();
        bd.putString("billsMID", ServerParams.getInstance()._shopID_for_mpos);
        bd.putString("billsTID", ServerParams.getInstance()._mobileID_for_mpos);

        // Turns time from yyyyMMdd into yyyy-MM-dd for the slip, e.g. "20240105" to "2024-01-05";
        // if parsing fails the original text is printed.
        try {
            SimpleDateFormat temp = new SimpleDateFormat("yyyyMMdd");
            Date date = temp.parse(time);
            temp = new SimpleDateFormat("yyyy-MM-dd");
            time = temp.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Cash lines are numbered 1, 2, 3… in the order the records arrive.
        int cashId = 0;

        String cardPrintStr = "";
        String cashPrintStr = "";

        DecimalFormat format = new DecimalFormat("0.00");
        for (HistoryBean bean : historys) {
            if ("02".equals(bean.pay_type)) {
                if ("01".equals(bean.trans_type)) {

                    // Card sales print as voucher, "S", card number and amount; voids below print
                    // with "C" and the amount in parentheses, matching the void total on the
                    // summary.
                    cardPrintStr += String.format("*text l %s S %s %s\n",
                            bean.vouch_no, bean.card_no,
                            format.format(new BigDecimal(bean.amount)));

                } else if ("02".equals(bean.trans_type)) {
                    cardPrintStr += String.format("*text l %s C %s (%s)\n",
                            bean.vouch_no, bean.card_no,
                            format.format(new BigDecimal(bean.amount)));
                }

            } else if ("01".equals(bean.pay_type)) {
                cashId++;
                cashPrintStr += String.format("*text l %s                    %s \n", "" + cashId,
                        format.format(new BigDecimal(bean.amount)));

            }
        }
        // Every info amount is parsed with BigDecimal, so each amt field and totalAmt must be
        // numeric; a null or non-numeric value throws while building the slip.
        bd.putString("message", "!hz n !yspace 6 *feedline 4 "
                + "*image c 384*68 #ums*feedline 1*line *text l 结算总计单:\n"
                + "*text l 商户名称(MERCHANT NAME):\n"
                + "*text l " + ServerParams.getInstance()._siteName
                + "\n*text l 商户号(MERCHANT ID):\n"
                + " *text l " + ServerParams.getInstance()._shopID_for_mpos
                + "\n*text l 终端号(TERMINAL ID):\n"
                + "*text l " + ServerParams.getInstance()._mobileID_for_mpos
                + "\n*text l 操作员编号(OPERATOR):\n"
                + "*text l " + ServerParams.getInstance()._employeeID
                + "\n*text l 打单日期/时间(DATE/TIME):\n"
                + "*text l " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(System.currentTimeMillis())
                + "\n*text l 交易日期(DATE):" + time
                + "\n*feedline 3 *text l 交易总计\n"
                + "*feedline 2*line *text l 交易类型TYPE 笔数SUM 金额AMT\n"
                + "*feedline 1 *line *text l 刷卡消费         " + info.num0201
                + "      "
                + format.format(new BigDecimal(info.amt0201))
                + "\n"
                + "*text l 现金消费         "
                + info.num0101
                + "      "
                + format.format(new BigDecimal(info.amt0101))
                + "\n"
                + "*text l 刷卡撤销         "
                + info.num0202
                + "      ("
                + format.format(new BigDecimal(info.amt0202))
                + ")\n"
                + "*feedline 1 *line *text l 合计             "
                + info.totalNum
                + "     "
                + format.format(new BigDecimal(info.totalAmt))
                + "\n"
                + "*feedline 1*line *feedline 2 *text l 刷卡交易明细\n"
                + "*line *text l 凭证号    类型     卡号   金额\n"
                + "*text l VOUCHER   TYPE     CARD   AMT\n"
                + "*line "
                + cardPrintStr
                + "*feedline 3 *line *text l 合计                    "
                + format.format(new BigDecimal(info.amt0201).subtract(new BigDecimal(info.amt0202))) + "\n"
                + "*line *feedline 3 *text l 现金交易明细 \n"
                + "*feedline 1 *line *text l 序号NO               金额AMT\n"
                + "*feedline 1*line "
                + cashPrintStr
                + "*feedline 3 *line *text l 合计                 "
                + format.format(new BigDecimal(info.amt0101))
                + "\n"
                + "*feedline 1 *line *feedline 5 *text l  \n"
        );
        // The print result is only logged; no callback tells the caller whether printing worked.
        MyService srv = new MyService();
        srv.printBill(bd, new MyListener() {
            @Override
            public void umsServiceResult(Bundle result) {
                MyLog.d("dhjt", result + "");
            }
        });
    }

    /**
     * 取消交易
     *
     * @param id
     * @param callBack
     */
    public void cancelTransaction(String id, final CancelCallback callBack) {
        // Same as the three-argument form with no extra values.
        cancelTransaction(id, null, callBack);
    }

    /**
     * Request code shared by printBalance and both queryHistory overloads.
     */
    private static final String CS_QUERYCASH = "P099";

    /**
     * Records a cash payment with the backend. signForType picks the action: 0 "signfor" (with
     * blank tenant fields), 1 "quicksignfor", 2 "mergesignfor", 4 "007"; any other value sends no
     * action. A code of 0 reports onPaySuccess with an empty Bundle; anything else reports the
     * server's msg.
     */
    private void uploadCash(String itemid, String seqNo, final String money, final int signForType, final int selfsign,
                            final String signfor, String memo, final PayOrderCallBack call) {
        ContentValues cv = null;

        try {
            // Built with an empty request code; the action field set below selects the operation.
            cv = ServerParams.getInstance().createParams(DHJTManager.getInstance().getContext(), "");
        } catch (NoShopIdException e2) {
            e2.printStackTrace();
            call.onFail(e2.getMessage());
            return;
        }

        cv.put("employeeid", ServerParams.getInstance()._employeeID);
        cv.put("itemid", itemid);
        cv.put("money", money);
        cv.put("paytype", "01");
        cv.put("carriage", "0");
        cv.put("carriagetype", "01");
        cv.put("actualmoney", money);
        // refno, date and paydatetime are each formatted from their own clock read, so a call near
        // a second or day boundary can give them slightly different times.
        cv.put("refno",
                new SimpleDateFormat("yyMMddHHmmss").format(System.currentTimeMillis()));
        // posno and cardno are single spaces, since cash has no terminal or card.
        cv.put("posno", " ");
        cv.put("date",
                new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis()));
        cv.put("seqno", seqNo);
        cv.put("paydatetime",
                new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis()));
        cv.put("cardno", " ");
        cv.put("selfsignfor", selfsign + "");
        cv.put("signfor", signfor);
        cv.put("sendCount", "01");
        cv.put("osType", "01");
        cv.put("memo", memo);
        cv.put("ums_order_id", ServerParams.getInstance()._employeeID);
        // The switch has no default, so a signForType outside 0, 1, 2 and 4 posts the request
        // without an action.
        switch (signForType) {
            case 0:
                cv.put("action", "signfor");

                cv.put("tenantno", " ");
                cv.put("tenantname", " ");
                cv.put("tenantorderid", " ");
                break;
            case 1:
                cv.put("action", "quicksignfor");
                break;
            case 2:
                cv.put("action", "mergesignfor");
                break;
            case 4:
                cv.put("action", "007");
                break;
        }

        JSONObject obj = new JSONObject();
        Set<String> keys = cv.keySet();
        for (String key : keys) {
            try {
                obj.put(key, cv.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        HttpAsyncConnection con = new HttpAsyncConnection();
        con.post(ServerParams.getInstance().url, cv, new CallbackListener() {
            @Override
            public void callBack(String result) {
                JSONObject resObj = null;
                try {
                    resObj = new JSONObject(result);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    call.onFail("数据解析失败");
                    return;
                }
                String code = resObj.optString("code");
                int codeValue;
                // A non-numeric code is reported as a failure with the server's msg instead of
                // throwing.
                try {
                    codeValue = Integer.parseInt(code);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    call.onFail(resObj.optString("msg"));
                    return;
                }
                if (codeValue == 0) {
                    call.onPaySuccess(new Bundle());
                } else {
                    call.onFail(resObj.optString("msg"));
                }
            }

            @Override
            public void onFail(String strMsg, Throwable t) {
                call.onFail(strMsg);
            }
        });
    }

    /**
     * Expects msg.obj to be an Object[] of {Bundle, DHJTCallBack}; it reports the Bundle through
     * onSuccess and then passes it to showDialog. Built with the no-argument Handler constructor,
     * so it is tied to the Looper of the thread that creates this object.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Object[] objs = (Object[]) msg.obj;
            Bundle bd = (Bundle) objs[0];
            DHJTCallBack callBack = (DHJTCallBack) objs[1];
            callBack.onSuccess(bd);
            showDialog(bd);
        }
    };

    private void showDialog(Bundle bd) {
    }

    // 按流水查询
    public void queryHistory(int pageNo, int pageCount, String time, final QueryHistroyCallback callBack) {
        // Fetches one page of records for a trade date with request code CS_QUERYCASH; on success
        // the whole raw response is passed on, and callers page through it with pageNo and
        // pageCount.
        ContentValues params = null;
        try {
            params = ServerParams.getInstance().createParams(mCtx, CS_QUERYCASH);
        } catch (NoShopIdException e1) {
            e1.printStackTrace();
            callBack.onFail(e1.getMessage());
            return;
        }

        params.put("employeeid", ServerParams.getInstance()._employeeID);
        params.put("trans_date", time);
        params.put("pageno", pageNo);
        params.put("countperpage", pageCount);
        new HttpAsyncConnection().post(ServerParams.getInstance().url, params,

                new CallbackListener() {

                    @Override
                    public void callBack(String result) {

                        JSONObject obj;
                        try {
                            obj = new JSONObject(result);
                            String code = obj.optString("code");

                            // An empty or non-zero code is reported with the server's msg; a
                            // non-numeric code throws NumberFormatException, which the
                            // JSONException catch does not handle.
                            if ("".equals(code) || Integer.parseInt(code) != 0) {
                                callBack.onFail(obj.optString("msg"));
                                return;
                            }

                            String totalCount = obj.optString("totalcount");

                            // A zero total is reported as "no records for this date" rather than
                            // as an empty success.
                            if ("".equals(totalCount) || Integer.parseInt(totalCount) == 0) {

                                callBack.onFail("当前日期无交易记录");
                                return;
                            }

                            callBack.onSuccess(result);

                        } catch (JSONException e) {
                            callBack.onFail("数据解析失败");

                        }

                    }

                    @Override
                    public void onFail(String strMsg, Throwable t) {
                        callBack.onFail(strMsg);
                    }
                });
    }

    //查询历史流水
    public void queryHistory(QueryHistoryBean bean, final QueryHistroyCallback callBack) {
        // Same request as the paged query but driven by a QueryHistoryBean, which can also narrow
        // it to one item id; on success only the recordarray text is passed on.
        ContentValues params = null;
        try {
            params = ServerParams.getInstance().createParams(mCtx, CS_QUERYCASH);
        } catch (NoShopIdException e1) {
            e1.printStackTrace();
            callBack.onFail(e1.getMessage());
            return;
        }
        params.put("itemid", bean.itemid);
        params.put("employeeid", ServerParams.getInstance()._employeeID);
        params.put("pageno", bean.pageno);
        params.put("countperpage", bean.countperpage);
        params.put("trans_date", bean.trans_date);
        new HttpAsyncConnection().post(ServerParams.getInstance().url, params,

                new CallbackListener() {

                    @Override
                    public void callBack(String result) {

                        JSONObject obj;
                        try {
                            obj = new JSONObject(result);
                            String code = obj.optString("code");

                            if ("".equals(code) || Integer.parseInt(code) != 0) {
                                callBack.onFail(obj.optString("msg"));
                                return;
                            }

                            String totalCount = obj.optString("totalcount");

                            if ("".equals(totalCount) || Integer.parseInt(totalCount) == 0) {

                                callBack.onFail("当前日期无交易记录");
                                return;
                            }

                            // optJSONArray gives null when recordarray is missing, and toString on
                            // it then throws.
                            JSONArray array = obj.optJSONArray("recordarray");
                            callBack.onSuccess(array.toString());

                        } catch (JSONException e) {
                            callBack.onFail("数据解析失败");

                        }

                    }

                    @Override
                    public void onFail(String strMsg, Throwable t) {
                        callBack.onFail(strMsg);
                    }
                });
    }

    /**
     * Cancels a record already in hand. A ref_no ending in "N" (any case) goes to continueCancel
     * for backend cancellation; otherwise a signed request goes to the payment service, using the
     * record's merchant and terminal ids or the configured ones when empty.
     */
    public void cancelTransaction(HistoryBean bean, final CancelCallback callback) {
        if (!TextUtils.isEmpty(bean.ref_no) && bean.ref_no.toUpperCase().endsWith("N")) {
            continueCancel(new Gson().toJson(bean), callback);
        } else {
            final Bundle bundle = new Bundle();
            bundle.putString("billsMID", TextUtils.isEmpty(bean.mer_id) ? ServerParams.getInstance()._shopID_for_mpos : bean.mer_id);
            bundle.putString("billsTID", TextUtils.isEmpty(bean.term_id) ? ServerParams.getInstance()._mobileID_for_mpos : bean.term_id);
            // The payment service's order id is preferred; the merchant order id is used only
            // without it, and with neither the cancel fails before signing.
            if (!TextUtils.isEmpty(bean.ums_order_id)) {
                bundle.putString("orderId", bean.ums_order_id);
            } else if (!TextUtils.isEmpty(bean.mer_order_id)) {
                bundle.putString("merOrderId", bean.mer_order_id);
            } else {
                callback.onCancelFail(ResultUtil.getUtil()
                        .createPayFailBundle("订单信息查询失败（无银商订单号与商户订单号）"));
                return;
            }
            bundle.putString("operator", ServerParams.getInstance()._employeeID);
            bundle.putString("memo", bean.seqno);
            // pay_type "02" maps to BANKCARD and every other value to POSMPAY; a null pay_type
            // throws here.
            bundle.putString("payType", bean.pay_type.equals("02") ? "BANKCARD" : "POSMPAY");
            SignUtil.getUtil().sign(bundle, new CallbackListener() {
                @Override
                public void callBack(String result) {
                    bundle.putString("sign", result);
                    new MyService().cancelTransaction(bundle, new MyListener() {
                        @Override
                        public void umsServiceResult(Bundle result) {
                            MyLog.e("撤销", result.toString());
                            String cancelStatus = result.getString("cancelStatus");
                            // Same status mapping as VanMposCallback: success is passed through, a
                            // timeout becomes a network-failure Bundle, anything else carries
                            // resultInfo.
                            if ("success".equals(cancelStatus)) {
                                JSONObject obj = new JSONObject();
                                Set<String> keys = result.keySet();
                                for (String key : keys) {
                                    try {
                                        obj.put(key, result.get(key));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                callback.onCancelSuccess(result);

                            } else if ("timeout".equals(cancelStatus)) {
                                Bundle bundle = ResultUtil.getUtil().createQueryFailBundle("网络请求失败");
                                callback.onCancelFail(bundle);
                            } else {
                                Bundle bundle = ResultUtil.getUtil()
                                        .createQueryFailBundle(result.getString("resultInfo"));
                                callback.onCancelFail(bundle);
                            }
                        }
                    });
                }

                // A signing failure is reported with CODE_SIGN_FAIL under ERROR_CODE, so callers
                // can tell it apart from a service refusal.
                @Override
                public void onFail(String strMsg, Throwable t) {
                    Bundle bd = new Bundle();
                    bd.putInt(ERROR_CODE, CODE_SIGN_FAIL);
                    bd.putString(ERROR_MSG, strMsg);
                    callback.onCancelFail(bd);
                }
            });
        }


    }

    /**
     * Looks up today's history for the item id and cancels the first record found. trans_type "01"
     * goes on to continueCancel after onQueryCancelOk; any other type is reported as already
     * cancelled. An empty result or unreadable JSON reports a lookup failure with a "msg" key.
     */
    public void cancelTransaction(String id, ContentValues cv, final CancelCallback callBack) {
        QueryHistoryBean bean = new QueryHistoryBean();
        bean.itemid = id;
        // The lookup uses today's date, so only records from the current day can be found.
        bean.trans_date = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
        queryHistory(bean, new QueryHistroyCallback() {

            @Override
            public void onSuccess(String res) {
                JSONObject queryObj;
                JSONArray queryArr;
                try {
                    if (!TextUtils.isEmpty(res)) {
                        queryArr = new JSONArray(res);
                        // Only the first record is used; an empty array makes getJSONObject throw,
                        // which the catch reports as a lookup failure.
                        queryObj = queryArr.getJSONObject(0);
                        if (queryObj.optString("trans_type").equals("01")) {
                            //交易成功
                            callBack.onQueryCancelOk(queryObj);
                            continueCancel(queryObj.toString(), callBack);
                        } else {
                            Bundle bd = new Bundle();
                            bd.putString("msg", "该订单已被撤销");
                            callBack.onCancelFail(bd);

                        }
                    } else {
                        //未查询到订单
                        Bundle bd = new Bundle();
                        bd.putString("msg", "撤销数据查询失败");
                        callBack.onCancelFail(bd);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Bundle bd = new Bundle();
                    bd.putString("msg", "撤销数据查询失败");
                    callBack.onCancelFail(bd);
                }

            }

            @Override
            public void onFail(String msg) {
                Bundle bd = new Bundle();
                bd.putString("msg", msg);
                callBack.onCancelFail(bd);
            }

            @Override
            public void onNetError() {
                callBack.onNetError();
            }
        });

    }

    /**
     * @param queryRes // 查询后的数据
     * @param callback
     */
    private void continueCancel(final String queryRes, final CancelCallback callback) {
        // Takes one history record as JSON and cancels it. A ref_no ending in "N" is a cash record
        // cancelled through the backend with request code "P096"; any other record is signed and
        // sent to the payment service, whose answer VanMposCallback maps to the callback.
        JSONObject res;
        try {
            res = new JSONObject(queryRes);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onCancelFail(ResultUtil.getUtil().createQueryFailBundle(e.getMessage()));
            return;
        }
        final Bundle cv = new Bundle();
        String ref_no = res.optString("ref_no");
        // optString gives "" when ref_no is missing, so such records take the payment-service
        // path.
        if (ref_no.toUpperCase().endsWith("N")) {// 现金撤销
            ContentValues params = null;
			/*
			 		itemid  	商户订单号
					seqno		上位机生成流水号
			 */
            try {
                params = ServerParams.getInstance().createParams(DHJTManager.getInstance().getContext(), "P096");
                params.put("itemid", res.optString("itemid"));
                params.put("seqno", res.optString("seqno"));
                new HttpAsyncConnection().post(ServerParams.getInstance().url, params,
                        new CallbackListener() {
                            @Override
                            public void callBack(String result) {
                                try {
                                    JSONObject resObj = new JSONObject(result);
                                    String code = resObj.optString("code").trim();
                                    Bundle resultBd = new Bundle();
                                    // Every field of the backend response is copied as a string
                                    // into the Bundle, so the caller receives it on success and
                                    // failure alike.
                                    Iterator<String> keys = resObj.keys();
                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        resultBd.putString(key, resObj.optString(key));
                                    }
                                    // A code of 0 ends the cancel here, with no payment-service
                                    // step; a non-numeric code throws NumberFormatException, which
                                    // this catch does not handle.
                                    if (Integer.parseInt(code) == 0) {


                                        callback.onCancelSuccess(resultBd);

                                        //现金撤销成功，则不走银商撤销流程
                                    } else {
                                        callback.onCancelFail(resultBd);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onCancelFail(ResultUtil.getUtil().createPayFailBundle(e.getMessage()));
                                }
                            }

                            @Override
                            public void onFail(String strMsg, Throwable t) {
                                callback.onCancelFail(ResultUtil.getUtil().createPayFailBundle(strMsg));
                            }
                        });
            } catch (NoShopIdException e1) {
                e1.printStackTrace();
                callback.onCancelFail(ResultUtil.getUtil().createPayFailBundle(e1.getMessage()));
            }

        } else {
            // The payment-service request reuses the record's own merchant order id, employee,
            // merchant id, terminal id and seqno.
            cv.putString("merOrderId", res.optString("mer_order_id"));
            cv.putString("operator", res.optString("employeeid"));
            cv.putString("billsMID", res.optString("mer_id"));
            cv.putString("billsTID", res.optString("term_id"));
            cv.putString("memo", res.optString("seqno"));
            cv.putString("payType", "BANKCARD");

            // pay_type "88" switches to POSMPAY, "01" is refused before signing, and any other
            // value stays BANKCARD.
            if ("88".equals(res.optString("pay_type"))) {
                cv.putString("payType", "POSMPAY");
            } else if ("01".equals(res.optString("pay_type"))) {
                Bundle err = ResultUtil.getUtil().createQueryFailBundle("当前订单支付方式不允许撤销");
                MyLog.e("撤销", queryRes + "当前订单支付方式不允许撤销");
                callback.onCancelFail(err);
                return;
            }
            final String itemId = res.optString("itemid");
            // As in payOrderWithUms, the signature is added to the same Bundle that was signed
            // before it is sent.
            SignUtil.getUtil().sign(cv, new CallbackListener() {

                @Override
                public void callBack(String result) {
                    cv.putString("sign", result);
                    new MyService().cancelTransaction(cv, new VanMposCallback(itemId, callback));
                }

                @Override
                public void onFail(String strMsg, Throwable t) {
                    Bundle bd = new Bundle();
                    bd.putInt(ERROR_CODE, CODE_SIGN_FAIL);
                    bd.putString(ERROR_MSG, strMsg);
                    callback.onCancelFail(bd);

                }
            });
        }


    }


    /**
     * Copies a Bundle into JSON, storing each value's string form and skipping null values and
     * values whose text is empty.
     */
    private JSONObject bundleToJson(Bundle args) {
        JSONObject obj = new JSONObject();
        for (String key : args.keySet()) {
            try {
                if (args.get(key) != null && args.get(key).toString().length() > 0) {
                    obj.put(key, "" + args.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * 分笔支付
     *
     * @param payType  支付方式
     * @param cv
     * @param callBack
     */
    public void payInSplit(String payType, ContentValues cv, final PayOrderCallBack callBack) {
        // Checks with the backend whether the order allows split payment, then pays one part
        // through startPayOrder with signforType 4 ("007" for cash). The cv passed in is changed:
        // its itemid gets "_" and bill_seq appended and its paytype is set.
        MyLog.i(Tag, "分笔支付查询参数：" + cv.toString());
        mLogisticsDao.splitQuery(cv, new QueryCallBack() {

            public void onSuccess(String result) {
                MyLog.i(Tag, "分笔查询返回参数：" + result);
                JSONObject obj = null;
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String memo = resultJson.getString("memo");
                    // memo holds a nested JSON string; only its cansplit value "true" allows a
                    // split, and a missing memo throws JSONException, reported as a parse failure.
                    boolean cansplit = "true".equals(new JSONObject(memo).optString("cansplit"));
                    if (cansplit) {
                        String bill_seq = resultJson.getString("bill_seq");
                        // The part's item id joins the order id and bill_seq, e.g. "A100" and "2"
                        // give "A100_2"; cv must already hold an itemid or concat throws.
                        String itemId = cv.getAsString("itemid").concat("_").concat(bill_seq);
                        String refno = "";
                        if (!"".equals(resultJson.optString("mer_order_id"))) {
                            refno = resultJson.optString("mer_order_id");
                        }
                        obj = new JSONObject(result);
                        obj.put("payType", payType);
                        obj.put("signForType", 4);
                        // Written back into cv so that startPayOrder and any cash upload use the
                        // per-part id.
                        cv.put("itemid", cv.getAsString("itemid").concat("_").concat(bill_seq));
                        cv.put("paytype", payType);
                        // The full split lookup response serves as the order data that
                        // startPayOrder validates against.
                        startPayOrder(cv, result, 4, callBack);
                    } else {
                        callBack.onFail("该订单不能分笔支付");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onFail("服务器数据解析失败");
                }
            }

            @Override
            public void onFail(String msg) {
                MyLog.i(Tag, "分笔查询失败：" + msg);
                callBack.onFail(msg);

            }

            @Override
            public void onNetError() {
                MyLog.i(Tag, "网络请求失败");
                callBack.onNetError();

            }
        });
    }

    /**
     * Maps a payment-service cancel result to the CancelCallback: cancelStatus "success" passes
     * the result Bundle through, "timeout" becomes a network-failure Bundle, and any other status
     * becomes a failure Bundle with resultInfo.
     */
    public class VanMposCallback implements MyListener {
        private final String itemId;
        public CancelCallback callback;

        public VanMposCallback(String itemId, CancelCallback callback) {
            this.itemId = itemId;
            this.callback = callback;
        }

        @Override
        public void umsServiceResult(Bundle result) {
            // A missing cancelStatus falls to the last branch and is treated as a failure.
            String cancelStatus = result.getString("cancelStatus");
            if ("success".equals(cancelStatus)) {
                JSONObject obj = new JSONObject();
                Set<String> keys = result.keySet();
                for (String key : keys) {
                    try {
                        obj.put(key, result.get(key));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                callback.onCancelSuccess(result);

            } else if ("timeout".equals(cancelStatus)) {
                Bundle bundle = ResultUtil.getUtil().createQueryFailBundle("网络请求失败");
                callback.onCancelFail(bundle);
            } else {
                Bundle bundle = ResultUtil.getUtil()
                        .createQueryFailBundle(result.getString("resultInfo"));
                callback.onCancelFail(bundle);
            }
        }
    }

    /***
     * 查询批量付款结果 return 成功查询在result中展示 失败查询 在error中显示
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     */
    public void queryBatchPayResult(String startDate, String endDate, int pageNo, int pageSize, Action.PAYSTATE state, final QueryCallBack callBack) {
        // Queries batch payments between two dates with request code "P090", page number and page
        // size. The state maps to status "01", "02" or "03", with ALL (or null) sending "" for no
        // filter. A code of 0 passes the raw response on; anything else reports msg.
        try {
            ContentValues cv = ServerParams.getInstance().createParams(DHJTManager.getInstance().getContext(), "P090");
            cv.put("start_date",startDate);
            cv.put("end_date",endDate);

            cv.put("pageno",pageNo);
            cv.put("pagesize",pageSize);
            String status = "";
            if(state== Action.PAYSTATE.NONEEDPAY){//无需支付
                status = "01";
            }else if(state== Action.PAYSTATE.UNPAY){
                status = "02";
            }else if(state== Action.PAYSTATE.PAYED){
                status = "03";
            }else if(state== Action.PAYSTATE.ALL){
                status = "";
            }
            cv.put("status",status);

            HttpAsyncConnection con = new HttpAsyncConnection();
            con.post(ServerParams.getInstance().url, cv,
                    new CallbackListener() {
                        @Override
                        public void callBack(String result) {
                            try {
                                JSONObject resObj;
                                resObj = new JSONObject(result);
                                String code = resObj.optString("code");
                                // Any exception here, including a non-numeric code, is reported
                                // through onFail with its message.
                                if (Integer.parseInt(code) == 0) {// 查询成功
                                    callBack.onSuccess(result);
                                } else {// 无此查询记录
                                    callBack.onFail(resObj.optString("msg"));
                                }
                            } catch (Exception e) {
                                callBack.onFail(e.getMessage());
                            }

                        }

                        @Override
                        public void onFail(String strMsg, Throwable t) {
                            callBack.onFail(strMsg);
                        }
                    });
        } catch (NoShopIdException e) {
            e.printStackTrace();
            callBack.onFail(e.getMessage());
        }


    }

    /**
     * Builds today's date in yyyyMMdd (default locale), a hyphen and the item id, e.g. item "A1"
     * gives the date followed by "-A1"; trim only strips whitespace at the item id's end.
     */
    public String getOutTradeNo(String itemid) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);
        StringBuffer vaule = new StringBuffer(key);

        vaule.append("-" + itemid);
        return vaule.toString().trim();
    }

    /**
     * Asks the payment service to print its own summary for the configured shop and terminal, with
     * the employee id limited to 12 through CommonUtils.substring; the result is only printed to
     * standard output.
     */
    public void printUmsStat() {
        Bundle bd = new Bundle();
        bd.putString("billsMID", ServerParams.getInstance()._shopID_for_mpos);
        bd.putString("billsTID", ServerParams.getInstance()._mobileID_for_mpos);
        bd.putString("operator",  CommonUtils.substring(ServerParams.getInstance()._employeeID, 12));

        new MyService().printUms(bd, new MyListener() {

            @Override
            public void umsServiceResult(Bundle result) {
                System.out.println(result);
            }
        })
        ;
    }

    /**
     * Looks up a payment-service order by merchant order id, sending orderId as "" so the merchant
     * id is used; resultStatus "success" calls success, anything else fail, and a null callBack
     * drops the result.
     */
    public void queryUmsOrderInfo(String orderId, String billsMid, String billsTid,
                                  final ArtificialSendCallback callBack) {
        Bundle bd = new Bundle();
        bd.putString("billsMID", billsMid);
        bd.putString("billsTID", billsTid);
        bd.putString("merOrderId", orderId);
        bd.putString("orderId", "");

        MyLog.e("订单查询参数", bd.toString());

        new MyService().queryOrderInfo(bd, new MyListener() {

            @Override
            public void umsServiceResult(Bundle result) {
                if (callBack != null) {
                    String resultStatus = result.getString("resultStatus");
                    if ("success".equals(resultStatus)) {
                        callBack.success(result);
                    } else {
                        callBack.fail(result);
                    }
                }
            }
        });

    }


}

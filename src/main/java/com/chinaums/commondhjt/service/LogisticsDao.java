/*
 * Sends logistics query, split, merge, reprint, refund and device-id requests, either as form
 * posts to the server URL held by ServerParams or as calls through MyService, and reports each
 * outcome through a callback the caller supplies. Most server calls begin with createParams; if it
 * throws NoShopIdException, the method reports a re-login message and sends nothing. Some
 * successful queries store their reply JSON, tagged with a signForType number, in the shared
 * ServerParams.globalQueryData. Merging is a chain of posts: mergequery sends the first item,
 * MergeCallBackListener0 calls mergeNext for each middle item, and the last item's reply goes to
 * MergeCallBackListener1. Refund and reprint first resolve an order id, looking it up through
 * DHJTManager when the record lacks one, before calling MyService.
 */
package com.chinaums.commondhjt.service;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.chinaums.commondhjt.Exception.MergeSizeException;
import com.chinaums.commondhjt.Exception.NoShopIdException;
import com.chinaums.commondhjt.aidl.MyService;
import com.chinaums.commondhjt.bean.HistoryBean;
import com.chinaums.commondhjt.bean.QueryHistoryBean;
import com.chinaums.commondhjt.bean.ReturnConfimBean;
import com.chinaums.commondhjt.model.ArtificialSendCallback;
import com.chinaums.commondhjt.model.DHJTNetWorkCallBack;
import com.chinaums.commondhjt.model.GetDeviceIdCallBack;
import com.chinaums.commondhjt.model.LogisticsInterface;
import com.chinaums.commondhjt.model.MergeCallback;
import com.chinaums.commondhjt.model.QueryCallBack;
import com.chinaums.commondhjt.model.QueryHistroyCallback;
import com.chinaums.commondhjt.model.QueryOrderCallBack;
import com.chinaums.commondhjt.model.RefundCallBack;
import com.chinaums.commondhjt.model.ServerParams;
import com.chinaums.commondhjt.net.HttpAsyncConnection;
import com.chinaums.commondhjt.utils.CommonUtils;
import com.chinaums.commondhjt.utils.MyLog;
import com.chinaums.commondhjt.utils.ResultUtil;
import com.chinaums.commondhjt.utils.SignUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogisticsDao implements LogisticsInterface{
	private Context mCtx;
	private String Tag = "LogisticsDao";
	/**
	 * Codes returned by format for print/sign state strings; UNKNOWN (0) means the string matched
	 * none of the known patterns.
	 */
	private static final int UNKNOWN = 0;//未知
	private static final int P_Y_S_N = 1;//部分打印未补签
	private static final int P_Y_S_Y = 2;//全部打印部分补签
	private static final int P_Y_C_Y_S_Y = 3;//全部打印全部补签

	public LogisticsDao(Context ctx){
		mCtx = ctx;
	}


	/* 
	 * 物流调拨单号聚合查询
	 */
	@Override
	public void query(ContentValues cv, final QueryCallBack callBack) {
		ContentValues params = null;
		try {
			params = ServerParams.getInstance().createParams(mCtx, "P098");
		} catch (NoShopIdException e) {
			e.printStackTrace();
			if(callBack != null){
				callBack.onFail("本地参数获取失败！（需要重新登录）");
			}
			return;
		}
		// Keys from cv overwrite any matching keys made by createParams, but employeeid and osType
		// are put afterwards, so they override whatever cv carried.
		params.putAll(cv);
		params.put("employeeid", ServerParams.getInstance()._employeeID);
		params.put("osType", "01");
		new HttpAsyncConnection().post(ServerParams.getInstance().url, params, new HttpAsyncConnection.CallbackListener(){
			@Override
			public void callBack(String result) {
				MyLog.i(Tag,"查询返回值：" + result);
				JSONObject resultObj = null;
				// code stays -1 when the reply is not JSON or has no integer code, so that reply
				// goes to onFail, with errorMsg null if msg was never read.
				int code = -1;
				try {
					resultObj = new JSONObject(result);
					code = resultObj.getInt("code");
					// onSuccess receives the raw reply text, so this signForType only changes the
					// local object, which is not stored.
					resultObj.put("signForType", 0);
					try {
						errorMsg = resultObj.getString("msg");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} 
				if(code == 0){
					callBack.onSuccess(result);
				}else{
					callBack.onFail(errorMsg);
				}
			}
            // Holds the msg of the latest reply; it stays null while no reply has carried a
            // readable msg.
            private String errorMsg;


            @Override
			public void onFail(String strMsg,Throwable t) {
				callBack.onFail("网络请求失败！");
			}
		});
	}


	/**
	 * 分包接口
	 */
    public void splitQuery(ContentValues cv, final QueryCallBack callBack) {
		ContentValues params = null;
		try {
			params = ServerParams.getInstance().createParams(mCtx, "P074");
		} catch (NoShopIdException e) {
			e.printStackTrace();
			if(callBack != null){
				callBack.onFail("本地参数获取失败！（需要重新登录）");
			}
			return;
		}
		if(null != cv){
			params.putAll(cv);
		}
		params.put("employeeid", ServerParams.getInstance()._employeeID);
        params.put("osType", "01");
		new HttpAsyncConnection().post(ServerParams.getInstance().url, params, new HttpAsyncConnection.CallbackListener(){
			@Override
			public void callBack(String result) {
				MyLog.i(Tag,"查询返回值：" + result);
				JSONObject resultObj = null;
				int code = -1;
				try {
					resultObj = new JSONObject(result);
					// signForType tags the stored data with its source: 4 for split, 2 for a
					// finished merge, 1 for quick query; query and place put 0 but do not store.
					resultObj.put("signForType", 4);
					code = resultObj.getInt("code");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if(code == 0){
					// Only a successful split reply is stored globally; the caller still receives
					// the raw text without signForType.
					ServerParams.globalQueryData = resultObj.toString();
					callBack.onSuccess(result);
				}else{
					String errorMsg = null;
					try {
						errorMsg = resultObj == null ? null : resultObj.getString("msg");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					callBack.onFail(errorMsg);
				}
			}
			@Override
			public void onFail(String strMsg,Throwable t) {
				callBack.onFail("网络请求失败！");
			}
		});
	}


	/* 
	 * 查询页下合并接口
	 */
	@Override
	public void mergePlace(String payType,List<String> itemlist, MergeCallback callback) throws MergeSizeException {
		// Passing null for cv is safe here: the last merge step reads childItems from the first
		// request's params, not from this cv.
		mergequery(payType,itemlist, null, callback);
	}


	/**
	 * 合并查询接口
	 */
    public void mergequery(String payType,List<String> itemlist, ContentValues cv, final MergeCallback callback) throws MergeSizeException {
		// Fewer than two items throws before any request is made, because a merge needs one first
		// item and at least one follow-up.
		if(itemlist==null||itemlist.size()<2){
			throw (new MergeSizeException());
		}

		ContentValues params = null;
		try {
			params = ServerParams.getInstance().createParams(mCtx, "mergequery");
			params.put("employeeid", ServerParams.getInstance()._employeeID);
		} catch (NoShopIdException e) {
			e.printStackTrace();
			if(callback != null){
				callback.onFail("本地参数获取失败！（需要重新登录）");
			}
			return;
		}
		if(cv != null){
			for(String key : cv.keySet()){
				params.put(key, cv.getAsString(key));
			}
		}
		// childItems is serialized before the first item is removed, so it lists every item; for
		// ["A","B","C"] it is ["A","B","C"].
		String child = new Gson().toJson(itemlist);
		params.put("childItems", child);

		// Removes the first item from the caller's own list; each later step removes one more. For
		// ["A","B","C"]: A goes with flag 0, B with flag 1, C with flag 2.
		String itemid = itemlist.remove(0);
		params.put("employeeid", ServerParams.getInstance()._employeeID);
		params.put("itemid", itemid);
		params.put("vitemid", "");
		params.put("flag", "0");		
		params.put("osType", "01");
		params.put("paytype", payType);
		// The whole params map travels as cv, so later steps resend childItems, paytype and osType
		// and put their own itemid, vitemid and flag over them.
		new HttpAsyncConnection().post(ServerParams.getInstance().url, params, new MergeCallBackListener0(itemid,params,itemlist,callback));

	}

    public void rePrintOrder(final HistoryBean bean, final QueryOrderCallBack callBack) {
		final Bundle bundle = new Bundle();
        // Merchant and terminal ids come from the history record and fall back to the ServerParams
        // mpos values when the record's are empty.
        bundle.putString("billsMID", TextUtils.isEmpty(bean.mer_id)? ServerParams.getInstance()._shopID_for_mpos : bean.mer_id);
		bundle.putString("billsTID", TextUtils.isEmpty(bean.term_id)? ServerParams.getInstance()._mobileID_for_mpos : bean.term_id);
            // ums_order_id is used directly; failing that, mer_order_id is turned into an order id
            // by a lookup; with neither, the caller gets a pay-fail bundle.
            if (!TextUtils.isEmpty(bean.ums_order_id)) {
                bundle.putString("orderId", bean.ums_order_id);
                beginRepint(bundle, callBack);
            } else if (!TextUtils.isEmpty(bean.mer_order_id)) {
                bundle.putString("merOrderId", bean.mer_order_id);
                DHJTManager.getInstance().queryUmsOrderInfo(bundle.getString("merOrderId"), bundle.getString("billsMID"), bundle.getString("billsTID"), new ArtificialSendCallback() {
                    @Override
					public void success(Bundle result) {
                        String orderId = result.getString("orderId");
                        // A lookup that succeeds but returns no orderId is reported as a query
                        // failure carrying the lookup's resultInfo.
                        if(!TextUtils.isEmpty(orderId)) {
                            bundle.putString("orderId", orderId);
                            beginRepint(bundle, callBack);
                        }else{
                            Bundle resultInfo = ResultUtil.getUtil().createQueryFailBundle(result.getString("resultInfo"));
                            callBack.fail(resultInfo);
                        }
					}
					@Override
					public void fail(Bundle result) {
						callBack.fail(result);
					}
                    @Override
                    public void onNetError(String s) {
                        callBack.onNetError();
                    }
                });

            } else {
                callBack.fail(ResultUtil.getUtil().createPayFailBundle("无银商订单号"));
            }
        }


    /**
     * Success requires resultInfo to equal "success" exactly; any other result bundle is passed to
     * fail unchanged.
     */
    private void beginRepint(Bundle bundle, final QueryOrderCallBack callBack) {
        new MyService().showTransactionInfoAndSign(bundle, new MyService.MyListener() {
            @Override
			public void umsServiceResult(Bundle re) {
                MyLog.i("queryOrderInfo", "补发签购单返回：" + re.toString());
                String resultInfo = re.getString("resultInfo");
                if("success".equals(resultInfo)){
                    callBack.success(re);
                }else{
                    callBack.fail(re);
                }
            }
        });
    }


	public void place(String payType, ContentValues cv, final QueryCallBack callBack) {
		ContentValues params = null;
		try {
			params = ServerParams.getInstance().createParams(mCtx, "query");
		} catch (NoShopIdException e) {
			e.printStackTrace();
			if(callBack != null){
				callBack.onFail("本地参数获取失败！（需要重新登录）");
			}
			return;
		}
		// Unlike query, cv is copied last here, so a caller's employeeid, osType or paytype wins
		// over the defaults.
		params.put("employeeid", ServerParams.getInstance()._employeeID);
		params.put("osType", "01");
		params.put("paytype", payType);
		params.putAll(cv);
		new HttpAsyncConnection().post(ServerParams.getInstance().url, params, new HttpAsyncConnection.CallbackListener(){
            private String errorMsg;


            @Override
			public void callBack(String result) {
				MyLog.i(Tag,"查询返回值：" + result);
				JSONObject resultObj = null;
				int code = -1;
				try {
					resultObj = new JSONObject(result);
					code = resultObj.getInt("code");
					resultObj.put("signForType", 0);
					try {
						errorMsg = resultObj.getString("msg");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} 
				if(code == 0){
					callBack.onSuccess(result);
				}else{
					callBack.onFail(errorMsg);
				}
			}
			@Override
			public void onFail(String strMsg,Throwable t) {
				callBack.onFail("网络请求失败！");
			}
		});
	}


	/**
	 * 合并查询下一步
	 * 
	 */
	private void mergeNext(final String mergeItemId,ContentValues cv,List<String> itemlists,final MergeCallback callback){
		// The list always has an item here: mergequery left at least one, and
		// MergeCallBackListener0 is only used when items remain after a removal.
		final String itemid = itemlists.remove(0);
		ContentValues params = null;
		try {
			params = ServerParams.getInstance().createParams(mCtx, "mergequery");
		} catch (NoShopIdException e) {
			e.printStackTrace();
			if(callback != null){
				callback.onFail("本地参数获取失败！（需要重新登录）");
			}
			return;
		}
		if(cv != null){
			params.putAll(cv);
		}
		params.put("employeeid", ServerParams.getInstance()._employeeID);
		params.put("itemid", itemid);
		// vitemid carries the merge id returned by the previous step, linking this item to the
		// same merge.
		params.put("vitemid", mergeItemId);
		params.put("osType", "01");
		// flag 2 marks the last item and routes its reply to MergeCallBackListener1; flag 1 keeps
		// the chain going through MergeCallBackListener0.
		if(itemlists.isEmpty()){
			params.put("flag", "2");
			new HttpAsyncConnection().post(ServerParams.getInstance().url, params, new MergeCallBackListener1(itemid, cv, callback));
		}else{
			params.put("flag", "1");
			new HttpAsyncConnection().post(ServerParams.getInstance().url, params, new MergeCallBackListener0(itemid, cv, itemlists, callback));
		}
	}


	/* 
	 * 快速查询
	 */
	public void quickPlace(String payType, ContentValues cv, final QueryCallBack callBack) {
		ContentValues params = null;
		try {
			params = ServerParams.getInstance().createParams(mCtx, "quickquery");
		} catch (NoShopIdException e) {
			e.printStackTrace();
			if(callBack != null){
				callBack.onFail("本地参数获取失败！（需要重新登录）");
			}
			return;
		}
		// cv is copied after paytype and employeeid, so its values override them; no osType is
		// sent by this method.
		params.put("paytype", payType);
		params.put("employeeid", ServerParams.getInstance()._employeeID);
		for(String key : cv.keySet()){
			params.put(key, cv.getAsString(key));
		}
		new HttpAsyncConnection().post(ServerParams.getInstance().url, params, new HttpAsyncConnection.CallbackListener(){
			@Override
			public void callBack(String result) {
				JSONObject resultObj = null;
				int code = -1;
				try {
					resultObj = new JSONObject(result);
					resultObj.put("signForType", 1);
					code = resultObj.getInt("code");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if(code == 0){
					// On success the JSON tagged with signForType 1 replaces the shared query
					// data.
					ServerParams.globalQueryData = resultObj.toString();
					callBack.onSuccess(result);
				}else{
					String errorMsg = null;
					try {
						errorMsg = resultObj == null ? null : resultObj.getString("msg");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					callBack.onFail(errorMsg);
				}
			}
			@Override
			public void onFail(String strMsg,Throwable t) {
				callBack.onFail("网络请求失败！");
			}
		});
	}


	/**
	 * 物流接口 并单
	 */
	public class MergeCallBackListener0 implements HttpAsyncConnection.CallbackListener {
		public String itemid;
		public MergeCallback mergeCallback;
		public ContentValues cv;
		private String mergeItemId;
		private final List<String> itemlist;

		public MergeCallBackListener0(String itemid,ContentValues cv,List<String> itemlist,MergeCallback callback){
			this.itemid = itemid;
			this.mergeCallback = callback;
			this.itemlist = itemlist;
			this.cv = cv;
		}


		@Override
		public void callBack(String result) {
			JSONObject jsonObject= null;
			int code = -1;
			try {
				jsonObject = new JSONObject(result);
				// code is read with optString and parsed; a missing code gives "", whose
				// NumberFormatException is caught, leaving -1 and a failure.
				code = Integer.parseInt(jsonObject.optString("code"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(code == 0){
				try {
					mergeItemId = jsonObject.getString("vitemid");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The vitemid from this reply becomes the merge id for the next step, and the same
				// cv and shrinking list are handed on.
				mergeNext(mergeItemId,cv,itemlist,mergeCallback);
			}else{
				String msg = null;
				try {
					msg = jsonObject == null ? null : jsonObject.getString("msg");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The failed item id is prefixed in quotes: item B with msg "x" gives "B"x (quotes
				// included).
				mergeCallback.onFail("\""+itemid+"\""+msg);
			}
		}


		@Override
		public void onFail(String strMsg,Throwable t) {
			mergeCallback.onFail("网络请求失败！");
		}
	}

	/**
	 * 物流接口  并单结果
	 */
	public class MergeCallBackListener1 implements HttpAsyncConnection.CallbackListener {
		private String mergeItemId;
		private ContentValues cv;
		public String itemid;
		public MergeCallback callback;


		public MergeCallBackListener1(String itemid,ContentValues cv,MergeCallback callback){
			this.itemid = itemid;
			this.callback = callback;
			this.cv = cv;
		}


		@Override
		public void callBack(String result) {
			JSONObject jsonObject = null;
			int code = -1;
			try {
				jsonObject = new JSONObject(result);
				code = jsonObject.getInt("code");
				jsonObject.put("signForType", 2);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if(code == 0){
				try {
					// The stored JSON gets money from mergemoney and the full childItems list from
					// the first request. A JSONException here skips storing and onTotalMoney, but
					// onMergeItemId and onSuccess still run.
					jsonObject.put("money", jsonObject.getString("mergemoney"));
					jsonObject.put("childItems",cv.getAsString("childItems"));
					mergeItemId = jsonObject.getString("vitemid");
					ServerParams.globalQueryData = jsonObject.toString();
					callback.onTotalMoney(jsonObject.getString("mergemoney"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Callers see onTotalMoney, then onMergeItemId, then onSuccess, in that order, on
				// a successful merge.
				callback.onMergeItemId(mergeItemId);
				callback.onSuccess(result);
			}else{
				String msg = null;
				try {
					msg = jsonObject == null ? null : jsonObject.getString("msg");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				callback.onFail("\""+itemid+"\""+msg);
			}
		}


		@Override
		public void onFail(String strMsg,Throwable t) {
			callback.onFail("网络请求失败！");
		}
	}



	/**
	 * Maps exact strings only: "0|0" gives 1, "2|0" gives 2, "2|2" gives 3; null or any other text
	 * gives 0.
	 */
	private int format(String printState) {
		if(("0|0").equals(printState)) {
            return P_Y_S_N;
        }

		if(("2|0").equals(printState)) {
            return P_Y_S_Y;
        }

		if (("2|2").equals(printState)) {
            return P_Y_C_Y_S_Y;
        }
		return UNKNOWN;
	}



	public void queryOrderInfo(int index, boolean needToShowdetailBtn, final String queryId, final QueryOrderCallBack callBack) {
		final QueryHistoryBean bean = new QueryHistoryBean();
		bean.itemid = queryId;
		// trans_date is the device's current date in yyyyMMdd form, so the history query asks for
		// that day together with the given item id.
		bean.trans_date = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());

		DHJTManager.getInstance().queryHistory(bean , new QueryHistroyCallback() {
			@Override
			public void onSuccess(String res) {
				JSONObject obj;
				try {
					JSONArray array = new JSONArray(res);
					// Only the first record of the returned array is used; an empty array is
					// reported as a parse failure.
					if(array.length()>0) {
						obj = array.getJSONObject(0);
					} else {
						Bundle resBd = ResultUtil.getUtil().createQueryFailBundle("数据解析失败");
						callBack.fail(resBd);
						return;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Bundle resBd = ResultUtil.getUtil().createQueryFailBundle("数据解析失败");
					callBack.fail(resBd);
					return;
				}

				// Without ums_order_id no reprint can be started, so the caller gets a query
				// failure bundle.
				if(TextUtils.isEmpty(obj.optString("ums_order_id"))) {
					Bundle queryFailBundle = ResultUtil.getUtil().createQueryFailBundle("补签失败，订单信息不全。");
					callBack.fail(queryFailBundle);
					return;
				}
				Bundle bundle = new Bundle();
				bundle.putString("billsMID", obj.optString("mer_id"));
				bundle.putString("billsTID", obj.optString("term_id"));
				bundle.putString("orderId", obj.optString("ums_order_id"));

				new MyService().showTransactionInfoAndSign(bundle, new MyService.MyListener() {

					@Override
					public void umsServiceResult(Bundle re) {
						MyLog.i("queryOrderInfo", "补发签购单返回：" + re.toString());

						String resultInfo = re.getString("resultInfo");
						if("success".equals(resultInfo)){
							callBack.success(re);
						}else{
							callBack.fail(re);
						}
					}
				});
			}

			@Override
			public void onFail(String msg) {
				Bundle resBd = ResultUtil.getUtil().createQueryFailBundle(msg);
				callBack.fail(resBd);
			}

			@Override
			public void onNetError() {
				callBack.onNetError();
			}
		});
	}

	public void queryOrderInfo(final String queryId, final QueryOrderCallBack callBack) {

		// Forwards success, fail and onNetError to the caller's callback; OnQueryResult is left
		// empty.
		queryOrderInfo(1, true, queryId, new QueryOrderCallBack() {
			@Override
			public void OnQueryResult(Bundle resultBd) {

			}

			@Override
			public void success(Bundle bundle) {
				callBack.success(bundle);
			}

			@Override
			public void fail(Bundle re) {
				callBack.fail(re);
			}

			@Override
			public void onNetError() {
				callBack.onNetError();
			}
		});
	}


	public void refund(Context con, final Bundle queryResult,final RefundCallBack callBack) {
		final Bundle refundArgs = new Bundle();
		refundArgs.putString("billsMID", TextUtils.isEmpty(queryResult.getString("liquidate_tenantno"))? ServerParams.getInstance()._shopID_for_mpos : queryResult.getString("liquidate_tenantno"));
		refundArgs.putString("billsTID", TextUtils.isEmpty(queryResult.getString("liquidate_posno"))? ServerParams.getInstance()._mobileID_for_mpos : queryResult.getString("liquidate_posno"));
		// Converts amount from yuan to fen and drops the sign: "-12.34" × 100 gives 1234;
		// longValue drops any fraction of a fen, so "0.005" gives 0.
		refundArgs.putString("amount", Math.abs(new BigDecimal("100").multiply(new BigDecimal(queryResult.getString("amount"))).longValue())+"");
		refundArgs.putString("merOrderId", queryResult.getString("mer_order_id"));
		refundArgs.putString("operator", CommonUtils.substring(ServerParams.getInstance()._employeeID,12));
		refundArgs.putString("memo", queryResult.getString("seqno"));

		// Original pay type "02" refunds through BANKCARD; every other value uses BSCANC.
		if(queryResult.getString("orig_paytype").equals("02")){
			refundArgs.putString("refundChannel","BANKCARD");
		} else {
			refundArgs.putString("refundChannel", "BSCANC");
		}
		String ums_order_id_orig = queryResult.getString("ums_order_id_orig");
		// The original order id is used directly when present; otherwise it is looked up using
		// mer_order_id_orig, or orig_date and orig_itemid joined by "-", e.g. "D" and "I" give
		// "D-I".
		if(!TextUtils.isEmpty(ums_order_id_orig)) {
			refundArgs.putString("originOrderId", ums_order_id_orig);
			beginRefund(queryResult, refundArgs, callBack);
		} else {
			String origOrderId, mer_order_id_orig = queryResult.getString("mer_order_id_orig");
			if(TextUtils.isEmpty(mer_order_id_orig)) {
				origOrderId = queryResult.getString("orig_date").concat("-").concat(queryResult.getString("orig_itemid"));
			} else {
				origOrderId = queryResult.getString("mer_order_id_orig");
			}

			DHJTManager.getInstance().queryUmsOrderInfo(origOrderId, refundArgs.getString("billsMID"), refundArgs.getString("billsTID"), new ArtificialSendCallback() {
				@Override
				public void success(Bundle result) {
					MyLog.e("退货原单查询返回数据：", result.toString());
					String resultStatus = result.getString("resultStatus");
					// This lookup's result is checked through resultStatus, not resultInfo as the
					// reprint path does; its orderId becomes originOrderId.
					if("success".equals(resultStatus)) {
						refundArgs.putString("originOrderId", result.getString("orderId"));
						beginRefund(queryResult, refundArgs, callBack);
					} else {
						Bundle bundle = new Bundle();
						bundle.putString("message", result.getString("resultInfo"));
						callBack.fail(bundle);
					}
				}

				@Override
				public void fail(Bundle result) {
					MyLog.e("退货原单查询失败：", result.toString());
					callBack.fail(result);
				}

				@Override
				public void onNetError(String s) {
					callBack.onNetError();
				}
			});
		}
	}

	private void beginRefund(final Bundle queryResult, final Bundle refundArgs, final RefundCallBack callBack) {
		// The signature is requested before sign and consumerPhone are added, so those two keys
		// are not yet in refundArgs when sign receives it.
		SignUtil.getUtil().sign(refundArgs, new HttpAsyncConnection.CallbackListener() {

			@Override
			public void callBack(String result) {
				refundArgs.putString("sign", result);

				// consumerPhone is always sent; it becomes empty when the caller gave none.
				if(refundArgs.getString("consumerPhone")==null){
					refundArgs.putString("consumerPhone", "");
				}
				new MyService().refund(refundArgs, new MyService.MyListener() {

					@Override
					public void umsServiceResult(Bundle result) {

						StringBuilder sb = new StringBuilder();
						for(String key: result.keySet()){
							sb.append(key+":"+result.getString(key)+"   ");
						}
						MyLog.e("退货返回参数",sb.toString());

						// Only refundStatus "success" counts; the fail message embeds resultInfo,
						// e.g. "退货失败(x)".
						if("success".equals(result.get("refundStatus"))){
							Bundle bundle = new Bundle();
							bundle.putString("message", "退货成功");
							callBack.success(bundle);
						}else{
							Bundle bundle = new Bundle();
							bundle.putString("message", "退货失败("+result.getString("resultInfo")+")");
							callBack.fail(bundle);
						}
					}

				});
			}

			@Override
			public void onFail(String strMsg, Throwable t) {
				if(callBack != null){
					Bundle bd = new Bundle();
					bd.putString("message", strMsg);
					callBack.fail(bd);
				}
			}
		});
	}

	/**
	 * Builds a ReturnConfimBean from refund query fields. dealDate must be in "yyyy-MM-dd
	 * HH:mm:ss" form and is rewritten as "yyyyMMddHHmmss"; if it cannot be parsed, paydatetime
	 * stays unset.
	 */
	private ReturnConfimBean createReturnConfimBean(Bundle params,String dealDate){
		ReturnConfimBean bean = new ReturnConfimBean();
		bean.employeeid = ServerParams.getInstance()._employeeID;
		bean.itemid = params.getString("itemid");
		bean.money = params.getString("amount");
		bean.paytype = params.getString("orig_paytype");
		bean.cardno = params.getString("orig_cardno");
		bean.refno = params.getString("orig_refno");
		bean.posno = params.getString("liquidate_posno");
		try {
			bean.paydatetime = new SimpleDateFormat("yyyyMMddHHmmss").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dealDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		bean.date = params.getString("orig_date");
		bean.orig_itemid = params.getString("orig_itemid");
		bean.seqno = params.getString("seqno");
		return bean;
	}

    /**退货查询接口**/
	public void returnQuery(String itemId,final ArtificialSendCallback callBack){
		ContentValues params = null;
		try {
			params = ServerParams.getInstance().createParams(mCtx, "returnquery");
		} catch (NoShopIdException e) {
			e.printStackTrace();
			if(callBack != null){
				Bundle bundle = new Bundle();
				bundle.putString("message", "本地参数获取失败！（需要重新登录）");
				callBack.fail(bundle);
			}
			return;
		}
		// This request sends osType "03", where the other server calls send "01".
		params.put("osType", "03");
		params.put("employeeid",ServerParams.getInstance()._employeeID);
		params.put("itemid", itemId);
		
		MyLog.e(Tag, "退货查询上传参数："+params.toString());
		String url = ServerParams.getInstance().url;
		new HttpAsyncConnection().post(url, params, new HttpAsyncConnection.CallbackListener(){

			@Override
			public void callBack(String result) {
				MyLog.e("退货查询返回",result);
				Type type = new TypeToken<Map<String, String>>(){}.getType();
				Gson gson = new Gson();
				// Every reply value is read as a string; Gson returns null for empty input, which
				// becomes an empty map and then a failure with code -1.
				Map<String, String> map = gson.fromJson(result, type);
				if(map == null){
					map = Collections.emptyMap();
				}
				Bundle bundle = new Bundle();
				for(String key : map.keySet()){
					try{
						bundle.putString(key, map.get(key));
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				// A missing or non-numeric code counts as a failure. On failure only code and message
				// reach the caller.
				int code = -1;
				try{
					code = Integer.parseInt(map.get("code"));
				}catch(NumberFormatException e){
					e.printStackTrace();
				}
				if(code != 0){
					Bundle bd= new Bundle();
					bd.putString("code",map.get("code"));
					bd.putString("message", bundle.getString("msg"));
					callBack.fail(bd);
				}
				else {
					callBack.success(bundle);
				}
			}

			@Override
			public void onFail(String strMsg,Throwable t) {
				// A transport failure goes to onNetError with the connection's message, not to
				// fail.
				callBack.onNetError(strMsg);
				MyLog.e("退货查询返回", "查询失败："+strMsg+t);
			}});
	}

    private void queryRefundOrderInfoAndShowTransaction(String orderid, String seqno, final RefundCallBack callBack,final Bundle params) {
		Bundle queryArgs = new Bundle();
		// The order is queried by merchant order id with an empty orderId, using the mpos merchant
		// and terminal ids.
		queryArgs.putString("orderId", "");
        queryArgs.putString("merOrderId", orderid);
		queryArgs.putString("billsMID", ServerParams.getInstance()._shopID_for_mpos);
		queryArgs.putString("billsTID", ServerParams.getInstance()._mobileID_for_mpos);
		new MyService().queryOrderInfo(queryArgs, new MyService.MyListener() {

			@Override
			public void umsServiceResult(final Bundle result) {
				MyLog.i("查询订单信息结果", "查询订单信息结果"+result.toString());
				if ("success".equals(result.getString("resultInfo"))) {
					// doInBackground does nothing, so onPostExecute delivers the result on the
					// main thread right after the task is started.
					new AsyncTask<Void, Void, Void>(){
						@Override
						protected Void doInBackground(Void... params) {
							return null;
						}
						@Override
						protected void onPostExecute(Void result1) {
							Bundle bundle = new Bundle();
							// The result is copied whole and payState and printState are added
							// again under the names payStatus and printStatus.
							bundle.putAll(result);
							bundle.putString("payStatus", result.getString("payState"));
							bundle.putString("printStatus", result.getString("printState"));
							callBack.success(bundle);
						}
					}.execute();
				} else {
					callBack.fail(result);
				}
			}
		});

    }

	public void getDeviceId(final GetDeviceIdCallBack callBack) {
		Bundle bd = new Bundle();
		// The device id request always uses these fixed merchant and terminal ids; success is
		// judged by resultStatus.
		bd.putString("billsMID", "898130141310211");
		bd.putString("billsTID", "21009889");
		new MyService().getDeviceId(bd, new MyService.MyListener(){
			@Override
			public void umsServiceResult(Bundle result) {
				String resultStatus = result.getString("resultStatus");
				if ("success".equals(resultStatus)) {
					callBack.onSuccess(result);
				} else {
					callBack.onFail(result);
				}
			}
		});

	}


	public void postWithMyAction(final ContentValues cv,final String action,final DHJTNetWorkCallBack callBack){
		ContentValues params =  null;
		// createUnCheckParams declares no NoShopIdException, so the post is always made; the raw
		// reply is passed on unparsed, and a null callBack is allowed.
		params = ServerParams.getInstance().createUnCheckParams(mCtx, action);
		if(cv!=null){
			params.putAll(cv);
		}
		new HttpAsyncConnection().post(ServerParams.getInstance().url, params, new HttpAsyncConnection.CallbackListener(){

			@Override
			public void callBack(String result) {
				if(callBack != null){
					callBack.onResult(result);
				}

			}

			@Override
			public void onFail(String strMsg, Throwable t) {
				if(callBack != null){

					callBack.onFail(strMsg, t);
				}
			}});
	}


}

/*
 * Binds each Delivery to an item row: convert fills the texts and sets visibility from the
 * grouping flag and pay fields. It then lets the DeliveryType chosen from the status code adjust
 * the row, and wires the row's click handlers. Those handlers open detail, SMS, issue and remark
 * screens through ARouter, fetch phone numbers from the server before dialing, and report sign,
 * call-record and check events to listeners set by the owner. Each network step shows a loading
 * indicator on the top activity, cast to MineBusinessActivity, and hides it in both the success
 * and the failure callback. oneList is a shared one-item scratch list that the sign, message and
 * issue actions clear and refill before handing it on.
 */
package cn.jaldavo.sxz.ui.home.delivery.adapter;

import android.content.ClipboardManager;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.appbase.BaseActivity;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.engine.service.HomeApi;
import cn.jaldavo.sxz.ui.home.delivery.DeliveryHelper;
import cn.jaldavo.sxz.ui.home.delivery.OnCheckedListener;
import cn.jaldavo.sxz.ui.home.orders.OrderHelper;
import cn.jaldavo.sxz.ui.home.view.basepopupwindow.BasePopupWindow;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 快递item adapter
 */

public class DeliveryInnerQuickAdapter extends BaseQuickAdapter<Delivery,BaseViewHolder> {
    //问题件页面的请求码
    private static final int REFRESH = 100;
    /**
     * Chosen once in the constructor from the status string; it stays null when the status has no
     * registered type, and convert then skips the per-status step.
     */
    DeliveryType deliveryType = null;
    private OnSignListener     onSignListener;
    private OnClickCallRecordListener onClickCallRecordListener;
    private OnCheckedListener onCheckedListener;
    /**
     * Scratch list reused by every row's sign, SMS and issue actions; the same instance is passed
     * out, so a listener that keeps it will see it cleared and refilled on the next such click.
     */
    private List<Delivery> oneList = new ArrayList<>();

    private String status;
    /**
     * When true the rows belong to a group and the address block is hidden; when false the address
     * block is shown.
     */
    private boolean group ;

    public DeliveryInnerQuickAdapter( int layoutResId, @Nullable List<Delivery> data,boolean group,String status) {
        super(layoutResId, data);
        this.status = status;
        this.group = group;

        deliveryType = DeliveryType.createDeliveryType(status);
    }

    @Override
    protected void convert(BaseViewHolder helper, Delivery item) {
        // convert runs each time a holder is bound or rebound, so each view touched here is set
        // again for the new item rather than kept from the previous one; the listeners below are
        // also reattached each time and capture this item.
        helper.setChecked(R.id.checkbox,item.isChecked());
        helper.setText(R.id.tv_waybillNo, CommonUtils.checkIsEmpty(item.getWaybillNo()));
        // The time is written only when the scan time is present and parses. Otherwise tv_time
        // is left empty.
        helper.setText(R.id.tv_time, "");
        if(!TextUtils.isEmpty(item.getScanTime())) {
            Date date = CommonUtils.stringToDate(item.getScanTime());
            if (date != null) {
                helper.setText(R.id.tv_time, CommonUtils.dateToString(date, "MM-dd HH:mm"));
            }
        }
        helper.setText(R.id.tv_name, CommonUtils.checkIsEmpty(item.getReceiverName()));
        helper.setText(R.id.tv_phone, CommonUtils.checkIsEmpty(item.getReceiverMobile()));

        // With grouping off, the address row shows the joined receiver address; when that joined
        // address is empty it shows the no-order-info label instead and hides the name/phone row.
        if(!group){
            helper.getView(R.id.ll_address).setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(getDetailReceiverAddress(item))){
                helper.getView(R.id.ll_name_phone).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_address0, "收件地址：");
                helper.setText(R.id.tv_address, getDetailReceiverAddress(item));
            }else{
                helper.setText(R.id.tv_address0, "暂无订单信息");
                helper.setText(R.id.tv_address, "");
                helper.getView(R.id.ll_name_phone).setVisibility(View.GONE);
            }
        }else{
            helper.getView(R.id.ll_address).setVisibility(View.GONE);
        }

        // The two markers are shown only for these exact codes, payMode "3" and isPayForGoods "1";
        // any other value, null included, hides them.
        helper.setVisible(R.id.tv_dao,"3".equals(item.getPayMode()));
        helper.setVisible(R.id.tv_dai,"1".equals(item.getIsPayForGoods()));

        // The per-status step runs after the common fields, so any visibility it sets on the same
        // views wins over the settings above.
        if(deliveryType!=null) {
            deliveryType.process(helper, item);
        }
        //承诺达
        helper.getView(R.id.tv_promise_to).setVisibility(!TextUtils.isEmpty(item.getLatestDeliveryTime()) ? View.VISIBLE :View.GONE);

        longClickCopy(helper);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the detail screen with the whole Delivery passed as a Parcelable under
                // "data".
                ARouter.getInstance()
                        .build("/home/DeliveryDetails")
                        .withParcelable("data",item)
                        .navigation();
            }
        });
        helper.setOnClickListener(R.id.ll_more,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMorePopupWindow(v,item);
            }
        });
        helper.setOnClickListener(R.id.ll_notice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoticePopupWindow(v,item);
            }
        });
        helper.setOnClickListener(R.id.fl_check, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only this item and tells the listener, which in grouped lists is the
                // outer adapter's wrapper that recomputes the group box. It then rebinds every row
                // of this adapter.
                item.setChecked(!item.isChecked());
                if(onCheckedListener != null){
                    onCheckedListener.onChecked();
                }
                notifyDataSetChanged();
            }
        });
        helper.setOnClickListener(R.id.ll_sign, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(Utils.getTopActivity(),"c1_ho_007_004");
                // The listener receives oneList holding just this item, not a fresh list.
                oneList.clear();
                oneList.add(item);
                if(onSignListener!=null){
                    onSignListener.onSign(oneList);
                }

            }
        });
        helper.setOnClickListener(R.id.tv_call_records, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(onClickCallRecordListener!=null){
                   onClickCallRecordListener.onClickCallRecord(item);
               }
            }
        });

    }

    public void setOnSignListener(OnSignListener onSignListener) {
        this.onSignListener = onSignListener;
    }

    public void setOnClickCallRecordListener(OnClickCallRecordListener onClickCallRecordListener) {
        this.onClickCallRecordListener = onClickCallRecordListener;
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    /**
     * Builds a popup of contact actions placed near v: send an SMS, dial the receiver, or dial a
     * number returned by getSafeNo.
     */
    private void showNoticePopupWindow(View v,Delivery item){

        View popView = View.inflate(Utils.getTopActivity(), R.layout.popupwindow_delivery_item_notice, null);
        final BasePopupWindow pop = new BasePopupWindow.Builder(Utils.getTopActivity())
                .setContentView(popView)
                .setBackgroundAlpha(0.5f)
                .show();

        // calculatePopWindowPos returns {x, y}; x is shifted 20 px left before placement, so a
        // computed x of 300 places the popup at 280.
        int[] windowPos = DeliveryHelper.calculatePopWindowPos(v, popView);
        //  向左偏移一些
        windowPos[0] -= 20;

        pop.showAtLocation(v, Gravity.TOP, windowPos[0], windowPos[1]);

        pop.setOnclickListener(R.id.ll_send_msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                oneToOneSendMsg(item);
            }
        });
        pop.setOnclickListener(R.id.ll_call, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                MobclickAgent.onEvent(Utils.getTopActivity(),"c1_ho_007_002");

                // A receiver mobile that fails RegexUtils.isMobileNo is not dialed directly; the
                // number is fetched by waybill number instead and dialed in that request's
                // callback.
                if (!RegexUtils.isMobileNo(item.getReceiverMobile())){
                    queryPhoneFromOrder(item.getWaybillNo());
                }else {
                    CommonUtils.dialPhone(CommonUtils.checkIsEmpty(item.getReceiverMobile()));
                }
            }
        });
        pop.setOnclickListener(R.id.tv_cloude, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                if(item != null ){
                    Map map = new HashMap();
                    map.put("source","3");
                    map.put("type","2");
                    MobclickAgent.onEvent(Utils.getApp(),"c3_call_001 ",map);
                    ((MineBusinessActivity)Utils.getTopActivity()).showLoadingProgress("");

                    // The request sends the waybill number as mailNo with type "0", tagged with
                    // the top activity's request id.
                    WeakHashMap<String, String> params = new WeakHashMap<>();
                    params.put("mailNo", item.getWaybillNo());
                    params.put("type", "0");
                    HomeRemoteRequest.getSafeNo(((BaseActivity)Utils.getTopActivity()).getRequestId(), params,new BaseResultCallBack<HttpResult<String>>(){
                            @Override
                            public void onSuccess(HttpResult<String> result) {
                                ((MineBusinessActivity)Utils.getTopActivity()).hideLoadingProgress();
                                // Dials only when the handler accepts the result and data is
                                // non-empty. An accepted but empty result ends with no toast and
                                // no dial, while a rejected one shows the error toast.
                                if (HttpResultHandler.handler(Utils.getTopActivity(), result, false)) {
                                    if (!TextUtils.isEmpty(result.data)) {
                                        OrderHelper.dialPhone(result.data);
                                    }
                                }else {
                                    MyToastUtils.showErrorToast("安全号码获取失败");
                                }
                            }

                            @Override
                            public void onFailure(int i, String errorMsg) {
                                ((MineBusinessActivity)Utils.getTopActivity()).hideLoadingProgress();
                                MyToastUtils.showErrorToast("安全号码获取失败");
                            }
                    });
                }
            }
        });
    }

    /**
     * Asks the server for the phone by waybill number and dials whatever data comes back; on
     * failure it still calls dialPhone, passing null.
     */
    protected void queryPhoneFromOrder(String waybillNo) {

        ((MineBusinessActivity)Utils.getTopActivity()).showLoadingProgress("");
        BusinessRemoteRequest.getPhoneByMailNo(((BaseActivity)Utils.getTopActivity()).getRequestId(), waybillNo, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                ((MineBusinessActivity)Utils.getTopActivity()).hideLoadingProgress();
                CommonUtils.dialPhone(result.data);
            }

            @Override
            public void onFailure(int i, String s) {
                ((MineBusinessActivity)Utils.getTopActivity()).hideLoadingProgress();
                CommonUtils.dialPhone(null);
            }
        });
    }

    /**
     * Sends oneList, holding only this item, to the SMS screen. Once navigation arrives the item
     * is removed, leaving the list empty, while onFound, onLost and onInterrupt leave the list as
     * is.
     */
    private void oneToOneSendMsg(Delivery item) {
        MobclickAgent.onEvent(Utils.getTopActivity(),"c1_ho_007_003");
        oneList.clear();
        oneList.add(item);
        ARouter.getInstance().build("/business/sms/SmsSend")
                .withParcelableArrayList("list_data",(ArrayList<? extends Parcelable>) oneList)
                .navigation(Utils.getTopActivity(), new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        oneList.remove(item);
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {

                    }
                });

    }

    /**
     * Uses the same placement as the notice popup and offers the issue report, remark editing and
     * receiver-number lookup.
     */
    private void showMorePopupWindow(View v,Delivery item){
        View popView = View.inflate(Utils.getTopActivity(), R.layout.popupwindow_delivery_item_more, null);
        final BasePopupWindow pop = new BasePopupWindow.Builder(Utils.getTopActivity())
                .setContentView(popView)
                .setBackgroundAlpha(0.5f)
                .show();

        int[] windowPos = DeliveryHelper.calculatePopWindowPos(v, popView);
        //  向左偏移一些
        windowPos[0] -= 20;

        pop.showAtLocation(v, Gravity.TOP, windowPos[0], windowPos[1]);

        pop.setOnclickListener(R.id.tv_problem, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneList.clear();
                oneList.add(item);
                pop.dismiss();
                MobclickAgent.onEvent(Utils.getTopActivity(),"c1_ho_007_008");
                // Started with request code REFRESH, so the issue screen's result returns to the
                // top activity's onActivityResult with code 100.
                ARouter.getInstance()
                        .build("/sto/scan/issue")
                        .withParcelableArrayList("list_data",(ArrayList<? extends Parcelable>) oneList)
                        .navigation(Utils.getTopActivity(),REFRESH);
            }
        });
        pop.setOnclickListener(R.id.tv_leave_msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();

                if(item != null){
                    ARouter.getInstance()
                            .build("/user/sys/EditWords")
                            .withString("billNo",item.getWaybillNo())
                            .navigation(Utils.getTopActivity());
                }
            }
        });
        pop.setOnclickListener(R.id.tv_receiver_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                if (item != null) {
                    ((MineBusinessActivity)Utils.getTopActivity()).showLoadingProgress("");
                    // The request runs on an IO thread and is observed on the main thread, so the
                    // callbacks below can update views and show dialogs; it also passes through
                    // RxLifecycleUtils.bindToLifecycle.
                    ApiFactory.getApiService(HomeApi.class)
                            .getFullNetWorkConsigneeInfo(item.getWaybillNo())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(RxLifecycleUtils.<HttpResult<String>>bindToLifecycle())
                            .subscribe(new BaseResultCallBack<HttpResult<String>>() {
                                @Override
                                public void onSuccess(HttpResult<String> result) {
                                    ((MineBusinessActivity)Utils.getTopActivity()).hideLoadingProgress();
                                    if (HttpResultHandler.handler(Utils.getTopActivity(), result, false)) {
                                        if (!TextUtils.isEmpty(result.data)) {
                                            String data = result.data;
                                            // The data string is passed through
                                            // DeliveryHelper.decrypt and parsed by Gson into a
                                            // string map; only the consigneePhone entry is used.
                                            final Map<String, String> map = (Map<String, String>) GsonUtils.fromJson(DeliveryHelper.decrypt(data), new TypeToken<Map<String, String>>() {
                                            }.getType());
                                            if (map.containsKey("consigneePhone") && !TextUtils.isEmpty(map.get("consigneePhone"))) {
                                                // The dialog's confirm button dials the number, and
                                                // its cancel button copies it to the clipboard and
                                                // shows a success toast.
                                                new RemindDialog(Utils.getTopActivity()).builder()
                                                        .setTitile("收件人号码")
                                                        .setContent(map.get("consigneePhone"))
                                                        .setCancelBtn("复制")
                                                        .setConfirmBtn("呼叫")
                                                        .setOnFinishListener(new RemindDialog.OnFinishListener() {
                                                            @Override
                                                            public void onClick() {
                                                                OrderHelper.dialPhone(map.get("consigneePhone"));
                                                            }
                                                        }).setOnCancelListener(new RemindDialog.OnCancelListerer() {
                                                    @Override
                                                    public void onClick() {
                                                        ClipboardManager clipboardManager =
                                                                (ClipboardManager) Utils.getApp()
                                                                        .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                                                        clipboardManager.setText(map.get("consigneePhone"));
                                                        MyToastUtils.showSuccessToast("已复制");
                                                    }
                                                }).create();
                                            } else {
                                                // Every path without a usable number ends in this
                                                // same error toast: a missing or empty key, empty
                                                // data, a rejected result or a request failure.
                                                MyToastUtils.showErrorToast("收件人号码获取失败");
                                            }
                                        } else {
                                            MyToastUtils.showErrorToast("收件人号码获取失败");

                                        }

                                    } else {
                                        MyToastUtils.showErrorToast("收件人号码获取失败");
                                    }
                                }

                                @Override
                                public void onFailure(int errorCode, String errorMsg) {
                                    ((MineBusinessActivity)Utils.getTopActivity()).hideLoadingProgress();
                                    MyToastUtils.showErrorToast("收件人号码获取失败");
                                }
                            });
                }

            }
        });
    }

    /**
     * Hands the waybill, name, phone and address text views to CommonUtils.copy; convert calls
     * this on every bind.
     */
    private void longClickCopy(BaseViewHolder helper) {
        CommonUtils.copy((TextView) helper.getView(R.id.tv_waybillNo));
        CommonUtils.copy((TextView) helper.getView(R.id.tv_name));
        CommonUtils.copy((TextView) helper.getView(R.id.tv_phone));
        CommonUtils.copy((TextView) helper.getView(R.id.tv_address));
    }

    //收件地址：
    private String getDetailReceiverAddress(Delivery item){
        // Concatenates province, city, area, town and street address with no separator, each
        // passed through CommonUtils.checkIsEmpty; convert treats an empty result as no order
        // information.
        return CommonUtils.checkIsEmpty(item.getReceiverProv()) +
                CommonUtils.checkIsEmpty(item.getReceiverCity())+
                CommonUtils.checkIsEmpty(item.getReceiverArea())+
                CommonUtils.checkIsEmpty(item.getReceiverTown())+
                CommonUtils.checkIsEmpty(item.getReceiverAddress());
    }



    /**
     * Receives oneList with the single tapped item, the same list instance the adapter clears on
     * the next such action.
     */
    public interface OnSignListener{
        void onSign(List<Delivery> list);
    }
    /**
     * Receives the tapped row's Delivery directly.
     */
    public interface OnClickCallRecordListener{
        void onClickCallRecord(Delivery item);
    }
}

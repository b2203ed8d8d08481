/*
 * Binds each Delivery row of a list: it fills the waybill, scan time, receiver and address fields,
 * keeps the selection checkbox in step with the item, and sends taps to a detail page, a sign
 * callback, a call-record callback or one of two popup menus. Menu actions either navigate through
 * ARouter, with the item placed in the shared oneList, or ask HomeApi for a phone number and
 * branch on the returned phoneType. That branch dials at once or shows a confirm, completion or
 * masked-number dialog. Several of those dialogs loop back into getSafeNo or getOrdinary with the
 * number the user typed. Loading progress and dialogs go through Utils.getTopActivity cast to
 * MineBusinessActivity, so these flows need an activity of that type on top.
 */
package cn.jaldavo.sxz.ui.home.delivery.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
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
import cn.jaldavo.sxz.ui.dialog.CallPhoteDialog;
import cn.jaldavo.sxz.ui.dialog.EditTextPhoneDialog;
import cn.jaldavo.sxz.ui.dialog.MagicMirrorDialog;
import cn.jaldavo.sxz.ui.dialog.PhoneCompletionDialog;
import cn.jaldavo.sxz.ui.home.delivery.DeliveryHelper;
import cn.jaldavo.sxz.ui.home.delivery.OnCheckedListener;
import cn.jaldavo.sxz.ui.home.delivery.bean.MagicPhoteBean;
import cn.jaldavo.sxz.ui.home.entity.DeliveryGroupWrapEntity;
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

import retrofit2.Call;

public class NewDeliveryOutQuickAdapter extends BaseQuickAdapter<Delivery, BaseViewHolder> {
    /**
     * Receives a one-element list, the shared oneList, when a row's sign button is tapped.
     */
    private DeliveryInnerQuickAdapter.OnSignListener onSignListener;
    private DeliveryInnerQuickAdapter.OnClickCallRecordListener onClickCallRecordListener;
    private OnCheckedListener onCheckedListener;
    /**
     * Status given at construction. It also picks deliveryType, and convert hides the bottom
     * action bar when it equals "795".
     */
    private String status;
    /**
     * Request code passed to the issue screen's navigation, so the top activity can tell that
     * result apart in its activity-result handling.
     */
    private static final int REFRESH = 100;

    /**
     * Reusable single-item list, cleared and refilled before each handoff. The sign listener
     * receives this same instance, so a later clear or add changes what that listener holds.
     */
    private List<Delivery> oneList;

    /**
     * Resolves the per-status DeliveryType once, here; convert skips that step whenever
     * deliveryType is null.
     */
    public NewDeliveryOutQuickAdapter(int layoutResId, String status) {
        super(layoutResId);
        deliveryType = DeliveryType.createDeliveryType(status);
        oneList = new ArrayList<>();
        this.status = status;
    }

    public void setOnSignListener(DeliveryInnerQuickAdapter.OnSignListener onSignListener) {
        this.onSignListener = onSignListener;
    }

    public void setOnClickCallRecordListener(DeliveryInnerQuickAdapter.OnClickCallRecordListener onClickCallRecordListener) {
        this.onClickCallRecordListener = onClickCallRecordListener;
    }

    /**
     * The listener's onChecked runs after every accepted checkbox toggle, before the list is
     * redrawn.
     */
    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Delivery newItem) {
        // Rows are recycled, so every field is set on every bind; nothing may be left over from
        // the item the view showed before.
        helper.setGone(R.id.tv_four, false);
        helper.setChecked(R.id.checkbox, newItem.isChecked());
        helper.setText(R.id.tv_waybillNo, CommonUtils.checkIsEmpty(newItem.getWaybillNo()));
        // Cleared first so a recycled row does not keep the previous item's time when scanTime is
        // empty or fails to parse into a Date.
        helper.setText(R.id.tv_time, "");
        if (!TextUtils.isEmpty(newItem.getScanTime())) {
            Date date = CommonUtils.stringToDate(newItem.getScanTime());
            if (date != null) {
                // Only a successfully parsed scan time is shown, reformatted as month-day and
                // hour:minute.
                helper.setText(R.id.tv_time, CommonUtils.dateToString(date, "MM-dd HH:mm"));
            }
        }
        helper.setText(R.id.tv_name, CommonUtils.checkIsEmpty(newItem.getReceiverName()));
        helper.setText(R.id.tv_phone, CommonUtils.checkIsEmpty(newItem.getReceiverMobile()));
        // ll_address is forced visible on each bind. The branch below decides between the joined
        // address with the name/phone row, or the no-order text with that row hidden.
        helper.getView(R.id.ll_address).setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(getDetailReceiverAddress(newItem))) {
            helper.getView(R.id.ll_name_phone).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_address0, "收件地址：");
            helper.setText(R.id.tv_address, getDetailReceiverAddress(newItem));
        } else {
            helper.setText(R.id.tv_address0, "暂无订单信息");
            helper.setText(R.id.tv_address, "");
            helper.getView(R.id.ll_name_phone).setVisibility(View.GONE);
        }
        // Each badge's visibility depends on one string field: tv_dao when payMode is "3", tv_dai
        // when isPayForGoods is "1".
        helper.setVisible(R.id.tv_dao, "3".equals(newItem.getPayMode()));
        helper.setVisible(R.id.tv_dai, "1".equals(newItem.getIsPayForGoods()));
        if (deliveryType != null) {
            // Runs after the common fields, so the status-specific step can override anything set
            // above.
            deliveryType.process(helper, newItem);
        }

        if (TextUtils.equals("795", status)) {
            helper.getView(R.id.ll_bottom).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_bottom).setVisibility(View.VISIBLE);
        }

        // A tap anywhere on the row opens the detail route, with the item as the Parcelable extra
        // "data".
        helper.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/DeliveryDetails").withParcelable("data", newItem).navigation();
            }
        });
        // tv_address takes long clicks through longClickCopy, and a long-clickable view consumes
        // its touches instead of passing a tap to ll_root, so it gets the same detail handler
        // here.
        helper.getView(R.id.tv_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/DeliveryDetails").withParcelable("data", newItem).navigation();
            }
        });

        helper.setOnClickListener(R.id.ll_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMorePopupWindow(v, newItem);
            }
        });

        helper.setOnClickListener(R.id.ll_notice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoticePopupWindow(v, newItem);
            }
        });

        // Unchecking is always allowed. Checking is refused with a warning toast when
        // DeliveryHelper.isAllChecked reports the list full. notifyDataSetChanged rebinds every
        // row, so each checkbox is redrawn from its item's isChecked.
        helper.setOnClickListener(R.id.fl_check, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean check = newItem.isChecked();
                // once the selection limit is reached, no further item can be checked
                if (DeliveryHelper.isAllChecked(getData()) && !check) {
                    MyToastUtils.showWarnToast("最多选择200条");
                } else {
                    newItem.setChecked(!newItem.isChecked());
                    if (onCheckedListener != null) {
                        onCheckedListener.onChecked();
                    }
                    notifyDataSetChanged();
                }
            }
        });

        // Logs an analytics event, then hands the listener a list holding only this row's item.
        // Without a listener only the event is logged.
        helper.setOnClickListener(R.id.ll_sign, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(Utils.getTopActivity(), "c1_ho_007_004");
                oneList.clear();
                oneList.add(newItem);
                if (onSignListener != null) {
                    onSignListener.onSign(oneList);
                }
            }
        });

        // Forwards the whole item to the call-record listener, if one is set.
        helper.setOnClickListener(R.id.tv_call_records, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCallRecordListener != null) {
                    onClickCallRecordListener.onClickCallRecord(newItem);
                }
            }
        });

        // Copy-on-long-press is wired again on each bind, because the view holder may now show a
        // different item.
        longClickCopy(helper);
    }

    /**
     * Applies CommonUtils.copy to the waybill, name, phone and address views. The address view is
     * also registered as a child long-click view on the adapter, so the adapter's own child
     * long-click listener is told about it too.
     */
    private void longClickCopy(BaseViewHolder helper) {
        CommonUtils.copy((TextView) helper.getView(R.id.tv_waybillNo));
        CommonUtils.copy((TextView) helper.getView(R.id.tv_name));
        CommonUtils.copy((TextView) helper.getView(R.id.tv_phone));
        helper.addOnLongClickListener(R.id.tv_address);
        CommonUtils.copy((TextView) helper.getView(R.id.tv_address));
    }

    /**
     * Joins province, city, area, town and street with no separators. For example, parts "P", "C",
     * "A", "T" and "12 Rd" give "PCAT12 Rd".
     */
    private String getDetailReceiverAddress(Delivery item) {
        return CommonUtils.checkIsEmpty(item.getReceiverProv()) +
                CommonUtils.checkIsEmpty(item.getReceiverCity()) +
                CommonUtils.checkIsEmpty(item.getReceiverArea()) +
                CommonUtils.checkIsEmpty(item.getReceiverTown()) +
                CommonUtils.checkIsEmpty(item.getReceiverAddress());
    }

    /**
     * Inflates the "more" menu, opens it over a half-transparent background, and places it at the
     * spot from DeliveryHelper.calculatePopWindowPos shifted 20 px left. For example, a computed
     * position of [300, 800] is shown at (280, 800).
     */
    private void showMorePopupWindow(View v, Delivery item) {
        final View popView = View.inflate(Utils.getTopActivity(), R.layout.popupwindow_delivery_item_more, null);
        final BasePopupWindow pop = new BasePopupWindow.Builder(Utils.getTopActivity()).setContentView(popView).setBackgroundAlpha(0.5f).show();
        final int[] windowPos = DeliveryHelper.calculatePopWindowPos(v, popView);
        int xOff = 20;
        windowPos[0] -= xOff;
        pop.showAtLocation(v, Gravity.TOP, windowPos[0], windowPos[1]);

        // Replaces oneList's contents with this item and opens the issue screen with it as
        // "list_data", started for result with REFRESH.
        pop.setOnclickListener(R.id.tv_problem, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneList.clear();
                oneList.add(item);
                pop.dismiss();
                // 提交问题
                MobclickAgent.onEvent(Utils.getTopActivity(), "c1_ho_007_008");
                ARouter.getInstance().build("/sto/scan/issue")
                        .withParcelableArrayList("list_data", (ArrayList<? extends Parcelable>) oneList)
                        .navigation(Utils.getTopActivity(), REFRESH);
            }
        });

        // Opens the message editor for this waybill, passed as "billNo".
        pop.setOnclickListener(R.id.tv_leave_msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                if (item != null) {
                    ARouter.getInstance().build("/user/sys/EditWords").withString("billNo", item.getWaybillNo()).navigation(Utils.getTopActivity());
                }
            }
        });

        // Fetches the full consignee info for the waybill. The request runs on the io scheduler,
        // its result is handled on the main thread, and it is tied to a lifecycle through
        // RxLifecycleUtils. A handler rejection, empty data, a missing or empty consigneePhone, or
        // a network failure all end in the same error toast.
        pop.setOnclickListener(R.id.tv_receiver_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                if (item != null) {
                    ((MineBusinessActivity) Utils.getTopActivity()).showLoadingProgress("");
                    ApiFactory.getApiService(HomeApi.class).getFullNetWorkConsigneeInfo(item.getWaybillNo())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(RxLifecycleUtils.bindToLifecycle())
                            .subscribe(new BaseResultCallBack<HttpResult<String>>() {
                                @Override
                                public void onSuccess(HttpResult<String> result) {
                                    ((MineBusinessActivity) Utils.getTopActivity()).hideLoadingProgress();
                                    if (HttpResultHandler.handler(Utils.getTopActivity(), result, false)) {
                                        if (!TextUtils.isEmpty(result.data)) {
                                            // The response body is run through
                                            // DeliveryHelper.decrypt before Gson parses it as a
                                            // string-to-string map; only the consigneePhone entry
                                            // is read.
                                            final Map<String, String> map = GsonUtils.fromJson(DeliveryHelper.decrypt(result.data), new TypeToken<Map<String, String>>() {
                                            }.getType());
                                            if (map.containsKey("consigneePhone") && !TextUtils.isEmpty(map.get("consigneePhone"))) {
                                                // Shows the number with two buttons: confirm dials
                                                // it through OrderHelper.dialPhone, and cancel puts
                                                // it on the system clipboard and shows a success
                                                // toast.
                                                new RemindDialog(Utils.getTopActivity()).builder()
                                                        .setTitile("收件人号码")
                                                        .setContent(map.get("consigneePhone"))
                                                        .setCancelBtn("复制").setConfirmBtn("呼叫")
                                                        .setOnFinishListener(new RemindDialog.OnFinishListener() {
                                                            @Override
                                                            public void onClick() {
                                                                // 呼叫
                                                                OrderHelper.dialPhone(map.get("consigneePhone"));
                                                            }
                                                        }).setOnCancelListener(new RemindDialog.OnCancelListerer() {
                                                    @Override
                                                    public void onClick() {
                                                        // 复制
                                                        ClipboardManager clipboardManager = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
                                                        clipboardManager.setText(map.get("consigneePhone"));
                                                        MyToastUtils.showSuccessToast("已复制");
                                                    }
                                                }).create();
                                            } else {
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
                                public void onFailure(int errorCode, String msg) {
                                    ((MineBusinessActivity) Utils.getTopActivity()).hideLoadingProgress();
                                    MyToastUtils.showErrorToast("收件人号码获取失败");
                                }
                            });
                }
            }
        });

    }


    /**
     * Walks a group's deliveries and stops at the first unchecked one. An empty group yields true,
     * because the loop never clears the flag.
     */
    private boolean isAllChecked(DeliveryGroupWrapEntity item) {
        boolean all = true;
        for (Delivery d : item.getDelivery()) {
            if (!d.isChecked()) {
                all = false;
                break;
            }
        }
        return all;
    }

    /**
     * Places the notice menu the same way as the "more" menu. Its actions are a one-to-one SMS, an
     * ordinary call through getOrdinary, and a cloud call through getMagic.
     */
    private void showNoticePopupWindow(View v, final Delivery item) {
        final View popView = View.inflate(Utils.getTopActivity(), R.layout.popupwindow_delivery_item_notice, null);
        final BasePopupWindow pop = new BasePopupWindow.Builder(Utils.getTopActivity()).setContentView(popView).setBackgroundAlpha(0.5f).show();
        final int[] windowPos = DeliveryHelper.calculatePopWindowPos(v, popView);
        int xOff = 20;
        windowPos[0] -= xOff;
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
                MobclickAgent.onEvent(Utils.getTopActivity(), "c1_ho_007_002");
                // The first ordinary lookup always sends safetyMark "0"; getOrdinary's ORIGINAL
                // branch resends with "1" after the user supplies a number.
                getOrdinary(item.getWaybillNo(), item.getReceiverMobile(), item.getOrderId(), "0");
            }
        });

        pop.setOnclickListener(R.id.tv_cloude, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                if (item != null) {
                    // Attaches source and type parameters to the analytics event, then starts the
                    // lookup with every field passed through checkIsEmpty.
                    Map<String, String> map = new HashMap<>();
                    map.put("source", "3");
                    map.put("type", "2");
                    MobclickAgent.onEvent(Utils.getApp(), "c3_call_001 ", map);
                    getMagic(CommonUtils.checkIsEmpty(item.getOrderId()), CommonUtils.checkIsEmpty(item.getReceiverMobile()), CommonUtils.checkIsEmpty(item.getWaybillNo()), "0");
                }
            }
        });

    }


    /**
     * Requests a call number for the waybill and mobile, with type "0", under the top activity's
     * request id. A successful reply with non-empty data is dialled directly. A successful reply
     * with empty data does nothing, and a failed reply or network failure shows the error toast.
     */
    private void getSafeNo(final String mobile, final String waybillNo) {
        ((MineBusinessActivity) Utils.getTopActivity()).showLoadingProgress("");
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("mailNo", waybillNo);
        params.put("type", "0");
        params.put("mobile", mobile);
        HomeRemoteRequest.getSafeNo(((BaseActivity) Utils.getTopActivity()).getRequestId(), params, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                ((MineBusinessActivity) Utils.getTopActivity()).hideLoadingProgress();
                // Checked before HttpResultHandler.handler, so a "4001" reply always reaches this
                // dialog whatever the handler would decide. The dialog is seeded with result.data,
                // and confirming calls getSafeNo again with the typed number and the same waybill.
                // This can repeat for as long as the reply keeps that code.
                if ("4001".equals(result.respCode)) {
                    PhoneCompletionDialog phoneCompletionDialog = new PhoneCompletionDialog(Utils.getTopActivity(), result.data, new EditTextPhoneDialog.OnFinishListener() {
                        @Override
                        public void onConfirm(String inputString) {
                            getSafeNo(inputString, waybillNo);
                        }
                    });
                    phoneCompletionDialog.createDialog();
                } else if (HttpResultHandler.handler(Utils.getTopActivity(), result, false)) {
                    if (!TextUtils.isEmpty(result.data)) {
                        OrderHelper.dialPhone(result.data);
                    }
                } else {
                    MyToastUtils.showErrorToast("安全号码获取失败");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ((MineBusinessActivity) Utils.getTopActivity()).hideLoadingProgress();
                MyToastUtils.showErrorToast("安全号码获取失败");
            }
        });
    }

    /**
     * Asks getMobileByMagicMirror with callType "1" and returnType "RECEIVER". The returned
     * phoneType decides which dialog, if any, is shown. Any phoneType not matched below, or
     * SAFE_NO with a safetyMark other than "0" or "1", shows nothing once loading is hidden.
     */
    private void getMagic(final String orderNo, final String phoneNum, final String mailNo, final String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("waybillNo", CommonUtils.checkIsEmpty(mailNo));
        map.put("callType", "1");
        map.put("mobile", CommonUtils.checkIsEmpty(phoneNum));
        map.put("orderNo", CommonUtils.checkIsEmpty(orderNo));
        map.put("returnType", "RECEIVER");
        ((MineBusinessActivity) Utils.getTopActivity()).showLoadingProgress("");
        Call<HttpResult<MagicPhoteBean>> getTransferList = ApiFactory.getApiService(HomeApi.class).getMobileByMagicMirror(ReqBodyWrapper.getReqBody(map));
        HttpManager.getInstance().execute(getTransferList, "", new BaseResultCallBack<HttpResult<MagicPhoteBean>>() {
            @Override
            public void onSuccess(HttpResult<MagicPhoteBean> result) {
                ((MineBusinessActivity) Utils.getTopActivity()).hideLoadingProgress();
                // A reply without data shows the server's resMessage instead of the fixed error
                // text.
                if (result.data == null) {
                    MyToastUtils.showErrorToast(CommonUtils.checkIsEmpty(result.resMessage));
                } else {
                    final MagicPhoteBean bean = result.data;
                    String phoneType = result.data.getPhoneType();
                    // Real numbers get a confirm dialog whose cancel label reads as a wrong-number
                    // report; cancel opens the masked edit dialog with status "1", which resolves
                    // the typed number through getSafeNo. The number is also dialled right after
                    // the dialog is created, and again if confirm is pressed.
                    if (TextUtils.equals("ORDER_REAL", phoneType) || TextUtils.equals("REAL", phoneType)) {
                        final CallPhoteDialog callPhoteDialog = new CallPhoteDialog(Utils.getTopActivity(), result.data.getTitle(), result.data.getComment(), bean.getPhone(), "号码有误", new CallPhoteDialog.OnResultListener() {
                            @Override
                            public void onCancel() {
                                showEditPhoneDialog(bean, orderNo, mailNo, "1");
                            }

                            @Override
                            public void onConfirm() {
                                if (!TextUtils.isEmpty(bean.getPhone())) {
                                    OrderHelper.dialPhone(bean.getPhone());
                                }
                            }
                        });
                        callPhoteDialog.createDialog();
                        if (!TextUtils.isEmpty(bean.getPhone())) {
                            OrderHelper.dialPhone(bean.getPhone());
                        }
                    } else if (TextUtils.equals("VIRTUAL", phoneType) || (TextUtils.equals("SAFE_NO", phoneType) && TextUtils.equals("0", bean.getSafetyMark()))) {
                        final CallPhoteDialog callPhoteDialog = new CallPhoteDialog(Utils.getTopActivity(), result.data.getTitle(), result.data.getComment(), bean.getPhone(), "取消", new CallPhoteDialog.OnResultListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                if (!TextUtils.isEmpty(bean.getPhone())) {
                                    OrderHelper.dialPhone(bean.getPhone());
                                }
                            }
                        });
                        callPhoteDialog.createDialog();

                    } else if (TextUtils.equals("SAFE_NO", phoneType) && TextUtils.equals("1", bean.getSafetyMark())) {
                        final CallPhoteDialog callPhoteDialog = new CallPhoteDialog(Utils.getTopActivity(), result.data.getTitle(), result.data.getComment(), bean.getPhone(), "号码有误", new CallPhoteDialog.OnResultListener() {
                            @Override
                            public void onCancel() {
                                showEditPhoneDialog(bean, orderNo, mailNo, "1");
                            }

                            @Override
                            public void onConfirm() {
                                if (!TextUtils.isEmpty(bean.getPhone())) {
                                    OrderHelper.dialPhone(bean.getPhone());
                                }
                            }
                        });
                        callPhoteDialog.createDialog();
                    } else if (TextUtils.equals("ORIGINAL", phoneType)) {
                        PhoneCompletionDialog phoneCompletionDialog = new PhoneCompletionDialog(Utils.getTopActivity(), result.data.getPhone(), new EditTextPhoneDialog.OnFinishListener() {
                            @Override
                            public void onConfirm(String inputString) {
                                getSafeNo(inputString, mailNo);
                            }

                        });
                        phoneCompletionDialog.createDialog();
                    } else if (TextUtils.equals("MAGIC_MIRROR", phoneType)) {

                        // MAGIC_MIRROR shows the masked number in three parts. Confirm sends the
                        // typed number to getSafeNo only when the reply also carried a non-empty
                        // phone. Cancel opens the masked edit dialog with status "1".
                        MagicMirrorDialog magicMirrorDialog = new MagicMirrorDialog(Utils.getTopActivity(), CommonUtils.checkIsEmpty(bean.getTitle()),
                                CommonUtils.checkIsEmpty(bean.getComment()),
                                CommonUtils.checkIsEmpty(bean.getMagicPhoneStart()),
                                CommonUtils.checkIsEmpty(bean.getMagicPhoneMiddle()),
                                CommonUtils.checkIsEmpty(bean.getMagicPhoneEnd()), new EditTextPhoneDialog.OnFinishListener() {
                            @Override
                            public void onConfirm(String inputString) {
                                if (!TextUtils.isEmpty(bean.getPhone())) {
                                    getSafeNo(inputString, mailNo);
                                }
                            }

                            @Override
                            public void onCancel() {
                                super.onCancel();
                                showEditPhoneDialog(bean, orderNo, mailNo, "1");
                            }
                        });
                        magicMirrorDialog.createDialog();


                    }

                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ((MineBusinessActivity) Utils.getTopActivity()).hideLoadingProgress();
                MyToastUtils.showErrorToast("安全号码获取失败");

            }
        });
    }

    /**
     * Does nothing for a null bean. Otherwise it shows a completion dialog seeded with the start,
     * middle and end parts of the masked number. With status "0" the typed number is dialled as
     * entered, and any other status resolves it through getSafeNo. getMagic passes "1" and
     * getOrdinary passes "0".
     */
    private void showEditPhoneDialog(final MagicPhoteBean bean, final String orderNo, final String mailNo, final String status) {
        if (bean != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(CommonUtils.checkIsEmpty(bean.getMagicPhoneStart()));
            stringBuilder.append(CommonUtils.checkIsEmpty(bean.getMagicPhoneMiddle()));
            stringBuilder.append(CommonUtils.checkIsEmpty(bean.getMagicPhoneEnd()));
            if (!TextUtils.isEmpty(bean.getMagicPhoneMiddle())) {
                bean.getMagicPhoneMiddle().length();
            }
            PhoneCompletionDialog dialog = new PhoneCompletionDialog(Utils.getTopActivity(),
                    CommonUtils.checkIsEmpty(bean.getMagicPhoneStart()),
                    CommonUtils.checkIsEmpty(bean.getMagicPhoneMiddle()),
                    CommonUtils.checkIsEmpty(bean.getMagicPhoneEnd())
                    , new EditTextPhoneDialog.OnFinishListener() {
                @Override
                public void onConfirm(String inputString) {
                    if (TextUtils.equals("0", status)) {
                        OrderHelper.dialPhone(CommonUtils.checkIsEmpty(inputString));
                    } else {
                        getSafeNo(inputString, mailNo);

                    }
                }
            });
            dialog.createDialog();
        }
    }

    /**
     * Ordinary-call lookup: the same endpoint as getMagic, but with callType "0" and an explicit
     * safetyMark. Real and virtual types are dialled immediately without a dialog. SAFE_NO and any
     * type not matched below show nothing.
     */
    private void getOrdinary(final String mailNo, final String phoneNum, final String orderNo, final String safetyMark) {
        ((MineBusinessActivity) Utils.getTopActivity()).showLoadingProgress("");
        Map<String, Object> parm = new HashMap<>();
        parm.put("waybillNo", CommonUtils.checkIsEmpty(mailNo));
        parm.put("callType", "0");
        parm.put("safetyMark", safetyMark);
        parm.put("mobile", CommonUtils.checkIsEmpty(phoneNum));
        parm.put("orderNo", CommonUtils.checkIsEmpty(orderNo));
        parm.put("returnType", "RECEIVER");
        ((MineBusinessActivity) Utils.getTopActivity()).showLoadingProgress("");
        Call<HttpResult<MagicPhoteBean>> getTransferList = ApiFactory.getApiService(HomeApi.class).getMobileByMagicMirror(ReqBodyWrapper.getReqBody(parm));
        HttpManager.getInstance().execute(getTransferList, "", new BaseResultCallBack<HttpResult<MagicPhoteBean>>() {
            @Override
            public void onSuccess(HttpResult<MagicPhoteBean> result) {
                ((MineBusinessActivity) Utils.getTopActivity()).hideLoadingProgress();

                if (result.data == null) {
                    MyToastUtils.showErrorToast(CommonUtils.checkIsEmpty(result.resMessage));
                } else {
                    final MagicPhoteBean bean = result.data;
                    String phoneType = result.data.getPhoneType();
                    if (TextUtils.equals("ORDER_REAL", phoneType) || TextUtils.equals("REAL", phoneType) || TextUtils.equals("VIRTUAL", phoneType)) {
                        if (!TextUtils.isEmpty(bean.getPhone())) {
                            OrderHelper.dialPhone(bean.getPhone());
                        }
                    } else if (TextUtils.equals("ORIGINAL", phoneType)) {
                        // Confirming dials the typed number when it is not null, then repeats the
                        // lookup with that number and safetyMark "1". The second reply goes
                        // through these same branches.
                        PhoneCompletionDialog phoneCompletionDialog = new PhoneCompletionDialog(Utils.getTopActivity(), CommonUtils.checkIsEmpty(result.data.getPhone()), new EditTextPhoneDialog.OnFinishListener() {
                            @Override
                            public void onConfirm(String inputString) {
                                if (inputString != null) {
                                    CommonUtils.dialPhone(inputString);
                                }
                                getOrdinary(mailNo, inputString, orderNo, "1");
                            }
                        });
                        phoneCompletionDialog.createDialog();

                    } else if (TextUtils.equals("MAGIC_MIRROR", phoneType)) {
                        // Confirm dials the typed number directly when non-empty. Cancel opens the
                        // masked edit dialog with status "0", so the number typed there is also
                        // dialled directly and never goes through getSafeNo.
                        MagicMirrorDialog magicMirrorDialog = new MagicMirrorDialog(Utils.getTopActivity(), CommonUtils.checkIsEmpty(bean.getTitle()),
                                CommonUtils.checkIsEmpty(bean.getComment()),
                                CommonUtils.checkIsEmpty(bean.getMagicPhoneStart()),
                                CommonUtils.checkIsEmpty(bean.getMagicPhoneMiddle()),
                                CommonUtils.checkIsEmpty(bean.getMagicPhoneEnd()), new EditTextPhoneDialog.OnFinishListener() {
                            @Override
                            public void onConfirm(String inputString) {
                                if (!TextUtils.isEmpty(inputString)) {
                                    CommonUtils.dialPhone(inputString);
                                }
                            }

                            @Override
                            public void onCancel() {
                                super.onCancel();
                                showEditPhoneDialog(bean, orderNo, mailNo, "0");
                            }
                        });
                        magicMirrorDialog.createDialog();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ((MineBusinessActivity) Utils.getTopActivity()).hideLoadingProgress();
                MyToastUtils.showErrorToast("获取号码失败");
            }
        });

    }

    /**
     * Two-argument variant: it shows a completion dialog with a fixed prompt asking for the
     * correct mobile number, and passes the entry to getSafeNo. The bean must not be null, since
     * its getters are called without a check.
     */
    private void showEditPhoneDialog(MagicPhoteBean bean, final String waybillNo) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CommonUtils.checkIsEmpty(bean.getMagicPhoneStart()));
        stringBuilder.append(CommonUtils.checkIsEmpty(bean.getMagicPhoneMiddle()));
        stringBuilder.append(CommonUtils.checkIsEmpty(bean.getMagicPhoneEnd()));
        PhoneCompletionDialog dialog = new PhoneCompletionDialog(Utils.getTopActivity(), "输入正确手机号", new EditTextPhoneDialog.OnFinishListener() {
            @Override
            public void onConfirm(String inputString) {
                getSafeNo(inputString, waybillNo);
            }
        });
        dialog.createDialog();
    }

    /**
     * Logs an event, puts only this item in oneList, and opens the SMS screen with it as
     * "list_data". The item is removed from oneList only in onArrival; if the route is lost or
     * interrupted, it stays there until the next clear.
     */
    private void oneToOneSendMsg(final Delivery item) {
        MobclickAgent.onEvent(Utils.getTopActivity(), "c1_ho_007_003");
        oneList.clear();
        oneList.add(item);
        ARouter.getInstance().build("/business/sms/SmsSend")
                .withParcelableArrayList("list_data", (ArrayList<? extends Parcelable>) oneList)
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
     * Looks up the receiver phone for a waybill and passes result.data straight to
     * CommonUtils.dialPhone without checking it. On failure it still calls dialPhone, with null.
     */
    protected void queryPhoneFromOrder(String waybillNo) {
        ((MineBusinessActivity) Utils.getTopActivity()).showLoadingProgress("");
        BusinessRemoteRequest.getPhoneByMailNo(((BaseActivity) Utils.getTopActivity()).getRequestId(), waybillNo, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                ((MineBusinessActivity) Utils.getTopActivity()).hideLoadingProgress();
                // 直接拨打返回手机号码
                CommonUtils.dialPhone(result.data);
            }

            @Override
            public void onFailure(int i, String s) {
                ((MineBusinessActivity) Utils.getTopActivity()).hideLoadingProgress();
                CommonUtils.dialPhone(null);
            }
        });
    }

    /**
     * Package-visible strategy for the adapter's status. It is set only in the constructor, and
     * convert skips it when it is null.
     */
    DeliveryType deliveryType;
}

/*
 * Binds each Delivery record to one row of a delivery search list: waybill number, scan time as
 * HH:mm, receiver name, phone and assembled address, two payment badges, and a status block chosen
 * by the record's scan type. Each bind also sets up long-press copying on four text views, a row
 * click that opens the detail route, and two popups ("more" and "notice") anchored just left of
 * the tapped view. Popup actions reach the SMS, cloud-call and issue-report screens through
 * ARouter by passing the record in the shared oneList field, which each of them clears and refills
 * before navigating. Calling dials directly when the stored number passes the mobile check, and
 * otherwise fetches a number by waybill first.
 */
package cn.jaldavo.sxz.ui.home.adpter;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.appbase.BaseActivity;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.ui.home.delivery.DeliveryHelper;
import cn.jaldavo.sxz.ui.home.view.basepopupwindow.BasePopupWindow;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Deprecated
public class DeliverySearchQuickAdapter extends BaseQuickAdapter<Delivery, BaseViewHolder> {

    /**
     * Request code for the issue-report navigation, which starts the screen for a result, so the
     * calling activity can match the returned result to this action.
     */
    private static final int REFRESH = 100;
    /**
     * Single-item list shared by the cloud-call, SMS and issue-report actions. Each action clears
     * it and adds one record before navigating, so it never carries more than the last tapped
     * record. Only the SMS path empties it again, when its navigation arrives. It is declared as
     * an ArrayList so the casts to ArrayList in those calls succeed.
     */
    private List<Delivery> oneList = new ArrayList<>();

    public DeliverySearchQuickAdapter(int layoutResId, @Nullable List<Delivery> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Delivery item) {
        // This adapter never shows a row checkbox. fl_check is also made invisible further down.
        helper.getView(R.id.checkbox).setVisibility(View.GONE);
        //运单号
        helper.setText(R.id.tv_waybillNo, CommonUtils.checkIsEmpty(item.getWaybillNo()));

        //扫描时间
        helper.setText(R.id.tv_time, "");
        if (!TextUtils.isEmpty(item.getScanTime())) {
            // Only a date that parses is written. An empty or unparsable scan time leaves tv_time
            // empty.
            Date date = CommonUtils.stringToDate(item.getScanTime());
            if (date != null) {
                helper.setText(R.id.tv_time, CommonUtils.dateToString(date, "HH:mm"));
            }
        }

        //姓名、电话
        helper.setText(R.id.tv_name, CommonUtils.checkIsEmpty(item.getReceiverName()));
        helper.setText(R.id.tv_phone, CommonUtils.checkIsEmpty(item.getReceiverMobile()));

        //地址详情，如无则隐藏姓名电话
        if (!TextUtils.isEmpty(getDetailReceiverAddress(item))) {
            // Taken when the concatenated province-to-street address is non-empty. The helper runs
            // twice, once for this test and once for the text. When it is empty, the label shows a
            // no-order-info message and the name/phone row is hidden.
            helper.getView(R.id.ll_name_phone).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_address0, "收件地址：");
            helper.setText(R.id.tv_address, getDetailReceiverAddress(item));
        } else {
            helper.setText(R.id.tv_address0, "暂无订单信息");
            helper.setText(R.id.tv_address, "");
            helper.getView(R.id.ll_name_phone).setVisibility(View.GONE);
        }
        //到、代
        helper.setVisible(R.id.tv_dao, "3".equals(item.getPayMode()));
        // Each badge is shown only on an exact string match: payMode "3" for tv_dao and
        // isPayForGoods "1" for tv_dai. Null or any other value hides the badge.
        helper.setVisible(R.id.tv_dai, "1".equals(item.getIsPayForGoods()));

        // Scan types are compared as strings with TextUtils.equals. A null or unlisted scan type
        // matches none of the four branches, and none of their views are touched.
        if (TextUtils.equals("710", item.getScanType())) {//待派件
            setStatusExRecived(helper);
            setStatusExIssue(helper);
            // In this branch ll_bottom is shown through setStatusExRecived and the fourth line is
            // hidden. The contact block depends on sendGuideType.
            helper.getView(R.id.tv_four).setVisibility(View.GONE);

            //联系人状态
            if (TextUtils.isEmpty(item.getSendGuideType())) {
                //不需要联系人
                helper.getView(R.id.ll_contact).setVisibility(View.GONE);
            } else {//需要联系人
                // For guide type "contact", successFlag selects one of three states: empty gives a
                // yellow label with the content and call records hidden, "true" gives a green
                // label with the slot position and call records, and "false" gives a yellow label
                // reading "未接通". Any other non-empty flag makes the content view visible and
                // leaves its text, colour and the call-records view unchanged.
                helper.getView(R.id.ll_contact).setVisibility(View.VISIBLE);
                if (TextUtils.equals(item.getSendGuideType(), "contact")) {//电联
                    if (TextUtils.isEmpty(item.getSuccessFlag())) {//1.初始状态
                        helper.getView(R.id.tv_contact_content).setVisibility(View.GONE);
                        helper.getView(R.id.tv_call_records).setVisibility(View.GONE);
                        helper.setBackgroundRes(R.id.tv_contact, R.color.color_FFBE00);
                    } else {
                        helper.getView(R.id.tv_contact_content).setVisibility(View.VISIBLE);
                        if (TextUtils.equals(item.getSuccessFlag(), "true")) {//2.接通
                            helper.getView(R.id.tv_call_records).setVisibility(View.VISIBLE);
                            helper.setBackgroundRes(R.id.tv_contact, R.color.color_4DD865);
                            helper.setText(R.id.tv_contact_content, CommonUtils.checkIsEmpty(item.getSlotPosition()));
                        } else if (TextUtils.equals(item.getSuccessFlag(), "false")) {//3.未接通
                            helper.setBackgroundRes(R.id.tv_contact, R.color.color_FFBE00);
                            helper.getView(R.id.tv_call_records).setVisibility(View.GONE);
                            helper.setText(R.id.tv_contact_content, "未接通");
                        }
                    }
                } else {
                    //非电联
                    helper.getView(R.id.tv_call_records).setVisibility(View.GONE);
                    helper.getView(R.id.tv_contact_content).setVisibility(View.GONE);
                    helper.setBackgroundRes(R.id.tv_contact, R.color.color_FFBE00);
                }
                // The label text is mapped from the guide type, for example "yizhan" becomes "驿站".
                // An unrecognised type gives an empty label.
                helper.setText(R.id.tv_contact, getSendGuideName(CommonUtils.checkIsEmpty(item.getSendGuideType())));
            }
        } else if (TextUtils.equals("795", item.getScanType())) {//已签收
            setStatusExWaitSend(helper);//联系人
            setStatusExIssue(helper);//问题件

            // In this branch the contact block and the bottom action bar are both hidden, and the
            // fourth line shows the signature only when one is present.
            helper.getView(R.id.ll_bottom).setVisibility(View.GONE);
            //第四行
            if (!TextUtils.isEmpty(item.getRecieverSignoff())) {
                helper.getView(R.id.tv_four).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_four, "签收签名：" + CommonUtils.checkIsEmpty(item.getRecieverSignoff()));
            } else {
                helper.getView(R.id.tv_four).setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("410", item.getScanType())) {//问题件
            setStatusExWaitSend(helper);//联系人
            // Here ll_bottom is shown and the contact block hidden. The fourth line carries the
            // problem reason taken from typeName.
            setStatusExRecived(helper);

            if (!TextUtils.isEmpty(item.getTypeName())) {
                helper.getView(R.id.tv_four).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_four, "问题原因：" + CommonUtils.checkIsEmpty(item.getTypeName()));
            } else {
                helper.getView(R.id.tv_four).setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("790", item.getScanType())) {//驿站接收
            // Hides the contact block and shows the bottom bar, as in the previous branch. The
            // fourth line names the collecting store when storeName is present.
            setStatusExWaitSend(helper);//不显示联系人
            setStatusExRecived(helper);
            setStatusExIssue(helper);

            if (!TextUtils.isEmpty(item.getStoreName())) {
                helper.getView(R.id.tv_four).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_four, "代收门店：" + CommonUtils.checkIsEmpty(item.getStoreName()));
            } else {
                helper.getView(R.id.tv_four).setVisibility(View.GONE);
            }
        }

        //约定送达时间
        if (TextUtils.isEmpty(item.getLatestDeliveryTime())) {
            // Only visibility is toggled here: a non-empty latest delivery time shows
            // tv_promise_to, but its text is not set in this method.
            helper.getView(R.id.tv_promise_to).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_promise_to).setVisibility(View.VISIBLE);
        }

        // Runs on every bind, so recycled views get their copy handlers registered again each
        // time.
        longClickCopy(helper);

        //一单一件
        helper.addOnClickListener(R.id.ll_sign);
        // These two clicks go to the adapter's child-click listener, so whatever registers that
        // listener handles signing and call records. No handler for them is defined in this class.
        helper.addOnClickListener(R.id.tv_call_records);
        //勾选框隐藏
        helper.getView(R.id.fl_check).setVisibility(View.INVISIBLE);

        //item点击
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row opens the detail route with the bound record as the Parcelable
                // extra "data".
                ARouter.getInstance().build("/home/DeliveryDetails").withParcelable("data", item).navigation();
            }
        });
        //更多对话框
        helper.setOnClickListener(R.id.ll_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMorePopupWindow(v, item);
            }
        });
        //通知对话框
        helper.setOnClickListener(R.id.ll_notice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoticePopupWindow(v, item);
            }
        });
    }


    /**
     * 通知提醒
     */
    private void showNoticePopupWindow(View v, Delivery item) {
        // The popup is inflated and built against the current top activity with a 0.5 background
        // alpha. It is then placed at the position computed from the anchor, moved 20 px to the
        // left. For example, a computed x of 300 becomes 280, with y unchanged.
        View popView = View.inflate(Utils.getTopActivity(), R.layout.popupwindow_delivery_item_notice, null);
        final BasePopupWindow pop = new BasePopupWindow.Builder(Utils.getTopActivity()).setContentView(popView).setBackgroundAlpha(0.5f).show();
        int windowPos[] = DeliveryHelper.calculatePopWindowPos(v, popView);
        int xOff = 20;// 可以自己调整偏移
        windowPos[0] -= xOff;
        pop.showAtLocation(v, Gravity.TOP, windowPos[0], windowPos[1]);
        //发送短信
        pop.setOnclickListener(R.id.ll_send_msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                oneToOneSendMsg(item);
            }
        });

        //拨打电话
        pop.setOnclickListener(R.id.ll_call, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();

                // The analytics event is logged before the number check, so a tap counts even when
                // no call follows. An empty receiver mobile ends the action after the popup
                // closes.
                MobclickAgent.onEvent(Utils.getTopActivity(), "c1_ho_007_002");
                if (!TextUtils.isEmpty(item.getReceiverMobile())) {
                    //详情接口返回号码为脱敏号码，则重新接口获取
                    if (!RegexUtils.isMobileNo(item.getReceiverMobile())) {
                        // A stored number that fails the mobile pattern, such as a masked one, is
                        // fetched again by waybill number in queryPhoneFromOrder. A number that
                        // passes is dialled directly.
                        queryPhoneFromOrder(item.getWaybillNo());
                    } else {
                        CommonUtils.dialPhone(CommonUtils.checkIsEmpty(item.getReceiverMobile()));
                    }
                }

            }
        });

        //云呼
        pop.setOnclickListener(R.id.tv_cloude, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                // Cloud call passes the record as a one-element list under "list_data", the same
                // key used by the SMS and issue-report routes.
                if (item != null) {
                    oneList.clear();
                    oneList.add(item);
                    ARouter.getInstance().build("/business/voice/CloudCall").withParcelableArrayList("list_data", (ArrayList<? extends Parcelable>) oneList).navigation();
                }
            }
        });
    }


    /**
     * 打电话
     *
     * @param waybillno 运单号(调用接口获取用户电话)
     */
    protected void queryPhoneFromOrder(String waybillno) {
        ((MineBusinessActivity) Utils.getTopActivity()).showLoadingProgress("");
        // The loading indicator and request id both come from the current top activity, and the
        // code casts it to MineBusinessActivity and BaseActivity to get them. The progress is
        // hidden in both callbacks. A successful response dials only when HttpResultHandler
        // accepts it and the returned data passes the mobile check; otherwise nothing more
        // happens.
        BusinessRemoteRequest.getPhoneByMailNo(((BaseActivity) Utils.getTopActivity()).getRequestId(),
                waybillno, new BaseResultCallBack<HttpResult<String>>() {

                    @Override
                    public void onSuccess(HttpResult<String> result) {
                        ((MineBusinessActivity) Utils.getTopActivity()).hideLoadingProgress();
                        if (HttpResultHandler.handler(Utils.getTopActivity(), result, false)) {
                            if (RegexUtils.isMobileNo(result.data)) {
                                CommonUtils.dialPhone(result.data);
                            }
                        }

                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ((MineBusinessActivity) Utils.getTopActivity()).hideLoadingProgress();
                    }
                });
    }

    /**
     * 一单一件发送短信
     */
    private void oneToOneSendMsg(Delivery delivery) {
        // Logs the SMS analytics event, then fills oneList with this record and navigates with a
        // callback. Only onArrival acts, removing the record so the list is empty once the SMS
        // screen is reached.
        MobclickAgent.onEvent(Utils.getTopActivity(), "c1_ho_007_003");
        oneList.clear();
        oneList.add(delivery);
        //一单一件发送短信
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
                    public void onArrival(Postcard postcard) {//跳转之后从oneList移除
                        oneList.remove(delivery);
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                    }
                });
    }

    /**
     * 更多对话框
     */
    private void showMorePopupWindow(View v, Delivery item) {
        // Positions this popup the same way as the notice popup: the computed anchor position,
        // shifted 20 px left.
        View popView = View.inflate(Utils.getTopActivity(), R.layout.popupwindow_delivery_item_more, null);
        final BasePopupWindow pop = new BasePopupWindow.Builder(Utils.getTopActivity()).setContentView(popView).setBackgroundAlpha(0.5f).show();
        int windowPos[] = DeliveryHelper.calculatePopWindowPos(v, popView);
        int xOff = 20;// 可以自己调整偏移
        windowPos[0] -= xOff;
        pop.showAtLocation(v, Gravity.TOP, windowPos[0], windowPos[1]);
        //问题件上报
        pop.setOnclickListener(R.id.tv_problem, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneList.clear();
                oneList.add(item);
                pop.dismiss();
                MobclickAgent.onEvent(Utils.getTopActivity(), "c1_ho_007_008");
                // Issue reporting starts for a result using REFRESH as the request code, passing
                // the single-record list.
                ARouter.getInstance().build("/sto/scan/issue").withParcelableArrayList("list_data", (ArrayList<? extends Parcelable>) oneList).navigation(Utils.getTopActivity(), REFRESH);
            }
        });

        //留言
        pop.setOnclickListener(R.id.tv_leave_msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                if (item != null) {
                    // Leaving a message passes only the waybill number, as "billNo", rather than
                    // the whole record.
                    ARouter.getInstance().build("/user/sys/EditWords").withString("billNo", item.getWaybillNo()).navigation(Utils.getTopActivity());
                }
            }
        });
    }

    /**
     * 长按复制运单号、姓名、电话、地址
     */
    private void longClickCopy(BaseViewHolder helper) {
        //单号长按复制
        CommonUtils.copy((TextView) helper.getView(R.id.tv_waybillNo));
        //姓名长按复制
        CommonUtils.copy((TextView) helper.getView(R.id.tv_name));
        //电话长按复制
        CommonUtils.copy((TextView) helper.getView(R.id.tv_phone));
        //地址长按复制
        CommonUtils.copy((TextView) helper.getView(R.id.tv_address));
    }

    /**
     * 已接收
     */
    private void setStatusExRecived(BaseViewHolder helper) {
        // Shows the bottom action bar. Visibility here goes through the view holder's setVisible,
        // unlike the direct setVisibility calls elsewhere.
        helper.setVisible(R.id.ll_bottom, true);
    }

    /**
     * 待发件
     */
    private void setStatusExWaitSend(BaseViewHolder helper) {
        // Hides the contact block. Three of the four scan-type branches call this.
        helper.getView(R.id.ll_contact).setVisibility(View.GONE);
    }

    /**
     * 问题件
     */
    private void setStatusExIssue(BaseViewHolder helper) {
    }

    /**
     * 详细地址
     */
    private String getDetailReceiverAddress(Delivery item) {
        // Joins province, city, area, town and street address in that order with no separators.
        // The result is empty only when every part maps to an empty string.
        return CommonUtils.checkIsEmpty(item.getReceiverProv()) +
                CommonUtils.checkIsEmpty(item.getReceiverCity()) +
                CommonUtils.checkIsEmpty(item.getReceiverArea()) +
                CommonUtils.checkIsEmpty(item.getReceiverTown()) +
                CommonUtils.checkIsEmpty(item.getReceiverAddress());
    }


    /**
     * 上门取件保存方式：contact 电联  yizhan 驿站  ziti 自提柜  home 送货上门
     * social 社会代收
     */
    private String getSendGuideName(String sendGuideType) {
        // Matches exact, case-sensitive strings. Any value outside the five listed, including an
        // empty string, returns an empty name.
        String temp = "";
        if (TextUtils.equals(sendGuideType, "contact")) {
            temp = "电联";
        } else if (TextUtils.equals(sendGuideType, "yizhan")) {
            temp = "驿站";
        } else if (TextUtils.equals(sendGuideType, "ziti")) {
            temp = "自提柜";
        } else if (TextUtils.equals(sendGuideType, "home")) {
            temp = "送货上门";
        } else if (TextUtils.equals(sendGuideType, "social")) {
            temp = "社会代收";
        }
        return temp;
    }

}

/*
 * Shows order records as cards in a RecyclerView and, when checkboxes are shown, runs a
 * batch-selection mode for either printing or real-name verification, chosen by the type field
 * (REALNAME or PRINT). onBindViewHolder fills each card and wires its tap, long-press, call and
 * confirm handlers. In selection mode a tap toggles the item's checked flag, updates the shared
 * count and reports through OnCheckedListener. In print mode lastOrderRes is the reference order
 * that isSameType compares candidates with, so count, lastOrderRes and the checked flags have to
 * change together, as cancleAll does. A long press opens a bottom menu whose choices open other
 * screens or cancel the order through a remote request.
 */
package cn.jaldavo.sxz.ui.home.adpter;

import static cn.jaldavo.android.utils.CommonUtils.checkIsEmpty;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.RoundText;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.home.allprint.PrintUtils;
import cn.jaldavo.sxz.ui.home.allprint.WaybillType;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderSucessBean;
import cn.jaldavo.sxz.ui.home.orders.OrderHelper;
import cn.jaldavo.sxz.ui.home.view.BottomDialog;
import cn.jaldavo.sxz.ui.home.view.taketimeview.TakeTimeView;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps rows in the single data list, which setNewData refills in place and addData appends to.
 * getData hands out that same live list, so a caller that edits it directly must refresh the
 * adapter itself.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    // 实名 / 打印
    public static final int REALNAME = 0, PRINT = 1;
    //单次最多可以打印的订单数量
    public static final int MAX_PRINT_COUNT = 20;
    /**
     * Number of orders checked in the current selection mode. It is public and is changed by the
     * tap handler, handlerCheck, checkAllUnRealName and cancleAll; the tap paths stop it at
     * MAX_PRINT_COUNT.
     */
    public int count = 0;
    private Context context;
    private boolean showCheckBox = false;
    /**
     * Stays -1 until setType is called. With -1 neither the PRINT nor the REALNAME branch runs, so
     * a tap in checkbox mode changes nothing but still refreshes the list and notifies the
     * listener.
     */
    private int type = -1;
    private List<OrderRes> data = new ArrayList<>();
    private OnCheckedListener onCheckedListener;
    /**
     * The most recently selected print-mode order, used by isSameType as the reference type. Null
     * means any order is accepted; it is cleared when a deselect brings count to 0 and in
     * cancleAll.
     */
    public OrderRes lastOrderRes;
    /**
     * Long-press menu labels: transfer back, reorder and cancel order. showDialog picks subsets by
     * index and onItemClick matches the tapped text against the same entries, so index and text
     * must stay in step.
     */
    private String[] tilte = {"转单打回", "再来一单", "取消订单"};
    /**
     * Extra key that the reorder route receives with the value true.
     */
    public static final String NOTJUMP = "notJump";

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public OrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the flag and does not refresh, so rows already bound keep their checkbox
     * visibility until they are rebound.
     */
    public void setShowCheckBox(boolean show) {
        showCheckBox = show;
    }

    public List<OrderRes> getData() {
        return data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_orders, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderRes item = data.get(position);
        // The reminder tag appears only for incomplete orders that carry a non-empty tag; every
        // other row hides it, because recycled rows would otherwise keep an old tag visible.
        if (!TextUtils.isEmpty(item.getRemindTag()) && TextUtils.equals("未完成", item.getStatus())) {
            holder.codAlert.setVisibility(View.VISIBLE);
            holder.codAlert.setText(item.getRemindTag());
        } else {
            holder.codAlert.setVisibility(View.GONE);
        }

        // 子单数量
        if (item.getChildOrderCount() > 1) {
            holder.tvCount.setVisibility(View.VISIBLE);
            holder.tvCount.setText(item.getChildOrderCount() + "单");
        } else {
            holder.tvCount.setVisibility(View.GONE);
        }

        // 平台调度标签
        holder.orderSource.setVisibility(TextUtils.equals("平台调度", item.getScheduleStatus()) ? View.VISIBLE : View.GONE);
        holder.orderSource.setText(checkIsEmpty(item.getScheduleStatus()));

        holder.checkbox.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        // The checkbox mirrors the item's own checked flag, so the selection survives scrolling
        // and rebinding. The checkbox gets no listener here; selection changes go through the
        // itemView tap.
        holder.checkbox.setChecked(item.isChecked());
        // status 为2或没有描述时不显示，其他都显示
        if (TextUtils.equals("2", item.getDispAreaWorkStatusCode()) || TextUtils.isEmpty(item.getDispAreaWorkStatusDescription())) {
            holder.tv_delivery_alert.setVisibility(View.GONE);
        } else {
            holder.tv_delivery_alert.setVisibility(View.VISIBLE);
        }
        holder.tv_delivery_alert.setText(checkIsEmpty(item.getDispAreaWorkStatusDescription()));

        // 悬赏
        if (Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(item.getRewardPrice())) > 0) {
            holder.tvReward.setVisibility(View.VISIBLE);
        } else {
            holder.tvReward.setVisibility(View.GONE);
        }

        holder.tvOrderId.setText(checkIsEmpty(item.getOrderId()));

        // A non-empty order date is reparsed and shown as month-day hour:minute; an empty one
        // clears the text so a recycled row shows no stale time.
        if (!TextUtils.isEmpty(item.getOrderDate())) {
            holder.tvTime.setText(CommonUtils.dateToString(CommonUtils.stringToDate(item.getOrderDate()), "MM-dd HH:mm"));
        } else {
            holder.tvTime.setText("");
        }
        if (TextUtils.equals("未完成", item.getStatus()) && !TextUtils.isEmpty(item.getTimeAlertMsg())) {
            holder.tvFetchTime.setTimeType(item.getOrderSource(), item.getTimeAlertMsg(), item.getTimeAlertColor());
        }

        // Incomplete orders show the pickup-time view and hide the order time. The bottom bar
        // shows when a bill code exists, unless the source matches the one that hides it. An order
        // whose print tag is false forces the bar visible anyway. Orders in any other status hide
        // both the pickup time and the bar.
        if (TextUtils.equals("未完成", item.getStatus())) {
            holder.tvFetchTime.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getBillCode())) {
                if (!TextUtils.equals(item.getOrderSource(), "EBAY")) {
                    holder.llBottom.setVisibility(View.VISIBLE);
                } else {
                    holder.llBottom.setVisibility(View.GONE);
                }
                holder.tvBillCode.setText(checkIsEmpty(item.getBillCode()));
            } else {
                holder.llBottom.setVisibility(View.GONE);
            }
            if (!item.isPrintTag()) { // 根据打印标志判断是否有底部按钮
                holder.llBottom.setVisibility(View.VISIBLE);
            }
            holder.tvTime.setVisibility(View.GONE);
        } else {
            holder.tvFetchTime.setVisibility(View.GONE);
            holder.llBottom.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.VISIBLE);
        }

        // The source icon comes from exact matches against three source values; any other or empty
        // source gets the generic label.
        if ("申行者".equals(checkIsEmpty(item.getOrderSource()))) {
            holder.ivSource.setImageResource(R.mipmap.label_zi3x);
        } else if ("蘑菇街".equals(checkIsEmpty(item.getOrderSource()))) {
            holder.ivSource.setImageResource(R.mipmap.label_mogu3x);
        } else if ("唯品会".equals(checkIsEmpty(item.getOrderSource()))) {
            holder.ivSource.setImageResource(R.mipmap.label_weipinhui);
        } else {
            holder.ivSource.setImageResource(R.mipmap.label_zong3x);
        }
        holder.ivShengxian.setVisibility("生鲜".equals(checkIsEmpty(item.getProductType())) ? View.VISIBLE : View.GONE);
        // isAuth "1" shows the real-name mark; the same value blocks selection in REALNAME mode.
        holder.tvShi.setVisibility("1".equals(item.getIsAuth()) ? View.VISIBLE : View.GONE);
        holder.tvNamePhone.setText(checkIsEmpty(item.getSenderName()) + " " + checkIsEmpty(item.getSenderMobile()));
        holder.tvAddress.setText(getDetailSenderddress(item));

        // Each pay-type mark compares against a single value, so at most one of the three shows
        // for an order.
        holder.tvDai.setVisibility("代收".equals(checkIsEmpty(item.getPayType())) ? View.VISIBLE : View.GONE);
        holder.tvDao.setVisibility("到付".equals(checkIsEmpty(item.getPayType())) ? View.VISIBLE : View.GONE);
        holder.tvMonth.setVisibility("月结".equals(checkIsEmpty(item.getPayType())) ? View.VISIBLE : View.GONE);
        holder.ivGuo.setVisibility("国际件".equals(checkIsEmpty(item.getProductType())) ? View.VISIBLE : View.GONE);
        holder.ivEbay.setVisibility("EBAY".equals(checkIsEmpty(item.getOrderSource())) ? View.VISIBLE : View.GONE);

        // The call button passes the order id, the sender's mobile and an extra map with source
        // "1" to the shared call dialog.
        holder.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("source", "1");
                OrderHelper.showCallDialog(item.getOrderId(), "", "1", item.getSenderMobile(), map);
            }
        });


        //=========itemview的点击事件=================
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelled orders ignore taps completely, in both navigation and selection mode.
                if (TextUtils.equals("已取消", item.getStatus())) {
                    return;
                }
                // Outside selection mode a tap logs an analytics event and opens the detail
                // screen. One source has its own route that gets only orderId; every other source
                // also passes orderType.
                if (!showCheckBox) {
                    MobclickAgent.onEvent(Utils.getTopActivity(), "c1_ho_006_005");
                    if (TextUtils.equals(item.getOrderSource(), "EBAY")) {
                        ARouter.getInstance().build("/home/EBayDetails").withString("orderId", item.getOrderId()).navigation();
                    } else {
                        ARouter.getInstance().build("/order/info").withString("orderId", item.getOrderId()).withString("orderType", item.getOrderType()).navigation();
                    }
                } else {
                    // In print mode a deselect decrements count, and lastOrderRes is cleared once
                    // count reaches 0, so the next pick starts a fresh type group.
                    if (type == PRINT) {
                        if (item.isChecked()) {
                            item.setChecked(!item.isChecked());
                            count--;
                            if (count == 0) {
                                lastOrderRes = null;
                            }
                        } else {
                            //现在只支持单次多选20单
                            if (count >= MAX_PRINT_COUNT) {
                                MyToastUtils.showWarnToast("单次最多打20单");
                                return;
                            }
                            if (!item.isPrintTag()) {
                                MyToastUtils.showWarnToast("当前订单无需打单，不支持批量面单打印");
                                return;
                            }
                            if (isSameType(item)) {
                                // 快递鸟逆向退货 重量为0时不可选中
                                if(kdnAndNoWeight(item)){
                                    MyToastUtils.showWarnToast("当前订单重量为0或空");
                                    return;
                                }
                                // The accepted order becomes the new reference that later
                                // candidates are compared with.
                                lastOrderRes = item;
                                count++;
                                item.setChecked(!item.isChecked());
                            } else {
                                // A type mismatch only warns; the code then falls through to the
                                // refresh and the listener calls with count unchanged.
                                MyToastUtils.showWarnToast("请选择相同类型的订单");
                            }
                        }
                    } else if (type == REALNAME) {
                        // In real-name mode, orders that are already verified are rejected before
                        // any toggle. A deselect decrements count, and a select is refused once
                        // count reaches MAX_PRINT_COUNT.
                        if (TextUtils.equals("1", item.getIsAuth())) {
                            MyToastUtils.showWarnToast("该订单已实名");
                            return;
                        }
                        if (item.isChecked()) {
                            item.setChecked(!item.isChecked());
                            count--;
                        } else {
                            if (count < MAX_PRINT_COUNT) {
                                count++;
                                item.setChecked(!item.isChecked());
                            } else {
                                MyToastUtils.showWarnToast("单次最多打20单");
                                return;
                            }
                        }
                    }

                    // After a toggle, every row is rebound. The listener receives the new count
                    // and the all-selected flag from the checker that matches the mode.
                    notifyDataSetChanged();
                    if (onCheckedListener != null) {
                        onCheckedListener.onCheck(count);
                        onCheckedListener.isSelectAll(type == PRINT ? checkCount() : checkRealNameCount());
                    }
                }
            }
        });
        // =====item的长点击事件，弹出二级brottomsheet========
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Every branch returns false, so the long press is not reported as consumed.
                // Orders from this source never open the menu.
                if (TextUtils.equals(item.getOrderSource(), "EBAY")) {
                    return false;
                }
                // The menu opens for incomplete orders, or for any order whose schedule status
                // OrderHelper.isCod rejects; showDialog still decides which options appear, if
                // any.
                if ("未完成".equals(checkIsEmpty(item.getStatus())) || !OrderHelper.isCod(item.getScheduleStatus())) {
                    showDialog(item);
                }
                return false;
            }
        });
        holder.tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Casts both the top activity and context to MineBusinessActivity, so this button
                // only works while hosted there. It shows a loading indicator and builds a
                // WaybillType for one order that carries the host's request id and whether a bill
                // code exists.
                MobclickAgent.onEvent(context, "c2_ho_ljrw_qrlj ");
                //打印
                ((MineBusinessActivity) Utils.getTopActivity()).showLoadingProgress("");
                WaybillType waybillType = new WaybillType.Builder()
                        .bindRequestId(((MineBusinessActivity) context).getRequestId())
                        .addOrderNum(1)
                        .hasBillCode(!TextUtils.isEmpty(item.getBillCode()))
                        .build();
                // The print request runs on the io scheduler, delivers its result on the main
                // thread and is tied to the lifecycle through RxLifecycleUtils.
                PrintUtils.billPrintn(item.getOrderId(), waybillType, 0)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindToLifecycle())
                        .subscribe(new BaseResultCallBack<HttpResult<OrderSucessBean>>() {

                            @Override
                            public void onSuccess(HttpResult<OrderSucessBean> result) {
                                ((MineBusinessActivity) Utils.getTopActivity()).hideLoadingProgress();
                                // The loading indicator is hidden first. Only a result accepted by
                                // HttpResultHandler with non-null data posts the refresh event for
                                // the receive-orders list and shows the success toast.
                                if (HttpResultHandler.handler(Utils.getTopActivity(), result)) {
                                    if (result.data == null) return;
                                    // 刷新列表
                                    EventBusUtil.sendEvent(new Event<>(TypeConstant.REFRESH_RECEIVE_ORDERS_FRAGMENT));
                                    MyToastUtils.showSuccessToast("揽件成功");
                                }
                            }

                            @Override
                            public void onFailure(int errorCode, String msg) {
                                ((MineBusinessActivity) Utils.getTopActivity()).hideLoadingProgress();
                                // A failure hides the loading indicator and shows the server
                                // message as an error toast.
                                MyToastUtils.showErrorToast(msg);
                            }
                        });
            }
        });
    }

    /**
     * 快递鸟逆向退货且无重量
     * */
    private boolean kdnAndNoWeight(OrderRes item) {
        // True only for the reverse-return source when both weight and volume weight are 0 or
        // below; weight 0 with volume weight 1.2 gives false, so that order stays selectable.
        return "快递鸟逆向退货".equals(item.getOrderSource()) && item.getWeight() <= 0 && item.getVolumeWeight() <= 0;
    }

    /**
     * 根据isAuth，检查是否全选
     *
     * @return
     */
    private boolean checkRealNameCount() {
        // Counts orders with isAuth "0" as selectable and counts checked orders. It reports full
        // when the checked count reaches MAX_PRINT_COUNT or equals the selectable count: 5
        // unverified with 5 checked gives true, and 30 unverified with 20 checked also gives true.
        // Orders whose isAuth is null are not counted as selectable.
        int sameNum = 0;
        int temp = 0;
        for (OrderRes item : data) {
            if (item != null) {
                if (TextUtils.equals("0", item.getIsAuth())) {
                    sameNum++;
                }
                if (item.isChecked()) {
                    temp++;
                }
            }
        }
        return temp >= MAX_PRINT_COUNT || temp == sameNum;
    }

    /**
     * 判断是否全选
     *
     * @return
     */
    private boolean checkCount() {
        // Orders count as selectable when they pass isSameType against the current lastOrderRes
        // and are not zero-weight; the print tag is not checked here. While lastOrderRes is null,
        // every order that is not zero-weight counts.
        int sameNum = 0;
        int temp = 0;
        for (OrderRes item : data) {
            if (item != null) {
                if (isSameType(item) && !kdnAndNoWeight(item)) {
                    sameNum++;
                }
                if (item.isChecked()) {
                    temp++;
                }
            }
        }
        return temp >= MAX_PRINT_COUNT || temp == sameNum;
    }


    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    /**
     * 全选，全部的选中，全部的取消选中,已选中数量达到20时不再继续全选
     *
     * @param tag
     */
    public void checkAllUnRealName(boolean tag) {
        // Sets the checked flag on unverified orders only; verified orders keep their flags. When
        // selecting, the 21st unverified order is unchecked and the method returns at once, so
        // later orders keep their earlier flags. Deselecting leaves count at 0. The early return
        // reports both count and the all-selected flag, but the normal end reports only count.
        count = 0;
        for (OrderRes item : data) {
            if (item != null) {
                if (TextUtils.equals("0", item.getIsAuth())) {// 只选中未实名的做判断
                    item.setChecked(tag);
                    if (tag) {
                        if (count < 20) {
                            count++;
                        } else {
                            item.setChecked(false);
                            notifyDataSetChanged();
                            MyToastUtils.showWarnToast("单次最多实名20单");
                            if (onCheckedListener != null) {
                                onCheckedListener.onCheck(count);
                                onCheckedListener.isSelectAll(checkRealNameCount());
                            }
                            return;
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
        if (onCheckedListener != null) {
            if (!tag) {
                count = 0;
            }
            onCheckedListener.onCheck(count);
        }
    }

    /**
     * Select-all for print mode. Each order that is unchecked, has its print tag, passes
     * isSameType and is not zero-weight becomes checked and also becomes lastOrderRes, so the next
     * comparison uses the newest pick. Orders already checked count toward the limit. The limit
     * test runs at the top of each pass, so after the 20th pick the next item triggers the warning
     * and an early return. Passing false clears everything through cancleAll.
     */
    public void handlerCheck(boolean checked) {
        if (checked) {
            for (OrderRes item : data) {
                if (count >= MAX_PRINT_COUNT) {
                    MyToastUtils.showWarnToast("单次最多打20单");
                    if (onCheckedListener != null) {
                        onCheckedListener.onCheck(count);
                        onCheckedListener.isSelectAll(checkCount());
                    }
                    notifyDataSetChanged();
                    return;
                }
                if (!item.isChecked() && item.isPrintTag() && isSameType(item) && !kdnAndNoWeight(item)) {
                    lastOrderRes = item;
                    count++;
                    item.setChecked(true);
                }
            }
        } else {
            cancleAll();
        }
        notifyDataSetChanged();
        if (onCheckedListener != null) {
            onCheckedListener.onCheck(count);
        }
    }

    /**
     * 取消所有的选择
     */
    public void cancleAll() {

        // Unchecks every order and resets count and lastOrderRes, but does not refresh the list;
        // handlerCheck does that after calling it.
        for (OrderRes item : data) {
            item.setChecked(false);
        }
        count = 0;
        lastOrderRes = null;
    }

    /**
     * 判断是不是相同的类型
     *
     * @param orderRes
     * @return
     */
    private boolean isSameType(OrderRes orderRes) {
        // With no reference order every candidate passes. When the reference has no bill code, an
        // international reference needs an international candidate, and a domestic one needs a
        // domestic candidate with no bill code and a matching pay group: both pay on arrival, both
        // collect, or both in the monthly/pay-now group. Monthly then pay-now passes, but monthly
        // then pay-on-arrival fails. When the reference has a bill code, the candidate only needs
        // a bill code of its own.
        boolean isSameType = true;
        if (lastOrderRes != null) {
            if (TextUtils.isEmpty(lastOrderRes.getBillCode())) {
                //国际件
                if (TextUtils.equals("国际件", lastOrderRes.getProductType())) {
                    if (!TextUtils.equals("国际件", orderRes.getProductType())) isSameType = false;
                } else {
                    if (TextUtils.equals("国际件", orderRes.getProductType())) isSameType = false;
                    //国内的按单号、付款类型进行区分
                    else {
                        if (TextUtils.isEmpty(orderRes.getBillCode()) && (("到付".equals(lastOrderRes.getPayType()) && ("到付".equals(orderRes.getPayType())))
                                || ("代收".equals(lastOrderRes.getPayType()) && ("代收".equals(orderRes.getPayType()))) ||
                                (("月结".equals(lastOrderRes.getPayType()) || ("现付".equals(lastOrderRes.getPayType()))) && ("月结".equals(orderRes.getPayType()) || ("现付".equals(orderRes.getPayType())))))) {
                            return isSameType;
                        } else {
                            isSameType = false;
                            return isSameType;
                        }
                    }
                }
            } else {
                if (!TextUtils.isEmpty(orderRes.getBillCode())) {
                    return isSameType;
                } else {
                    isSameType = false;
                }
            }
        }
        return isSameType;
    }

    /**
     * Completed and cancelled domestic orders get only reorder, and international ones get no
     * menu. For incomplete orders, platform dispatch allows only transfer back. The own source
     * gets all three options when domestic, or transfer back and cancel when international. Other
     * sources get transfer back and reorder when domestic, or only transfer back when
     * international. Any other status leaves the list null and returns.
     */
    private void showDialog(OrderRes orderRes) {
        List<String> strings = null;
        if ("已完成".equals(checkIsEmpty(orderRes.getStatus()))) {
            if (!TextUtils.equals("国际件", orderRes.getProductType())) {
                strings = Arrays.asList(tilte[1]);
            }
        } else if ("已取消".equals(checkIsEmpty(orderRes.getStatus()))) {
            if (!TextUtils.equals("国际件", orderRes.getProductType())) {
                strings = Arrays.asList(tilte[1]);
            }
        } else if ("未完成".equals(checkIsEmpty(orderRes.getStatus()))) {
            //平台调度的订单只能转单打回
            if (OrderHelper.isCod(orderRes.getScheduleStatus())) {
                strings = Arrays.asList(tilte[0]);
            }
            // 申行者订单可取消
            else if ("申行者".equals(checkIsEmpty(orderRes.getOrderSource()))) {
                //国际件的
                if (!TextUtils.equals("国际件", orderRes.getProductType())) {
                    strings = Arrays.asList(tilte);
                } else {
                    strings = Arrays.asList(tilte[0], tilte[2]);
                }
            }
            //其他来源
            else {
                if (!TextUtils.equals("国际件", orderRes.getProductType())) {
                    strings = Arrays.asList(tilte[0], tilte[1]);

                } else {
                    strings = Arrays.asList(tilte[0]);
                }
            }
        }
        if (strings == null || strings.isEmpty()) {
            return;
        }
        BottomDialog helper = new BottomDialog(strings, false);
        helper.setOnItemClickListener(new BottomDialog.OnItemClickListener() {
            @Override
            public void onItemClick(String info, int pos) {
                // Transfer back sends the order as the "data" parcelable. Reorder sends NOTJUMP
                // true and the order as "orderRes". Cancel first asks for confirmation and then
                // calls cancelOrder.
                if (TextUtils.equals(tilte[0], info)) {
                    ARouter.getInstance()
                            .build("/home/ReceiveAbnormalReason")
                            .withParcelable("data", orderRes)
                            .navigation();
                } else if (TextUtils.equals(tilte[1], info)) {
                    MobclickAgent.onEvent(Utils.getTopActivity(), "c2_ho_ljrw_002");
                    //再来一单
                    ARouter.getInstance().build("/business/order/CreateOrder")
                            .withBoolean(NOTJUMP, true)
                            .withParcelable("orderRes", orderRes)
                            .navigation();
                } else if (TextUtils.equals(tilte[2], info)) {
                    //取消订单
                    MobclickAgent.onEvent(Utils.getTopActivity(), "c2_ho_ljrw_001");
                    new RemindDialog(Utils.getTopActivity())
                            .builder()
                            .setConfirmBtn("确定")
                            .setCancelBtn("取消")
                            .setContent("是否确定删除该订单")
                            .setOnFinishListener(new RemindDialog.OnFinishListener() {
                                @Override
                                public void onClick() {
                                    cancelOrder(orderRes.getOrderId());
                                }
                            }).create();
                }
            }
        });
    }

    /**
     * Sends the order id with a fixed cancel reason using the top activity's request id. On
     * success an accepted result shows a toast and posts the list refresh event; the loading
     * indicator is hidden on both success and failure.
     */
    public void cancelOrder(String cancelId) {
        ((MineBusinessActivity) Utils.getTopActivity()).showLoadingProgress("");
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("orderId", cancelId);
        params.put("cancelReason", "不想寄了");
        HomeRemoteRequest.cancleOrder(((MineBusinessActivity) Utils.getTopActivity()).getRequestId(), params,
                new BaseResultCallBack<HttpResult<String>>() {

                    @Override
                    public void onSuccess(HttpResult<String> result) {
                        if (HttpResultHandler.handler(Utils.getTopActivity(), result)) {
                            MyToastUtils.showSuccessToast("删除成功");
                            EventBusUtil.sendEvent(new Event<>(TypeConstant.REFRESH_RECEIVE_ORDERS_FRAGMENT));
                        }
                        ((MineBusinessActivity) Utils.getTopActivity()).hideLoadingProgress();
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        ((MineBusinessActivity) Utils.getTopActivity()).hideLoadingProgress();
                        MyToastUtils.showErrorToast(msg);
                    }
                });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Refills the existing list instead of replacing it, so references from getData stay valid; a
     * null list just empties it. count and lastOrderRes are not touched here.
     */
    public void setNewData(List<OrderRes> list) {
        if (!data.isEmpty()) {
            data.clear();
        }
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends and rebinds the whole list rather than only the new range.
     */
    public void addData(@NonNull List<OrderRes> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Joins district, town and street address with no separators between them.
     */
    private String getDetailSenderddress(OrderRes item) {
        return checkIsEmpty(item.getSenderDistrict())
                + checkIsEmpty(item.getSenderTown())
                + checkIsEmpty(item.getSenderAddress());

    }


    /**
     * ButterKnife binds each field by id from item_orders when the holder is built, so every
     * annotated id must exist in that layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox)
        AppCompatCheckBox checkbox;
        @BindView(R.id.rtv_ordersoure)
        RoundText orderSource;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_delivery_alert)
        TextView tv_delivery_alert;
        @BindView(R.id.iv_source)
        ImageView ivSource;
        @BindView(R.id.iv_shengxian)
        ImageView ivShengxian;
        @BindView(R.id.tv_shi)
        ImageView tvShi;
        @BindView(R.id.tv_dao)
        ImageView tvDao;
        @BindView(R.id.tv_dai)
        ImageView tvDai;
        @BindView(R.id.tv_month)
        ImageView tvMonth;
        @BindView(R.id.tv_reward)
        ImageView tvReward;
        @BindView(R.id.tv_name_phone)
        TextView tvNamePhone;
        @BindView(R.id.ll_call)
        LinearLayout llCall;
        @BindView(R.id.tv_orderId)
        TextView tvOrderId;
        @BindView(R.id.iv_guo)
        ImageView ivGuo;
        @BindView(R.id.iv_ebay)
        ImageView ivEbay;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_call)
        ImageView ivCall;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_billCode)
        TextView tvBillCode;
        @BindView(R.id.ll_bottom)
        LinearLayout llBottom;
        @BindView(R.id.tv_cod_alert)
        TextView codAlert;
        @BindView(R.id.tv_confirm)
        TextView tvConfirm;
        @BindView(R.id.tv_fetch_time)
        TakeTimeView tvFetchTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onCheck receives the count after each change. isSelectAll is only called on some paths:
     * taps, limit returns and the early return in checkAllUnRealName.
     */
    public interface OnCheckedListener {
        void onCheck(int count);

        void isSelectAll(boolean isAll);
    }
}

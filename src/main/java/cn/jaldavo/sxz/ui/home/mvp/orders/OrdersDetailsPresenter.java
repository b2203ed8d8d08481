/*
 * Presenter for the unfinished-order detail screen. Each remote call shows loading, builds its
 * parameters through the model and sends them through HomeRemoteRequest under the view's request
 * id. It then passes the HttpResult to HttpResultHandler and calls the matching view callback only
 * when that check returns true. The view and model come from BasePresenter through getView() and
 * getModel(), and each callback reads them again when it runs. It also builds address strings and
 * opens a top-right popup whose buttons lead to editing, exception handling, repeating or
 * cancelling the order.
 */
package cn.jaldavo.sxz.ui.home.mvp.orders;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.view.BottomSheetDialogHelper;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.home.entity.res.FreightLimitationRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.mvp.base.BasePresenter;
import cn.jaldavo.sxz.ui.home.orders.OrdersDetailsUnFinishActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

public class OrdersDetailsPresenter extends BasePresenter<OrdersDetailsUnFinishActivity, OrdersDetailsModel> {

    /**
     * Request code handed to ARouter with the change-order navigation, so the started screen's
     * result returns to the top activity tagged with this value.
     */
    private final static int CHANGE_ORDER = 100;//修改订单

    public void cancelOrder(String orderId) {
        // Loading is hidden in both callbacks before the result is checked, so a rejected result
        // still clears the indicator.
        getView().onShowLoading();
        HomeRemoteRequest.cancleOrder(getView().getRequestId(), getModel().cancle(orderId), new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                getView().onHideLoading();
                if (HttpResultHandler.handler(getView(), result)) {
                    getView().onCancleSuccess();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                getView().onHideLoading();
                getView().showErro(errorCode, errorMsg);
            }
        });
    }

    public void getOrder(String billCode) {
        getView().onShowLoading();
        HomeRemoteRequest.getOrderDetail(getView().getRequestId(), getModel().getOrder(billCode), new BaseResultCallBack<HttpResult<OrderDetailRes>>() {
            @Override
            public void onSuccess(HttpResult<OrderDetailRes> result) {
                // When data arrives the loading indicator is left showing; getFreightLimitation is
                // one method here that hides it. It is hidden here only when the result is
                // rejected or carries no data.
                if (HttpResultHandler.handler(getView(), result)) {
                    if (result.data != null) {
                        getView().getOrderDetailRes(result.data);
                        // Only two pay-type labels are recognised, mapping to setNowPay and
                        // setMonthPay; any other value, including null, calls neither.
                        if ("现付".equals(result.data.getPayType()))
                            getView().setNowPay();
                        else if ("月结".equals(result.data.getPayType()))
                            getView().setMonthPay();
                    } else
                        getView().onHideLoading();
                } else
                    getView().onHideLoading();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                getView().onHideLoading();
                getView().showErro(errorCode, errorMsg);
            }
        });
    }


    public void getFreightLimitation(boolean disPlayed, OrderDetailRes orderDetailRes, double cod) {
        // With disPlayed true no request is sent; the call only clears the loading indicator left
        // by getOrder.
        if (disPlayed) {
            getView().onHideLoading();
            return;
        }
        // A null detail returns without sending a request and without touching the loading
        // indicator.
        if (orderDetailRes == null) return;
        getView().onShowLoading();
        HomeRemoteRequest.getFreightLimitation(getView().getRequestId(), getModel().getFreightLimitation(disPlayed, orderDetailRes, cod), new BaseResultCallBack<HttpResult<FreightLimitationRes>>() {
            @Override
            public void onSuccess(HttpResult<FreightLimitationRes> result) {
                getView().onHideLoading();
                // A null data payload is ignored silently even when the handler accepts the
                // result.
                if (HttpResultHandler.handler(getView(), result) && result.data != null)
                    getView().onGetFreightLimitationSuccess(result.data);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                getView().onHideLoading();
                getView().showErro(errorCode, errorMsg);
            }
        });
    }


    public void updateOrder(OrderDetailRes orderDetailRes, String cargoName, String weight) {
        getView().onShowLoading();
        HomeRemoteRequest.updateOrder(getView().getRequestId(), getModel().updateOrderParams(orderDetailRes, cargoName, weight), new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                getView().onHideLoading();
                if (HttpResultHandler.handler(getView(), result)) {
                    getView().onUpdateOrderSuccess();
                }

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                getView().onHideLoading();
                getView().showErro(errorCode, errorMsg);
            }
        });
    }

    public void bindWaybillNo(String orderId, String waybillNo) {
        getView().onShowLoading();
        HomeRemoteRequest.bind(getView().getRequestId(), getModel().bindWaybillNo(orderId, waybillNo), new BaseResultCallBack<HttpResult<String>>() {

            @Override
            public void onSuccess(HttpResult<String> result) {
                getView().onHideLoading();
                if (HttpResultHandler.handler(getView(), result)) {
                    getView().onBindSuccess();
                } else {
                    // When the handler rejects the result, only respCode "1000" gets this extra
                    // dialog naming the submitted waybill number. Other codes get only whatever
                    // HttpResultHandler does.
                    if (TextUtils.equals("1000", result.respCode)) {
                        new RemindDialog(getView()).builder().hideCancelBtn().setTitile("提交失败").setContent(waybillNo + "是重复单号\n请确认后重新提交").setConfirmBtn("我知道了").create();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                getView().onHideLoading();
                getView().showErro(errorCode, errorMsg);
            }
        });
    }

    public String getDetailSenderAddress(OrderDetailRes orderDetailRes) {
        // Joins province, city, area, town and street address in that order with no separator.
        // Each part passes through CommonUtils.checkIsEmpty first. orderDetailRes itself must not
        // be null.
        return CommonUtils.checkIsEmpty(orderDetailRes.getSendProv()) + CommonUtils.checkIsEmpty(orderDetailRes.getSendCity()) +
                CommonUtils.checkIsEmpty(orderDetailRes.getSendArea()) + CommonUtils.checkIsEmpty(orderDetailRes.getSendTown()) + CommonUtils.checkIsEmpty(orderDetailRes.getSendAddress());
    }

    public String getDetailReceiverAddress(OrderDetailRes orderDetailRes) {
        // Same five-part join as the sender address, using the receiver fields.
        return CommonUtils.checkIsEmpty(orderDetailRes.getRecProv()) + CommonUtils.checkIsEmpty(orderDetailRes.getRecCity()) +
                CommonUtils.checkIsEmpty(orderDetailRes.getRecArea()) + CommonUtils.checkIsEmpty(orderDetailRes.getRecTown()) + CommonUtils.checkIsEmpty(orderDetailRes.getRecAddress());
    }


    /**
     * show 右上角弹框
     */
    public void showPopupWindow(OrderDetailRes orderDetailRes, View anchor, int y) {
        // The popup inflates against whatever activity is on top, not a view held by this
        // presenter.
        View contentView = View.inflate(Utils.getTopActivity(), R.layout.popupwindow_orderdetails, null);
        final PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // The window behind is dimmed to half alpha here and restored to full alpha by the dismiss
        // listener, so every way the popup closes undoes the dimming.
        CommonUtils.setBackgroundAlpha(0.5f);
        // A background drawable together with focusable and outside-touchable lets a tap outside
        // or the back key dismiss the popup, which in turn fires the alpha restore.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        // Anchored at the top-right corner, 16dp in from the right edge and y pixels down from the
        // top.
        pop.showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, CommonUtils.dp2px(16), y);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景颜色变亮
                CommonUtils.setBackgroundAlpha(1f);
            }
        });
        ViewHolder holder = new ViewHolder(contentView);

        // Paid orders (payStatus "1") hide edit, deal and cancel; tvOnceMore's visibility is never
        // set here, so it keeps its layout value. Unpaid or null orders show edit and deal. Cancel
        // appears only for a non-null order whose source matches the one label checked.
        if (orderDetailRes != null && "1".equals(CommonUtils.checkIsEmpty(orderDetailRes.getPayStatus()))) {
            holder.tvEdit.setVisibility(View.GONE);
            holder.tvDeal.setVisibility(View.GONE);
            holder.tvCancle.setVisibility(View.GONE);
        } else {
            holder.tvEdit.setVisibility(View.VISIBLE);
            holder.tvDeal.setVisibility(View.VISIBLE);
            if (orderDetailRes != null && "申行者".equals(CommonUtils.checkIsEmpty(orderDetailRes.getOrderSource())))
                holder.tvCancle.setVisibility(View.VISIBLE);
            else
                holder.tvCancle.setVisibility(View.GONE);
        }
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改订单
                MobclickAgent.onEvent(Utils.getTopActivity(), "c1_ho_006_009");
                if (orderDetailRes != null) {
                    // Nothing opens for a null order, but the popup is still dismissed below.
                    ARouter.getInstance().build("/home/ChangeOrders").withParcelable("data", orderDetailRes).navigation(Utils.getTopActivity(), CHANGE_ORDER);
                }
                pop.dismiss();
            }
        });

        holder.tvDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //处理异常
                MobclickAgent.onEvent(Utils.getTopActivity(), "c2_ho_ljxq_003");
                // The bottom sheet is built before the popup is dismissed.
                showAbnormalDialog(orderDetailRes);
                pop.dismiss();
            }
        });

        holder.tvOnceMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //一单再来
                pop.dismiss();
                MobclickAgent.onEvent(Utils.getTopActivity(), "c2_ho_ljxq_002");
                if (orderDetailRes == null) return;
                // notJump is passed as true along with the whole order so the create-order screen
                // can start from its values.
                ARouter.getInstance().build("/business/order/CreateOrder").withBoolean("notJump", true).withParcelable("orderDetailRes", orderDetailRes).navigation();
            }
        });

        holder.tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消订单
                pop.dismiss();
                MobclickAgent.onEvent(Utils.getTopActivity(), "c2_ho_ljxq_001");
                new RemindDialog(Utils.getTopActivity()).builder()
                        .setConfirmBtn("确定")
                        .setCancelBtn("取消")
                        .setContent("是否确定删除该订单")
                        .setOnFinishListener(new RemindDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                // orderDetailRes is not null-checked here. This relies on the
                                // cancel button being visible only when the order is non-null, per
                                // the visibility rules above.
                                cancelOrder(orderDetailRes.getOrderId());
                            }
                        }).create();
            }
        });
    }


    /**
     * Holds the popup's four action views. Their ids must exist in popupwindow_orderdetails, or
     * binding fails.
     */
    static class ViewHolder {
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_deal)
        TextView tvDeal;
        @BindView(R.id.tv_once_more)
        TextView tvOnceMore;
        @BindView(R.id.tv_cancle)
        TextView tvCancle;

        ViewHolder(View view) {
            // ButterKnife resolves this to OrdersDetailsPresenter$ViewHolder_ViewBinding. The
            // returned Unbinder is dropped, so these fields are never cleared.
            ButterKnife.bind(this, view);
        }
    }


    private void showAbnormalDialog(OrderDetailRes orderDetailRes) {
        // Sheet entries come from the R.array.transfer resource, and only their positions matter
        // below. Reordering that array changes which screen each entry opens.
        List<String> list = Arrays.asList(CommonUtils.getArrays(R.array.transfer));
        new BottomSheetDialogHelper(list).setOnItemClickListener(new BottomSheetDialogHelper.OnItemClickListener() {

            @Override
            public void onItemClick(String content, int position) {
                switch (position) {
                    case 0:
                        // Position 0 opens the abnormal-reason screen with the order, and does
                        // nothing for a null order.
                        if (orderDetailRes != null)
                            ARouter.getInstance().build("/home/ReceiveAbnormalReason").withParcelable("data", orderDetailRes).navigation();
                        break;
                    case 1://转单
                        // Position 1 opens the turn-record screen without passing any order data.
                        ARouter.getInstance().build("/home/TurnRecord").navigation();
                        break;
                    // Any further array entries are shown but do nothing when tapped.
                    default:
                }
            }
        });
    }
}

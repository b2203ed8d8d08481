/*
 * Shows one waybill's delivery details. The screen starts from a Delivery passed in the intent,
 * then fetches the full record from the server and fills the sender, receiver, goods and payment
 * views from it. The intent copy and the server copy stay as separate fields: click handlers check
 * whichever one their action needs, and the sign action uses a list filled from the server reply.
 * The collapsible panel's height is taken from a layout listener rather than measured at once.
 */
package cn.jaldavo.sxz.ui.home.delivery;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.home.orders.OrderHelper;
import cn.jaldavo.sxz.ui.home.utils.ToPayAndCollectUtils;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/home/DeliveryDetails")
public class DeliveryDetailsActivity extends MineBusinessActivity {
	@BindView(R.id.tv_rightBtn)
	TextView tvRightBtn;

	@BindView(R.id.iv_dial)
	ImageView ivDial;
	@BindView(R.id.tv_receiver_mobile)
	TextView tvReceiverMobile;
	@BindView(R.id.ll_waybillNo)
	LinearLayout llWaybillNo;
	@BindView(R.id.tv_waybillNo)
	TextView tvWaybillNo;
	@BindView(R.id.tv_sender_name)
	TextView tvSenderName;
	@BindView(R.id.tv_sender_mobile)
	TextView tvSenderMobile;
	@BindView(R.id.tv_sender_address)
	TextView tvSenderAddress;
	@BindView(R.id.tv_receiver_name)
	TextView tvReceiverName;
	@BindView(R.id.tv_receiver_address)
	TextView tvReceiverAddress;
	@BindView(R.id.tv_goodsType)
	TextView tvGoodsType;
	@BindView(R.id.tv_goodsWeight)
	TextView tvGoodsWeight;
	@BindView(R.id.tv_payModel)
	TextView tvPayModel;
	@BindView(R.id.line)
	View line;
	@BindView(R.id.tv_isPayForGoods)
	TextView tvIsPayForGoods;
	@BindView(R.id.tv_remark)
	TextView tvRemark;
	@BindView(R.id.ll_all)
	LinearLayout llAll;
	@BindView(R.id.ll_bottom)
	LinearLayout llBottom;
	@BindView(R.id.payMoney)
	AppCompatCheckBox payMoney;
	@BindView(R.id.payForGoodsPrice)
	AppCompatCheckBox payForGoodsPrice;
	@BindView(R.id.iv_navigation)
	ImageView ivNavigation;
	@BindView(R.id.toolbarIcon)
	ImageView toolbarIcon;
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.ll_payMoney_payForGoodsPrice)
	LinearLayout llPayMoneyPayForGoodsPrice;
	@BindView(R.id.ll_sign)
	LinearLayout llSign;
	@BindView(R.id.tv_latestDeliveryTime)
	TextView tvLatestDeliveryTime;
	@BindView(R.id.tv_dao)
	ImageView tvDao;
	@BindView(R.id.tv_dai)
	ImageView tvDai;
	@BindView(R.id.scrollView)
	ScrollView scrollView;
	@BindView(R.id.ll_problem)
	LinearLayout llProblem;
	@BindView(R.id.tv_problem_type)
	TextView tvProblemType;
	@BindView(R.id.tv_report_time)
	TextView tvReportTime;
	@BindView(R.id.iv_rightIcon)
	ImageView ivRightIcon;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.toolbar_back)
	RelativeLayout toolbarBack;
	@BindView(R.id.toolbar_right)
	RelativeLayout toolbarRight;
	@BindView(R.id.ll_down_up)
	LinearLayout llDownUp;

	@BindView(R.id.iv_down_up)
	ImageView ivDownUp;

	/**
	 * Tracks the collapsible panel's state; it flips on every click of the arrow icon, which picks
	 * its image from the value before the flip.
	 */
	private boolean flag;

	/**
	 * Delivery taken from the intent extra "data"; it supplies the waybill number for the request
	 * and the scan type that initData checks.
	 */
	private Delivery delivery;
	/**
	 * Server-side detail; it stays null until a successful reply carries data, so the dial, call
	 * and navigation handlers do nothing before then.
	 */
	private Delivery deliveryReq;
	/**
	 * Passed to the sign check; it gets one entry per successful reply, either the server record
	 * or the intent copy when the reply has no data, and stays empty if the request fails.
	 */
	private List<Delivery> checkList = new ArrayList<>();
	/**
	 * Written twice: once with getViewHeight's immediate return in init, then again by the layout
	 * listener once the panel has been laid out.
	 */
	private int height;

	/**
	 * Replaced with the receiver's coordinates once the server detail arrives; until then
	 * navigation is blocked by the deliveryReq check.
	 */
	private double[] latLon = new double[4];

	@Override
	public int getLayoutId() {
		return R.layout.activity_delivery_details;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		// Runs before the first layout, so the value returned here is the field's current value;
		// the listener overwrites height afterwards.
		height = getViewHeight(llDownUp);
		delivery = getIntent().getParcelableExtra("data");
		// Without an intent Delivery no request is made, and every view keeps its layout defaults.
		if (delivery != null) {
			getDeliveryListFromServer();
		}
		longClickCopy();
	}

	@Override
	public void setListener() {

	}


	@OnClick({R.id.tv_receiver_mobile, R.id.iv_dial, R.id.iv_navigation, R.id.ll_sign, R.id.iv_down_up, R.id.payForGoodsPrice, R.id.payMoney, R.id.ll_waybillNo})
	public void bindView(View view) {
		switch (view.getId()) {
			case R.id.tv_receiver_mobile://收件人电话
				if (deliveryReq != null) {
					CommonUtils.dialPhone(CommonUtils.checkIsEmpty(deliveryReq.getReceiverMobile()));
				}
				break;
			case R.id.iv_dial://收件人电话拨号
				if (deliveryReq != null) {
					Map<String, String> map = new HashMap<>();
					map.put("source", "4");
					OrderHelper.showCallDialog(CommonUtils.checkIsEmpty(deliveryReq.getOrderId()), deliveryReq.getWaybillNo(), "0", CommonUtils.checkIsEmpty(deliveryReq.getReceiverMobile()), map);
				}
				break;
			case R.id.iv_navigation://导航
				if (deliveryReq != null) {
					OrderHelper.showNavigationDialog(latLon, deliveryReq.getReceiverAddress());
				}
				break;
			case R.id.ll_sign://签收
				// Guarded by the intent copy rather than deliveryReq, so after a failed request
				// the sign check gets an empty list.
				if (delivery != null) {
					ToPayAndCollectUtils.newInstance(this).checkToPayAndCollect(checkList);
				}
				break;
			case R.id.iv_down_up:
				// Uses the height field as it stands at click time, by which point the layout
				// listener has normally set it.
				CommonUtils.performAnim(llDownUp, height);
				ivDownUp.setImageResource(flag ? R.mipmap.skip_track_up3x : R.mipmap.skip_track_down3x);
				flag = !flag;
				break;
			// Clicking either amount box clears the other, so at most one stays checked.
			case R.id.payForGoodsPrice:
				payMoney.setChecked(false);
				break;
			case R.id.payMoney:
				payForGoodsPrice.setChecked(false);
				break;
			case R.id.ll_waybillNo:
				// Uses the intent copy's waybill number, so tracking works even when the server
				// returns no detail.
				if (delivery != null) {
					ARouter.getInstance().build("/sto/waybill/track").withString("waybillNo", delivery.getWaybillNo()).navigation();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 请求订单详情
	 */
	public void getDeliveryListFromServer() {
		showLoadingProgress("");
		HomeRemoteRequest.getDeliveryDetail(getRequestId(), delivery.getWaybillNo(), new BaseResultCallBack<HttpResult<Delivery>>() {
			@Override
			public void onSuccess(HttpResult<Delivery> result) {
				hideLoadingProgress();
				// Fields change only when HttpResultHandler accepts the result; otherwise the
				// loading dialog is just hidden.
				if (HttpResultHandler.handler(getContext(), result)) {
					if (result.data != null) {
						deliveryReq = result.data;
						checkList.add(result.data);
						initData(result.data);
						// Computed after initData, from the receiver city and street address of
						// the server record.
						latLon = OrderHelper.addressToLatLon(deliveryReq.getReceiverCity(), deliveryReq.getReceiverAddress());
					} else {
						// With no detail, the intent copy stands in for the sign check and the
						// order-only sections are hidden.
						checkList.add(delivery);
						haveNoOrder();
					}
				}
			}

			@Override
			public void onFailure(int errorCode, String msg) {
				hideLoadingProgress();
				MyToastUtils.showErrorToast(msg);
			}
		});
	}

	/**
	 * 运单没有订单信息的情况
	 */
	private void haveNoOrder() {
		if (delivery != null) {
			tvWaybillNo.setText(CommonUtils.checkIsEmpty(delivery.getWaybillNo()));
		}
		tvDao.setVisibility(View.GONE);
		tvDai.setVisibility(View.GONE);
		llAll.setVisibility(View.GONE);
	}

	/**
	 * 获取view高度
	 */
	public int getViewHeight(final View view) {
		ViewTreeObserver vto = view.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removed on the first callback, so the height is captured once and later
				// relayouts do not change it.
				view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				height = view.getHeight();
			}
		});
		// Returns before the listener has run, so the caller gets the old field value, not the
		// measured height.
		return height;
	}

	//长按复制
	private void longClickCopy() {
		// Called from init before any text is set; it covers the waybill, name, mobile and address
		// views of both parties.
		CommonUtils.copy(tvWaybillNo);
		CommonUtils.copy(tvSenderName);
		CommonUtils.copy(tvReceiverName);
		CommonUtils.copy(tvSenderMobile);
		CommonUtils.copy(tvReceiverMobile);
		CommonUtils.copy(tvSenderAddress);
		CommonUtils.copy(tvReceiverAddress);
	}

	/**
	 * The parameter shadows the field. Visibility and text for order, payment and goods come from
	 * the server record, while the scan-type branch reads this.delivery, the intent copy.
	 */
	private void initData(Delivery delivery) {
		tvWaybillNo.setText(CommonUtils.checkIsEmpty(delivery.getWaybillNo()));
		// An empty order id hides the details block and both badges; otherwise each badge follows
		// its own flag.
		if (TextUtils.isEmpty(delivery.getOrderId())) {//无订单
			llAll.setVisibility(View.GONE);
			tvDao.setVisibility(View.GONE);
			tvDai.setVisibility(View.GONE);
		} else {
			llAll.setVisibility(View.VISIBLE);
			tvDao.setVisibility("3".equals(delivery.getPayMode()) ? View.VISIBLE : View.GONE);
			tvDai.setVisibility("1".equals(delivery.getIsPayForGoods()) ? View.VISIBLE : View.GONE);
		}
		// Scan type "410" shows the problem panel and the bottom bar, "795" hides both, and any
		// other value hides the problem panel but keeps the bottom bar.
		if ("410".equals(CommonUtils.checkIsEmpty(this.delivery.getScanType()))) {//上报问题
			llProblem.setVisibility(View.VISIBLE);
			tvReportTime.setText("上报时间：" + CommonUtils.checkIsEmpty(this.delivery.getScanTime()));
			tvProblemType.setText("问题类型：" + CommonUtils.checkIsEmpty(this.delivery.getTypeName()));
			llBottom.setVisibility(View.VISIBLE);
		} else if ("795".equals(CommonUtils.checkIsEmpty(this.delivery.getScanType()))) {
			llProblem.setVisibility(View.GONE);
			llBottom.setVisibility(View.GONE);
		}else {
			llProblem.setVisibility(View.GONE);
			llBottom.setVisibility(View.VISIBLE);
		}
		//送达时间
		if (!TextUtils.isEmpty(delivery.getLatestDeliveryTime())) {
			tvLatestDeliveryTime.setVisibility(View.VISIBLE);
			tvLatestDeliveryTime.setText("送达时间：" + DateUtils.getStringByFormat(delivery.getLatestDeliveryTime(), "yyyy-MM-dd HH:mm"));
		} else {
			tvLatestDeliveryTime.setVisibility(View.GONE);
		}
		//寄件人信息
		tvSenderName.setText(CommonUtils.checkIsEmpty(delivery.getSenderName()));
		tvSenderAddress.setText(getDetailSenderAddress(delivery));
		tvSenderMobile.setText(CommonUtils.checkIsEmpty(delivery.getSenderMobile()));
		//收件人信息
		tvReceiverName.setText(CommonUtils.checkIsEmpty(delivery.getReceiverName()));
		tvReceiverAddress.setText(getDetailReceiverAddress(delivery));
		tvReceiverMobile.setText(CommonUtils.checkIsEmpty(delivery.getReceiverMobile()));
		//物品信息
		tvGoodsWeight.setText("物品重量：" + CommonUtils.checkIsNull(delivery.getWeight()) + "kg");

		// Pay mode "3" shows the pay-money box with the real price; mode "2" only hides the
		// divider and leaves the box as laid out; any other mode hides the box, the divider and
		// the whole amount row.
		if ("3".equals(CommonUtils.checkIsEmpty(delivery.getPayMode()))) {//到付
			payMoney.setVisibility(View.VISIBLE);
			payMoney.setText("到付金额：" + CommonUtils.checkIsNull(delivery.getRealPrice()));
			tvPayModel.setText("付款方式：" + CommonUtils.getPayWay(CommonUtils.checkIsEmpty(delivery.getPayMode())) + "(" + CommonUtils.checkIsNull(delivery.getRealPrice()) + ")");
		} else if ("2".equals(CommonUtils.checkIsEmpty(delivery.getPayMode()))) {
			tvPayModel.setText("付款方式：月结运费");
			line.setVisibility(View.GONE);
		} else {
			payMoney.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
			llPayMoneyPayForGoodsPrice.setVisibility(View.GONE);
			tvPayModel.setText("付款方式：" + CommonUtils.getPayWay(CommonUtils.checkIsEmpty(delivery.getPayMode())) + "(" + CommonUtils.checkIsNull(delivery.getRealPrice()) + ")");
		}

		// Runs after the pay-mode block, so it can show the divider again. Example: mode "3", flag
		// "1", price 20 shows both amount boxes, the goods-price line and the divider. With flag
		// "1" and a price of 0 or less, nothing here changes.
		if ("1".equals(CommonUtils.checkIsEmpty(delivery.getIsPayForGoods()))) {//代收货款
			if (delivery.getPayForGoodsPrice() > 0) {
				payForGoodsPrice.setVisibility(View.VISIBLE);
				payForGoodsPrice.setText("代收货款：" + delivery.getPayForGoodsPrice());
				tvIsPayForGoods.setVisibility(View.VISIBLE);
				tvIsPayForGoods.setText("代收货款：" + delivery.getPayForGoodsPrice());
				if ("3".equals(CommonUtils.checkIsEmpty(delivery.getPayMode()))) {
					line.setVisibility(View.VISIBLE);
				}
			}
		} else {
			payForGoodsPrice.setVisibility(View.GONE);
			tvIsPayForGoods.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		}

	}

	//获取发货人详细地址
	private String getDetailSenderAddress(Delivery delivery) {
		// Joins province, city, area, town and street with no separator, each part first passed
		// through checkIsEmpty.
		return CommonUtils.checkIsEmpty(delivery.getSenderProv()) + CommonUtils.checkIsEmpty(delivery.getSenderCity()) + CommonUtils.checkIsEmpty(
				delivery.getSenderArea()) + CommonUtils.checkIsEmpty(delivery.getSenderTown()) + CommonUtils.checkIsEmpty(delivery.getSenderAddress());
	}

	//获取收件人详细地址
	private String getDetailReceiverAddress(Delivery delivery) {
		//详细收件地址
		return CommonUtils.checkIsEmpty(delivery.getReceiverProv()) + CommonUtils.checkIsEmpty(delivery.getReceiverCity()) + CommonUtils.checkIsEmpty(
				delivery.getReceiverArea()) + CommonUtils.checkIsEmpty(delivery.getReceiverTown()) + CommonUtils.checkIsEmpty(delivery.getReceiverAddress());
	}
}

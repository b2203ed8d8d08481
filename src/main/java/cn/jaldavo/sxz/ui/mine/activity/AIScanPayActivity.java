/*
 * Shows the account name, a trial/status button and a price list for the scan service, and runs
 * payment through the scan-service singleton. The status button's text and enabled state come from
 * an intent status code. The price list is fetched asynchronously and cut down to the one-month
 * plan. A row's open button leads to a bottom dialog of two payment types. A successful payment
 * calls login2, which posts the returned DeviceMemberBean on EventBus and finishes the activity.
 * Help and agreement links open the shared web-page route with a title and URL.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.dialog.BottomDialog;
import cn.jaldavo.sxz.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmetia.scanservice.bean.backdata.BackData;
import com.velmetia.scanservice.bean.member2.DeviceMemberBean;
import com.velmetia.scanservice.bean.member2.GetMember2BackData;
import com.velmetia.scanservice.bean.member2.GetMember2DataBean;
import com.velmetia.scanservice.bean.price.GetPriceBackData;
import com.velmetia.scanservice.bean.price.PriceListBean;
import com.velmetia.scanservice.interfaces.OnGetPriceBackListener;
import com.velmetia.scanservice.interfaces.OnLogin2BackListener;
import com.velmetia.scanservice.interfaces.OnPayBackListener;
import com.velmetia.scanservice.methods.VelmetiaMethods;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 极智扫试用、开通、续费 调取极智扫里面的api
 */
@Route(path = "/user/pay/AiScanPay")
public class AIScanPayActivity extends MineBusinessActivity {
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvSy)
    TextView tvSy;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * Row adapter over datas; getPriceList's callback later replaces its contents with setNewData.
     */
    private BaseQuickAdapter<PriceListBean, BaseViewHolder> adapter;
    private List<PriceListBean> datas = new ArrayList<>();
    /**
     * Status code read from the intent extra "speed_pay_type"; the switch in init maps the values
     * -1 to 5 to the button's text and enabled state.
     */
    private int statusType;
    private String expire_date, userName;
    /**
     * Built on the first showZfDialog call and reused on later taps.
     */
    private BottomDialog mDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aiscan_pay;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setRightText(getString(R.string.ai_help), Color.parseColor("#0077ff"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/user/sys/LoadWeb").withString("title", "帮助").withString("loadUrl", "http://scansdk.velmetia.cn/sdklic/html/FAQ_STO.html").navigation();
            }
        });
        // Extras are read by these exact keys. When "speed_pay_type" is absent, statusType
        // defaults to 0, the in-trial case.
        expire_date = getIntent().getStringExtra("exprie_date");
        statusType = getIntent().getIntExtra("speed_pay_type", 0);
        userName = getIntent().getStringExtra("expire_username");
        tvUserName.setText(userName);

        rcv.setLayoutManager(new LinearLayoutManager(this));
        //初始化列表
        getPriceList();//获取最新的价格表

        // getPriceList was already called above, but its callback writes to this adapter field,
        // which is only assigned here.
        adapter = new BaseQuickAdapter<PriceListBean, BaseViewHolder>(R.layout.rcv_aiscan_pay_item, datas) {
            @Override
            protected void convert(BaseViewHolder helper, PriceListBean item) {
                helper.setText(R.id.tvMonth, item.getMonths() + "个月");
                TextView tvActMoney = helper.getView(R.id.tvActMoney);
                TextView tvOriginalPrice = helper.getView(R.id.tvOriginalPrice);
                //标记结束时间与开始时间
                String beginTime = item.getActBeginTime();
                String endTime = item.getActEndTime();
                // convertTimeToLong returns 0 when a time fails to parse. A failed end time gives
                // endLong 0, the current time is past it, and the row takes the plain-price
                // branch.
                Long beginLong = convertTimeToLong(FORMAT_YMDHMS, beginTime);
                Long endLong = convertTimeToLong(FORMAT_YMDHMS, endTime);
                Long currentLong = System.currentTimeMillis();
                // The activity window includes both ends. Inside it the row shows the activity
                // price plus a struck-through original price; outside it the row shows only the
                // normal price.
                if (currentLong >= beginLong && currentLong <= endLong) {
                    tvActMoney.setVisibility(View.VISIBLE);
                    tvActMoney.setText(item.getActPrice() + "元");
                    tvOriginalPrice.setText("原价" + item.getPrice() + "元");
                    // setFlags replaces the paint's whole flag set with just the strike-through
                    // flag.
                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvActMoney.setVisibility(View.GONE);
                    tvOriginalPrice.setText(item.getPrice() + "元");
                }

                helper.getView(R.id.tvOpen).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MyToastUtils.showInfoToast("该功能暂不对外开放");
                        // Passes this row's price id to the payment dialog after the info toast.
                        showZfDialog(item.getPriceId());
                    }
                });
            }
        }

        ;
        rcv.setAdapter(adapter);

        // Only -1 and 4 leave the button enabled, and its tap opens the trial dialog. Codes
        // outside -1 to 5 leave the layout's own text and state unchanged.
        switch (statusType) {
            case -1:
                //未激活
                tvSy.setText("立即试用");
                tvSy.setEnabled(true);
                break;
            case 0:
                //设备包月试用
                tvSy.setText("有效期至 " + expire_date + "(试用中)");
                tvSy.setEnabled(false);
                break;
            case 1:
                //设备包月试用过期
                tvSy.setText("试用已过期");
                tvSy.setEnabled(false);
                break;
            case 2:
                //设备包月版本
                tvSy.setText("有效期至 " + expire_date + "(使用中)");
                tvSy.setEnabled(false);
                break;
            case 3:
                //设备包月版本到期
                tvSy.setText("会员已过期");
                tvSy.setEnabled(false);
                break;
            case 4:
                //设备按次退回
                tvSy.setText("立即试用");
                tvSy.setEnabled(true);
                break;
            case 5:
                //服务已经停用
                tvSy.setText("请开通");
                tvSy.setEnabled(false);
                break;
            default:
                break;
        }


    }

    private void showZfDialog(String pricdId) {
        if (mDialog == null) {
            mDialog = new BottomDialog.Builder(this)
                    .setItemHeight(49)
                    .setLayoutId(R.layout.item_bottom_dialog_layout2)
                    .addOption("支付宝支付", Color.parseColor("#333333"), R.drawable.alipay, R.drawable.item_back, () -> {
                       // The first option passes pay type 2; the second option below passes 1.
                       toPay(pricdId,2);
                    })
                    .addOption("微信支付", Color.parseColor("#333333"), R.drawable.pay_wechat, R.drawable.item_back, () -> {
                        toPay(pricdId,1);
                    }).create();
        }
        mDialog.show();
    }

    /**
     * Sends the price id, account name and pay type to the scan service. A successful result
     * chains into toGoSpeedScan to refresh device membership. A failed result shows a generic
     * failure toast, and an exception shows its message.
     */
    private void toPay(String priceId,int payType) {
        VelmetiaMethods.getInstance(AIScanPayActivity.this).payForScan(AIScanPayActivity.this, priceId, userName, new OnPayBackListener() {
            @Override
            public void onBack(BackData backData) {
                String scanId = backData.getMessage();
                if (backData.isSuccess()) {
                    toGoSpeedScan(userName);
                } else {
                    MyToastUtils.showErrorToast("支付失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                MyToastUtils.showErrorToast(e.getMessage());

            }
        },payType);
    }


    /**
     * 获取价目表
     */
    private void getPriceList() {
        // Requests the price table for userName. On success it keeps only the first plan whose
        // months equal 1 and stops there. For plans of 1, 3 and 12 months the list holds just the
        // 1-month entry; with no such plan it ends up empty.
        VelmetiaMethods.getInstance(this).getPrice(AIScanPayActivity.this, userName, new OnGetPriceBackListener() {
            @Override
            public void onBack(GetPriceBackData backData) {
                boolean success = backData.isSuccess();
                if (success) {
                    //获取数据
                    List<PriceListBean> priceList = backData.getData().getPriceList();
                    List<PriceListBean> list = new ArrayList<>();
                    for (PriceListBean bean : priceList) {
                        if (bean.getMonths() == 1) {
                            list.add(bean);
                            break;
                        }
                    }
                    // Replaces the adapter's data and refreshes the list.
                    adapter.setNewData(list);
                } else {
                    MyToastUtils.showErrorToast(backData.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                MyToastUtils.showErrorToast(e.getMessage());
            }
        });
    }

    /**
     * Butter Knife routes taps on the status button and the agreement link here; the link opens
     * the web route.
     */
    @OnClick({R.id.tvSy, R.id.tvScanXy})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSy:
                freeFreeTrial();
                break;
            case R.id.tvScanXy:
                ARouter.getInstance().build("/user/sys/LoadWeb").withString("title", "支付及续费协议").withString("loadUrl", "http://scansdk.velmetia.cn/sdklic/html/user_agreement_sto.html").navigation();
                break;
            default:
                break;
        }
    }

    /**
     * 免费试用
     */
    private void freeFreeTrial() {
        // Opens the trial request dialog for the current account name.
        TryDialog tryDialog = new TryDialog(this, userName);
        tryDialog.setTitle("申请试用");
        tryDialog.show();
    }

    /**
     * 前往登录Login2 获取设备信息
     *
     * @param userName
     */
    private void toGoSpeedScan(String userName) {
        // The progress indicator is hidden in both callbacks. Only a successful response with
        // non-null data posts and finishes; every other outcome just hides the indicator.
        showLoadingProgress("请稍后...");
        VelmetiaMethods.getInstance(AIScanPayActivity.this).login2(AIScanPayActivity.this, userName, new OnLogin2BackListener() {
            @Override
            public void onBack(GetMember2BackData backData) {
                hideLoadingProgress();
                Log.d("ZM", "login2 backData: " + backData.toString());
                boolean status = backData.isSuccess();
                if (status) {
                    GetMember2DataBean dataBean = backData.getData();
                    if (dataBean != null) {
                        // Posting and finish() are moved to the main thread, whatever thread the
                        // callback runs on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DeviceMemberBean deviceMember = dataBean.getDeviceMember();
                                // Delivers the membership data to any EventBus subscriber of
                                // DeviceMemberBean before this screen closes.
                                EventBus.getDefault().post(deviceMember);
                                finish();
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingProgress();
            }
        });
    }

    /**
     * 按给定格式把时间字符串转换为毫秒，解析失败返回0
     */
    public static Long convertTimeToLong(String formatStr, String timeStr) {
        // Creates a new SimpleDateFormat on each call, using the default locale and time zone. Any
        // exception, whether an unparseable or null timeStr, is printed, and the method returns 0.
        long time = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
            Date date = sdf.parse(timeStr);
            time = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 时间格式yyyy-MM-dd HH:mm:ss
     */
    public static String FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";

}

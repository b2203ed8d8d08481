/*
 * Shows the AI speed-scan membership status and lets the user switch speed scanning on or off. The
 * status code, user name and a JSON payload come from the launch intent, and setPayTypeOper turns
 * the code into texts, enabled states and visibility. A DeviceMemberBean posted on EventBus
 * replaces the code and redraws the screen on the main thread. The subscription is registered in
 * init and removed in onDestroy. Clicks open the trial dialog or forward the user name and JSON to
 * the update screen.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.utils.StoSpUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velmetia.scanservice.bean.member.DeviceMemberBean;
import com.suke.widget.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * AiScan信息展示
 */
@Route(path = "/user/ai/speedscan")
public class AIScanInfoAct extends MineBusinessActivity {
    /**
     * Membership status code: -1 and 4 mean not yet used, 0 trial, 1 trial expired, 2 active, 3
     * expired, 5 needs a new device; any other value leaves the views as they are.
     */
    public int payType;
    private String expire_date;//到期时间
    private String userName;
    private String speedJson;
    public static final String AI_PAY_PROBLEM = "http://scansdk.velmetia.cn/sdklic/html/user_agreement_sto.html";//支付协议

    public static final String AI_HELP_HTML = "http://scansdk.velmetia.cn/sdklic/html/FAQ_STO.html";//帮助
    /**
     * Intent extra keys that the launching screen must use; the update screen is sent the same
     * user name and JSON keys.
     */
    public static final String SPEED_PAY_TYPE = "speed_pay_type";
    public static final String SPEED_EXPIRE_USERNAME = "expire_username";
    public static final String SPEED_EXPIRE_DATE = "exprie_date";

    public static final String SPEED_JSON = "speed_json";
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvRenew)
    TextView tvRenew;
    @BindView(R.id.llUpdate)
    LinearLayout llUpdate;
    @BindView(R.id.sbSpeed)
    SwitchButton sbSpeed;
    @BindView(R.id.tvExpireDate)
    TextView tvExpireDate;
    @BindView(R.id.llNoPay)
    LinearLayout llNoPay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_speed_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Registered here and unregistered in onDestroy, so status events are only received while
        // this screen exists.
        EventBus.getDefault().register(this);
        setRightText(getString(R.string.ai_help), Color.parseColor("#0077ff"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 帮助
                ARouter.getInstance().build("/user/sys/LoadWeb").withString("title", "帮助").withString("loadUrl", AI_HELP_HTML).navigation();
            }
        });
        // The switch starts from the stored preference, and setListener writes every change back.
        sbSpeed.setChecked(StoSpUtils.getIsSpeedScan());
        payType = getIntent().getIntExtra(SPEED_PAY_TYPE, 0);
        userName = getIntent().getStringExtra(SPEED_EXPIRE_USERNAME);
        tvUserName.setText(userName);
        speedJson = getIntent().getStringExtra(SPEED_JSON);
        setPayTypeOper();
    }

    @OnClick({R.id.tvRenew, R.id.tvFreeTrial, R.id.tvExpireDate, R.id.llUpdate})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvExpireDate:
            // Both views open the trial dialog. The date text is only enabled in the not-used
            // states (-1 and 4), so only there does it act as a "try now" button.
            case R.id.tvFreeTrial:
                //试用、直接申请试用
                freeFreeTrial();
                break;
            case R.id.llUpdate:
                  // Forwards the user name and JSON received at launch unchanged.
                  ARouter.getInstance().build("/user/ai/update").withString(SPEED_EXPIRE_USERNAME, userName).withString(SPEED_JSON, speedJson).navigation();
                break;
            default:
                break;
        }
    }

    /**
     * 直接申请试用
     */
    private void freeFreeTrial() {
        TryDialog tryDialog = new TryDialog(this, userName);
        tryDialog.setTitle("申请试用");
        tryDialog.show();
    }

    /**
     * Both 0 and 1 hide the no-pay panel and the renew text; other values leave their visibility
     * as it is.
     */
    public void setStatueView(int statusType) {
        switch (statusType) {
            case 1:
                llNoPay.setVisibility(View.GONE);
                tvRenew.setVisibility(View.GONE);
                break;
            case 0:
                tvRenew.setVisibility(View.GONE);
                llNoPay.setVisibility(View.GONE);
            default:
                break;
        }
    }

    @Override
    public void setListener() {
        sbSpeed.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Persists the toggle immediately, with no confirmation step.
                StoSpUtils.setIsSpeedScan(isChecked);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceMemberBean deviceMemberBean) {
        // The update row is hidden first, so after redrawing it is visible only if the new code is
        // 5.
        llUpdate.setVisibility(View.GONE);
        payType = deviceMemberBean.getExpireStatus();
        setPayTypeOper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void setPayTypeOper() {
        switch (payType) {
            case -1://未使用（点击立即申请试用）
                setStatueView(1);
                tvExpireDate.setText("立即试用");
                tvExpireDate.setEnabled(true);
                tvRenew.setText("开通");
                break;
            case 0: //试用中
                setStatueView(1);
                // The date always comes from the launch intent, even when the status code was
                // later replaced by an event.
                expire_date = getIntent().getStringExtra(SPEED_EXPIRE_DATE);
                tvExpireDate.setText("有效期至 " + expire_date + "(试用中)");
                tvExpireDate.setEnabled(false);
                tvRenew.setText("开通");
                break;
            case 1: //试用期已过期
                setStatueView(1);
                tvExpireDate.setText("试用已过期，请去充值使用");
                tvExpireDate.setEnabled(false);
                tvRenew.setText("开通");

                break;
            case 2://使用中
                setStatueView(1);
                expire_date = getIntent().getStringExtra(SPEED_EXPIRE_DATE);
                tvExpireDate.setText("有效期至 " + expire_date + "(使用中)");
                tvExpireDate.setEnabled(false);
                tvRenew.setText("续费");
                break;
            case 3: //已过期
                setStatueView(1);
                tvExpireDate.setText("会员已过期，请续费");
                tvExpireDate.setEnabled(false);
                tvRenew.setText("续费");
                break;
            case 4: //未使用（点击立即申请试用）
                // Same texts as -1, but goes through setStatueView(0); both values hide the same
                // two views.
                setStatueView(0);
                tvExpireDate.setText("立即试用");
                tvExpireDate.setEnabled(true);
                tvRenew.setText("开通");
                break;
            case 5:
                setStatueView(1);
                expire_date = getIntent().getStringExtra(SPEED_EXPIRE_DATE);
                tvExpireDate.setText("请更换设备或重新开通");
                tvExpireDate.setEnabled(false);
                // Only this state reveals the update row, which leads to the update screen.
                llUpdate.setVisibility(View.VISIBLE);
                tvRenew.setText("开通");
                break;
            default:
                break;

        }
    }
}

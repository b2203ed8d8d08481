/*
 * Moves the scan-service binding from a previously registered device to the current one. It reads
 * the "speed_json" intent extra, takes its "data" object, parses it into GetMember2DataBean and
 * lists that bean's devices as single-choice rows. The user picks the old device and requests an
 * SMS code for its uuid and imei. A successful send stores exchangeBindId and starts a 60-second
 * countdown. Submitting the code together with exchangeBindId verifies the rebind. On success
 * login2 posts the new DeviceMemberBean on EventBus and finishes. The countdown subscription lives
 * in mDisposable and is disposed in onDestroy.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.PhoneUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.sxz.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmetia.scanservice.bean.backdata.BackData;
import com.velmetia.scanservice.bean.exchangeBind.SendVerCodeBackData;
import com.velmetia.scanservice.bean.member2.DeviceMemberBean;
import com.velmetia.scanservice.bean.member2.DevicelistBean;
import com.velmetia.scanservice.bean.member2.GetMember2BackData;
import com.velmetia.scanservice.bean.member2.GetMember2DataBean;
import com.velmetia.scanservice.interfaces.OnBackListener;
import com.velmetia.scanservice.interfaces.OnLogin2BackListener;
import com.velmetia.scanservice.interfaces.OnSendVerCodeBackListener;
import com.velmetia.scanservice.methods.VelmetiaMethods;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/user/ai/update")
public class AIUpdateActivity extends MineBusinessActivity {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.getValidateAction)
    TextView getValidateAction;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvCurrentPhone)
    TextView tvCurrentPhone;
    @BindView(R.id.tvBindPhone)
    TextView tvBindPhone;
    @BindView(R.id.rlNotice)
    RelativeLayout rlNotice;
    private BaseQuickAdapter<DevicelistBean, BaseViewHolder> adapter;

    private GetMember2DataBean getMember2DataBean;
    /**
     * The device list from the parsed member data; it also backs the adapter.
     */
    private List<DevicelistBean> datas;
    /**
     * Index of the selected device. It starts at 0, so the first row is checked before any tap.
     */
    private int checkedPosition;

    String speedJson;
    private Disposable mDisposable;

    /**
     * Set only by a successful code send; the submit button refuses to proceed while it is empty.
     */
    private String exchangeBindId;
    private String userName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_uodate_ai;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        speedJson = getIntent().getStringExtra("speed_json");
        userName = getIntent().getStringExtra("expire_username");
        Log.i("PRETTY_LOGGER", speedJson);
        String jsonData = "";
        try {
            // Keeps only the nested "data" object and reserializes it, so Gson maps that object
            // straight onto GetMember2DataBean. A JSON error is only printed.
            jsonData = new JSONObject(speedJson).getJSONObject("data").toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getMember2DataBean = GsonUtils.fromJson(jsonData, GetMember2DataBean.class);
        datas = getMember2DataBean.getDevicelist();

        rcv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<DevicelistBean, BaseViewHolder>(R.layout.item_ai_update, datas) {
            @Override
            protected void convert(BaseViewHolder helper, DevicelistBean item) {
                ImageView ivChecked = helper.getView(R.id.ivChecked);
                helper.setText(R.id.tvName, item.getPhoneModel() + item.getPhoneVersion());
                // A row shows the checked icon exactly when its layout position equals
                // checkedPosition.
                if (checkedPosition == helper.getLayoutPosition()) {
                    ivChecked.setImageResource(R.drawable.cn_icon_checked);
                } else {
                    ivChecked.setImageResource(R.drawable.cn_icon_unchecked);
                }
                helper.getView(R.id.llItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the tapped row and rebinds every row, which moves the checked
                        // icon off the previously selected row.
                        checkedPosition = helper.getLayoutPosition();
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        rcv.setAdapter(adapter);

        //处理手机号码
        String mobile = userName;
        // Masks only 11-character names. For example, "12345678901" becomes "123" + "****" +
        // substring(7, 11) "8901", giving "123****8901". Other names are shown unmasked.
        if (userName != null && userName.length() == 11) {
            mobile = userName.substring(0, 3) + "****" + userName.substring(userName.length() - 4, userName.length());
        }
        tvBindPhone.setText("当前账号已绑定手机号：" + mobile);
        tvCurrentPhone.setText("当前登录设备为：" + PhoneUtils.getDeviceBrand() + PhoneUtils.getSystemModel());

    }

    @OnClick({R.id.tvUpdate, R.id.getValidateAction,R.id.iv_close_warn})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.getValidateAction:
                //获取验证码
                if (!ViewClickUtils.isFastClick()) {
                    // Requests the code for the device at checkedPosition. isFastClick filters out
                    // rapid repeat taps.
                    getVerificationCode(datas.get(checkedPosition).getUuid(), datas.get(checkedPosition).getImei());
                }
                break;
            case R.id.tvUpdate:
                //提交并开启极智扫
                String code = etCode.getText().toString().trim();
                // The entered code is checked first, then whether a code was ever sent. Both
                // checks must pass before submit runs.
                if (TextUtils.isEmpty(code)) {
                    MyToastUtils.showWarnToast("请输入验证码");
                    return;
                }

                if (TextUtils.isEmpty(exchangeBindId)) {
                    MyToastUtils.showWarnToast("请先获取验证码");
                    return;
                }
                submit(code);
                break;
            case R.id.iv_close_warn:
                // Hides the warning notice banner.
                rlNotice.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks do not touch views after the activity is destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * 发送验证码
     *
     * @param preUuid
     * @param preImei
     */
    private void getVerificationCode(String preUuid, String preImei) {
        showLoadingProgress("");
        // Passes the account name, a purpose string and the old device's uuid and imei to the scan
        // service, and hides progress in both callbacks.
        VelmetiaMethods.getInstance(AIUpdateActivity.this).sendVerCode(AIUpdateActivity.this, userName, "换手机", preUuid, preImei, userName, new OnSendVerCodeBackListener() {
            @Override
            public void onBack(SendVerCodeBackData sendVerCodeBackData) {
                hideLoadingProgress();
                if (sendVerCodeBackData.isSuccess()) {
                    // The returned exchange id is needed by submit; the countdown starts only
                    // after it has been stored.
                    exchangeBindId = sendVerCodeBackData.getData().getExchangeBindId();
                    doSMSTimer();//验证码倒计时
                } else {
                    MyToastUtils.showErrorToast(sendVerCodeBackData.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(throwable.getMessage());
            }
        });
    }

    /**
     * 提交校验
     */
    private void submit(String code) {
        showLoadingProgress("");
        // Verifies the entered code against exchangeBindId. Success shows a toast and refreshes
        // membership through login2; failure shows the service's error message.
        VelmetiaMethods.getInstance(AIUpdateActivity.this).verCode(AIUpdateActivity.this, userName, exchangeBindId, code, new OnBackListener() {
            @Override
            public void onBack(BackData backData) {
                hideLoadingProgress();
                if (backData.isSuccess()) {
                    MyToastUtils.showSuccessToast("换绑成功");
                    toGoSpeedScan(userName);
                } else {
                    MyToastUtils.showErrorToast(backData.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(throwable.getMessage());
            }
        });
    }

    /**
     * 前往登录Login2 获取设备信息
     *
     * @param userName
     */
    private void toGoSpeedScan(String userName) {
        showLoadingProgress("请稍后...");
        // Same login2 flow as the payment screen. Here a failed response, missing data or an
        // exception each also shows an error toast.
        VelmetiaMethods.getInstance(AIUpdateActivity.this).login2(AIUpdateActivity.this, userName, new OnLogin2BackListener() {
            @Override
            public void onBack(GetMember2BackData backData) {
                hideLoadingProgress();
                Log.d("ZM", "login2 backData: " + backData.toString());
                boolean status = backData.isSuccess();
                if (status) {
                    GetMember2DataBean dataBean = backData.getData();
                    if (dataBean != null) {
                        // Posting and finish() run on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DeviceMemberBean deviceMember = dataBean.getDeviceMember();
                                EventBus.getDefault().post(deviceMember);
                                finish();
                            }
                        });
                    } else {
                        MyToastUtils.showErrorToast("获取设备信息失败");
                    }
                } else {
                    MyToastUtils.showErrorToast("获取设备信息失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(e.getMessage());
            }
        });
    }

    /**
     * Countdown length in seconds.
     */
    private final long timeCount = 60;

    /**
     * 验证码倒计时
     */
    public void doSMSTimer() {
        // Greys out and disables the button so no new code can be requested during the countdown.
        getValidateAction.setTextColor(getResources().getColor(R.color.color_999999));
        getValidateAction.setEnabled(false);
        // intervalRange emits 0 to 59, the first at once and then one per second. The label
        // therefore reads "（60）" for 0 down to "（1）" for 59. Completion follows the last value,
        // about 59 seconds in, and restores the color, the enabled state and the label text.
        mDisposable = Flowable.intervalRange(0L, timeCount, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> getValidateAction.setText("（" + (timeCount - aLong) + "）"))
                .doOnComplete(() -> {
                    getValidateAction.setTextColor(getResources().getColor(R.color.color_0077FF));
                    getValidateAction.setEnabled(true);
                    getValidateAction.setText("获取验证码");
                })
                .subscribe();
    }
}

/*
 * Shows the logged-in user's profile card and today's income and expense totals, and routes taps
 * on the menu entries to other screens through ARouter paths. Each resume reloads the cached user
 * from LoginUserManager into the shared user field and then requests fresh profile data. On
 * success, the response is merged into that cached object, saved through UserDbEngine and
 * rendered, and rendering then fires the today-bill request. Eight of the entries are gated on a
 * real-name status of exactly "1", and a blocked tap shows a dialog leading to real-name
 * authentication instead. The service entry logs into a courier SDK before its screen opens.
 */
package cn.jaldavo.sxz.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.image.GlideApp;
import cn.jaldavo.android.utils.ConvertUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.CircleImageView;
import cn.jaldavo.android.view.dialog.AlertTipDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.StoSpUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.KuaidiManager;
import com.milavan.sdk.user.LoginError;
import com.milavan.sdk.user.LoginListener;
import com.milavan.sdk.user.entity.UserInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.Map;
import java.util.WeakHashMap;

public class MainUserFragment extends MineBusinessFragment {

    public static final String TAG = MainUserFragment.class.getSimpleName();
    @BindView(R.id.mineAction)
    CircleImageView mineAction;
    @BindView(R.id.tv_personName)
    TextView tvPersonName;
    @BindView(R.id.tv_psersonNum)
    TextView tvPersonNum;
    @BindView(R.id.tv_siteName)
    TextView tvSiteName;
    @BindView(R.id.tv_dayIncome)
    TextView tvDayIncome;
    @BindView(R.id.tv_dayExpand)
    TextView tvDayExpand;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_doReal)
    TextView tvDoReal;
    /**
     * Cached login user, reloaded on every resume; the profile merge, the today-bill request and
     * the real-name gate all read this field.
     */
    User user;
    /**
     * Request parameters for the today-bill call, rebuilt on each call.
     */
    WeakHashMap<String, Object> params;
    /**
     * Built lazily on the first blocked tap and reused afterwards, so repeated blocked taps show
     * the same dialog instance.
     */
    AlertTipDialog realNameWarnDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_user;
    }

    /**
     * Nothing is loaded here; all data loading happens in onResume, so returning to the fragment
     * refreshes it.
     */
    @Override
    public void init(Bundle savedInstanceState) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up a user replaced or cleared elsewhere since the last resume,
        // before the network refresh answers.
        user = LoginUserManager.getInstance().getUser();
        updatePersonData();
    }

    @Override
    public void setListener() {

    }


    /**
     * The first eight ids share one path: real-name check, then fast-click debounce, then per-id
     * routing. The last four ids navigate directly without either check.
     */
    @OnClick({R.id.mineAction, R.id.showCodeAction, R.id.serviceAction, R.id.toDayExpandAction, R.id.todayIncomeAction, R.id.walletAction, R.id.billAction, R.id.chartAction, R.id.helpAction, R.id.settingAction, R.id.wordsAction, R.id.smartOrderAction})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.mineAction://个人信息
            case R.id.showCodeAction://我的二维码
            case R.id.walletAction://我的钱包
            case R.id.billAction://我的账单
            case R.id.chartAction://营业额报表
            case R.id.todayIncomeAction://今日收入
            case R.id.serviceAction:
            case R.id.toDayExpandAction://今日支出
                // Any status other than exactly "1", including null, counts as unverified; the
                // dialog is shown and the tap goes no further.
                if (!"1".equals(user.getRealNameStatus())) {
                    showRealNameDialog();
                    return;
                }
                // Runs after the real-name check, so only taps that are allowed to navigate pass
                // through the debounce.
                if (ViewClickUtils.isFastClick()) {
                    return; // 防抖处理
                }

                if (view.getId() == R.id.mineAction) {
                    MobclickAgent.onEvent(getActivity(), "c1_pe_001");
                    ARouter.getInstance().build("/user/info/PersonData").navigation();
                } else if (view.getId() == R.id.showCodeAction) {
                    MobclickAgent.onEvent(getActivity(), "c1_pe_002");
                    ARouter.getInstance().build("/home/CommonMyQrCode")
                            .withInt("codeType", 0).navigation();
                } else if (view.getId() == R.id.walletAction) {
                    MobclickAgent.onEvent(getActivity(), "c1_pe_005");
                    ARouter.getInstance().build("/user/pay/Wallet").navigation();
                } else if (view.getId() == R.id.billAction) {
                    MobclickAgent.onEvent(getActivity(), "c1_pe_006");
                    ARouter.getInstance().build("/user/report/Bill").navigation();
                } else if (view.getId() == R.id.chartAction) {
                    MobclickAgent.onEvent(getActivity(), "c1_pe_007");
                    ARouter.getInstance().build("/user/report/Report").navigation();

                } else if (view.getId() == R.id.serviceAction) {
                    // Unlike the other entries, this does not navigate here; xingjihua logs into
                    // the SDK and opens its screen only when the login callback succeeds.
                    xingjihua();
                    MobclickAgent.onEvent(getActivity(), "c1_pe_024");
                } else if (view.getId() == R.id.todayIncomeAction) {
                    MobclickAgent.onEvent(getActivity(), "c1_pe_003");
                    // Opens the bill screen filtered to incoming entries for the current day, with
                    // the date formatted as yyyy-MM-dd from the device clock at tap time.
                    ARouter.getInstance().build("/user/report/Bill")
                            .withString("filterType", "allIn")
                            .withString("filterDate", DateUtils.getStringByFormat(new Date(), "yyyy-MM-dd"))
                            .navigation();
                } else if (view.getId() == R.id.toDayExpandAction) {
                    MobclickAgent.onEvent(getActivity(), "c1_pe_004");
                    // Same bill screen as the income entry, but filtered to outgoing entries for
                    // today.
                    ARouter.getInstance().build("/user/report/Bill")
                            .withString("filterType", "allOut")
                            .withString("filterDate", DateUtils.getStringByFormat(new Date(), "yyyy-MM-dd"))
                            .navigation();
                }


                break;
            case R.id.helpAction://帮助
                MobclickAgent.onEvent(getActivity(), "c1_pe_009");
                ARouter.getInstance().build("/user/sys/Help").navigation();
                break;
            case R.id.settingAction://设置
                MobclickAgent.onEvent(getActivity(), "c1_pe_010");
                ARouter.getInstance().build("/user/info/Setting").navigation();
                break;
            // This entry and the words entry send no analytics event.
            case R.id.smartOrderAction://快捷设置
                ARouter.getInstance().build("/user/info/QuickSetting").navigation();
                break;
            case R.id.wordsAction:
                ARouter.getInstance().build("/user/sys/Words").navigation();
                break;

        }
    }

    /**
     * Failures are ignored, so the views keep whatever they last showed, and the today-bill
     * request is not sent.
     */
    private void updatePersonData() {
        UserRemoteRequest.getPersonData(getRequestId(), new BaseResultCallBack<HttpResult<User>>() {
            @Override
            public void onSuccess(HttpResult<User> result) {
                // HttpResultHandler decides whether the result counts as success; a success with
                // null data leaves the screen untouched.
                if (HttpResultHandler.handler(getContext(), result)) {
                    if (result.data != null) {
                        // With no cached login user, the response is discarded and
                        // updateViewData(null) sends the user to the login screen.
                        if (user == null) {
                            updateViewData(null);
                            return;
                        }
                        // Copies the listed server fields onto the cached object instead of
                        // replacing it, so fields not listed here, such as the id and code read
                        // later, keep their cached values.
                        User rspUser = result.data;
                        user.setNickname(rspUser.getNickname());
                        user.setRealName(rspUser.getRealName());
                        user.setIdcard(rspUser.getIdcard());
                        user.setCity(rspUser.getCity());
                        user.setAvatar(rspUser.getAvatar());
                        user.setGender(rspUser.getGender());
                        user.setDuty(rspUser.getDuty());
                        user.setIsAir(rspUser.getIsAir());
                        user.setCompanyName(rspUser.getCompanyName());
                        user.setCompanyCode(rspUser.getCompanyCode());
                        user.setCompanyId(rspUser.getCompanyId());
                        user.setCompanyCategoryCode(rspUser.getCompanyCategoryCode());
                        user.setScanRole(rspUser.getScanRole());
                        user.setMobile(rspUser.getMobile());
                        user.setMobileValiated(rspUser.getMobileValiated());
                        user.setRealNameStatus(rspUser.getRealNameStatus());
                        // Persists the merged user so later database reads, such as the one in
                        // xingjihua, see the refreshed profile and real-name status.
                        DbEngineUtils.getCommonDbEngine(UserDbEngine.class).replace(user);
                        updateViewData(user);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });

    }

    /**
     * A null user means nobody is logged in and leads to the login route. Otherwise the method
     * fills the card and starts the today-bill request.
     */
    @SuppressLint("SetTextI18n")
    private void updateViewData(User user) {
        if (user != null) {
            // Same "1" rule as the click gate; unverified users see the label in red.
            if (!"1".equals(user.getRealNameStatus())) {
                tvDoReal.setText("未实名");
                tvDoReal.setTextColor(Color.parseColor("#FF6868"));
            } else {
                tvDoReal.setText("已实名");
                tvDoReal.setTextColor(Color.BLACK);
            }
            tvPersonName.setText(user.getRealName());
            tvPersonNum.setText("工号：" + user.getCode());
            tvSiteName.setText(user.getCompanyName());

            // An empty or null avatar falls back to the bundled logo drawable without touching the
            // stored tag.
            if (TextUtils.isEmpty(user.getAvatar())) {
                mineAction.setImageResource(R.drawable.user_sto_logo);
            } else if (!user.getAvatar().equals(mineAction.getTag(R.id.id_item_img))) {
                String url = StoSpUtils.getStoImageUrl(user.getAvatar());

                GlideApp.with(getActivity())
                        .load(url)
                        .placeholder(R.drawable.user_sto_logo)
                        .error(R.drawable.user_sto_logo)
                        .dontAnimate()
                        .into(mineAction);
                // The tag is set right after the load is queued, so a failed load keeps the error
                // drawable until the avatar path changes.
                mineAction.setTag(R.id.id_item_img, user.getAvatar());
            }
            // Chained here, so today's totals are requested only after a successful profile
            // refresh for a logged-in user.
            billOfToday();
        } else {
            ARouter.getInstance().build("/user/Login").navigation();
        }
    }


    /**
     * Sends the cached user's id. The income and expend strings are shown exactly as received, and
     * only the cash income is formatted with fmtMicrometer after its label prefix.
     */
    private void billOfToday() {
        params = new WeakHashMap<>();
        params.put("userId", user.getId());
        UserRemoteRequest.billOfToday(getRequestId(), params, new BaseResultCallBack<HttpResult<Map<String, String>>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(HttpResult<Map<String, String>> result) {
                if (HttpResultHandler.handler(getContext(), result)) {
                    tvDayIncome.setText(result.data.get("income"));
                    tvDayExpand.setText(result.data.get("expend"));
                    tvCash.setText("现金收入 " + ConvertUtils.fmtMicrometer(result.data.get("cashIncome")));
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }


    /**
     * Two-button dialog: confirming routes to real-name authentication, and cancelling only
     * dismisses.
     */
    private void showRealNameDialog() {
        if (realNameWarnDialog == null) {
            realNameWarnDialog = new AlertTipDialog.Builder(getActivity())
                    .setTitle("温馨提示")
                    .setMessage("未实名认证前，不能使用该功能\n请在实名认证后使用。")
                    .setAlertType("cancel_and_confirm")
                    .setPositiveText("实名认证", () -> {
                        ARouter.getInstance().build("/user/info/RealNameAuth").navigation();
                    }).setNegativeFontStyle(Color.parseColor("#666666"), 18)
                    .setNegativeText("取消", () -> {
                    })
                    .create();
        }
        realNameWarnDialog.show();
    }

    private void xingjihua() {
        // Reads the login user from the database rather than the field, so it sees the record
        // saved by updatePersonData; with no stored user the tap does nothing.
        User user = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();
        if (user != null) {
            // Fills the SDK's UserInfo from the stored user; the employee code fills both the user
            // id and the employee number.
            UserInfo userInfo = new UserInfo();
            userInfo.setCpCode("K_STO");
            userInfo.setUserId(user.getCode());
            userInfo.setName(user.getRealName());
            userInfo.setEmployeeNo(user.getCode());
            userInfo.setCity(user.getCity());
            userInfo.setCompany("申通快递");
            userInfo.setOrgCode(user.getCompanyCode());
            userInfo.setWorkStation(user.getCompanyName());
            userInfo.setChannel("kuaidi");
            // The progress indicator is hidden in both login callbacks, so either outcome clears
            // it.
            showLoadingProgress("");
            CourierSDK.instance().login(getActivity(), userInfo, new LoginListener() {
                @Override
                public void onSuccess() {
                    hideLoadingProgress();
                    // Opens the SDK screen only after its login succeeded; on failure, the SDK's
                    // error message is shown as a toast instead.
                    KuaidiManager.openXingjihua(getActivity());
                }

                @Override
                public void onFailure(LoginError loginError) {
                    hideLoadingProgress();
                    MyToastUtils.showErrorToast(loginError.message);
                }
            });
        }
    }

}

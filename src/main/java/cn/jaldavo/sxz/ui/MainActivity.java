/*
 * Hosts the main screen for a logged-in user: a bottom GridView tab bar whose taps swap lazily
 * created fragments inside R.id.main_fl, while the middle slot opens a scan screen instead of a
 * tab. When a user is present, onCreate starts several independent requests (organisation status,
 * daily ad, account check, version check, answer prompt, a status flag) whose results are cached
 * in preferences or shown as dialogs. The photo badge count is shared state: it is loaded from
 * cache or the server and pushed to the tab adapter by notifyPhotoCount. Incoming intents open a
 * file import route or a route carried by a notification, and each resume advances an evening
 * reminder counter.
 */
package cn.jaldavo.sxz.ui;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.jaldavo.android.date.utils.TimeUtil;
import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.android.utils.TimeUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.appbase.BaseActivity;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.bean.AdvanceChargeBean;
import cn.jaldavo.appbase.bean.OrgStatus;
import cn.jaldavo.appbase.data.DataHandleApi;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.upload.UploadFactory;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.http.StoResultCallBack;
import cn.jaldavo.bean.resp.AnswerBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.adapter.BottomControlAdapter;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.db.engine.DeliveryDbEngine;
import cn.jaldavo.sxz.engine.ComRemoteRequest;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.engine.link.LinkHttpResult;
import cn.jaldavo.sxz.engine.service.PestilenceApi;
import cn.jaldavo.sxz.service.LocationService;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.dialog.AnswerDialog;
import cn.jaldavo.sxz.ui.dialog.FrameAdDialog;
import cn.jaldavo.sxz.ui.home.entity.res.HomeBannerRes;
import cn.jaldavo.sxz.ui.home.view.TimingTaskDialogHelper;
import cn.jaldavo.sxz.utils.BranchControlCacheUtils;
import cn.jaldavo.sxz.utils.BusinessHomeCacheUtils;
import cn.jaldavo.sxz.utils.FilePathUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.StoSpUtils;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;
import cn.jaldavo.sxz.utils.version.VersionHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

@Route(path = "/system/Main")
public class MainActivity extends BaseActivity {
    public static final String WAIT_SEND = "710";

    /**
     * Name of the preferences store holding the evening reminder counter; REMIND is the key inside
     * it and REMIND_TIME the local hour, on a 24-hour clock, from which the reminder applies.
     */
    private static final String IS_REMIND = "isRemind";
    private static final int REMIND_TIME = 18;
    private static final String REMIND = "remind";

    /**
     * Reassigned on each isRemind call; only its hour is read.
     */
    private Date date = null;

    /**
     * Epoch milliseconds of the last back press that showed the exit toast; 0 makes the first
     * press always show the toast.
     */
    private long currentTimeMillis = 0;

    private GridView gvBottom;

    private BottomControlAdapter mAdapter;

    /**
     * One slot per tab, sized from the adapter count in initFrame; slots stay null until
     * createFragment fills them, and the index equals the tab position.
     */
    private Fragment[] fragments;

    private FragmentManager fragmentManager;

    private User user;

    /**
     * Badge value for the tab adapter; BusinessHomeCacheUtils returns -1 when no count is cached,
     * which makes onCreate call applyCount.
     */
    private int photoCount = 0;

    /**
     * Resets the badge to 0 before the request, so a failed or rejected response pushes 0 to the
     * adapter; a successful non-empty data string is parsed as a decimal integer, while an empty
     * one leaves the adapter showing its previous value.
     */
    private void applyCount() {
        photoCount = 0;
        HomeRemoteRequest.applyCount(getRequestId(), new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (HttpResultHandler.handler(getContext(), result, false)) {
                    if (!TextUtils.isEmpty(result.data)) {
                        photoCount = Integer.parseInt(result.data);
                        notifyPhotoCount();
                    }
                } else {
                    notifyPhotoCount();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                notifyPhotoCount();
            }
        });


    }

    private void notifyPhotoCount() {
        // mAdapter exists only after initFrame, so a callback arriving earlier only updates the
        // field; the next setBottomPosition call pushes the value.
        if (mAdapter != null) {
            mAdapter.setCountBadge(photoCount);
        }
    }

    /**
     * Set by queryAll to the number of unfinished deliveries left after filtering, as a decimal
     * string; empty until then.
     */
    public String UnfinishedCount = "";

    private void assignViews() {
        gvBottom = (GridView) findViewById(R.id.gv_bottom);
        // A transparent selector suppresses the default highlight on tapped grid cells.
        gvBottom.setSelector(new ColorDrawable(0));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatService.start(this);
        //强制为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Window features must be requested before any content is set, so this call precedes
        // super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // All startup work below needs a logged-in user; with none, only the window setup happens.
        user = LoginUserManager.getInstance().getUser();
        if (user != null) {
            ComRemoteRequest.appStart(user.getId());
            CrashReport.setUserId(user.getCode());
            branchControl(user);
            getFrameAd();
            checkAccount();
            VersionHandler versionHandler = new VersionHandler(getContext(), user);
            versionHandler.checkVersion();
            photoCount = BusinessHomeCacheUtils.getInstance().getPhotoCount();
            // -1 marks an uncached count, for example after handleIntent reset it, so the server
            // is asked; any other value is shown at once.
            if (photoCount == -1) {
                applyCount();
            } else {
                notifyPhotoCount();
            }

            //获取经纬度数据
            startLocationService();
            //获取下答题提醒
            getAnswer();

            pestilenceCanCheck();
        }
    }

    private void pestilenceCanCheck() {
        // Asks whether the "VIRUS_NOTICE" check is available and stores the returned status string
        // in the default preferences under pestilence_is_can_check; a missing or empty status
        // keeps any earlier value, and failures are ignored.
        Call<HttpResult<Map<String, String>>> call = ApiFactory.getApiService(PestilenceApi.class).pestilenceCanCheck("VIRUS_NOTICE");

        HttpManager.getInstance().execute(call, getRequestId(), new BaseResultCallBack<HttpResult<Map<String, String>>>() {
            @Override
            public void onSuccess(HttpResult<Map<String, String>> result) {
                if (HttpResultHandler.handler(getContext(), result)) {
                    if (result.data != null && !TextUtils.isEmpty(result.data.get("status"))) {
                        String status = result.data.get("status");
                        SPUtils.getInstance().put("pestilence_is_can_check", status);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
    }

    /**
     * 启动轨迹Service
     */
    private void startLocationService() {
        // Runs on every creation with a logged-in user; startService on a service that is already
        // running delivers another start command instead of creating a second instance.
        Intent LocationService = new Intent(this, LocationService.class);
        startService(LocationService);//启动轨迹Service
    }


    @Override
    public void init(Bundle savedInstanceState) {


        // Views must be found before initFrame attaches the adapter to the grid.
        assignViews();
        initFrame();
        requestPermission();
        handleIntent(getIntent());

        initBusinessData();

    }

    private void initBusinessData() {
        // -1 means no version code is stored; a stored value below 24 clears the business home
        // cache, e.g. 23 clears it and 24 keeps it.
        int versionCode = BusinessHomeCacheUtils.getInstance().getVersionCode();
        if (versionCode != -1) {
            if (versionCode < 24) {
                BusinessHomeCacheUtils.getInstance().clearCacheData();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is handled directly; without setIntent, getIntent() keeps returning the
        // intent that started the activity.
        handleIntent(intent);
        super.onNewIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // A VIEW intent carries a file URI; it is resolved to a local path and, if one is found,
        // the order creation route opens with it as excelPath. Any other intent is treated as
        // coming from a notification.
        if (TextUtils.equals(intent.getAction(), Intent.ACTION_VIEW)) {
            String dataString = intent.getDataString();
            //获取真实地址
            String path = FilePathUtils.getFileFromUri(getContext(), dataString);
            if (!TextUtils.isEmpty(path)) {
                //跳转第二个导单页面
                ARouter.getInstance().build("/business/order/CreateOrder")
                        .withString("excelPath", path)
                        .navigation();
            }


        } else {
            //消除通知
            int notifyId = intent.getIntExtra("notification_msg_notifyid", -1);
            // A missing notification id yields -1, which is passed to cancel as is.
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notifyId);

            String extra = intent.getStringExtra("notification_info_key");
            intent.getStringExtra("notification_msg_type");
            // The extra holds a router URI; navigation runs 1000 ms later on the main looper, and
            // any exception thrown inside the delayed block is caught and dropped.
            if (!TextUtils.isEmpty(extra)) {
                final Uri uri = Uri.parse(extra);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // Opening a protocol customer details link marks the cached photo
                            // count as unknown (-1) and reloads it from the server before
                            // navigating.
                            if (!TextUtils.isEmpty(uri.toString()) && uri.toString().contains("sto://sxz/home/ProtocolCustomer/details")) {
                                BusinessHomeCacheUtils.getInstance().savePhotoCount(-1);
                                applyCount();
                            }
                            ARouter.getInstance().build(uri).navigation();
                        } catch (Exception e) {
                        }
                    }
                }, 1000);
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void setListener() {
        gvBottom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 2 never switches tabs: it logs an analytics event and opens the scan
                // route with is_comm_scan true. A tap on the tab already selected is ignored.
                if (position == 2) {
                    Map<String, String> map = new HashMap<>();
                    map.put("source", "0");
                    MobclickAgent.onEvent(getContext(), "c3-multiScan-Scan", map);
                    ARouter.getInstance().build("/home/ScanWayWillNo")
                            .withBoolean("is_comm_scan", true)
                            .navigation();
                } else if (mAdapter != null && position != mAdapter.getCurrent()) {
                    setBottomPosition(position);
                }
            }
        });

    }

    @Override
    public String getRouterUrl() {
        return null;
    }



    /**
     * @desc 初始化底部导航并加载默认碎片
     */
    private void initFrame() {
        fragmentManager = getSupportFragmentManager();
        mAdapter = new BottomControlAdapter(getContext());
        gvBottom.setAdapter(mAdapter);
        // One column per adapter item puts all tabs on a single row, and the fragment array gets
        // the same length so positions line up.
        gvBottom.setNumColumns(mAdapter.getCount());
        fragments = new Fragment[mAdapter.getCount()];
        // Selecting the first tab here also creates fragments[0].
        setBottomPosition(0);
    }

    /**
     * @desc 设置选择的选项卡
     */
    public void setBottomPosition(int position) {
        // Marks the tab in the adapter and swaps fragments, then logs one analytics event for each
        // known position 0 to 3, posts HOME_BUSINESS_REFRESH on the event bus and pushes the photo
        // badge to the adapter again.
        mAdapter.setCurrent(position);
        setTableSelection(position);
        if (position == 0) {
            MobclickAgent.onEvent(getApplicationContext(), "c1_pu_010");
        } else if (position == 1) {
            MobclickAgent.onEvent(getApplicationContext(), "c1_pu_011");
        } else if (position == 2) {
            MobclickAgent.onEvent(getApplicationContext(), "c1_pu_012");
        } else if (position == 3) {
            MobclickAgent.onEvent(getApplicationContext(), "c1_pu_013");
        }

        //通知底部选项卡已切换
        EventBusUtil.sendEvent(new Event<>(TypeConstant.HOME_BUSINESS_REFRESH));
        notifyPhotoCount();
    }

    /**
     * @desc 设置那个fragment显示
     */
    private void setTableSelection(int position) {
        // Existing fragments are hidden in the same transaction in which the target is added or
        // shown, so only the selected tab's fragment is visible after the commit.
        FragmentTransaction mTransaction = fragmentManager.beginTransaction();
        // 先将所有的Fragment隐藏，再根据position，显示对应Fragment
        for (Fragment fragment : fragments) {
            if (fragment != null) {//第一次调用时所有fragment为null
                mTransaction.hide(fragment);
            }
        }
        Fragment fragment = fragments[position];
        if (fragment == null) {//第一次调用时为null
            fragment = createFragment(position);
            mTransaction.add(R.id.main_fl, fragment);
        } else {
            mTransaction.show(fragment);
        }
        // commitAllowingStateLoss does not throw when called after the activity has saved its
        // state; such a change may be lost if the activity is later restored.
        mTransaction.commitAllowingStateLoss();
    }

    private void callResut() {
        //刷新首页
        MainHomeFragment fragment1 = (MainHomeFragment) fragments[0];
        if (!fragment1.isHidden()) {
            fragment1.getAll();
        }
    }

    private Fragment createFragment(int position) {
        // Creates and caches the fragment for positions 0 to 3; for any other position nothing is
        // created and the slot's current value is returned.
        if (position == 0) {
            fragments[0] = new MainHomeFragment();
        } else if (position == 1) {
            fragments[1] = new MainBusinessFragment();
        } else if (position == 2) {
            fragments[2] = new MainRobFragment();
        } else if (position == 3) {
            fragments[3] = new MainUserFragment();
        }
        return fragments[position];
    }

    /**
     * @desc 打开相机权限
     */
    private void requestPermission() {
        // Requests the camera at startup; a grant needs no action, while a denial shows a toast
        // asking the user to enable the permission in the phone settings.
        requestRuntimePermission(new String[]{Manifest.permission.CAMERA}, new BasePermissionActivity.PermissionListener() {
            @Override
            public void onGranted() {
                // 权限开启之后的自动回调
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                if (deniedPermission.contains(Manifest.permission.CAMERA)) {
                    MyToastUtils.showShortToast(MainActivity.this, "相机权限被拒绝，请在手机设置中打开");
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms exit: presses at 10000 ms and 11500 ms exit, while
            // presses at 10000 ms and 12500 ms only show the toast again. Exiting finishes all
            // activities through Utils and then ends the process.
            if (System.currentTimeMillis() - currentTimeMillis > 2000) {
                currentTimeMillis = System.currentTimeMillis();
                MyToastUtils.showShortToast(getContext(), "再按一次退出程序！");
            } else {
                Utils.finishAllActivity();
                System.exit(0);
            }
            // Back is always consumed, so the default handling never finishes this activity; other
            // keys return false without reaching super.onKeyDown.
            consumed = true;// 消耗了这个事件
        }
        return consumed;
    }

    /**
     * @desc 把结果转给当前显示的fragment
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes with any upper 16 bits set belong to requests started from fragments,
        // which super.onActivityResult routes itself; only plain activity codes are forwarded to
        // the fragment of the current tab.
        if ((requestCode & 0xffff0000) == 0) {
            fragments[mAdapter.getCurrent()].onActivityResult(requestCode, resultCode, data);
        }
    }

    //18点后，有未上传的记录时弹框提醒
    @Override
    protected void onResume() {
        super.onResume();
        // Each resume advances the evening reminder state kept by isRemind.
        isRemind();
    }

    private void getFrameAd() {
        // Shows the frame ad at most once per calendar day by comparing the stored day with the
        // date part (the text before the first space) of the current time string. The day is saved
        // only when the server returns at least one banner, so an empty list or a failure lets a
        // later launch try again; only the first banner is shown.
        String ad_show_time = SPUtils.getInstance().getString("ad_show_time_key", "");
        String time = TimeUtils.getStringDate().split(" ")[0];
        if (!TextUtils.equals(ad_show_time, time)) {
            HomeRemoteRequest.getBanners(getRequestId(), "4", new BaseResultCallBack<HttpResult<List<HomeBannerRes>>>() {
                @Override
                public void onSuccess(HttpResult<List<HomeBannerRes>> result) {
                    if (HttpResultHandler.handler(getContext(), result)) {
                        if (result.data != null && result.data.size() > 0) {
                            SPUtils.getInstance().put("ad_show_time_key", time);
                            HomeBannerRes homeBannerRes = result.data.get(0);
                            if (homeBannerRes != null) {
                                FrameAdDialog dialog = new FrameAdDialog(getContext(), homeBannerRes);
                                dialog.show();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {

                }
            });
        }
    }

    private void branchControl(User user) {
        if (user == null) {
            return;
        }
        // Sends the user's company code as orgCode and caches the returned organisation status as
        // JSON under "orgStatus"; failures leave the cache as it was.
        DataHandleApi api = ApiFactory.getApiService(DataHandleApi.class);
        Map<String, Object> params = new HashMap<>();
        params.put("orgCode", user.getCompanyCode());
        Call<HttpResult<OrgStatus>> call = api.getOrgStatus(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, new BaseResultCallBack<HttpResult<OrgStatus>>() {
            @Override
            public void onSuccess(HttpResult<OrgStatus> result) {
                if (HttpResultHandler.handler(getContext(), result)) {
                    OrgStatus orgStatus = result.data;
                    if (orgStatus != null) {
                        BranchControlCacheUtils.getInstance().beanToJsonString("orgStatus", GsonUtils.toJson(orgStatus));
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    private void checkAccount() {
        // Reloads the user from LoginUserManager, replacing the field set in onCreate.
        user = LoginUserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        Call<HttpResult<AdvanceChargeBean>> call = ApiFactory.getApiService(DataHandleApi.class).checkAcc(user.getCompanyCode(), "SITE");
        HttpManager.getInstance().execute(call, new StoResultCallBack<HttpResult<AdvanceChargeBean>>() {
            @Override
            public void onSuccess(HttpResult<AdvanceChargeBean> result) {
                if (HttpResultHandler.handler(getContext(), result, false)) {
                    AdvanceChargeBean advanceChargeBean = result.data;
                    if (advanceChargeBean != null) {
                        // The overall status is always stored; account validity and the scan error
                        // message are written only when the status is true, so a false status
                        // keeps previously stored values.
                        boolean staus = advanceChargeBean.isStatus();
                        if (staus) {
                            boolean accValid = advanceChargeBean.isAccValid();
                            StoSpUtils.setWdIsAccValidate(accValid);
                            StoSpUtils.setWdScanErrorMessage(advanceChargeBean.getStatusMessage());
                        }
                        StoSpUtils.setYFKStatus(staus);
                    }
                }
            }
        });
    }

    /**
     * Counter in the IS_REMIND store: any resume before REMIND_TIME resets it to 0; from that hour
     * on, resumes step it from 0 to 1 to 2, and the resume that finds 2 shows the un-uploaded
     * records dialog if any are pending, then stores -1. Example: resumes at 17:30, 18:05, 18:10
     * and 18:20 store 0, 1 and 2, then show the dialog and store -1. A missing value reads as -1,
     * so nothing happens after 18:00 until a resume before that hour.
     */
    private void isRemind() {
        date = new Date();
        int hour = date.getHours();
        if (hour < REMIND_TIME) {
            SPUtils.getInstance(IS_REMIND).put(REMIND, 0);
        } else {
            if (hour >= REMIND_TIME) {
                int anIntRemind = SPUtils.getInstance(IS_REMIND).getInt(REMIND, -1);
                if (anIntRemind == 0) {
                    SPUtils.getInstance(IS_REMIND).put(REMIND, 1);
                } else if (anIntRemind == 1) {
                    SPUtils.getInstance(IS_REMIND).put(REMIND, 2);
                } else if (anIntRemind == 2) {
                    // A null user counts as zero pending records, so no dialog appears; the
                    // counter is set to -1 either way.
                    long packageCount = user == null ? 0 : UploadFactory.getNoLoadCount(getContext(), user.getCode());
                    if (packageCount > 0) {
                        TimingTaskDialogHelper.getInstance().showUnUploadOrderNoDialog(getContext(), String.valueOf(packageCount))
                                .setOnFinishListener(new RemindDialog.OnFinishListener() {
                                    @Override
                                    public void onClick() {
                                        ARouter.getInstance().build("/business/scan/drafts").navigation();
                                    }
                                });
                    }
                    SPUtils.getInstance(IS_REMIND).put(REMIND, -1);
                }
            }
        }
    }

    /**
     * Loads all local deliveries and removes from result.data the entries whose waybill number
     * matches a local delivery with scan type "795"; result.data must be non-null. The remaining
     * size becomes UnfinishedCount, and a positive count shows the unfinished order dialog, whose
     * button opens the delivery route.
     */
    private void queryAll(LinkHttpResult<List<Delivery>> result) {
        Observable.just(DeliveryDbEngine.getInstance(getContext()).queryAll())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new BaseResultCallBack<List<Delivery>>() {
                    @Override
                    public void onSuccess(List<Delivery> deliveries) {
                        if (deliveries != null && deliveries.size() > 0) {
                            for (int i = 0; i < deliveries.size(); i++) {
                                for (int j = 0; j < result.data.size(); j++) {
                                    if (TextUtils.equals(deliveries.get(i).getWaybillNo(), result.data.get(j).getWaybillNo())
                                            && TextUtils.equals(deliveries.get(i).getScanType(), "795")
                                    ) {
                                        result.data.remove(j);
                                    }
                                }
                            }
                        }
                        UnfinishedCount = String.valueOf(result.data.size());

                        if (result.data.size() > 0)
                            TimingTaskDialogHelper.getInstance().showUnFinishOrderDialog(getContext(), String.valueOf(result.data.size()))
                                    .setOnFinishListener(new RemindDialog.OnFinishListener() {
                                        @Override
                                        public void onClick() {
                                            ARouter.getInstance().build("/home/Delivery").navigation();
                                        }
                                    });
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        // A failed database read shows its message as an error toast and leaves
                        // UnfinishedCount unchanged.
                        MyToastUtils.showErrorToast(s);
                    }
                });
    }

    private void getAnswer() {
        UserRemoteRequest.getAnswer(getRequestId(), new BaseResultCallBack<HttpResult<AnswerBean>>() {
            @Override
            public void onSuccess(HttpResult<AnswerBean> result) {
                if (HttpResultHandler.handler(getContext(), result, false)) {
                    AnswerBean answerBean = result.data;
                    if (answerBean != null) {
                        // An answer prompt with isForce "0" is skipped when the day stored for
                        // this user equals today's yyMMdd date; any other isForce value shows the
                        // dialog whenever the request succeeds.
                        if ("0".equals(answerBean.getIsForce())) {
                            String currentDate = TimeUtil.getCurrentDate("yyMMdd");
                            String answer_day_logic = SPUtils.getInstance("answer_sp_name").getString("answer_day" + user.getCode());
                            if (currentDate.equals(answer_day_logic))
                                return;
                        }
                        AnswerDialog answerDialog = new AnswerDialog(MainActivity.this, answerBean);
                        answerDialog.show();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }
}

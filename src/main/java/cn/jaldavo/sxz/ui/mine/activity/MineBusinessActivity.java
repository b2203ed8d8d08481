/*
 * Abstract base activity for the personal-business screens, built on the ID-card photo activity.
 * init injects routed fields, registers with the event bus if the subclass asks, hands intent
 * extras to handleIntent and places the first fragment in the container; onDestroy closes the
 * loading dialog and unregisters. Fragment helpers swap content in the container given by
 * getFragmentContentId. Both loading-dialog methods share one dialog field. loginRequest sends a
 * login with device details and, on success, stores the user, then either routes on to phone or
 * device binding or opens the main screen, or adds a second account.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.DesUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.PhoneUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.appbase.BaseFragment;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.ComRemoteRequest;
import cn.jaldavo.sxz.third.JpushRegistService;
import cn.jaldavo.sxz.ui.scan.BaseIdCardPhotoActivity;
import cn.jaldavo.sxz.utils.DeviceIdHelper;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.LoginUtil;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 处理个人业务的Activity基类
 *
 */
public abstract class MineBusinessActivity extends BaseIdCardPhotoActivity {

    /**
     * Shared loading dialog. The show methods create it lazily, and hideLoadingProgress sets it
     * back to null, so the next show builds a new one.
     */
    protected Dialog mLoadingProgress = null;

    @Override
    public void setListener() {

    }

    /**
     * Called from init only when the launching intent has extras. The default does nothing.
     */
    protected void handleIntent(Intent intent) {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Runs first so that routed fields are filled before handleIntent or the first fragment
        // can read them.
        ARouter.getInstance().inject(this);
        if (useEventBus()) {
            EventBusUtil.register(this);
        }
        if (getIntent().getExtras() != null) {
            handleIntent(getIntent());
        }
        // Adds the first fragment only when a container id is given and the manager holds no
        // fragments. After recreation the manager already has its restored fragments, so this
        // avoids adding a second copy.
        if(getFragmentContentId() != 0 &&
                (getSupportFragmentManager().getFragments() == null || getSupportFragmentManager().getFragments().size() == 0)) {
            BaseFragment firstFragment= getFirstFragment();
            if (firstFragment != null) {
                addFragment(firstFragment);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog while its window still exists, before the activity is torn down.
        hideLoadingProgress();
        super.onDestroy();
        // Uses the same flag as the register call in init, so useEventBus must return the same
        // value for the whole lifecycle.
        if (useEventBus()) {
            EventBusUtil.unregister(this);
        }
    }

    protected int getFragmentContentId() {
        return 0;
    }

    protected BaseFragment getFirstFragment() {
        return null;
    }

    protected boolean useEventBus() {
        return false;
    }

    /**
     * Delivered on the main thread. Non-null events go on to receiveEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    /**
     * Also receives the last sticky Event when registering. A sticky post reaches both subscriber
     * methods, because both take Event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(Event event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    protected void receiveEvent(Event event) {

    }

    protected void receiveStickyEvent(Event event) {

    }

    /**
     * Replaces the container content without a back-stack entry, tagged by class simple name.
     * commitAllowingStateLoss lets it run after state is saved, but the change can be lost on
     * restore.
     */
    public void addFragment(BaseFragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(getFragmentContentId(), fragment, fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Like addFragment, but with slide animations and a back-stack entry named after the class, so
     * Back pops it.
     */
    public void addShowFragment(BaseFragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.animator.fragment_slide_left_enter, R.animator.fragment_slide_left_exit,
                            R.animator.fragment_slide_right_enter, R.animator.fragment_slide_right_exit)
                    .replace(getFragmentContentId(), fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Unlike the methods above, this has no null guard and no tag, so the fragment cannot be found
     * by tag.
     */
    public void replFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.fragment_slide_left_enter, R.animator.fragment_slide_left_exit,
                        R.animator.fragment_slide_right_enter, R.animator.fragment_slide_right_exit)
                .replace(getFragmentContentId(), fragment)
                .commitAllowingStateLoss();
    }

    public void removeFragment() {
        // Pops only when more than one entry exists. With a count of 1 or 0 the activity finishes
        // instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    public void hideLoadingProgress() {

        if (mLoadingProgress != null && mLoadingProgress.isShowing()) {
            mLoadingProgress.dismiss();
        }
        mLoadingProgress = null;
    }

    public void showLoadingProgress(String message) {

        // Reuses an existing dialog, but resets the content view on each call, so the message view
        // is looked up again.
        if (mLoadingProgress == null) {
            mLoadingProgress = new Dialog(this, R.style.progress_dialog);
        }
        mLoadingProgress.setContentView(R.layout.dialog_my);
        mLoadingProgress.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) mLoadingProgress.findViewById(R.id.id_tv_loadingmsg);
        // A null or empty message falls back to the default loading text.
        if (TextUtils.isEmpty(message)) {
            msg.setText("加载中，请稍后...");
        } else {
            msg.setText(message);
        }
        // Shows only if hidden, so a repeated call just updates the text.
        if (!mLoadingProgress.isShowing()) {
            mLoadingProgress.show();
        }
    }

    public void showLoadingTouchProgress(String message) {
        if (mLoadingProgress == null) {
            mLoadingProgress = new Dialog(this, R.style.progress_dialog);
        }
        // Same as showLoadingProgress, plus outside touches do not cancel it. The flag stays on
        // the reused dialog for later calls.
        mLoadingProgress.setCanceledOnTouchOutside(false);
        mLoadingProgress.setContentView(R.layout.dialog_my);
        mLoadingProgress.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) mLoadingProgress.findViewById(R.id.id_tv_loadingmsg);
        if (TextUtils.isEmpty(message)) {
            msg.setText("加载中，请稍后...");
        } else {
            msg.setText(message);
        }
        if (!mLoadingProgress.isShowing()) {
            mLoadingProgress.show();
        }
    }


    /**
     * 登录
     */
    public void loginRequest(Map<String, Object> param, int type) {
        // Adds the device fields to the caller's map, so the map is changed in place.
        showLoadingProgress("");
        param.put("deviceType", "mobile");
        param.put("deviceCode", DeviceIdHelper.getInstance().getDeviceId());
        param.put("deviceName", PhoneUtils.getDeviceBrand()+" "+PhoneUtils.getSystemModel());
        ComRemoteRequest.login(param, new BaseResultCallBack<HttpResult<User>>() {
            @Override
            public void onSuccess(HttpResult<User> result) {
                // Only an accepted result is stored. Otherwise control falls through to hide the
                // dialog.
                if (HttpResultHandler.handler(MineBusinessActivity.this.getContext(), result)) {
                    // The map must hold pdaPassword. Its value is DES-encrypted before it is kept
                    // on the user.
                    result.data.setPassword(DesUtils.encrypt(param.get("pdaPassword").toString(), "KEY_HERE", "IV__HERE"));
                    // Type 1 is a normal login. Any other value adds an extra account under the
                    // current identification.
                    if (type == 1) {
                        //设置用户唯一标识
                        result.data.setIdentification(result.data.getId());
                        SPUtils.getInstance("cfg_filename").put("user_identification", result.data.getId());
                        User lastUser = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).loadUserByKey(result.data.getId());
                        // The identification was just set to the id, so the local data is kept
                        // only when the stored user with this id has the same identification.
                        // Otherwise every stored user is deleted.
                        if (lastUser != null && result.data.getIdentification().equals(lastUser.getIdentification())) {

                        } else {
                            DbEngineUtils.getCommonDbEngine(UserDbEngine.class).deleteAll();
                        }
                        //判断手机号是否绑定
                        if (!"2".equals(result.data.getMobileValiated())) {
                            ARouter.getInstance().build("/user/info/BindingPhone").withParcelable("user", result.data).navigation();
                        } else {
                            //判断设备是否绑定  如果设备已绑定直接跳到主页
                            if ("1".equals(result.data.getDeviceStatus())) {
                                // The user is saved, the login is recorded and the push alias is
                                // set before the main screen opens and this activity finishes.
                                DbEngineUtils.getCommonDbEngine(UserDbEngine.class).updateLoginUser(result.data);
                                LoginUtil.loginSuccess(getApplicationContext(), result.data);
                                setAlias(result.data);
                                ARouter.getInstance().build("/system/Main").navigation();
                                MineBusinessActivity.this.finish();
                            } else {
                                ARouter.getInstance().build("/user/info/BindDevice").withParcelable("user", result.data).navigation();
                            }
                        }
                    } else {
                        MyToastUtils.showSuccessToast("添加账号成功");
                        //设置用户唯一标识
                        result.data.setIdentification(SPUtils.getInstance("cfg_filename").getString("user_identification",""));
                        DbEngineUtils.getCommonDbEngine(UserDbEngine.class).replace(result.data);
                        MineBusinessActivity.this.finish();
                    }
                }
                // Runs after both the accepted and the rejected path, including after finish was
                // called.
                hideLoadingProgress();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showShortToast(MineBusinessActivity.this.getContext(), msg);
            }
        });
    }

    /**
     * 设置推送别名及推送开关
     *
     * @param info 登录用户
     */
    public void setAlias(User info) {
        // Compares the saved alias with the user id. When they match, no push calls are made, so
        // the push switch is not applied again.
        String string = SPUtils.getInstance().getString("cuurentAlias","");
        if (!string.equals(info.getId())) {
            // Sets the user id as the alias, with sequence 1.
            JPushInterface.setAlias(Utils.getApp(), 1, info.getId());
            JpushRegistService.enqueueWork(getContext(), new Intent());
            // isOpenPush false stops push and true resumes it.
            if (!info.isOpenPush()) {
                JPushInterface.stopPush(Utils.getApp());
            } else {
                JPushInterface.resumePush(Utils.getApp());
            }
        }
    }
}

/*
 * Builds the settings screen, where each row click logs an analytics event (except base-data
 * update and source settings) and routes through ARouter. On init it fetches share settings
 * asynchronously into mData. Share opens a lazily built dialog whose three buttons call goShare
 * with a platform. goShare parses the JSON in mData's content and shares a web link. Logout goes
 * through a lazily built confirmation dialog whose positive action stops push, marks the stored
 * user as not current, clears local data and caches, finishes every activity and routes to login.
 * Both dialogs are created once and reused on later clicks.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.view.dialog.AlertTipDialog;
import cn.jaldavo.android.view.dialog.ShareDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.engine.DeliveryDbEngine;
import cn.jaldavo.sxz.engine.ComRemoteRequest;
import cn.jaldavo.sxz.ui.business.sms.utils.SmsTemplateCacheUtils;
import cn.jaldavo.sxz.ui.home.allprint.PrintSaveSpData;
import cn.jaldavo.sxz.ui.home.localcache.SpScanPrint;
import cn.jaldavo.sxz.ui.mine.entity.ShareBean;
import cn.jaldavo.sxz.utils.BranchControlCacheUtils;
import cn.jaldavo.sxz.utils.BusinessHomeCacheUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

/**
 * 设置
 */
@Route(path = "/user/info/Setting")
public class SettingActivity extends MineBusinessActivity {

    /**
     * Built on the first logout click and reused afterwards, so its message and actions are fixed
     * at creation.
     */
    private AlertTipDialog quitLoginDialog;
    /**
     * Share settings from the server. They stay null until the request succeeds, and goShare shows
     * an error toast while they are null.
     */
    private ShareBean mData;
    /**
     * Created on the first share click; its button listener is attached only at that time.
     */
    ShareDialog mShareDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Each id listed here must also have a case below; an id without a case is bound but does
     * nothing.
     */
    @OnClick({R.id.pushSettAction, R.id.shareAction, R.id.aboutAction, R.id.commonAction, R.id.changeAccountAction, R.id.accountSafeAction, R.id.quitLoginAction, R.id.updateBaseDataAction,R.id.sourceSet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pushSettAction:
                MobclickAgent.onEvent(this, "c1_pe_028");
                ARouter.getInstance().build("/user/info/PushSett").navigation();
                break;
            case R.id.updateBaseDataAction:
                ARouter.getInstance().build("/user/sys/UpdateBaseData").navigation();
                break;
            case R.id.shareAction://分享
                MobclickAgent.onEvent(this, "c1_pe_030");
                doShare();
                break;
            case R.id.aboutAction:
                MobclickAgent.onEvent(this, "c1_pe_029");
                ARouter.getInstance().build("/user/sys/About").navigation();
                break;
            case R.id.commonAction:
                MobclickAgent.onEvent(this, "c1_pe_031");
                ARouter.getInstance().build("/user/info/CommonSett").navigation();
                break;
            case R.id.changeAccountAction:
                MobclickAgent.onEvent(this, "c1_pe_032");
                ARouter.getInstance().build("/user/info/ChangeAccount").navigation();
                break;
            case R.id.accountSafeAction:
                MobclickAgent.onEvent(this, "c1_pe_033");
                ARouter.getInstance().build("/user/info/AccountSafe").navigation();
                break;
            case R.id.quitLoginAction:
                //退出登录
                MobclickAgent.onEvent(this, "c1_pe_034");
                showQuitDialog();
                break;
            case R.id.sourceSet:
                ARouter.getInstance().build("/home/ESufaceSingleAccess").navigation();
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The request starts as the screen opens, so the settings can arrive before the user taps
        // share. On failure nothing is shown and mData keeps its previous value.
        getShareInfo();
    }

    /*获取分享配置*/
    private void getShareInfo() {
        ComRemoteRequest.getShareConfig("app.sxz.share.info", new BaseResultCallBack<HttpResult<ShareBean>>() {
            @Override
            public void onSuccess(HttpResult<ShareBean> result) {
                // mData is replaced only when HttpResultHandler accepts the result and the body
                // holds data, so an empty reply never overwrites earlier settings.
                if (HttpResultHandler.handler(SettingActivity.this, result, false)) {
                    if (result.data != null) {
                        mData = result.data;
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    private void showQuitDialog() {
        if (quitLoginDialog == null) {
            // The negative button only closes the dialog; all logout work sits in the positive
            // callback.
            quitLoginDialog = new AlertTipDialog.Builder(this).setTitle("温馨提示").setMessage("退出登陆后将会无法查看新订单，\n重新登录后即可查看").setAlertType("cancel_and_confirm")
                    .setNegativeFontStyle(Color.parseColor("#666666"), 18).setNegativeText("取消", () -> {})
                    .setPositiveText("确定", () -> {
                        // The dialog is dismissed before finishAllActivity tears down the screen
                        // that owns it.
                        quitLoginDialog.dismiss();
                        JPushInterface.deleteAlias(Utils.getApp(), 1);
                        JPushInterface.stopPush(SettingActivity.this);//清除别名exit-step1
                        //退出登陆
                        User user = LoginUserManager.getInstance().getUser();
                        user.setIsCurrent(0);
                        DbEngineUtils.getCommonDbEngine(UserDbEngine.class).update(user);
                        // Local delivery rows and the two print preference stores are wiped so the
                        // next account starts without this user's data.
                        DeliveryDbEngine.getInstance(SettingActivity.this).deleteAll();
                        PrintSaveSpData.clear();
                        SpScanPrint.clear();
                        //清除当前的Activity界面
                        Utils.finishAllActivity();
                        //清除内存中的User
                        LoginUserManager.getInstance().refreshFromDB();
                        //清除首页cache
                        BusinessHomeCacheUtils.getInstance().clearCacheData();
                        //清除网点管理相关Cache
                        BranchControlCacheUtils.getInstance().clearAllCache();
                        //清除短信模板
                        SmsTemplateCacheUtils.getInstance().removeSmsTemplate("mSmsTemplateBean");
                        // Login is opened last, after every activity has been finished and every
                        // cache cleared.
                        ARouter.getInstance().build("/user/Login").navigation();
                    }).create();
        }

        // Shown on every logout click, including when the dialog already exists.
        quitLoginDialog.show();
    }

    private void doShare() {
        if(mShareDialog == null) {
            mShareDialog = ShareDialog.create(this);
            mShareDialog.setBotClickListener(new ShareDialog.BottomClickListener() {
                @Override
                public void shareQQ() {
                    goShare(SHARE_MEDIA.QQ);
                }

                @Override
                public void shareFriendGroup() {
                    goShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                }

                @Override
                public void shareWeChart() {
                    goShare(SHARE_MEDIA.WEIXIN);
                }
            });
        }
        mShareDialog.show();
    }

    private void goShare(SHARE_MEDIA type) {
        if (mData != null && mData.getContent() != null) {
            // The content string holds JSON decoded into a plain map. With
            // {"url":"u","title":"T"}, the link gets title "T" and an empty description, because
            // missing title or content becomes "".
            Map<String, String> map = GsonUtils.fromJson(mData.getContent(), Map.class);
            // Without a "url" key nothing is shared and no toast appears.
            if (map.containsKey("url")) {
                UMImage image = new UMImage(SettingActivity.this, R.mipmap.sxz_logo);
                UMWeb web = new UMWeb(map.get("url"), (map.get("title") != null) ? map.get("title") : "", (map.get("content") != null) ? map.get("content") : "", image);
                new ShareAction(SettingActivity.this).setPlatform(type)
                        .withMedia(web)
                        .setCallback(new UMShareListener() {
                            // Each share outcome shows its own toast; a cancelled share shows
                            // none.
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                MyToastUtils.showSuccessToast("第三方应用启动中..请等待");
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                MyToastUtils.showSuccessToast("分享成功");
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                MyToastUtils.showErrorToast("分享失败");
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        })
                        .share();
            }
        } else {
            // Reached when the share settings never arrived or carried no content.
            MyToastUtils.showErrorToast("获取分享信息失败");
        }
    }
}

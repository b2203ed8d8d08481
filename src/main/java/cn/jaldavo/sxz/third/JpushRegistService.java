package cn.jaldavo.sxz.third;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;

import java.util.Set;

/**
 * 设置Jpush别名
 */

public class JpushRegistService extends JobIntentService {
    public static final int JOB_ID = 562;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            doRegist();
        }

    };
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i("jpush", logs);
                    //保存当前成功绑定的alias，退出登录时解绑
                    SPUtils.getInstance().put("cuurentAlias", alias);
                    break;

                case 6002:
                case 6004:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i("jpush", logs);
                    // 延迟 60 秒来调用 Handler 设置别名
                    handler.sendMessageDelayed(handler.obtainMessage(1, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e("jpush", logs);
            }

        }

    };

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, JpushRegistService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@Nullable Intent intent) {//在后台线程中工作
        doRegist();
    }

    /**
     * -----------------设置jpush------------------------
     */
    private void doRegist() {
        User user = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();
        if (user != null && !TextUtils.isEmpty(user.getId())) {
            // 以用户id作为别名注册推送服务
            String uid = user.getId();
            JPushInterface.setAliasAndTags(getApplicationContext(), uid, null, mAliasCallback);
        }

    }
}

/*
 * Push settings screen. init sets two switches from stored state, system messages from the user's
 * openPush flag and order voice from StoSpUtils, and only then attaches one shared listener, so
 * setting up doesn't fire it. Turning the system switch on or off resumes or stops JPush and saves
 * the flag in the user table; the voice switch only stores the preference.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.view.switchbutton.SwitchButton;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.utils.StoSpUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 推送设置
 */
@Route(path = "/user/info/PushSett")
public class PushSettActivity extends MineBusinessActivity {

    @BindView(R.id.systemMsgAction)
    SwitchButton systemMsgAction;
    @BindView(R.id.adMsgAction)
    SwitchButton adMsgAction;
    @BindView(R.id.videoMsgAction)
    SwitchButton videoMsgAction;
    User user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_push_sett;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // A logged-in user is required here, since isOpenPush is called on the result directly.
        user = LoginUserManager.getInstance().getUser();
        systemMsgAction.setChecked(user.isOpenPush());
        systemMsgAction.setOnCheckedChangeListener(onCheckedChangeListener);
        videoMsgAction.setChecked(StoSpUtils.getIsOrderVoice());
        videoMsgAction.setOnCheckedChangeListener(onCheckedChangeListener);

    }

    /**
     * Shared by both switches and chosen by view id. It updates and saves the user object loaded
     * in init, so init must run before any toggle.
     */
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.systemMsgAction:
                    if (isChecked) {
                        JPushInterface.resumePush(Utils.getApp());
                        user.setOpenPush(true);
                    } else {
                        JPushInterface.stopPush(Utils.getApp());
                        user.setOpenPush(false);
                    }
                    // The flag is saved right after the push state changes, so the switch shows
                    // the same state on the next init.
                    DbEngineUtils.getCommonDbEngine(UserDbEngine.class).update(user);
                    break;
                case R.id.videoMsgAction:
                    if (isChecked) {
                        StoSpUtils.setIsOrderVoice(true);
                    } else {
                        StoSpUtils.setIsOrderVoice(false);
                    }
                    break;
            }
        }
    };
}

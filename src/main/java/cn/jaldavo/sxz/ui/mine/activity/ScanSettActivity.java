/*
 * Scan settings screen. It shows a switch that mirrors the logged-in user's auto-upload flag and
 * an entry that opens business help. Toggling the switch updates the user object, starts or
 * cancels the upload alarm through AlarmClockManager, and writes the user to the database with
 * UserDbEngine.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.android.view.switchbutton.SwitchButton;
import cn.jaldavo.appbase.data.AlarmClockManager;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.entity.HelpLabelName;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/user/info/ScanSett")
public class ScanSettActivity extends MineBusinessActivity {

    @BindView(R.id.autoUploadAction)
    SwitchButton autoUploadAction;
    @BindView(R.id.scanHelpAction)
    ArrowCommonView scanHelpAction;
    User user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_sett;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Expects a logged-in user; the initial switch state is read from this user before any
        // listener is attached.
        user = LoginUserManager.getInstance().getUser();
        if (user.getIsOpenAutoUpload()) {
            autoUploadAction.setChecked(true);
        } else {
            autoUploadAction.setChecked(false);
        }

        // The listener is attached after the initial setChecked, so restoring the saved state
        // neither touches the alarm nor writes to the database.
        autoUploadAction.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                user.setIsOpenAutoUpload(true); //是否打开自动上传
                AlarmClockManager.getInstance(getApplicationContext()).startAutoUploadAlarm(5);
            } else {
                user.setIsOpenAutoUpload(false); //是否打开自动上传
                AlarmClockManager.getInstance(getApplicationContext()).closeUploadAlarm();
            }
            // Runs for both on and off, so after any change the stored flag matches the switch.
            DbEngineUtils.getCommonDbEngine(UserDbEngine.class).update(user);
        });
    }

    @OnClick({R.id.scanHelpAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scanHelpAction:
                // The help route receives a HelpLabelName built from three fixed strings under the
                // LabelName key.
                ARouter.getInstance().build("/sto/setting/biz_help")
                    .withParcelable("LabelName",
                            new HelpLabelName("业务相关", "business", "扫描、打印、拦截件"))
                    .navigation();
                break;

            default:
                break;
        }
    }

}

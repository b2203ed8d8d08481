/*
 * Shows account security options for the logged-in user: the user's code and a real-name status
 * label are filled in init, and taps open password, device and real-name screens through ARouter
 * routes. The status value "1" means verified. The same check in init and in the click handler
 * decides both the label and whether the verification tap opens the auth form or the success page.
 * The change-phone option opens only an informational dialog.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * @desc 账户安全
 */
@Route(path = "/user/info/AccountSafe")
public class AccountSafeActivity extends MineBusinessActivity {

    @BindView(R.id.personNumAction)
    TextView personNumAction;
    @BindView(R.id.certificationAction)
    ArrowCommonView certificationAction;

    /**
     * 全局User对象
     */
    private User user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void init(@Nullable Bundle saveInstanceState) {
        super.init(saveInstanceState);

        // May be null; then both fields keep their layout defaults and the verification tap does
        // nothing.
        user = LoginUserManager.getInstance().getUser();
        if(user != null) {
            personNumAction.setText(user.getCode());
            if ("1".equals(user.getRealNameStatus())) {
                certificationAction.setNotesText("已实名");
            } else {
                certificationAction.setNotesText("未实名");
            }
        }
    }

    @OnClick({R.id.updatePWAction, R.id.updatePhoneAction, R.id.deviceListAction, R.id.certificationAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.updatePWAction: //修改密码
                ARouter.getInstance().build("/user/info/UpdatePassword").navigation();
                break;
            case R.id.updatePhoneAction: //更换手机号
                // Phone change is disabled here: the dialog only shows a notice with a single
                // confirm button whose listener does nothing.
                ScanDialog dialog = new ScanDialog(this);
                dialog.builder().setTitile("提醒")
                        .setContent("手机号修改功能已停用，请联系网点管理员进行修改")
                        .setConfirmBtn("确定")
                        .hideCancelBtn()
                        .setOnFinishListener(new ScanDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                            }
                        }).create();
                break;
            case R.id.deviceListAction: //设备列表
                ARouter.getInstance().build("/user/info/DeviceList").navigation();
                break;
            case R.id.certificationAction: //实名认证
                if(user != null) {
                    // Any status other than "1", including null, counts as unverified and opens
                    // the auth form.
                    if(!"1".equals(user.getRealNameStatus())) {
                        ARouter.getInstance().build("/user/info/RealNameAuth").navigation();
                    } else {
                        //已认证-跳转认证成功页面
                        ARouter.getInstance().build("/user/info/RealNameSuc").navigation();
                    }
                }
                break;
            default:
                break;
        }
    }
}

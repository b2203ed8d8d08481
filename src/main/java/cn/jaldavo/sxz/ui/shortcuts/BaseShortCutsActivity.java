/*
 * Login gate shared by the launcher-shortcut activities. checkIsLoginStatus reads the logged-in
 * User and calls the subclass's onSignIn only for a current session. In every other case it opens
 * the login route and closes itself.
 */
package cn.jaldavo.sxz.ui.shortcuts;

import cn.jaldavo.appbase.BaseActivity;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.db.table.User;

import com.alibaba.android.arouter.launcher.ARouter;

public abstract class BaseShortCutsActivity extends BaseActivity {

    protected void checkIsLoginStatus() {
        User user = LoginUserManager.getInstance().getUser();
        if (user == null) {
            onNotSignIn();
        } else {
            // A stored user counts as signed in only when getIsCurrent is exactly 1. Any other
            // value is handled the same way as having no user.
            if (user.getIsCurrent() == 1) {
                onSignIn();
            } else {
                onNotSignIn();
            }
        }
    }
    protected abstract void onSignIn();

    protected void onNotSignIn() {
        ARouter.getInstance().build("/user/Login").navigation();
        finish();
    }

}

/*
 * Registers a screen at an ARouter path that shows the activity_realname_invited layout and
 * attaches no listeners.
 */
package cn.jaldavo.sxz.ui.business.realname;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/business/realauth/RealnameInvited")
public class RealnameInvitedActivity extends FBusinessActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_realname_invited;
    }

    @Override
    public void setListener() {
    }
}

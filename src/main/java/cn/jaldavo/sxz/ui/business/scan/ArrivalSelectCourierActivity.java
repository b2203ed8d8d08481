/*
 * Routed screen that only supplies the courier-selection layout to FBusinessActivity; its
 * setListener registers nothing.
 */
package cn.jaldavo.sxz.ui.business.scan;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/business/scan/ArrivalSelectCourier")
public class ArrivalSelectCourierActivity extends FBusinessActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_arrival_select_courier;
    }

    @Override
    public void setListener() {

    }
}

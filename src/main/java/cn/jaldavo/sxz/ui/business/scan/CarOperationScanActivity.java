/*
 * Screen reachable through the ARouter path "/business/scan/CarOperationScan" that only inflates
 * its layout and registers no listeners.
 */
package cn.jaldavo.sxz.ui.business.scan;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/business/scan/CarOperationScan")
public class CarOperationScanActivity extends FBusinessActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_car_operation_scan;
    }

    @Override
    public void setListener() {

    }
}

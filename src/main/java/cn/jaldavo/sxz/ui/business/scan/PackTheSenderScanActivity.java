/*
 * A routed screen that only supplies its layout and leaves setListener empty, so no click or data
 * handling is attached.
 */
package cn.jaldavo.sxz.ui.business.scan;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/business/scan/PackTheSenderScan")
public class PackTheSenderScanActivity extends FBusinessActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pack_the_sender_scan;
    }

    @Override
    public void setListener() {

    }

}

/*
 * Opens the activity_batch_hand_over_detail_acty layout under the route
 * "/stage/scan/record/detail". It adds nothing else to what MineBusinessActivity's init does.
 */
package cn.jaldavo.sxz.ui.business.scan.handover;

import android.os.Bundle;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/stage/scan/record/detail")
public class BatchHandOverDetailActy extends MineBusinessActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_hand_over_detail_acty;
    }
}

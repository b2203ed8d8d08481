/*
 * Supplies the speed-scan layout to BaseSpeedScanAct. Its init and setListener hooks are left
 * empty.
 */
package cn.jaldavo.sxz.ui.scan;

import android.os.Bundle;

import cn.jaldavo.sxz.R;

/**
 * @描述: 闪电扫描
 */
public class ScanSpeedActivity extends BaseSpeedScanAct{

    @Override
    public int getLayoutId() {
        return R.layout.activity_speed_scan;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void setListener() {

    }

}

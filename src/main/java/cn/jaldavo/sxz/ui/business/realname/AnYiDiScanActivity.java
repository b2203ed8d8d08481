/*
 * Runs a full-screen camera scanner on top of NewBaseScanCenterAct and hands the first non-empty
 * scanned text back to the caller as an activity result. Scanning is opened again on every resume
 * and paused once a result is taken, after which the activity finishes.
 */
package cn.jaldavo.sxz.ui.business.realname;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.scan.NewBaseScanCenterAct;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/business/realauth/AnYiDiScan")
public class AnYiDiScanActivity extends NewBaseScanCenterAct {



    @Override
    public int getLayoutId() {
        // Sets the full-screen window flag as a side effect of supplying the layout id.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_qrcode_payment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTopTitle("安易递扫码");
    }


    @Override
    public void scanSuccess(String result) {
        // Empty results are ignored, so the scanner keeps running until real text arrives.
        if (!TextUtils.isEmpty(result)) {
            pauseScanCode();
            Intent intent = new Intent();
            intent.putExtra("scan_result_data",result);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        openScanCode();
    }
}

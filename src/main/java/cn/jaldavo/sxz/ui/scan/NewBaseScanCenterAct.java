/*
 * Abstract base for QR-code scanning screens built on ScanController. Subclasses supply a layout
 * with the listed view ids and implement scanSuccess. The controller is created in the
 * constructor, bound to the texture view in init, activated in onResume, frozen in onPause and
 * released in onDestroy. Each decoded result is trimmed and filtered for emptiness. It is then
 * throttled to one per SCAN_GAP_TIME, and only reaches scanSuccess while isCanScan is true. The
 * torch button toggles the flash and its icon together, using isLightOn.
 */
package cn.jaldavo.sxz.ui.scan;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;

import com.milavan.wireless.sdk.scan.alipayscan.CNMaScanResult;
import com.milavan.wireless.sdk.scan.alipayscan.MaEngineType;
import com.milavan.wireless.sdk.scan.alipayscan.ScanController;
import com.milavan.wireless.sdk.scan.alipayscan.ui.APTextureView;
import com.milavan.wireless.sdk.scan.alipayscan.util.ScanUtil;

public abstract class NewBaseScanCenterAct extends FBusinessActivity {
    private APTextureView mScanFrame;
    private View mScanArea;
    private ScanController mScanController;
    private ImageView ivLight;
    private ImageView topBack;
    private TextView tvTitle;

    /**
     * Gate checked last in the engine callback; pauseScanCode and openScanCode flip it without
     * stopping the camera.
     */
    private boolean isCanScan = true;
    private boolean isLightOn;

    /**
     * Minimum gap in milliseconds, used both by the local throttle and by setScanSuccessInterval.
     */
    private static final long SCAN_GAP_TIME = 600;


    public NewBaseScanCenterAct() {
        mScanController = new ScanController();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Views are looked up after the parent init, and initScan depends on them, so mScanFrame
        // and mScanArea must exist before the controller is bound.
        super.init(savedInstanceState);
        ivLight = (ImageView) findViewById(R.id.ivLight);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        topBack = (ImageView) findViewById(R.id.top_back);
        mScanFrame = (APTextureView) findViewById(R.id.scan_frame);
        mScanArea = findViewById(R.id.scan_area);
        initScan();
    }

    @Override
    public void setListener() {
        ivLight.setOnClickListener(v -> isToggleLight());
        topBack.setOnClickListener(v -> finish());
    }

    public void setIsCanScan(boolean isCanScan) {
        this.isCanScan = isCanScan;
    }

    @Override
    protected void pauseScanCode() {
        setIsCanScan(false);
    }

    @Override
    protected void openScanCode() {
        setIsCanScan(true);
    }

    /**
     * 设置标题
     */
    public void setTopTitle(int res) {
        // Looks up the view again instead of using the field, so this also works if called before
        // init has assigned tvTitle.
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText(getResources().getString(res));
    }

    public void setTopTitle(String title) {
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mScanController.active();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScanController.freeze();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mScanController.release();
    }

    /**
     * 返回扫码结果
     */
    public abstract void scanSuccess(String content);

    public boolean isTrimEmptyOrNull(final String s) {
        return s == null || s.trim().equals("");
    }

    private void initScan() {
        mScanController.init(NewBaseScanCenterAct.this, mScanFrame);
        mScanController.setNeedVibrator(false);
        mScanController.setGetRectInterface(new ScanController.GetRectInterface() {
            @Override
            public Rect get() {
                // Recomputed on every request from the current scan area and frame size, so layout
                // changes after init are picked up.
                return ScanUtil.calcScanRect(mScanArea, mScanController.getBqcScanService().getCamera(),
                        mScanFrame.getWidth(), mScanFrame.getHeight());
            }
        });

        mScanController.setEngineCallback(new ScanController.EngineCallback() {
            // Starts at callback creation, so any result within 600 ms of initScan is dropped.
            private long lastScanTimeStamp = System.currentTimeMillis();

            @Override
            public void onResultMa(CNMaScanResult result) {
                if (result.maScanResults == null || result.maScanResults.length <= 0) {
                    return;
                }
                // Only the first decoded code is used; blank or whitespace-only text is skipped
                // before throttling, so it does not consume the time window.
                if (isTrimEmptyOrNull(result.maScanResults[0].text)) {
                    return;
                }
                String content = result.maScanResults[0].text.trim();

                long curScanTimeStamp = System.currentTimeMillis();
                // Example: last accepted at 1000 ms, result at 1400 is dropped (400 < 600), result
                // at 1700 passes. The timestamp is updated even when isCanScan is false, so a
                // result read while paused still restarts the window.
                if (curScanTimeStamp - lastScanTimeStamp < SCAN_GAP_TIME) {
                    return;
                } else {
                    lastScanTimeStamp = curScanTimeStamp;
                }
                if (isCanScan)
                    scanSuccess(content);
            }
        });
        mScanController.setScanType(MaEngineType.QRCODE);
        mScanController.setScanSuccessInterval(SCAN_GAP_TIME);
    }

    public void isToggleLight() {
        // The flash state is tracked locally, not read back from the controller, so it assumes
        // turnFlash succeeds.
        if (isLightOn) {
            mScanController.turnFlash(false);
            ivLight.setImageResource(R.drawable.scan_light_black);
            isLightOn = false;
        } else {
            mScanController.turnFlash(true);
            ivLight.setImageResource(R.drawable.scan_light_white);
            isLightOn = true;
        }
    }
}

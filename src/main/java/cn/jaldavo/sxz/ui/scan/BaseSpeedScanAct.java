/*
 * Base activity that owns an HSMDecoder directly. onCreate configures it and registers this
 * activity as its listener, and every decode result is shown as a success toast. A radio group
 * switches between a windowed single-scan region and full-frame multiple scanning. onDestroy
 * removes the listener, releases the camera and disposes the HSMDecoder instance, so the decoder
 * must not be used after that.
 */
package cn.jaldavo.sxz.ui.scan;

import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.BaseActivity;
import cn.jaldavo.sxz.R;

import com.honeywell.barcode.HSMDecodeResult;
import com.honeywell.barcode.HSMDecoder;
import com.honeywell.barcode.WindowMode;
import com.honeywell.plugins.decode.DecodeResultListener;

import java.io.UnsupportedEncodingException;

/**
 * @description: 包含扫码功能的界面
 */
public abstract class BaseSpeedScanAct extends BaseActivity implements DecodeResultListener {

    private HSMDecoder hsmDecoder;

    RadioGroup rgScan;

    private RelativeLayout rlSingle;

    private TextView tvComplete;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both views are looked up right after super.onCreate and before setSettings, because the
        // radio listener uses rlSingle and the decoder.
        rgScan = (RadioGroup) findViewById(R.id.rgScan);
        rlSingle = (RelativeLayout) findViewById(R.id.rlSingle);

        setSettings();

        rgScan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rBtnMultiple:
                        setMultipleScan();
                        break;
                    case R.id.rBtnSingle:
                        setSingleScan();
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Teardown order: detach the listener first, then release the camera, then dispose the
        // shared decoder instance.
        hsmDecoder.removeResultListener(this);
        Camera camera = hsmDecoder.getCamera();
        camera.release();

        HSMDecoder.disposeInstance();
        System.out.println("关闭相机");
    }

    /**
     * Gets the decoder instance for this activity, registers the listener, enables symbologies,
     * turns off the aimer and turns on the sound.
     */
    public void setSettings() {
        // gets the current hsmDecoder
        hsmDecoder = HSMDecoder.getInstance(this);
        hsmDecoder.addResultListener(this);

        // enable the supported symbologies
        hsmDecoder.enableSymbology(436289537);
        // disable the red aimer pattern
        hsmDecoder.enableAimer(false);
        // enable the scan sound
        hsmDecoder.enableSound(true);
        // set the overlay text, displayed when a decode occurs
        hsmDecoder.setOverlayText("");

        // Window Mode
        hsmDecoder.setWindowMode(WindowMode.WINDOWING);
        // Same window values as setSingleScan, so the decoder starts in single-scan mode.
        hsmDecoder.setWindow(10, 50, 10, 10);
    }

    @Override
    public void onHSMDecodeResult(HSMDecodeResult[] decodeResult) {
        // Results are not gated or throttled here; each one is toasted separately as UTF-8 text.
        String messageText;
        try {

            for (int i = 0; i < decodeResult.length; i++) {
                messageText = new String(decodeResult[i].getBarcodeDataBytes(), "utf8");
                MyToastUtils.showSuccessToast(messageText);
                decodeResult[i].getDecodeTime().longValue();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void setSingleScan() {
        rlSingle.setVisibility(View.VISIBLE);
        hsmDecoder.setWindow(10, 50, 10, 10);
    }

    public void setMultipleScan() {
        rlSingle.setVisibility(View.GONE);
        // A window of all zeros is used for multiple mode, while single mode restores 10, 50, 10,
        // 10.
        hsmDecoder.setWindow(0, 0, 0, 0);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTopTitle(String title) {
        TextView tvTitle = (TextView) (findViewById(R.id.tvTitle));
        tvTitle.setText(title);
    }
}

/*
 * Abstract base for barcode scan screens. In onCreate it finds the scanner, torch and title views.
 * It then builds scanner options (beep, corner colour, tip text, a square frame sized from the
 * screen width, line laser) and registers itself as the completion listener. Each decoded result's
 * text goes to the subclass through setScannerResult, and preview restarts 300 ms later for the
 * next code. onResume and onPause forward to the scanner view, and clickListener toggles the torch
 * or closes the screen.
 */
package cn.jaldavo.sxz.ui.scan;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import cn.jaldavo.android.utils.DeviceUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.sto.guoguolib.scanner.OnScannerCompletionListener;
import com.sto.guoguolib.scanner.ScannerOptions;
import com.sto.guoguolib.scanner.ScannerView;

/** 扫描界面中间的有线框的布局 */
public abstract class BaseScanCenterAct extends FBusinessActivity implements OnScannerCompletionListener {

    private ImageView ivLight;
    private TextView tvTitle;

    private ScannerView mScannerView;

    /**
     * Torch state is kept here rather than read from the camera. It starts false and only
     * isToggleLight flips it.
     */
    private boolean isLightOn;
    private String tipText = ""; // 扫描区域的提示语

    public BaseScanCenterAct() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are looked up right after super.onCreate, so the layout must be in place by the
        // time that call returns.
        mScannerView = findViewById(R.id.scanerView);
        ivLight = findViewById(R.id.ivLight);
        tvTitle = findViewById(R.id.tvTitle);
        // getTipText is read only once, here. A tip set after onCreate does not reach the scanner,
        // so subclasses must set it before calling super.onCreate.
        ScannerOptions.Builder options =
            new ScannerOptions.Builder().setMediaResId(R.raw.beep)
                .setFrameCornerColor(Color.parseColor("#FE7621"))
                .setFrameCornerInside(true)
                .setTipText(getTipText());

        int windowWidth = DeviceUtils.getScreenWidth(this.getApplicationContext());
        // The frame side is the screen width minus 240 px, converted to dp. For example, a 1080 px
        // screen gives an 840 px square.
        float frameSize = windowWidth - 240;
        options.setFrameSize(SizeUtils.px2dp(frameSize), SizeUtils.px2dp(frameSize)); // 设置扫描框的宽和高

        options.setLaserMoveSpeed(6)
            .setScanFullScreen(false)// false根据frameSize来设置扫描区域
            .setCameraZoomRatio(1)
            .setLaserLineHeight(2)// 激光扫描线高度
            .setLaserStyle(ScannerOptions.LaserStyle.RES_LINE, R.drawable.scan_line);
        mScannerView.setScannerOptions(options.build());

        // 返回二维码识别结果
        mScannerView.setOnScannerCompletionListener(this);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        // Both null and empty input are stored as an empty string.
        this.tipText = TextUtils.isEmpty(tipText) ? "" : tipText;
    }

    /**
     * Resolves the string resource and shows it. Like the String overload, it looks tvTitle up
     * again instead of using the field.
     */
    public void setTopTitle(int resId) {
        TextView tvTitle = findViewById(R.id.tvTitle); // 标题
        String title = getResources().getString(resId);
        tvTitle.setText(title);
    }

    public void setTopTitle(String title) {
        TextView tvTitle = findViewById(R.id.tvTitle);
        title = TextUtils.isEmpty(title) ? "" : title;
        tvTitle.setText(title);
    }

    @OnClick({ R.id.ivLight, R.id.top_back }) public void clickListener(View v) {
        switch (v.getId()) {
            case R.id.ivLight:
                isToggleLight(); // 控制闪光灯开关
                break;
            case R.id.top_back:
                finish();
                break;
        }
    }

    /**
     * Flips the torch and swaps the icon: black when the torch is off, white when it is on. Each
     * call inverts isLightOn.
     */
    public void isToggleLight() {
        if (isLightOn) {
            // 关闭闪光灯
            mScannerView.toggleLight(false);
            ivLight.setImageResource(R.drawable.scan_light_black);
            isLightOn = false;

        } else {
            mScannerView.toggleLight(true);
            ivLight.setImageResource(R.drawable.scan_light_white);
            isLightOn = true;
        }
    }

    @Override public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
        // Only the raw text is passed on; the parsed result and the barcode bitmap are not used.
        // The scanner restarts preview 300 ms later so it can read another code.
        setScannerResult(rawResult.getText());
        mScannerView.restartPreviewAfterDelay(300);
    }

    // 扫描结果
    public abstract void setScannerResult(String resultString);

    /**
     * The scanner view resumes before the superclass, and in onPause it pauses before the
     * superclass.
     */
    @Override protected void onResume() {
        mScannerView.onResume();
        super.onResume();
    }

    @Override protected void onPause() {
        mScannerView.onPause();
        super.onPause();
    }

}

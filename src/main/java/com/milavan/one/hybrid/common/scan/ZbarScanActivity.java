/*
 * Scanning screen that collects codes either from the ZBar camera view or from a text field, and
 * reports them both as the activity result and as a local broadcast. The text field is used on PDA
 * devices or when MANUAL_INPUT is set. onCreate picks the input mode and scan settings, and
 * onResume and onPause start and stop the camera only in camera mode. handleResult and
 * afterTextChanged add codes to resultList. In single mode the first new code is sent and the
 * screen finishes; in continuous mode codes pile up until back is pressed.
 */
package com.milavan.one.hybrid.common.scan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.milavan.one.hybrid.common.utils.DeviceUtil;
import com.milavan.weex.sdk.R;
import com.milavan.wireless.zbar.Result;
import com.milavan.wireless.zbar.ZBarScannerView;

import java.util.ArrayList;
import java.util.HashMap;

public class ZbarScanActivity extends AppCompatActivity implements ZBarScannerView.ResultHandler, TextWatcher {

    /*
    * 是否连续扫描
    * */
    private boolean isScanContinuous = false;
    /*
     *  连续扫描获取到的扫描结果集合
     * */
    private ArrayList<ScanResult> resultList = new ArrayList<ScanResult>();
    /**
     * Used as a set of codes already seen. The stored 1 is never read; only whether the key is
     * present matters.
     */
    private HashMap<String, Integer> resultMap = new HashMap<String, Integer>();
    private ZBarScannerView zBarScannerView;
    private EditText editText;
    /**
     * Echoed back in the result and the broadcast. It stays -1 when the starter passes none.
     */
    private int requestCode = -1;

    /**
     * 扫码结果广播
     */
    public static final String SCAN_ACTION = "com.milavan.wireless.action.zbarscan";
    public static final String SCAN_RESULT_DATA = "SCAN_RESULT_DATA";
    public static final String KEY_REQUESTCODE = "requestCode";
    public static final String KEY_IS_SCAN_CONTINUOUS = "isScanContinuous";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cnwx_activity_scan);
        isScanContinuous = getIntent().getBooleanExtra(KEY_IS_SCAN_CONTINUOUS, isScanContinuous);
        requestCode = getIntent().getIntExtra(KEY_REQUESTCODE, -1);
        // 获取Uri处理参数
        Uri uri = getIntent().getData();
        // A launching Uri overrides the extra. If the Uri lacks the isScanContinuous query
        // parameter, parseBoolean(null) yields false, so continuous mode is off even when the
        // extra asked for it.
        if (uri != null) {
            String isCon = uri.getQueryParameter(KEY_IS_SCAN_CONTINUOUS);
            isScanContinuous = Boolean.parseBoolean(isCon);
            String pageTitle = uri.getQueryParameter("pageTitle");
            if (pageTitle != null) {
                setTitle(pageTitle);
            }
        }
        // In input mode zBarScannerView stays null, and that null is what makes onResume and
        // onPause skip all camera work.
        boolean needInput = DeviceUtil.isPDA(this) || getIntent().getBooleanExtra("MANUAL_INPUT", false);
        if (!needInput) {
            findViewById(R.id.input).setVisibility(View.GONE);
            zBarScannerView = (ZBarScannerView) findViewById(R.id.zbar_view);
        } else {
            editText = (EditText) findViewById(R.id.input);
            editText.addTextChangedListener(this);
            findViewById(R.id.zbar_view).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (zBarScannerView != null) {
            // The handler is attached before the camera and scan start, so decoded frames have
            // somewhere to go. onPause undoes these steps in reverse order.
            zBarScannerView.setResultHandler(this);
            zBarScannerView.startCamera();
            zBarScannerView.setFlash(false);
            zBarScannerView.setAutoFocus(true);
            zBarScannerView.startScan();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (zBarScannerView != null) {
            zBarScannerView.stopScan();
            zBarScannerView.stopCamera();
            zBarScannerView.removeResultHandler();
        }
    }

    @Override
    public void handleResult(Result result) {
        if (result != null && result.getContents() != null) {
            // Repeated codes are dropped: scanning "A", "A", "B" in continuous mode leaves two
            // entries. The map is never cleared, so a code is counted once for the life of the
            // screen.
            if (resultMap.get(result.getContents()) == null) {
                resultMap.put(result.getContents(), 1);
            } else {
                return;
            }
            resultList.add(new ScanResult(result.getContents()));
            if (!isScanContinuous) {
                sendScanResult();
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In continuous mode the collected results are sent only when leaving with back, before
        // the screen finishes so the result reaches the caller.
        if(isScanContinuous){
            sendScanResult();
        }
        super.onBackPressed();
    }

    /**
     * The same intent serves as the setResult data and as the broadcast. A caller started for
     * result and a broadcast receiver therefore get identical extras, with the whole resultList
     * under SCAN_RESULT_DATA.
     */
    private void sendScanResult() {
        Intent intent = new Intent();
        intent.putExtra(SCAN_RESULT_DATA, resultList);
        intent.setAction(SCAN_ACTION);
        intent.putExtra(KEY_REQUESTCODE, requestCode);
        ZbarScanActivity.this.setResult(RESULT_OK, intent);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(ZbarScanActivity.this);
        localBroadcastManager.sendBroadcast(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so the first non-empty text ends the screen. The value is
        // trimmed, so text made only of spaces passes the length check and is sent as an empty
        // string.
        if (s != null && s.length() > 0) {
            resultList.add(new ScanResult(s.toString().trim()));
            sendScanResult();
            finish();
        }
    }
}

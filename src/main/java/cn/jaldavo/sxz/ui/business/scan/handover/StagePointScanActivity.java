/*
 * Runs a camera barcode scanner and turns a scanned code into a collection point. Each decoded
 * result, at most one per second, goes to searchStage. searchStage queries the same stage list as
 * StagePointActivity, using the scanned text as the keyword, and looks for a point whose
 * agentStationCode equals that text exactly. A match is returned under
 * StagePointActivity.STAGE_POINT_KEY with RESULT_OK and the screen closes; otherwise an error
 * toast is shown. The is_searching flag blocks new lookups until 500 ms after a request finishes,
 * and the scanner follows onResume, onPause and onDestroy.
 */
package cn.jaldavo.sxz.ui.business.scan.handover;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.service.BusinessApi;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.milavan.wireless.sdk.scan.alipayscan.CNMaScanResult;
import com.milavan.wireless.sdk.scan.alipayscan.MaEngineType;
import com.milavan.wireless.sdk.scan.alipayscan.ScanController;
import com.milavan.wireless.sdk.scan.alipayscan.ui.APTextureView;
import com.milavan.wireless.sdk.scan.alipayscan.util.ScanUtil;

import java.util.List;

import retrofit2.Call;

/**
 * 代收点
 */
public class StagePointScanActivity extends FBusinessActivity {
    /**
     * One controller serves the whole activity. initScan wires it to scanFrame, and the lifecycle
     * methods below start, pause and release it.
     */
    private ScanController mScanController = new ScanController();
    private View scanArea;
    private APTextureView scanFrame;
    private ImageView topBack;
    private User mUser = LoginUserManager.getInstance().getUser();
    /**
     * True while a lookup is in flight and for 500 ms after it finishes. searchStage drops scans
     * while it is set.
     */
    private boolean is_searching = false;
    /**
     * Passed to the controller as its success interval. The result callback separately waits 1000
     * ms between lookups.
     */
    private static final long SCAN_GAP_TIME = 1000L;
    private LinearLayout llLight;
    private ImageView ivLight;
    private TextView tvLight;
    private boolean isOpenLight = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stage_point_scan;
    }

    private void assignViews() {
        scanFrame = (APTextureView) findViewById(R.id.scan_frame);
        scanArea = findViewById(R.id.scan_area);
        topBack = (ImageView) findViewById(R.id.top_back);
        llLight = (LinearLayout) findViewById(R.id.ll_light);
        ivLight = (ImageView) findViewById(R.id.iv_light);
        tvLight = (TextView) findViewById(R.id.tv_light);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        assignViews();
        initScan();
    }

    /*
*初始化扫码
*/
    private void initScan() {
        //初始化扫码框
        mScanController.init(this, scanFrame);
        mScanController.setNeedVibrator(false);
        // Each time the controller asks, the decode rectangle is computed from scanArea against
        // the camera and the current size of the texture view.
        mScanController.setGetRectInterface(new ScanController.GetRectInterface() {
            public Rect get() {
                return ScanUtil.calcScanRect(StagePointScanActivity.this.scanArea,
                        StagePointScanActivity.this.mScanController.getBqcScanService().getCamera(),
                        StagePointScanActivity.this.scanFrame.getWidth(),
                        StagePointScanActivity.this.scanFrame.getHeight());
            }
        });
        //获取扫码结果回调
        mScanController.setEngineCallback(new ScanController.EngineCallback() {
            // Starts at the time the callback is created, so results in the first second after
            // initScan are ignored.
            private long lastScanTimeStamp = System.currentTimeMillis();

            @Override
            public void onResultMa(CNMaScanResult result) {
                // Only the first decoded result is used, and only when its text is non-empty.
                if ((result.maScanResults != null) && (result.maScanResults.length > 0) && (!TextUtils.isEmpty(result.maScanResults[0].text))) {
                    String content = result.maScanResults[0].text.trim();
                    long curScanTimeStamp = System.currentTimeMillis();
                    // Example: a result at 10.4 s after one accepted at 10.0 s is dropped. One at
                    // 11.0 s passes and becomes the new reference time.
                    if (curScanTimeStamp - this.lastScanTimeStamp >= 1000L) {
                        this.lastScanTimeStamp = curScanTimeStamp;
                        StagePointScanActivity.this.searchStage(content);
                    }
                }
            }
        });
        //设置扫描码类型
        mScanController.setScanType(MaEngineType.BAR);
        //设置扫描间隔
        mScanController.setScanSuccessInterval(SCAN_GAP_TIME);
    }

    /**
     * The method is synchronized and checks the flag, so two results cannot both start a request.
     * Later scans are dropped, not queued.
     */
    private synchronized void searchStage(String keyword) {
        if (is_searching) {
            return;
        }
        is_searching = true;
        Call<HttpResult<List<StageResult>>> call =
                ApiFactory.getApiService(BusinessApi.class).getStageResult(mUser.getCompanyCode(), keyword);
        HttpManager.getInstance().execute(call, getRequestId(), new BaseResultCallBack<HttpResult<List<StageResult>>>() {
            @Override
            public void onSuccess(HttpResult<List<StageResult>> result) {
                if (HttpResultHandler.handler(getContext(), result)) {
                    List<StageResult> data = result.data;
                    if (data != null) {
                        for (StageResult stageResult : data) {
                            List<StagePoint> stationList = stageResult.getAgentStationList();
                            if (stationList != null) {
                                for (StagePoint stagePoint : stationList) {
                                    // Every group is searched for an exact match on
                                    // agentStationCode. A point is returned only when its code
                                    // equals the trimmed scan text, whatever else the response
                                    // holds.
                                    if (TextUtils.equals(stagePoint.getAgentStationCode(), keyword)) {
                                        Intent intent = new Intent();
                                        intent.putExtra(StagePointActivity.STAGE_POINT_KEY, stagePoint);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                        // Returns at the first match, so later points are not
                                        // checked and the toast below is skipped.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // Reached when the handler accepts the result but no point matches, which
                    // includes a null data list.
                    MyToastUtils.showErrorToast("代收点编号错误");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // The failure message from the callback is shown as is.
                MyToastUtils.showErrorToast(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The flag is cleared after a 500 ms delay, so a scan arriving right after a reply
                // does not start another lookup at once. The new Handler posts to the looper of
                // the thread that runs onFinish.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        is_searching = false;
                    }
                }, 500);
            }
        });
    }

    @Override
    public void setListener() {
        llLight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Flips the light from its current isOpenLight state.
                StagePointScanActivity.this.setOpenLight(!StagePointScanActivity.this.isOpenLight);
            }
        });
        topBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                StagePointScanActivity.this.finish();
            }
        });
    }

    private void setOpenLight(boolean isOpen) {
        this.isOpenLight = isOpen;
        this.ivLight.setBackgroundResource(this.isOpenLight ? R.drawable.sign_light_on : R.drawable.sign_light_off);
        // The label turns yellow while the light is on and white when it is off, and the flash is
        // switched to the same state.
        this.tvLight.setTextColor(this.isOpenLight ? Color.parseColor("#FFC60B") : Color.WHITE);
        this.mScanController.turnFlash(this.isOpenLight);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning runs only while the activity is resumed: it is activated here, frozen in
        // onPause and released in onDestroy.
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
}

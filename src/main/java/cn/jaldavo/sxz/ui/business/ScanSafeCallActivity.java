/*
 * Runs a camera scanner and looks up order details for a scanned waybill code. The scanner view is
 * set up only after camera permission is granted, and it receives the activity's resume and pause
 * events. Each decoded string arrives through the callback registered in setListener. Decoded
 * strings pass to setScannerResult, which checks them with ScanRuleManager before sending a lookup
 * keyed by the logged-in user's code and the bill code.
 */
package cn.jaldavo.sxz.ui.business;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.scan.ScanFrameLayout;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.rule.ScanRuleManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.WeakHashMap;

@Route(path = "/home/ScanSafeCall")
public class ScanSafeCallActivity extends MineBusinessActivity {
    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.sfl)
    ScanFrameLayout sfl;
    @BindView(R.id.tv_recoder)
    TextView tvRecoder;
    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.tv_light)
    TextView tvLight;
    @BindView(R.id.ll_light)
    LinearLayout llLight;
    /**
     * Tracks whether the flash is on. The label and icon are switched to match before the flag
     * flips.
     */
    private boolean light = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_safe_call;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The scanner view is initialised only inside onGranted.
        requestRuntimePermission(new String[]{Manifest.permission.CAMERA}, new BasePermissionActivity.PermissionListener() {
            @Override
            public void onGranted() {
                sfl.init(getApplicationContext());
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        });
    }

    @OnClick({R.id.ll_light, R.id.top_back, R.id.tv_recoder})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_light:
                // When the flash is off, this turns it on and shows the "tap to close" text and
                // selected icon; otherwise it turns the flash off and restores the other text and
                // icon.
                if (!light) {
                    sfl.openFlash();
                    tvLight.setText("轻触关闭");
                    ivLight.setImageResource(R.mipmap.light_sel3x);
                } else {
                    sfl.closeFlash();
                    tvLight.setText("轻触照亮");
                    ivLight.setImageResource(R.mipmap.light_del3x);
                }
                // Flipped after the branch so the next tap takes the opposite branch.
                light = !light;
                break;
            case R.id.top_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the resume event to the scanner view; onPause below forwards the matching
        // pause.
        sfl.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sfl.onPause();
    }

    @Override
    public void setListener() {
        sfl.setScanResultCallBack(new ScanFrameLayout.ScanResultCallBack() {
            @Override
            public void scanSuccess(String result) {
                // Each decoded string is logged before it is checked.
                Logger.i("scan======" + result);
                setScannerResult(result);
            }
        });
    }

    public void setScannerResult(String result) {
        // Codes rejected by the waybill rule only raise a warning toast and send no request.
        if (!ScanRuleManager.getInstance().isWaybillCode(result)) {
            MyToastUtils.showWarnToast("请输入正确的运单号");
        } else {
            getOrderDetailsByBill(result);
        }
    }

    //通过运单号获取订单详情
    private void getOrderDetailsByBill(String billCode) {
        // The progress shown here is hidden in both onSuccess and onFailure.
        showLoadingProgress("");

        User user = LoginUserManager.getInstance().getUser();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The logged-in user's code is sent as userCode along with the scanned billCode.
        params.put("userCode", user.getCode());
        params.put("billCode", billCode);

        HomeRemoteRequest.getOrderDetailByBillCode(getRequestId(), params, new BaseResultCallBack<HttpResult<OrderDetailRes>>() {
            @Override
            public void onSuccess(HttpResult<OrderDetailRes> result) {
                hideLoadingProgress();
                // The response first goes through HttpResultHandler.handler, and data is read only
                // when that call returns true.
                if (HttpResultHandler.handler(getContext(), result, false)) {
                    if (result.data != null) {

                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A failure hides the progress and shows the returned message as an error toast.
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }


}

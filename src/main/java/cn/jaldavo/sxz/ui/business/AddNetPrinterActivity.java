/*
 * Binds a cloud printer by its identifier, read either from a code captured by the inherited
 * scanner or typed into a dialog. Both paths end in bindCloudPrinter, which sends the identifier
 * through CloudPrintRequest while a progress indicator is shown. When HttpResultHandler accepts
 * the response, the screen shows a success toast, posts an EventBus event carrying code 100 and
 * closes. On a request failure it shows the error message and restarts scanning, so another code
 * can be read.
 */
package cn.jaldavo.sxz.ui.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.CloudPrintRequest;
import cn.jaldavo.sxz.ui.scan.NewBaseScanCenterAct;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/business/order/AddNetPrinter")
public class AddNetPrinterActivity extends NewBaseScanCenterAct {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llWrite)
    LinearLayout llWrite;

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvTitle.setText("添加云打印机");
        llWrite.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        // Marks the window fullscreen as a side effect before returning the layout id.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_qrcode_payment;
    }

    @Override
    public void scanSuccess(String result) {
        //停止扫码
        pauseScanCode();
        // An empty decode leaves the scanner paused and sends nothing.
        if (!TextUtils.isEmpty(result)) {
            bindCloudPrinter(result);
        }
    }

    @OnClick({R.id.llWrite})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.llWrite:
                new EditExpRemarkDialog.Builder(this)
                        .setTitle("添加云打印机")
                        .setEtHintText("请输入打印机识别码")
                        .setNegativeOption(text -> {
                        }).setPositiveOption(text -> {
                    // Empty dialog input is ignored and no request is made.
                    if (!TextUtils.isEmpty(text)) {
                        bindCloudPrinter(text);
                    }
                })
                        .create()
                        .show();
                break;
            default:
                break;
        }
    }

    private void bindCloudPrinter(String text) {
        showLoadingProgress("请稍后...");
        CloudPrintRequest.bindCloudPrinter(text, new BaseResultCallBack<HttpResult>() {
            @Override
            public void onSuccess(HttpResult data) {
                hideLoadingProgress();
                // Success is reported and the screen finishes only when HttpResultHandler returns
                // true for the response; a false result leaves the screen open.
                if (HttpResultHandler.handler(getContext(), data)) {
                    MyToastUtils.showSuccessToast("绑定成功");
                    EventBusUtil.sendEvent(new Event<>(100));
                    finish();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                // Scanning is reopened here because scanSuccess paused it; this also happens when
                // the identifier came from the dialog.
                openScanCode();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

}

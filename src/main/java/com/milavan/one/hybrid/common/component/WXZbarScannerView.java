/*
 * Weex component that wraps a ZBarScannerView camera barcode scanner. Page properties set the code
 * formats, flash, autofocus, scan frame and a disabled flag. The disabled path stops or restarts
 * the camera, scanning, result handler and flash together. Activity pause and destroy always take
 * the stop path, and resume reapplies whatever the disabled flag holds. Each decoded result goes
 * to the page as a "result" event with its contents and format name, but only when the page
 * listens for that event.
 */
package com.milavan.one.hybrid.common.component;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.milavan.android.log.CNLog;
import com.milavan.wireless.zbar.Result;
import com.milavan.wireless.zbar.ZBarScannerView;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.utils.WXUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.dm7.barcodescanner.zbar.BarcodeFormat;

public class WXZbarScannerView extends WXComponent<ZBarScannerView> implements ZBarScannerView.ResultHandler {
    private static final String TAG = "WXZbarScannerView";
    private ZBarScannerView scannerView;
    /**
     * Last flash state the page asked for; re-enabling the scanner restores it after disabling
     * forced the flash off.
     */
    private boolean flashOn = false;
    /**
     * The page's requested state; pause and destroy stop the scanner without changing it, so
     * resume can reapply it.
     */
    private boolean disabled = false;
    public WXZbarScannerView(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);
    }

    @Override
    protected void onCreate() {
        requestPermission();
        super.onCreate();
    }

    /**
     * Asks only when running above LOLLIPOP_MR1 and CAMERA is not yet granted, using request code
     * 1; the context is cast to Activity, so a non-Activity context throws ClassCastException
     * here.
     */
    private void requestPermission() {
        //request permission
        if( (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)  && (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CAMERA)  != PackageManager.PERMISSION_GRANTED )){
            ActivityCompat.requestPermissions((Activity) getContext(),
                    new String[] { Manifest.permission.CAMERA
                    }, 1);
            CNLog.e("","");
        }
    }

    @Override
    protected ZBarScannerView initComponentHostView(@NonNull Context context) {
        scannerView = new ZBarScannerView(context);
        return scannerView;
    }

    @Override
    protected boolean setProperty(String key, Object param) {
        // Each known key is converted with a null default, so a missing or non-convertible value
        // is skipped; the parent's setProperty still runs for every key afterwards. "disabled"
        // both stores the flag and applies it at once.
        switch (key){
            case "codeType":
                String codeType = WXUtils.getString(param,null);
                if(codeType != null)
                    setCodeType(codeType);
                break;
            case "disabled":
                Boolean result = WXUtils.getBoolean(param,null);
                if(result != null){
                    setDisabled(result);
                    disabled(result);
                }
                break;
            case "autoFocus":
                result = WXUtils.getBoolean(param,null);
                if(result != null){
                    setAutoFocus(result);
                }
                break;
            case "flash":
                result = WXUtils.getBoolean(param,null);
                if(result != null){
                    setFlash(result);
                }
                break;
            case "showFrame":
                result = WXUtils.getBoolean(param,null);
                if(result != null)
                    showFrame(result);
                break;
        }
        return super.setProperty(key, param);
    }

    @WXComponentProp(name = "codeType")
    public void setCodeType(String codeList){
        if(!TextUtils.isEmpty(codeList)){
            String[] codes = codeList.split(",");
            if(codes.length > 0){
                List<BarcodeFormat> codeFormatList = new ArrayList<>();
                for(String code:codes){
                    code = code.toUpperCase();
                    switch (code){
                        case "CODE128":
                            codeFormatList.add(BarcodeFormat.CODE128);
                            break;
                        case "QRCODE":
                            codeFormatList.add(BarcodeFormat.QRCODE);
                            break;
                        case "CODABAR":
                            codeFormatList.add(BarcodeFormat.CODABAR);
                            break;
                        case "CODE39":
                            codeFormatList.add(BarcodeFormat.CODE39);
                            break;
                        case "CODE93":
                            codeFormatList.add(BarcodeFormat.CODE93);
                            break;
                        case "ALL":
                            scannerView.setFormats(BarcodeFormat.ALL_FORMATS);
                            return;
                    }
                }
                if(codeFormatList.size() == 0){
                    CNLog.i(TAG,"请注意 -----------> 扫码格式为空！ 属性值："+codeList);
                }
                scannerView.setFormats(codeFormatList);
            }
        }
    }

    @Override
    @WXComponentProp(name = "disabled")
    public void setDisabled(boolean disabled){
        this.disabled = disabled;
    }

    public void disabled(boolean disabled){
        // Stopping turns the flash off first, then stops scanning and the camera, and detaches
        // this handler so no further results arrive.
        if(disabled){
            scannerView.setFlash(false);
            scannerView.stopScan();
            scannerView.stopCamera();
            scannerView.removeResultHandler();
        } else {
            // Starting runs in reverse order: camera, then scanning, then the handler. The
            // remembered flashOn is applied last, after the camera has started.
            scannerView.startCamera();
            scannerView.startScan();
            scannerView.setResultHandler(this);
            scannerView.setFlash(flashOn);
        }
    }

    @WXComponentProp(name = "autoFocus")
    public void setAutoFocus(boolean autoFocus){
        scannerView.setAutoFocus(autoFocus);
    }

    @WXComponentProp(name = "flash")
    public void setFlash(boolean flash){
        // Stored even while disabled, so the choice takes effect the next time the scanner is
        // enabled.
        flashOn = flash;
        scannerView.setFlash(flash);
    }

    @WXComponentProp(name = "showFrame")
    public void showFrame(boolean showFrame){
        scannerView.setShowFrame(showFrame);
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        // Pausing releases the camera without touching the disabled field.
        disabled(true);
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        // Reapplies the page's last choice: the scanner restarts only if the page has not disabled
        // it.
        disabled(disabled);
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        disabled(true);
    }

    @Override
    public void handleResult(Result rawResult) {
        // Without a "result" listener on the page, the decoded result is dropped.
        if(getDomObject().getEvents().contains("result")){
            Map<String,Object> params = new HashMap<>();
            params.put("result",rawResult.getContents());
            params.put("format",rawResult.getBarcodeFormat().getName());
            fireEvent("result", params);
        }
    }

}

/*
 * Checks location readiness when init runs. A stored location result with error code "167" shows a
 * dialog asking for location permission. Otherwise, if neither GPS nor network location is on, a
 * prompt offers to open the system location settings. The check is inherited by every subclass of
 * this abstract screen.
 */
package cn.jaldavo.sxz.ui.business;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.bean.LocationDetail;
import cn.jaldavo.sxz.utils.LocationUtil;

/**
 * 定位业务基类
 */
public abstract class StoLocationActivity extends FBusinessActivity {


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Runs after super.init. A null detail skips the permission branch and goes straight to
        // the provider check.
        LocationDetail ld = LocationUtil.getInstance().getLocationDetail();
        if (ld != null && TextUtils.equals(ld.getErrorCode(), "167")) {
            onDeniedPermission();
        } else {
            if (!isOPen(this)) {
                openGPSSettings();
            }
        }
    }

    public static final boolean isOPen(final Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS卫星定位
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        // WLAN或移动网络定位
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Either provider is enough, so a device with only network location on gets no prompt.
        return gps || network;
    }

    private void openGPSSettings() {
        mCustomDialogHelper.showCustomDialog("提示", "GPS定位未开启，是否前去开启", "确定", "取消", new ScanDialog.OnFinishListener() {
            @Override
            public void onClick() {
                // The listener opens the system location source settings screen, where the user
                // switches location on before returning.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

    }


    private void onDeniedPermission() {
        mCustomDialogHelper.showCustomDialog("提示", "缺少定位权限，请在设置中开启App的定位权限", "我知道了", new ScanDialog.OnFinishListener() {
            @Override
            public void onClick() {
            }
        });
    }

}

package cn.jaldavo.sxz;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milavan.sdk.CourierSDK;

import cn.jaldavo.appbase.BaseApplication;
import cn.jaldavo.appbase.data.AlarmClockManager;
import cn.jaldavo.appbase.http.IHostConfig;
import cn.jaldavo.sxz.utils.DeviceIdHelper;
import shortbread.Shortbread;

/**
 * The app's Application: sets up routing and analytics and supplies the host settings of
 * BaseApplication. The servers come from StoHttpConstant, whose address is a setting.
 */
public class SxzApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        if (isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        initUM();
        // the launcher shortcuts of ui.shortcuts (@Shortcut)
        Shortbread.create(this);
        // the courier SDK behind the Me tab's service tile, for this company's couriers (MainUserFragment.xingjihua)
        CourierSDK.instance().init(this, "K_STO");
        // the server time and the intercept data are kept fresh while the app lives; onTerminate stops both
        AlarmClockManager.getInstance(this).startAutoTimeSync(30);
        AlarmClockManager.getInstance(this).startAutoInterceptDataSync(30);
    }

    @Override
    public boolean isShowHttpLog() {
        return isDebug();
    }

    @Override
    public String getUploadAppId() {
        return StoHttpConstant.UPLOAD.getAppId();
    }

    @Override
    public boolean isDebug() {
        return Boolean.getBoolean("sxz.debug");
    }

    @Override
    public boolean isLinkTest() {
        return Boolean.getBoolean("sxz.link.test");
    }

    /**
     * Only a PDA sets its clock from the server; this app runs on phones (isPhone), which keep the
     * server time as an offset instead (TimeSyncManager).
     */
    @Override
    public void setSystemTime(String time) {
    }

    @Override
    public boolean isPhone() {
        return true;
    }

    @Override
    public IHostConfig[] getHostConfigs() {
        return StoHttpConstant.values();
    }

    @Override
    public String getUMKey() {
        return "YOUR_APP_KEY";
    }

    @Override
    public String getPdaCode() {
        return DeviceIdHelper.getInstance().getDeviceId();
    }
}

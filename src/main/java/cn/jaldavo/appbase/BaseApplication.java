/*
 * Application base that keeps itself in a static field, passes itself to Utils.init, and declares
 * the settings each app must supply, such as host configs, debug and log flags and the analytics
 * key. Analytics start only when initUM is called. onTerminate stops the automatic time sync and
 * the intercept-data sync on the AlarmClockManager instance.
 */
package cn.jaldavo.appbase;

import android.app.Application;

import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.appbase.data.AlarmClockManager;
import cn.jaldavo.appbase.http.IHostConfig;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public abstract class BaseApplication extends Application {

	private static BaseApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before other work, so getAppInstance returns null only before this onCreate has run.
		instance = this;
		//初始化utils
		Utils.init(this);
	}

	public void initUM() {
		//关于统计分析
		UMConfigure.init(this, getUMKey(), "umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
		//场景类型为普通
		MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
	}

	public static synchronized BaseApplication getAppInstance() {
		return instance;
	}

	public abstract boolean isShowHttpLog();

	public abstract String getUploadAppId();

	public abstract boolean isDebug();

	public abstract boolean isLinkTest();

	public abstract void setSystemTime(String time);

	public abstract boolean isPhone();

	public abstract IHostConfig[] getHostConfigs();

	public abstract String getUMKey();

	public abstract String getPdaCode();

	@Override
	public void onTerminate() {
		super.onTerminate();
		AlarmClockManager.getInstance(getApplicationContext()).stopAutoTimeSync();
		AlarmClockManager.getInstance(getApplicationContext()).stopAutoInterceptDataSync();
	}
}

/*
 * Keeps an app-wide notion of server time and triggers cleanup of old local records. getInstance
 * hands out one shared instance, and timeSync asks the server for its clock. On a phone it stores
 * the offset between that value and SystemClock.elapsedRealtime in TIME_DIFF; other devices get
 * their system time set and the value cached in shared preferences. getServerTime and the
 * getBefore helpers read TIME_DIFF, so they return wall-clock time until a phone sync succeeds.
 * Every successful sync also deletes scan and intercept records older than 30 days and reports to
 * an optional callback on the main thread.
 */
package cn.jaldavo.appbase.data;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.DeviceUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.appbase.BaseApplication;
import cn.jaldavo.appbase.data.upload.ScanDataEnum;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.InterceptExpressRecordDbEngine;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.TimeZone;

/**
 * 时间同步
 * 优先用手机elapsedRealtime,如果是固定设备，要从服务端获取
 */
public class TimeSyncManager {
    private Context context;
    /**
     * Offset in milliseconds from elapsedRealtime to server time; 0 means no phone-side sync has
     * succeeded yet. It is volatile because it may be read on threads other than the one that
     * writes it.
     */
    private volatile long TIME_DIFF = 0;
    private static TimeSyncManager mgr;
    /**
     * Bound to the main looper, so callbacks passed to timeSync run on the UI thread.
     */
    private Handler handler;

    private TimeSyncManager(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Lazily creates the single instance with double-checked locking. The context from the first
     * call is kept, and later context arguments are ignored.
     */
    public static TimeSyncManager getInstance(Context context) {
        if (mgr == null) {
            synchronized (TimeSyncManager.class) {
                if (mgr == null) {
                    mgr = new TimeSyncManager(context);
                }
            }
        }
        return mgr;
    }

    /**
     * True only after a phone sync has stored a nonzero offset; on non-phone devices TIME_DIFF is
     * never written, so this stays false.
     */
    public boolean isTimeSync(){
        return TIME_DIFF!=0;
    }
    /**
     * 时区同步
     */
    public void timeZoneSync() {
        try {
            // Only a default zone other than Asia/Shanghai triggers a change, to fixed GMT+08:00.
            // Any exception, such as a refused permission, is only printed.
            if (!TextUtils.equals(TimeZone.getDefault().getID(), "Asia/Shanghai")) {
                AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                if (mAlarmManager != null) {
                    mAlarmManager.setTimeZone("GMT+08:00");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取服务端当前时间
     *
     * @return 服务端当前时间的毫秒数，未同步或非手机时为系统时间
     */
    public long getServerTime(){
        // Example: if the server returned 5,000,000 when elapsedRealtime was 2,000, TIME_DIFF is
        // 4,998,000, and at elapsedRealtime 3,000 this returns 5,001,000. Because elapsedRealtime
        // counts from boot, a user changing the device clock does not shift the result.
        if(BaseApplication.getAppInstance().isPhone() && TIME_DIFF !=0){
            return  SystemClock.elapsedRealtime() + TIME_DIFF;
        }else{
            return System.currentTimeMillis();
        }
    }

    /**
     * 获取24小时前的时间(手机为12小时前)
     */
    public long getBefore24Time(){
        // Phones look back 12 hours (43,200,000 ms) and other devices 24 hours (86,400,000 ms);
        // both products fit in int.
        if(BaseApplication.getAppInstance().isPhone()){
            return getServerTime() - 12 * 60 * 60 * 1000;
        }else{
            return getServerTime() - 24 * 60 * 60 * 1000;
        }
    }

    /**
     * 获取前multiple小时的时间
     */
    public long getBeforeTime(int multiple) {
        // The trailing 1000L makes the last multiplication long, so multiple 48 gives a time
        // 172,800,000 ms before now.
        return getServerTime() - multiple * 60 * 60 * 1000L;
    }

    public void timeSync() {
        timeSync(null);
    }

    public void timeSync(final Handler.Callback callback) {
        // Status 0 means no network: the callback gets an error text with arg1 at 0, and no
        // request is made.
        if (DeviceUtils.getNetStatus(context) == 0) {
             if(callback != null){
                Message msg = Message.obtain();
                msg.obj = "无网络,无法同步";
                handlerCallback(msg,callback);
            }
            return;
        }
        DataHandleApi apiService = ApiFactory.getApiService(DataHandleApi.class);
        Observable<HttpResult<String>> observable = apiService.timeSync();
        // The request runs on the RxJava io scheduler, and results reach the caller only through
        // handlerCallback.
        observable.subscribeOn(Schedulers.io())
                .subscribe(new BaseResultCallBack<HttpResult<String>>() {

                    @Override
                    public void onSuccess(HttpResult<String> result) {
                        // A sync counts only when respCode is "000" and data is a non-empty string
                        // that parses as epoch milliseconds.
                        if (result != null && TextUtils.equals(result.respCode, "000") && !TextUtils.isEmpty(result.data)) {
                            if(BaseApplication.getAppInstance().isPhone()) {
                                // The offset is taken against elapsedRealtime when the response
                                // arrives, so network delay is folded into it.
                                TIME_DIFF = Long.parseLong(result.data) - SystemClock.elapsedRealtime();
                            }else{
                                // Non-phone devices have their system clock set from the server
                                // value, and the raw string is cached under sys_time.
                                BaseApplication.getAppInstance().setSystemTime(result.data);
                                SPUtils.getInstance("SP_PdaUtil").put("sys_time", result.data);
                            }
                            // Putting 1000L first keeps the 30-day product, 2,592,000,000, in
                            // long, because as int it would exceed Integer.MAX_VALUE. The cutoff
                            // is measured from the server value, not the local clock.
                            long current = Long.parseLong(result.data) - 1000L * 60 * 60 * 24 * 30;  // 删除一个月前的记录
                            deleteScanDataHistory(current);

                            if(callback != null){
                                Message msg = Message.obtain();
                                msg.obj = "时间同步成功";
                                // arg1 1 marks success; every other message keeps arg1 at 0 from
                                // Message.obtain.
                                msg.arg1 = 1;
                                handlerCallback(msg,callback);
                            }

                        }else{
                            // Any rejected response clears the cached sys_time, on phones too.
                            SPUtils.getInstance("SP_PdaUtil").put("sys_time", "");
                            if(callback != null){
                                Message msg = Message.obtain();
                                msg.obj = "时间同步失败";
                                handlerCallback(msg,callback);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if(callback != null){
                            Message msg = Message.obtain();
                            // The failure text from BaseResultCallBack is passed on unchanged,
                            // with arg1 at 0.
                            msg.obj = message;
                            handlerCallback(msg,callback);
                        }
                    }
        });
    }

    private void handlerCallback(final Message msg, final Handler.Callback callback){
        // Posting to the main-looper handler moves callback.handleMessage onto the UI thread,
        // whatever thread delivered the result.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(callback != null){
                    callback.handleMessage(msg);
                }
            }
        });
    }

    private void deleteScanDataHistory(long current) {
        // Each scan data kind, then the intercept record table, drops rows older than the cutoff.
        for (ScanDataEnum scanDataEnum : ScanDataEnum.values()) {
            scanDataEnum.getScanDataEngine(context).deleteHistory(current);
        }
        DbEngineUtils.getCommonDbEngine(InterceptExpressRecordDbEngine.class).deleteHistory(current);
    }
}

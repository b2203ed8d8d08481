/*
 * Receives broadcasts and routes each one by the string extra stored under
 * ALARM_RECEIVER_DATA_TYPE_KEY. There are three branches: queue scan-data upload work, run a time
 * sync, or queue a download of intercept base data. Any other value, or no extra at all, does
 * nothing.
 */
package cn.jaldavo.appbase.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jaldavo.appbase.data.download.BaseDataDownService;
import cn.jaldavo.appbase.data.download.BaseDataEnum;
import cn.jaldavo.appbase.data.upload.ScanDataUploadService;

import java.util.ArrayList;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * onReceive never checks the intent action, so delivered intents are routed only by their
     * data-type extra.
     */
    public static final String ALARM_CLOCK_ACTION = "sto.sxz.alarm.clock";
    public static final String ALARM_RECEIVER_DATA_TYPE_KEY = "alarm_receiver_data_type_key";
    public static final String UPLOAD_SCAN_DATA_TYPE = "upload_scan_data_type";
    public static final String TIME_SYNC_TYPE = "time_sync_type";
    public static final String INTERCEPT_DATA_TYPE = "intercept_data_type";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields null, and TextUtils.equals is null-tolerant, so null matches no
        // branch and the broadcast is ignored.
        String dataType = intent.getStringExtra(ALARM_RECEIVER_DATA_TYPE_KEY);
        if (TextUtils.equals(UPLOAD_SCAN_DATA_TYPE, dataType)) {
            //扫描数据上传
            Intent uploadScanDataIntent = new Intent(context, ScanDataUploadService.class);
            ScanDataUploadService.enqueueWork(context, uploadScanDataIntent);
        } else if (TextUtils.equals(dataType, TIME_SYNC_TYPE)) {
            //时间同步
            TimeSyncManager timeSyncManager = TimeSyncManager.getInstance(context.getApplicationContext());
            timeSyncManager.timeSync();
        } else if (TextUtils.equals(dataType, INTERCEPT_DATA_TYPE)) {
            //更新拦截数据
            Intent baseDataDownIntent = new Intent(context, BaseDataDownService.class);
            // The single-item list, under the literal key "data_types_key", limits this download
            // request to intercept data only.
            ArrayList<String> dataTypes = new ArrayList<>();
            dataTypes.add(BaseDataEnum.INTERCEPT.getDataType());
            baseDataDownIntent.putStringArrayListExtra("data_types_key", dataTypes);
            BaseDataDownService.enqueueWork(context, baseDataDownIntent);
        }
    }
}

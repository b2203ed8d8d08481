/*
 * Background job that runs one UploadScanDataEngine pass each time work is enqueued; the intent's
 * contents are ignored.
 */
package cn.jaldavo.appbase.data.upload;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.JobIntentService;

/**
 * 扫描数据上传Service
 */
public class ScanDataUploadService extends JobIntentService {

    /**
     * Fixed job id that JobIntentService requires; all enqueued work uses it, so requests queue on
     * the same service.
     */
    public static final int JOB_ID = 888;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, ScanDataUploadService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@Nullable Intent intent) {
        UploadScanDataEngine uploadScanDataEngine = new UploadScanDataEngine(getApplicationContext());
        uploadScanDataEngine.execute();
    }
}

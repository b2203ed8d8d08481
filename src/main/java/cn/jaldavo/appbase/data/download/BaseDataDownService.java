/*
 * Background job that refreshes base data tables from the server for the logged-in user's company.
 * Callers queue an Intent through enqueueWork. onHandleWork then either downloads only the data
 * types listed under DATA_TYPES_KEY or, with no list, first clears organisation-bound tables if
 * the company changed and then downloads every type. Each type is fetched in turn by a
 * CommonDownload built for that enum constant and org code, on the job's worker thread.
 */
package cn.jaldavo.appbase.data.download;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.JobIntentService;

import cn.jaldavo.android.utils.DeviceUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.download.engine.CommonDownload;
import cn.jaldavo.db.table.User;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

/**
 * 基础数据更新服务
 */
public class BaseDataDownService extends JobIntentService {
    /**
     * Extra holding an ArrayList<String> of BaseDataEnum dataType codes.
     */
    public static final String DATA_TYPES_KEY = "data_types_key";   // 数据类型
    /**
     * JobIntentService requires the same job ID for every enqueue of this service class.
     */
    public static final int JOB_ID = 666;  // Only distinguish between different Service

    /**
     * 提交工作任务
     *
     * @param context 上下文
     * @param work    工作
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, BaseDataDownService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@Nullable Intent intent) {
        User user = LoginUserManager.getInstance().getUser();
        // Without a user, or when network status is 0, the job ends at once and the work is
        // dropped.
        if (user == null) {
            Logger.d("没有登录，无法更新数据");
            return;
        } else if (DeviceUtils.getNetStatus(getApplicationContext()) == 0) {
            Logger.d("没有网络，无法更新数据");
            return;
        }

        if (intent != null) {
            String orgCode = user.getCompanyCode();
            ArrayList<String> dataTypes = intent.getStringArrayListExtra(DATA_TYPES_KEY);
            if (dataTypes != null) {
                for (BaseDataEnum anEnum : BaseDataEnum.values()) {
                    // Downloads run in enum declaration order, not list order, and codes with no
                    // matching constant are ignored.
                    if (dataTypes.contains(anEnum.getDataType())) {
                        download(anEnum, orgCode);
                    }
                }
            } else {
                // Only a full refresh checks whether the organisation has changed.
                BaseDataHelper.check(getApplicationContext(), orgCode); // 检测组织更换是否需要删除对应组织的数据
                for (BaseDataEnum anEnum : BaseDataEnum.values()) {
                    download(anEnum, orgCode);
                }
            }
        }

    }

    private void download(BaseDataEnum anEnum, String orgCode) {
        // WAYBILL_RECORD is never fetched here, even when it is listed.
        if(anEnum != BaseDataEnum.WAYBILL_RECORD) {
            CommonDownload engine = new CommonDownload(anEnum, orgCode);
            engine.download();
        }
    }
}

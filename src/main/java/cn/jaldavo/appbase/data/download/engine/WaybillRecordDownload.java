/*
 * Reloads waybill records in full with one request for the org code and a constant date string.
 * When the server answers "000" with a non-empty list, the local table is cleared, refilled and
 * the in-memory WaybillManager cache is reloaded from the database. Only that path returns true.
 * An error code, an empty list or a failure before the delete returns false and leaves the stored
 * records as they were.
 */
package cn.jaldavo.appbase.data.download.engine;

import android.content.Context;
import android.text.TextUtils;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.appbase.data.DataHandleApi;
import cn.jaldavo.appbase.data.download.BaseDataEnum;
import cn.jaldavo.appbase.data.download.IBaseDataDown;
import cn.jaldavo.appbase.data.rule.WaybillManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.IBaseDataEngine;
import cn.jaldavo.db.table.basedata.WaybillRecord;

import com.orhanobut.logger.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WaybillRecordDownload implements IBaseDataDown {
    private Context context;
    private BaseDataEnum  dataEnum;
    private String orgCode;
    private IBaseDataEngine engine;

    public WaybillRecordDownload(Context context, BaseDataEnum baseDataEnum, String orgCode) {
        this.context = context;
        this.dataEnum = baseDataEnum;
        this.orgCode = orgCode;
        engine = DbEngineUtils.getCommonDbEngine(baseDataEnum.getClazz());
    }

    @Override
    public boolean download() {
        boolean result = false;
        DataHandleApi api = ApiFactory.getApiService(DataHandleApi.class);
        Call<HttpResult<List<WaybillRecord>>> call = api.queryBillRecord(orgCode, "2016-01-01");
        try {
            Response<HttpResult<List<WaybillRecord>>> response = call.execute();
            if (response != null && response.isSuccessful()) {
                HttpResult<List<WaybillRecord>> httpResult = response.body();
                if (httpResult != null) {
                    // Unlike the error branch, a "000" reply with an empty or null list returns
                    // false without logging anything.
                    if (TextUtils.equals(httpResult.respCode, "000")) {
                        List<WaybillRecord> list = httpResult.data;
                        if (list != null && !list.isEmpty()) {
                            //全量先删除
                            engine.deleteAll();
                            engine.insertOrReplace(list);
                            Logger.d(dataEnum.getTableName() + "数据更新完成");
                            // Refreshed after the insert so the cache reads the new rows.
                            WaybillManager.getInstance().refreshFromDB();
                            result = true;
                        }
                    }else{
                        String resMessage = httpResult.resMessage;
                        Logger.d(dataEnum.getTableName() + resMessage);
                    }
                }
            }
        } catch (Exception e) {
           e.printStackTrace();
           // Reached also when the insert fails after deleteAll, in which case the table may
           // already have been cleared.
           Logger.d(dataEnum.getTableName() + "数据下载失败");
        }
        return result;
    }
}

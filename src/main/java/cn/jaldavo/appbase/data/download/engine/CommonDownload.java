/*
 * Downloads one base-data table from the server page by page and writes each page into the local
 * table engine. The intercept type is not paged; it is handed to the AndroidBloom singleton's sync
 * trigger instead. download() posts org code, data type, device code, the highest locally stored
 * version and the page number, parses the reply with the type resolved in the constructor, and
 * calls itself for the next page while pages come back full. A short or empty page ends the run:
 * invalid rows are purged and, for scan rules, the in-memory rule cache is reloaded.
 */
package cn.jaldavo.appbase.data.download.engine;

import android.text.TextUtils;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.appbase.BaseApplication;
import cn.jaldavo.appbase.data.DataHandleApi;
import cn.jaldavo.appbase.data.download.BaseDataEnum;
import cn.jaldavo.appbase.data.download.BaseDataHelper;
import cn.jaldavo.appbase.data.download.IBaseDataDown;
import cn.jaldavo.appbase.data.rule.AndroidBloom;
import cn.jaldavo.appbase.data.rule.ScanRuleManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.IBaseDataEngine;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CommonDownload implements IBaseDataDown {
    /**
     * Page size sent to the server; a page holding exactly this many rows is taken to mean more
     * rows may follow.
     */
    public static final int LIMIT_MAX = 5000;
    private BaseDataEnum dataEnum;
    private String orgCode;
    private IBaseDataEngine engine;
    private Type type;
    /**
     * Read once in the constructor, so every page of one run asks for rows after the same version.
     */
    private String versionNo;
    /**
     * Page numbers start at 1; the counter is incremented before each recursive call and never
     * reset.
     */
    private int page = 1;

    /**
     * Resolves the table engine from the enum's entity class and the Gson result type from the
     * enum, and both are reused for every page.
     */
    public CommonDownload(BaseDataEnum dataEnum, String orgCode) {
        this.dataEnum = dataEnum;
        this.orgCode = orgCode;
        engine = DbEngineUtils.getCommonDbEngine(dataEnum.getClazz());
        type = BaseDataHelper.getType(dataEnum);
        versionNo = engine.getMaxVersion();
    }

    /**
     * 下载
     *
     * @return 下载成功返回true，反之返回false
     */
    @Override
    public boolean download() {
        boolean result = false;
        // Intercept data is reported as successful even when the Bloom sync throws.
        if (dataEnum == BaseDataEnum.INTERCEPT) {
            try {
                AndroidBloom bloom = AndroidBloom.getInstance();
                bloom.bloomDataSyncTriger();
            } catch (Exception e) {
                e.printStackTrace();
            }
            result = true;
        } else {
            DataHandleApi api = ApiFactory.getApiService(DataHandleApi.class);
            Map<String, Object> queryMap = new HashMap<>();
            queryMap.put("orgCode", orgCode);
            queryMap.put("dataType", dataEnum.getDataType());
            queryMap.put("pdaCode", BaseApplication.getAppInstance().getPdaCode());
            queryMap.put("versionNo", versionNo);
            queryMap.put("pageNum", page);
            queryMap.put("pageSize", LIMIT_MAX);
            Call<ResponseBody> call = api.batchDataDownload(ReqBodyWrapper.getReqBody(queryMap));
            try {
                Response<ResponseBody> execute = call.execute();
                if (execute != null && execute.isSuccessful()) {
                    String value = null;
                    ResponseBody body = execute.body();
                    if (body != null) {
                        value = body.string();
                        Gson gson = new Gson();
                        // The raw list parsed here is passed to the engine unchanged, so the
                        // resolved type decides the element class stored.
                        HttpResult<List<Object>> httpResult = gson.fromJson(value, type);
                        if (httpResult != null) {
                            // "000" is the only success code; any other code logs the server
                            // message and leaves result false.
                            if (TextUtils.equals(httpResult.respCode, "000")) {
                                List data = (List) httpResult.data;
                                if (data != null && !data.isEmpty()) {
                                    engine.insertOrReplace(data);
                                    // Example: 12000 new rows arrive as pages of 5000, 5000 and
                                    // 2000; the first two pages recurse and the third ends the
                                    // run. The recursive result is returned directly, so the run
                                    // reports the outcome of its last page.
                                    if (data.size() == LIMIT_MAX) {
                                        Logger.d(dataEnum.getTableName() + "数据继续更新");
                                        page += 1;
                                        return download();
                                    } else {
                                        // Runs only after the final page is stored, so the purge
                                        // sees the complete new data set.
                                        engine.deleteInvalidData();
                                        Logger.d(dataEnum.getTableName() + "数据更新完成");
                                        if (dataEnum == BaseDataEnum.SCAN_RULE) {
                                            ScanRuleManager.getInstance().refreshFromDB();
                                        }
                                    }
                                } else {
                                    //没有数据要更新，删除无效数据
                                    engine.deleteInvalidData();
                                    Logger.d(dataEnum.getTableName() + "数据更新完成");
                                    if (dataEnum == BaseDataEnum.SCAN_RULE) {
                                        ScanRuleManager.getInstance().refreshFromDB();
                                    }
                                }
                                result = true;
                            } else {
                                String resMessage = httpResult.resMessage;
                                Logger.d(dataEnum.getTableName() + resMessage);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any network, parse or database failure returns false; pages already inserted
                // stay in the table.
                e.printStackTrace();
                Logger.d(dataEnum.getTableName() + "数据下载失败");
            }
        }
        return result;
    }

}

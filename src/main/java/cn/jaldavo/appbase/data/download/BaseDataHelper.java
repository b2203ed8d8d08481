/*
 * Support code for base data downloads. check compares the organisation code stored with the
 * employee data against the current one. When they differ, it empties the tables tied to an
 * organisation before a full refresh. getType supplies the full generic response type for each
 * BaseDataEnum constant, used to deserialise a server reply into an HttpResult holding a list of
 * that table's rows.
 */
package cn.jaldavo.appbase.data.download;

import android.content.Context;
import android.text.TextUtils;

import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.CommonDbManager;
import cn.jaldavo.db.engine.EmployeeDbEngine;
import cn.jaldavo.db.engine.InterceptExpressDbEngine;
import cn.jaldavo.db.engine.IssueExpressDbEngine;
import cn.jaldavo.db.engine.NextOrgSiteDbEngine;
import cn.jaldavo.db.engine.RouteDbEngine;
import cn.jaldavo.db.engine.StoreDbEngine;
import cn.jaldavo.db.table.basedata.DataDict;
import cn.jaldavo.db.table.basedata.Employee;
import cn.jaldavo.db.table.basedata.InterceptExpress;
import cn.jaldavo.db.table.basedata.IssueExpress;
import cn.jaldavo.db.table.basedata.JiBao;
import cn.jaldavo.db.table.basedata.NextOrgSite;
import cn.jaldavo.db.table.basedata.OrgRule;
import cn.jaldavo.db.table.basedata.OrgSite;
import cn.jaldavo.db.table.basedata.Region;
import cn.jaldavo.db.table.basedata.Route;
import cn.jaldavo.db.table.basedata.ScanRule;
import cn.jaldavo.db.table.basedata.Store;
import cn.jaldavo.db.table.basedata.WaybillRecord;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 基础数据辅助类
 */
public class BaseDataHelper {

    public static void check(Context context, String orgCode) {
        // All engines are looked up through the shared CommonDbManager for this context.
        CommonDbManager dbManager = CommonDbManager.getInstance(context);
        EmployeeDbEngine employeeDbEngine = dbManager.getDbEngine(EmployeeDbEngine.class);
        // The employee table is the only source of the previously stored org code.
        String oldOrgCode = employeeDbEngine.getOrgCode();

        // 所属组织更换了，所有和组织有关系的数据都要删除
        if (!TextUtils.equals(oldOrgCode, orgCode)) {
            employeeDbEngine.deleteAll();

            // The OrgSite, OrgRule, DataDict, ScanRule, Region, JiBao and WaybillRecord tables are
            // kept across an organisation change.
            dbManager.getDbEngine(NextOrgSiteDbEngine.class).deleteAll();
            dbManager.getDbEngine(RouteDbEngine.class).deleteAll();
            dbManager.getDbEngine(StoreDbEngine.class).deleteAll();
            dbManager.getDbEngine(IssueExpressDbEngine.class).deleteAll();
            dbManager.getDbEngine(InterceptExpressDbEngine.class).deleteAll();
        }
    }

    /**
     * <p>如果是多种Item类型的数据，需要使用Type，而不是Class</p>
     */
    public static Type getType(BaseDataEnum dataEnum) {
        // Stays null only for a constant with no case below; all thirteen current constants have
        // one. A null dataEnum makes the switch throw NullPointerException.
        Type type = null;
        switch (dataEnum) {
            case EMPLOYEE:
                // Each anonymous TypeToken subclass records the full parameterised type, because a
                // Class literal such as HttpResult.class loses List<Employee> to erasure.
                type = new TypeToken<HttpResult<List<Employee>>>() {
                }.getType();
                break;
            case ORG_SITE:
                type = new TypeToken<HttpResult<List<OrgSite>>>() {
                }.getType();
                break;
            case NEXT_ORG_SITE:
                type = new TypeToken<HttpResult<List<NextOrgSite>>>() {
                }.getType();
                break;
            case ORG_RULE:
                type = new TypeToken<HttpResult<List<OrgRule>>>() {
                }.getType();
                break;
            case DATA_DICT:
                type = new TypeToken<HttpResult<List<DataDict>>>() {
                }.getType();
                break;
            case ROUTE:
                type = new TypeToken<HttpResult<List<Route>>>() {
                }.getType();
                break;
            case SCAN_RULE:
                type = new TypeToken<HttpResult<List<ScanRule>>>() {
                }.getType();
                break;
            case REGION:
                type = new TypeToken<HttpResult<List<Region>>>() {
                }.getType();
                break;
            case ISSUE:
                type = new TypeToken<HttpResult<List<IssueExpress>>>() {
                }.getType();
                break;
            case STORE:
                type = new TypeToken<HttpResult<List<Store>>>() {
                }.getType();
                break;
            case JI_BAO:
                type = new TypeToken<HttpResult<List<JiBao>>>() {
                }.getType();
                break;
            case INTERCEPT:
                type = new TypeToken<HttpResult<List<InterceptExpress>>>() {
                }.getType();
                break;
            case WAYBILL_RECORD:
                type = new TypeToken<HttpResult<List<WaybillRecord>>>() {
                }.getType();
                break;
            default:
                break;
        }
        return type;
    }
}

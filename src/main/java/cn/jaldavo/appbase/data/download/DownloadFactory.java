/*
 * Maps a BaseDataEnum value to the two things needed to fetch and store one kind of base data. One
 * is the Gson Type of an HttpResult wrapping a list of that table's rows. The other is the
 * database engine for that table. Both methods switch over the same thirteen constants, so a
 * constant added to the enum must be added to both switches or it gets null.
 */
package cn.jaldavo.appbase.data.download;

import android.content.Context;

import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.IBaseDataEngine;
import cn.jaldavo.db.engine.DataDictDbEngine;
import cn.jaldavo.db.engine.EmployeeDbEngine;
import cn.jaldavo.db.engine.InterceptExpressDbEngine;
import cn.jaldavo.db.engine.IssueExpressDbEngine;
import cn.jaldavo.db.engine.JiBaoDbEngine;
import cn.jaldavo.db.engine.NextOrgSiteDbEngine;
import cn.jaldavo.db.engine.OrgRuleDbEngine;
import cn.jaldavo.db.engine.OrgSiteDbEngine;
import cn.jaldavo.db.engine.RegionDbEngine;
import cn.jaldavo.db.engine.RouteDbEngine;
import cn.jaldavo.db.engine.ScanRuleDbEngine;
import cn.jaldavo.db.engine.StoreDbEngine;
import cn.jaldavo.db.engine.WaybillRecordDbEngine;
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

public class DownloadFactory {

    /**
     * Returns the full generic type for Gson to parse a response. Erasure rules out a class
     * literal such as List<Employee>.class, so each case builds it from a TypeToken. A constant
     * with no case returns null, and a null argument throws NullPointerException from the enum
     * switch.
     */
    public static Type getType(BaseDataEnum baseDataEnum) {
        Type type = null;
        switch (baseDataEnum) {
            case EMPLOYEE:
                // The trailing {} makes an anonymous subclass, which is what lets TypeToken read
                // the type argument at runtime; without it the generic type could not be captured.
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
            // The enum name and the row class differ here: ISSUE pairs with IssueExpress.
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
        }
        // Still null when no case matched, and callers receive that null.
        return type;
    }

    /**
     * Returns the engine for the table via each engine's getInstance(context). It follows the same
     * case list as getType, so the engine and the parsed row type for one constant belong to the
     * same table. An unlisted constant yields null, and a null argument throws
     * NullPointerException.
     */
    public static IBaseDataEngine getBaseDataEngine(Context context, BaseDataEnum baseDataEnum) {
        IBaseDataEngine baseDataEngine = null;
        switch (baseDataEnum) {
            case EMPLOYEE:
                baseDataEngine = EmployeeDbEngine.getInstance(context);
                break;
            case ORG_SITE:
                baseDataEngine = OrgSiteDbEngine.getInstance(context);
                break;
            case NEXT_ORG_SITE:
                baseDataEngine = NextOrgSiteDbEngine.getInstance(context);
                break;
            case ORG_RULE:
                baseDataEngine = OrgRuleDbEngine.getInstance(context);
                break;
            case DATA_DICT:
                baseDataEngine = DataDictDbEngine.getInstance(context);
                break;
            case ROUTE:
                baseDataEngine = RouteDbEngine.getInstance(context);
                break;
            case SCAN_RULE:
                baseDataEngine = ScanRuleDbEngine.getInstance(context);
                break;
            case REGION:
                baseDataEngine = RegionDbEngine.getInstance(context);
                break;
            // ISSUE pairs with IssueExpressDbEngine, matching the IssueExpress type chosen in
            // getType.
            case ISSUE:
                baseDataEngine = IssueExpressDbEngine.getInstance(context);
                break;
            case STORE:
                baseDataEngine = StoreDbEngine.getInstance(context);
                break;
            case JI_BAO:
                baseDataEngine = JiBaoDbEngine.getInstance(context);
                break;
            // INTERCEPT pairs with InterceptExpressDbEngine, matching InterceptExpress in getType.
            case INTERCEPT:
                baseDataEngine = InterceptExpressDbEngine.getInstance(context);
                break;
            case WAYBILL_RECORD:
                baseDataEngine = WaybillRecordDbEngine.getInstance(context);
                break;
        }
        // Null when no case matched.
        return baseDataEngine;

    }
}

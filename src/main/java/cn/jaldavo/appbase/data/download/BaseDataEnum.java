/*
 * Lists each base data table the app syncs, pairing the server's data type code with a database
 * engine class and a readable label for the table. BaseDataDownService matches these codes against
 * its request list and walks the constants in declaration order, so the order here is the download
 * order. BaseDataHelper.getType maps each constant to its response type.
 */
package cn.jaldavo.appbase.data.download;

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

/**
 * 基础数据表基础数据
 */
public enum BaseDataEnum {
    EMPLOYEE("EMP", EmployeeDbEngine.class, "员工数据表"), // 员工
    ORG_SITE("ORG", OrgSiteDbEngine.class, "网点数据表"), // 网点
    NEXT_ORG_SITE("NEXT_STOP", NextOrgSiteDbEngine.class, "下一站数据表"), // 下一站
    ORG_RULE("ORG_RULE", OrgRuleDbEngine.class, "组织业务规则数据表"), // 组织业务规则
    DATA_DICT("DATADICT", DataDictDbEngine.class, "字典数据表"), // 字典
    ROUTE("ROUTE", RouteDbEngine.class, "路由数据表"),   // 路由
    SCAN_RULE("SCAN_RULE", ScanRuleDbEngine.class, "条码规则数据表"),   // 条码规则
    REGION("REGION", RegionDbEngine.class, "行政区划数据表"),   // 行政区划
    ISSUE("ISSUE", IssueExpressDbEngine.class, "问题件数据表"),   // 问题件基础数据
    STORE("STORE", StoreDbEngine.class, "门店数据表"), // 门店
    JI_BAO("JIBAO", JiBaoDbEngine.class, "集包(一段码)数据表"), // 集包
    INTERCEPT("INTERCEPT", InterceptExpressDbEngine.class, "拦截件数据表"), // 拦截件
    /**
     * Declared for its code, engine and response type, but skipped by
     * BaseDataDownService.download.
     */
    WAYBILL_RECORD("WAYBILL_RECORD", WaybillRecordDbEngine.class, "面单记录数据表"), // 面单记录 不在基础数据下载
    ;
    /**
     * Code compared against the DATA_TYPES_KEY list in BaseDataDownService.
     */
    private String dataType;
    /**
     * Raw Class of the db engine that stores this type.
     */
    private Class clazz;
    /**
     * Human-readable label for the table, such as 员工数据表.
     */
    private String tableName;

    BaseDataEnum(String dataType, Class clazz, String tableName) {
        this.dataType = dataType;
        this.clazz = clazz;
        this.tableName = tableName;
    }

    public String getDataType() {
        return dataType;
    }

    public Class getClazz() {
        return clazz;
    }

    public String getTableName() {
        return tableName;
    }
}

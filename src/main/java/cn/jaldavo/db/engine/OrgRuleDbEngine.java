/*
 * Gives access to organisation rules through the session DAO, with the shared engine obtained from
 * CommonDbManager. It purges rows by Status and reports the newest VersionNo. It can also look up
 * a single rule by its Code.
 */
package cn.jaldavo.db.engine;

import android.content.Context;

import cn.jaldavo.db.BaseCommonDbEngine;
import cn.jaldavo.db.CommonDbManager;
import cn.jaldavo.db.dao.DaoSession;
import cn.jaldavo.db.dao.OrgRuleDao;
import cn.jaldavo.db.table.basedata.OrgRule;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class OrgRuleDbEngine extends BaseCommonDbEngine<OrgRule> {

    public OrgRuleDbEngine(DaoSession session) {
        super(session);
    }

    public static OrgRuleDbEngine getInstance(Context context) {
        return CommonDbManager.getInstance(context).getDbEngine(OrgRuleDbEngine.class);
    }

    @Override
    public void deleteInvalidData() {
        // Removes every row whose Status text is '0'.
        String sql = "DELETE FROM " + getDao().getTablename() + " WHERE "
                + OrgRuleDao.Properties.Status.columnName + " = '0'";
        getDao().getDatabase().execSQL(sql);
    }

    @Override
    public String getMaxVersion() {
        String version = "0";
        // Newest row by VersionNo; "0" when the table is empty.
        List<OrgRule> data = getDao().queryBuilder().orderDesc(OrgRuleDao.Properties.VersionNo).limit(1).list();
        if(data != null && !data.isEmpty()){
            version = data.get(0).getVersionNo();
        }
        return version;
    }

    @Override
    protected AbstractDao<OrgRule, String> getDao() {
        return session.getOrgRuleDao();
    }

    public OrgRule queryByCode(String code){
        // Uses list() instead of unique(), so duplicate codes do not throw; with no ordering, the
        // first row returned is whatever the query yields first.
        QueryBuilder<OrgRule> builder = getDao().queryBuilder().where(OrgRuleDao.Properties.Code.eq(code));
        List<OrgRule> list = builder.list();
        // An empty result becomes null.
        return list.isEmpty()?null:list.get(0);
    }
}

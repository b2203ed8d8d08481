/*
 * Gives access to organisation sites through the session DAO, with the shared engine obtained from
 * CommonDbManager. Rows with any of three flags equal to '0' are purged, and the newest VersionNo
 * is reported. Two substring searches look over code and name, one of them with a cap on the
 * number of rows.
 */
package cn.jaldavo.db.engine;

import android.content.Context;

import cn.jaldavo.db.BaseCommonDbEngine;
import cn.jaldavo.db.CommonDbManager;
import cn.jaldavo.db.dao.DaoSession;
import cn.jaldavo.db.dao.OrgSiteDao;
import cn.jaldavo.db.table.basedata.OrgSite;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class OrgSiteDbEngine extends BaseCommonDbEngine<OrgSite> {

    public OrgSiteDbEngine(DaoSession session) {
        super(session);
    }

    public static OrgSiteDbEngine getInstance(Context context) {
        return CommonDbManager.getInstance(context).getDbEngine(OrgSiteDbEngine.class);
    }

    @Override
    protected AbstractDao<OrgSite, String> getDao() {
        return session.getOrgSiteDao();
    }

    @Override
    public void deleteInvalidData() {
        // Any one of Status, IsEnable or OrgStatus equal to '0' deletes the row.
        String sql = "DELETE FROM " + getDao().getTablename() + " WHERE " +
                OrgSiteDao.Properties.Status.columnName + " = '0' or " +
                OrgSiteDao.Properties.IsEnable.columnName + " = '0' or " +
                OrgSiteDao.Properties.OrgStatus.columnName + " = '0'";
        getDao().getDatabase().execSQL(sql);
    }

    public List<OrgSite> getListByKeyword(String keyword){
        // A row matches when OrgCode or OrgName contains the keyword; the result has no row cap,
        // and there is no empty-keyword guard, so an empty keyword matches every row with a
        // non-null code or name.
        return getDao().queryBuilder()
                .whereOr(OrgSiteDao.Properties.OrgCode.like("%" + keyword + "%"),
                        OrgSiteDao.Properties.OrgName.like("%" + keyword + "%"))
                .list();
    }

    public List<OrgSite> getListLimit(String keyword, int limit){
        // Same match as getListByKeyword, but at most limit rows come back, e.g. limit 10 returns
        // no more than 10 sites.
        return getDao().queryBuilder()
                .whereOr(OrgSiteDao.Properties.OrgCode.like("%" + keyword + "%"),
                        OrgSiteDao.Properties.OrgName.like("%" + keyword + "%"))
                .limit(limit)
                .list();
    }

    @Override
    public String getMaxVersion() {
        String version = "0";
        // Newest row by VersionNo; "0" when the table is empty.
        List<OrgSite> data = getDao().queryBuilder().orderDesc(OrgSiteDao.Properties.VersionNo).limit(1).list();
        if(data != null && !data.isEmpty()){
            version = data.get(0).getVersionNo();
        }
        return version;
    }
}

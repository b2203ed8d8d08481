/*
 * Gives access to next-stop organisation sites through the session DAO, with the shared engine
 * obtained from CommonDbManager. It purges rows by Status and reports the newest VersionNo. It can
 * also fetch one site by its exact NextStopOrgCode, or search codes and names for a substring.
 */
package cn.jaldavo.db.engine;

import android.content.Context;

import cn.jaldavo.db.BaseCommonDbEngine;
import cn.jaldavo.db.CommonDbManager;
import cn.jaldavo.db.dao.DaoSession;
import cn.jaldavo.db.dao.NextOrgSiteDao;
import cn.jaldavo.db.table.basedata.NextOrgSite;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class NextOrgSiteDbEngine extends BaseCommonDbEngine<NextOrgSite> {

    public NextOrgSiteDbEngine(DaoSession session) {
        super(session);
    }

    public static NextOrgSiteDbEngine getInstance(Context context) {
        return CommonDbManager.getInstance(context).getDbEngine(NextOrgSiteDbEngine.class);
    }

    @Override
    public void deleteInvalidData() {
        // Deletes every row whose Status text is '0'.
        String sql = "DELETE FROM " + getDao().getTablename() + " WHERE " + NextOrgSiteDao.Properties.Status.columnName +
                " = '0'";
        getDao().getDatabase().execSQL(sql);
    }

    @Override
    public String getMaxVersion() {
        String version = "0";
        // Newest row by VersionNo; "0" when the table is empty.
        List<NextOrgSite> data = getDao().queryBuilder().orderDesc(NextOrgSiteDao.Properties.VersionNo).limit(1).list();
        if(data != null && !data.isEmpty()){
            version = data.get(0).getVersionNo();
        }
        return version;
    }

    public NextOrgSite getEntityByNextOrgCode(String nextStopOrgCode){
        // unique() gives null when no site has this code and throws if several do.
        return getDao().queryBuilder().where(NextOrgSiteDao.Properties.NextStopOrgCode.eq(nextStopOrgCode)).unique();
    }

    public List<NextOrgSite> getListByKeyword(String keyword){
        // There is no empty-keyword guard here: an empty keyword becomes "%%" and matches every
        // row with a non-null code or name, and a null keyword searches for the text "null".
        return getDao().queryBuilder()
                .whereOr(NextOrgSiteDao.Properties.NextStopOrgCode.like("%"+keyword+"%"),
                        NextOrgSiteDao.Properties.NextStopOrgName.like("%"+keyword+"%"))
                .list();
    }

    @Override
    protected AbstractDao<NextOrgSite, String> getDao() {
        return session.getNextOrgSiteDao();
    }

}

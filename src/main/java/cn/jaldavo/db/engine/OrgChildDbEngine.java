/*
 * Holds organisation codes and answers whether a given code is present. Rows with any one of three
 * flags equal to '0' are purged, and the newest VersionNo is reported for the version lookup.
 */
package cn.jaldavo.db.engine;

import cn.jaldavo.db.BaseCommonDbEngine;
import cn.jaldavo.db.dao.DaoSession;
import cn.jaldavo.db.dao.OrgChildDao;
import cn.jaldavo.db.table.basedata.OrgChild;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class OrgChildDbEngine extends BaseCommonDbEngine<OrgChild> {

    public OrgChildDbEngine(DaoSession session) {
        super(session);
    }

    @Override
    protected AbstractDao<OrgChild, String> getDao() {
        return session.getOrgChildDao();
    }

    @Override
    public void deleteInvalidData() {
        // Any one of the three flags equal to '0' is enough to delete the row.
        String sql = "DELETE FROM " + getDao().getTablename() + " WHERE " +
                OrgChildDao.Properties.Status.columnName + " = '0' or " +
                OrgChildDao.Properties.IsEnable.columnName + " = '0' or " +
                OrgChildDao.Properties.OrgStatus.columnName + " = '0'";
        getDao().getDatabase().execSQL(sql);
    }

    @Override
    public String getMaxVersion() {
        String version = "0";
        // Highest VersionNo row; "0" when the table is empty.
        List<OrgChild> data = getDao().queryBuilder().orderDesc(OrgChildDao.Properties.VersionNo).limit(1).list();
        if(data != null && !data.isEmpty()){
            version = data.get(0).getVersionNo();
        }
        return version;
    }

    public boolean isChild(String orgCode){
        // Only presence counts: duplicate rows for the code still give true, and an empty table
        // gives false.
        return getDao().queryBuilder().where(OrgChildDao.Properties.OrgCode.eq(orgCode)).count() > 0;
    }
}

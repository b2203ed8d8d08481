/*
 * Keeps store rows in the local database. deleteInvalidData purges rows whose Status is '0', and
 * getMaxVersion reports the top VersionNo, or "0" when the table is empty.
 */
package cn.jaldavo.db.engine;

import android.content.Context;

import cn.jaldavo.db.BaseCommonDbEngine;
import cn.jaldavo.db.CommonDbManager;
import cn.jaldavo.db.dao.DaoSession;
import cn.jaldavo.db.dao.StoreDao;
import cn.jaldavo.db.table.basedata.Store;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class StoreDbEngine extends BaseCommonDbEngine<Store> {

    public StoreDbEngine(DaoSession session) {
        super(session);
    }

    public static StoreDbEngine getInstance(Context context) {
        return CommonDbManager.getInstance(context).getDbEngine(StoreDbEngine.class);
    }

    @Override
    public void deleteInvalidData() {
        String tableName = getDao().getTablename();
        // Only Status is checked here; there is no IsEnable condition like the one in the
        // scan-rule table.
        String sql = "DELETE FROM " + tableName + " WHERE " + StoreDao.Properties.Status.columnName +
                " = '0'";
        getDao().getDatabase().execSQL(sql);
    }

    @Override
    public String getMaxVersion() {
        String version = "0";
        // The descending sort with limit 1 returns the single top row by VersionNo, as the column
        // orders it. An empty result keeps "0".
        List<Store> data = getDao().queryBuilder().orderDesc(StoreDao.Properties.VersionNo)
                .limit(1).list();
        if (data != null && !data.isEmpty()) {
            version = data.get(0).getVersionNo();
        }
        return version;
    }

    @Override
    protected AbstractDao<Store, String> getDao() {
        return session.getStoreDao();
    }
}

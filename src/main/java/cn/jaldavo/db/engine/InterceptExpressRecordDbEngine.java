/*
 * Keeps a record of interceptions per user. There is no getInstance here. deleteInvalidData does
 * nothing, and getMaxVersion has no version to report. Records can be listed per user, newest
 * first, and the ones older than a given time can be deleted.
 */
package cn.jaldavo.db.engine;

import cn.jaldavo.db.BaseCommonDbEngine;
import cn.jaldavo.db.dao.DaoSession;
import cn.jaldavo.db.dao.InterceptExpressRecordDao;
import cn.jaldavo.db.table.InterceptExpressRecord;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

public class InterceptExpressRecordDbEngine extends BaseCommonDbEngine<InterceptExpressRecord> {

    public InterceptExpressRecordDbEngine(DaoSession session) {
        super(session);
    }

    @Override
    protected AbstractDao<InterceptExpressRecord, String> getDao() {
        return session.getInterceptExpressRecordDao();
    }

    /**
     * Intentionally empty: no rows are purged for this table.
     */
    @Override
    public void deleteInvalidData() {
    }

    @Override
    public String getMaxVersion() {
        // Returns null rather than "0", so callers of getMaxVersion must handle null for this
        // engine.
        return null;
    }

    /**
     * 删除历史拦单
     * @param current 删除时间小于current的记录
     */
    public void deleteHistory(long current){
        Database db = getDao().getDatabase();
        // The delete runs in an explicit transaction; endTransaction in the finally block commits
        // only when setTransactionSuccessful was reached and otherwise rolls back.
        db.beginTransaction();
        try{
            // The TIME column name is written out here instead of taken from Properties; e.g.
            // current 5000 removes a row with TIME 4999 and keeps one with TIME 5000.
            String sql = "DELETE FROM " + getDao().getTablename() + " WHERE TIME < '"+current + "'";
            db.execSQL(sql);
            db.setTransactionSuccessful();
        }finally {
            db.endTransaction();
        }
    }

    public List<InterceptExpressRecord> queryAllByUserCode(String userCode){
        // Returns every record for the user, sorted by Time from newest to oldest.
        return getDao().queryBuilder().where(
                InterceptExpressRecordDao.Properties.UserCode.eq(userCode)
        ).orderDesc(
                InterceptExpressRecordDao.Properties.Time
        ).list();
    }
}

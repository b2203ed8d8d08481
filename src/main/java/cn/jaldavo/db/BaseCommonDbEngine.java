/*
 * Gives each table engine the same greenDAO operations on a String-keyed DAO: batch and single
 * upserts, counting, loading by key, deleting and paged queries. Subclasses supply getDao, and the
 * DaoSession passed to the constructor is kept for their use.
 */
package cn.jaldavo.db;

import cn.jaldavo.db.dao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

public abstract class BaseCommonDbEngine<T> implements IBaseDataEngine<T> {
    protected DaoSession session;

    protected abstract AbstractDao<T,String> getDao();

    public BaseCommonDbEngine(DaoSession session) {
        this.session = session;
    }

    @Override
    public void insertOrReplace(List<T> data) {
        getDao().insertOrReplaceInTx(data);
    }

    @Override
    public boolean replace(T t) {
        // Returns true when the row id returned for the upserted entity is positive.
        return getDao().insertOrReplace(t) > 0;
    }

    @Override
    public long getCount() {
        return getDao().count();
    }

    @Override
    public void deleteAll() {
        Database database = getDao().getDatabase();
        // If deleteAll throws, the transaction ends without being marked successful, so it is
        // rolled back.
        database.beginTransaction();
        try {
            getDao().deleteAll();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public T load(String id) {
        return getDao().load(id);
    }

    public void deleteByKey(String id) {
        getDao().deleteByKey(id);
    }

    public void delete(T t) {
        getDao().delete(t);
    }

    public List<T> queryAll() {
        return getDao().loadAll();
    }



    /**
     * Pages are zero-based: page 2 with pageCount 20 skips 40 rows and returns up to rows 41 to
     * 60.
     */
    public List<T> queryByPage(int page, int pageCount) {
        return getDao().queryBuilder()
                .offset(page * pageCount)
                .limit(pageCount)
                .list();
    }

    public List<T> queryByPage(int page) {
        return queryByPage(page, 20);
    }
}

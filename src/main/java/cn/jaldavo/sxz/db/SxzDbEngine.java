/*
 * Gives generic greenDAO storage operations to subclasses, which only supply the DAO for their
 * entity type T with key type K. Construction fetches the shared session from SxzDbManager,
 * opening the database on first use.
 */
package cn.jaldavo.sxz.db;

import android.content.Context;

import cn.jaldavo.sxz.db.dao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public abstract class SxzDbEngine<K, T> implements ISxzDbEngine<K, T> {

    protected DaoSession session;

    public SxzDbEngine(Context context) {
        session = SxzDbManager.getInstance(context).getDaoSession();
    }

    protected abstract AbstractDao<T, K> getDao();

    @Override
    public void insertOrReplace(List<T> datas) {
        getDao().insertOrReplaceInTx(datas);
    }

    @Override
    public boolean replace(T t) {
        // insertOrReplace returns the row id, so this reports success when that id is above zero.
        return getDao().insertOrReplace(t) > 0;
    }


    @Override
    public long getCount() {
        return getDao().count();
    }

    @Override
    public void deleteAll() {
        getDao().deleteAll();
    }

    public long insert(T p) {
        return getDao().insert(p);
    }

    public void delete(T p) {
        getDao().delete(p);
    }

    public List<T> queryAll() {
        return getDao().loadAll();
    }

    public List<T> queryByPage(int pageIndex, int pageCount) {
        // Pages are zero-based: pageIndex 2 with pageCount 20 skips 40 rows and returns rows 41 to
        // 60.
        return getDao().queryBuilder().offset(pageIndex * pageCount).limit(pageCount).list();
    }

    public List<T> queryByPage(int pageIndex) {
        return queryByPage(pageIndex, 20);
    }
}

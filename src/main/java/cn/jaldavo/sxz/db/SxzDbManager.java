/*
 * Keeps one process-wide DaoSession over a writable SxzAppDatabase.db opened through
 * SxzDbOpenHelper, created lazily on the first getInstance call.
 */
package cn.jaldavo.sxz.db;

import android.content.Context;

import cn.jaldavo.sxz.db.dao.DaoMaster;
import cn.jaldavo.sxz.db.dao.DaoSession;

import org.greenrobot.greendao.database.Database;

public class SxzDbManager {

    private static final String DATABASE_NAME = "SxzAppDatabase.db";
    private static volatile SxzDbManager manager;
    private DaoSession daoSession;


    private SxzDbManager(Context context) {
        SxzDbOpenHelper helper = new SxzDbOpenHelper(context, DATABASE_NAME);
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public static SxzDbManager getInstance(Context context) {
        // Double-checked locking with the volatile field builds the manager once; only the first
        // caller's context is used, and later ones are ignored.
        if (manager == null) {
            synchronized (SxzDbManager.class) {
                if (manager == null) {
                    manager = new SxzDbManager(context);
                }
            }
        }
        return manager;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}

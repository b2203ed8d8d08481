/*
 * Opens one writable database through StoCommonDbOpenHelper, keeps a single DaoSession on it, and
 * hands out table engines built on that session. Engines are created once per simple class name
 * and then reused, so every caller shares the same session and the same engine instances.
 */
package cn.jaldavo.db;

import android.content.Context;
import android.support.annotation.Nullable;

import cn.jaldavo.db.dao.DaoMaster;
import cn.jaldavo.db.dao.DaoSession;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.database.Database;

/**
 * 通用数据库管理，按类名缓存各数据引擎实例
 */

public class CommonDbManager {
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully built
     * manager.
     */
    private static volatile CommonDbManager manager;
    private Map<String, BaseCommonDbEngine> engineMap;
    private DaoSession daoSession;
    private static final String DATABASE_NAME = "StoCommonDatabase.db";

    private CommonDbManager(@Nullable Context context) {
        StoCommonDbOpenHelper storeDbOpenHelper = new StoCommonDbOpenHelper(context, DATABASE_NAME);
        Database db = storeDbOpenHelper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();

        engineMap = new HashMap<>(20);
    }


    /**
     * Only the first call's context is used to open the database. Later calls return the existing
     * instance.
     */
    public static CommonDbManager getInstance(Context context) {
        if (null == manager) {
            synchronized (CommonDbManager.class) {
                if (null == manager) {
                    manager = new CommonDbManager(context);
                }
            }
        }
        return manager;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public static String getDatabaseName() {
        return DATABASE_NAME;
    }

    public synchronized <T extends BaseCommonDbEngine> T getDbEngine(Class<T> clazz) {
        BaseCommonDbEngine dbBaseEngine = engineMap.get(clazz.getSimpleName());

        if (dbBaseEngine == null) {
            try {
                // The engine class must have a public constructor that takes a DaoSession. If
                // lookup or creation fails, the stack trace is printed, nothing is cached and null
                // is returned.
                Constructor<T> constructor = clazz.getConstructor(DaoSession.class);
                dbBaseEngine = constructor.newInstance(daoSession);
                engineMap.put(clazz.getSimpleName(), dbBaseEngine);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return (T) dbBaseEngine;
    }

}

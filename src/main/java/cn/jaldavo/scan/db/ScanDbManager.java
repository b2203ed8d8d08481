/*
 * Keeps one process-wide greenDAO session over the scan database and caches engine objects built
 * on it. getInstance opens the database through the helper on its first call. getDbEngine builds
 * each engine class once against the current session. upDateDaoSession replaces the session and
 * empties the cache, so engines requested later bind to the new session.
 */
package cn.jaldavo.scan.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.jaldavo.scan.db.dao.DaoMaster;
import cn.jaldavo.scan.db.dao.DaoSession;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * <p>Description:数据库管理类 <br/>
 */
public class ScanDbManager {
    /**
     * Volatile so that the double-checked lock in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ScanDbManager manager;

    private transient StoScanDataDbHelper openHelper;
    private DaoSession daoSession;
    private static final String DATABASE_NAME = "StoScanDatabase.db";
    /**
     * Engine cache keyed by simple class name; it is emptied whenever the session is replaced.
     */
    private transient Map<String, BaseScanDbEngine> engineMap;

    private ScanDbManager(Context context) {
        openHelper = new StoScanDataDbHelper(context, DATABASE_NAME);
        Database database = openHelper.getWritableDb();
        daoSession = new DaoMaster(database).newSession(IdentityScopeType.None);
        this.engineMap = new HashMap<>(30);
    }

    /**
     * Only the first call's context is used; once the instance exists, later contexts are ignored.
     */
    public static ScanDbManager getInstance(Context context) {
        if (ScanDbManager.manager == null) {
            synchronized (ScanDbManager.class) {
                if (ScanDbManager.manager == null) {
                    ScanDbManager.manager = new ScanDbManager(context);
                }
            }
        }
        return ScanDbManager.manager;
    }

    public DaoSession getDaoSession() {
        return this.daoSession;
    }

    public static String getDatabaseName() {
        return DATABASE_NAME;
    }

    public synchronized void upDateDaoSession(Context context) {
        if (this.daoSession != null) {
            this.daoSession.clear();
        }
        // Reopens the file by absolute path with flag 0, which is read-write. The new session uses
        // Session identity scope, not the constructor's None.
        String databaseName = context.getDatabasePath(DATABASE_NAME).getAbsolutePath();
        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(databaseName, null, 0);
        this.daoSession = new DaoMaster(sqLiteDatabase).newSession();
        // Cached engines still hold the old session, so they are dropped and rebuilt on their next
        // request.
        this.engineMap.clear();
    }

    public synchronized <T extends BaseScanDbEngine> T getDbEngine(Class<T> clazz) {
        BaseScanDbEngine baseScanDbEngine = this.engineMap.get(clazz.getSimpleName());
        if (baseScanDbEngine == null) {
            try {
                // The engine class needs a public constructor that takes a DaoSession. On failure
                // the trace is printed, null is returned and nothing is cached, so the next call
                // retries.
                baseScanDbEngine = clazz.getConstructor(DaoSession.class).newInstance(this.daoSession);
                this.engineMap.put(clazz.getSimpleName(), baseScanDbEngine);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return (T) baseScanDbEngine;
    }
}

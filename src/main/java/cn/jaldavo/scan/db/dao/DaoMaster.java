/*
 * Binds 32 DAO classes into one greenDAO schema at version 10 and creates sessions over a given
 * database. The constructor registers every DAO class, so each DaoSession made here receives their
 * configs through daoConfigMap. The static createAllTables and dropAllTables run each DAO's table
 * statement in the same fixed order. OpenHelper creates every table when a database is first made,
 * and DevOpenHelper answers a version rise by dropping and recreating all tables, which discards
 * stored rows. Adding an entity means adding it to all three lists.
 */
package cn.jaldavo.scan.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Extends AbstractDaoMaster, which holds the database handle in db and the registered configs in
 * daoConfigMap; both newSession methods pass these to DaoSession.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the superclass and to every OpenHelper. Raising it sends an existing database at a
     * lower version through onUpgrade on its next open, and for DevOpenHelper that wipes every
     * table.
     */
    public static final int SCHEMA_VERSION = 10;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false each DAO emits a plain CREATE TABLE, which SQLite rejects for a
        // table that already exists. Callers must therefore pass true unless the database is new
        // or fully dropped.
        AirBagArriveDao.createTable(db, ifNotExists);
        AirBagHandleDao.createTable(db, ifNotExists);
        AirBagPackDao.createTable(db, ifNotExists);
        AirBagSendDao.createTable(db, ifNotExists);
        BagPackDao.createTable(db, ifNotExists);
        BagSendDao.createTable(db, ifNotExists);
        BitchDispatchDao.createTable(db, ifNotExists);
        BottomSheetPhotoDao.createTable(db, ifNotExists);
        CabinetDispatchDao.createTable(db, ifNotExists);
        CabinetReceiveDao.createTable(db, ifNotExists);
        CabinetSignInDao.createTable(db, ifNotExists);
        CarArriveDao.createTable(db, ifNotExists);
        CarLeadSealDao.createTable(db, ifNotExists);
        CarLoadDao.createTable(db, ifNotExists);
        CarLockDao.createTable(db, ifNotExists);
        CarSendDao.createTable(db, ifNotExists);
        CarUnloadDao.createTable(db, ifNotExists);
        CarUnlockDao.createTable(db, ifNotExists);
        CustomsReceiveDao.createTable(db, ifNotExists);
        DeleteErrorScanDao.createTable(db, ifNotExists);
        EbayBagSendDao.createTable(db, ifNotExists);
        EbayExpressIssueDao.createTable(db, ifNotExists);
        EbayExpressReceiveDao.createTable(db, ifNotExists);
        ExpressArriveDao.createTable(db, ifNotExists);
        ExpressDispatchDao.createTable(db, ifNotExists);
        ExpressIssueDao.createTable(db, ifNotExists);
        ExpressReceiveDao.createTable(db, ifNotExists);
        ExpressReturnDao.createTable(db, ifNotExists);
        ExpressSendDao.createTable(db, ifNotExists);
        ExpressSignInDao.createTable(db, ifNotExists);
        SeaportReceiveDao.createTable(db, ifNotExists);
        StoreSignInDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped, so a database holding only some of these
        // tables can still be cleared.
        AirBagArriveDao.dropTable(db, ifExists);
        AirBagHandleDao.dropTable(db, ifExists);
        AirBagPackDao.dropTable(db, ifExists);
        AirBagSendDao.dropTable(db, ifExists);
        BagPackDao.dropTable(db, ifExists);
        BagSendDao.dropTable(db, ifExists);
        BitchDispatchDao.dropTable(db, ifExists);
        BottomSheetPhotoDao.dropTable(db, ifExists);
        CabinetDispatchDao.dropTable(db, ifExists);
        CabinetReceiveDao.dropTable(db, ifExists);
        CabinetSignInDao.dropTable(db, ifExists);
        CarArriveDao.dropTable(db, ifExists);
        CarLeadSealDao.dropTable(db, ifExists);
        CarLoadDao.dropTable(db, ifExists);
        CarLockDao.dropTable(db, ifExists);
        CarSendDao.dropTable(db, ifExists);
        CarUnloadDao.dropTable(db, ifExists);
        CarUnlockDao.dropTable(db, ifExists);
        CustomsReceiveDao.dropTable(db, ifExists);
        DeleteErrorScanDao.dropTable(db, ifExists);
        EbayBagSendDao.dropTable(db, ifExists);
        EbayExpressIssueDao.dropTable(db, ifExists);
        EbayExpressReceiveDao.dropTable(db, ifExists);
        ExpressArriveDao.dropTable(db, ifExists);
        ExpressDispatchDao.dropTable(db, ifExists);
        ExpressIssueDao.dropTable(db, ifExists);
        ExpressReceiveDao.dropTable(db, ifExists);
        ExpressReturnDao.dropTable(db, ifExists);
        ExpressSendDao.dropTable(db, ifExists);
        ExpressSignInDao.dropTable(db, ifExists);
        SeaportReceiveDao.dropTable(db, ifExists);
        StoreSignInDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Convenience method using a
     * {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opening through DevOpenHelper drops every table whenever the stored version is lower
        // than SCHEMA_VERSION. The returned session uses the default Session identity scope.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps a raw platform SQLiteDatabase in StandardDatabase so both forms share the registration
     * below; ScanDbManager.upDateDaoSession uses this form.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registerDaoClass call stores a config for that DAO in daoConfigMap, and sessions from
     * this master receive only the configs registered here.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AirBagArriveDao.class);
        registerDaoClass(AirBagHandleDao.class);
        registerDaoClass(AirBagPackDao.class);
        registerDaoClass(AirBagSendDao.class);
        registerDaoClass(BagPackDao.class);
        registerDaoClass(BagSendDao.class);
        registerDaoClass(BitchDispatchDao.class);
        registerDaoClass(BottomSheetPhotoDao.class);
        registerDaoClass(CabinetDispatchDao.class);
        registerDaoClass(CabinetReceiveDao.class);
        registerDaoClass(CabinetSignInDao.class);
        registerDaoClass(CarArriveDao.class);
        registerDaoClass(CarLeadSealDao.class);
        registerDaoClass(CarLoadDao.class);
        registerDaoClass(CarLockDao.class);
        registerDaoClass(CarSendDao.class);
        registerDaoClass(CarUnloadDao.class);
        registerDaoClass(CarUnlockDao.class);
        registerDaoClass(CustomsReceiveDao.class);
        registerDaoClass(DeleteErrorScanDao.class);
        registerDaoClass(EbayBagSendDao.class);
        registerDaoClass(EbayExpressIssueDao.class);
        registerDaoClass(EbayExpressReceiveDao.class);
        registerDaoClass(ExpressArriveDao.class);
        registerDaoClass(ExpressDispatchDao.class);
        registerDaoClass(ExpressIssueDao.class);
        registerDaoClass(ExpressReceiveDao.class);
        registerDaoClass(ExpressReturnDao.class);
        registerDaoClass(ExpressSendDao.class);
        registerDaoClass(ExpressSignInDao.class);
        registerDaoClass(SeaportReceiveDao.class);
        registerDaoClass(StoreSignInDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so loading the same key twice in one
        // session returns the same object until the session is cleared.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the cache; ScanDbManager passes None at startup, so every query
        // builds fresh entity objects.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link OpenHelper#onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The version is handed to the platform open helper, which compares it with the
            // version stored in the file to choose onCreate or onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False is enough here because onCreate runs only for a database that has no stored
            // schema version yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop must come first: onCreate creates without IF NOT EXISTS and would fail on
            // leftover tables. All rows are lost on every version rise.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}

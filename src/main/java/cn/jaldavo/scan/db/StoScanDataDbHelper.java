package cn.jaldavo.scan.db;

import android.content.Context;

import cn.jaldavo.scan.db.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper of the scan database. Scans not yet uploaded must survive an app update, so an
 * upgrade only adds the tables that are missing instead of dropping them.
 */
public class StoScanDataDbHelper extends DaoMaster.OpenHelper {

    public StoScanDataDbHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}

package cn.jaldavo.db;

import android.content.Context;

import cn.jaldavo.db.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper of the common database. Base data is downloaded again after an upgrade, so the
 * tables are rebuilt.
 */
public class StoCommonDbOpenHelper extends DaoMaster.OpenHelper {

    public StoCommonDbOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
    }
}

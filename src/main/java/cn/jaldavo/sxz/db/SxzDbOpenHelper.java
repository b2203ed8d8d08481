package cn.jaldavo.sxz.db;

import android.content.Context;

import cn.jaldavo.sxz.db.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper of the app database; its rows are caches of server data, so an upgrade rebuilds
 * the tables.
 */
public class SxzDbOpenHelper extends DaoMaster.OpenHelper {

    public SxzDbOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
    }
}

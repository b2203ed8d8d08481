/*
 * Opens the download database and defines its single table, using the app's versionCode as the
 * schema version. Any rise in that code runs onUpgrade, which drops and recreates the table, so
 * saved resume positions do not survive an app update.
 */
package cn.jaldavo.android.download.db;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbOpenHelper extends SQLiteOpenHelper {

    public static final String TAG = "DbOpenHelper";

    public DbOpenHelper(Context context) {
        super(context, "sto_file_download.db", null, getVersionCode(context));
    }

    private static int getVersionCode(Context context) {
        // Stays 0 if the package lookup throws.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        //创建下载信息表
        String createPeronTableSql = "create table if not exists sto_download_info("
                + "ID varchar(500),"
                + "download_url varchar(500),"
                + "file_path varchar(500),"
                + "size integer,"
                + "download_location integer,"
                + "download_status integer)";
        // ID has no uniqueness constraint; DbHolder.saveFile keeps one row per id by checking
        // before it inserts.
        db.execSQL(createPeronTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Removes all saved positions; with no record, DownloadManager treats a later download as
        // position 0 and deletes any partial file.
        db.execSQL("drop table if exists sto_download_info");
        onCreate(db);
    }
}

/*
 * Stores one resume record per download id in the sto_download_info table and reads it back as a
 * FileInfo. saveFile updates the row when its id is already present and otherwise inserts it.
 * getFileInfo also discards records whose file is no longer on disk. deleteFileInfo removes a row
 * only after confirming it exists.
 */
package cn.jaldavo.android.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.jaldavo.android.download.bean.FileInfo;

import java.io.File;

/**
 * All instances share one writable database. DownloadManager creates one per download() call.
 */
public class DbHolder {
    /**
     * Created on the first construction from the application context, so the helper keeps no
     * reference to a shorter-lived context.
     */
    private static DbOpenHelper sDbOpenHelper;
    private Context context;
    private SQLiteDatabase mDb;

    public DbHolder(Context context) {
        this.context = context;
        synchronized (DbHolder.class) {
            if (sDbOpenHelper == null) {
                sDbOpenHelper = new DbOpenHelper(context.getApplicationContext());
            }
            // Inside the class lock, so concurrent constructors never build two helpers.
            mDb = sDbOpenHelper.getWritableDatabase();
        }
    }

    public void saveFile(FileInfo downloadFile) {
        if (downloadFile != null) {
            ContentValues values = new ContentValues();
            values.put("ID", downloadFile.getId());
            values.put("download_url", downloadFile.getDownloadUrl());
            values.put("file_path", downloadFile.getFilePath());
            values.put("size", downloadFile.getSize());
            values.put("download_location", downloadFile.getDownloadLocation());
            // Update-or-insert by a query followed by a write; the table has no key constraint, so
            // this check is what keeps one row per id.
            if (has(downloadFile.getId())) {
                mDb.update("sto_download_info", values, "ID = ?", new String[]{downloadFile.getId()});
            } else {
                mDb.insert("sto_download_info", null, values);
            }
        }
    }

    /**
     * Writes only download_status, a column saveFile never sets; an empty id is ignored.
     */
    public void updateState(String id, int state) {
        if (!TextUtils.isEmpty(id)) {
            ContentValues values = new ContentValues();
            values.put("download_status", state);
            mDb.update("sto_download_info", values, "ID = ?", new String[]{id});

        }
    }

    public FileInfo getFileInfo(String id) {

        Cursor cursor = mDb.query("sto_download_info", null, " ID = ? ", new String[]{id}, null, null, null);
        FileInfo downloadFile = null;
        // If several rows share the id, the last one read is returned.
        while (cursor.moveToNext()) {
            downloadFile = new FileInfo();
            downloadFile.setId(cursor.getString(cursor.getColumnIndex("ID")));
            downloadFile.setDownloadUrl(cursor.getString(cursor.getColumnIndex("download_url")));
            downloadFile.setFilePath(cursor.getString(cursor.getColumnIndex("file_path")));
            downloadFile.setSize(cursor.getLong(cursor.getColumnIndex("size")));
            downloadFile.setDownloadLocation(cursor.getLong(cursor.getColumnIndex("download_location")));
            File file = new File(downloadFile.getFilePath());
            // A record whose file no longer exists is deleted and null is returned, so the caller
            // starts a new FileInfo.
            if (!file.exists()) {
                deleteFileInfo(id);
                cursor.close();
                return null;
            }
        }
        cursor.close();
        return downloadFile;
    }

    public void deleteFileInfo(String id) {
        if (has(id)) {
            mDb.delete("sto_download_info", "ID = ?", new String[]{id});
        }
    }

    /**
     * True when at least one row has this ID.
     */
    private boolean has(String id) {
        Cursor cursor = mDb.query("sto_download_info", null, " ID = ? ", new String[]{id}, null, null, null);
        boolean has = cursor.moveToNext();
        cursor.close();
        return has;
    }
}

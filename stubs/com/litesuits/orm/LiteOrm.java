// Stand-in for LiteSuits (outside code, not served): opens the named database; no object mapping is used here.
package com.litesuits.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class LiteOrm {
    private final SQLiteDatabase database;
    private boolean debugged;

    private LiteOrm(Context context, String dbName) {
        database = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    public void setDebugged(boolean debugged) {
        this.debugged = debugged;
    }
}

// Stand-in for the CDSS ORM (outside code, not served): the SQLite store (database "cdss.db" of the app); every value is bound as a
// parameter.
package com.milavan.wireless.cdss.orm.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.milavan.wireless.cdss.CDSSContext;
import com.milavan.wireless.cdss.orm.CDSSOrm;
import com.milavan.wireless.cdss.orm.assit.QueryBuilder;
import com.milavan.wireless.cdss.orm.assit.SQLStatement;
import com.milavan.wireless.cdss.orm.assit.TableInfo;
import com.milavan.wireless.cdss.orm.assit.WhereBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CascadeSQLiteImpl extends CDSSOrm {
    private static final String USER_COLUMN = "DORADO_USER_ID";
    private static SQLiteDatabase database;
    private static final Set<String> tables = new HashSet<String>();

    private static synchronized SQLiteDatabase db(Class<?> clazz) {
        if (database == null) {
            database = CDSSContext.context.openOrCreateDatabase("cdss.db", Context.MODE_PRIVATE, null);
        }
        String table = TableInfo.tableName(clazz);
        if (!tables.contains(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT, ").append(USER_COLUMN).append(" TEXT");
            for (Field field : TableInfo.fields(clazz)) {
                sql.append(", ").append(TableInfo.column(field)).append(' ').append(sqlType(field.getType()));
            }
            database.execSQL(sql.append(")").toString());
            tables.add(table);
        }
        return database;
    }

    private static String sqlType(Class<?> type) {
        if (type == long.class || type == int.class || type == short.class || type == boolean.class
                || type == Long.class || type == Integer.class || type == Short.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == float.class || type == Double.class || type == Float.class) {
            return "REAL";
        }
        return "TEXT";
    }

    @Override
    public <T> List<T> query(QueryBuilder<T> builder) {
        Class<T> clazz = builder.getQueryClass();
        SQLiteDatabase db = db(clazz);
        SQLStatement statement = builder.createStatement();
        List<T> list = new ArrayList<T>();
        Cursor cursor = db.rawQuery(statement.sql, statement.bindArgs);
        try {
            while (cursor.moveToNext()) {
                T entity = clazz.newInstance();
                for (Field field : TableInfo.fields(clazz)) {
                    int index = cursor.getColumnIndex(TableInfo.column(field));
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(entity, read(cursor, index, field.getType()));
                    }
                }
                list.add(entity);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + clazz.getName(), e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getString(index);
    }

    /**
     * Deletes the rows whose every column holds this entity's values.
     */
    @Override
    public int delete(Object entity) {
        WhereBuilder where = WhereBuilder.create(entity.getClass());
        try {
            for (Field field : TableInfo.fields(entity.getClass())) {
                Object value = field.get(entity);
                if (value != null) {
                    where.equals(TableInfo.column(field), value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return delete(where);
    }

    public int delete(WhereBuilder where) {
        SQLiteDatabase db = db(where.getTableClass());
        String clause = where.getWhere();
        return db.delete(TableInfo.tableName(where.getTableClass()), clause.length() == 0 ? null : clause,
                clause.length() == 0 ? null : where.getArgs());
    }

    @Override
    public void saveAndSync(Object entity, Runnable afterSave) {
        SQLiteDatabase db = db(entity.getClass());
        ContentValues values = new ContentValues();
        values.put(USER_COLUMN, String.valueOf(CDSSContext.userId));
        try {
            for (Field field : TableInfo.fields(entity.getClass())) {
                values.put(TableInfo.column(field), TableInfo.bindValue(field.get(entity)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        db.insert(TableInfo.tableName(entity.getClass()), null, values);
        if (afterSave != null) {
            afterSave.run();
        }
    }
}

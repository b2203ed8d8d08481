/*
 * Builds SELECT * queries limited to the current user. rawQueryWhere stores a WHERE clause that
 * starts with DORADO_USER_ID=? and puts the user id first among the bind arguments.
 * createStatement then uses that stored clause in place of the parent's statement. rawQueryWhere
 * must be called before createStatement, or the builder acts exactly like QueryBuilder.
 */
package com.milavan.sdk.im.template.orm;

import android.text.TextUtils;

import com.milavan.wireless.cdss.CDSSContext;
import com.milavan.wireless.cdss.orm.assit.QueryBuilder;
import com.milavan.wireless.cdss.orm.assit.SQLStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 扩展QueryBuilder，提供rawQueryWhere方法
 */
public class ExtendQueryBuilder<T> extends QueryBuilder<T> {


    private String whereBuild;

    private Object[] whereArgs;


    public ExtendQueryBuilder(Class claxx) {
        super(claxx);
    }



    // 按当前用户id限定的原始where查询，用户id作为第一个绑定参数
    public QueryBuilder<T> rawQueryWhere(String andSql, Object... whereArgs) {
        // The check is case-sensitive. "where a=?" becomes "WHERE DORADO_USER_ID=? And a=?", while
        // text such as "AND a=?" is appended after a space, giving "WHERE DORADO_USER_ID=? AND
        // a=?".
        if (andSql.trim().startsWith("where")) {
            whereBuild = andSql.trim().replaceFirst("(?i)^where ", "WHERE DORADO_USER_ID=? And ");
        } else {
            whereBuild = "WHERE DORADO_USER_ID=? " + andSql;
        }
        // Copying into an ArrayList gives a list that can grow, so the user id can be inserted at
        // index 0.
        List<Object> list = new ArrayList<>(Arrays.asList(whereArgs));
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();
        }
        // The first ? belongs to DORADO_USER_ID, so rawQueryWhere("where a=?", 5) binds [userId,
        // 5] in that order.
        list.add(0, CDSSContext.userId);
        this.whereArgs = list.toArray();
        return this;
    }


    @Override
    public SQLStatement createStatement() {
        if (null == super.clazz) {
            throw new IllegalArgumentException("U Must Set A Query Entity Class By queryWho(Class) or QueryBuilder(Class)");
        }
        SQLStatement statement;
        if (!TextUtils.isEmpty(whereBuild)) {
            StringBuilder buffer = new StringBuilder();
            // Only the table name and the stored clause are used here, so ordering or limits set
            // on the parent builder are not part of this SQL.
            buffer.append("SELECT").append(" ").append(" * ").append("FROM").append(" ").append(getTableName()).append(" ").append(whereBuild);

            statement = new SQLStatement();
            statement.sql = buffer.toString();
            String[] args = transToStringArray(whereArgs);

            statement.bindArgs = args;

        } else {
            statement = super.createStatement();
        }
        return statement;
    }

    /**
     * Returns null for a null or empty array. Otherwise each value is converted with
     * String.valueOf, so 5 becomes "5" and a null element becomes "null".
     */
    private String[] transToStringArray(Object[] whereArgs) {
        String[] args = null;
        if (whereArgs != null && whereArgs.length > 0) {
            if (whereArgs instanceof String[]) {
                args = (String[]) whereArgs;
            } else {
                args = new String[whereArgs.length];
                for (int i = 0; i < args.length; i++) {
                    args[i] = String.valueOf(whereArgs[i]);
                }
            }
        }
        return args;
    }

}

// Stand-in for the CDSS ORM (outside code, not served): a WHERE clause of column = ? conditions joined by AND.
package com.milavan.wireless.cdss.orm.assit;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {
    private final Class<?> clazz;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<String>();

    public WhereBuilder(Class<?> clazz) {
        this.clazz = clazz;
    }

    public static WhereBuilder create(Class<?> clazz) {
        return new WhereBuilder(clazz);
    }

    public WhereBuilder equals(String column, Object value) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append(column).append("=?");
        args.add(TableInfo.bindValue(value));
        return this;
    }

    public Class<?> getTableClass() {
        return clazz;
    }

    public String getWhere() {
        return where.toString();
    }

    public String[] getArgs() {
        return args.toArray(new String[0]);
    }
}

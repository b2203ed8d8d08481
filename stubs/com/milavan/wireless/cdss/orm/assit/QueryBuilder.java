// Stand-in for the CDSS ORM (outside code, not served): a SELECT of one entity class with equality conditions and an order.
package com.milavan.wireless.cdss.orm.assit;

public class QueryBuilder<T> {
    protected Class<T> clazz;
    private final WhereBuilder where;
    private final StringBuilder order = new StringBuilder();

    public QueryBuilder(Class<T> claxx) {
        this.clazz = claxx;
        this.where = new WhereBuilder(claxx);
    }

    public static <T> QueryBuilder<T> create(Class<T> clazz) {
        return new QueryBuilder<T>(clazz);
    }

    public Class<T> getQueryClass() {
        return clazz;
    }

    public String getTableName() {
        return TableInfo.tableName(clazz);
    }

    public QueryBuilder<T> whereEquals(String column, Object value) {
        where.equals(column, value);
        return this;
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        order.append(order.length() > 0 ? ", " : "").append(column).append(" DESC");
        return this;
    }

    public SQLStatement createStatement() {
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(getTableName());
        String clause = where.getWhere();
        if (clause.length() > 0) {
            sql.append(" WHERE ").append(clause);
        }
        if (order.length() > 0) {
            sql.append(" ORDER BY ").append(order);
        }
        SQLStatement statement = new SQLStatement();
        statement.sql = sql.toString();
        String[] args = where.getArgs();
        statement.bindArgs = args.length == 0 ? null : args;
        return statement;
    }
}

// Stand-in for the CDSS ORM (outside code, not served): one SQL text with its bound values.
package com.milavan.wireless.cdss.orm.assit;

public class SQLStatement {
    public String sql;
    public String[] bindArgs;
}

// Stand-in for the CDSS ORM (outside code, not served): stores entity objects as rows of their own table and queries them back.
package com.milavan.wireless.cdss.orm;

import com.milavan.wireless.cdss.orm.assit.QueryBuilder;
import com.milavan.wireless.cdss.orm.impl.CascadeSQLiteImpl;

import java.util.List;

public abstract class CDSSOrm {
    public static CDSSOrm newCascadeInstance() {
        return new CascadeSQLiteImpl();
    }

    public abstract <T> List<T> query(QueryBuilder<T> builder);

    public abstract int delete(Object entity);

    /**
     * Saves the entity as a new row; afterSave, when given, runs once it is stored.
     */
    public abstract void saveAndSync(Object entity, Runnable afterSave);
}

/*
 * Stores and reads deliverer message templates through a cascade ORM instance created fresh on
 * every call. Reads either list all rows ordered by "sort" or filter on the "template_id" column.
 * Deletion takes a direct where-clause path when the ORM is a CascadeSQLiteImpl, and otherwise
 * loads the matching rows and deletes each one. update depends on query, delete and save being
 * called in that order.
 */
package com.milavan.sdk.im.template.orm;

import com.milavan.wireless.cdss.orm.CDSSOrm;
import com.milavan.wireless.cdss.orm.assit.QueryBuilder;
import com.milavan.wireless.cdss.orm.assit.WhereBuilder;
import com.milavan.wireless.cdss.orm.impl.CascadeSQLiteImpl;
import com.milavan.wireless.im.support.Action;
import com.milavan.wireless.im.support.Queryable;

import java.util.List;

public class DelivererMsgTemplateStore {
    public List<DelivererMsgTemplate> query() {

        CDSSOrm cdssOrm = CDSSOrm.newCascadeInstance();
        // Descending order, so a template with sort 5 is listed before one with sort 2.
        QueryBuilder<DelivererMsgTemplate> queryBuilder = QueryBuilder.create(DelivererMsgTemplate.class).appendOrderDescBy("sort");
        List<DelivererMsgTemplate> list = cdssOrm.query(queryBuilder);
        return list;
    }

    public void delete(long id) {
        final CDSSOrm cdssOrm = CDSSOrm.newCascadeInstance();

        // The cascade SQLite implementation can delete by where clause in one call; any other
        // implementation is handled by loading the matches and deleting them singly.
        if (cdssOrm instanceof CascadeSQLiteImpl) {
            WhereBuilder whereBuilder = WhereBuilder.create(DelivererMsgTemplate.class).equals("template_id", id);
            ((CascadeSQLiteImpl) cdssOrm).delete(whereBuilder);
        } else {
            QueryBuilder<DelivererMsgTemplate> queryBuilder = QueryBuilder.create(DelivererMsgTemplate.class)
                    .whereEquals("template_id", id);
            List<DelivererMsgTemplate> list = cdssOrm.query(queryBuilder);
            Queryable.each(list, new Action<DelivererMsgTemplate>() {
                @Override
                public void done(DelivererMsgTemplate delivererMsgTemplate) {
                    cdssOrm.delete(delivererMsgTemplate);
                }
            });
        }
    }

    public DelivererMsgTemplate query(long id) {
        CDSSOrm cdssOrm = CDSSOrm.newCascadeInstance();
        QueryBuilder<DelivererMsgTemplate> queryBuilder = QueryBuilder.create(DelivererMsgTemplate.class)
                .whereEquals("template_id", id);
        List<DelivererMsgTemplate> list = cdssOrm.query(queryBuilder);
        // If several rows share the id, only the first one returned is used; null is returned when
        // there is no match.
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public void save(DelivererMsgTemplate model) {
        CDSSOrm cdssOrm = CDSSOrm.newCascadeInstance();
        cdssOrm.saveAndSync(model, null);
    }

    public void update(DelivererMsgTemplate model) {
        // A stored row with this id must already exist, since a null result would make the next
        // line throw NullPointerException. Only the four fields copied below take the new values;
        // every other stored field is kept.
        DelivererMsgTemplate old = query(model.templateId);
        old.content = model.content;
        old.title = model.title;
        old.hasPlaceholder = model.hasPlaceholder;
        old.sort = model.sort;
        // The row is deleted before the merged copy is saved, so between these two calls no row
        // with this id exists.
        delete(model.templateId);
        save(old);
    }
}

/*
 * Gives access to route rows through the session DAO, with the shared engine obtained from
 * CommonDbManager. It purges rows by Status and reports the newest VersionNo. A route can be
 * fetched by its exact RouteCode, or found by a substring across its code and its next and
 * destination organisations.
 */
package cn.jaldavo.db.engine;

import android.content.Context;

import cn.jaldavo.db.BaseCommonDbEngine;
import cn.jaldavo.db.CommonDbManager;
import cn.jaldavo.db.dao.DaoSession;
import cn.jaldavo.db.dao.RouteDao;
import cn.jaldavo.db.table.basedata.Route;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class RouteDbEngine extends BaseCommonDbEngine<Route> {

    public RouteDbEngine(DaoSession session) {
        super(session);
    }

    public static RouteDbEngine getInstance(Context context) {
        return CommonDbManager.getInstance(context).getDbEngine(RouteDbEngine.class);
    }

    @Override
    public void deleteInvalidData() {
        // Removes every row whose Status text is '0'.
        String sql = "DELETE FROM " + getDao().getTablename() + " WHERE " + RouteDao.Properties.Status.columnName +
                " = '0'";
        getDao().getDatabase().execSQL(sql);
    }


    @Override
    public String getMaxVersion() {
        String version = "0";
        // Newest row by VersionNo; "0" when the table is empty.
        List<Route> data = getDao().queryBuilder().orderDesc(RouteDao.Properties.VersionNo).limit(1).list();
        if(data != null && !data.isEmpty()){
            version = data.get(0).getVersionNo();
        }
        return version;
    }

    public Route getEntityByRouteCode(String routeCode){
        // unique() gives null when no route has this code and throws if several do.
        return getDao().queryBuilder().where(RouteDao.Properties.RouteCode.eq(routeCode)).unique();
    }

    public List<Route> getListByKeyword(String keyword){
        // The five conditions are combined with OR, so a keyword found in the route code, the next
        // organisation's code or name, or the destination's code or name selects the row; there is
        // no empty-keyword guard.
        return getDao().queryBuilder()
                .whereOr(RouteDao.Properties.RouteCode.like("%"+keyword+"%"),
                        RouteDao.Properties.NextOrgCode.like("%"+keyword+"%"),
                        RouteDao.Properties.NextOrgName.like("%" + keyword + "%"),
                        RouteDao.Properties.DesOrgCode.like("%" + keyword + "%"),
                        RouteDao.Properties.DesOrgName.like("%" + keyword + "%"))
                .list();
    }

    @Override
    protected AbstractDao<Route, String> getDao() {
        return session.getRouteDao();
    }

}

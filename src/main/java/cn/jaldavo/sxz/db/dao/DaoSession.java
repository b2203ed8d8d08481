/*
 * Builds one session over a database by giving each of the two entity DAOs its own cloned config
 * with an identity scope of the requested type, then registering each DAO under its entity class.
 * Callers reach the DAOs through the getters, and clear() empties both scopes.
 */
package cn.jaldavo.sxz.db.dao;

import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.db.ScanDataTemp;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of this database and their identity scopes.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig deliveryDaoConfig;
    private final DaoConfig scanDataTempDaoConfig;

    private final DeliveryDao deliveryDao;
    private final ScanDataTempDao scanDataTempDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // The map must hold a config for each DAO class, or get returns null and clone throws; the
        // scope is set up on the clone, not on the map's entry.
        deliveryDaoConfig = daoConfigMap.get(DeliveryDao.class).clone();
        deliveryDaoConfig.initIdentityScope(type);

        scanDataTempDaoConfig = daoConfigMap.get(ScanDataTempDao.class).clone();
        scanDataTempDaoConfig.initIdentityScope(type);

        deliveryDao = new DeliveryDao(deliveryDaoConfig, this);
        scanDataTempDao = new ScanDataTempDao(scanDataTempDaoConfig, this);

        // Registering by entity class lets the base session's generic entity methods find the
        // matching DAO.
        registerDao(Delivery.class, deliveryDao);
        registerDao(ScanDataTemp.class, scanDataTempDao);
    }
    
    public void clear() {
        deliveryDaoConfig.clearIdentityScope();
        scanDataTempDaoConfig.clearIdentityScope();
    }

    public DeliveryDao getDeliveryDao() {
        return deliveryDao;
    }

    public ScanDataTempDao getScanDataTempDao() {
        return scanDataTempDao;
    }

}

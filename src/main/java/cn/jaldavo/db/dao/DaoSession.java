/*
 * Binds one database to a DAO for each of sixteen entity tables, from the data dictionary and
 * employees to waybills, intercept records and users. The constructor copies each table's shared
 * config, sets its identity scope, builds the DAO on that copy and registers it under its entity
 * class. That registration lets the base session route entity-typed calls to the right DAO. clear
 * empties the per-table identity caches, and the getters return the DAO instances built here.
 */
package cn.jaldavo.db.dao;

import cn.jaldavo.db.table.InterceptExpressRecord;
import cn.jaldavo.db.table.User;
import cn.jaldavo.db.table.basedata.DataDict;
import cn.jaldavo.db.table.basedata.Employee;
import cn.jaldavo.db.table.basedata.InterceptExpress;
import cn.jaldavo.db.table.basedata.IssueExpress;
import cn.jaldavo.db.table.basedata.JiBao;
import cn.jaldavo.db.table.basedata.NextOrgSite;
import cn.jaldavo.db.table.basedata.OrgChild;
import cn.jaldavo.db.table.basedata.OrgRule;
import cn.jaldavo.db.table.basedata.OrgSite;
import cn.jaldavo.db.table.basedata.Region;
import cn.jaldavo.db.table.basedata.Route;
import cn.jaldavo.db.table.basedata.ScanRule;
import cn.jaldavo.db.table.basedata.Store;
import cn.jaldavo.db.table.basedata.WaybillRecord;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each table's config. Each copy holds that table's identity scope,
     * which clear empties.
     */
    private final DaoConfig dataDictDaoConfig;
    private final DaoConfig employeeDaoConfig;
    private final DaoConfig interceptExpressDaoConfig;
    private final DaoConfig issueExpressDaoConfig;
    private final DaoConfig jiBaoDaoConfig;
    private final DaoConfig nextOrgSiteDaoConfig;
    private final DaoConfig orgChildDaoConfig;
    private final DaoConfig orgRuleDaoConfig;
    private final DaoConfig orgSiteDaoConfig;
    private final DaoConfig regionDaoConfig;
    private final DaoConfig routeDaoConfig;
    private final DaoConfig scanRuleDaoConfig;
    private final DaoConfig storeDaoConfig;
    private final DaoConfig waybillRecordDaoConfig;
    private final DaoConfig interceptExpressRecordDaoConfig;
    private final DaoConfig userDaoConfig;

    /**
     * One DAO per table, built once in the constructor on the matching config and never replaced,
     * so each getter always returns the same instance.
     */
    private final DataDictDao dataDictDao;
    private final EmployeeDao employeeDao;
    private final InterceptExpressDao interceptExpressDao;
    private final IssueExpressDao issueExpressDao;
    private final JiBaoDao jiBaoDao;
    private final NextOrgSiteDao nextOrgSiteDao;
    private final OrgChildDao orgChildDao;
    private final OrgRuleDao orgRuleDao;
    private final OrgSiteDao orgSiteDao;
    private final RegionDao regionDao;
    private final RouteDao routeDao;
    private final ScanRuleDao scanRuleDao;
    private final StoreDao storeDao;
    private final WaybillRecordDao waybillRecordDao;
    private final InterceptExpressRecordDao interceptExpressRecordDao;
    private final UserDao userDao;

    /**
     * daoConfigMap must hold an entry for each of the sixteen DAO classes. A missing entry makes
     * get return null, the clone call then throws NullPointerException, and the session is not
     * created.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps the database that every DAO created below works on.
        super(db);

        // Cloning gives this session its own config object, so setting the identity scope here
        // leaves the shared map's entry, and other sessions built from it, untouched. The type
        // decides whether the DAO caches loaded entities by key within this session.
        dataDictDaoConfig = daoConfigMap.get(DataDictDao.class).clone();
        dataDictDaoConfig.initIdentityScope(type);

        employeeDaoConfig = daoConfigMap.get(EmployeeDao.class).clone();
        employeeDaoConfig.initIdentityScope(type);

        interceptExpressDaoConfig = daoConfigMap.get(InterceptExpressDao.class).clone();
        interceptExpressDaoConfig.initIdentityScope(type);

        issueExpressDaoConfig = daoConfigMap.get(IssueExpressDao.class).clone();
        issueExpressDaoConfig.initIdentityScope(type);

        jiBaoDaoConfig = daoConfigMap.get(JiBaoDao.class).clone();
        jiBaoDaoConfig.initIdentityScope(type);

        nextOrgSiteDaoConfig = daoConfigMap.get(NextOrgSiteDao.class).clone();
        nextOrgSiteDaoConfig.initIdentityScope(type);

        orgChildDaoConfig = daoConfigMap.get(OrgChildDao.class).clone();
        orgChildDaoConfig.initIdentityScope(type);

        orgRuleDaoConfig = daoConfigMap.get(OrgRuleDao.class).clone();
        orgRuleDaoConfig.initIdentityScope(type);

        orgSiteDaoConfig = daoConfigMap.get(OrgSiteDao.class).clone();
        orgSiteDaoConfig.initIdentityScope(type);

        regionDaoConfig = daoConfigMap.get(RegionDao.class).clone();
        regionDaoConfig.initIdentityScope(type);

        routeDaoConfig = daoConfigMap.get(RouteDao.class).clone();
        routeDaoConfig.initIdentityScope(type);

        scanRuleDaoConfig = daoConfigMap.get(ScanRuleDao.class).clone();
        scanRuleDaoConfig.initIdentityScope(type);

        storeDaoConfig = daoConfigMap.get(StoreDao.class).clone();
        storeDaoConfig.initIdentityScope(type);

        waybillRecordDaoConfig = daoConfigMap.get(WaybillRecordDao.class).clone();
        waybillRecordDaoConfig.initIdentityScope(type);

        interceptExpressRecordDaoConfig = daoConfigMap.get(InterceptExpressRecordDao.class).clone();
        interceptExpressRecordDaoConfig.initIdentityScope(type);

        // The user table's config follows the same clone-then-scope pattern. The order among
        // tables does not matter because each config is independent.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are initialized, since each DAO takes its config,
        // including its identity scope, together with this session.
        dataDictDao = new DataDictDao(dataDictDaoConfig, this);
        employeeDao = new EmployeeDao(employeeDaoConfig, this);
        interceptExpressDao = new InterceptExpressDao(interceptExpressDaoConfig, this);
        issueExpressDao = new IssueExpressDao(issueExpressDaoConfig, this);
        jiBaoDao = new JiBaoDao(jiBaoDaoConfig, this);
        nextOrgSiteDao = new NextOrgSiteDao(nextOrgSiteDaoConfig, this);
        orgChildDao = new OrgChildDao(orgChildDaoConfig, this);
        orgRuleDao = new OrgRuleDao(orgRuleDaoConfig, this);
        orgSiteDao = new OrgSiteDao(orgSiteDaoConfig, this);
        regionDao = new RegionDao(regionDaoConfig, this);
        routeDao = new RouteDao(routeDaoConfig, this);
        scanRuleDao = new ScanRuleDao(scanRuleDaoConfig, this);
        storeDao = new StoreDao(storeDaoConfig, this);
        waybillRecordDao = new WaybillRecordDao(waybillRecordDaoConfig, this);
        interceptExpressRecordDao = new InterceptExpressRecordDao(interceptExpressRecordDaoConfig,this);
        userDao = new UserDao(userDaoConfig,this);

        // Registering maps each entity class to its DAO, so the base session's generic insert,
        // load, update and delete calls can find the right DAO from the entity's class. An entity
        // class left out here cannot be handled through those calls.
        registerDao(DataDict.class, dataDictDao);
        registerDao(Employee.class, employeeDao);
        registerDao(InterceptExpress.class, interceptExpressDao);
        registerDao(IssueExpress.class, issueExpressDao);
        registerDao(JiBao.class, jiBaoDao);
        registerDao(NextOrgSite.class, nextOrgSiteDao);
        registerDao(OrgChild.class, orgChildDao);
        registerDao(OrgRule.class, orgRuleDao);
        registerDao(OrgSite.class, orgSiteDao);
        registerDao(Region.class, regionDao);
        registerDao(Route.class, routeDao);
        registerDao(ScanRule.class, scanRuleDao);
        registerDao(Store.class, storeDao);
        registerDao(WaybillRecord.class, waybillRecordDao);
        // The intercept record and user entities sit outside the basedata package but register the
        // same way.
        registerDao(InterceptExpressRecord.class, interceptExpressRecordDao);
        registerDao(User.class, userDao);
    }

    /**
     * Empties only the in-memory identity caches, not any table rows. Entities loaded afterwards
     * are read from the database instead of returned from cache, and objects callers already hold
     * stay as they are.
     */
    public void clear() {
        // Each config set up in the constructor is cleared here, so a new table must be added in
        // both places.
        dataDictDaoConfig.clearIdentityScope();
        employeeDaoConfig.clearIdentityScope();
        interceptExpressDaoConfig.clearIdentityScope();
        issueExpressDaoConfig.clearIdentityScope();
        jiBaoDaoConfig.clearIdentityScope();
        nextOrgSiteDaoConfig.clearIdentityScope();
        orgChildDaoConfig.clearIdentityScope();
        orgRuleDaoConfig.clearIdentityScope();
        orgSiteDaoConfig.clearIdentityScope();
        regionDaoConfig.clearIdentityScope();
        routeDaoConfig.clearIdentityScope();
        scanRuleDaoConfig.clearIdentityScope();
        storeDaoConfig.clearIdentityScope();
        waybillRecordDaoConfig.clearIdentityScope();
        interceptExpressRecordDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    /**
     * The getters hand out the DAOs built in the constructor, returning the same instance on every
     * call for the life of this session.
     */
    public DataDictDao getDataDictDao() {
        return dataDictDao;
    }

    public EmployeeDao getEmployeeDao() {
        return employeeDao;
    }

    public InterceptExpressDao getInterceptExpressDao() {
        return interceptExpressDao;
    }

    public IssueExpressDao getIssueExpressDao() {
        return issueExpressDao;
    }

    public JiBaoDao getJiBaoDao() {
        return jiBaoDao;
    }

    public NextOrgSiteDao getNextOrgSiteDao() {
        return nextOrgSiteDao;
    }

    public OrgChildDao getOrgChildDao() {
        return orgChildDao;
    }

    public OrgRuleDao getOrgRuleDao() {
        return orgRuleDao;
    }

    public OrgSiteDao getOrgSiteDao() {
        return orgSiteDao;
    }

    public RegionDao getRegionDao() {
        return regionDao;
    }

    public RouteDao getRouteDao() {
        return routeDao;
    }

    public ScanRuleDao getScanRuleDao() {
        return scanRuleDao;
    }

    public StoreDao getStoreDao() {
        return storeDao;
    }

    public WaybillRecordDao getWaybillRecordDao(){
        return waybillRecordDao;
    }

    public InterceptExpressRecordDao getInterceptExpressRecordDao() {
        return interceptExpressRecordDao;
    }

    /**
     * Returns the user DAO, whose config is cleared along with the others in clear.
     */
    public UserDao getUserDao() {
        return userDao;
    }
}

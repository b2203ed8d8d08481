/*
 * Stores and queries delivery records through a greenDAO DAO taken from the session set up by the
 * SxzDbEngine base class, with one lazily created shared instance. Writes use an insert-or-replace
 * that keeps rows already stored with scan type "795", key-based updates, and deletes by waybill
 * number, scan type or scan-time cutoff. Reads filter on scan type with paging, a scan-time range,
 * result and signature flags, a product value and a keyword. Scan times are passed and compared as
 * strings.
 */
package cn.jaldavo.sxz.db.engine;

import android.content.Context;
import android.text.TextUtils;

import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.db.SxzDbEngine;
import cn.jaldavo.sxz.db.dao.DeliveryDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class DeliveryDbEngine extends SxzDbEngine<String, Delivery> {

    private static DeliveryDbEngine engine;

    private DeliveryDao dao;

    private DeliveryDbEngine(Context context) {
        super(context);
        // The session field comes from the base constructor, so the DAO can only be fetched after
        // super(context) has run.
        this.dao = session.getDeliveryDao();
    }

    @Override
    protected AbstractDao<Delivery, String> getDao() {
        return dao;
    }

    /**
     * Double-checked creation: the lock is taken only while no engine exists. The Context from the
     * first call is the one kept, and later arguments are ignored.
     */
    public static DeliveryDbEngine getInstance(Context context) {

        if (engine == null) {
            synchronized (DeliveryDbEngine.class) {
                if (engine == null) {
                    engine = new DeliveryDbEngine(context);
                }
            }
        }
        return engine;
    }

    public void dPInsertOrReplace(List<Delivery> data) {
        if (data == null || data.isEmpty())
            return;
        // Removes from the caller's own list, through the iterator, each item whose waybill number
        // loads a stored row with scan type "795". For example, three items where one matches such
        // a row leave two to be written.
        Iterator<Delivery> it = data.iterator();
        while (it.hasNext()) {
            Delivery temp = it.next();
            Delivery delivery = dao.load(temp.getWaybillNo());
            // 已存储为 795 的记录不被覆盖
            if (delivery != null && TextUtils.equals(delivery.getScanType(), "795")) {
               it.remove();
            }
        }
        // If every item was removed, an empty list still reaches the base method.
        super.insertOrReplace(data);
    }

    public void deleteByWaybillNo(String waybillNo){
        Database database = dao.getDatabase();

        database.beginTransaction();
        try {
            // The waybill number is bound as a parameter, and the delete commits only if execSQL
            // returns without throwing.
            String sql = "DELETE FROM " + dao.getTablename() + " WHERE " + DeliveryDao.Properties.WaybillNo.columnName + " = ?";
            database.execSQL(sql, new Object[]{waybillNo});
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public List<Delivery> search(String nameOrEmpCodeOrAddress) {


        List<Delivery> data = new ArrayList<>();

        // A null or empty term returns an empty list without querying. Otherwise a substring match
        // in waybill number, receiver mobile or receiver address is enough.
        if (!TextUtils.isEmpty(nameOrEmpCodeOrAddress)) {

            data.addAll(dao.queryBuilder().whereOr(DeliveryDao.Properties.WaybillNo.like("%" + nameOrEmpCodeOrAddress + "%"),
                    DeliveryDao.Properties.ReceiverMobile.like("%" + nameOrEmpCodeOrAddress + "%"),
                    DeliveryDao.Properties.ReceiverAddress.like("%" + nameOrEmpCodeOrAddress + "%"))
                    .list());
        }

        return data;
    }

    /**
     * 根据操作码分页查询
     *
     * @param page   页数， 从0开始
     * @param size   每页数量
     * @param opCode 操作码
     * @return
     */
    public List<Delivery> queryByScanType(int page, int size, String opCode) {
        QueryBuilder<Delivery> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(DeliveryDao.Properties.ScanType.eq(opCode));
        // Pages start at 0, so page 2 with size 20 skips 40 rows and returns at most rows 41 to
        // 60. No ordering is set.
        queryBuilder.offset(page * size);
        queryBuilder.limit(size);
        return queryBuilder.list();
    }

    /**
     * 根据操作码查询所有的
     *
     * @param opCode 操作码
     * @return
     */
    public List<Delivery> queryByScanTypeAll(String opCode) {
        QueryBuilder<Delivery> queryBuilder = getDao().queryBuilder();
        return queryBuilder.where(DeliveryDao.Properties.ScanType.eq(opCode)).list();
    }

    public void deleteByScanTypeAll(String opCode){
        QueryBuilder<Delivery> queryBuilder = getDao().queryBuilder();
        // The bulk delete leaves already loaded entities in the DAO's identity scope. detachAll
        // then drops them so later loads do not return cached objects for rows that are gone.
        queryBuilder.where(DeliveryDao.Properties.ScanType.eq(opCode)).buildDelete().executeDeleteWithoutDetachingEntities();
        getDao().detachAll();
    }

    public void deleteByScanType(String opCode) {
        // Loads the matches first and deletes them in one transaction, letting the DAO detach each
        // one. An empty match does nothing.
        List<Delivery> deliveries = queryByScanTypeAll(opCode);
        if(deliveries != null && !deliveries.isEmpty()){
            dao.deleteInTx(deliveries);
        }
    }

    public void updateList(List<Delivery> deliveries) {
        dao.updateInTx(deliveries);
    }

    public void update(Delivery delivery) {
        dao.update(delivery);
    }

    public void deleteHistory(String deadlineOfHive) {
        Database database = dao.getDatabase();

        database.beginTransaction();
        try {
            // The < test follows time order only if the cutoff uses the same text format as stored
            // times. Rows with a null ScanTime are kept.
            String sql = "DELETE FROM " + dao.getTablename() + " WHERE " + DeliveryDao.Properties.ScanTime.columnName + " < ?";
            database.execSQL(sql, new Object[]{deadlineOfHive});
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public List<Delivery> search(String scanType, String scanTimeStart, String scanTimeEnd,
                                 boolean hasDeliveryRecord,
                                 String successFlag,
                                 boolean hasSignTime,
                                 String productTypeID,
                                 String keyword){
        QueryBuilder<Delivery> queryBuilder = getDao().queryBuilder();
        ArrayList<WhereCondition> whereConditions = new ArrayList<WhereCondition>();

        // This condition is always added, so the array passed to where is never empty. between
        // includes both end values.
        whereConditions.add(DeliveryDao.Properties.ScanTime.between(scanTimeStart, scanTimeEnd));// 指定时间段

        if (hasDeliveryRecord) { // 有投递结果
            whereConditions.add(DeliveryDao.Properties.SuccessFlag.isNotNull());
        }

        if (!TextUtils.isEmpty(successFlag)) { // 指定了投递结果
            whereConditions.add(DeliveryDao.Properties.SuccessFlag.eq(successFlag));
        }

        if (hasSignTime) { // 有签收时间
            whereConditions.add(DeliveryDao.Properties.LatestDeliveryTime.isNotNull());
        }

        if (!TextUtils.isEmpty(productTypeID)) { // 产品
            whereConditions.add(DeliveryDao.Properties.TypeName.eq(productTypeID));
        }

        // 关键字 单号|手机号|地址|姓名（收件人与寄件人）
        if (!TextUtils.isEmpty(keyword)) {


            // The seven LIKE tests form one OR group, so a hit in any receiver or sender field
            // counts. The group is still ANDed with the other filters.
            WhereCondition whereCondition = queryBuilder.or(DeliveryDao.Properties.WaybillNo.like("%" + keyword + "%"),
                    DeliveryDao.Properties.ReceiverMobile.like("%" + keyword + "%"),
                    DeliveryDao.Properties.ReceiverAddress.like("%" + keyword + "%"),
                    DeliveryDao.Properties.ReceiverName.like("%" + keyword + "%"),
                    DeliveryDao.Properties.SenderMobile.like("%" + keyword + "%"),
                    DeliveryDao.Properties.SenderAddress.like("%" + keyword + "%"),
                    DeliveryDao.Properties.SenderName.like("%" + keyword + "%"));
            whereConditions.add(whereCondition);
        }

        WhereCondition[] whereCondition = whereConditions.toArray(new WhereCondition[]{});
        // Scan type comes first and every collected condition is ANDed after it. Results are
        // returned newest first.
        queryBuilder.where(DeliveryDao.Properties.ScanType.eq(scanType), whereCondition);
        queryBuilder.orderDesc(DeliveryDao.Properties.ScanTime);

        return queryBuilder.build().list();
    }

    public long getCount(String scanType, String scanTimeStart, String scanTimeEnd){

        QueryBuilder<Delivery> queryBuilder = getDao().queryBuilder();

        // Uses only the scan type and time range from search, so the result, signature, product
        // and keyword filters do not affect the count.
        queryBuilder.where(DeliveryDao.Properties.ScanType.eq(scanType), DeliveryDao.Properties.ScanTime.between(scanTimeStart, scanTimeEnd));

        return queryBuilder.count();
    }
}

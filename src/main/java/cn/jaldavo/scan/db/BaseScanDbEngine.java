/*
 * Generic greenDAO-backed store of scan records. Subclasses supply a DAO with String keys and the
 * scan-time property, and every method here builds its queries from that DAO. The conditions use
 * raw column names SEND_STATUS, USER_CODE, SCAN_TIME, WAYBILL_NO and OP_CODE, so each entity table
 * must have those columns. Status '0' is what the not-uploaded methods select and '2' is what the
 * error methods select. Paging is zero-based with offset page times page size, and the page size
 * defaults to 20.
 */
package cn.jaldavo.scan.db;

import cn.jaldavo.scan.db.dao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public abstract class BaseScanDbEngine<T> implements IScanDataEngine<T> {
    /**
     * Only stored here; queries go through the subclass's getDao, and the session is exposed to
     * subclasses and through the getter.
     */
    protected DaoSession daoSession;

    public BaseScanDbEngine(DaoSession daoSession){
        this.daoSession = daoSession;
    }

    public DaoSession getDaoSession(){
        return daoSession;
    }

    @Override
    public long getCount() {
        return getDao().count();
    }

    @Override
    public void deleteAll() {
        getDao().deleteAll();
    }

    @Override
    public T getFirstNoUploadEntry() {
        // Filters status '0', sorts by scan time ascending and keeps one row, which gives the
        // oldest such record. Returns null when none exists.
        List<T> list = getDao().queryBuilder()
                .where(new WhereCondition.StringCondition("SEND_STATUS = '0'"))
                .limit(1)
                .orderAsc(getScanTimeProperty())
                .build()
                .list();
        return list != null && !list.isEmpty() ? list.get(0) : null;
    }

    @Override
    public void deleteHistory(long current) {
        Database db = getDao().getDatabase();
        // The delete runs inside a transaction. setTransactionSuccessful must come before
        // endTransaction, otherwise the delete is rolled back.
        db.beginTransaction();
        try {
            // current is spliced into the SQL as a quoted literal, so rows are removed where
            // SCAN_TIME < 'current' under SQLite comparison rules.
            String sql = "DELETE FROM " + getDao().getTablename() + " WHERE SCAN_TIME < '"
                    + current + "'";
            db.execSQL(sql);
            db.setTransactionSuccessful();
        }finally {
            db.endTransaction();
        }
    }

    @Override
    public T getOneCanLoadData() {
        // Unlike getFirstNoUploadEntry there is no ordering, so which not-uploaded row comes back
        // is left to the database.
        List<T> list = getDao().queryBuilder().where(new WhereCondition.StringCondition(
                "SEND_STATUS = '0'"))
                .limit(1)
                .build()
                .list();
        return list != null && !list.isEmpty() ? list.get(0) : null;
    }

    @Override
    public List<T> getCanLoadData(String userCode, int length) {
        // Both conditions are ANDed. String.valueOf turns a null userCode into the text "null",
        // which only matches rows holding that literal text.
        List<T> list = getDao().queryBuilder().where(new WhereCondition.StringCondition(
                "SEND_STATUS = '0'"),
                        new WhereCondition.StringCondition("USER_CODE = ?", String.valueOf(userCode)))
                .limit(length)
                .build()
                .list();
        return list;
    }

    @Override
    public long getLoadErrorCount() {
        return getCurrentStatusCount("2");
    }

    @Override
    public long getNoUploadCount() {
        return getCurrentStatusCount("0");
    }

    @Override
    public long getCurrentStatusCount(String status) {
        // Counts in the database without loading any entities.
        long count = getDao().queryBuilder().where(
                new WhereCondition.StringCondition("SEND_STATUS = ?", String.valueOf(status)))
                .count();
        return count;
    }

    @Override
    public long getLoadErrorCount(String userCode) {
        long count = getDao().queryBuilder().where(new WhereCondition.StringCondition(
                "SEND_STATUS = '2'"),
                new WhereCondition.StringCondition("USER_CODE = ?", String.valueOf(userCode)))
                .count();
        return count;
    }

    @Override
    public long getNoUploadCount(String userCode) {
        long count = getDao()
                .queryBuilder()
                .where(new WhereCondition.StringCondition(
                        "SEND_STATUS = '0'"),
                        new WhereCondition.StringCondition("USER_CODE = ?", String.valueOf(userCode)))
                .count();
        return count;
    }

    @Override
    public long getNoUploadCountBeforeTime(long current) {
        // Inclusive upper bound: rows scanned exactly at current are counted.
        long count = getDao()
                .queryBuilder()
                .where(new WhereCondition.StringCondition(
                        "SEND_STATUS = '0'"),
                        new WhereCondition.StringCondition(
                                "SCAN_TIME <= '" + current + "'"))
                .count();
        return count;
    }

    @Override
    public long getCurrentStatusCountByTime(String status, long startTime, long endTime) {
        // Half-open range: with startTime 100 and endTime 200, a row at 100 is excluded and a row
        // at 200 is included.
        long count = getDao()
                .queryBuilder()
                .where(new WhereCondition.StringCondition("SEND_STATUS = ?", String.valueOf(status)),
                        new WhereCondition.StringCondition("SCAN_TIME > '" + startTime + "'"),
                        new WhereCondition.StringCondition("SCAN_TIME <= '" + endTime + "'"))
                .count();
        return count;
    }

    @Override
    public long getCurrentStatusCountByUserCodeAndTime(String userCode, String status, long startTime, long endTime) {
        long count = getDao()
                .queryBuilder()
                .where(new WhereCondition.StringCondition("USER_CODE = ?", String.valueOf(userCode)),
                        new WhereCondition.StringCondition("SEND_STATUS = ?", String.valueOf(status)),
                        new WhereCondition.StringCondition("SCAN_TIME > '" + startTime + "'"),
                        new WhereCondition.StringCondition("SCAN_TIME <= '" + endTime + "'"))
                .count();
        return count;
    }

    public List<T> loadAll() {
        return getDao().loadAll();
    }

    @Override
    public long insert(T t) {
        return getDao().insert(t);
    }

    /**
     * A row with the same key is replaced instead of causing a constraint failure as insert would.
     */
    public long insertOrReplace(T t) {
        return getDao().insertOrReplace(t);
    }

    @Override
    public void insertDatas(List<T> datas) {
        // All rows are inserted in one transaction.
        getDao().insertInTx(datas);
    }

    @Override
    public boolean contains(String opCode, String waybillNo, long currentTime) {
        // Matches only scans strictly later than currentTime; the time is spliced in as a quoted
        // literal.
        long count = getDao().queryBuilder().where(new WhereCondition.StringCondition("WAYBILL_NO = ?", String.valueOf(waybillNo)),
                new WhereCondition.StringCondition("OP_CODE = ?", String.valueOf(opCode)),
                new WhereCondition.StringCondition("SCAN_TIME > '" + currentTime + "'"))
                .count();
        return count > 0;
    }

    @Override
    public boolean contains(String opCode, String waybillNo, long start, long end) {
        // Uses the property's between, which is inclusive at both ends, unlike the strict lower
        // bound of the other contains overload.
        long count = getDao().queryBuilder().where(
                new WhereCondition.StringCondition("WAYBILL_NO = ?", String.valueOf(waybillNo)),
                new WhereCondition.StringCondition("OP_CODE = ?", String.valueOf(opCode)),
                getScanTimeProperty().between(start, end))
                .count();
        return count > 0;
    }

    @Override
    public List<T> queryContains(String opCode, String waybillNo, long currentTime) {
        // Same filter as the first contains, but returns the rows with the newest first.
        List<T> list = getDao().queryBuilder().where(new WhereCondition.StringCondition("WAYBILL_NO = ?", String.valueOf(waybillNo)),
                new WhereCondition.StringCondition("OP_CODE = ?", String.valueOf(opCode)),
                new WhereCondition.StringCondition("SCAN_TIME > '" + currentTime + "'"))
                .orderDesc(getScanTimeProperty())
                .build()
                .list();
        return list;
    }

    @Override
    public List<T> getEntityByOpCodeAndNo(String opCode, String waybillNo) {
        List<T> unique = getDao().queryBuilder().where(new WhereCondition.StringCondition("WAYBILL_NO = ?", String.valueOf(waybillNo)),
                new WhereCondition.StringCondition("OP_CODE = ?", String.valueOf(opCode)))
                .orderDesc(getScanTimeProperty())
                .build()
                .list();
        return unique;
    }

    @Override
    public List<T> getNoLoadEntityByOpCodeAndNo(String opCode, String waybillNo) {
        // Restricted to not-uploaded rows, newest first.
        List<T> unique = getDao().queryBuilder().where(new WhereCondition.StringCondition("WAYBILL_NO = ?", String.valueOf(waybillNo)),
                new WhereCondition.StringCondition("OP_CODE = ?", String.valueOf(opCode)),
                new WhereCondition.StringCondition("SEND_STATUS = '0'"))
                .orderDesc(getScanTimeProperty())
                .build()
                .list();
        return unique;
    }

    @Override
    public T load(String key) {
        // Looks up by the String primary key of the subclass's DAO.
        return getDao().load(key);
    }

    @Override
    public void update(T entity) {
        getDao().update(entity);
    }

    @Override
    public void deleteByKey(String key) {
        getDao().deleteByKey(key);
    }

    public List<T> queryByPage(int page, int pageCount) {
        // page counts from 0: page 2 with pageCount 20 skips 40 rows and returns rows 41 to 60 in
        // newest-first order.
        List<T> dataList = getDao().queryBuilder()
                .offset(page * pageCount)
                .orderDesc(getScanTimeProperty())
                .limit(pageCount)
                .list();
        return dataList;
    }

    public List<T> queryByPage(String userCode, int page, int pageCount) {
        List<T> dataList = getDao().queryBuilder()
                .where(new WhereCondition.StringCondition("USER_CODE = ?", String.valueOf(userCode)))
                .offset(page * pageCount)
                .orderDesc(getScanTimeProperty())
                .limit(pageCount)
                .list();
        return dataList;
    }

    /**
     * Defaults the page size to 20.
     */
    public List<T> queryByPage(int page) {
        return queryByPage(page, 20);
    }

    public List<T> queryByPage(String userCode, int page) {
        return queryByPage(userCode, page, 20);
    }

    public List<T> queryByStatus(int page, String status) {
        return queryByStatus(page, 20, status);
    }

    public List<T> queryByStatus(String userCode, int page, String status) {
        return queryByStatus(userCode, page, 20, status);
    }

    public List<T> queryByStatus(int page, int pageCount, String status) {
        List<T> list = getDao()
                .queryBuilder()
                .where(new WhereCondition.StringCondition("SEND_STATUS = ?", String.valueOf(status)))
                .orderDesc(getScanTimeProperty())
                .offset(page * pageCount)
                .limit(pageCount)
                .list();
        return list;
    }

    public List<T> queryByStatus(String userCode, int page, int pageCount, String status) {
        List<T> list = getDao()
                .queryBuilder()
                .where(new WhereCondition.StringCondition("SEND_STATUS = ?", String.valueOf(status)),
                        new WhereCondition.StringCondition("USER_CODE = ?", String.valueOf(userCode)))
                .orderDesc(getScanTimeProperty())
                .offset(page * pageCount)
                .limit(pageCount)
                .list();
        return list;
    }

    public List<T> queryAllByStatus(String status) {
        List<T> list = getDao()
                .queryBuilder()
                .where(new WhereCondition.StringCondition("SEND_STATUS = ?", String.valueOf(status)))
                .orderDesc(getScanTimeProperty())
                .list();
        return list;
    }

    public List<T> queryAllByStatus(String userCode, String status) {
        List<T> list = getDao()
                .queryBuilder()
                .where(new WhereCondition.StringCondition("SEND_STATUS = ?", String.valueOf(status)),
                        new WhereCondition.StringCondition("USER_CODE = ?", String.valueOf(userCode)))
                .orderDesc(getScanTimeProperty())
                .list();
        return list;
    }

    public List<T> queryNoAndError(int page, int count) {
        // whereOr selects rows with status '0' or '2', newest first, one page at a time.
        List<T> list = getDao().queryBuilder().whereOr(
                new WhereCondition.StringCondition("SEND_STATUS = '0'"),
                new WhereCondition.StringCondition("SEND_STATUS = '2'"))
                .orderDesc(getScanTimeProperty())
                .offset(page * count)
                .limit(count)
                .list();
        return list;
    }

    public List<T> queryNoAndError(String userCode, int page, int count) {
        QueryBuilder<T> qb = getDao().queryBuilder();
        // qb.or builds a nested OR, so the filter is userCode AND (status '0' OR status '2').
        // Passing both status conditions to where directly would AND them and match nothing.
        qb.where(new WhereCondition.StringCondition("USER_CODE = ?", String.valueOf(userCode)),
                qb.or(new WhereCondition.StringCondition("SEND_STATUS = '0'"),
                        new WhereCondition.StringCondition("SEND_STATUS = '2'")));
        List<T> list = qb.orderDesc(getScanTimeProperty())
                .offset(page * count)
                .limit(count)
                .list();
        return list;
    }

    public List<T> queryAllNoAndError() {
        List<T> list = getDao().queryBuilder().whereOr(
                new WhereCondition.StringCondition("SEND_STATUS = '0'"),
                new WhereCondition.StringCondition("SEND_STATUS = '2'"))
                .orderDesc(getScanTimeProperty())
                .list();
        return list;
    }

    public List<T> queryAllNoAndError(String userCode) {
        QueryBuilder<T> qb = getDao().queryBuilder();
        qb.where(new WhereCondition.StringCondition("USER_CODE = ?", String.valueOf(userCode)),
                qb.or(new WhereCondition.StringCondition("SEND_STATUS = '0'"),
                        new WhereCondition.StringCondition("SEND_STATUS = '2'")));
        List<T> list = qb.orderDesc(getScanTimeProperty()).list();
        return list;
    }

    public List<T> queryByTime(String userCode, String status, long startTime, long endTime) {
        QueryBuilder<T> qb = getDao().queryBuilder();
        qb.where(new WhereCondition.StringCondition("SEND_STATUS = ?", String.valueOf(status)),
                new WhereCondition.StringCondition("USER_CODE = ?", String.valueOf(userCode)),
                getScanTimeProperty().between(startTime, endTime));
        List<T> list = qb.orderDesc(getScanTimeProperty()).list();
        return list;
    }

    public List<T> queryByTime(String status, long startTime, long endTime) {
        QueryBuilder<T> qb = getDao().queryBuilder();
        qb.where(new WhereCondition.StringCondition("SEND_STATUS = ?", String.valueOf(status)),
                getScanTimeProperty().between(startTime, endTime));
        List<T> list = qb.orderDesc(getScanTimeProperty()).list();
        return list;
    }

    public List<T> queryNoAndErrorByTime(long startTime, long endTime, int page, int count) {
        QueryBuilder<T> qb = getDao().queryBuilder();
        // The time range is inclusive at both ends and is ANDed with the status OR group.
        qb.where(getScanTimeProperty().between(startTime, endTime),
                qb.or(new WhereCondition.StringCondition("SEND_STATUS = '0'"),
                new WhereCondition.StringCondition("SEND_STATUS = '2'")));
        List<T> list = qb.orderDesc(getScanTimeProperty())
                .offset(page * count)
                .limit(count)
                .list();
        return list;
    }

    @Override
    public List<T> searchNoAndErrorByWaybillNo(String waybillNo) {
        QueryBuilder<T> qb = getDao().queryBuilder();
        // The pattern has a leading % only, so this is a suffix match: "1234" finds any waybill
        // number ending in 1234.
        qb.where(new WhereCondition.StringCondition("WAYBILL_NO like ?", "%" + waybillNo),
                qb.or(new WhereCondition.StringCondition("SEND_STATUS = '0'"),
                        new WhereCondition.StringCondition("SEND_STATUS = '2'")));
        return qb.list();
    }

    @Override
    public List<T> searchByWaybillNo(String status, String waybillNo) {
        QueryBuilder<T> qb = getDao().queryBuilder();
        qb.where(new WhereCondition.StringCondition("WAYBILL_NO like ?", "%" + waybillNo),
                new WhereCondition.StringCondition("SEND_STATUS = ?", String.valueOf(status)));
        return qb.list();
    }

    public List<T> searchByTimeAndWaybillNo(String status, long startTime, long endTime, String waybillNo) {
        QueryBuilder<T> qb = getDao().queryBuilder();
        // Here the pattern is wrapped in % on both sides, so it matches the text anywhere in the
        // waybill number.
        qb.where(getScanTimeProperty().between(startTime, endTime),
                new WhereCondition.StringCondition("WAYBILL_NO like ?", "%" + waybillNo + "%"),
                new WhereCondition.StringCondition("SEND_STATUS = ?", String.valueOf(status)));
        return qb.list();
    }

    public List<T> searchByTimeAndWaybillNo(String userCode, String status, long startTime, long endTime, String waybillNo) {
        QueryBuilder<T> qb = getDao().queryBuilder();
        qb.where(getScanTimeProperty().between(startTime, endTime),
                new WhereCondition.StringCondition("USER_CODE = ?", String.valueOf(userCode)),
                new WhereCondition.StringCondition("WAYBILL_NO like ?", "%" + waybillNo + "%"),
                new WhereCondition.StringCondition("SEND_STATUS = ?", String.valueOf(status)));
        return qb.list();
    }


    /**
     * The subclass's DAO must use String keys; load and deleteByKey depend on that.
     */
    protected abstract AbstractDao<T, String> getDao();

    /**
     * Used for every sort and every inclusive between range above.
     */
    protected abstract Property getScanTimeProperty();
}

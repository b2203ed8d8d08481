/*
 * Holds temporary scan records in their own table through the greenDAO DAO from the base class's
 * session, with one lazily created shared instance built from the first caller's Context. Records
 * are added in bulk, checked and listed by operation code, and removed either for one waybill
 * under an operation code or for all rows of a code, using raw SQL.
 */
package cn.jaldavo.sxz.db.engine;

import android.content.Context;

import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.db.SxzDbEngine;
import cn.jaldavo.sxz.db.dao.ScanDataTempDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class ScanDataTempDbEngine extends SxzDbEngine<Long, ScanDataTemp> {

    private static ScanDataTempDbEngine engine;

    private ScanDataTempDao dao;

    private ScanDataTempDbEngine(Context context) {
        super(context);
        this.dao = session.getScanDataTempDao();
    }

    @Override
    protected AbstractDao<ScanDataTemp, Long> getDao() {
        return dao;
    }

    public static ScanDataTempDbEngine getInstance(Context context) {
        // Double-checked creation: the lock is taken only while no engine exists, and later
        // Context arguments are ignored.
        if (engine == null) {
            synchronized (ScanDataTempDbEngine.class) {
                if (engine == null) {
                    engine = new ScanDataTempDbEngine(context);
                }
            }
        }
        return engine;
    }

    public void insertAll(List<ScanDataTemp> datas) {
        // Plain inserts in one transaction, not the insert-or-replace that the delivery engine
        // uses.
        getDao().insertInTx(datas);
    }

    public boolean contains(String opCode, String waybillNo) {
        QueryBuilder<ScanDataTemp> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(ScanDataTempDao.Properties.WaybillNo.eq(waybillNo), ScanDataTempDao.Properties.OpCode.eq(opCode));
        // True when at least one row has both the given waybill number and the given operation
        // code.
        return queryBuilder.count() > 0;
    }

    public List<ScanDataTemp> query(String opCode) {
        QueryBuilder<ScanDataTemp> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(ScanDataTempDao.Properties.OpCode.eq(opCode));
        // Scan time descending, so the newest scans come first.
        queryBuilder.orderDesc(ScanDataTempDao.Properties.ScanTime);

        return queryBuilder.list();
    }


    /**
     * 删除单个
     *
     * @param opCode
     * @param waybillNo
     */
    public void delete(String opCode, String waybillNo) {

        Database db = getDao().getDatabase();

        String sql = "DELETE FROM " + getDao().getTablename() + " WHERE OP_CODE = ? AND WAYBILL_NO = ?";
        // Runs outside an explicit transaction and removes every row that matches both values, so
        // stored duplicates all go.
        db.execSQL(sql, new Object[]{opCode, waybillNo});
    }


    /**
     * 删除opCode的全部数据
     * @param opCode
     */
    public void delete(String opCode) {

        Database db = getDao().getDatabase();
        db.beginTransaction();
        try {

            // Wrapped in a transaction that commits only if execSQL does not throw.
            String sql = "DELETE FROM " + getDao().getTablename() + " WHERE OP_CODE = ?";
            db.execSQL(sql, new Object[]{opCode});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

}

/*
 * Stores waybills flagged for interception and marks them once they are scanned. Entries take two
 * forms: InterceptType "1" rows name a single WaybillNo, while type "2" rows give a WaybillStart
 * to WaybillEnd range. contains and queryByWaybillNo read only type "1" rows, and
 * queryRangeByWaybillNo reads only type "2" rows. setInterceptSuccess sets IsScan, and
 * getScanInterceptData and search then read only rows with that flag set.
 */
package cn.jaldavo.db.engine;

import android.content.Context;
import android.text.TextUtils;

import cn.jaldavo.db.BaseCommonDbEngine;
import cn.jaldavo.db.CommonDbManager;
import cn.jaldavo.db.dao.DaoSession;
import cn.jaldavo.db.dao.InterceptExpressDao;
import cn.jaldavo.db.table.basedata.InterceptExpress;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

public class InterceptExpressDbEngine extends BaseCommonDbEngine<InterceptExpress> {

    public InterceptExpressDbEngine(DaoSession session) {
        super(session);
    }

    public static InterceptExpressDbEngine getInstance(Context context) {
        return CommonDbManager.getInstance(context).getDbEngine(InterceptExpressDbEngine.class);
    }

    @Override
    public void deleteInvalidData() {
        // Either condition alone deletes a row: Status equal to '0', or InterceptStatus holding
        // any value other than '0'.
        String sql = "DELETE FROM " + getDao().getTablename() + " WHERE " +
                InterceptExpressDao.Properties.Status.columnName
                + " = '0' or " + InterceptExpressDao.Properties.InterceptStatus.columnName +
                " <> '0'";
        getDao().getDatabase().execSQL(sql);
    }

    @Override
    public String getMaxVersion() {
        String version = "0";
        // Newest row by VersionNo; "0" when the table is empty.
        List<InterceptExpress> data = getDao().queryBuilder().orderDesc(InterceptExpressDao.Properties.VersionNo).limit(1).list();
        if(data != null && !data.isEmpty()){
            version = data.get(0).getVersionNo();
        }
        return version;
    }

    /**
     * 判断单号是否在拦截列表中
     * @param waybillNo
     * @return
     */
    public boolean contains(String waybillNo){
        // Checks only single-number entries of InterceptType "1"; a number that falls inside a
        // type "2" range is not found here, and queryRangeByWaybillNo covers that case.
        return getDao().queryBuilder().where(
                InterceptExpressDao.Properties.WaybillNo.eq(waybillNo),
                InterceptExpressDao.Properties.InterceptType.eq("1")
        ).count() > 0;
    }

    /**
     * 设置拦截成功
     * @param waybillNo
     */
    public void setInterceptSuccess(String waybillNo){
        // Matches on WaybillNo alone, whatever the InterceptType, so every row stored for the
        // number is flagged; nothing is written when no row matches.
        List<InterceptExpress> list = getDao().queryBuilder().where(
                InterceptExpressDao.Properties.WaybillNo.eq(waybillNo)
        ).build().list();
        if(list != null && !list.isEmpty()){
            for (InterceptExpress express : list) {
                express.setIsScan(true);
            }
            // All changed rows are written back in one transaction.
            getDao().updateInTx(list);
        }
    }

    /**
     * 批量设置拦截成功
     * @param waybillNos
     */
    public void setInterceptSuccess(List<String> waybillNos){
        // Each number runs its own query and its own update transaction; a null or empty list does
        // nothing.
        if(waybillNos != null && !waybillNos.isEmpty()){
            for (String s : waybillNos) {
                setInterceptSuccess(s);
            }
        }
    }

    public List<InterceptExpress> getScanInterceptData(int page){
        // Pages of 20 scanned rows with a zero-based page index, e.g. page 2 skips 40 rows and
        // returns rows 41 to 60; no sort order is applied.
        return getDao().queryBuilder()
                .where(InterceptExpressDao.Properties.IsScan.eq(true))
                .offset(page * 20)
                .limit(20)
                .build().list();
    }

    public List<InterceptExpress> search(String waybillNo){
        List<InterceptExpress> data = new ArrayList<>();
        // A null or empty input returns an empty list; otherwise it does a substring match on
        // WaybillNo, limited to rows already marked as scanned.
        if(!TextUtils.isEmpty(waybillNo)){
            data.clear();
            data.addAll(getDao().queryBuilder()
                    .where(InterceptExpressDao.Properties.WaybillNo.like("%" + waybillNo + "%"),
                            InterceptExpressDao.Properties.IsScan.eq(true))
                    .list());
        }

        return data;
    }

    public void deleteByWaybillNo(String waybillNo){
        // Because it reuses queryByWaybillNo, only type "1" rows for the exact number are deleted;
        // range entries are left in place.
        List<InterceptExpress> list = queryByWaybillNo(waybillNo);
        if(list != null && !list.isEmpty()){
            getDao().deleteInTx(list);
        }
    }

    /**
     * 根据单号查询单个单号
     * @param waybillNo
     * @return
     */
    public List<InterceptExpress> queryByWaybillNo(String waybillNo){
        return getDao().queryBuilder()
                .where(InterceptExpressDao.Properties.WaybillNo.eq(waybillNo),
                        InterceptExpressDao.Properties.InterceptType.eq("1"))
                .build()
                .list();
    }

    /**
     * 根据单号查询区间单号
     * @param waybillNo
     * @return
     */
    public List<InterceptExpress> queryRangeByWaybillNo(String waybillNo){
        // Finds type "2" entries whose range covers the number, with the number bound as a
        // parameter on both sides, e.g. start "100" and end "200" match "150".
        return getDao().queryBuilder()
                .where(InterceptExpressDao.Properties.InterceptType.eq("2"),
                        new WhereCondition.StringCondition(InterceptExpressDao.Properties.WaybillStart.columnName + " <= ?", waybillNo),
                        new WhereCondition.StringCondition(InterceptExpressDao.Properties.WaybillEnd.columnName + " >= ?", waybillNo)
                )
                .build()
                .list();
    }


    @Override
    protected AbstractDao<InterceptExpress, String> getDao() {
        return session.getInterceptExpressDao();
    }
}

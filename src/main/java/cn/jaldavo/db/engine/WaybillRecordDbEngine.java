/*
 * Appends waybill records to the local table. Each batch gets fresh random ids and is inserted in
 * one transaction. The engine does no cleanup and always reports version "0".
 */
package cn.jaldavo.db.engine;

import android.content.Context;

import cn.jaldavo.db.BaseCommonDbEngine;
import cn.jaldavo.db.CommonDbManager;
import cn.jaldavo.db.dao.DaoSession;
import cn.jaldavo.db.table.basedata.WaybillRecord;

import java.util.List;
import java.util.UUID;

import org.greenrobot.greendao.AbstractDao;

public class WaybillRecordDbEngine extends BaseCommonDbEngine<WaybillRecord> {


    public WaybillRecordDbEngine(DaoSession session) {
        super(session);
    }

    public static WaybillRecordDbEngine getInstance(Context context) {
        return CommonDbManager.getInstance(context).getDbEngine(WaybillRecordDbEngine.class);
    }


    @Override
    public void insertOrReplace(List<WaybillRecord> data) {
        // Every record gets a new UUID that overwrites any id it had, so repeated calls add new
        // rows instead of replacing earlier ones.
        for (WaybillRecord re : data) {
            re.setId(UUID.randomUUID().toString());
        }
        // insertInTx writes the whole list in a single transaction.
        getDao().insertInTx(data);
    }

    @Override
    public void deleteInvalidData() {

    }


    @Override
    public String getMaxVersion() {
        return "0";
    }

    @Override
    protected AbstractDao<WaybillRecord, String> getDao() {
        return session.getWaybillRecordDao();
    }
}

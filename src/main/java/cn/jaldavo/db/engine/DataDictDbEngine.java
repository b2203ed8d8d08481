/*
 * Gives access to the data-dictionary table. getInstance fetches the shared engine from
 * CommonDbManager. Every query here goes through getDao, which returns the session's DataDict DAO.
 * deleteInvalidData purges rows by status, getMaxVersion reports the highest stored version, and
 * the two lookups each filter on one fixed type code.
 */
package cn.jaldavo.db.engine;

import android.content.Context;

import cn.jaldavo.db.BaseCommonDbEngine;
import cn.jaldavo.db.CommonDbManager;
import cn.jaldavo.db.dao.DaoSession;
import cn.jaldavo.db.dao.DataDictDao;
import cn.jaldavo.db.table.basedata.DataDict;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class DataDictDbEngine extends BaseCommonDbEngine<DataDict>{
    
    public DataDictDbEngine(DaoSession session){
        super(session);
    }

    public static DataDictDbEngine getInstance(Context context) {
        return CommonDbManager.getInstance(context).getDbEngine(DataDictDbEngine.class);
    }

    @Override
    public void deleteInvalidData() {
        // Raw SQL run straight through execSQL on the DAO's database; it removes every row whose
        // Status column holds the text '0'.
        String sql = "DELETE FROM " + getDao().getTablename() + " WHERE " + DataDictDao.Properties.Status.columnName +
                " = '0'";
        getDao().getDatabase().execSQL(sql);
    }

    @Override
    public String getMaxVersion() {
        String version = "0";
        // Sorts descending on VersionNo and keeps only the top row; on an empty table the default
        // "0" is returned.
        List<DataDict> data = getDao().queryBuilder().orderDesc(DataDictDao.Properties.VersionNo).limit(1).list();
        if(data != null && !data.isEmpty()){
            version = data.get(0).getVersionNo();
        }
        return version;
    }

    /**
     * 获取签收类型数据字典
     * @return
     */
    public List<DataDict> getSignAtureType(){
        // Exact match on TypeCode; the result is an empty list, not null, when no entry has this
        // type code.
        return getDao().queryBuilder().where(DataDictDao.Properties.TypeCode.eq("SIGNATURE_TYPE")).list();
    }

    /**
     * 获取数据字典快件类型
     * @return
     */
    public List<DataDict> getExpressType(){
        return getDao().queryBuilder().where(DataDictDao.Properties.TypeCode.eq("EFFECTIVE_TYPE")).list();
    }

    @Override
    protected AbstractDao<DataDict, String> getDao() {
        return session.getDataDictDao();
    }
}

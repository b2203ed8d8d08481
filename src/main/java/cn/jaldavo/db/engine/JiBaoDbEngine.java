/*
 * Gives access to the JiBao table through the session DAO. It provides only the shared purge and
 * version hooks, and the purge keys on an Enabled flag.
 */
package cn.jaldavo.db.engine;

import android.content.Context;

import cn.jaldavo.db.BaseCommonDbEngine;
import cn.jaldavo.db.CommonDbManager;
import cn.jaldavo.db.dao.DaoSession;
import cn.jaldavo.db.dao.JiBaoDao;
import cn.jaldavo.db.table.basedata.JiBao;

import org.greenrobot.greendao.AbstractDao;

public class JiBaoDbEngine extends BaseCommonDbEngine<JiBao> {

    public JiBaoDbEngine(DaoSession session) {
        super(session);
    }

    public static JiBaoDbEngine getInstance(Context context) {
        return CommonDbManager.getInstance(context).getDbEngine(JiBaoDbEngine.class);
    }

    @Override
    public void deleteInvalidData() {
        // Purges by the Enabled column instead of a Status column, deleting rows where it holds
        // '0'.
        String sql = "DELETE FROM " + getDao().getTablename() + " WHERE " + JiBaoDao.Properties.Enabled.columnName +
                " = '0'";
        getDao().getDatabase().execSQL(sql);
    }

    @Override
    protected AbstractDao<JiBao, String> getDao() {
        return session.getJiBaoDao();
    }

    @Override
    public String getMaxVersion() {
        // The table is never read here, so this always reports "0".
        return "0";
    }


}

/*
 * Reads issue categories stored in two levels. Level "01" rows are first-level types, and other
 * rows point to their first-level parent through ParentCode. The first-level row with Code "11" is
 * treated apart: one method excludes it and another returns it alone. List results are sorted by
 * Code in ascending order.
 */
package cn.jaldavo.db.engine;

import android.content.Context;

import cn.jaldavo.db.BaseCommonDbEngine;
import cn.jaldavo.db.CommonDbManager;
import cn.jaldavo.db.dao.DaoSession;
import cn.jaldavo.db.dao.IssueExpressDao;
import cn.jaldavo.db.table.basedata.IssueExpress;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class IssueExpressDbEngine extends BaseCommonDbEngine<IssueExpress> {

    public IssueExpressDbEngine(DaoSession session) {
        super(session);
    }

    public static IssueExpressDbEngine getInstance(Context context) {
        return CommonDbManager.getInstance(context).getDbEngine(IssueExpressDbEngine.class);
    }

    @Override
    public void deleteInvalidData() {
        // Removes every row whose Status text is '0'.
        String sql = "DELETE FROM " + getDao().getTablename() + " WHERE " + IssueExpressDao.Properties.Status.columnName +
                " = '0'";
        getDao().getDatabase().execSQL(sql);
    }

    @Override
    public String getMaxVersion() {
        String version = "0";
        // Highest VersionNo row; "0" when the table is empty.
        List<IssueExpress> data = getDao().queryBuilder().orderDesc(IssueExpressDao.Properties.VersionNo).limit(1).list();
        if(data != null && !data.isEmpty()){
            version = data.get(0).getVersionNo();
        }
        return version;
    }

    @Override
    protected AbstractDao<IssueExpress, String> getDao() {
        return session.getIssueExpressDao();
    }

    public List<IssueExpress> getFirstLevelData(){
        // All first-level rows, including the one with Code "11".
        return getDao().queryBuilder().where(IssueExpressDao.Properties.Level.eq("01"))
                .orderAsc(IssueExpressDao.Properties.Code).build().list();
    }

    /**
     * 只查询国内的一级类型
     * @return
     */
    public List<IssueExpress> getDomesticFirstLevelData(){
        // The two where calls are combined with AND, so this gives Level "01" rows except Code
        // "11".
        return getDao().queryBuilder().where(IssueExpressDao.Properties.Level.eq("01"))
                .where(IssueExpressDao.Properties.Code.notEq("11"))
                .orderAsc(IssueExpressDao.Properties.Code).build().list();
    }

    /**
     * 查询国际一级类型
     * @return
     */
    public IssueExpress getInternationFirstLevelData(){
        // unique() returns null when no row matches and throws when more than one row has this
        // level and code.
        return getDao().queryBuilder().where(IssueExpressDao.Properties.Level.eq("01"))
                .where(IssueExpressDao.Properties.Code.eq("11"))
                .build().unique();
    }

    /**
     * parentCode是一级快递类型中的code
     * @param parentCode
     * @return
     */
    public List<IssueExpress> getSecondLevelData(String parentCode){
        // Exact match on ParentCode; a parent with no children gives an empty list.
        return getDao().queryBuilder().where(IssueExpressDao.Properties.ParentCode.eq(parentCode))
                .orderAsc(IssueExpressDao.Properties.Code).build().list();
    }

    public IssueExpress queryByCode(String code){
        // unique() gives null for an unknown code and throws if the code appears on more than one
        // row.
        return getDao().queryBuilder().where(IssueExpressDao.Properties.Code.eq(code)).unique();
    }
}

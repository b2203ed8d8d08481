/*
 * Gives access to employee rows through the session's Employee DAO, with the shared engine
 * obtained from CommonDbManager. Besides the common status purge and max-version lookup, it
 * derives an organisation code from the employee code of the newest active row. It also offers a
 * substring search over employee names and codes.
 */
package cn.jaldavo.db.engine;

import android.content.Context;
import android.text.TextUtils;

import cn.jaldavo.db.BaseCommonDbEngine;
import cn.jaldavo.db.CommonDbManager;
import cn.jaldavo.db.dao.DaoSession;
import cn.jaldavo.db.dao.EmployeeDao;
import cn.jaldavo.db.table.basedata.Employee;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class EmployeeDbEngine extends BaseCommonDbEngine<Employee> {

    public EmployeeDbEngine(DaoSession session) {
        super(session);
    }

    public static EmployeeDbEngine getInstance(Context context) {
        return CommonDbManager.getInstance(context).getDbEngine(EmployeeDbEngine.class);
    }

    @Override
    protected AbstractDao<Employee, String> getDao() {
        return session.getEmployeeDao();
    }

    @Override
    public void deleteInvalidData() {
        // Deletes every row whose Status text is '0', executed directly on the DAO's database.
        String sql = "DELETE FROM " + getDao().getTablename() + " WHERE " + EmployeeDao.Properties.Status.columnName +
                " = '0'";
        getDao().getDatabase().execSQL(sql);
    }

    @Override
    public String getMaxVersion() {
        String version = "0";
        // Descending sort on VersionNo with limit 1 picks the newest row; an empty table leaves
        // the result at "0".
        List<Employee> data = getDao().queryBuilder().orderDesc(EmployeeDao.Properties.VersionNo).limit(1).list();
        if(data != null && !data.isEmpty()){
            version = data.get(0).getVersionNo();
        }
        return version;
    }

    /**
     * 从员工数据里面获取部门编号
     * @return
     */
    public String getOrgCode(){
        String orgCode = "";

        // Only rows with Status "1" are considered, and of those the one with the highest
        // VersionNo is used.
        List<Employee> data = getDao().queryBuilder()
                .where(EmployeeDao.Properties.Status.eq("1"))
                .orderDesc(EmployeeDao.Properties.VersionNo).limit(1).list();
        if(data != null && !data.isEmpty()){
            String empCode = data.get(0).getEmpCode();
            // The first six characters of the code become the result, e.g. "12345678" gives
            // "123456"; a code shorter than six characters, or no matching row, leaves the empty
            // string.
            if(empCode.length() >= 6){
                orgCode = empCode.substring(0,6);
            }
        }
        return orgCode;
    }

    /**
     * 通过关键字模糊查询
     * @param keyword
     * @return
     */
    public List<Employee> getListByKeyword(String keyword){
        List<Employee> data = new ArrayList<>();
        // A null or empty keyword skips the query entirely and returns an empty list instead of
        // matching every row.
        if(!TextUtils.isEmpty(keyword)){
            data.clear();
            // Substring match: a row qualifies when either EmpName or EmpCode contains the
            // keyword.
            data.addAll(getDao().queryBuilder()
                    .whereOr(
                            EmployeeDao.Properties.EmpName.like("%" + keyword + "%"),
                            EmployeeDao.Properties.EmpCode.like("%" + keyword + "%")
                    ).list());
        }

        return data;
    }
}

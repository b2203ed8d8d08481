/*
 * Reads region rows that form a tree: each row points to its parent through ParentCode and carries
 * a Level. Lookups return the children of a code, all level "2" rows, a single region by Code, or
 * a set of regions for a list of codes. Status purge and max-version lookup follow the same
 * pattern as the other engines.
 */
package cn.jaldavo.db.engine;

import android.content.Context;

import cn.jaldavo.db.BaseCommonDbEngine;
import cn.jaldavo.db.CommonDbManager;
import cn.jaldavo.db.dao.DaoSession;
import cn.jaldavo.db.dao.RegionDao;
import cn.jaldavo.db.table.basedata.Region;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

public class RegionDbEngine extends BaseCommonDbEngine<Region> {

    public RegionDbEngine(DaoSession session) {
        super(session);
    }

    public static RegionDbEngine getInstance(Context context) {
        return CommonDbManager.getInstance(context).getDbEngine(RegionDbEngine.class);
    }

    @Override
    public void deleteInvalidData() {
        // 删除状态为无效的数据
        String sql = "DELETE FROM " + getDao().getTablename() + " WHERE " + RegionDao.Properties.Status.columnName +
                " = '0'";
        getDao().getDatabase().execSQL(sql);
    }

    @Override
    public String getMaxVersion() {
        String version = "0";
        // Highest VersionNo row; "0" when the table is empty.
        List<Region> data = getDao().queryBuilder().orderDesc(RegionDao.Properties.VersionNo).limit(1).list();
        if(data != null && !data.isEmpty()){
            version = data.get(0).getVersionNo();
        }
        return version;
    }

    /**
     * 获取level为2的区域数据
     * @return
     */
    public List<Region> getLevelTo(){
        // Exact match on Level "2", sorted by Code in ascending order.
        return getDao().queryBuilder().where(RegionDao.Properties.Level.eq("2"))
                .orderAsc(RegionDao.Properties.Code).list();
    }

    public List<Region> getRegionsByParentCode(String parentCode){
        // Direct children of the given code only, sorted by Code; grandchildren are not included.
        return getDao().queryBuilder().where(RegionDao.Properties.ParentCode.eq(parentCode))
                .orderAsc(RegionDao.Properties.Code).list();
    }

    public List<Region> getHotCity(String ... codes){
        // Stays null, not an empty list, when no codes are given.
        List<Region> list = null;
        if(codes != null && codes.length != 0){
            StringBuilder sb = new StringBuilder();
            // Builds one placeholder per code, so three codes give "?,?,?" and the condition
            // becomes Code IN (?,?,?).
            for(int i = 0; i < codes.length; i++){
                if(i != 0){
                    sb.append(",");
                }
                sb.append("?");
            }
            list = getDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(RegionDao.Properties.Code.columnName + " IN (" + sb.toString() + ")", (Object[]) codes)).list();
        }
        return list;
    }

    public Region getRegionByCode(String code){
        // unique() gives null for an unknown code and throws if the code appears on more than one
        // row.
        return getDao().queryBuilder()
                .where(RegionDao.Properties.Code.eq(code)).unique();
    }

    @Override
    protected AbstractDao<Region, String> getDao() {
        return session.getRegionDao();
    }

}

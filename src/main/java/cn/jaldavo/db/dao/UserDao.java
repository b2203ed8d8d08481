package cn.jaldavo.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.jaldavo.db.table.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_USER".
*/
public class UserDao extends AbstractDao<User, String> {

    public static final String TABLENAME = "TABLE_USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property IsCurrent = new Property(1, int.class, "isCurrent", false, "IS_CURRENT");
        public final static Property ExpireAt = new Property(2, long.class, "expireAt", false, "EXPIRE_AT");
        public final static Property Identification = new Property(3, String.class, "identification", false, "IDENTIFICATION");
        public final static Property Code = new Property(4, String.class, "code", false, "CODE");
        public final static Property CompanyCode = new Property(5, String.class, "companyCode", false, "COMPANY_CODE");
        public final static Property RealName = new Property(6, String.class, "realName", false, "REAL_NAME");
        public final static Property ScanRole = new Property(7, String.class, "scanRole", false, "SCAN_ROLE");
        public final static Property CompanyName = new Property(8, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property Mobile = new Property(9, String.class, "mobile", false, "MOBILE");
        public final static Property City = new Property(10, String.class, "city", false, "CITY");
        public final static Property VersionNo = new Property(11, String.class, "versionNo", false, "VERSION_NO");
        public final static Property Token = new Property(12, String.class, "token", false, "TOKEN");
        public final static Property OpenPush = new Property(13, boolean.class, "openPush", false, "OPEN_PUSH");
        public final static Property RealNameStatus = new Property(14, String.class, "realNameStatus", false, "REAL_NAME_STATUS");
        public final static Property Nickname = new Property(15, String.class, "nickname", false, "NICKNAME");
        public final static Property Idcard = new Property(16, String.class, "idcard", false, "IDCARD");
        public final static Property Avatar = new Property(17, String.class, "avatar", false, "AVATAR");
        public final static Property Gender = new Property(18, String.class, "gender", false, "GENDER");
        public final static Property Duty = new Property(19, String.class, "duty", false, "DUTY");
        public final static Property IsAir = new Property(20, String.class, "isAir", false, "IS_AIR");
        public final static Property CompanyId = new Property(21, String.class, "companyId", false, "COMPANY_ID");
        public final static Property CompanyCategoryCode = new Property(22, String.class, "companyCategoryCode", false, "COMPANY_CATEGORY_CODE");
        public final static Property MobileValiated = new Property(23, String.class, "mobileValiated", false, "MOBILE_VALIATED");
        public final static Property Password = new Property(24, String.class, "password", false, "PASSWORD");
        public final static Property ProvinceId = new Property(25, String.class, "provinceId", false, "PROVINCE_ID");
        public final static Property IsOpenAutoUpload = new Property(26, boolean.class, "isOpenAutoUpload", false, "IS_OPEN_AUTO_UPLOAD");
        public final static Property DeviceStatus = new Property(27, String.class, "deviceStatus", false, "DEVICE_STATUS");
    }


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_USER\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"IS_CURRENT\" INTEGER NOT NULL ," + // 1: isCurrent
                "\"EXPIRE_AT\" INTEGER NOT NULL ," + // 2: expireAt
                "\"IDENTIFICATION\" TEXT," + // 3: identification
                "\"CODE\" TEXT," + // 4: code
                "\"COMPANY_CODE\" TEXT," + // 5: companyCode
                "\"REAL_NAME\" TEXT," + // 6: realName
                "\"SCAN_ROLE\" TEXT," + // 7: scanRole
                "\"COMPANY_NAME\" TEXT," + // 8: companyName
                "\"MOBILE\" TEXT," + // 9: mobile
                "\"CITY\" TEXT," + // 10: city
                "\"VERSION_NO\" TEXT," + // 11: versionNo
                "\"TOKEN\" TEXT," + // 12: token
                "\"OPEN_PUSH\" INTEGER NOT NULL ," + // 13: openPush
                "\"REAL_NAME_STATUS\" TEXT," + // 14: realNameStatus
                "\"NICKNAME\" TEXT," + // 15: nickname
                "\"IDCARD\" TEXT," + // 16: idcard
                "\"AVATAR\" TEXT," + // 17: avatar
                "\"GENDER\" TEXT," + // 18: gender
                "\"DUTY\" TEXT," + // 19: duty
                "\"IS_AIR\" TEXT," + // 20: isAir
                "\"COMPANY_ID\" TEXT," + // 21: companyId
                "\"COMPANY_CATEGORY_CODE\" TEXT," + // 22: companyCategoryCode
                "\"MOBILE_VALIATED\" TEXT," + // 23: mobileValiated
                "\"PASSWORD\" TEXT," + // 24: password
                "\"PROVINCE_ID\" TEXT," + // 25: provinceId
                "\"IS_OPEN_AUTO_UPLOAD\" INTEGER NOT NULL ," + // 26: isOpenAutoUpload
                "\"DEVICE_STATUS\" TEXT);"); // 27: deviceStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getIsCurrent());
        stmt.bindLong(3, entity.getExpireAt());
 
        String identification = entity.getIdentification();
        if (identification != null) {
            stmt.bindString(4, identification);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(5, code);
        }
 
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(6, companyCode);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(7, realName);
        }
 
        String scanRole = entity.getScanRole();
        if (scanRole != null) {
            stmt.bindString(8, scanRole);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(9, companyName);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(10, mobile);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(11, city);
        }
 
        String versionNo = entity.getVersionNo();
        if (versionNo != null) {
            stmt.bindString(12, versionNo);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(13, token);
        }
        stmt.bindLong(14, entity.isOpenPush() ? 1L: 0L);
 
        String realNameStatus = entity.getRealNameStatus();
        if (realNameStatus != null) {
            stmt.bindString(15, realNameStatus);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(16, nickname);
        }
 
        String idcard = entity.getIdcard();
        if (idcard != null) {
            stmt.bindString(17, idcard);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(18, avatar);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(19, gender);
        }
 
        String duty = entity.getDuty();
        if (duty != null) {
            stmt.bindString(20, duty);
        }
 
        String isAir = entity.getIsAir();
        if (isAir != null) {
            stmt.bindString(21, isAir);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(22, companyId);
        }
 
        String companyCategoryCode = entity.getCompanyCategoryCode();
        if (companyCategoryCode != null) {
            stmt.bindString(23, companyCategoryCode);
        }
 
        String mobileValiated = entity.getMobileValiated();
        if (mobileValiated != null) {
            stmt.bindString(24, mobileValiated);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(25, password);
        }
 
        String provinceId = entity.getProvinceId();
        if (provinceId != null) {
            stmt.bindString(26, provinceId);
        }
        stmt.bindLong(27, entity.getIsOpenAutoUpload() ? 1L: 0L);
 
        String deviceStatus = entity.getDeviceStatus();
        if (deviceStatus != null) {
            stmt.bindString(28, deviceStatus);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getIsCurrent());
        stmt.bindLong(3, entity.getExpireAt());
 
        String identification = entity.getIdentification();
        if (identification != null) {
            stmt.bindString(4, identification);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(5, code);
        }
 
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(6, companyCode);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(7, realName);
        }
 
        String scanRole = entity.getScanRole();
        if (scanRole != null) {
            stmt.bindString(8, scanRole);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(9, companyName);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(10, mobile);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(11, city);
        }
 
        String versionNo = entity.getVersionNo();
        if (versionNo != null) {
            stmt.bindString(12, versionNo);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(13, token);
        }
        stmt.bindLong(14, entity.isOpenPush() ? 1L: 0L);
 
        String realNameStatus = entity.getRealNameStatus();
        if (realNameStatus != null) {
            stmt.bindString(15, realNameStatus);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(16, nickname);
        }
 
        String idcard = entity.getIdcard();
        if (idcard != null) {
            stmt.bindString(17, idcard);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(18, avatar);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(19, gender);
        }
 
        String duty = entity.getDuty();
        if (duty != null) {
            stmt.bindString(20, duty);
        }
 
        String isAir = entity.getIsAir();
        if (isAir != null) {
            stmt.bindString(21, isAir);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(22, companyId);
        }
 
        String companyCategoryCode = entity.getCompanyCategoryCode();
        if (companyCategoryCode != null) {
            stmt.bindString(23, companyCategoryCode);
        }
 
        String mobileValiated = entity.getMobileValiated();
        if (mobileValiated != null) {
            stmt.bindString(24, mobileValiated);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(25, password);
        }
 
        String provinceId = entity.getProvinceId();
        if (provinceId != null) {
            stmt.bindString(26, provinceId);
        }
        stmt.bindLong(27, entity.getIsOpenAutoUpload() ? 1L: 0L);
 
        String deviceStatus = entity.getDeviceStatus();
        if (deviceStatus != null) {
            stmt.bindString(28, deviceStatus);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // isCurrent
            cursor.getLong(offset + 2), // expireAt
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // identification
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // code
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // companyCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // realName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // scanRole
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // companyName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // mobile
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // city
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // versionNo
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // token
            cursor.getShort(offset + 13) != 0, // openPush
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // realNameStatus
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // nickname
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // idcard
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // avatar
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // gender
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // duty
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // isAir
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // companyId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // companyCategoryCode
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // mobileValiated
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // password
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // provinceId
            cursor.getShort(offset + 26) != 0, // isOpenAutoUpload
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // deviceStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIsCurrent(cursor.getInt(offset + 1));
        entity.setExpireAt(cursor.getLong(offset + 2));
        entity.setIdentification(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompanyCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRealName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setScanRole(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCompanyName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMobile(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCity(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVersionNo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setToken(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOpenPush(cursor.getShort(offset + 13) != 0);
        entity.setRealNameStatus(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNickname(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIdcard(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAvatar(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setGender(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDuty(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsAir(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCompanyId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCompanyCategoryCode(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMobileValiated(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPassword(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setProvinceId(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIsOpenAutoUpload(cursor.getShort(offset + 26) != 0);
        entity.setDeviceStatus(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    @Override
    protected final String updateKeyAfterInsert(User entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(User entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

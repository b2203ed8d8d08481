/*
 * Builds an EBayEntity filled with the logged-in user's organisation, employee, device and time
 * details plus the given operation code, for callers to complete. getCurrentTime supplies the
 * timestamp.
 */
package cn.jaldavo.sxz.ui.business.scan.handler;

import android.util.Log;

import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.PhoneUtils;
import cn.jaldavo.appbase.bean.EBayEntity;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.db.table.User;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HandlerEbayOrder {

    public static EBayEntity getCommonEayEntity(String opCode) {

        EBayEntity entity = new EBayEntity();

        // The user returned here is used without a null check, so a user must be logged in before
        // this is called.
        User user = LoginUserManager.getInstance().getUser();
        String orgCode = user.getCompanyCode();
        entity.setOrgCode(orgCode);

        entity.setDeviceType("APP");
        // The user code fills both the employee and operator codes, and the company code fills
        // both organisation codes.
        entity.setEmpCode(user.getCode());
        entity.setOpUserCode(user.getCode());
        entity.setOpOrgCode(user.getCompanyCode());
        entity.setOpTerminal(PhoneUtils.getDeviceId());
        entity.setOpTime(getCurrentTime());
        entity.setOpCode(opCode);
        entity.setEmpName(user.getRealName());
        String role = user.getScanRole();
        String org_type = "";
        // The scan role maps to an organisation type: "0" or "1" gives 网点, "2" gives 中心 and "3"
        // gives 航空. Any other role, null included, leaves the type empty. The literal-first equals
        // also copes with a null role.
        if ("0".equals(role) || "1".equals(role)) {
            org_type = "网点";
        } else if ("2".equals(role)) {
            org_type = "中心";
        } else if ("3".equals(role)) {
            org_type = "航空";
        }
        entity.setOrgType(org_type);
        entity.setOrgName(user.getCompanyName());
        // Logs the whole entity as JSON at info level on each call.
        Log.i("PRETTY_LOGGER", GsonUtils.toJson(entity));

        return entity;

    }

    /**
     * Creates a new formatter on each call and uses the default time zone, with 24-hour hours and
     * a 19-character result.
     */
    public static String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }
}

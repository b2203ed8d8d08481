/*
 * Maps a user's scan role to the client program role code sent with uploads.
 */
package cn.jaldavo.appbase.data.upload.constant;

import android.text.TextUtils;

import cn.jaldavo.db.table.User;

public class ClientProgramRole {
    public static final String SITE = "0";//网点
    public static final String CENTER = "1";//中心
    public static final String AIR = "2";//空运

    /**
     * Scan roles "0" and "1" give SITE, "2" gives CENTER and "3" gives AIR. A null user or any
     * other role gives null. For example, scan role "2" yields "1".
     */
    public static String getClientProgramRole(User user) {
        if (user == null) {
            return null;
        }
        String scanRole = user.getScanRole();
        String role = null;
        if (TextUtils.equals(scanRole, "0")
                || TextUtils.equals(scanRole, "1")) {
            role = SITE;
        } else if (TextUtils.equals(scanRole, "2")) {
            role = CENTER;
        } else if (TextUtils.equals(scanRole, "3")) {
            role = AIR;
        }
        return role;
    }
}

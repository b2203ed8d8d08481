/*
 * Keeps one boolean scan-print flag in the "SCAN_PRINT" preference store under the key "type":
 * putType writes it, getType reads it, and clear calls clear on that same store.
 */
package cn.jaldavo.sxz.ui.home.localcache;

import cn.jaldavo.android.utils.SPUtils;

public class SpScanPrint {

    public static final String SP_NAME = "SCAN_PRINT";

    public static final String SCAN_PRINT_TYPE = "type";

    public static void  putType(boolean type){
        SPUtils.getInstance(SP_NAME).put(SCAN_PRINT_TYPE,type);
    }

    public static boolean getType(){
        return SPUtils.getInstance(SP_NAME).getBoolean(SCAN_PRINT_TYPE);
    }



    public static void clear() {
        SPUtils.getInstance(SP_NAME).clear();
    }
}

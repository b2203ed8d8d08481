/*
 * Keeps the current print settings in the "All_Print" preferences file through SPUtils, as static
 * put/get pairs keyed by the constants below. Each call looks the file up by SP_NAME, so no
 * instance or setup is needed. A value written by one screen is read back by any other screen
 * through the same key.
 */
package cn.jaldavo.sxz.ui.home.allprint;

import cn.jaldavo.android.utils.SPUtils;

public class PrintSaveSpData {

    /**
     * Name of the preferences file; every setting in this class lives under it, and clear() wipes
     * the whole file.
     */
    public static final String SP_NAME = "All_Print";

    public static final String PRINT_KEY = "printKey";
    public static final String PRINT_NAME = "printName";
    public static final String CURRENTPRINTCODE = "currentPrintCode";
    public static final String BILL_TYPE = "billType";
    public static final String PRINT_TYPE = "printType";
    public static final String WITH_LOGO = "withLogo";
    public static final String SYNC = "sync";



    public static void putBillType(String billType) {
        SPUtils.getInstance(SP_NAME).put(BILL_TYPE, billType);
    }

    public static String getBillType() {
        return SPUtils.getInstance(SP_NAME).getString(BILL_TYPE);
    }




    public static void putPrintCode(int printCode) {
        SPUtils.getInstance(SP_NAME).put(CURRENTPRINTCODE, printCode);
    }

    public static int getPrintCode() {
        // Returns 1 when no print code has been stored yet, including after clear().
        return SPUtils.getInstance(SP_NAME).getInt(CURRENTPRINTCODE, 1);
    }


    public static String gettPrintName() {
        return SPUtils.getInstance(SP_NAME).getString(PRINT_NAME);
    }

    public static String gettPrintKey() {
        return SPUtils.getInstance(SP_NAME).getString(PRINT_KEY);
    }

    public static String getPrintType() {
        return SPUtils.getInstance(SP_NAME).getString(PRINT_TYPE);
    }

    public static void putPrintName(String printName) {
        SPUtils.getInstance(SP_NAME).put(PRINT_NAME, printName);
    }

    /**
     * The argument is stored under PRINT_TYPE and read back by getPrintType.
     */
    public static void putPrintType(String printName) {
        SPUtils.getInstance(SP_NAME).put(PRINT_TYPE, printName);
    }

    public static void putPrintKey(String printKey) {
        SPUtils.getInstance(SP_NAME).put(PRINT_KEY, printKey);
    }


    public static void putWithLogo(boolean withLogo) {
        SPUtils.getInstance(SP_NAME).put(WITH_LOGO, withLogo);
    }

    public static boolean getWithLogo() {
        return SPUtils.getInstance(SP_NAME).getBoolean(WITH_LOGO);
    }

    public static void putSync(boolean sync) {
        SPUtils.getInstance(SP_NAME).put(SYNC, sync);
    }

    public static boolean getSync() {
        return SPUtils.getInstance(SP_NAME).getBoolean(SYNC);
    }

    /**
     * clear data
     */
    public static void clear() {
        // Removes every key in this file only, so afterwards getPrintCode falls back to 1.
        SPUtils.getInstance(SP_NAME).clear();
    }


}

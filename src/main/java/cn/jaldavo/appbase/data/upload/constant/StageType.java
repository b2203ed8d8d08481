/*
 * Holds one fixed stage code for the domestic stage.
 */
package cn.jaldavo.appbase.data.upload.constant;

public class StageType {
    public final static String C_N_STAGE = "CNYZ";//国内环节(固定值)
}

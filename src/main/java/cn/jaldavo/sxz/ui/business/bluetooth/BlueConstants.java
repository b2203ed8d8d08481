/*
 * Holds the preference file name and key strings under which the Bluetooth scale settings, such as
 * the scale model and decimal setting, are stored.
 */
package cn.jaldavo.sxz.ui.business.bluetooth;

public class BlueConstants {

    public static final String BLUETOOTH_MAC="pda_bluetooth_mac";
    public static final String SELECT_SCALES_SWITCH="pda_select_scales_switch";
    public static final String MAXWEIGHT="pda_maxWeight";
    public static final String WEIGHTDECIMAL="pda_weightDecimal";
    public static final String BLUETOOTH_OPEN_STATUS="bluetooth_open_status";
    public static final String SP_BLUE_NAME="sp_blue_name";

}

/*
 * Holds the fixed tab title arrays for each role, chosen by UploadRecordsFactroy.createTitle from
 * a role code. The courier codes are also keys that convertData switches on.
 */
package cn.jaldavo.sxz.ui.business.uploads;

public class RoleConstant {

    public static final String[] ROLE_COURIER = new String[]{"110","795","410","790"};

    public static final String[] ROLE_NET = new String[]{"揽件","发件","到件","派件","问题件","留仓件","建包","装车发件","发车","到车","清关揽件","口岸揽件"};

    public static final String[] ROLE_TRANSFER = new String[]{"发件","到件","问题件","留仓件","建包","装车发件","发车","到车"};

    public static final String[] ROLE_AVIATION = new String[]{"发件","到件","问题件","留仓件","建包","发包","装车发件","发车","到车"};
}

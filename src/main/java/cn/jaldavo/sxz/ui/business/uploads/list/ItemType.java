/*
 * Seven integer item-kind codes, 1 through 7, such as receiver, sign and problem; none collides
 * with the 20 to 23 codes in ListItemType.
 */
package cn.jaldavo.sxz.ui.business.uploads.list;

public class ItemType {
    public static final int ITEM_RECEIVER = 1;
    public static final int ITEM_SIGN = 2;
    public static final int ITEM_PROBLEM = 3;
    public static final int ITEM_NORECEIVER = 4;
    public static final int ITEM_NOARRIVAL = 5;
    public static final int ITEM_NOSIGN = 6;
    public static final int ITEM_SHOPCOLLECT = 7;
}

/*
 * View-type codes 20 to 23 that ListAdapter registers against its four row layouts.
 */
package cn.jaldavo.sxz.ui.business.uploads.list;

public class ListItemType {
    public static final int ITEM_NORMAL = 20;
    public static final int ITEM_ARROW = 21;
    public static final int ITEM_TEXT = 22;
    public static final int ITEM_TEXT_IMAGE = 23;
}

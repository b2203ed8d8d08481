/*
 * Fixed codes telling letter lists apart from goods lists.
 */
package cn.jaldavo.appbase.data.upload.constant;

public class GoodsType {
    public final static String NO_GOODS_TYPE = "0002";//信件清单
    public final static String YES_GOODS_TYPE = "0001";//货件清单
}

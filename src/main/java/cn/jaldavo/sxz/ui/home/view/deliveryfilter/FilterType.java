/*
 * Integer keys for filter categories; IssueView and ScreenView use some of them as SparseArray
 * keys for chosen values.
 */
package cn.jaldavo.sxz.ui.home.view.deliveryfilter;

public interface FilterType {
    
    int TIME = 0;
    int ORDERBY = 1;
    int GROUPBY = 2;
    int DELIVERY_GUIDE = 3;
    int PRODUCT_TYPE = 4;
    int REMARK = 5;
    int PAYWAY = 6;
    int VALUE_ADDED_SERVICES = 7;
    int ISPAY = 8;
    int REAL_NAME = 9;
    int ISSUE = 10;
    int ISSUE_PARENT = 11;
}

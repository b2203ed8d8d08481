/*
 * Callback with one no-argument method for each of three bill types.
 */
package cn.jaldavo.sxz.ui.home.allprint;

public interface BillTypeChangeListener {
//    1）99买断
    void bill99Buying();

    //    2）99回收
    void bill99Recycle();
    //  3）44有货件
    void  bill44Having();
}

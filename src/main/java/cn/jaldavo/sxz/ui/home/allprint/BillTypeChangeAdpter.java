/*
 * Gives all three BillTypeChangeListener callbacks empty bodies, so an instance ignores every bill
 * type and callers override only what they need.
 */
package cn.jaldavo.sxz.ui.home.allprint;

public class BillTypeChangeAdpter implements BillTypeChangeListener {
    @Override
    public void bill99Buying() {

    }

    @Override
    public void bill99Recycle() {

    }

    @Override
    public void bill44Having() {

    }
}

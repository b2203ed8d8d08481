/*
 * Single-method callback that hands a listener one changed double value.
 */
package cn.jaldavo.sxz.ui.home.view;

public interface OnChangeListener {
    void onChange(double value);
}

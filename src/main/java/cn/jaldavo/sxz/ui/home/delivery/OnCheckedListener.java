/*
 * Declares a single no-argument callback, onChecked, for listeners to implement.
 */
package cn.jaldavo.sxz.ui.home.delivery;

public interface OnCheckedListener {
	 void onChecked();
}

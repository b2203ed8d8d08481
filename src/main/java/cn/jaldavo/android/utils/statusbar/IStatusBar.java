/*
 * Contract for applying a color to a window's status bar.
 */
package cn.jaldavo.android.utils.statusbar;

import android.view.Window;

/**
 * 设置状态栏颜色
 */
interface IStatusBar {

    void setStatusBarColor(Window window, int color);
}

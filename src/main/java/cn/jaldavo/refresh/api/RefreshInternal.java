package cn.jaldavo.refresh.api;

import android.view.View;

/**
 * 刷新头/尾的公共部分
 */
public interface RefreshInternal {

    View getView();
}

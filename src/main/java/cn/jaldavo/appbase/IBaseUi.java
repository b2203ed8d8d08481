/*
 * Hooks a base screen calls to get its layout, set up its views and listeners, and tag its network
 * requests.
 */
package cn.jaldavo.appbase;

import android.app.Activity;
import android.os.Bundle;

public interface IBaseUi {
	/**
	 * 界面布局
	 */
	int getLayoutId();

	/**
	 * 初始化view
	 */
	void init(Bundle bundle);

	/**
	 * 设置监听事件
	 */
	void setListener();

	Activity getContext();

	String getScreenName();

	String getRouterUrl();

	/**用于取消网络请求*/
	Object getRequestId();
}

/*
 * Base screen that locks itself to portrait, inflates the subclass layout, binds its views and,
 * unless isNeedToolbar says otherwise, fits the toolbar under a translucent status bar before
 * handing off to the subclass init and setListener hooks. Each lifecycle callback pushes a
 * matching event into a behavior subject exposed by provideLifecycleSubject, so subscribers can
 * tie their work to this screen's lifecycle. On resume and pause it also reports to the analytics
 * agent. On destroy it cancels HTTP requests tagged with getRequestId before it unbinds the views.
 */
package cn.jaldavo.appbase;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.utils.BarUtils;
import cn.jaldavo.android.utils.rxjava.ActivityLifecycleable;
import cn.jaldavo.android.utils.statusbar.StatusBarCompat;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public abstract class BaseActivity extends BasePermissionActivity implements IBaseUi, ActivityLifecycleable {
	/**
	 * Handle returned by the view binding in onCreate, released in onDestroy.
	 */
	private Unbinder unbinder;
	/**
	 * Replays the latest lifecycle event to each new subscriber; it starts empty, so nothing is
	 * seen until CREATE is pushed at the end of onCreate.
	 */
	private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The request is only made when some other orientation is currently set.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			//强制竖屏显示
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// The layout must exist before binding and the toolbar lookup, since both search the
		// inflated view tree.
		setContentView(getLayoutId());
		unbinder = ButterKnife.bind(this);
		// Toolbar sizing runs before init, so subclass setup already sees the padded toolbar.
		if (isNeedToolbar()) {
			initToolBar();
		}
		// The bundle passed to init is null on a fresh start and holds saved state on re-creation.
		init(savedInstanceState);
		setListener();
		// CREATE is pushed last, after subclass init and listeners are in place.
		mLifecycleSubject.onNext(ActivityEvent.CREATE);
	}

	/**
	 * Override to return false for layouts that should skip the status bar and toolbar changes.
	 */
	public boolean isNeedToolbar() {
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		mLifecycleSubject.onNext(ActivityEvent.RESUME);
		MobclickAgent.onResume(getContext());
	}

	@Override
	protected void onPause() {
		// PAUSE and STOP are pushed before the super call, while RESUME and START come after it,
		// so subscribers that end on these events run before the activity leaves its current
		// state.
		mLifecycleSubject.onNext(ActivityEvent.PAUSE);
		super.onPause();
		MobclickAgent.onPause(getContext());
	}

	@Override
	protected void onStart() {
		super.onStart();
		mLifecycleSubject.onNext(ActivityEvent.START);
	}

	@Override
	protected void onStop() {
		mLifecycleSubject.onNext(ActivityEvent.STOP);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// By default the tag is the class name, so requests tagged with it are cancelled; a
		// subclass returning null skips this.
		if (getRequestId() != null) {
			//网络框架请求控制取消
			HttpManager.getInstance().cancel(getRequestId());
		}
		// DESTROY is pushed before super.onDestroy and before unbinding, so subscribers ending on
		// it still see bound views.
		mLifecycleSubject.onNext(ActivityEvent.DESTROY);
		super.onDestroy();
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	@Override
	@NonNull
	public final Subject<ActivityEvent> provideLifecycleSubject() {
		return mLifecycleSubject;
	}

	private void initToolBar() {
		// Transparent colour plus a translucent window let content draw beneath the status bar;
		// the toolbar padding below makes room for it.
		StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent), true);
		//状态栏设为透明
		StatusBarCompat.setTranslucent(getWindow(), true);

		// On KitKat and later, a toolbar in the layout gets top padding equal to the status bar
		// height and a total height of that plus 45dp; for example a 24px bar at density 2 gives
		// 24 + 90 = 114px.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			if (findViewById(R.id.toolbar) != null) {
				Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
				int statusBarHeight = BarUtils.getStatusBarHeight();
				toolBar.setPadding(0, statusBarHeight, 0, 0);
				float toolbarHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
				// The layout params are edited in place; this takes effect because it runs from
				// onCreate, before the first layout pass.
				toolBar.getLayoutParams().height = (int) (statusBarHeight + toolbarHeight);
			}
		}
	}

	public void setTitleText(String titleText) {
		TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
		// Null or empty titles are shown as an empty string.
		toolbar_title.setText(TextUtils.isEmpty(titleText) ? "" : titleText);
	}

	/**
	 * The listener goes on the surrounding layout so the whole right-hand area is clickable; a
	 * null listener leaves any earlier listener in place.
	 */
	public void setRightText(String tvRightTv, int tvRightColor, View.OnClickListener onClickListener) {
		TextView tvRight = (TextView) findViewById(R.id.tv_rightBtn);
		RelativeLayout toolbar_right = (RelativeLayout) findViewById(R.id.toolbar_right);
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText(tvRightTv);
		tvRight.setTextColor(tvRightColor);
		if (onClickListener != null) {
			toolbar_right.setOnClickListener(onClickListener);
		}
	}

	/**
	 * Same as the three-argument version but keeps the text view's current colour.
	 */
	public void setRightText(String tvRightTv, View.OnClickListener onClickListener) {
		TextView tvRight = (TextView) findViewById(R.id.tv_rightBtn);
		RelativeLayout toolbar_right = (RelativeLayout) findViewById(R.id.toolbar_right);
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText(tvRightTv);
		if (onClickListener != null) {
			toolbar_right.setOnClickListener(onClickListener);
		}
	}

	@Override
	public Activity getContext() {
		return this;
	}

	/**
	 * Screen name and router URL default to null until a subclass overrides them.
	 */
	@Override
	public String getScreenName() {
		return null;
	}

	@Override
	public String getRouterUrl() {
		return null;
	}

	@Override
	public String getRequestId() {
		// The fully qualified class name gives each activity class its own cancellation tag,
		// though two live instances of one class share it.
		return getClass().getName();
	}
}

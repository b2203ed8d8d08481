/*
 * Finds and updates child views in a BasePopupWindow's content, and its nested AlertParams carries
 * the Builder's settings onto a window. The controller and AlertParams each keep their own cache
 * mapping view ids to weak references. When an entry is missing or cleared, they fall back to
 * findViewById on the window's content view. AlertParams.apply must run before any lookup, because
 * it sets the content view and, for AlertParams, the controller the window is read from.
 */
package cn.jaldavo.sxz.ui.home.view.basepopupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jaldavo.android.utils.CommonUtils;

import java.lang.ref.WeakReference;

public class PopupController {

    /**
     * Cache of looked-up children keyed by view id; the weak references do not keep the views
     * alive.
     */
    public SparseArray<WeakReference<View>> mViews = new SparseArray<>();
    private BasePopupWindow mPopupWindow;


    public PopupController(BasePopupWindow popupWindow) {
        mPopupWindow = popupWindow;
    }

    /**
     * 设置文本
     */
    public void setText(int viewId, CharSequence charSequence) {
        TextView tv = getView(viewId);
        if (tv != null) {
            tv.setText(charSequence);
        }
    }

    /**
     * 设置点击事件
     */
    public void setOnclickListener(int viewId, View.OnClickListener onClickListener) {
        View tv = getView(viewId);
        if (tv != null) {
            tv.setOnClickListener(onClickListener);
        }
    }


    /**
     * 设置VISIBLE
     */
    public void setVisibility(int viewId, int visible) {
        View tv = getView(viewId);
        if (tv != null) {
            tv.setVisibility(visible);
        }
    }


    /**
     * 获取view
     */
    public <T extends View> T getView(int viewId) {
        // A cached entry is reused only while its view is still alive. A miss, including an id
        // absent from the layout, triggers a new findViewById; a null result is cached and looked
        // up again next time. The unchecked cast fails at the caller if T does not match the view
        // found.
        WeakReference<View> viewWeakReference = mViews.get(viewId);
        View view = null;
        if (viewWeakReference != null) {
            view = viewWeakReference.get();
        }
        if (view == null) {
            view = mPopupWindow.getContentView().findViewById(viewId);
            mViews.put(viewId, new WeakReference<View>(view));
        }
        return (T) view;
    }


    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * 内部实体类，将Builder的参数都传到这里
     */
    public static class AlertParams {
        private Context mContext;

        public View mContentView;
        /**
         * Zero means no layout id; apply inflates a layout only when this is non-zero.
         */
        public int mLayoutId;

        public int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        public boolean mFocusable = true;
        public boolean mOutsideTouchable = true;

        public int mGravity = Gravity.NO_GRAVITY;
        public int mX, mY;
        public View mParent;
        public View mDownView;

        public SparseArray<WeakReference<CharSequence>> mTextArray;
        public SparseArray<WeakReference<View>> mViews;
        public SparseArray<WeakReference<View.OnClickListener>> mOnclickArray;

        /**
         * Set by apply and read by getView, dismiss and setOnDismissListener, which fail if called
         * before it is set.
         */
        public PopupController mController;
        //设置屏幕透明参数
        public float mAlpha = 1.0f;

        public AlertParams(Context context) {
            this.mContext = context;
            mTextArray = new SparseArray<>();
            mViews = new SparseArray<>();
            mOnclickArray = new SparseArray<>();
        }

        public View getContentView() {
            return mContentView;
        }

        /**
         * 将Builder的参数都设置到这里面
         */
        public void apply(PopupController mPopupController) {
            //判断是否有PopupWindow
            if (mPopupController.mPopupWindow != null) {
                mController = mPopupController;
                // Drops views cached from an earlier window, since each Builder.show() applies the
                // same params to a new window.
                mViews.clear();
                if (mContentView != null) {
                    mPopupController.mPopupWindow.setContentView(mContentView);
                }
                // Inflated after any mContentView has been set, so when both are given the layout
                // id wins.
                if (mLayoutId != 0) {
                    View view = View.inflate(mContext, mLayoutId, null);
                    mPopupController.mPopupWindow.setContentView(view);
                }
                // Checked after content setup, so when neither is given the call throws before any
                // sizing or showing.
                if (mContentView == null && mLayoutId == 0) {
                    throw new IllegalArgumentException("请设置布局setContentView()");
                }
                mPopupController.mPopupWindow.setWidth(mWidth);
                mPopupController.mPopupWindow.setHeight(mHeight);
                //设置背景
                mPopupController.mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                //设置是否获得焦点
                mPopupController.mPopupWindow.setFocusable(mFocusable);
                //设置外部是否可点击
                mPopupController.mPopupWindow.setOutsideTouchable(mOutsideTouchable);
                //显示到父布局
                if (mParent != null) {
                    // When both mParent and mDownView are set, the window is shown at the location
                    // first and then as a drop-down, using the same mX and mY for both.
                    mPopupController.mPopupWindow.showAtLocation(mParent, mGravity, mX, mY);
                }
                //显示到某个View之下
                if (mDownView != null) {
                    mPopupController.mPopupWindow.showAsDropDown(mDownView, mX, mY);

                }

                // Passes the stored alpha once the window is showing; the dismiss listener set
                // below restores 1.0f.
                CommonUtils.setBackgroundAlpha(mAlpha);

                //设置文本
                int textArraySize = mTextArray.size();
                for (int i = 0; i < textArraySize; i++) {
                    // Texts and listeners are applied only after the content exists; a weak
                    // reference that has already been cleared yields null here.
                    setText(mTextArray.keyAt(i), mTextArray.valueAt(i).get());
                }
                //设置点击事件
                int onclickArraySize = mOnclickArray.size();
                for (int i = 0; i < onclickArraySize; i++) {
                    setOnclickListener(mOnclickArray.keyAt(i), mOnclickArray.valueAt(i).get());
                }

                //更新
                mPopupController.mPopupWindow.update();
                setOnDismissListener();
            }

        }

        /**
         * 设置文本
         */
        public void setText(int viewId, CharSequence charSequence) {
            TextView tv = getView(viewId);
            if (tv != null) {
                tv.setText(charSequence);
            }
        }

        /**
         * 设置点击事件
         */
        public void setOnclickListener(int viewId, View.OnClickListener onClickListener) {
            View tv = getView(viewId);
            if (tv != null) {
                tv.setOnClickListener(onClickListener);
            }
        }


        /**
         * 获取view
         */
        public <T extends View> T getView(int viewId) {
            WeakReference<View> viewWeakReference = mViews.get(viewId);
            View view = null;
            if (viewWeakReference != null) {
                view = viewWeakReference.get();
            }
            if (view == null) {
                view = mController.mPopupWindow.getContentView().findViewById(viewId);
                mViews.put(viewId, new WeakReference<View>(view));
            }
            return (T) view;
        }

        /**
         * 消失
         */
        public void dismiss() {
            mController.mPopupWindow.dismiss();
        }

        /**
         * 监听消失，设置透明
         */
        public void setOnDismissListener() {
            mController.mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Also resets the stored value, so a later apply with these params uses 1.0f
                    // unless setBackgroundAlpha is called again.
                    mAlpha = 1.0f;
                    CommonUtils.setBackgroundAlpha(mAlpha);
                }
            });
        }
    }
}

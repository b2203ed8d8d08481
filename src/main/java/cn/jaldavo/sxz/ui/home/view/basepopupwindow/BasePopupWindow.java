/*
 * PopupWindow whose setup is collected by a chained Builder and applied in one step. The Builder
 * setters only record values in a PopupController.AlertParams. show() creates the window and
 * passes its controller to AlertParams.apply, which sets content, size and flags, shows the window
 * and then applies stored texts and click handlers. After that, setOnclickListener and
 * setVisibility on the window work through the controller's cached view lookup.
 */
package cn.jaldavo.sxz.ui.home.view.basepopupwindow;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

public class BasePopupWindow extends PopupWindow {

    /**
     * One controller per window, used to find child views inside that window's content view.
     */
    private PopupController mPopupController;

    public BasePopupWindow() {
        mPopupController = new PopupController(this);
    }

    /**
     * 设置点击事件
     */
    public void setOnclickListener(int viewId, View.OnClickListener onClickListener) {
        mPopupController.setOnclickListener(viewId, onClickListener);
    }


    /**
     * 设置view可见度
     */
    public void setVisibility(int viewId, int visible) {
        mPopupController.setVisibility(viewId, visible);
    }


    /**
     * 建造者模式，链式调用
     */
    public static class Builder {


        /**
         * One parameter holder is shared by every show() call on this builder, so values set once
         * carry over to later windows.
         */
        private PopupController.AlertParams P;
        private BasePopupWindow mPopupWindow = null;
        /**
         * Keeps strong references to the listeners, because AlertParams stores them only weakly
         * and they could be collected before show() applies them.
         */
        private final SparseArray<View.OnClickListener> mOnclickListeners = new SparseArray<>();


        public Builder(Context context) {
            P = new PopupController.AlertParams(context);
        }

        /**
         * Each call builds a new window from the same parameters. A content view or layout id must
         * be set first, or apply throws IllegalArgumentException.
         */
        public BasePopupWindow show() {
            mPopupWindow = new BasePopupWindow();
            P.apply(mPopupWindow.mPopupController);
            return mPopupWindow;
        }


        /**
         * 设置View的ContentView
         */
        public Builder setContentView(View view) {
            P.mContentView = view;
            return this;
        }

        /**
         * 设置背景透明度
         */
        public Builder setBackgroundAlpha(float alpha) {
            P.mAlpha = alpha;
            return this;
        }

        /**
         * 设置资源id的ContentView
         */
        public Builder setContentView(int LayoutId) {
            P.mLayoutId = LayoutId;
            return this;
        }

        /**
         * 设置宽度
         */
        public Builder setWidth(int width) {
            P.mWidth = width;
            return this;
        }

        /**
         * 设置高度
         */
        public Builder setHeight(int height) {
            P.mHeight = height;
            return this;
        }

        /**
         * 设置是否获得焦点
         */
        public Builder setFocusable(boolean focusable) {
            P.mFocusable = focusable;
            return this;
        }

        /**
         * 设置是否可以外部点击
         */
        public Builder setOutsideTouchable(boolean outsideTouchable) {
            P.mOutsideTouchable = outsideTouchable;
            return this;
        }


        /**
         * 设置位置
         */
        public Builder showAtLocation(View parent, int gravity, int x, int y) {
            P.mParent = parent;
            P.mGravity = gravity;
            P.mX = x;
            P.mY = y;
            return this;
        }

        /**
         * 设置位置
         */
        public Builder showAtLocation(View parent) {
            // Gravity and offsets stay as previously set, which by default means NO_GRAVITY and an
            // offset of 0, 0.
            P.mParent = parent;
            return this;
        }

        /**
         * 设置依据某个View
         */
        public Builder showAsDropDown(View downView) {
            P.mDownView = downView;
            return this;
        }

        /**
         * 设置依据某个View及偏移量
         */
        public Builder showAsDropDown(View downView, int x, int y) {
            // These offsets share fields with showAtLocation, so whichever call sets them last
            // decides the offset used by both placements.
            P.mDownView = downView;
            P.mX = x;
            P.mY = y;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            // Text is held only through a weak reference until show() applies it; listeners are
            // also kept strongly by the builder.
            P.mTextArray.put(viewId, new WeakReference<CharSequence>(text));
            return this;
        }

        public Builder setOnclickListener(int viewId, View.OnClickListener onClickListener) {
            mOnclickListeners.put(viewId, onClickListener);
            P.mOnclickArray.put(viewId, new WeakReference<View.OnClickListener>(onClickListener));
            return this;
        }


        /**
         * Unlike the four-argument form, this keeps whatever gravity was set earlier.
         */
        public Builder showAtLocation(View parent, int x, int y) {
            P.mParent = parent;
            P.mX = x;
            P.mY = y;
            return this;
        }

        /**
         * Delegates to the controller recorded by apply, so call it only after show(); before that
         * the controller is null and the call fails.
         */
        public Builder dismiss() {
            P.dismiss();
            return this;
        }


    }
}

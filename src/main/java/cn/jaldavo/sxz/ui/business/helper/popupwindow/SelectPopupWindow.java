/*
 * Shows a narrow drop-down list of ListBean rows drawn by ListAdapter. Tapping a row passes its
 * bean to the listener and closes the popup. Every dismissal, whether from a pick, an outside tap,
 * back or the show toggle, reports onDismiss to the listener.
 */
package cn.jaldavo.sxz.ui.business.helper.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.uploads.list.ListBean;
import cn.jaldavo.sxz.ui.business.uploads.list.adapter.ListAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SelectPopupWindow extends PopupWindow {
    private final ListAdapter mAdapter;
    /**
     * Item clicks read beans from this list by adapter position.
     */
    private final List<ListBean> listBeans;
    private OnPupItemClickListener onPupItemClickListener = null;
    private final Context context;

    public SelectPopupWindow(List<ListBean> listBeans) {

        // Inflates with the application context obtained through Utils, so the constructor needs
        // no activity argument.
        this.context= Utils.getApp().getApplicationContext();
        this.listBeans=listBeans;
        View inflate = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pop_select_choice, null);
        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);
        LinearLayoutManager manager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        mAdapter = new ListAdapter(listBeans);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener set, taps are ignored and the popup stays open.
                if(onPupItemClickListener!=null){
                    // The bean is looked up by position in the list given to the constructor,
                    // which is the same list handed to the adapter.
                    onPupItemClickListener.onPupItemClick(listBeans.get(position));
                    // Dismissing runs the dismiss listener below, which calls onDismiss.
                    SelectPopupWindow.this.dismiss();
                }
            }
        });

        // Width is fixed at 108dp converted to pixels; height -2 is WRAP_CONTENT, so it follows
        // the row count.
        this.setWidth(SizeUtils.dp2px(108));
        this.setHeight(-2);
        this.setContentView(inflate);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.filter_popwin_animal);
        // A non-null background is set so outside taps and back can dismiss the popup on older
        // platform versions.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.update();
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // This is where a pick in the list reaches onDismiss, after onPupItemClick has
                // run.
                if(onPupItemClickListener!=null) onPupItemClickListener.onDismiss();
            }
        });


    }

    /**
     * 显示悬浮框，默认在View的下方，并带有偏移量
     *
     * @param v
     */
    public void show(View v) {
        // Toggles: calling while showing dismisses instead. The drop-down sits 10 pixels below the
        // anchor.
        if (!isShowing()) {
            showAsDropDown(v, 0, 10);
        } else {
            dismiss();
        }
    }

    /**
     * 显示悬浮框，在View的下方，并带有偏移量x,y
     *
     * @param v
     * @param x
     * @param y
     */
    public void show(View v, int x, int y) {
        if (!isShowing()) {
            showAsDropDown(v, x, y);
        } else {
            dismiss();
        }
    }

    /**
     * 显示悬浮框，在View的某个位置位置，并带有偏移量x,y
     *
     * @param parent
     * @param gravity
     * @param x
     * @param y
     */
    public void show(View parent, int gravity, int x, int y) {
        if (!isShowing()) {
            // Positions by gravity within the parent's window, using the same toggle as the
            // drop-down overloads.
            showAtLocation(parent, gravity, x, y);
        } else {
            dismiss();
        }
    }

    /**
     * May be set after construction, since both the item click and the dismiss callback read it
     * when they run.
     */
    public void setOnPupItemClickListener(OnPupItemClickListener onPupItemClickListener) {
        this.onPupItemClickListener = onPupItemClickListener;
    }

    /**
     * onPupItemClick always comes before onDismiss when a row is picked.
     */
    public interface OnPupItemClickListener {
        void onDismiss();
        void onPupItemClick(ListBean listBean);
    }
}

/*
 * Shows a full-screen popup listing car-number beans with one radio selection at a time. Tapping a
 * row records its position and bean and redraws the list. The submit button passes the recorded
 * bean to the listener. The close icon and any dismissal of the window both report onDismiss. The
 * popup itself calls no dismiss; the listener decides when it closes.
 */
package cn.jaldavo.sxz.ui.business.helper.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.bean.ExpresscarNoBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarNumberPopupWindow extends PopupWindow {
    private RecyclerView mRecyclerView=null;
    /**
     * The same list instance is handed to the adapter below, so rows and positions come from it.
     */
    private List<ExpresscarNoBean> mList=null;
    private final Context context;
    /**
     * A value of -1 means no row is selected. It is compared with each row's layout position while
     * binding.
     */
    private int selectCurrentPosition= -1;
    /**
     * Stays null until a row is tapped, and submit refuses to proceed while it is null.
     */
    private ExpresscarNoBean mExpresscarNoBean =null;
    private BaseQuickAdapter<ExpresscarNoBean, BaseViewHolder> mAdapter;
    private OnPupItemClickListener onPupItemClickListener=null;

    public CarNumberPopupWindow(Activity context, List<ExpresscarNoBean> list) {
        this.context=context;
        this.mList=list;

        View inflate = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pop_car_number, null);
        Button btnSubmit = inflate.findViewById(R.id.btnSubmit);
        ImageView ivDel = inflate.findViewById(R.id.ivDel);
        mRecyclerView = inflate.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        RecyclerSpace divider = new RecyclerSpace(1, SendUtils.getColor(R.color.color_D8D8D8));
        mRecyclerView.addItemDecoration(divider);
        mAdapter = new BaseQuickAdapter<ExpresscarNoBean, BaseViewHolder>(R.layout.popup_item_carnumber,mList) {

            @Override
            protected void convert(BaseViewHolder helper, ExpresscarNoBean item) {
                // The radio image is set again on every bind, so it always follows
                // selectCurrentPosition. For example, tapping row 2 sets it to 2,
                // notifyDataSetChanged rebinds every row, and only row 2 gets the selected image.
                if(selectCurrentPosition==helper.getLayoutPosition()){
                    helper.setImageResource(R.id.ivRadioSelect,R.drawable.list_radio_sel);
                }else{
                    helper.setImageResource(R.id.ivRadioSelect,R.drawable.list_radio_nor);
                }
                helper.setText(R.id.tvCarNum,item.getExpresscarNo());
                // The listener is reattached on each bind, so it captures the item currently shown
                // in this holder.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectCurrentPosition=helper.getLayoutPosition();
                        mExpresscarNoBean=item;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a selection the user gets a warning toast and the popup stays open.
                if(mExpresscarNoBean==null){
                    MyToastUtils.showWarnToast("请选择车牌号");
                    return;
                }
                // Confirming does not dismiss the popup; the listener has to do that.
                if(onPupItemClickListener!=null) onPupItemClickListener.onConfirm(mExpresscarNoBean);
            }
        });
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon only notifies the listener and does not dismiss the window here.
                if(onPupItemClickListener!=null) onPupItemClickListener.onDismiss();
            }
        });

        // -1 is MATCH_PARENT, so the popup covers the full width and height.
        this.setWidth(-1);
        this.setHeight(-1);
        this.setContentView(inflate);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.filter_popwin_animal);
        // A non-null background together with outside-touchable lets outside taps and back dismiss
        // the popup on older platform versions.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.update();
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs on every dismissal, including outside taps, back and the toggle in show.
                if(onPupItemClickListener!=null) onPupItemClickListener.onDismiss();
            }
        });


    }

    /**
     * 显示悬浮框，默认在View的下方，并带有偏移量
     *
     * @param view
     */
    public void show(View view) {
        // Acts as a toggle: calling it while showing dismisses instead. The drop-down sits 10
        // pixels below the anchor.
        if (!isShowing()) {
            showAsDropDown(view, 0, 10);
        } else {
            dismiss();
        }
    }

    /**
     * 显示悬浮框，在View的下方，并带有偏移量x,y
     *
     * @param view
     * @param x
     * @param y
     */
    public void show(View view, int x, int y) {
        if (!isShowing()) {
            showAsDropDown(view, x, y);
        } else {
            dismiss();
        }
    }

    /**
     * 显示悬浮框，在View的某个位置位置，并带有偏移量x,y
     *
     * @param gravity
     * @param x
     * @param y
     */
    public void show(View parent, int gravity, int x, int y) {
        // Places the popup relative to the parent's window by gravity, toggling like the other
        // show overloads.
        if (!isShowing()) {
            showAtLocation(parent, gravity, x, y);
        } else {
            dismiss();
        }
    }

    /**
     * Click handlers read this field when a click happens, so it may be set after construction;
     * until then, clicks are ignored.
     */
    public void setOnPupItemClickListener(OnPupItemClickListener onPupItemClickListener) {
        this.onPupItemClickListener = onPupItemClickListener;
    }

    public interface OnPupItemClickListener {
        void onDismiss();
        void onConfirm(ExpresscarNoBean expresscarNoBean);
    }
}

/*
 * Shows a filter popup with two three-column grids of LabelType entries, one for status type and
 * one for time range, each allowing a single selection. Selections are written straight into one
 * ReqSmsQueryBean: the type grid sets status, and the time grid sets the time condition. Picking
 * the last time entry reveals start and end text fields. When the time condition is "3", confirm
 * requires both fields and copies them into the bean before handing it to the listener and
 * dismissing. Reset clears only the time-related state.
 */
package cn.jaldavo.sxz.ui.business.helper.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.bean.req.ReqSmsQueryBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.helper.LabelType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FilterPopupWindow extends PopupWindow {
    private List<LabelType> typeList;
    /**
     * One bean is reused for the popup's whole life, and each confirm passes this same live
     * instance to the listener.
     */
    private ReqSmsQueryBean mReqSmsQueryBean = null;
    private BaseQuickAdapter mTypeAdapter;
    private List<LabelType> timeList;
    private BaseQuickAdapter mTimeAdapter;
    private OnPupItemClickListener onPupItemClickListener = null;
    private final Context context;
    private RecyclerView typeRV;
    private RecyclerView timeRV;
    private LinearLayout ll_custom_time;
    private EditText et_startTime;
    private EditText et_endTime;

    public FilterPopupWindow(Context context, List<LabelType> typeList, List<LabelType> timeList) {
        this.context = context;
        this.typeList = typeList;
        this.timeList = timeList;
        // Created before initTypeRV and initTimeRV, because their bind callbacks write into it.
        mReqSmsQueryBean = new ReqSmsQueryBean();
        View inflate = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pop_filter, null);
        typeRV = inflate.findViewById(R.id.rv_type);
        timeRV = inflate.findViewById(R.id.rv_time);
        ll_custom_time = inflate.findViewById(R.id.ll_custom_time);
        et_startTime = inflate.findViewById(R.id.et_startTime);
        et_endTime = inflate.findViewById(R.id.et_endTime);
        Button btn_reset = inflate.findViewById(R.id.btn_reset);
        Button btn_confirm = inflate.findViewById(R.id.btn_confirm);


        // Must run after the views above are found, since both methods use the recycler views and
        // the custom-time row.
        initTypeRV();
        initTimeRV();

        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, reset does nothing. Otherwise it clears the text fields
                // and the bean's time condition, begin and end times. Status and the select flags
                // in both lists stay as they were.
                if (onPupItemClickListener != null) {
                    et_startTime.setText("");
                    et_endTime.setText("");
                    mReqSmsQueryBean.setTimeCondition("");
                    mReqSmsQueryBean.setBeginTime("");
                    mReqSmsQueryBean.setEndTime("");
                    onPupItemClickListener.onReset();
                }
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPupItemClickListener != null) {
                    String startTime = et_startTime.getText().toString();
                    String endTime = et_endTime.getText().toString();
                    String timeC = mReqSmsQueryBean.getTimeCondition();
                    // Custom times are checked only when the time condition is "3". If the end
                    // field is empty, for instance, a toast shows and the method returns without
                    // confirming or dismissing. For any other code, begin and end times keep
                    // whatever values they last held.
                    if (!TextUtils.isEmpty(timeC) && "3".equals(timeC)) {
                        if (TextUtils.isEmpty(startTime)) {
                            MyToastUtils.showWarnToast("请输入开始时间");
                            return;
                        }
                        if (TextUtils.isEmpty(endTime)) {
                            MyToastUtils.showWarnToast("请输入结束时间");
                            return;
                        }
                        mReqSmsQueryBean.setBeginTime(startTime);
                        mReqSmsQueryBean.setEndTime(endTime);
                    }
                    // The listener gets onConfirm first; dismiss then triggers onDismiss.
                    onPupItemClickListener.onConfirm(mReqSmsQueryBean);
                    dismiss();
                }
            }
        });

        this.setWidth(-1);
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the popup grows with the
        // grids and the custom-time row.
        this.setHeight(-2);
        this.setContentView(inflate);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.filter_popwin_animal);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.update();
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onPupItemClickListener != null) onPupItemClickListener.onDismiss();
            }
        });
    }

    private void initTimeRV() {
        // Three columns with 11dp spacing converted to pixels.
        timeRV.setLayoutManager(new GridLayoutManager(context, 3));
        RecyclerSpace divider = new RecyclerSpace(SizeUtils.dp2px(11));
        timeRV.addItemDecoration(divider);
        mTimeAdapter = new BaseQuickAdapter<LabelType, BaseViewHolder>(R.layout.popup_item_filter, timeList) {
            @Override
            protected void convert(BaseViewHolder helper, LabelType item) {
                helper.setText(R.id.tv_item, item.getTypeName());
                // Binding a selected item writes its code into the bean, so a preselected entry in
                // the supplied list reaches the bean before any tap.
                if (item.isSelect()) {
                    mReqSmsQueryBean.setTimeCondition(String.valueOf(item.getTypeCode()));
                    helper.setBackgroundRes(R.id.ll_filter_item, R.drawable.shape_radius2_solid_pick);
                } else {
                    helper.setBackgroundRes(R.id.ll_filter_item, R.drawable.shape_radius2_solid_grey);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = helper.getLayoutPosition();
                        // Only the last position reveals the custom-time row. With four entries,
                        // tapping position 3 shows it, and positions 0 to 2 hide it.
                        if (position == timeList.size() - 1) {
                            ll_custom_time.setVisibility(View.VISIBLE);
                        } else {
                            ll_custom_time.setVisibility(View.GONE);
                        }
                        int size = timeList.size();
                        // Clears every other flag, so after a tap exactly one time entry is
                        // selected and its code is in the bean.
                        for (int i = 0; i < size; i++) {
                            if (i == position) {
                                timeList.get(i).setSelect(true);
                                mReqSmsQueryBean.setTimeCondition(String.valueOf(timeList.get(i).getTypeCode()));
                            } else {
                                timeList.get(i).setSelect(false);
                            }
                        }
                        // This calls the adapter's own method, so it rebinds only the time grid.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        timeRV.setAdapter(mTimeAdapter);
    }

    private void initTypeRV() {
        typeRV.setLayoutManager(new GridLayoutManager(context, 3));
        RecyclerSpace divider = new RecyclerSpace(SizeUtils.dp2px(11));
        typeRV.addItemDecoration(divider);
        mTypeAdapter = new BaseQuickAdapter<LabelType, BaseViewHolder>(R.layout.popup_item_filter, typeList) {
            @Override
            protected void convert(BaseViewHolder helper, LabelType item) {
                helper.setText(R.id.tv_item, item.getTypeName());
                if (item.isSelect()) {
                    // Same single-selection scheme as the time grid, but it writes the bean's
                    // status instead.
                    mReqSmsQueryBean.setStatus(String.valueOf(item.getTypeCode()));
                    helper.setBackgroundRes(R.id.ll_filter_item, R.drawable.shape_radius2_solid_pick);
                } else {
                    helper.setBackgroundRes(R.id.ll_filter_item, R.drawable.shape_radius2_solid_grey);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = helper.getLayoutPosition();
                        int size = typeList.size();
                        for (int i = 0; i < size; i++) {
                            if (i == position) {
                                typeList.get(i).setSelect(true);
                                mReqSmsQueryBean.setStatus(String.valueOf(typeList.get(i).getTypeCode()));
                            } else {
                                typeList.get(i).setSelect(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        typeRV.setAdapter(mTypeAdapter);
    }

    /**
     * Replaces the field and hands the same list to the adapter built in the constructor.
     */
    public void setTypeList(List<LabelType> typeList) {
        // The field must change as well, because click handlers index typeList by layout position
        // and would otherwise flag entries in the old list.
        this.typeList = typeList;
        mTypeAdapter.setNewData(typeList);
    }

    /**
     * The field also drives the custom-row check, which compares the tapped position with
     * timeList.size() - 1.
     */
    public void setTimeList(List<LabelType> timeList) {
        this.timeList = timeList;
        mTimeAdapter.setNewData(timeList);
    }

    /**
     * Rebinds both grids, for a caller that changed select flags on the lists directly. Because
     * binding copies selected codes into the bean, this also refreshes status and time condition.
     */
    public void notifyDataSetChanged() {
        if(mTypeAdapter!=null) mTypeAdapter.notifyDataSetChanged();
        if(mTimeAdapter!=null) mTimeAdapter.notifyDataSetChanged();
    }

    /**
     * 显示悬浮框，默认在View的下方，并带有偏移量
     *
     * @param view
     */
    public void show(View view) {
        // Toggles: a call while showing dismisses instead. The drop-down sits 10 pixels below the
        // anchor.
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
        // Same toggle, with caller-supplied offsets from the anchor.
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
        // Positions by gravity within the parent's window, with the same toggle behaviour.
        if (!isShowing()) {
            showAtLocation(parent, gravity, x, y);
        } else {
            dismiss();
        }
    }

    /**
     * Clicks read this field at click time; while it is null, reset and confirm do nothing.
     */
    public void setOnPupItemClickListener(OnPupItemClickListener onPupItemClickListener) {
        this.onPupItemClickListener = onPupItemClickListener;
    }

    /**
     * onReset follows a reset of the time fields, onConfirm gets the shared query bean, and
     * onDismiss fires on every dismissal.
     */
    public interface OnPupItemClickListener {
        void onDismiss();
        void onReset();
        void onConfirm(ReqSmsQueryBean reqSmsQueryBean);
    }
}

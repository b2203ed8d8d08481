/*
 * A full-screen filter panel with two rows of option chips. The first row has three chips and
 * stores its choice under DELIVERY_GUIDE; the second has two and stores under PRODUCT_TYPE.
 * Tapping a chip resets its row's styling, highlights the chip and stores the chip's displayed
 * text in checkedText. Reset clears all styling and the map, and confirm hands the map to the
 * listener. Back only asks for dismissal. The constructor that takes a SparseArray copies earlier
 * selections and highlights the chips whose text matches them.
 */
package cn.jaldavo.sxz.ui.home.view.deliveryfilter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.sxz.R;

public class ScreenView extends FrameLayout implements IFilterViewChild {

    private OnCheckedListener mOnCheckedListener;
    /**
     * initView sets this during construction. setChecked and clearChecked dereference it, so they
     * rely on construction having run initView first.
     */
    private ViewHolder holder;
    /**
     * Maps each row's FilterType key to the text of its chosen chip. A key is absent until a chip
     * in that row is tapped, and after reset.
     */
    private SparseArray<String> checkedText = new SparseArray<>();

    @Override
    public void setOnCheckedListener(OnCheckedListener mOnCheckedListener) {
        this.mOnCheckedListener = mOnCheckedListener;
    }

    /**
     * Delegates to the three-argument constructor so that initView runs exactly once.
     */
    public ScreenView(@NonNull Context context) {
        this(context, null, 0);
    }

    /**
     * this(context) has already built the views, so setChecked can style them. SparseArray.clone
     * gives this view its own array, so later taps do not write into the caller's map.
     */
    public ScreenView(@NonNull Context context,SparseArray<String> checkedText) {
        this(context);
        this.checkedText = checkedText.clone();
        setChecked(checkedText);
    }

    /**
     * Resets both rows, then highlights at most one chip per row: the first, in left, center,
     * right order, whose text equals the value under that row's key. For example, if
     * DELIVERY_GUIDE maps to the text shown on tvCenter0, only tvCenter0 turns highlighted. A
     * missing key yields null, and TextUtils.equals with null and non-null text is false, so that
     * row stays plain. Only styling changes here; the checkedText field is not touched.
     */
    public void setChecked(SparseArray<String> checkedText){
        clearChecked(holder,3);
        if(TextUtils.equals(CommonUtils.getTextString(holder.tvLeft0), checkedText.get(FilterType.DELIVERY_GUIDE))){
            holder.tvLeft0.setBackgroundResource(R.drawable.message_triangle_o);
            holder.tvLeft0.setTextColor(getResources().getColor(R.color.color_fe7621));
        }else if(TextUtils.equals(CommonUtils.getTextString(holder.tvCenter0), checkedText.get(FilterType.DELIVERY_GUIDE))){
            holder.tvCenter0.setBackgroundResource(R.drawable.message_triangle_o);
            holder.tvCenter0.setTextColor(getResources().getColor(R.color.color_fe7621));
        }else if(TextUtils.equals(CommonUtils.getTextString(holder.tvRight0), checkedText.get(FilterType.DELIVERY_GUIDE))){
            holder.tvRight0.setBackgroundResource(R.drawable.message_triangle_o);
            holder.tvRight0.setTextColor(getResources().getColor(R.color.color_fe7621));
        }
        if(TextUtils.equals(CommonUtils.getTextString(holder.tvLeft1), checkedText.get(FilterType.PRODUCT_TYPE))){
            holder.tvLeft1.setBackgroundResource(R.drawable.message_triangle_o);
            holder.tvLeft1.setTextColor(getResources().getColor(R.color.color_fe7621));
        }else if(TextUtils.equals(CommonUtils.getTextString(holder.tvCenter1), checkedText.get(FilterType.PRODUCT_TYPE))){
            holder.tvCenter1.setBackgroundResource(R.drawable.message_triangle_o);
            holder.tvCenter1.setTextColor(getResources().getColor(R.color.color_fe7621));
        }

    }

    // Consume all touches so they do not reach the views underneath
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public ScreenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView runs inside this constructor. The holder and all listeners therefore exist before
     * any delegating constructor continues its own body.
     */
    public ScreenView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates view_screen into this layout, binds the holder and wires every chip and button.
     * setOnCheckedListener can be called later, because each click reads mOnCheckedListener at
     * click time.
     */
    @Override
    public void initView() {
        View view = View.inflate(getContext(), R.layout.view_screen, this);

        holder = new ViewHolder(view);

        // The three row-0 chips share the DELIVERY_GUIDE key. Each tap first clears the row so
        // that only one chip looks selected, then overwrites the stored value with this chip's
        // text.
        holder.tvLeft0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearChecked(holder,0);
                holder.tvLeft0.setBackgroundResource(R.drawable.message_triangle_o);
                holder.tvLeft0.setTextColor(getResources().getColor(R.color.color_fe7621));
                checkedText.put(FilterType.DELIVERY_GUIDE, CommonUtils.getTextString(holder.tvLeft0));
            }
        });
        holder.tvCenter0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearChecked(holder,0);
                holder.tvCenter0.setBackgroundResource(R.drawable.message_triangle_o);
                holder.tvCenter0.setTextColor(getResources().getColor(R.color.color_fe7621));
                checkedText.put(FilterType.DELIVERY_GUIDE, CommonUtils.getTextString(holder.tvCenter0));
            }
        });
        holder.tvRight0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearChecked(holder,0);
                holder.tvRight0.setBackgroundResource(R.drawable.message_triangle_o);
                holder.tvRight0.setTextColor(getResources().getColor(R.color.color_fe7621));
                checkedText.put(FilterType.DELIVERY_GUIDE, CommonUtils.getTextString(holder.tvRight0));
            }
        });
        // The two row-1 chips do the same with clearChecked type 1 and the PRODUCT_TYPE key.
        holder.tvLeft1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearChecked(holder,1);
                holder.tvLeft1.setBackgroundResource(R.drawable.message_triangle_o);
                holder.tvLeft1.setTextColor(getResources().getColor(R.color.color_fe7621));
                checkedText.put(FilterType.PRODUCT_TYPE, CommonUtils.getTextString(holder.tvLeft1));
            }
        });
        holder.tvCenter1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearChecked(holder,1);
                holder.tvCenter1.setBackgroundResource(R.drawable.message_triangle_o);
                holder.tvCenter1.setTextColor(getResources().getColor(R.color.color_fe7621));
                checkedText.put(FilterType.PRODUCT_TYPE, CommonUtils.getTextString(holder.tvCenter1));
            }
        });

        // Reset only clears styling and the local map. The listener hears nothing until confirm is
        // pressed.
        holder.btnReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearChecked(holder,3);
                checkedText.clear();
            }
        });
        // Confirm passes the checkedText field itself rather than a copy. If nothing was chosen,
        // the map is empty.
        holder.btnComfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCheckedListener != null) {
                    mOnCheckedListener.onCheck(checkedText);
                }
            }
        });
        // Back only asks the listener to dismiss. Selections are neither confirmed nor cleared.
        holder.ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=mOnCheckedListener){
                    mOnCheckedListener.dismiss();
                }
            }
        });

    }



    /**
     * Restores the default background and text color. Type 0 covers row 0's three chips, type 1
     * covers row 1's two chips and type 3 covers all five; any other value, including 2, changes
     * nothing.
     */
    private void clearChecked(ScreenView.ViewHolder holder,int type){
        if(type==0){
            holder.tvLeft0.setBackgroundResource(R.drawable.shape_radius2_solid_grey);
            holder.tvLeft0.setTextColor(getResources().getColor(R.color.color_666666));
            holder.tvCenter0.setBackgroundResource(R.drawable.shape_radius2_solid_grey);
            holder.tvCenter0.setTextColor(getResources().getColor(R.color.color_666666));
            holder.tvRight0.setBackgroundResource(R.drawable.shape_radius2_solid_grey);
            holder.tvRight0.setTextColor(getResources().getColor(R.color.color_666666));
        }else if(type==1){
            holder.tvLeft1.setBackgroundResource(R.drawable.shape_radius2_solid_grey);
            holder.tvLeft1.setTextColor(getResources().getColor(R.color.color_666666));
            holder.tvCenter1.setBackgroundResource(R.drawable.shape_radius2_solid_grey);
            holder.tvCenter1.setTextColor(getResources().getColor(R.color.color_666666));
        }else if(type==2){

        }else if(type==3){
            holder.tvLeft0.setBackgroundResource(R.drawable.shape_radius2_solid_grey);
            holder.tvLeft0.setTextColor(getResources().getColor(R.color.color_666666));
            holder.tvCenter0.setBackgroundResource(R.drawable.shape_radius2_solid_grey);
            holder.tvCenter0.setTextColor(getResources().getColor(R.color.color_666666));
            holder.tvRight0.setBackgroundResource(R.drawable.shape_radius2_solid_grey);
            holder.tvRight0.setTextColor(getResources().getColor(R.color.color_666666));
            holder.tvLeft1.setBackgroundResource(R.drawable.shape_radius2_solid_grey);
            holder.tvLeft1.setTextColor(getResources().getColor(R.color.color_666666));
            holder.tvCenter1.setBackgroundResource(R.drawable.shape_radius2_solid_grey);
            holder.tvCenter1.setTextColor(getResources().getColor(R.color.color_666666));
        }

    }

    /**
     * ButterKnife.bind fills these fields by id through ScreenView$ViewHolder_ViewBinding. Binding
     * fails with an exception if the inflated layout lacks any of these ids.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_left0)
        TextView tvLeft0;
        @BindView(R.id.tv_center0)
        TextView tvCenter0;
        @BindView(R.id.tv_right0)
        TextView tvRight0;
        @BindView(R.id.tv_left1)
        TextView tvLeft1;
        @BindView(R.id.tv_center1)
        TextView tvCenter1;
        @BindView(R.id.btn_reset)
        Button btnReset;
        @BindView(R.id.btn_comfirm)
        Button btnComfirm;
        @BindView(R.id.iv_back)
        View ivBack;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

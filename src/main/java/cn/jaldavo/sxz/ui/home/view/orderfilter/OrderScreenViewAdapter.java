package cn.jaldavo.sxz.ui.home.view.orderfilter;

import android.text.TextUtils;
import android.view.View;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.sxz.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 订单筛选列表
 */

public class OrderScreenViewAdapter extends BaseMultiItemQuickAdapter<OrderScreenBean, BaseViewHolder> {
    /**
     * Registers one layout for each view type before any row is bound.
     */
    public OrderScreenViewAdapter(List<OrderScreenBean> data) {
        super(data);
        addItemType(OrderScreenBean.TITLE, R.layout.item_order_screening_title);
        addItemType(OrderScreenBean.CONTENT, R.layout.item_order_screening_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderScreenBean item) {
        switch (helper.getItemViewType()) {
            case OrderScreenBean.TITLE:
                // Hides the divider only on the title in position 0, so the list does not begin
                // with a line.
                helper.getView(R.id.line).setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
                helper.setText(R.id.tv, item.getTitle());
                break;
            case OrderScreenBean.CONTENT:
                helper.setText(R.id.tv, item.getContent());
                // Background and text colour both follow the checked flag.
                helper.setBackgroundRes(R.id.tv, item.isChecked() ? R.drawable.message_triangle_o : R.drawable.shape_radius2_solid_grey);
                helper.setTextColor(R.id.tv, item.isChecked() ? CommonUtils.getColor(R.color.color_fe7621) : CommonUtils.getColor(R.color.color_666666));
                helper.setOnClickListener(R.id.tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the checked flag across the tapped item's group, then checks the
                        // tapped item. For example, if A is checked and B is tapped in the same
                        // group, A ends unchecked and B ends checked.
                        clearChecked(item);
                        item.setChecked(true);
                        notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    /**
     * Compares parents with TextUtils.equals, so items whose parent is null all count as one
     * group.
     */
    private void clearChecked(OrderScreenBean item) {
        List<OrderScreenBean> data = getData();
        for (OrderScreenBean bean : data) {
            if (TextUtils.equals(item.getParent(), bean.getParent())) {
                bean.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Decides the view type from the title alone: a null or empty title gives CONTENT and any
        // other title gives TITLE. The bean's itemType field is not used here.
        return TextUtils.isEmpty(getData().get(position).getTitle()) ? OrderScreenBean.CONTENT : OrderScreenBean.TITLE;
    }
}

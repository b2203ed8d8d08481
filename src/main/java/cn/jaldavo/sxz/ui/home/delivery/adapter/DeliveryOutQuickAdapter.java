/*
 * Renders one group per item, and each group row holds its own RecyclerView with a new
 * DeliveryInnerQuickAdapter built from that group's deliveries. Sign and call-record listeners
 * pass straight through to the inner adapter. Check events go through a wrapper that brings the
 * group header checkbox in line with its items before calling the outer listener. The group header
 * is shown only for status "710" with grouping on and a non-empty list.
 */
package cn.jaldavo.sxz.ui.home.delivery.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.ui.home.delivery.OnCheckedListener;
import cn.jaldavo.sxz.ui.home.entity.DeliveryGroupWrapEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 快递分组 adapter
 */

public class DeliveryOutQuickAdapter extends BaseQuickAdapter<DeliveryGroupWrapEntity, BaseViewHolder> {
    private DeliveryInnerQuickAdapter.OnSignListener onSignListener;
    private DeliveryInnerQuickAdapter.OnClickCallRecordListener onClickCallRecordListener;
    private OnCheckedListener onCheckedListener;

    private String status;
    public DeliveryOutQuickAdapter(int layoutResId, String status) {
        super(layoutResId);
        this.status = status;

    }

    public void setOnSignListener(DeliveryInnerQuickAdapter.OnSignListener onSignListener) {
        this.onSignListener = onSignListener;
    }

    public void setOnClickCallRecordListener(DeliveryInnerQuickAdapter.OnClickCallRecordListener onClickCallRecordListener) {
        this.onClickCallRecordListener = onClickCallRecordListener;
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryGroupWrapEntity item) {
        // A new layout manager and inner adapter are made on every bind, so each rebind replaces
        // the previous inner adapter.
        final RecyclerView mRecyclerView = helper.getView(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Utils.getTopActivity()));
        // For a grouped "710" list of 3 deliveries, the header shows a count of 3 and the group
        // name, or the no-order-info label when the name is empty.
        if("710".equals(status) && item.isGroup() && item.getDelivery().size() >0 ){
            helper.getView(R.id.top).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_count,"共"+item.getDelivery().size() +"单");
            helper.setText(R.id.check,TextUtils.isEmpty(item.getGroupName())?"暂无订单信息":item.getGroupName());
            helper.setChecked(R.id.check,item.isGroupChecked());
        }else{
            helper.getView(R.id.top).setVisibility(View.GONE);
        }

        DeliveryInnerQuickAdapter innerQuickAdapter = new DeliveryInnerQuickAdapter(R.layout.item_delivery, item.getDelivery(),item.isGroup(),status);
        mRecyclerView.setAdapter(innerQuickAdapter);
        if(onSignListener!=null){
            innerQuickAdapter.setOnSignListener(onSignListener);
        }
        if(onClickCallRecordListener!=null){
            innerQuickAdapter.setOnClickCallRecordListener(onClickCallRecordListener);
        }
        helper.setOnClickListener(R.id.check, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean groupChecked = item.isGroupChecked();
                // Flips the group flag and forces every delivery to the new value, then rebinds
                // all groups, which rebuilds the inner adapters from the updated items.
                item.setGroupChecked(!groupChecked);

                for (int i=0;i<item.getDelivery().size();i++){
                    item.getDelivery().get(i).setChecked(!groupChecked);
                }
                if(onCheckedListener != null){
                    onCheckedListener.onChecked();
                }
                notifyDataSetChanged();

            }
        });

        // Inner checks go through this wrapper, so the header is refreshed before the outer
        // listener runs. The header view and isGroupChecked() are both updated.
        innerQuickAdapter.setOnCheckedListener(new OnCheckedListener() {
            @Override
            public void onChecked() {
                boolean allChecked = isAllChecked(item);
                item.setGroupChecked(allChecked);
                helper.setChecked(R.id.check,allChecked);
                if(onCheckedListener != null){
                    onCheckedListener.onChecked();
                }
            }
        });

    }

    /**
     * Returns true for an empty group, since the loop finds no unchecked item.
     */
    private boolean isAllChecked(DeliveryGroupWrapEntity item){
        for(Delivery e : item.getDelivery()){
            if(!e.isChecked()){
                return false;
            }
        }
        return true;
    }
}

/*
 * Shows orders as rows with a check icon, sender, phone and summed amount, and lets the user check
 * several orders that share one sender. Each bind fills the row and wires two handlers: the icon
 * toggles the order's checked flag under the same-sender rule, then rebinds all rows, runs reset
 * and reports the position to the listener; the row itself opens the order detail route. The list
 * given to the constructor is held as is, so reset and getCheckedList read the flags those clicks
 * set.
 */
package cn.jaldavo.sxz.ui.business.receipt.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.bean.resp.RespOrderListBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    private final Context context;
    private final List<RespOrderListBean> mList;

    private OnClickCheckedListener onClickCheckedListener;
    /**
     * 定义两个变量，只有寄件人相同时候才可选中,如果不相同，提示不能操作
     */
    private String currentSelectName = "";
    /**
     * oldSelectName keeps the sender of the first order checked; reset empties it once no order in
     * the list is checked.
     */
    private String oldSelectName = "";

    public OrderListAdapter(Context context, List<RespOrderListBean> mList, OnClickCheckedListener onClickCheckedListener) {
        this.context = context;
        this.mList = mList;
        this.onClickCheckedListener = onClickCheckedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_unpaid_list, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RespOrderListBean respOrderListBean = mList.get(position);
        // Rows are recycled, so the GONE branch is needed to hide a header that a reused holder
        // showed at position 0.
        if (position == 0) {
            holder.tvHeaderTitle.setVisibility(View.VISIBLE);
        }else {
            holder.tvHeaderTitle.setVisibility(View.GONE);
        }
        // The divider is hidden only on the last row: with 3 orders, positions 0 and 1 show it and
        // position 2 hides it.
        if (position < mList.size() - 1) {
            holder.itemLine.setVisibility(View.VISIBLE);
        }else {
            holder.itemLine.setVisibility(View.GONE);
        }
        //显示订单号
        holder.tvOrderId.setText(respOrderListBean.getOrderId());

        //显示寄件人
        String senderName = respOrderListBean.getSenderName();
        holder.tvSenderName.setText("寄件人："+senderName);

        holder.tvSenderMobile.setText(respOrderListBean.getSenderMobile());

        // An empty fee string counts as 0, so tranFee "12" with rewardPrice "" gives 12.0 for the
        // formatted amount; parseDouble throws on any non-numeric text.
        double tranFee = 0d; //运费
        double rewardPrice = 0d;
        if (!TextUtils.isEmpty(respOrderListBean.getTranFee())) {
            tranFee = (Double.parseDouble(respOrderListBean.getTranFee()));
        }
        if (!TextUtils.isEmpty(respOrderListBean.getRewardPrice())) {
            rewardPrice = (Double.parseDouble(respOrderListBean.getRewardPrice()));
        }

        double paymoney = tranFee + rewardPrice;
        holder.tvPayPrice.setText(String.format("金额：%s元",SendUtils.getFormatterNum(paymoney)));

        if (respOrderListBean.isChecked()) {
            holder.ivChecked.setImageResource(R.drawable.list_radio_sel);
        } else {
            holder.ivChecked.setImageResource(R.drawable.list_radio_nor);
        }

        holder.ivChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //可以点击选框
                currentSelectName = respOrderListBean.getSenderName();
                // The toggle goes through when the clicked order has no sender, when no sender is
                // recorded yet, or when both match; with "A" recorded, tapping an order from "B"
                // only shows the warning toast.
                if (TextUtils.isEmpty(currentSelectName) || TextUtils.isEmpty(oldSelectName)
                        || TextUtils.equals(currentSelectName, oldSelectName)) {
                    //点击选中
                    if (respOrderListBean.isChecked()) {
                        respOrderListBean.setChecked(false);
                    } else {
                        respOrderListBean.setChecked(true);
                        //第一次点击，记录寄件人名称
                        if (!TextUtils.isEmpty(currentSelectName)) {
                            oldSelectName = currentSelectName;
                        }
                    }
                    // Rebinds every row so each icon matches its order's current flag.
                    notifyDataSetChanged();
                    //重置判断
                    reset();
                    //点击选中事件回调
                    if (onClickCheckedListener != null) {
                        // The position is read from the holder at click time, not the position
                        // captured at bind time.
                        int pos = holder.getLayoutPosition();
                        onClickCheckedListener.onCheckedChange(pos);
                    }
                } else {
                    MyToastUtils.showWarnToast("请选择同一个寄件人订单");
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orderId = respOrderListBean.getOrderId();
                //点击条目跳转详情(用ARouter方式跳转)
                if (!TextUtils.isEmpty(orderId)) {
                    ARouter.getInstance().build("/order/info").withString("orderId", orderId).navigation();
                }
            }
        });

    }

    /**
     * 重置判断
     */
    public void reset() {
        //所有选中的数量
        int selectNum = 0;
        // Counts checked orders over the whole list; with 0 left the recorded sender is emptied so
        // the next check may pick any sender.
        for (RespOrderListBean order : mList) {
            if (order.isChecked()) {
                selectNum++;
            }
        }
        if (selectNum == 0) {
            oldSelectName = "";
        }
    }

    /**
     * 获取选中的订单列表
     */
    public ArrayList<RespOrderListBean> getCheckedList() {
        // Returns a new list holding the checked order objects in list order; it is empty when
        // nothing is checked.
        ArrayList<RespOrderListBean> checkedList = new ArrayList<>();
        for (RespOrderListBean order : mList) {
            if (order.isChecked()) {
                checkedList.add(order);
            }
        }
        return checkedList;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields from the row view through the matching
     * ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivChecked)
        ImageView ivChecked;
        @BindView(R.id.tvOrderId)
        TextView tvOrderId;
        @BindView(R.id.tvSenderName)
        TextView tvSenderName;
        @BindView(R.id.tvSenderMobile)
        TextView tvSenderMobile;
        @BindView(R.id.tvPayPrice)
        TextView tvPayPrice;
        @BindView(R.id.tvHeaderTitle)
        TextView tvHeaderTitle;
        @BindView(R.id.itemLine)
        View itemLine;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the row's layout position after each accepted toggle, whether it checked or
     * unchecked the order.
     */
    public interface OnClickCheckedListener {
        void onCheckedChange(int pos);
    }
}

/*
 * Renders each receiver entry of a multi-receiver order as one list row, and passes row taps back
 * to the screen that owns the list. For each item, convert builds three text lines: name and
 * phone, full address, and a goods/weight/net-freight summary. Whenever a part of these is
 * missing, a placeholder is put in its place and passed to CommonUtils.matcherSearchText as the
 * text to mark in the highlight colour. The top area opens the address editor through ARouter with
 * the item itself. The delete area and the two update areas call back through IOnClickListener.
 */
package cn.jaldavo.sxz.ui.business.createorder.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.jaldavo.android.utils.BigDecimalUtils;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.bean.req.AddressBookReq;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.UUID;

/**
 * Rows are bound from AddressBookReq items, and all per-row state is read from the item on each
 * bind.
 */
public class OrdersAdapter extends BaseQuickAdapter<AddressBookReq, BaseViewHolder> {

    /**
     * Listener for the delete and update taps; it may be null, and each click handler checks for
     * that before calling it.
     */
    private final IOnClickListener mIOnClickListener;

    /**
     * Callbacks to the owning screen: onDel receives the row position captured at bind time, and
     * onUpdate receives the bound item itself.
     */
    public interface IOnClickListener {
        void onDel(int position);

        void onUpdate(AddressBookReq item);
    }

    @Nullable
    private final List<AddressBookReq> receiverList;

    /**
     * The same list is handed to the base adapter as its data and kept in receiverList.
     */
    public OrdersAdapter(int layoutResId, @Nullable List<AddressBookReq> data, IOnClickListener iOnClickListener) {
        super(layoutResId, data);
        this.receiverList = data;
        this.mIOnClickListener = iOnClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressBookReq item) {
        // Captured once per bind and used both as the visible row number and as the position given
        // to the delete callback.
        final int position = helper.getLayoutPosition();
        LinearLayout ll_item_content = helper.getView(R.id.ll_item_content);
        // With only one receiver in the list, ll_item_content is hidden; with two or more it is
        // shown.
        if (getData().size() <= 1) {
            ll_item_content.setVisibility(View.GONE);
        } else {
            ll_item_content.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_num, String.valueOf(position));
        String nameAndPhoneAdapter = SendUtils.convert2NameAndPhoneAdapter(item);
        // Branches are checked in order: both fields empty marks the whole line, one empty marks
        // only that field's placeholder, and both present shows the text plain.
        if (TextUtils.isEmpty(item.getName()) && TextUtils.isEmpty(item.getPhone())) {
            SpannableString spanName = CommonUtils.matcherSearchText(Color.parseColor("#E43037"), nameAndPhoneAdapter, nameAndPhoneAdapter);
            helper.setText(R.id.tv_receiver_name_phone, spanName);
        } else if (TextUtils.isEmpty(item.getName())) {
            SpannableString spanName = CommonUtils.matcherSearchText(Color.parseColor("#E43037"), nameAndPhoneAdapter, "姓名");
            helper.setText(R.id.tv_receiver_name_phone, spanName);
        } else if (TextUtils.isEmpty(item.getPhone())) {
            SpannableString spanName = CommonUtils.matcherSearchText(Color.parseColor("#E43037"), nameAndPhoneAdapter, "手机/固话");
            helper.setText(R.id.tv_receiver_name_phone, spanName);
        } else {
            helper.setText(R.id.tv_receiver_name_phone, nameAndPhoneAdapter);
        }
        String stringBuilderAddress = SendUtils.stringBuilderAddress(item);
        // If any one of province, city, area or street address is empty, the whole address string
        // is passed as the text to highlight.
        if (TextUtils.isEmpty(item.getProv()) || TextUtils.isEmpty(item.getCity())
                || TextUtils.isEmpty(item.getArea()) || TextUtils.isEmpty(item.getAddress())) {
            SpannableString spanAddress = CommonUtils.matcherSearchText(Color.parseColor("#E43037"), stringBuilderAddress, stringBuilderAddress);
            helper.setText(R.id.tv_receiver_address, spanAddress);
        } else {
            helper.setText(R.id.tv_receiver_address, stringBuilderAddress);
        }

        StringBuilder stringBuilder = new StringBuilder();
        // The goods type, or its placeholder, is always appended first, so the builder is never
        // empty when the later parts are added.
        if (!TextUtils.isEmpty(item.getGoodsTypeName())) {
            stringBuilder.append(item.getGoodsTypeName());
        } else {
            stringBuilder.append("物品类型");
        }
        // A weight is shown only when it parses above zero. For example "2.5" appends "/2.5kg",
        // while an empty weight or "0" appends the weight placeholder.
        if (!TextUtils.isEmpty(item.getWeight()) && Double.parseDouble(item.getWeight()) > 0) {
            if (!TextUtils.isEmpty(stringBuilder)) {
                stringBuilder.append("/");
            }
            stringBuilder.append(item.getWeight()).append("kg");
        } else {
            if (!TextUtils.isEmpty(stringBuilder)) {
                stringBuilder.append("/");
            }
            stringBuilder.append("预估重量");
        }
        String sFreight = item.getFreight();
        String sPrice = item.getPrice();
        double freight = 0;
        if (!TextUtils.isEmpty(sFreight)) {
            freight = Double.parseDouble(sFreight);
        }
        double price = 0;
        if (!TextUtils.isEmpty(sPrice)) {
            price = Double.parseDouble(sPrice);
        }
        // The amount shown is freight minus price. For example freight "20" and price "5" give 15,
        // shown through getFormatterNum with the currency unit; an empty freight with a price of 5
        // gives -5, so the freight placeholder is used.
        double subtract = BigDecimalUtils.subtract(freight, price);
        if (subtract > 0) {
            if (!TextUtils.isEmpty(stringBuilder)) {
                stringBuilder.append("/");
            }
            stringBuilder.append(SendUtils.getFormatterNum(subtract)).append("元");
        } else {
            if (!TextUtils.isEmpty(stringBuilder)) {
                stringBuilder.append("/");
            }
            stringBuilder.append("预估运费");
        }

        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            helper.setVisible(R.id.tv_add_info, false);
            helper.setTextColor(R.id.tv_add_info, SendUtils.getColor(R.color.color_666666));
            // The first matching case wins. With no goods type, no weight and no positive net
            // freight, the whole summary is marked; otherwise only the first missing part's
            // placeholder is marked, and for the weight and freight placeholders the mark includes
            // the leading slash.
            if (TextUtils.isEmpty(item.getGoodsTypeName())
                    && TextUtils.isEmpty(item.getWeight())
                    && subtract <= 0) {
                SpannableString spanAddress = CommonUtils.matcherSearchText(Color.parseColor("#E43037"), stringBuilder.toString(), stringBuilder.toString());
                helper.setText(R.id.tv_details, spanAddress);
            } else if (TextUtils.isEmpty(item.getGoodsTypeName())) {
                SpannableString spanAddress = CommonUtils.matcherSearchText(Color.parseColor("#E43037"), stringBuilder.toString(), "物品类型");
                helper.setText(R.id.tv_details, spanAddress);
            } else if (TextUtils.isEmpty(item.getWeight())) {
                SpannableString spanAddress = CommonUtils.matcherSearchText(Color.parseColor("#E43037"), stringBuilder.toString(), "/预估重量");
                helper.setText(R.id.tv_details, spanAddress);
            } else if (subtract <= 0) {
                SpannableString spanAddress = CommonUtils.matcherSearchText(Color.parseColor("#E43037"), stringBuilder.toString(), "/预估运费");
                helper.setText(R.id.tv_details, spanAddress);
            } else {
                helper.setText(R.id.tv_details, stringBuilder.toString());
            }
        } else {
            helper.setVisible(R.id.tv_add_info, true);
            helper.setText(R.id.tv_add_info, "未添加");
            helper.setTextColor(R.id.tv_add_info, SendUtils.getColor(R.color.color_FF6868));
            helper.setText(R.id.tv_details, "物流信息/包裹信息");
        }


        String payForGoodsPrice = item.getPayForGoodsPrice();
        double goodsPrice = 0;
        if (!TextUtils.isEmpty(payForGoodsPrice)) {
            goodsPrice = Double.parseDouble(payForGoodsPrice);
        }
        // A positive cash-on-delivery amount is shown formatted with its unit; zero or an empty
        // value shows the placeholder label instead.
        helper.setText(R.id.tv_item_cod, goodsPrice > 0 ? (SendUtils.getFormatterNum(goodsPrice) + "元") : "代收货款");
        helper.getView(R.id.ll_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item gets a fresh 32-character hex id, the UUID with its dashes removed,
                // before it is parcelled to the editor route.
                item.setMyId(UUID.randomUUID().toString().replace("-", ""));
                ARouter.getInstance().build("/business/order/AddSenderOrReceiver")
                        .withString("from", "china_receiver_more")
                        .withParcelable("address_data", item)
                        .navigation();
            }
        });
        // The bottom area and the cash-on-delivery area both lead to the same update callback.
        helper.getView(R.id.ll_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIOnClickListener != null) mIOnClickListener.onUpdate(item);
            }
        });
        helper.getView(R.id.ll_cod_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIOnClickListener != null) mIOnClickListener.onUpdate(item);
            }
        });
        helper.getView(R.id.fl_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound.
                if (mIOnClickListener != null) mIOnClickListener.onDel(position);
            }
        });
    }
}

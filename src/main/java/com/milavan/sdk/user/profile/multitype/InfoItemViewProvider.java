/*
 * Binds InfoItem rows of a multitype RecyclerView list to an inflated row layout. One click
 * listener, given at construction, is shared by the value text and both action buttons of every
 * row. Each of those views carries its bound InfoItem as tag, so the listener can tell which item
 * was clicked. The view holder looks up its views once, then on each bind sets text, color and
 * visibility for every optional part. A recycled row therefore shows only the parts the new item
 * asks for.
 */
package com.milavan.sdk.user.profile.multitype;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.milavan.sdk.common.util.StringUtil;
import com.milavan.sdk.user.R;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 功能描述：个人中心信息界面
 */

public class InfoItemViewProvider extends ItemViewProvider<InfoItem, InfoItemViewProvider.ViewHolder> {
    /**
     * Shared by every holder this provider creates. It receives the clicked view, so it can tell
     * the three view kinds apart by id and read the item from the tag.
     */
    private View.OnClickListener actionListener;

    public InfoItemViewProvider(View.OnClickListener actionListener) {
        this.actionListener = actionListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.cn_person_info_fragment_item, parent, false);
        return new ViewHolder(root, actionListener);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull InfoItem infoItem) {
        holder.setInfoItem(infoItem);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final View divider;
        private final View gap;
        private final TextView title;
        private final View valueLayout;
        private final TextView value;
        private final TextView tips;
        private final Button exclusiveAction;
        private final Button action;
        private final View arrow;

        ViewHolder(View itemView, View.OnClickListener actionListener) {
            super(itemView);
            divider = findViewById(R.id.cn_person_info_fragment_item_divider);
            gap = findViewById(R.id.cn_person_info_fragment_item_gap);
            title = findViewById(R.id.cn_person_info_fragment_item_title);
            valueLayout = findViewById(R.id.action_layout);
            value = findViewById(R.id.cn_person_info_fragment_item_value);
            tips = findViewById(R.id.cn_persion_info_tips);
            exclusiveAction = findViewById(R.id.exclusive_action);
            action = findViewById(R.id.action);
            arrow = findViewById(R.id.arrow);

            // Listeners attach once per holder, not per bind; only the tags set in setInfoItem
            // change between items.
            value.setOnClickListener(actionListener);
            action.setOnClickListener(actionListener);
            exclusiveAction.setOnClickListener(actionListener);
        }

        public void setInfoItem(InfoItem item) {
            title.setText(item.getTitle());
            String value = item.getValue();
            // The whole value layout is hidden for an empty value, and since getValue turns null
            // into "", null values land here too. When hidden, the value view keeps the text and
            // tag of an earlier bind, but they are not visible.
            if (StringUtil.isEmpty(value)) {
                valueLayout.setVisibility(View.GONE);
            } else {
                valueLayout.setVisibility(View.VISIBLE);
                this.value.setText(value);
                this.value.setTag(item);
            }
            // Color is reapplied on every bind, falling back to R.color.text_primary when
            // valueTextColor is -1. This way a custom color from one item does not stay on a
            // recycled row.
            if (item.valueTextColor != -1) {
                this.value.setTextColor(item.valueTextColor);
            } else {
                this.value.setTextColor(ContextCompat.getColor(this.value.getContext(), R.color.text_primary));
            }
            // Gap and divider are mutually exclusive: a gap row shows the gap and hides the
            // divider, and any other row shows the divider.
            gap.setVisibility(item.isShowGap() ? View.VISIBLE : View.GONE);
            divider.setVisibility(item.isShowGap() ? View.GONE : View.VISIBLE);

            if (StringUtil.isEmpty(item.getTips())) {
                tips.setVisibility(View.GONE);
            } else {
                tips.setVisibility(View.VISIBLE);
                tips.setText(item.getTips());
            }

            // The tag is set only when the button is shown; a hidden button may still hold an
            // older item, but it cannot be clicked while gone.
            if (item.showAction) {
                action.setVisibility(View.VISIBLE);
                action.setText(item.actionName);
                action.setTag(item);
            } else {
                action.setVisibility(View.GONE);
            }

            if (item.showExclusiveAction) {
                exclusiveAction.setTag(item);
                exclusiveAction.setVisibility(View.VISIBLE);
                exclusiveAction.setText(item.exclusiveActionName);
            } else {
                exclusiveAction.setVisibility(View.GONE);
            }

            if (item.showArrow) {
                arrow.setVisibility(View.VISIBLE);
            } else {
                arrow.setVisibility(View.GONE);
            }
        }

        /**
         * Generic helper so field assignments need no cast. The target type is inferred from the
         * assigned field, and a layout view of another type fails with ClassCastException at that
         * assignment.
         */
        private <T extends View> T findViewById(@IdRes int id) {
            return itemView.findViewById(id);
        }
    }
}

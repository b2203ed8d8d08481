/*
 * Binds LabelItem rows: a key text, a value text in the item's color, an optional top gap, and a
 * click on the whole row that opens the item's url through Phoenix navigation. The holder keeps
 * the url in a field that each bind overwrites. The click listener is set once in the constructor,
 * so it always uses the url of the item currently shown.
 */
package com.milavan.sdk.user.profile.multitype;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.user.R;

import me.drakeet.multitype.ItemViewProvider;

public class LabelItemViewProvider extends ItemViewProvider<LabelItem, LabelItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.cn_item_label, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LabelItem item) {
        holder.itemKey.setText(item.name);
        holder.itemValue.setText(item.value);
        // Color.parseColor throws IllegalArgumentException for null or unparseable text, so every
        // item's valueColor must hold a color such as "#333333".
        holder.itemValue.setTextColor(Color.parseColor(item.valueColor));
        // Read at click time by the listener created in the constructor.
        holder.url = item.url;

        holder.gap.setVisibility(item.marginTop ? View.VISIBLE : View.GONE);
    }

    /**
     * Also used by MoneyLabelItemViewProvider. Any layout inflated for it must provide the ids
     * gap, item_container, item_key and item_value.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private View gap;
        private RelativeLayout itemContainer;
        private TextView itemKey;
        private TextView itemValue;
        private String url;

        ViewHolder(View itemView) {
            super(itemView);
            gap = itemView.findViewById(R.id.gap);
            itemContainer = itemView.findViewById(R.id.item_container);
            itemKey = itemView.findViewById(R.id.item_key);
            itemValue = itemView.findViewById(R.id.item_value);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Phoenix.navigation(v.getContext(), url).start();
                }
            });
        }
    }
}

/*
 * Renders ListBean rows in one RecyclerView, choosing among four layouts by the bean's item type.
 * The constructor registers each ListItemType code with its layout, and convert binds only the
 * views that layout has.
 */
package cn.jaldavo.sxz.ui.business.uploads.list.adapter;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.uploads.list.ListBean;
import cn.jaldavo.sxz.ui.business.uploads.list.ListItemType;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 列表适配器
 */

public class ListAdapter extends BaseMultiItemQuickAdapter<ListBean, BaseViewHolder> {

    public ListAdapter(List<ListBean> data) {
        super(data);
        addItemType(ListItemType.ITEM_NORMAL, R.layout.normal_item_layout);
        addItemType(ListItemType.ITEM_ARROW, R.layout.arrow_item_layout);
        addItemType(ListItemType.ITEM_TEXT, R.layout.popup_item_text_layout);
        addItemType(ListItemType.ITEM_TEXT_IMAGE, R.layout.popup_item_image_text_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        // The holder's view type is the bean's getItemType value; a type not registered here
        // matches no case and binds nothing.
        switch (helper.getItemViewType()) {
            case ListItemType.ITEM_NORMAL:
                helper.setText(R.id.tv_arrow_text, item.getLeftText());
                helper.setText(R.id.tv_arrow_value, item.getRightText());
                // -1 is the bean's unset marker, so the layout's own color stays unless one was
                // given.
                if (item.getRightTextColor() != -1) {
                    helper.setTextColor(R.id.tv_arrow_value, item.getRightTextColor());
                }
                break;
            case ListItemType.ITEM_ARROW:
                helper.setText(R.id.tv_arrow_text, item.getLeftText());
                break;
            case ListItemType.ITEM_TEXT:
                helper.setText(R.id.tv_menu_name, item.getLeftText());
                break;
            case ListItemType.ITEM_TEXT_IMAGE:
                // Needs setResLeftIcon on the builder; the -1 default is not a drawable resource.
                helper.setImageResource(R.id.iv_menu_icon, item.getResLeftIcon());
                helper.setText(R.id.tv_menu_name, item.getLeftText());
                break;
        }
    }
}

/*
 * Shows receive-exception reasons as a two-level expandable list: title rows (level 0) expand or
 * collapse their content rows (level 1) when tapped, and content rows show a checkbox set from
 * each item's checked flag. The convert casts expect level-0 items to be TitleItemEntity and
 * level-1 items to be ContentItemEntity.
 */
package cn.jaldavo.sxz.ui.home.adpter;

import android.view.View;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.entity.ContentItemEntity;
import cn.jaldavo.sxz.ui.home.entity.TitleItemEntity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

//收件异常数据适配
public class ReceiveAbnormalReasonAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type keys. Each item's type must equal one of these to get its layout from the
     * registrations in the constructor.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public ReceiveAbnormalReasonAdapter(List<MultiItemEntity> data) {
        super(data);
        // Registers one layout per level: title layout for level 0 and content layout for level 1.
        addItemType(TYPE_LEVEL_0, R.layout.item_receiveabnormalreason_title);
        addItemType(TYPE_LEVEL_1, R.layout.item_receiveabnormalreason_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Binding is chosen by view type; a type other than the two registered binds nothing.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final TitleItemEntity titleItem = (TitleItemEntity) item;
                helper.setText(R.id.tv_index, titleItem.getIndex());
                helper.setText(R.id.tv_title, titleItem.getTitle());
                if (titleItem.isExpanded()) {
                    // The arrow points up while the title is expanded and down while it is
                    // collapsed.
                    helper.setImageResource(R.id.iv, R.mipmap.skip_track_up3x);
                } else {
                    helper.setImageResource(R.id.iv, R.mipmap.skip_track_down3x);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not at bind time, because
                        // expanding or collapsing earlier groups shifts the positions of later
                        // rows.
                        int pos = helper.getAdapterPosition();
                        if (titleItem.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final ContentItemEntity contentItem = (ContentItemEntity) item;
                helper.setText(R.id.tv_index, contentItem.getIndex());
                helper.setText(R.id.tv_content, contentItem.getTitle());

                if (contentItem.isChecked()) {
                    // The checkbox is set explicitly in both cases, so a recycled row never keeps
                    // the previous item's checked state.
                    helper.setChecked(R.id.checkbox, true);
                } else {
                    helper.setChecked(R.id.checkbox, false);
                }
                break;
        }

    }

}

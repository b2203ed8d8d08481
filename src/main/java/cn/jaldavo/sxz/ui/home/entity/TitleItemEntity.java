package cn.jaldavo.sxz.ui.home.entity;

import cn.jaldavo.sxz.ui.home.adpter.ReceiveAbnormalReasonAdapter;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TitleItemEntity extends AbstractExpandableItem<ContentItemEntity> implements MultiItemEntity {
    private String index;
    private String title;

    @Override
    public int getItemType() {
        return ReceiveAbnormalReasonAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

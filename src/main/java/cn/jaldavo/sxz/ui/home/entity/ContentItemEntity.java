package cn.jaldavo.sxz.ui.home.entity;

import cn.jaldavo.sxz.ui.home.adpter.ReceiveAbnormalReasonAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ContentItemEntity implements MultiItemEntity {
    private String index;
    private String title;
    private boolean checked;

    @Override
    public int getItemType() {
        return ReceiveAbnormalReasonAdapter.TYPE_LEVEL_1;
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

package cn.jaldavo.sxz.ui.business.sms.adapter;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleFields;
import cn.jaldavo.sxz.ui.business.uploads.list.MySection;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Monthly send counts under a year header: each row shows the month (TITLE) and its count (VALUE).
 */
public class SmsSectionAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    public SmsSectionAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.tv_group_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.tvTime, SendUtils.checkIsEmpty((String) item.t.getField(MultipleFields.TITLE)));
        helper.setText(R.id.tvCount, SendUtils.checkIsEmpty((String) item.t.getField(MultipleFields.VALUE)));
    }
}

/*
 * Shows real-name verification records in a sectioned list: headers print their string as is, and
 * each row shows name, waybill number, result and time from its MultipleItemEntity.
 */
package cn.jaldavo.sxz.ui.business.uploads.list.adapter;

import android.text.TextUtils;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleFields;
import cn.jaldavo.sxz.ui.business.uploads.list.MySection;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RealnameRecordSectionAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    public RealnameRecordSectionAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        // Unlike the drafts adapter, the header string is displayed directly with no lookup.
        helper.setText(R.id.tv_group_title,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.tvName,(CharSequence) item.t.getField(MultipleFields.NAME));
        helper.setText(R.id.tvWabillNO,(CharSequence) item.t.getField(MultipleFields.WAYBILLNO));
        // Only a status of exactly "1" counts as success; null, empty or any other value shows the
        // failure text.
        if (TextUtils.equals((String) item.t.getField(MultipleFields.STATUS),"1")){
            helper.setText(R.id.tvStatus,"实名成功");
        }else {
            helper.setText(R.id.tvStatus,"实名失败");
        }
        helper.setText(R.id.tvTime,(CharSequence) item.t.getField(MultipleFields.TIME));
    }
}

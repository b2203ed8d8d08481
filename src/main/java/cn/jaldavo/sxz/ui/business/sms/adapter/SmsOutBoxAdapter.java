/*
 * Binds a sectioned SMS outbox list. A header shows its date string, or a fixed label when it
 * equals today's date in yyyy-MM-dd form. An item row shows a prefixed serial number, mobile,
 * time, message content and a two-way status label.
 */
package cn.jaldavo.sxz.ui.business.sms.adapter;

import android.text.TextUtils;

import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleFields;
import cn.jaldavo.sxz.ui.business.uploads.list.MySection;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class SmsOutBoxAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    public SmsOutBoxAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        String today = DateUtils.getStringByFormat(new Date(), "yyyy-MM-dd");
        helper.setText(R.id.tv_group_title, TextUtils.equals(item.header, today) ? "今天" : item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        // Each field is cast to String, so a field stored as any other type throws
        // ClassCastException.
        String number = (String) item.t.getField(MultipleFields.NUMBER);
        String mobile = (String) item.t.getField(MultipleFields.MOBILE);
        String time = (String) item.t.getField(MultipleFields.TIME);
        String content = (String) item.t.getField(MultipleFields.CONTENT);
        String status = (String) item.t.getField(MultipleFields.STATUS);

        // The number is passed through checkIsEmpty and then placed after a fixed prefix.
        helper.setText(R.id.tvNumber, String.format("编号：%s", SendUtils.checkIsEmpty(number)));
        helper.setText(R.id.tvMobile, SendUtils.checkIsEmpty(mobile));
        helper.setText(R.id.tvTime, SendUtils.checkIsEmpty(time));
        helper.setText(R.id.tvContent, SendUtils.checkIsEmpty(content));

        // Only the exact value "1" counts as success. Any other value, including null or empty,
        // gets the failure label in the red color.
        if (TextUtils.equals("1", status)) {
            helper.setText(R.id.tvStatus, "【成功】");
            helper.setTextColor(R.id.tvStatus, SendUtils.getColor(R.color.color_0077FF));
        } else {
            helper.setText(R.id.tvStatus, "【失败】");
            helper.setTextColor(R.id.tvStatus, SendUtils.getColor(R.color.color_FF6868));
        }
    }
}

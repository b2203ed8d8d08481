/*
 * Binds a sectioned list of cloud call outbox records. A header row shows its date string, or a
 * fixed label when that string equals today's date in yyyy-MM-dd form. An item row reads its
 * mobile, time, title and status fields from the item's field holder. Status picks the label text
 * and its color, and a divider line shows on every row except the last entry of the adapter's
 * data.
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

public class CloudCallOutBoxAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    public CloudCallOutBoxAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        // Today's date is formatted again on each header bind, so a header matches only when it is
        // exactly the same string in this pattern.
        String today = DateUtils.getStringByFormat(new Date(), "yyyy-MM-dd");
        helper.setText(R.id.tv_group_title, TextUtils.equals(item.header, today) ? "今天" : item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {

        // Each field is cast to String, so a field stored as any other type throws
        // ClassCastException here.
        String mobile = (String) item.t.getField(MultipleFields.MOBILE);
        String time = (String) item.t.getField(MultipleFields.TIME);
        String title = (String) item.t.getField(MultipleFields.TITLE);

        helper.setText(R.id.tvMobile, SendUtils.checkIsEmpty(mobile));
        helper.setText(R.id.tvTime, SendUtils.checkIsEmpty(time));
        helper.setText(R.id.tvTitle, SendUtils.checkIsEmpty(title));

        // Status "1" is success, "0" failure and "2" declined by the user. Any other value,
        // including null, clears the tvStatus text.
        String status = (String) item.t.getField(MultipleFields.STATUS);
        if (TextUtils.equals("1", status)) {
            helper.setText(R.id.tvStatus, "【呼叫成功】");
            helper.setTextColor(R.id.tvStatus, SendUtils.getColor(R.color.color_0077FF));
        } else if (TextUtils.equals("0", status)) {
            helper.setText(R.id.tvStatus, "【呼叫失败】");
            helper.setTextColor(R.id.tvStatus, SendUtils.getColor(R.color.color_FF6868));
        }else if(TextUtils.equals("2", status)) {
            helper.setText(R.id.tvStatus, "【用户拒接】");
            helper.setTextColor(R.id.tvStatus, SendUtils.getColor(R.color.color_FF6868));
        } else {
            helper.setText(R.id.tvStatus, "");
        }
        // getData() holds header and item entries in one list, so the size covers both. With 5
        // entries, positions 0 to 3 show the divider and position 4 hides it.
        int position = helper.getLayoutPosition();
        if (position < getData().size() - 1) {
            helper.setVisible(R.id.lineItem, true);
        } else {
            helper.setVisible(R.id.lineItem, false);
        }
    }
}

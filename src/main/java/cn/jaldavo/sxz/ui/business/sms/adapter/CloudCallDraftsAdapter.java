/*
 * Sectioned list of saved call drafts. Header items show a date, replaced by 今天 when it equals
 * today's yyyy-MM-dd. Content items show a time, a title and a receiver summary. The summary
 * parses the draft's receiver JSON, splits entries into phone numbers and waybill numbers, and
 * shows at most two with a total count; long-pressing it copies the full comma-joined list to the
 * clipboard. The divider is hidden on the final item.
 */
package cn.jaldavo.sxz.ui.business.sms.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.bean.req.ReqVoiceSendBean;
import cn.jaldavo.bean.resp.RespDraftVoiceBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.sms.utils.SmsDataWrapUtils;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleFields;
import cn.jaldavo.sxz.ui.business.uploads.list.MySection;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudCallDraftsAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {


    public CloudCallDraftsAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        String today = DateUtils.getStringByFormat(new Date(), "yyyy-MM-dd");
        // The header is compared as a string, so it must use the same yyyy-MM-dd form for the
        // today label to appear.
        helper.setText(R.id.tv_group_title, TextUtils.equals(item.header, today) ? "今天" : item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {

        setMobilesOrNumbers(helper, item);

        helper.setText(R.id.tvTime, (CharSequence) item.t.getField(MultipleFields.TIME));
        helper.setText(R.id.tvTitle, (CharSequence) item.t.getField(MultipleFields.TITLE));
        // getData holds headers and items alike, so the divider is off only on the very last entry
        // in the whole list.
        int position = helper.getLayoutPosition();
        if (position < getData().size() - 1) {
            helper.setVisible(R.id.lineItem, true);
        } else {
            helper.setVisible(R.id.lineItem, false);
        }
    }

    private void setMobilesOrNumbers(BaseViewHolder helper, MySection item) {
        /* 获取号码 */
        RespDraftVoiceBean.DraftVoiceBean obj = (RespDraftVoiceBean.DraftVoiceBean) item.t.getField(MultipleFields.OBJ);
        // Receiver detail is stored as a JSON string and is parsed again on every bind.
        String receiverDetailJson = obj.getReceiverDetail();
        List<ReqVoiceSendBean.ReceiverDetailBean> list = SmsDataWrapUtils.parseJsonDataVoice(receiverDetailJson);
        Map<String, List<String>> listMap = filterMobilesAndNumbers(list);
        // Either key can be absent, because filterMobilesAndNumbers omits empty lists; both
        // lookups can therefore be null.
        final List<String> mobiles = listMap.get("mobiles");
        final List<String> numbers = listMap.get("numbers");

        StringBuilder stringBuilder = new StringBuilder();
        // With both kinds present, phones and waybills are merged into one list, so the summary
        // shows the first two overall with the combined count. For example, 2 phones and 3
        // waybills show the two phones followed by " 等5个号码".
        if (mobiles != null && mobiles.size() > 0 && numbers != null && numbers.size() > 0) {
            // 合并到新列表，避免长按复制时单号重复
            List<String> allItems = new ArrayList<>(mobiles);
            allItems.addAll(numbers);
            String stringMobiles = appendStringMobiles(allItems);
            if (!TextUtils.isEmpty(stringMobiles)) {
                stringBuilder.append(stringMobiles);
            }
        } else if (mobiles != null && mobiles.size() > 0 && (numbers == null || numbers.isEmpty())) {
            String stringMobiles = appendStringMobiles(mobiles);
            if (!TextUtils.isEmpty(stringMobiles)) {
                stringBuilder.append(stringMobiles);
            }
        } else if ((mobiles == null || mobiles.isEmpty()) && numbers != null && numbers.size() > 0) {
            String stringNumbers = appendStringNumbers(numbers);
            if (!TextUtils.isEmpty(stringNumbers)) {
                stringBuilder.append(stringNumbers);
            }
        }
        // The summary is empty when the draft holds no phone or waybill.
        helper.setText(R.id.tvMobile, stringBuilder.toString());
        helper.getView(R.id.tvMobile).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringBuilder stringFullBuilder = new StringBuilder();
                // The long press copies every entry, phones first and then waybills, not the
                // truncated summary.
                String fullStringMobiles = appendFullStringMobiles(mobiles);
                String fullStringNumbers = appendFullStringNumbers(numbers);

                if (!TextUtils.isEmpty(fullStringMobiles)) {
                    stringFullBuilder.append(fullStringMobiles);
                }
                if (!TextUtils.isEmpty(fullStringNumbers)) {
                    // A comma separates the two groups only when both are non-empty.
                    if (!TextUtils.isEmpty(stringFullBuilder)) {
                        stringFullBuilder.append(",");
                    }
                    stringFullBuilder.append(fullStringNumbers);
                }

                if (!TextUtils.isEmpty(stringFullBuilder.toString())) {
                    ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setText(stringFullBuilder.toString());
                    MyToastUtils.showSuccessToast("已复制");
                }
                // Returning false leaves the long press unconsumed, so other handlers may still
                // run.
                return false;
            }
        });
    }

    private String appendStringMobiles(List<String> mobiles) {
        StringBuilder mobileBuilder = new StringBuilder();
        if (mobiles != null && !mobiles.isEmpty()) {
            for (int i = 0; i < mobiles.size(); i++) {
                // Stops after two entries and adds the total: 5 items give "a,b 等5个号码", while two
                // or fewer items appear with no count.
                if (i > 1) {
                    mobileBuilder.append(String.format(" 等%d个号码", mobiles.size()));
                    break;
                }
                if (!TextUtils.isEmpty(mobileBuilder.toString())) {
                    mobileBuilder.append(",");
                }
                mobileBuilder.append(mobiles.get(i));
            }
            return mobileBuilder.toString();
        } else {
            return mobileBuilder.toString();
        }
    }

    private String appendStringNumbers(List<String> numbers) {
        StringBuilder numberBuilder = new StringBuilder();
        if (numbers != null && !numbers.isEmpty()) {
            for (int i = 0; i < numbers.size(); i++) {
                // Same truncation as for phones, with the waybill count wording.
                if (i > 1) {
                    numberBuilder.append(String.format(" 等%d个单号", numbers.size()));
                    break;
                }
                if (!TextUtils.isEmpty(numberBuilder.toString())) {
                    numberBuilder.append(",");
                }
                numberBuilder.append(numbers.get(i));
            }
            return numberBuilder.toString();
        } else {
            return numberBuilder.toString();
        }
    }

    private String appendFullStringMobiles(List<String> mobiles) {
        StringBuilder mobileBuilder = new StringBuilder();
        if (mobiles != null && !mobiles.isEmpty()) {
            for (int i = 0; i < mobiles.size(); i++) {
                // Joins every entry with commas, with no limit on count.
                if (!TextUtils.isEmpty(mobileBuilder.toString())) {
                    mobileBuilder.append(",");
                }
                mobileBuilder.append(mobiles.get(i));
            }
            return mobileBuilder.toString();
        } else {
            return mobileBuilder.toString();
        }
    }

    private String appendFullStringNumbers(List<String> numbers) {
        StringBuilder numberBuilder = new StringBuilder();
        if (numbers != null && !numbers.isEmpty()) {
            for (int i = 0; i < numbers.size(); i++) {
                if (!TextUtils.isEmpty(numberBuilder.toString())) {
                    numberBuilder.append(",");
                }
                numberBuilder.append(numbers.get(i));
            }
            return numberBuilder.toString();
        } else {
            return numberBuilder.toString();
        }

    }

    /**
     * Each bean goes into one list only: a non-empty mobile wins, and the waybill is used only
     * when the mobile is empty. Beans with both fields empty are dropped.
     */
    private Map<String, List<String>> filterMobilesAndNumbers(List<ReqVoiceSendBean.ReceiverDetailBean> list) {
        Map<String, List<String>> map = new HashMap<>();
        if (list != null && !list.isEmpty()) {
            List<String> mobiles = new ArrayList<>();
            List<String> numbers = new ArrayList<>();
            for (ReqVoiceSendBean.ReceiverDetailBean bean : list) {
                if (!TextUtils.isEmpty(bean.getMobile())) {
                    mobiles.add(bean.getMobile());
                } else if (!TextUtils.isEmpty(bean.getMailNo())) {
                    numbers.add(bean.getMailNo());
                }
            }
            // Empty lists are not stored, so callers get null for a kind with no entries.
            if (mobiles.size() > 0) {
                map.put("mobiles", mobiles);
            }
            if (numbers.size() > 0) {
                map.put("numbers", numbers);
            }
        }
        return map;
    }
}

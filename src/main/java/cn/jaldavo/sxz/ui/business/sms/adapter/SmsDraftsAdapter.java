/*
 * Binds a sectioned list of SMS drafts. Each item row summarises the draft's recipients from its
 * JSON detail as the first two entries plus a total count, and a long press copies the full list
 * to the clipboard. Message content is HTML-escaped, and the template variables it contains are
 * swapped for inline icon images on an io thread; the result is applied on the main thread only if
 * the view still carries the same content tag. The scheduled flag toggles a timing row, and status
 * selects a label and color. A single template helper, built from the application context in the
 * constructor, serves every row.
 */
package cn.jaldavo.sxz.ui.business.sms.adapter;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.bean.req.ReqSmsSendBean;
import cn.jaldavo.bean.resp.RespDraftMsgBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.sms.handler.VariateTemplateBean;
import cn.jaldavo.sxz.ui.business.sms.utils.SmsDataWrapUtils;
import cn.jaldavo.sxz.ui.business.sms.utils.SmsTemplateUtils;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleFields;
import cn.jaldavo.sxz.ui.business.uploads.list.MySection;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe：短信草稿箱列表
 */
public class SmsDraftsAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    /**
     * One instance is shared by all rows and is called from the io thread inside handlerContent.
     */
    private SmsTemplateUtils smsTemplateUtil = null;
    /**
     * Application context, used for drawable lookups and the clipboard service, so it does not
     * hold a reference to any activity.
     */
    private Context mContext;

    public SmsDraftsAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
        mContext = Utils.getApp().getApplicationContext();
        smsTemplateUtil = new SmsTemplateUtils(mContext);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        String today = DateUtils.getStringByFormat(new Date(), "yyyy-MM-dd");
        helper.setText(R.id.tv_group_title, TextUtils.equals(item.header, today) ? "今天" : item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        setMobilesOrNumbers(helper, item);

        helper.setText(R.id.tvTime, (CharSequence) item.t.getField(MultipleFields.TIME));

        String content = (String) item.t.getField(MultipleFields.CONTENT);

        //处理短信内容
        handlerContent(helper, content);

        //定时任务
        String scheduled = (String) item.t.getField(MultipleFields.SCHEDULED);
        // Only the exact value "1" shows the timing row. The else branch matters because row views
        // are recycled and may still be visible from an earlier bind.
        if (!TextUtils.isEmpty(scheduled) && "1".equals(scheduled)) {
            helper.getView(R.id.rl_timing_task).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.rl_timing_task).setVisibility(View.GONE);

        }
        // The scheduled time text is set even when its row is hidden.
        helper.setText(R.id.tvTimingTask, SendUtils.checkIsEmpty((String) item.t.getField(MultipleFields.SCHEDULEDTIME)));

        //执行状态：0：执行成功；1：等待执行；2：执行中；3执行失败
        String status = (String) item.t.getField(MultipleFields.STATUS);
        if (TextUtils.equals(status, "1")) {
            helper.setText(R.id.tvStatus, "等待执行");
            helper.setTextColor(R.id.tvStatus, SendUtils.getColor(R.color.color_fe7621));
        } else if (TextUtils.equals(status, "2")) {
            helper.setText(R.id.tvStatus, "执行中");
            helper.setTextColor(R.id.tvStatus, SendUtils.getColor(R.color.color_7ed321));
        } else if (TextUtils.equals(status, "3")) {
            helper.setText(R.id.tvStatus, "执行失败");
            helper.setTextColor(R.id.tvStatus, SendUtils.getColor(R.color.color_FF6868));
        } else if (TextUtils.equals(status, "0")) {
            helper.setText(R.id.tvStatus, "执行成功");
            helper.setTextColor(R.id.tvStatus, SendUtils.getColor(R.color.color_0077FF));
        } else {
            helper.setText(R.id.tvStatus, "");
        }
    }

    /**
     * 处理短信内容
     *
     * @param helper
     * @param content
     */
    @SuppressLint("CheckResult")
    private void handlerContent(BaseViewHolder helper, String content) {
        // The tag records which content this view is waiting for. The subscriber compares it by
        // reference, so a recycled view that was rebound with another string drops the older
        // result.
        helper.getView(R.id.tvContent).setTag(R.id.tvContent, content);
        Observable.just(content).subscribeOn(Schedulers.io())
                .map(new Function<String, SpannableStringBuilder>() {
                    @Override
                    public SpannableStringBuilder apply(String stringContent) throws Exception {
                        // Variables are found in the raw text before escaping. Each name is then
                        // escaped the same way, so it can still be located in the escaped text.
                        List<VariateTemplateBean> variateList = smsTemplateUtil.initVariateTemplate(stringContent);
                        // Escaping stops user text from being read as markup by Html.fromHtml
                        // later. Newlines become <br> because fromHtml collapses plain line
                        // breaks.
                        stringContent = TextUtils.htmlEncode(stringContent).replace("\n", "<br>");
                        SpannableStringBuilder stringBuilder;
                        if (variateList != null && !variateList.isEmpty()) {
                            stringBuilder = new SpannableStringBuilder(stringContent);
                            for (VariateTemplateBean extendBean : variateList) {
                                String name = extendBean.getName();
                                String resId = extendBean.getResId();
                                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(resId)) {
                                    name = TextUtils.htmlEncode(name);
                                    // indexOf runs on stringContent, which is refreshed from the
                                    // builder after every replacement, so offsets always match the
                                    // builder. Only the first occurrence of each listed name
                                    // becomes an image: if a name appears twice in the text and
                                    // once in the list, the second copy stays as text.
                                    int start = stringContent.indexOf(name);
                                    int end = start + name.length();
                                    if (start >= 0) {
                                        // The resource id string is placed in the src attribute;
                                        // the ImageGetter below parses it back into an int.
                                        stringContent = stringBuilder.replace(start, end, "<img src='" + resId + "'>").toString();
                                    }
                                }
                            }
                        } else {
                            stringBuilder = new SpannableStringBuilder(stringContent);
                        }
                        // With no variables, the result is just the escaped text with <br> line
                        // breaks.
                        return stringBuilder;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(new Consumer<SpannableStringBuilder>() {
                    @Override
                    public void accept(SpannableStringBuilder spannableStringBuilder) throws Exception {
                        TextView tv_content = helper.getView(R.id.tvContent);
                        // Reference inequality: a string that is equal but is a different object
                        // still counts as stale and is skipped.
                        if (tv_content.getTag(R.id.tvContent) != content) {
                            return;
                        }
                        // fromHtml restores the escaped characters and calls the ImageGetter once
                        // for each img tag.
                        tv_content.setText(Html.fromHtml(spannableStringBuilder.toString(), new Html.ImageGetter() {
                            @Override
                            public Drawable getDrawable(String source) {
                                // The source must be a decimal resource id string, otherwise
                                // parseInt throws NumberFormatException.
                                int id = Integer.parseInt(source); //找到对应icon的id
                                Drawable drawable = mContext.getResources().getDrawable(id);
                                // Html.fromHtml draws an image only within the bounds set on its
                                // drawable, so the intrinsic size is applied here.
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                return drawable;
                            }
                        }, null));

                    }
                });
    }

    /**
     * 设置手机号码和单号
     *
     * @param helper
     * @param item
     */
    private void setMobilesOrNumbers(BaseViewHolder helper, MySection item) {
        // The OBJ field must hold a DraftMsgBean. Its draft detail is JSON that is parsed into
        // recipient entries.
        RespDraftMsgBean.DraftMsgBean msgBean = (RespDraftMsgBean.DraftMsgBean) item.t.getField(MultipleFields.OBJ);
        String draftDetail = msgBean.getDraftDetail();
        List<ReqSmsSendBean.DetailBean> list = SmsDataWrapUtils.parseJsonDataSms(draftDetail);
        // The map holds a key only when its list is non-empty, so a missing kind comes back as
        // null. The branches below treat null and empty the same way.
        Map<String, List<String>> listMap = filterMobilesAndNumbers(list);
        final List<String> mobiles = listMap.get("mobiles");
        final List<String> numbers = listMap.get("numbers");
        StringBuilder stringBuilder = new StringBuilder();
        // When both kinds exist, a merged copy is summarised with the mobile wording and the
        // combined count. For example, two mobiles and one number give "m1,m2 等3个号码".
        if (mobiles != null && mobiles.size() > 0 && numbers != null && numbers.size() > 0) {
            // 合并到副本中展示，避免长按复制时单号重复
            List<String> allMobiles = new ArrayList<>(mobiles);
            allMobiles.addAll(numbers);
            String stringMobiles = appendStringMobiles(allMobiles);
            if (!TextUtils.isEmpty(stringMobiles)) {
                stringBuilder.append(stringMobiles);//处理部分展示
            }
        } else if (mobiles != null && mobiles.size() > 0 && (numbers == null || numbers.isEmpty())) {
            String stringMobiles = appendStringMobiles(mobiles);
            if (!TextUtils.isEmpty(stringMobiles)) {
                stringBuilder.append(stringMobiles);//处理部分展示
            }

        } else if ((mobiles == null || mobiles.isEmpty()) && numbers != null && numbers.size() > 0) {
            String stringNumbers = appendStringNumbers(numbers);
            if (!TextUtils.isEmpty(stringNumbers)) {
                stringBuilder.append(stringNumbers);//处理部分展示
            }
        }
        // If neither kind is present, the row shows empty text.
        helper.setText(R.id.tvMobile, stringBuilder.toString());
        // The listener is replaced on each bind, so it always copies the lists of the item
        // currently bound to this view.
        helper.getView(R.id.tvMobile).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringBuilder stringFullBuilder = new StringBuilder();
                // Mobiles come first and numbers second, joined with a single comma, with no
                // truncation.
                String fullStringMobiles = appendFullStringMobiles(mobiles);//完整展示
                String fullStringNumbers = appendFullStringNumbers(numbers);//完整展示
                if (!TextUtils.isEmpty(fullStringMobiles)) {
                    stringFullBuilder.append(fullStringMobiles);
                }
                if (!TextUtils.isEmpty(fullStringNumbers)) {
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
                // Returning false leaves the long press unconsumed, so other long-click handling
                // can still run.
                return false;
            }
        });
    }

    /**
     * Shows at most the first two entries, then appends the size of the whole list. For example,
     * ["a"] gives "a", ["a","b"] gives "a,b", and ["a","b","c"] gives "a,b 等3个号码". A null or empty
     * list gives "".
     */
    private String appendStringMobiles(List<String> mobiles) {
        StringBuilder mobileBuilder = new StringBuilder();
        if (mobiles != null && !mobiles.isEmpty()) {
            for (int i = 0; i < mobiles.size(); i++) {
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

    /**
     * Same truncation as appendStringMobiles, with the suffix worded for numbers.
     */
    private String appendStringNumbers(List<String> numbers) {
        StringBuilder numberBuilder = new StringBuilder();
        if (numbers != null && !numbers.isEmpty()) {
            for (int i = 0; i < numbers.size(); i++) {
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

    /**
     * Joins every entry with commas and no limit; a null or empty list gives "".
     */
    private String appendFullStringMobiles(List<String> mobiles) {
        StringBuilder mobileBuilder = new StringBuilder();
        if (mobiles != null && !mobiles.isEmpty()) {
            for (int i = 0; i < mobiles.size(); i++) {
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

    /**
     * Same as appendFullStringMobiles, applied to numbers.
     */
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
     * Each entry goes to mobiles if it has a mobile, otherwise to numbers if it has a number. An
     * entry with both counts only as a mobile, and one with neither is dropped. A null or empty
     * list returns an empty map.
     */
    private Map<String, List<String>> filterMobilesAndNumbers(List<ReqSmsSendBean.DetailBean> list) {
        Map<String, List<String>> map = new HashMap<>();
        if (list != null && !list.isEmpty()) {
            List<String> mobiles = new ArrayList<>();
            List<String> numbers = new ArrayList<>();
            for (ReqSmsSendBean.DetailBean bean : list) {
                if (!TextUtils.isEmpty(bean.getMobile())) {
                    mobiles.add(bean.getMobile());
                } else if (!TextUtils.isEmpty(bean.getNumber())) {
                    numbers.add(bean.getNumber());
                }
            }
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

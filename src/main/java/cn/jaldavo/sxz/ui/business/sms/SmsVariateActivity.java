/*
 * Lets the user fill the variable slots of an SMS template passed in the "VariateTemplateBean"
 * extra, preview the result, reuse earlier entries and return the filled values. init renders the
 * template through setContent, which extracts the variables, fills mExtendList and attaches the
 * edit list; each edit then re-renders the preview through notifyContent. setHistoryRV loads past
 * entries saved under the template id, and tapping one copies its values into mExtendList by name.
 * On next, the current values are stored as history (de-duplicated, capped) and returned with
 * RESULT_OK. mExtendList is shared by the edit adapter, the history taps, the preview and the
 * result.
 */
package cn.jaldavo.sxz.ui.business.sms;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.view.SpannableBuilder;
import cn.jaldavo.bean.resp.RespSmsTemplateBean;
import cn.jaldavo.bean.resp.TemplateBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.sms.adapter.SmsEditAdapter;
import cn.jaldavo.sxz.ui.business.sms.handler.SmsVariateEnum;
import cn.jaldavo.sxz.ui.business.sms.utils.SmsVariateUtils;
import cn.jaldavo.sxz.ui.business.uploads.list.VoiceEditRecordBean;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.business.utils.VoiceEditRecordCacheUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/business/sms/SmsVariate")
public class SmsVariateActivity extends FBusinessActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.iv_tips_blue)
    ImageView ivTipsBlue;
    @BindView(R.id.variable_rcv)
    RecyclerView variableRcv;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_triangle)
    ImageView ivTriangle;
    @BindView(R.id.ll_triangle)
    LinearLayout llTriangle;
    @BindView(R.id.rl_choose_template)
    RelativeLayout rlChooseTemplate;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_sms_content)
    RelativeLayout rlSmsContent;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * History records for the current template. This list backs the history list and is also the
     * list written back to the cache.
     */
    private List<VoiceEditRecordBean> mList = new ArrayList<>();
    private RespSmsTemplateBean.SmsTemplateBean templateBean = null;
    /**
     * Editable variables. Their values are read back for the preview, the history cache and the
     * result. It is an ArrayList because putParcelableArrayListExtra requires one.
     */
    private ArrayList<TemplateBean.ExtendBean> mExtendList = null;
    private SmsEditAdapter smsEditAdapter = null;
    private BaseQuickAdapter<VoiceEditRecordBean, BaseViewHolder> mAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_variate;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mExtendList = new ArrayList<>();
        // If the extra is missing, nothing is rendered, no edit or history list is set up, and the
        // next button does nothing.
        templateBean = getIntent().getParcelableExtra("VariateTemplateBean");
        if (templateBean != null) {
            String title = templateBean.getTitle();
            tvTitle.setText(SendUtils.checkIsEmpty(title.trim()));
            setContent(templateBean);
            // Must run after setContent. History taps use smsEditAdapter, which exists only when
            // setContent found variables; with no variables, mExtendList is empty and the tap
            // handler returns before using it.
            setHistoryRV();
        }
        initTip();

    }

    @Override
    public void setListener() {

    }

    private void initTip() {
        tvTip.setText(SpannableBuilder.create(this)
                .append("提醒：需要补充", R.dimen.sp_12, R.color.color_999999)
                .append("【 】", R.dimen.sp_12, R.color.color_0077FF)
                .append("中的内容", R.dimen.sp_12, R.color.color_999999)
                .build()
        );
    }

    /**
     * 处理短信内容
     */
    private void setContent(RespSmsTemplateBean.SmsTemplateBean templateBean) {
        // Variable positions are looked up in this trimmed, blank-replaced string, so it must be
        // normalized before SmsVariateUtils extracts the variables.
        String content = templateBean.getContent().trim();
        content = SendUtils.replaceBlank(content);
        List<TemplateBean.ExtendBean> list = SmsVariateUtils.getSmsVariateList(content);
        // With no variables, mExtendList stays empty, so no edit adapter is created and the next
        // button returns early.
        if (list == null || list.isEmpty()) {  // 无需做任何处理
            tvContent.setText(content);
            return;
        }
        Logger.i("短信变量：" + GsonUtils.toJson(list));
        // 短信变量非空
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // Replaces the first occurrence of each variable name with coloured markup. content is
        // reset to the builder's text after every replacement because each replacement shifts
        // later text. For example, replacing a 6-character name with a 50-character tag moves
        // every later position by 44, so the next indexOf must search the updated text.
        for (int i = 0; i < list.size(); i++) {
            TemplateBean.ExtendBean bean = list.get(i);
            String name = bean.getName();
            String desc = bean.getDesc();

            // Variables missing a name or a description stay in the preview as raw text.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(desc)) {
                continue;
            }
            int startIndex = content.indexOf(name);
            int endIndex = startIndex + name.length();
            // The two custom variables (address and content) are wrapped in 【】, matching the
            // reminder in the tip. Other variables show only their description in blue.
            if (TextUtils.equals(name, SmsVariateEnum.SMS_ZDYADDRESS.getName()) ||
                    TextUtils.equals(name, SmsVariateEnum.SMS_ZDYCONTENT.getName())) {
                content = builder.replace(startIndex, endIndex, "<font color='#0077FF' size='14'>" + "【" + desc + "】" + "</font>").toString();
            } else {
                content = builder.replace(startIndex, endIndex, "<font color='#0077FF' size='14'>" + desc + "</font>").toString();
            }
        }
        // The builder holds HTML font tags, so Html.fromHtml is needed for the colour to show
        // rather than the raw tags.
        tvContent.setText(Html.fromHtml(builder.toString()));

        // 待编辑项处理
        List<TemplateBean.ExtendBean> datas = SmsVariateUtils.filterList(list);
        mExtendList.clear();
        mExtendList.addAll(datas);
        setVariableRCV();
    }

    /**
     * 待编辑项
     */
    private void setVariableRCV() {
        variableRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turning off nested scrolling lets the list scroll with the surrounding NestedScrollView
        // instead of on its own.
        variableRcv.setNestedScrollingEnabled(false);
        smsEditAdapter = new SmsEditAdapter(getContext(), mExtendList, new SmsEditAdapter.OnTextChangeResult() {
            @Override
            public void onResult(int position, String text) {
                // Each text change re-renders the whole preview from the original template rather
                // than patching the previous output.
                notifyContent();
            }
        });
        variableRcv.setAdapter(smsEditAdapter);
    }

    /**
     * Same rendering as setContent, except that a variable's description is replaced by the user's
     * value when mExtendList holds a non-empty value for the same name. An empty value falls back
     * to the description.
     */
    private void notifyContent() {
        if (templateBean == null) {
            return;
        }
        String content = templateBean.getContent().trim();
        content = SendUtils.replaceBlank(content);
        List<TemplateBean.ExtendBean> list = SmsVariateUtils.getSmsVariateList(content);
        if (list == null || list.isEmpty()) {
            tvContent.setText(content);
            return;
        }
        // 短信变量非空
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        for (int i = 0; i < list.size(); i++) {
            TemplateBean.ExtendBean bean = list.get(i);
            String name = bean.getName();
            String desc = bean.getDesc();

            // 待替换项中是否有对应name的值
            for (int j = 0; j < mExtendList.size(); j++) {
                TemplateBean.ExtendBean extendBean = mExtendList.get(j);
                String tempName = extendBean.getName();
                if (TextUtils.equals(name, tempName)) {
                    String value = extendBean.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        desc = value;
                    }
                }
            }

            if (TextUtils.isEmpty(desc)) {
                continue;
            }
            int startIndex = content.indexOf(name);
            int endIndex = startIndex + name.length();
            if (TextUtils.equals(name, SmsVariateEnum.SMS_ZDYADDRESS.getName()) || TextUtils.equals(name, SmsVariateEnum.SMS_ZDYCONTENT.getName())) {
                content = builder.replace(startIndex, endIndex, "<font color='#0077FF' size='14'>" + "【" + desc + "】" + "</font>").toString();
            } else {
                content = builder.replace(startIndex, endIndex, "<font color='#0077FF' size='14'>" + desc + "</font>").toString();
            }
        }
        tvContent.setText(Html.fromHtml(builder.toString()));
    }

    /**
     * 设置短信历史记录
     */
    private void setHistoryRV() {
        // History is keyed by template id. Without an id the history list is never given an
        // adapter and mAdapter stays null.
        if (TextUtils.isEmpty(templateBean.getId())) {  // 短信模板ID为空，不处理
            return;
        }
        List<VoiceEditRecordBean> stringList = VoiceEditRecordCacheUtils.getInstance().getStringList(templateBean.getId());
        if (stringList != null && !stringList.isEmpty()) { // 有历史数据
            // Order follows VoiceEditRecordBean's own compareTo. That order also decides which
            // record the 10-record cap in localCache removes.
            Collections.sort(stringList);
            mList.clear();
            mList.addAll(stringList);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new BaseQuickAdapter<VoiceEditRecordBean, BaseViewHolder>(R.layout.item_voice_edit_history_rcv, mList) {
            @Override
            protected void convert(BaseViewHolder helper, VoiceEditRecordBean item) {
                // Each record stores its variable list as JSON. Only non-empty values are shown,
                // each in 【】, joined by a grey "|".
                String jsonData = item.getJsonData();
                List<TemplateBean.ExtendBean> datas = SmsVariateUtils.parseJsonData(jsonData);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                if (datas != null && datas.size() > 0) {
                    for (int i = 0; i < datas.size(); i++) {
                        TemplateBean.ExtendBean bean = datas.get(i);
                        String value = bean.getValue();
                        if (!TextUtils.isEmpty(value)) {
                            if (builder.length() > 0) {
                                builder.append("<font color='#999999' size='14'>|</font>");
                            }
                            builder.append(String.format("【%s】", value));
                        }
                    }
                }
                helper.setText(R.id.tvHistory, Html.fromHtml(builder.toString()));
                // Hides the divider under the last row only.
                if (helper.getLayoutPosition() == mList.size() - 1) {
                    helper.setVisible(R.id.line, false);
                } else {
                    helper.setVisible(R.id.line, true);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /**
                         * 1.获取选择的那条历史记录的数据，与当前的进行对比
                         * 如果name 相同，则更新值；如果name 不同，不处理
                         */
                        if (mExtendList == null || mExtendList.isEmpty() || datas == null || datas.isEmpty()) {
                            return;
                        }
                        for (TemplateBean.ExtendBean historyBean : datas) {
                            for (TemplateBean.ExtendBean bean : mExtendList) {
                                if (TextUtils.equals(bean.getName(), historyBean.getName())) {
                                    // Only variables whose names match are updated. A matching
                                    // history entry with an empty value clears the current value
                                    // to "".
                                    bean.setValue(TextUtils.isEmpty(historyBean.getValue()) ? "" : historyBean.getValue());
                                }
                            }
                        }
                        // 刷新一下ui
                        smsEditAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.btn_next})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Next is ignored, and the activity stays open, unless there is a template with an
                // id and at least one editable variable.
                if (templateBean == null || mExtendList == null || mExtendList.isEmpty() || TextUtils.isEmpty(templateBean.getId())) {
                    return;
                }
                String content = templateBean.getContent();
                if (TextUtils.isEmpty(content)) { // 短信内容为空
                    return;
                }
                // 本地缓存
                localCache();
                Intent intent = new Intent();
                intent.putExtra("VariateTemplateBean", templateBean);
                // The caller receives the template and the filled variables under these two keys.
                intent.putParcelableArrayListExtra("mExtendList", mExtendList);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    private void localCache() {
        // If an identical set of values is already stored, nothing is added and no new timestamp
        // is recorded.
        if (repeatData()) { // 重复数据
            return;
        }
        VoiceEditRecordBean voiceEditRecordBean = new VoiceEditRecordBean();
        voiceEditRecordBean.setLongTime(System.currentTimeMillis());
        voiceEditRecordBean.setJsonData(GsonUtils.toJson(mExtendList));
        // Caps the history at 10. With 10 records, the last one after sorting is removed and the
        // new record is appended, leaving 10.
        if (mList != null && mList.size() >= 10) {
            mList.remove(mList.size() - 1);
        }
        mList.add(voiceEditRecordBean);
        // 数据存入本地缓存
        VoiceEditRecordCacheUtils.getInstance().putStringList(templateBean.getId(), mList);
    }

    /**
     * 是否包含重复数据
     */
    private boolean repeatData() {
        // Duplicates are detected by comparing serialized JSON strings, so two entries match only
        // when their JSON text is identical. An empty history returns false.
        for (VoiceEditRecordBean bean : mList) {
            String jsonData = bean.getJsonData();
            String newJsonData = GsonUtils.toJson(mExtendList);
            if (TextUtils.equals(jsonData, newJsonData)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Lets the user fill in the placeholder variables of a call template received in the
 * "TemplateBean" intent extra, previewing the filled text live and offering earlier fillings as
 * one-tap history. init renders the template body with each placeholder shown as a blue 【desc】
 * marker, builds the variable editor over mExtendList and loads the cached history for the
 * template id. The editor's text-change callback calls notifyContent to re-render the preview, and
 * tapping a history row copies its values back into mExtendList. The next button validates the
 * variables and sends them to the server; on success it stores the set in history and returns the
 * server's template as the activity result.
 */
package cn.jaldavo.sxz.ui.business.sms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.BarUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.view.SpannableBuilder;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.TemplateBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.SmsAndCallRemoteRequest;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.sms.adapter.VoiceEditAdapter;
import cn.jaldavo.sxz.ui.business.uploads.list.VoiceEditRecordBean;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.business.utils.VoiceEditRecordCacheUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Des:云呼
 */

@Route(path = "/business/voice/CloudCallEdit")
public class CloudCallEditActivity extends FBusinessActivity {

    @BindView(R.id.tv_title)
     TextView tv_title;
    @BindView(R.id.tv_content)
     TextView tvContent;
    @BindView(R.id.mScrollView)
     NestedScrollView mScrollView;
    @BindView(R.id.ll_content)
     LinearLayout ll_content;
    @BindView(R.id.rl_sms_content)
     RelativeLayout rl_sms_content;
    @BindView(R.id.tvTip)
     TextView tvTip;
    @BindView(R.id.variable_rcv)
     RecyclerView mVariableRcv;
    @BindView(R.id.recyclerView)
     RecyclerView mRecyclerView;

    /**
     * Template passed in by the caller. When the extra is missing it stays null, so only the tip
     * is set up and the next button ends without sending anything.
     */
    private TemplateBean mTemplateBean = null;
    /**
     * History records for this template as loaded from VoiceEditRecordCacheUtils and sorted. The
     * same list backs mAdapter and is written back to the cache by localCache.
     */
    private List<VoiceEditRecordBean> mList = new ArrayList<>();
    private BaseQuickAdapter<VoiceEditRecordBean, BaseViewHolder> mAdapter = null;
    /**
     * Editable variables. The list holds the same ExtendBean objects as the template's extend
     * list, in the same order, and is handed to voiceEditAdapter.
     */
    private List<TemplateBean.ExtendBean> mExtendList = null;
    private VoiceEditAdapter voiceEditAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_call_edit;
    }

    @Override
    public void setListener() {

    }

    @Override
    public boolean isNeedToolbar() {
        return false;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        BarUtils.setStatusBarColor(CloudCallEditActivity.this, getResources().getColor(R.color.transparent), 0, true);

        // Created before setContent runs, because setContent fills this list and builds the editor
        // over it.
        mExtendList = new ArrayList<>();
        mTemplateBean = getIntent().getParcelableExtra("TemplateBean");
        if (mTemplateBean != null) {
            tv_title.setText(SendUtils.checkIsEmpty(mTemplateBean.getTitle().trim()));
            setContent(mTemplateBean);
            setHistoryRV();
        }
        initTip();
    }

    private void initTip() {
        tvTip.setText(SpannableBuilder.create(CloudCallEditActivity.this)
                .append("提醒：需要补充", R.dimen.sp_12, R.color.color_999999)
                .append("【 】", R.dimen.sp_12, R.color.color_0077FF)
                .append("中的内容", R.dimen.sp_12, R.color.color_999999)
                .build());
    }

    /**
     * 正文
     */
    private void setContent(TemplateBean templateBean) {
        // The body is trimmed and passed through SendUtils.replaceBlank before any placeholder is
        // located, so every index below refers to the cleaned text.
        String content = templateBean.getContent().trim();
        content = SendUtils.replaceBlank(content);
        List<TemplateBean.ExtendBean> list = templateBean.getExtend();
        if (list != null && !list.isEmpty()) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
            // An entry is replaced only when both its name and its desc are non-empty, and only at
            // the first occurrence of the name. For example, body "您好${name}" with name "${name}"
            // and desc "姓名" becomes "您好<font ...>【姓名】</font>", which Html.fromHtml then shows in
            // blue.
            for (TemplateBean.ExtendBean extendBean : list) {
                String name = extendBean.getName();
                String desc = extendBean.getDesc();
                if (!android.text.TextUtils.isEmpty(name) && !android.text.TextUtils.isEmpty(desc)) {
                    int start = content.indexOf(name);
                    if (start < 0) continue;
                    int end = start + name.length();
                    // Reassigning content to the builder's current text keeps later indexOf
                    // positions in step with the earlier replacements, which lengthen the string.
                    content = stringBuilder.replace(start, end,
                            "<font color='#0077FF' size='14'>" + "【" + desc + "】" + "</font>").toString();
                }
            }

            tvContent.setText(Html.fromHtml(stringBuilder.toString()));

            mExtendList.clear();
            mExtendList.addAll(list);
            setVariableRCV();
        } else {
            // Without variables the plain text is shown and no editor is built. mExtendList stays
            // empty, so the next button skips validation and submits an empty parameter map.
            tvContent.setText(content);
        }
    }

    /**
     * Rebuilds the preview from the original template body each time rather than editing the text
     * already shown, so repeated edits never stack one replacement on another.
     */
    private void notifyContent() {
        if (mTemplateBean != null) {
            String content = mTemplateBean.getContent().trim();
            content = SendUtils.replaceBlank(content);
            List<TemplateBean.ExtendBean> list = mTemplateBean.getExtend();
            if (list != null && !list.isEmpty()) {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
                for (int i = 0; i < list.size(); i++) {
                    TemplateBean.ExtendBean extendBean = list.get(i);
                    String name = extendBean.getName();
                    String desc = extendBean.getDesc();
                    // Index i is valid in mExtendList because setContent copied this same list in
                    // order. A typed value takes the place of the desc inside the marker;
                    // otherwise the desc stays as the hint.
                    TemplateBean.ExtendBean bean = mExtendList.get(i);
                    String value = bean.getValue();
                    if (!android.text.TextUtils.isEmpty(value)) {
                        desc = value;
                    }

                    // Unlike setContent, an empty desc does not skip the entry. Only a missing
                    // name, or a name absent from the body, skips it.
                    int start = android.text.TextUtils.isEmpty(name) ? -1 : content.indexOf(name);
                    if (start < 0) continue;
                    int end = start + name.length();
                    content = stringBuilder.replace(start, end,
                            "<font color='#0077FF' size='14'>" + "【" + desc + "】" + "</font>").toString();
                }

                tvContent.setText(Html.fromHtml(stringBuilder.toString()));
            } else {
                tvContent.setText(content);
            }
        }
    }

    /**
     * 常用变量
     */
    private void setVariableRCV() {
        mVariableRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so this list scrolls with the outer NestedScrollView
        // instead of on its own.
        mVariableRcv.setNestedScrollingEnabled(false);
        voiceEditAdapter = new VoiceEditAdapter(getContext(), mExtendList, new VoiceEditAdapter.OnTextChangeResult() {
            @Override
            public void onResult(int position, String result) {
                // Any text change re-renders the whole preview; the position and result passed in
                // are not used here.
                notifyContent();
            }
        });

        mVariableRcv.setAdapter(voiceEditAdapter);
    }

    /**
     * 历史临时变量
     */
    private void setHistoryRV() {
        // Without a template id there is no cache key, so neither the history list nor its adapter
        // is set up.
        if (android.text.TextUtils.isEmpty(mTemplateBean.getId())) {
            return;
        }
        List<VoiceEditRecordBean> stringList = VoiceEditRecordCacheUtils.getInstance().getStringList(mTemplateBean.getId());
        if (stringList != null && !stringList.isEmpty()) {
            // The order comes from VoiceEditRecordBean's own comparison.
            Collections.sort(stringList);
            mList.clear();
            mList.addAll(stringList);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new BaseQuickAdapter<VoiceEditRecordBean, BaseViewHolder>(R.layout.item_voice_edit_history_rcv, mList) {
            @Override
            protected void convert(BaseViewHolder helper, VoiceEditRecordBean item) {
                // Each record stores the variable list as JSON. The row shows each non-empty value
                // as 【value】, with a grey bar before it, so values "A" and "B" give 【A】|【B】.
                String jsonData = item.getJsonData();
                List<TemplateBean.ExtendBean> datas = parseJsonData(jsonData);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                for (int i = 0; i < datas.size(); i++) {
                    TemplateBean.ExtendBean bean = datas.get(i);
                    String value = bean.getValue();
                    if (!android.text.TextUtils.isEmpty(value)) {
                        // The bar depends on the value's index in the list, not on whether an
                        // earlier value was shown.
                        if (i > 0) {
                            builder.append("<font color='#999999' size='14'>" + "|" + "</font>");
                        }
                        builder.append(String.format("【%s】", value));
                    }
                }
                helper.setText(R.id.tvHistory, Html.fromHtml(builder.toString()));
                // The divider under the last row is hidden.
                if (helper.getLayoutPosition() == mList.size() - 1) {
                    helper.setVisible(R.id.line, false);
                } else {
                    helper.setVisible(R.id.line, true);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Values are matched to variables by name, not by position. A variable
                        // whose name is missing from the record is left untouched, and an empty
                        // recorded value sets it to "".
                        if (mExtendList != null && !mExtendList.isEmpty()) {
                            for (TemplateBean.ExtendBean extendBean : datas) {
                                for (TemplateBean.ExtendBean bean : mExtendList) {
                                    if (android.text.TextUtils.equals(bean.getName(), extendBean.getName())) {
                                        bean.setValue(android.text.TextUtils.isEmpty(extendBean.getValue()) ? "" : extendBean.getValue());
                                    }
                                }
                            }
                            // Refreshes the editor so its fields show the copied values.
                            voiceEditAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };

        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * A single Gson instance is shared by every parse.
     */
    private static final Gson gson = new Gson();

    /**
     * Returns null for empty input and an empty list when the JSON is malformed; otherwise it
     * returns the parsed entries in order.
     */
    private List<TemplateBean.ExtendBean> parseJsonData(String jsonData) {
        List<TemplateBean.ExtendBean> data = null;
        if (android.text.TextUtils.isEmpty(jsonData)) {
            return data;
        }
        try {
            Type typeList = new TypeToken<ArrayList<TemplateBean.ExtendBean>>() {
            }.getType();
            data = new ArrayList<>();
            if (!android.text.TextUtils.isEmpty(jsonData)) {
                List<TemplateBean.ExtendBean> list = gson.fromJson(jsonData, typeList);
                data.addAll(list);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * 编辑语音内容
     */
    private void editVoiceContent() {
        // Sends one parameter per variable, keyed by its key. Variables with an empty key are left
        // out, and when a key repeats the later value wins.
        if (mTemplateBean != null) {
            Map<String, Object> params = new HashMap<>();
            if (mExtendList != null && !mExtendList.isEmpty()) {
                for (TemplateBean.ExtendBean extendBean : mExtendList) {
                    String key = extendBean.getKey();
                    String value = extendBean.getValue();
                    if (!android.text.TextUtils.isEmpty(key)) {
                        params.put(key, value);
                    }
                }
            }

            String templateId = SendUtils.checkIsEmpty(mTemplateBean.getId());
            Logger.i("----编辑语音内容req：" + GsonUtils.toJson(params));

            showLoadingProgress("");
            // The loading progress shown above is hidden on both the success and the failure path.
            SmsAndCallRemoteRequest.editVoiceContent(getRequestId(), templateId, params, new BaseResultCallBack<HttpResult<TemplateBean>>() {
                @Override
                public void onSuccess(HttpResult<TemplateBean> result) {
                    hideLoadingProgress();
                    // When the response passes HttpResultHandler but carries no data, the screen
                    // stays open and nothing is cached.
                    if (HttpResultHandler.handler(getContext(), result)) {
                        TemplateBean templateBean = result.data;
                        if (templateBean != null) {
                            Logger.i("----编辑语音内容resp：" + GsonUtils.toJson(templateBean));
                            // History is saved only after a successful edit, before the result
                            // intent is set and the screen closes.
                            localCache();
                            Intent intent = new Intent();
                            intent.putExtra("TemplateBean", templateBean);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    } else {
                        MyToastUtils.showErrorToast(result.resMessage);
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    hideLoadingProgress();
                    MyToastUtils.showErrorToast(msg);
                }
            });
        }
    }

    private void localCache() {
        if (mTemplateBean != null
                && mExtendList != null && !mExtendList.isEmpty()
                && !android.text.TextUtils.isEmpty(mTemplateBean.getId())) {

            // A variable set already in history is not stored again.
            if (repeatData()) {
                return;
            }

            VoiceEditRecordBean recordBean = new VoiceEditRecordBean();
            recordBean.setLongTime(System.currentTimeMillis());
            recordBean.setJsonData(GsonUtils.toJson(mExtendList));

            // At 10 records the last one in the list is dropped before the new one is appended, so
            // the cache holds at most 10 records per template.
            if (mList != null && mList.size() >= 10) {
                mList.remove(mList.size() - 1);
            }
            mList.add(recordBean);
            // Writes the whole list back under the template id, replacing what was cached before.
            VoiceEditRecordCacheUtils.getInstance().putStringList(mTemplateBean.getId(), mList);

        }

    }

    /**
     * 查询是否有重复数据
     *
     * @return true,有重复;false, 没有重复
     */
    private boolean repeatData() {
        boolean isRepeat = false;
        for (VoiceEditRecordBean next : mList) {
            String json = next.getJsonData();
            Logger.i(">>> next=" + json);
            Logger.i(">>> add=" + GsonUtils.toJson(mExtendList));
            // The serialized JSON must match exactly, so the same values in a different field
            // order or with different extra fields count as a new record.
            if (android.text.TextUtils.equals(json, GsonUtils.toJson(mExtendList))) {
                isRepeat = true;
                break;
            }
        }
        return isRepeat;
    }

    @OnClick({R.id.btn_next})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (mExtendList != null && !mExtendList.isEmpty()) {
                    for (TemplateBean.ExtendBean extendBean : mExtendList) {
                        String key = extendBean.getKey();
                        String value = extendBean.getValue();
                        String name = extendBean.getName();
                        // The "${phone}" variable may stay empty, but when filled it must pass
                        // RegexUtils.isMobileNo; every other variable must be non-empty. The first
                        // variable that fails shows a toast naming its desc and stops the submit.
                        if (android.text.TextUtils.equals("${phone}", name) && !android.text.TextUtils.isEmpty(value)) {
                            if (!RegexUtils.isMobileNo(value)) {
                                String desc = extendBean.getDesc();
                                MyToastUtils.showWarnToast("请输入正确的" + SendUtils.checkIsEmpty(desc));
                                return;
                            }
                            continue;
                        }
                        if (!android.text.TextUtils.equals("${phone}", name) && android.text.TextUtils.isEmpty(value)) {
                            String desc = extendBean.getDesc();
                            MyToastUtils.showWarnToast(SendUtils.checkIsEmpty(desc) + "不能为空");
                            return;
                        }
                    }
                }
                editVoiceContent();
                break;
            default:
                break;
        }
    }

}

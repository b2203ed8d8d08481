/*
 * Shows the server's call templates in a list, checks the row whose id matches the template passed
 * in by the caller, and lets the user tap a row to edit it. When the edit screen returns OK, its
 * result is passed straight back to this screen's caller and the screen closes. A switch sends the
 * auto-send on/off status to the server. If that request fails, the switch is put back under the
 * isRestoring guard so the revert sends nothing.
 */
package cn.jaldavo.sxz.ui.business.sms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.CallTemplateBean;
import cn.jaldavo.bean.resp.TemplateBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.SmsAndCallRemoteRequest;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.suke.widget.SwitchButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/business/CloudCall/CloudCallTemplate")
public class CloudCallTemplateActivity extends FBusinessActivity {
    /**
     * Created in init over the datas list; later replaced wholesale through setNewData when the
     * server list arrives.
     */
    private BaseQuickAdapter<TemplateBean, BaseViewHolder> adapter;
    @BindView(R.id.btn_isopen)
    SwitchButton btn_isopen;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Starts empty, so the empty view shows until getAllCallTemplates replaces it with the server
     * list.
     */
    private List<TemplateBean> datas = new ArrayList<>();
    /**
     * The template the caller passed in, or null; used only to decide which row is checked, by id.
     */
    private TemplateBean mTemplateBean = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_call_template;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Null when the caller sends no "TemplateBean" extra, so no row is checked.
        mTemplateBean = getIntent().getParcelableExtra("TemplateBean");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerSpace(SizeUtils.dp2px(5),SendUtils.getColor(R.color.color_D8D8D8)));
        adapter = new BaseQuickAdapter<TemplateBean, BaseViewHolder>(R.layout.item_cloud_call_template, datas) {
            @Override
            protected void convert(BaseViewHolder helper, final TemplateBean item) {
                helper.setText(R.id.tvTitle, item.getTitle());
                setContent(helper, item);
                // Rows are matched by id, not by object identity; a non-null mTemplateBean needs a
                // non-null id here.
                if (mTemplateBean != null && mTemplateBean.getId().equals(item.getId())) {
                    helper.setChecked(R.id.cb_item, true);
                } else {
                    helper.setChecked(R.id.cb_item, false);
                }

                // The edit screen is started for a result with CLOUD_CALL_TEMPLATE_CODE, and
                // onActivityResult handles its answer.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/business/voice/CloudCallEdit").withParcelable("TemplateBean",item).navigation(getContext(), TypeConstant.CLOUD_CALL_TEMPLATE_CODE);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(adapter);
        // The adapter is bound to the RecyclerView before setEmptyView, because the empty layout
        // is given only as a resource id.
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyView(R.layout.no_view_data_layout);
        // Asynchronous; the callback later sets both the switch state and the list.
        getAllCallTemplates();
        btn_isopen.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // isRestoring is true only while onFailure sets the switch back, so that revert
                // does not send another update.
                if (isRestoring) {
                    return;
                }
                // "1" means on and "0" means off, the same codes that getAllCallTemplates reads
                // from autoSendSwitch.
                if(isChecked){
                    updateCallSwitch("1");
                }else {
                    updateCallSwitch("0");
                }
                MobclickAgent.onEvent(getContext(), "c1_sa_042");
            }
        });

    }

    /**
     * 设置短信内容
     *
     * @param helper
     * @param item
     */
    private void setContent(final BaseViewHolder helper, final TemplateBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        // getContent() must not be null; the text is trimmed, then SendUtils.replaceBlank is
        // applied before placeholders are looked up.
        String content = item.getContent().trim();
        content = SendUtils.replaceBlank(content);

        // With no extend entries, the content is set as plain text and no HTML is parsed.
        List<TemplateBean.ExtendBean> list = item.getExtend();
        if(list==null||list.isEmpty()){
            tvContent.setText(content);
        }else {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
            for(TemplateBean.ExtendBean extendBean:list){
                String name = extendBean.getName();
                String desc = extendBean.getDesc();
                if(!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(desc)){
                    // content is reassigned from the builder after each replacement, so indexes
                    // found in content match the builder. Only the first occurrence of each name
                    // is replaced, and names not found are skipped. For example, "Hi {n}" with
                    // name "{n}" and desc "Name" becomes "Hi <font ...>【Name】</font>".
                    int start = content.indexOf(name);
                    if (start < 0) {
                        continue;
                    }
                    int end = start+name.length();
                    content =stringBuilder.replace(start,end, "<font color='#0077FF' size='14'>【" + desc + "】</font>").toString();
                }
            }
            // Html.fromHtml turns the inserted font tags into the blue highlighted text.
            tvContent.setText(Html.fromHtml(stringBuilder.toString()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results act; a cancelled edit leaves this screen open.
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TypeConstant.CLOUD_CALL_TEMPLATE_CODE:
                    // Passes the edit screen's result code and Intent on unchanged to this
                    // screen's caller.
                    setResult(resultCode,data);
                    finish();
                    break;
            }
        }
    }

    /**
     * Set only around the programmatic revert in updateCallSwitch's onFailure.
     */
    private boolean isRestoring;

    private void updateCallSwitch(String status) {
        // The switch has already flipped when this runs, so the previous state is the opposite of
        // the one requested: "1" means it was off.
        final boolean previousChecked = !"1".equals(status);
        showLoadingProgress("");
        SmsAndCallRemoteRequest.updateCallSwitch(getRequestId(), status, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                hideLoadingProgress();
                // Nothing more to do on success, because the switch already shows the new state.
                if (HttpResultHandler.handler(getApplicationContext(), result)) {
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                // The flag brackets setChecked so the listener ignores the revert instead of
                // sending previousChecked back to the server.
                isRestoring = true;
                btn_isopen.setChecked(previousChecked);
                isRestoring = false;
                MyToastUtils.showErrorToast(msg);
            }
        });
    }


    private void getAllCallTemplates() {
        showLoadingProgress("");
        SmsAndCallRemoteRequest.getAllCallTemplates(getRequestId(), new BaseResultCallBack<HttpResult<CallTemplateBean>>() {
            @Override
            public void onSuccess(HttpResult<CallTemplateBean> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getApplicationContext(), result)) {
                    CallTemplateBean callTemplateBean = result.data;
                    String autoSendSwitch = callTemplateBean.getAutoSendSwitch();
                    // Any value other than "1", null included, shows the switch as off.
                    if("1".equals(autoSendSwitch)){
                        btn_isopen.setChecked(true);
                    }else {
                        btn_isopen.setChecked(false);
                    }
                    // The field is re-pointed to the server list, and setNewData hands that list
                    // to the adapter.
                    datas = callTemplateBean.getTemplates();
                    adapter.setNewData(datas);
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

/*
 * Lists the system SMS templates of one template type, chosen from the title argument, and lets
 * the user copy one into their own templates. Pull-to-refresh fetches the whole list with
 * getSystemTemplate, paging is turned off, and each row shows the template content with its
 * variable names drawn as inline images through processImageAndText. Adding a template calls the
 * server and, on success, reloads the list so the row's added state comes from the server.
 */
package cn.jaldavo.sxz.ui.business.sms.Fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import cn.jaldavo.bean.resp.SmsSystemTemBean;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.SmsAndCallRemoteRequest;
import cn.jaldavo.sxz.ui.business.sms.handler.VariateTemplateBean;
import cn.jaldavo.sxz.ui.business.sms.utils.SmsTemplateUtils;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SmsInformFragment extends MineBusinessFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Title from the arguments; it only serves to choose templateType in init.
     */
    private String mTitle = "";
    private static final String YES_ADD = "1";
    private static final String NO_ADD = "0";
    private static final String TEMPLATE_TYPE_1 = "1";
    private static final String TEMPLATE_TYPE_2 = "2";
    private static final String TEMPLATE_TYPE_3 = "3";
    /**
     * Sent with every list request; stays "1" when the title is missing or matches none of the
     * three known titles.
     */
    private String templateType = "1";//1-取件通知，2-异常通知，3-其它

    /**
     * Backs the adapter; getSystemTemplate refills it in place, so the adapter keeps the same list
     * instance.
     */
    private ArrayList<SmsSystemTemBean> mList = null;
    private BaseQuickAdapter<SmsSystemTemBean, BaseViewHolder> mAdapter = null;
    private SmsTemplateUtils smsTemplateUtil = null;

    /**
     * Stores the title in the arguments, where init reads it to choose the template type.
     */
    public static SmsInformFragment newInstance(String title) {
        SmsInformFragment fragment = new SmsInformFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sms_inform;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTitle = bundle.getString("title");
            if (!TextUtils.isEmpty(mTitle)) {
                switch (mTitle) {
                    case "取件通知":
                        templateType = "1";
                        break;
                    case "异常通知":
                        templateType = "2";
                        break;
                    case "其它":
                        templateType = "3";
                        break;
                    default:
                        break;
                }
            }
        }
        mList = new ArrayList<>();
        // Created before the adapter, whose convert uses it to find the variables in each
        // template's content.
        smsTemplateUtil = new SmsTemplateUtils(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new RecyclerSpace(SizeUtils.dp2px(8.0F), SendUtils.getColor(R.color.color_D8D8D8)));
        mAdapter = new BaseQuickAdapter<SmsSystemTemBean, BaseViewHolder>(R.layout.item_sms_system_rcv1, mList) {
            @Override
            protected void convert(BaseViewHolder helper, SmsSystemTemBean item) {
                helper.setText(R.id.tvTitle, item.getTitle());
                List<VariateTemplateBean> variateList = smsTemplateUtil.initVariateTemplate(item.getContent());
                processImageAndText(variateList, helper, item.getContent());

                // Only "1" shows the grey added label; any other value shows the add prompt.
                if (YES_ADD.equals(item.getIsAdd())) {
                    helper.setTextColor(R.id.tv_add_status, SendUtils.getColor(R.color.color_999999));
                    helper.setText(R.id.tv_add_status, "已添加");
                } else {
                    helper.setTextColor(R.id.tv_add_status, SendUtils.getColor(R.color.color_0077FF));
                    helper.setText(R.id.tv_add_status, "添加到我的模板");
                }
                //添加事件
                helper.getView(R.id.rl_add).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A request is sent only when isAdd is exactly "0", so added rows
                                // and rows with any other value ignore the click.
                                if (NO_ADD.equals(item.getIsAdd())) {
                                    addToMyTemplates(item.getId());
                                }
                            }
                        });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.no_view_data_layout);

        // Refresh starts at once, and load-more is disabled because the request carries no page
        // parameters and the whole list comes back together.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getSystemTemplate();
            }
        });
    }

    /**
     * Without variables the raw text is shown, with null shown as empty. Otherwise the text is
     * HTML-escaped, newlines become <br> so they survive Html.fromHtml, and the first occurrence
     * of each variable name is replaced by an img tag whose src is that variable's resource id.
     */
    private void processImageAndText(List<VariateTemplateBean> variateList, BaseViewHolder helper, String content) {
        TextView tv_content = helper.getView(R.id.tvContent);

        if (variateList == null || variateList.isEmpty()) {
            tv_content.setText(TextUtils.isEmpty(content) ? "" : content);
        } else {
            //处理信息
            content = TextUtils.htmlEncode(content).replace("\n", "<br>");
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
            for (VariateTemplateBean extendBean : variateList) {

                String name = extendBean.getName();
                String resId = extendBean.getResId();
                // Variables with no name or no resource id are skipped, since there is nothing to
                // search for or to draw.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(resId)) continue;
                // The name is searched in the escaped text, and content is reset from the builder
                // after each replacement, so later searches use the builder's current offsets.
                // Example: a 4-character name at index 10 replaces builder range 10 to 14 with the
                // tag, shifting everything after it.
                int start = content.indexOf(name);
                int end = start + name.length();

                if (start >= 0) {
                    content = stringBuilder.replace(start, end, "<img src='" + resId + "'>").toString();
                }
            }
            // The image getter turns each src back into an int with Integer.parseInt and loads
            // that drawable resource at its intrinsic size; a src that is not a number makes
            // parseInt throw NumberFormatException.
            tv_content.setText(Html.fromHtml(stringBuilder.toString(), new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    //根据id从资源文件中获取图片对象
                    Drawable d = getResources().getDrawable(id);
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    return d;
                }
            }, null));
        }
    }

    @Override
    public void setListener() {

    }

    /**
     * A non-empty result replaces the rows, while a null or empty one leaves the earlier rows on
     * screen. The refresh animation is ended on success, rejection and failure alike.
     */
    private void getSystemTemplate() {
        showLoadingProgress("正在加载");
        SmsAndCallRemoteRequest.getAllSystermTemplate(getRequestId(), templateType,
                new BaseResultCallBack<HttpResult<List<SmsSystemTemBean>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<SmsSystemTemBean>> result) {
                        hideLoadingProgress();
                        if (HttpResultHandler.handler(getContext(), result)) {
                            List<SmsSystemTemBean> list = result.data;
                            if (list != null && list.size() > 0) {
                                mList.clear();
                                mList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            MyToastUtils.showErrorToast(result.resMessage);
                        }
                        if (refreshLayout != null)
                            refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        hideLoadingProgress();
                        MyToastUtils.showErrorToast(msg);
                        if (refreshLayout != null)
                            refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * On success the whole list is fetched again so the row's isAdd flag and label update; on
     * rejection or failure only an error toast is shown.
     */
    private void addToMyTemplates(String id) {
        showLoadingProgress("正在加载");
        SmsAndCallRemoteRequest.addSmsToMyTemplates(getRequestId(), id,
                new BaseResultCallBack<HttpResult<Object>>() {
                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        hideLoadingProgress();
                        if (HttpResultHandler.handler(getContext(), result)) {
                            getSystemTemplate();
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

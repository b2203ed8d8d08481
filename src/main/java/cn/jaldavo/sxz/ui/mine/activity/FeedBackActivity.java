package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.FeedbackBean;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的反馈：提交过的意见反馈(itemName)及回复
 */
@Route(path = "/user/sys/FeedBack")
public class FeedBackActivity extends MineBusinessActivity {

    @BindView(R.id.dataView)
    RecyclerView dataView;

    private final List<FeedbackBean.ListBean> mData = new ArrayList<>();
    private BaseQuickAdapter<FeedbackBean.ListBean, BaseViewHolder> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText("我的反馈");
        dataView.setLayoutManager(new LinearLayoutManager(this));
        dataView.setAdapter(mAdapter = new BaseQuickAdapter<FeedbackBean.ListBean, BaseViewHolder>(R.layout.item_help_listview_layout, mData) {
            @Override
            protected void convert(BaseViewHolder helper, FeedbackBean.ListBean item) {
                helper.setText(R.id.tv_issue, item.getCreateTime() + " " + item.getFeedbackContent());
                helper.setText(R.id.tv_description, TextUtils.isEmpty(item.getReplyContent()) ? "待回复" : "回复：" + item.getReplyContent());
            }
        });
        Map<String, Object> params = new HashMap<>();
        params.put("itemName", getIntent().getStringExtra("itemName"));
        params.put("pageNum", 1);
        params.put("pageSize", 100);
        UserRemoteRequest.getFeedbackList(params, new BaseResultCallBack<HttpResult<FeedbackBean>>() {
            @Override
            public void onSuccess(HttpResult<FeedbackBean> result) {
                if (HttpResultHandler.handler(getContext(), result) && result.data != null && result.data.getList() != null) {
                    mData.addAll(result.data.getList());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
            }
        });
    }
}

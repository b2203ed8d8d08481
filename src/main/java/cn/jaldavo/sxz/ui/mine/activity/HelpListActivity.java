package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.ui.mine.entity.HelpLabelName;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.IssueInfo;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心某一类(LabelName)的问题与解答
 */
@Route(path = "/sto/setting/biz_help")
public class HelpListActivity extends MineBusinessActivity {

    @BindView(R.id.dataView)
    RecyclerView dataView;

    private final List<IssueInfo.ListBean> mData = new ArrayList<>();
    private BaseQuickAdapter<IssueInfo.ListBean, BaseViewHolder> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        HelpLabelName label = getIntent().getParcelableExtra("LabelName");
        setTitleText(label == null ? "帮助中心" : label.getName());
        dataView.setLayoutManager(new LinearLayoutManager(this));
        dataView.setAdapter(mAdapter = new BaseQuickAdapter<IssueInfo.ListBean, BaseViewHolder>(R.layout.item_help_listview_layout, mData) {
            @Override
            protected void convert(BaseViewHolder helper, IssueInfo.ListBean item) {
                helper.setText(R.id.tv_issue, item.getQuestion());
                helper.setText(R.id.tv_description, item.getAnswer());
            }
        });
        UserRemoteRequest.getIssueList(1, 100, label == null ? "" : label.getCode(), new BaseResultCallBack<HttpResult<IssueInfo>>() {
            @Override
            public void onSuccess(HttpResult<IssueInfo> result) {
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

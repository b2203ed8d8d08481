package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.MsgInfoBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.MessageRemoteRequest;
import cn.jaldavo.sxz.ui.mine.tools.ConstUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 留言查询：按运单号查留言
 */
@Route(path = "/sto/leave_message/search")
public class WordsSearchActivity extends MineBusinessActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.dataView)
    RecyclerView dataView;

    private final List<MsgInfoBean> mData = new ArrayList<>();
    private BaseQuickAdapter<MsgInfoBean, BaseViewHolder> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_words_search;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText("留言查询");
        dataView.setLayoutManager(new LinearLayoutManager(this));
        dataView.setAdapter(mAdapter = new BaseQuickAdapter<MsgInfoBean, BaseViewHolder>(R.layout.item_words_layout, mData) {
            @Override
            protected void convert(BaseViewHolder helper, MsgInfoBean item) {
                helper.setImageResource(R.id.iv_typeImg, ConstUtils.getMessageType(item.getMessageType()));
                helper.setText(R.id.tv_typeAndNo, item.getMessageType() + "（" + item.getBillCode() + "）");
                helper.setText(R.id.tv_wordsTime, DateUtils.formatDisplayTime2(item.getModifiedOn(), "yyyy-MM-dd HH:mm"));
                helper.setText(R.id.tv_wordsAlert, item.getDescribe());
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                ARouter.getInstance().build("/user/sys/WordsDetail").withString("messageId", mData.get(position).getID()).navigation());
        String waybillNo = getIntent().getStringExtra("waybillNo");
        if (!TextUtils.isEmpty(waybillNo)) {
            etSearch.setText(waybillNo);
            search(waybillNo);
        }
    }

    @OnClick(R.id.searchAction)
    public void onViewClicked(View view) {
        String billCode = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(billCode)) {
            MyToastUtils.showWarnToast("请输入运单号");
            return;
        }
        search(billCode);
    }

    private void search(String billCode) {
        MessageRemoteRequest.getMsgInfoByCode(getRequestId(), billCode, new BaseResultCallBack<HttpResult<List<MsgInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<MsgInfoBean>> result) {
                if (HttpResultHandler.handler(getContext(), result)) {
                    mData.clear();
                    if (result.data != null) {
                        mData.addAll(result.data);
                    }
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

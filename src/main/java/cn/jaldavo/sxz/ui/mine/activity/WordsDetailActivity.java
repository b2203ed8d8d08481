package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.image.GlideApp;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.bean.req.ReciverMsgBean;
import cn.jaldavo.bean.resp.MsgDetailBean;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.MessageRemoteRequest;
import cn.jaldavo.sxz.ui.mine.adapter.WordsAdapter;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 留言详情：留言本身、按时间排列的回复，底部回复
 */
@Route(path = "/user/sys/WordsDetail")
public class WordsDetailActivity extends MineBusinessActivity {

    RecyclerView dataView;
    TextView tvBillNo;
    EditText etSendWords;
    TextView sendWordsAction;
    ImageView sendImgAction;
    RelativeLayout head_layout;

    private String messageId;
    private final List<Object> mData = new ArrayList<>();
    private WordsAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_words_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText("留言详情");
        messageId = getIntent().getStringExtra("messageId");
        User user = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();
        String companyId = user == null || user.getCompanyId() == null ? "" : user.getCompanyId();
        sendImgAction.setVisibility(View.GONE);
        dataView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WordsAdapter(this, mData, GlideApp.with(this), companyId);
        mAdapter.setmOnItemClicklistener(url -> ARouter.getInstance().build("/home/PreviewImg").withString("url", url).navigation());
        dataView.setAdapter(mAdapter);
        loadDetail();
    }

    private void loadDetail() {
        MessageRemoteRequest.getMessageDetail(getRequestId(), messageId, new BaseResultCallBack<HttpResult<MsgDetailBean>>() {
            @Override
            public void onSuccess(HttpResult<MsgDetailBean> result) {
                if (HttpResultHandler.handler(getContext(), result) && result.data != null) {
                    mData.clear();
                    MsgDetailBean.MessageBean message = result.data.getMessage();
                    if (message != null) {
                        tvBillNo.setText(message.getBillCode());
                        mData.add(message);
                    }
                    if (result.data.getContent() != null) {
                        for (MsgDetailBean.ContentBean content : result.data.getContent()) {
                            mData.add(content.getCreateOn());
                            mData.add(content);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    dataView.scrollToPosition(Math.max(mData.size() - 1, 0));
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    @OnClick({R.id.sendWordsAction, R.id.sendImgAction, R.id.orderFollowAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendWordsAction:
                String words = etSendWords.getText().toString().trim();
                if (TextUtils.isEmpty(words)) {
                    MyToastUtils.showShortToast(this, "请输入回复内容");
                    return;
                }
                ReciverMsgBean reply = new ReciverMsgBean();
                reply.setSource(MessageRemoteRequest.SOURCE);
                reply.setMessageId(messageId);
                reply.setContent(words);
                sendWordsAction.setEnabled(false);
                MessageRemoteRequest.replyMessage(reply, new BaseResultCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> result) {
                        sendWordsAction.setEnabled(true);
                        if (HttpResultHandler.handler(getContext(), result)) {
                            etSendWords.setText("");
                            loadDetail();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        sendWordsAction.setEnabled(true);
                        MyToastUtils.showErrorToast(msg);
                    }
                });
                break;
            case R.id.orderFollowAction:
                ARouter.getInstance().build("/sto/waybill/track").withString("waybillNo", tvBillNo.getText().toString()).navigation();
                break;
            default:
                break;
        }
    }
}

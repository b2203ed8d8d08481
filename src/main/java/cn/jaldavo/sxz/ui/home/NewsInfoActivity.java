package cn.jaldavo.sxz.ui.home;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.home.entity.res.NewsRes;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 快报详情：无链接的快报按 newsId 取出，显示标题和内容
 */
@Route(path = "/news/info")
public class NewsInfoActivity extends MineBusinessActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText("快报详情");
        showLoadingProgress("");
        HomeRemoteRequest.getNewsById(getRequestId(), getIntent().getStringExtra("newsId"), new BaseResultCallBack<HttpResult<NewsRes.NewsList>>() {
            @Override
            public void onSuccess(HttpResult<NewsRes.NewsList> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result) && result.data != null) {
                    tvTitle.setText(result.data.getTheme());
                    if (!TextUtils.isEmpty(result.data.getNewsContent())) {
                        tvContent.setText(Html.fromHtml(result.data.getNewsContent()));
                    }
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

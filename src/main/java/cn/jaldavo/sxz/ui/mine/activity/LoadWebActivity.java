/*
 * Displays web content in a ProgressWebView and picks its source from the routed extras in a fixed
 * order. A StartAdInfo comes first, then a direct loadUrl; failing both, the advert or banner
 * fetched by id or bid supplies rich text. Rich-text bodies are wrapped by getHtmlData before
 * loading. The toolbar shows the passed title and, when none was given, the page title reported
 * through WebViewCallBack.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.ProgressWebView;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.StartAdInfo;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.service.HomeApi;
import cn.jaldavo.sxz.ui.home.entity.res.HomeBannerRes;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import retrofit2.Call;

@Route(path = "/user/sys/LoadWeb")
public class LoadWebActivity extends MineBusinessActivity implements ProgressWebView.WebViewCallBack {

    @Autowired
    String title;
    @Autowired
    String loadUrl;
    @Autowired
    String id;
    @Autowired
    String bid;
    @Autowired
    StartAdInfo startAdInfo;
    @BindView(R.id.webView)
    ProgressWebView pw;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_load_web;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Registered before any load starts, so title callbacks reach this activity from the first
        // page.
        pw.setWebViewCallBack(this);
        if (startAdInfo != null) {
            // Type "1" loads the ad's link as a URL, and type "2" renders its description as HTML;
            // any other type loads nothing.
            if (TextUtils.equals(startAdInfo.getRetransmissionType(), "1")) { //网址.
                pw.getmWebView().loadUrl(startAdInfo.getRetransmissionLink());
            } else if (TextUtils.equals(startAdInfo.getRetransmissionType(), "2")) { //富文本.
                pw.getmWebView().loadDataWithBaseURL(null, getHtmlData(startAdInfo.getImageDescription()), "text/html", "utf-8", null);
            }
        } else if (TextUtils.isEmpty(loadUrl)) {
            if (!TextUtils.isEmpty(id)) {
                Call<HttpResult<HomeBannerRes>> call = ApiFactory.getApiService(HomeApi.class).getAdvById(id);
                handler(call);
            } else if (!TextUtils.isEmpty(bid)) {
                Call<HttpResult<HomeBannerRes>> call = ApiFactory.getApiService(HomeApi.class).getBannerById(bid);
                handler(call);
            }
        } else {
            pw.getmWebView().loadUrl(loadUrl);
        }
    }

    /**
     * 处理信息
     */

    private void handler(Call<HttpResult<HomeBannerRes>> call) {
        HttpManager.getInstance().execute(call, getRequestId(), new BaseResultCallBack<HttpResult<HomeBannerRes>>() {
            @Override
            public void onSuccess(HttpResult<HomeBannerRes> result) {
                if (HttpResultHandler.handler(getContext(), result)) {
                    HomeBannerRes data = result.data;
                    if (data != null) {
                        // Only jump type "2" is rendered; other types or null data leave the web
                        // view blank.
                        if (TextUtils.equals(data.getJumpType(), "2")) { //富文本.
                            pw.getmWebView().loadDataWithBaseURL(null, getHtmlData(data.getJumpContent()), "text/html", "utf-8", null);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // The failure message is shown as an error toast, and the page stays empty.
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /**
     * 获取html数据.
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport tag fits the page to the device width and disables zooming. The style caps
        // images at the container width, so wide pictures scale down.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        // bodyHTML is inserted as-is between the body tags.
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    @Override
    protected void onStart() {
        super.onStart();
        //设置标题.
        if (TextUtils.isEmpty(title)) {
            // INVISIBLE hides the toolbar but keeps its space in the layout. This runs on every
            // start, so the title is applied again each time.
            toolbar.setVisibility(View.INVISIBLE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            toolbarTitle.setText(title);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String WebViewTitle) {
        // A passed title always wins over the page's own title; the null check skips the update
        // when the title view is not bound.
        if (TextUtils.isEmpty(title) && toolbarTitle != null) {
            toolbarTitle.setText(WebViewTitle);
        }
    }
}

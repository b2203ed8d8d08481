package cn.jaldavo.sdk;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebulacore.core.H5PageImpl;
import com.milavan.one.hybrid.common.utils.NebulaUtil;
import com.milavan.one.hybrid.h5.interceptor.H5Interceptor;
import com.milavan.phoenix.Chain;
import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.router.routes.URLMaps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.jaldavo.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * K3: an H5 link of the SDK's route table (cp://h5?url=...) opens the H5 container's screen, which
 * loads the page's URL; the page's title-bar option is honoured. Nebula is set up by the app's start
 * (SxzApplication's CourierSDK.init).
 */
@RunWith(RobolectricTestRunner.class)
public class H5ContainerTest {

    @Test
    public void h5LinkOpensContainerWithItsUrl() {
        String page = "https://page.example/courierreward/index.html";
        Uri link = Uri.parse("cp://h5?url=" + Uri.encode(page) + "&__webview_options__=" + Uri.encode("showTitleBar=NO"));

        Chain chain = new H5Interceptor("H5").intercept(new Chain(link));
        assertTrue(chain.isAborted());

        Intent started = Host.nextStarted();
        assertNotNull(started);
        assertEquals(BaseFragmentActivity.class.getName(), started.getComponent().getClassName());
        BaseFragmentActivity screen = Host.launch(started);

        H5Page h5Page = NebulaUtil.getH5Service().getTopH5Page();
        assertSame(screen.getH5Page(), h5Page);
        assertSame(screen, h5Page.getContext().getContext());
        String loaded = shadowOf((WebView) h5Page.getContentView()).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(page));
        // showTitleBar=NO hides the courier title bar
        View titleBar = ((android.view.ViewGroup) h5Page.getContentView().getParent()).getChildAt(0);
        assertEquals(View.GONE, titleBar.getVisibility());
    }

    @Test
    public void titleBarOptionWithoutValueOpensPageWithTitleBar() {
        String page = "https://page.example/courierreward/index.html";
        Uri link = Uri.parse("cp://h5?url=" + Uri.encode(page) + "&__webview_options__=" + Uri.encode("showTitleBar="));

        Chain chain = new H5Interceptor("H5").intercept(new Chain(link));
        assertTrue(chain.isAborted());

        BaseFragmentActivity screen = Host.launch(Host.nextStarted());
        // an option without a value keeps the default: the title bar shows
        View titleBar = ((android.view.ViewGroup) screen.getH5Page().getContentView().getParent()).getChildAt(0);
        assertEquals(View.VISIBLE, titleBar.getVisibility());
    }

    @Test
    public void h5LinkHandsItsParametersToThePageOnce() {
        String page = "https://page.example/courierreward/index.html";
        Uri link = Uri.parse("cp://h5?url=" + Uri.encode(page) + "&from=" + Uri.encode("home page"));

        new H5Interceptor("H5").intercept(new Chain(link));

        Intent started = Host.nextStarted();
        String url = started.getBundleExtra(BaseFragmentActivity.EXTRA_H5_PARAMS).getString("url");
        assertEquals(url, "home page", Uri.parse(url).getQueryParameter("from"));
    }

    @Test
    public void sdkH5RouteHandsItsParametersToThePageOnce() {
        // as CourierSDK.navigateToKuaidi sends the reward page its sign-in error
        Phoenix.navigation(RuntimeEnvironment.getApplication(), URLMaps.KUAIDI_HOME_XINGJIHUA
                + "?error_code=-1&error_message=" + Uri.encode("登录异常，未知错误")).start();

        Intent started = Host.nextStarted();
        assertNotNull(started);
        String url = started.getBundleExtra(BaseFragmentActivity.EXTRA_H5_PARAMS).getString("url");
        assertEquals(url, "登录异常，未知错误", Uri.parse(url).getQueryParameter("error_message"));
    }

    @Test
    public void pageDownloadReachesTheDownloadModule() {
        Uri link = Uri.parse("cp://h5?url=" + Uri.encode("https://page.example/courierreward/index.html"));
        new H5Interceptor("H5").intercept(new Chain(link));
        BaseFragmentActivity screen = Host.launch(Host.nextStarted());
        JSONObject file = new JSONObject();
        file.put("name", "bill.json");
        file.put("downloadUrl", "http://127.0.0.1:" + Host.backend() + "/router/rest?method=milavan.yima.time.get");

        // the page calls the bridge's "CNCDownloadFile.download"
        assertTrue(screen.getH5Page().sendEvent("CNCDownloadFile.download", file));

        List<JSONObject> answers = ((H5PageImpl) screen.getH5Page()).results;
        assertTrue(Host.waitFor(() -> !answers.isEmpty(), 5000));
        assertTrue(answers.toString(), answers.get(0).getBooleanValue("success"));
        assertTrue(answers.toString(), answers.get(0).getJSONObject("data").getString("path").endsWith("/CNCDownloadFile/bill.json"));
    }
}

package cn.jaldavo.print;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.mobile.bqcscanservice.impl.MPaasScanServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.CloudPrinterBean;
import cn.jaldavo.host.Host;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.CloudPrintRequest;
import cn.jaldavo.standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** P1: cloud printers bound, listed and deleted through the app's CloudPrintRequest. */
@RunWith(RobolectricTestRunner.class)
public class CloudPrinterTest {

    private final List<Object> answers = new ArrayList<>();

    private <T> BaseResultCallBack<T> keep() {
        return new BaseResultCallBack<T>() {
            @Override
            public void onSuccess(T result) {
                answers.add(result);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                answers.add(msg);
            }
        };
    }

    private Object await() {
        int before = answers.size();
        assertTrue(Host.waitFor(() -> answers.size() > before, 10_000));
        return answers.get(answers.size() - 1);
    }

    @Test
    public void boundPrinterIsListedThenDeleted() {
        Store store = Signed.in();
        while (Host.nextStarted() != null) {
            // the sign-in's screens
        }
        // the add screen's light and back lie on the screen; its camera binds the code it reads
        ARouter.getInstance().build("/business/order/AddNetPrinter").navigation(RuntimeEnvironment.getApplication());
        Activity add = Host.launch(Host.nextStarted());
        assertTrue("the light lies on the screen", Host.onScreen(add.findViewById(R.id.ivLight)));
        assertTrue("back lies on the screen", Host.onScreen(add.findViewById(R.id.top_back)));
        Host.waitFor(() -> false, 700);
        assertTrue(MPaasScanServiceImpl.deliver("KEY-42"));
        assertTrue(Host.waitFor(() -> store.rows("cloudPrinters").size() == 1 && add.isFinishing(), 10_000));

        CloudPrintRequest.getCloudPrinterList(keep());
        @SuppressWarnings("unchecked")
        List<CloudPrinterBean> printers = ((HttpResult<List<CloudPrinterBean>>) await()).data;
        assertEquals(1, printers.size());
        assertEquals("KEY-42", printers.get(0).getPrintKey());

        CloudPrintRequest.deleteCloudPrinter("1", "KEY-42", keep());
        assertEquals("000", ((HttpResult) await()).respCode);
        assertEquals(0, store.rows("cloudPrinters").size());
    }

    @Test
    public void bindingTheSameKeyTwiceIsRefused() {
        Signed.in();
        CloudPrintRequest.bindCloudPrinter("KEY-7", keep());
        await();
        CloudPrintRequest.bindCloudPrinter("KEY-7", keep());
        HttpResult second = (HttpResult) await();
        assertEquals("该打印机已绑定", second.resMessage);
    }
}

package cn.jaldavo.print;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.CloudPrinterBean;
import cn.jaldavo.host.Host;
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
        CloudPrintRequest.bindCloudPrinter("KEY-42", keep());
        assertEquals("000", ((HttpResult) await()).respCode);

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

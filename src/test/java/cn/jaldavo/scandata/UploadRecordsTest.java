package cn.jaldavo.scandata;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.data.upload.ScanDataUploadService;
import cn.jaldavo.host.Host;
import cn.jaldavo.start.Courier;
import cn.jaldavo.start.MainScreen;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.MainActivity;
import cn.jaldavo.sxz.ui.business.uploads.activity.UploadRecordsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * D6: the upload records (/business/upload/UploadRecords) list the sent scans of one operation in
 * the chosen day (today at first, then 昨天 and 前天).
 */
@RunWith(RobolectricTestRunner.class)
public class UploadRecordsTest {

    @Test
    public void sentScansListedPerOperationAndDay() throws Exception {
        Scandata.backend();
        Courier.signedIn();
        MainActivity main = MainScreen.on(MainScreen.BUSINESS);
        long now = System.currentTimeMillis();
        ScanDataInsertHelper.getExpressDispatch(Scandata.app(), "773100000001", now, Scandata.EMP, "张三", "1", null);
        ScanDataInsertHelper.getExpressDispatch(Scandata.app(), "773100000002", now, Scandata.EMP, "张三", "1", null);
        ScanDataInsertHelper.getExpressDispatch(Scandata.app(), "773100000003", now - 86400000L, Scandata.EMP, "张三", "1", null);
        ScanDataInsertHelper.getExpressDispatch(Scandata.app(), "773100000004", now, Scandata.EMP, "张三", "1", null);
        ScanDataInsertHelper.getExpressSignIn(Scandata.app(), "773100000001", now, "本人", null, null, null);
        Scandata.runJob(ScanDataUploadService.class, new Intent());
        // A scan made after the upload is not a record yet.
        ScanDataInsertHelper.getExpressDispatch(Scandata.app(), "773100000005", now, Scandata.EMP, "张三", "1", null);

        UploadRecordsActivity records = MainScreen.tile(main, "上传记录");
        ViewPager pager = records.findViewById(R.id.viewPager);
        int dispatch = Arrays.asList(UploadRecordsActivity.OP_CODES_NO_PORT).indexOf("710");
        pager.setCurrentItem(dispatch);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(dispatch);
        TextView total = page.getView().findViewById(R.id.tvTotalNum);
        assertTrue("today's sent dispatch scans", Host.waitFor(() -> "共 3 单".equals(total.getText().toString()), 10000));
        android.view.ViewGroup rows = page.getView().findViewById(R.id.rvRecord);
        assertTrue("the record list has room for three rows", Host.roomForRows(rows, 3));

        int sign = Arrays.asList(UploadRecordsActivity.OP_CODES_NO_PORT).indexOf("795");
        pager.setCurrentItem(sign);
        TextView signed = ((FragmentPagerAdapter) pager.getAdapter()).getItem(sign).getView().findViewById(R.id.tvTotalNum);
        assertTrue("today's sent signs", Host.waitFor(() -> "共 1 单".equals(signed.getText().toString()), 10000));

        pager.setCurrentItem(dispatch);
        TextView day = records.findViewById(R.id.tvSelectTime);
        ((RadioButton) Host.withText(records.getWindow().getDecorView(), "昨天")).performClick();
        assertTrue("yesterday's sent dispatch scans", Host.waitFor(() -> "共 1 单".equals(total.getText().toString()), 10000));
        assertEquals("昨天", day.getText().toString());
        ((RadioButton) Host.withText(records.getWindow().getDecorView(), "前天")).performClick();
        assertTrue("none the day before", Host.waitFor(() -> "共 0 单".equals(total.getText().toString()), 10000));
        assertEquals("前天", day.getText().toString());
    }
}

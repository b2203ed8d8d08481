package cn.jaldavo.scandata;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.data.upload.ScanDataUploadService;
import cn.jaldavo.host.Host;
import cn.jaldavo.scan.db.table.ExpressDispatch;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.uploads.activity.UploadRecordsDetailsActivity;
import cn.jaldavo.sxz.ui.business.uploads.list.ListBean;
import cn.jaldavo.sxz.ui.business.uploads.list.adapter.ListAdapter;

import static org.junit.Assert.assertTrue;

/**
 * D6: a record's detail page (/business/upload/UploadRecordsDetails, opened with the row's opCode
 * and uuid) shows the row and its upload result.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadRecordsDetailsTest {

    @Test
    public void detailShowsTheRowAndItsResult() throws Exception {
        Scandata.backend().insert("intercepts", Scandata.row("waybillNo", "773100000002", "versionNo", "1"));
        Scandata.signIn();
        ExpressDispatch sent = ScanDataInsertHelper.getExpressDispatch(Scandata.app(), "773100000001", System.currentTimeMillis(), Scandata.EMP, "李四", "1", null);
        ExpressDispatch refused = ScanDataInsertHelper.getExpressDispatch(Scandata.app(), "773100000002", System.currentTimeMillis(), Scandata.EMP, "李四", "1", null);
        Scandata.runJob(ScanDataUploadService.class, new Intent());

        Activity detail = open(sent);
        assertTrue(Host.texts(detail).contains("记录详情"));
        List<String> rows = rows(detail);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("运单编号 773100000001", "扫描类型 派件扫描", "派件员 李四", "上传结果 上传成功")));
        rows = rows(open(refused));
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("运单编号 773100000002", "上传结果 上传失败")));
    }

    private static List<String> rows(Activity detail) {
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        for (ListBean row : ((ListAdapter) list.getAdapter()).getData()) {
            rows.add(row.getLeftText() + " " + row.getRightText());
        }
        return rows;
    }

    private static Activity open(ExpressDispatch row) {
        Intent intent = new Intent(Scandata.app(), UploadRecordsDetailsActivity.class)
                .putExtra("opCode", row.getOpCode()).putExtra("uuid", row.getUuid());
        return Host.launch(intent);
    }
}

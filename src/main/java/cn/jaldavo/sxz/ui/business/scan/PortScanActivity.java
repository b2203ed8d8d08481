package cn.jaldavo.sxz.ui.business.scan;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.scan.db.IScanDataEngine;
import cn.jaldavo.scan.db.engine.SeaportReceiveDbEngine;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.scan.db.table.SeaportReceive;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;

/**
 * Port collection scan (口岸揽件): the clearance pickup screen, recording into the seaport-receive
 * table under its own op code.
 */
@Route(path = "/business/scan/PortScan")
public class PortScanActivity extends ClearanceScanActivity {

    @Override
    protected List getScanData() {
        List<SeaportReceive> list = new ArrayList<>();
        if (mBottomList == null) {
            return list;
        }
        for (ScanDataTemp bean : mBottomList) {
            list.add(ScanDataInsertHelper.getSeaportReceive(getContext(),
                    bean.getScanTime() == 0 ? TimeSyncManager.getInstance(getApplicationContext()).getServerTime() : bean.getScanTime(),
                    bean.getWaybillNo(), SendUtils.checkIsEmpty(bean.getInputWeight()), ""));
        }
        return list;
    }

    @Override
    protected IScanDataEngine getScanDataEngine() {
        return DbEngineUtils.getScanDbEngine(SeaportReceiveDbEngine.class);
    }
}

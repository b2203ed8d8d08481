/*
 * Shows one loading batch read from the local scan database: car number, scanning user, bag count,
 * the raw bag list, scan time and upload time. The record key arrives as the "batch_detail" string
 * extra. If no record matches, the views are left as the layout defines them.
 */
package cn.jaldavo.sxz.ui.business.ebay;

import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.utils.TimeUtils;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.scan.db.engine.BitchDispatchDbEngine;
import cn.jaldavo.scan.db.table.BitchDispatch;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/business/scan/batchDetail")
public class BatchDetailActivity extends FBusinessActivity {

    @BindView(R.id.tvCarNo)
    TextView tvCarNo;

    @BindView(R.id.tvScanName)
    TextView tvScanName;

    @BindView(R.id.tvBagsCount)
    TextView tvBagsCount;

    @BindView(R.id.tvUploadTime)
    TextView tvUploadTime;

    @BindView(R.id.tvScanTime)
    TextView tvScanTime;

    @BindView(R.id.tvBagNos)
    TextView tvBagNos;


    private BitchDispatch bitchDispatch;

    private String uuId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_detail;
    }

    @Override
    public void setListener() {
        uuId = getIntent().getStringExtra("batch_detail");
        // Looked up by the key passed in the intent; a missing key or an unknown key gives null,
        // and nothing is filled in.
        bitchDispatch = DbEngineUtils.getScanDbEngine(BitchDispatchDbEngine.class).load(uuId);
        if (bitchDispatch != null) {
            String bags = bitchDispatch.getBagNos();
            tvCarNo.setText(bitchDispatch.getCarNo());
            tvScanName.setText(bitchDispatch.getUserName());
            // The count is the number of comma-separated parts, e.g. "A,B,C" gives 3; an empty
            // or missing string gives 0.
            tvBagsCount.setText("" + ((bags == null || bags.isEmpty()) ? 0 : bags.split(",").length));
            tvBagNos.setText(bags);
            // The scan time is stored as a numeric string, parsed to a long and formatted by
            // TimeUtils. The upload time is shown exactly as stored.
            tvScanTime.setText(TimeUtils.getStringDate(Long.valueOf(bitchDispatch.getScanTime())));
            tvUploadTime.setText(bitchDispatch.getUploadTime());
        }

    }
}

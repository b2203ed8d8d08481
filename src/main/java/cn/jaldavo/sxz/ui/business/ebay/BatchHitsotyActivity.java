/*
 * Shows the batch dispatch records returned by getSuccessData as a list grouped under date
 * headers. setListener creates the sectioned adapter over the shared mList, then setGroupData
 * reads the records from the scan database, buckets them by the yyyy-MM-dd part of their upload
 * time, and flattens each bucket into one header followed by its rows. Each row shows the HH:mm
 * time and the car number, and a tap opens the batch detail screen with the record's uuid.
 */
package cn.jaldavo.sxz.ui.business.ebay;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.scan.db.engine.BitchDispatchDbEngine;
import cn.jaldavo.scan.db.table.BitchDispatch;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleFields;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleItemEntity;
import cn.jaldavo.sxz.ui.business.uploads.list.MySection;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * eBay 批次派件历史记录页面
 */
@Route(path = "/business/scan/batchHistory")
public class BatchHitsotyActivity extends FBusinessActivity {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    private BaseSectionQuickAdapter<MySection, BaseViewHolder> adapter;
    /**
     * This list is owned by the adapter as well; setGroupData appends headers and rows to it in
     * place.
     */
    private List<MySection> mList = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_history;
    }

    @Override
    public void setListener() {
        mList = new ArrayList<>();
        rcv.setLayoutManager(new LinearLayoutManager(this));
        // Row items use item_batch_history and header items use the group header layout, with
        // mList as the backing data.
        adapter = new BaseSectionQuickAdapter<MySection, BaseViewHolder>(R.layout.item_batch_history, R.layout.item_group_sms_header_layout, mList) {
            @Override
            protected void convertHead(BaseViewHolder helper, MySection item) {
                helper.setText(R.id.tv_group_title, item.header);
            }

            @Override
            protected void convert(BaseViewHolder helper, MySection item) {
                helper.setText(R.id.tvTime, (CharSequence) item.t.getField(MultipleFields.TIME));
                helper.setText(R.id.tvCarNo, (CharSequence) item.t.getField(MultipleFields.TITLE));
                helper.getView(R.id.rlBatchItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Passes the record uuid, stored in the ID field, to the detail screen
                        // under the key "batch_detail".
                        ARouter.getInstance().build("/business/scan/batchDetail")
                                .withString("batch_detail",item.t.getField(MultipleFields.ID))
                                .navigation();

                    }
                });
            }
        };
        rcv.setAdapter(adapter);
        setGroupData();
        // mList is the same list handed to the adapter at construction, now filled by
        // setGroupData, so this call makes the adapter show the grouped data.
        adapter.setNewData(mList);

    }

    /**
     * Builds header and row sections in mList from the records, in the order getSuccessData
     * returns them.
     */
    private void setGroupData() {
        List<BitchDispatch> list = DbEngineUtils.getScanDbEngine(BitchDispatchDbEngine.class).getSuccessData();
        LinkedHashMap<String, List<MySection>> groupMap = new LinkedHashMap<>();
        for (BitchDispatch record : list) {
            String createTime = record.getUploadTime();
            // Upload times shorter than 19 characters get ":00" appended, so a 16-character value
            // in the form yyyy-MM-dd HH:mm reaches the full yyyy-MM-dd HH:mm:ss length before
            // formatting; empty or null values are passed on unchanged.
            if (!TextUtils.isEmpty(createTime) && createTime.length() < 19) {
                createTime = record.getUploadTime() + ":00";
            }
            String date = DateUtils.getStringByFormat(createTime, "yyyy-MM-dd");
            String time = DateUtils.getStringByFormat(createTime, "HH:mm");
            MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ID, record.getUuid())
                    .setField(MultipleFields.TITLE, record.getCarNo())
                    .setField(MultipleFields.TIME, time)
                    .setField(MultipleFields.DATE, date)
                    .build();
            // A LinkedHashMap keeps the date groups in the order each date first appears, so the
            // sections follow record order rather than sorted order.
            List<MySection> groupList = groupMap.get(date);
            if (null == groupList) {
                groupList = new ArrayList<>();
                groupList.add(new MySection(entity));
                // The key is the entity's DATE field, which holds the same date string that was
                // looked up above.
                groupMap.put(entity.getField(MultipleFields.DATE), groupList);
            } else {
                groupList.add(new MySection(entity));
            }
        }

        for (Map.Entry<String, List<MySection>> entry : groupMap.entrySet()) {

            String title = entry.getKey();

            List<MySection> childList = entry.getValue();

            // Each group becomes one header section titled with its date, followed directly by all
            // rows for that date.
            mList.add(new MySection(true, title));

            mList.addAll(childList);
        }

    }
}

package cn.jaldavo.sxz.ui.business.uploads.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.jaldavo.appbase.BaseActivity;
import cn.jaldavo.appbase.data.upload.UploadFactory;
import cn.jaldavo.scan.db.IScanDataEngine;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.uploads.list.ListBean;
import cn.jaldavo.sxz.ui.business.uploads.list.ListItemType;
import cn.jaldavo.sxz.ui.business.uploads.list.adapter.ListAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 上传记录详情: the fields of one scan row (its table's getScanDataInfo), by opCode and uuid.
 */
@Route(path = "/business/upload/UploadRecordsDetails")
public class UploadRecordsDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_records_details;
    }

    @Override
    public void init(Bundle bundle) {
        setTitleText("记录详情");
        List<ListBean> rows = new ArrayList<>();
        IScanDataEngine engine = UploadFactory.getScanDataEngine(getApplicationContext(), getIntent().getStringExtra("opCode"));
        if (engine != null) {
            Map<String, String> info = engine.getScanDataInfo(getIntent().getStringExtra("uuid"));
            for (Map.Entry<String, String> field : info.entrySet()) {
                ListBean.Builder row = new ListBean.Builder().setItemType(ListItemType.ITEM_NORMAL)
                        .setLeftText(field.getKey()).setRightText(field.getValue());
                if (TextUtils.equals(field.getValue(), "上传失败")) {
                    row.setRightTextColor(Color.RED);
                }
                rows.add(row.build());
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ListAdapter(rows));
    }

    @Override
    public void setListener() {
    }
}

/*
 * Lets the user pick which base-data tables to refresh, then hands the chosen type codes to
 * BaseDataDownService. init builds one BaseInfoBean per BaseDataEnum constant and a parallel map
 * from list index to checked flag, all starting false. The adapter reads and writes that map as
 * rows are bound and toggled, and the select-all box overwrites every entry and then rebinds the
 * list. onViewClicked walks the same indices to collect codes, so beans and map must stay the same
 * length and in enum order.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.data.download.BaseDataDownService;
import cn.jaldavo.appbase.data.download.BaseDataEnum;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.entity.BaseInfoBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/user/sys/UpdateBaseData")
public class UpdateBaseDataActivity extends MineBusinessActivity {

    @BindView(R.id.rvBaseInfo)
    RecyclerView rvBaseInfo;
    @BindView(R.id.cbSelect)
    AppCompatCheckBox mCbSelect;

    private BaseQuickAdapter<BaseInfoBean, BaseViewHolder> adapter;

    /**
     * Rows in BaseDataEnum order; index i here matches key i in map.
     */
    private List<BaseInfoBean> beans = new ArrayList<>();
    /**
     * Checked state keyed by row index 0..n-1. Keeping it outside the views lets a recycled row
     * show its own state instead of the previous row's.
     */
    private Map<Integer, Boolean> map = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_base_data;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        int i = 0;
        // The counter i follows the position each bean gets in beans, so map keys line up with
        // adapter positions.
        for (BaseDataEnum anEnum : BaseDataEnum.values()) {
            BaseInfoBean bean = new BaseInfoBean(anEnum.getTableName(), anEnum.getDataType());
            beans.add(bean);
            map.put(i, false);
            i++;
        }
        rvBaseInfo.setLayoutManager(new LinearLayoutManager(this));
        rvBaseInfo.addItemDecoration(new RecyclerSpace(1));
        adapter = new BaseQuickAdapter<BaseInfoBean, BaseViewHolder>(R.layout.item_select_base_info, beans) {
            @Override
            protected void convert(BaseViewHolder helper, BaseInfoBean item) {
                AppCompatCheckBox cbSelect;
                // The waybill-record row shows a label with an arrow that opens the bill report
                // screen instead of the plain checkbox. It still has its own checkbox
                // (arrow_checkbox), bound to the same map.
                if (!BaseDataEnum.WAYBILL_RECORD.getDataType().equals(item.getCode())) {
                    cbSelect = helper.getView(R.id.cbSelect);
                    helper.getView(R.id.cbSelect).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_arrow).setVisibility(View.GONE);
                    cbSelect.setText(item.getName());
                }else {
                    cbSelect = helper.getView(R.id.arrow_checkbox);
                    helper.getView(R.id.cbSelect).setVisibility(View.GONE);
                    helper.getView(R.id.ll_arrow).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_arrow, item.getName());
                    helper.getView(R.id.ll_arrow).setOnClickListener(v -> {
                        ARouter.getInstance().build("/user/report/BillRelese").navigation();
                    });
                    cbSelect.setText("");
                }
                int position = helper.getLayoutPosition();
                // The old listener is removed before setChecked. Otherwise, restoring state on a
                // recycled row would fire the previous binding's listener and write into the wrong
                // map entry.
                cbSelect.setOnCheckedChangeListener(null);
                cbSelect.setChecked(map.get(position));
                cbSelect.setOnCheckedChangeListener((compoundButton, b) -> {
                    // After each toggle, all keys are recounted and the total is shown in the
                    // select-all label; for example, three ticked rows give 全选(已选3), "select all
                    // (3 selected)".
                    map.put(position, b);
                    int sum = 0;
                    for (int i1 = 0; i1 < map.size(); i1++) {
                        if (map.get(i1)) {
                            sum++;
                        }
                    }
                    mCbSelect.setText("全选(已选" + sum + ")");
                });
            }
        };
        rvBaseInfo.setAdapter(adapter);
        // Select-all sets every entry to the box's new state, and notifyDataSetChanged rebinds all
        // rows so their checkboxes pick up the new values.
        mCbSelect.setOnCheckedChangeListener((compoundButton, b) -> {
            for (int j = 0; j < map.size(); j++) {
                map.put(j, b);
            }
            adapter.notifyDataSetChanged();
        });
    }

    @OnClick(R.id.btnUpdate)
    public void onViewClicked() {
        // Codes are collected in row order. With nothing ticked, a warning toast ("select the base
        // data to update") is shown and no work is queued.
        ArrayList<String> upDateList = new ArrayList<>();
        for (int i = 0; i < map.size(); i++) {
            if (map.get(i)) {
                upDateList.add(beans.get(i).getCode());
            }
        }
        if (upDateList.size() <= 0) {
            MyToastUtils.showWarnToast("请选择要更新的基础数据");
        } else {
            Intent intent = new Intent();
            // The list is passed under "data_types_key" to BaseDataDownService.enqueueWork. The
            // success toast only reports that the update is running in the background.
            intent.putExtra("data_types_key", upDateList);
            BaseDataDownService.enqueueWork(getContext(), intent);
            MyToastUtils.showSuccessToast("基础数据正在后台更新");
        }
    }

    @Override
    public String getRouterUrl() {
        return "/user/sys/UpdateBaseData";
    }
}

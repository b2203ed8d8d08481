package cn.jaldavo.sxz.ui.business.helper.createorder;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jaldavo.bean.resp.RespRegionBean;
import cn.jaldavo.sxz.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Province / city / district picker in a bottom sheet: the chosen path on top (tap to remove a
 * level), the regions of the current level below (tap to pick). The lists belong to the caller,
 * which refills them and calls notifyDataSetChanged.
 */
public class RegionDialogHelper {

    private static final String[] LEVELS = {"请选择省份", "请选择城市", "请选择区县"};

    private final BottomSheetDialog dialog;
    private final RecyclerView rcvHot;
    private final RecyclerView rcvRegion;
    private final TextView tvHotTitle;
    private final TextView tvRegionTitle;
    private final BaseQuickAdapter<RespRegionBean, BaseViewHolder> hotAdapter;
    private final BaseQuickAdapter<RespRegionBean, BaseViewHolder> regionAdapter;
    private OnMyItemClickListener listener;

    public RegionDialogHelper(Context context, List<RespRegionBean> hotList, List<RespRegionBean> regionList) {
        View view = View.inflate(context, R.layout.activity_region_choose_dialog, null);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
        rcvHot = (RecyclerView) view.findViewById(R.id.rcvHot);
        rcvRegion = (RecyclerView) view.findViewById(R.id.rcvRegion);
        tvHotTitle = (TextView) view.findViewById(R.id.tvHotTitle);
        tvRegionTitle = (TextView) view.findViewById(R.id.tvRegionTitle);
        view.findViewById(R.id.closeDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideBottomDialog();
            }
        });
        hotAdapter = adapter(hotList, true);
        regionAdapter = adapter(regionList, false);
        rcvHot.setAdapter(hotAdapter);
        rcvRegion.setAdapter(regionAdapter);
    }

    private BaseQuickAdapter<RespRegionBean, BaseViewHolder> adapter(List<RespRegionBean> data, final boolean chosen) {
        BaseQuickAdapter<RespRegionBean, BaseViewHolder> adapter = new BaseQuickAdapter<RespRegionBean, BaseViewHolder>(R.layout.rcv_item_region, data) {
            @Override
            protected void convert(BaseViewHolder helper, RespRegionBean item) {
                helper.setText(R.id.tvName, item.getFullName());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RespRegionBean bean = (RespRegionBean) adapter.getData().get(position);
                if (listener == null) {
                    return;
                }
                if (chosen) {
                    listener.Del(bean);
                } else {
                    listener.Result(bean);
                }
            }
        });
        return adapter;
    }

    public void setGridLayoutManager(int spanCount, int space) {
        rcvRegion.setLayoutManager(new GridLayoutManager(dialog.getContext(), spanCount));
    }

    public void setHotGridLayoutManager(int spanCount, int space) {
        rcvHot.setLayoutManager(new GridLayoutManager(dialog.getContext(), spanCount));
    }

    /**
     * The title names the level to pick next, from the number of levels already chosen.
     */
    public void setDialogTitle(int size) {
        tvRegionTitle.setText(LEVELS[Math.min(size, LEVELS.length - 1)]);
    }

    public void setHotVisible(int size) {
        int visible = size > 0 ? View.VISIBLE : View.GONE;
        tvHotTitle.setVisibility(visible);
        rcvHot.setVisibility(visible);
    }

    public void notifyDataSetChanged() {
        hotAdapter.notifyDataSetChanged();
        regionAdapter.notifyDataSetChanged();
    }

    public void showBottomDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hideBottomDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setOnMyItemClickListener(OnMyItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnMyItemClickListener {
        void Result(RespRegionBean respRegionBean);

        void Del(RespRegionBean respRegionBean);
    }
}

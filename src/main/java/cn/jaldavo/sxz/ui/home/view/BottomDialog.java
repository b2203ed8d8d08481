/*
 * Shows a bottom sheet listing strings and reports which one the user taps. Each constructor
 * copies the given list, then builds and shows the sheet at once. A listener set afterwards
 * through setOnItemClickListener still applies, because it is read only when a row is tapped.
 * Tapping a row or the optional cancel text closes the sheet, but only a row tap calls back,
 * passing the string and its position.
 */
package cn.jaldavo.sxz.ui.home.view;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.sxz.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BottomDialog {
    private BottomSheetDialog dialog;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private List<String> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private boolean mShowCancle = true;

    public BottomDialog(List<String> list) {
        this.list.addAll(list);
        initView(Utils.getTopActivityOrApp());
    }

    public BottomDialog(List<String> list, boolean showCancle) {
        this.list.addAll(list);
        // Set before initView is called, because initView reads the flag only once to show or hide
        // the cancel text; the default is true.
        this.mShowCancle = showCancle;
        initView(Utils.getTopActivityOrApp());
    }

    private void initView(Context context) {
        dialog = new BottomSheetDialog(context);
        final View inflate = View.inflate(context, R.layout.dialog_bottom_sheet, null);
        dialog.setContentView(inflate);
        // The sheet is already showing when the list is attached; the adapter is set up just after
        // this, in the same call.
        dialog.show();

        final TextView viewById = inflate.findViewById(R.id.tv_cancle);
        viewById.setVisibility(mShowCancle ? View.VISIBLE : View.GONE);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        initRecyclerView(context, inflate);
    }

    private void initRecyclerView(Context context, View inflate) {
        final RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecyclerSpace(1));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bottom_sheet, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv, item);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The sheet closes before the callback runs. The item is read from this object's
                // own copy of the list, so later changes to the caller's list do not affect what
                // is reported.
                dialog.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(list.get(position), position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(String item, int positon);
    }
}

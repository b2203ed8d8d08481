/*
 * Shows a fixed two-row list built from the strings "1" and "2", with a year header on the first
 * row and a month and count on each arrow row. Nothing is fetched, and back is passed straight to
 * the host.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.sxz.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;

public class FaceExpressRecyclingFragment extends MineBusinessFragment {

    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;
    @BindView(R.id.tv_refundCost)
    TextView tvRefundCost;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseQuickAdapter<String,BaseViewHolder> mDataAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_face_express_recycling;
    }

    public static FaceExpressRecyclingFragment newInstance() {
        return new FaceExpressRecyclingFragment();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initRv();
    }

    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Each item string fills all three labels with a suffix, e.g. "1" gives "1年", "1月" and
        // "1单".
        mDataAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_face_express_recycling,Arrays.asList("1","2")) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ArrowCommonView arrowItem = helper.getView(R.id.arrowItem);

                // The header is shown only for layout position 0, so all rows sit under one
                // header. Other rows set it GONE explicitly, because view holders are reused.
                if (helper.getLayoutPosition() == 0) {
                    helper.getView(R.id.groupItem).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.groupItem).setVisibility(View.GONE);
                }

                helper.setText(R.id.groupItem,item+"年");
                arrowItem.setDesText(item+"月");
                arrowItem.setNotesText(item+"单");
                arrowItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!ViewClickUtils.isFastClick()) {
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(mDataAdapter);
        mDataAdapter.bindToRecyclerView(recyclerView);
        mDataAdapter.setEmptyView(R.layout.no_view_data_layout);

    }

    /**
     * Back is always passed straight to the host, since this screen has no panel to close.
     */
    public void onKeyDown() {
        mContext.onBackPressed();
    }
}

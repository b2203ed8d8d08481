/*
 * Lets the user pick one cancel reason from a fixed string-array resource and hands it back to the
 * calling screen. init wraps each string as an unchecked entry and feeds the list to the adapter.
 * Tapping a row moves the single check mark and enables the button. A click on the button returns
 * the chosen reason under the extra "cancelReason" with RESULT_OK and closes the screen.
 */
package cn.jaldavo.sxz.ui.home.ebay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.BaseActivity;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.entity.CancelReasonEntity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/CancelReason")
public class CancelReasonActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;

    /**
     * Backing list for the adapter; each entry's check flag drives the checkbox in its row.
     */
    private List<CancelReasonEntity> list = new ArrayList<>();
    private BaseQuickAdapter<CancelReasonEntity, BaseViewHolder> adapter;
    /**
     * Position of the selected row, or -1 while nothing has been tapped.
     */
    private int pos = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_reason;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Pull-to-refresh and load-more are both off because the list comes entirely from a local
        // resource.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        String[] arrays = CommonUtils.getArrays(R.array.cancel_reason);
        for (String reason : arrays) {
            CancelReasonEntity cancelReasonEntity = new CancelReasonEntity(reason, false);
            list.add(cancelReasonEntity);
        }
        // The adapter is created inside initRecyclerView, so this call must come before
        // setNewData.
        initRecyclerView();
        adapter.setNewData(list);
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.btn})
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // pos is the last tapped row, and its entry holds the reason passed back.
                CancelReasonEntity item = adapter.getItem(pos);
                Intent intent = new Intent();
                intent.putExtra("cancelReason", item.getReason());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dp2px(1)));
        adapter = new BaseQuickAdapter<CancelReasonEntity, BaseViewHolder>(R.layout.item_cancel_reason, null) {
            @Override
            protected void convert(BaseViewHolder helper, CancelReasonEntity item) {
                helper.setText(R.id.tv, item.getReason());
                helper.setChecked(R.id.checkbox, item.isCheck());
            }
        };
        recyclerView.setAdapter(adapter);
        // An empty reason array shows the no-data layout instead of a blank list.
        adapter.setEmptyView(View.inflate(getContext(), R.layout.no_view_data_layout, null));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggling the previous row and then the tapped one keeps exactly one row checked.
                // Tapping row 0 then row 2 unchecks 0 and checks 2. Tapping row 2 twice unchecks
                // it and checks it again, so it stays selected.
                if (pos != -1) {//如果再选择同一个item 先把上一个先取消选择
                    ((CancelReasonEntity) adapter.getItem(pos)).setCheck(!((CancelReasonEntity) adapter.getItem(pos)).isCheck());
                }
                pos = position;
                ((CancelReasonEntity) adapter.getItem(position)).setCheck(!((CancelReasonEntity) adapter.getItem(position)).isCheck());
                // A full refresh redraws both rows whose flag may have changed.
                adapter.notifyDataSetChanged();

                btn.setEnabled(true);
                btn.setBackgroundResource(R.color.color_FE7621);
            }
        });
    }
}

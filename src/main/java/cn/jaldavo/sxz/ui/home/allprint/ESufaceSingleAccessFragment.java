/*
 * Shows one source type's list of e-waybill accounts, lets the user pick one and hands it back to
 * the hosting activity. The source type comes from the fragment arguments. The first time the page
 * becomes visible, getBillList fetches the list, group sorts it and the adapter shows it.
 * Pull-to-refresh, a deleted account and a RESULT_OK return from the add or edit screens all
 * reload through refersh. The adapter's checked flags and pos share the selection: item clicks
 * move both, and checkData reads pos to validate, store and return the chosen bill before
 * finishing the activity.
 */
package cn.jaldavo.sxz.ui.home.allprint;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.home.allprint.esufacesingleaccess.SurfaceSingleType;
import cn.jaldavo.sxz.ui.home.entity.res.BillListRes;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 电子面单的所有详情
 */
public class ESufaceSingleAccessFragment extends MineBusinessFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Bundle key that newInstance writes the source type under and handleArguments reads it back
     * from.
     */
    private static final String FILTER_PARAM = "filter_param";
    /**
     * Request code for the add or edit account screens; onActivityResult reloads the list only for
     * this code with RESULT_OK.
     */
    private static final int REFRESH = 1;
    /**
     * Drives every request, button label and analytics event; it stays 0 until handleArguments
     * runs.
     */
    private int sourceType = 0;
    private ESufaceSingleAccessAdpter adapter;
    /**
     * Adapter index of the selected bill, or -1 for none; it is reset on every reload because the
     * new data replaces the items it pointed at.
     */
    private int pos = -1;
    /**
     * Overwritten in init from the launching intent's "count" extra, falling back to 1 when the
     * extra is absent.
     */
    int count = 1;//默认数量
    /**
     * Makes sure the automatic load happens only the first time the page becomes visible.
     */
    private boolean first = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_esuface_single_access;
    }

    /**
     * getArguments() is null unless the fragment was created through newInstance, and this call
     * would then throw a NullPointerException.
     */
    private void handleArguments() {
        sourceType = getArguments().getInt(FILTER_PARAM);
    }

    /**
     * Only the SELF_HAVING and CAI_BIRD types get a left button, labelled for the page jump opens;
     * SELF_BUYING hides it, and any other type keeps the layout's default state.
     */
    private void showBottomBtn() {
        if (sourceType == SurfaceSingleType.SELF_BUYING.sourceType) {
            //自购
            tvLeft.setVisibility(View.GONE);
        } else if (sourceType == SurfaceSingleType.SELF_HAVING.sourceType) {//自有

            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText("添加账号");

        } else if (sourceType == SurfaceSingleType.CAI_BIRD.sourceType) {//菜鸟
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText("添加菜鸟物流云电子面单");
        }
    }


    public static ESufaceSingleAccessFragment newInstance(int filterParam) {
        ESufaceSingleAccessFragment fragment = new ESufaceSingleAccessFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FILTER_PARAM, filterParam);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Arguments are re-read on every visibility change, but the list is fetched only on the first
     * visible call; later reloads go through refersh.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        handleArguments();
        if (isVisibleToUser && first) {
            getBillList();
            first = false;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        //点击打印默认的张数
        count = getActivity().getIntent().getIntExtra("count", 1);
        initRecyclerView();
        initRefreshLayout();
        showBottomBtn();
    }

    private void initRefreshLayout() {
        // getBillList sends no page parameter, so only pull-to-refresh is enabled and onLoadMore
        // does nothing.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refersh();
            }
        });
    }

    private void refersh() {
        // Clears the no-more-data state and the selection before re-fetching, so pos never points
        // into the replaced list.
        refreshLayout.setNoMoreData(false);

        pos = -1;
        getBillList();
    }

    /**
     * 获取面单列表
     */
    private void getBillList() {
        // Sends only the source type; the loading indicator and the refresh animation are ended on
        // both success and failure.
        showLoading("");
        Map<String, Object> params = new HashMap<>();
        params.put("sourceType", sourceType);

        HomeRemoteRequest.getBillList(getRequestId(), params, new BaseResultCallBack<HttpResult<List<BillListRes>>>() {
            @Override
            public void onSuccess(HttpResult<List<BillListRes>> result) {
                hideLoading();
                refreshLayout.finishRefresh();
                // When HttpResultHandler rejects the result, the list is cleared with null so the
                // adapter shows its empty view; a network failure instead leaves the old items in
                // place.
                if (HttpResultHandler.handler(getContext(), result)) {
                    adapter.setNewData(group(result.data));
                } else {
                    adapter.setNewData(null);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoading();
                MyToastUtils.showErrorToast(msg);
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 按照使用数量  排序
     */
    private List<BillListRes> group(List<BillListRes> data) {

        //自购的面单  根据 给的字段 使用数量排序
        if (sourceType == SurfaceSingleType.SELF_BUYING.sourceType && data != null) {
            // SELF_BUYING bills are sorted in place, ascending by number parsed as an int; for
            // example "5", "2", "10" become 2, 5, 10, and a non-integer number makes parseInt
            // throw. Other types keep the server order, and null passes through unchanged.
            Collections.sort(data, (o1, o2) -> Integer.parseInt(o1.getNumber()) -
                    Integer.parseInt(o2.getNumber()));
        }

        return data;
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dp2px(4)));
        // Items start empty and are filled by getBillList; the adapter receives sourceType as it
        // stands when init runs.
        adapter = new ESufaceSingleAccessAdpter(R.layout.item_esufacesingleaccess, null, sourceType);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(View.inflate(getActivity(), R.layout.no_view_data_layout, null));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection by toggling: the previously selected item is flipped, then the
                // clicked one. Picking row 0 and then row 2 leaves only row 2 checked with pos =
                // 2. Re-clicking the selected row flips it twice, so it stays checked.
                if (pos != -1) {
                    ((BillListRes) adapter.getItem(pos)).setChecked(!((BillListRes) adapter.getItem(pos)).isChecked());
                }
                pos = position;
                ((BillListRes) adapter.getItem(position)).setChecked(!((BillListRes) adapter.getItem(position)).isChecked());
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                String billType = ((BillListRes) adapter.getItem(position)).getBillType();
                // Bills of type Bill44 cannot be edited or deleted, so a long press on them does
                // nothing; returning false leaves the event unconsumed.
                if (!TextUtils.equals(billType, SurfaceSingleType.Bill44.billType)) {
                    showModifyDeleteDialog((BillListRes) adapter.getItem(position));
                }
                return false;
            }
        });
    }


    private void showModifyDeleteDialog(BillListRes accounts) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View dialogView = View.inflate(getActivity(), R.layout.dialog_modify_delete, null);
        dialog.setView(dialogView);
        dialog.show();
        // Modify passes the bill to jump, which opens a prefilled editor only for SELF_HAVING;
        // delete removes the account by its account id. Each button starts its action and then
        // dismisses the dialog.
        dialogView.findViewById(R.id.tv_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(accounts);
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAccount(accounts.getAccountId());
                dialog.dismiss();
            }
        });
    }

    /**
     * 删除账户
     */
    private void deleteAccount(String id) {
        showLoading("");
        HomeRemoteRequest.deleteCount(getRequestId(), id, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                hideLoading();
                // On success the list reloads through refersh, which also clears the selection; on
                // failure only the error message is shown.
                if (HttpResultHandler.handler(getContext(), result)) {
                    MyToastUtils.showSuccessToast("删除成功");
                    refersh();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoading();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void bindView(View view) {
        // The left button adds a new account through jump(null); the right one confirms the
        // selected bill.
        switch (view.getId()) {
            case R.id.tv_left:
                jump(null);
                break;
            case R.id.tv_right:
                checkData();
                break;
        }
    }


    /**
     * 添加或修改账号
     */
    private void jump(@Nullable BillListRes accounts) {
        // SELF_HAVING opens the account editor, prefilled with the bill when editing, and logs an
        // analytics event only when adding. CAI_BIRD always logs and opens its add page, ignoring
        // the bill. Both start for result with REFRESH so a successful return reloads the list;
        // SELF_BUYING does nothing here.
        if (sourceType == SurfaceSingleType.SELF_HAVING.sourceType) {
            Postcard postcard = ARouter.getInstance().build("/home/AddAccount");
            if (accounts != null) {
                postcard.withParcelable("accounts", accounts);
            } else {
                MobclickAgent.onEvent(getContext(), "c2_ho_dhly_004");
            }
            postcard.navigation(getActivity(), REFRESH);
        } else if (sourceType == SurfaceSingleType.CAI_BIRD.sourceType) {
            MobclickAgent.onEvent(getContext(), "c2_ho_dhly_006");
            Postcard postcard = ARouter.getInstance().build("/home/CaiBirdESurfaceSingle");
            postcard.navigation(getActivity(), REFRESH);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REFRESH:
                if (resultCode == Activity.RESULT_OK) {
                    refersh();
                }
                break;
        }
    }

    /**
     * 友盟埋点
     */
    private void buryingPoint(BillListRes item) {
        // Logs one analytics event for the confirmed bill. SELF_BUYING chooses the event by bill
        // type (purchase or recycle variants), and the other types choose it by source type alone;
        // an unmatched combination logs nothing.
        if (sourceType == SurfaceSingleType.SELF_BUYING.sourceType) {
            if (TextUtils.equals(item.getBillType(), SurfaceSingleType.BILL99BUY.billType)) {
                MobclickAgent.onEvent(getContext(), "c2_ho_dhly_007");
            } else if (TextUtils.equals(item.getBillType(), SurfaceSingleType.Bill522BUY.billType)) {
                MobclickAgent.onEvent(getContext(), "c2_ho_dhly_008");
            } else if (TextUtils.equals(item.getBillType(), SurfaceSingleType.BILL99RECYCLE.billType)) {
                MobclickAgent.onEvent(getContext(), "c2_ho_dhly_009");
            } else if (TextUtils.equals(item.getBillType(), SurfaceSingleType.BILL522RECYCLE.billType)) {
                MobclickAgent.onEvent(getContext(), "c2_ho_dhly_010");
            }
        } else if (sourceType == SurfaceSingleType.SELF_HAVING.sourceType) {
            MobclickAgent.onEvent(getContext(), "c2_ho_dhly_003");
        } else if (sourceType == SurfaceSingleType.CAI_BIRD.sourceType) {
            MobclickAgent.onEvent(getContext(), "c2_ho_dhly_005");
        }
    }

    private void checkData() {
        // pos is -1 until a row is clicked, and again after each reload.
        if (pos == -1) {
            MyToastUtils.showWarnToast("请选择面单");
            return;
        }

        BillListRes item = adapter.getItem(pos);

        buryingPoint(item);
        if (item != null) {


            //公司面单购买   不需要校验面单数量
            if (!TextUtils.equals(item.getBillType(), SurfaceSingleType.BILL99BUY.billType)
                    && !TextUtils.equals(item.getBillType(), SurfaceSingleType.Bill522BUY.billType)) {

                // Purchase types (BILL99BUY, Bill522BUY) skip the stock check. Other types need
                // totalNum above zero after checkIsEmptyReplaceZero; for example "0" shows the
                // warning and keeps the page open.
                if (Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(item.getTotalNum())) <= 0) {
                    MyToastUtils.showWarnToast("该面单数量不足,请选择其他面单");

                    return;
                }
            }

            // The display name is set before the item is serialised, so the JSON stored by
            // PrintSaveSpData includes it.
            item.setBillTypeName(SurfaceSingleType.getBillTypeName(item.getBillType()));
            PrintSaveSpData.putBillType(GsonUtils.toJson(item));

            if (getActivity() != null) {
                Intent intent = new Intent();
                // The "billType" extra carries the sale price for purchase types and the remaining
                // total for the rest; the host activity then finishes with RESULT_OK.
                boolean buying = TextUtils.equals(item.getBillType(), SurfaceSingleType.BILL99BUY.billType)
                        || TextUtils.equals(item.getBillType(), SurfaceSingleType.Bill522BUY.billType);
                intent.putExtra("billType", CommonUtils.checkIsEmptyReplaceZero(buying ? item.getSalePrice() : item.getTotalNum()));
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }

    }
}

/*
 * Shows the cooperation-application tab of the protocol customer screen: each resume fetches the
 * application list, renders every entry with a status tag and contact details, and opens a details
 * route on tap. applyList resets count, requests the list, counts entries whose audit state is
 * "2", then saves that count through BusinessHomeCacheUtils and pushes it to the hosting
 * ProtocolCustomerActivity as a badge. Empty, rejected or failed responses go through
 * setEmptyView, which clears the list, shows a placeholder inflated once and reused, and publishes
 * the count as well. initRecyclerView runs in init, before onResume first calls applyList, because
 * the callbacks use mAdapter.
 */
package cn.jaldavo.sxz.ui.home.customer.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.ProtocolCustomer;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.home.customer.ProtocolCustomerActivity;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.BusinessHomeCacheUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 协议客户管理-合作申请tab页fragment
 */
public class ApplyForListFragment extends MineBusinessFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ArrayList<ProtocolCustomer> mDatas = null;
    private BaseQuickAdapter<ProtocolCustomer, BaseViewHolder> mAdapter;
    /**
     * Number of applications in audit state "2" from the latest response; applyList sets it to
     * zero before each request and it drives the badge and the cached count.
     */
    private int count = 0;
    /**
     * Placeholder view and its two children, inflated on the first setEmptyView call and reused on
     * later calls.
     */
    private View mInflateView = null;
    private ImageView mNoSignal = null;
    private TextView mEmptyDesc = null;
    /**
     * Placeholder kinds for setEmptyView: TYPE_NO_SIGNAL shows the error icon plus the message,
     * TYPE_NO_DATA shows the empty icon and a fixed text.
     */
    private static  final  int TYPE_NO_SIGNAL=0;
    private static  final  int TYPE_NO_DATA=1;
    private static  final  int REFRESH=10;


    /**
     * 获取当前Fragment实例对象
     */
    public static ApplyForListFragment newInstance() {
        ApplyForListFragment fragment = new ApplyForListFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_apply_for_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        BuriedPoint("c3-mke-auditList");
        initRecyclerView();

    }
    /**
     * 埋点操作
     */
    private void BuriedPoint(String eventId) {
        User user = LoginUserManager.getInstance().getUser();
        // Analytics attributes: userId is an empty string when there is no logged-in user or the
        // user code is empty, otherwise the code; updateTime is the current time in the given
        // pattern.
        WeakHashMap<String, String> map = new WeakHashMap<String, String>();
        map.put("userId",
                "" + ((user == null || user != null && TextUtils.isEmpty(user.getCode())) ? "" : user.getCode()));
        map.put("updateTime", DateUtils.getCurrentDate("yyyyMMdd HH:mm:ss"));

        MobclickAgent.onEvent(getContext(), eventId, map);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes the list and badge reflect changes made elsewhere, such
        // as on the details screen, when the user comes back.
        applyList();
    }

    /**
     * 初始化列表信息
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with mDatas, which is null here; rows appear only after applyList
        // calls setNewData.
        mAdapter = new BaseQuickAdapter<ProtocolCustomer, BaseViewHolder>(R.layout.rcv_apply_for_item, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, final ProtocolCustomer item) {
                int position = helper.getLayoutPosition();
                View itemLine = helper.getView(R.id.item_line);
                // Every row but the last shows a divider; with 3 items, positions 0 and 1 show it
                // and position 2 hides it.
                if (position < mAdapter.getData().size() - 1) {
                    itemLine.setVisibility(View.VISIBLE);
                } else {
                    itemLine.setVisibility(View.GONE);
                }
                TextView tvStatusAccept = helper.getView(R.id.tv_status_accept);
                TextView tvStatus = helper.getView(R.id.tv_status);

                // Both tags are hidden first because row views are recycled; a state other than
                // "0", "1" or "2" leaves both hidden.
                tvStatusAccept.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
                if (TextUtils.equals(item.getAuditState(), "2")) {
                    //已接受 审核中
                    tvStatusAccept.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(item.getAuditState(), "1")) {
                    //已完成
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("已合作");
                } else if (TextUtils.equals(item.getAuditState(), "0")) {
                    //拒绝
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("已拒绝");
                }
                TextView tvLabel = helper.getView(R.id.tv_label);
                String customerName = item.getCustomerName();
                if (TextUtils.isEmpty(customerName)) {
                    tvLabel.setText("");
                } else if (customerName.length() >= 4) {
                    String s = item.getCustomerName().substring(0, 4);
                    tvLabel.setText(s.substring(0, 2) + "\n" + s.substring(2));
                } else {
                    tvLabel.setText(customerName);
                }
                helper.setText(R.id.tv_customer_jian, TextUtils.isEmpty(item.getCustomerName()) ? "" : item.getCustomerName());
                helper.setText(R.id.tv_customer_name, TextUtils.isEmpty(item.getLinkMan()) ? "" : item.getLinkMan());
                helper.setText(R.id.tv_customer_mobile, TextUtils.isEmpty(item.getMobile()) ? "" : item.getMobile());
                if (TextUtils.isEmpty(item.getAddress())) {
                    helper.getView(R.id.tv_company_address).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_company_address).setVisibility(View.VISIBLE);
                }
                // The text is set even when the address is empty; the view is already hidden in
                // that case.
                helper.setText(R.id.tv_company_address, item.getAddress());
                if (TextUtils.isEmpty(item.getCustomerFullName())) {
                    helper.getView(R.id.tv_company_name).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_company_name).setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.tv_company_name, TextUtils.isEmpty(item.getCustomerFullName()) ? "" : item.getCustomerFullName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the details screen with the application id and a source value of
                        // 3.
                        ARouter.getInstance().build("/home/ProtocolCustomer/details")
                                .withString("id", item.getId())
                                .withInt("source", 3)
                                .navigation();
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The cast requires the host activity to be ProtocolCustomerActivity; the null check skips the
     * badge when the fragment is no longer attached as the response arrives.
     */
    private void setBadgeTextView() {
        if (getActivity() != null) {
            ((ProtocolCustomerActivity) getActivity()).setBadgeTextView(count);
        }
    }

    /**
     * 合作申请列表
     */
    private void applyList() {
        // Resetting here means the badge counts only this response; if it later turns out empty or
        // fails, setEmptyView publishes zero.
        count = 0;
        showLoading("");
        HomeRemoteRequest.applyList(getRequestId(), new BaseResultCallBack<HttpResult<List<ProtocolCustomer>>>() {
            @Override
            public void onSuccess(HttpResult<List<ProtocolCustomer>> result) {
                hideLoading();
                if (HttpResultHandler.handler(getContext(), result, false)) {
                    // A non-empty list replaces the adapter data and is counted; for states "2",
                    // "1", "2" the count becomes 2, which is cached and shown on the badge.
                    if (result.data != null&&result.data.size()>0) {
                        mAdapter.setNewData(result.data);
                        for (ProtocolCustomer data : result.data) {
                            if (TextUtils.equals(data.getAuditState(), "2")) {
                                count = count + 1;
                            }
                        }
                        BusinessHomeCacheUtils.getInstance().savePhotoCount(count);

                        setBadgeTextView();

                    }else {
                        // A successful but empty or null list shows the no-data placeholder.
                        setEmptyView(TYPE_NO_DATA,"");
                    }
                } else {
                    // When HttpResultHandler rejects the result, the placeholder shows the
                    // server's resMessage after the error prefix.
                    setEmptyView(TYPE_NO_SIGNAL,result.resMessage);

                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoading();
                // A transport failure shows the error placeholder and also a toast with the same
                // message.
                setEmptyView(TYPE_NO_SIGNAL,msg);
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    private void setEmptyView(int type, String resMessage) {
        if (mInflateView == null) {
            mInflateView = View.inflate(getContext(), R.layout.protocol_customer_empty_view, null);
            mNoSignal = mInflateView.findViewById(R.id.iv_no_signal);
            mEmptyDesc = mInflateView.findViewById(R.id.tv_empty_desc);
        }
        // The null checks cover a placeholder layout that lacks either child view; a type other
        // than the two constants leaves icon and text as they were.
        if(mNoSignal!=null) {
            if (type == TYPE_NO_SIGNAL) {
                mNoSignal.setImageResource(R.drawable.icon_no_signal);
            } else if (type == TYPE_NO_DATA) {
                mNoSignal.setImageResource(R.drawable.icon_empty_message);
            }
        }
        if(mEmptyDesc!=null) {
            if (type == TYPE_NO_SIGNAL) {
                mEmptyDesc.setText("出错了," + resMessage);
            } else if (type == TYPE_NO_DATA) {
                mEmptyDesc.setText("暂无合作申请");
            }
        }
        // Clearing the data lets the adapter show the placeholder; any rows from an earlier
        // response are dropped.
        mAdapter.setNewData(null);
        if(mInflateView!=null) {
            mAdapter.setEmptyView(mInflateView);
        }
        // count is zero on every path that reaches here from applyList, so the cached count and
        // badge are cleared.
        BusinessHomeCacheUtils.getInstance().savePhotoCount(count);
        setBadgeTextView();
    }

}

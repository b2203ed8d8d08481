/*
 * Shows one delivery status tab as a paged list of waybills fetched from the server, with bulk
 * selection, more-actions, signing hooks and a call-record dialog. The status code comes from the
 * fragment arguments or the search setters and drives both the request's scanType and which tab
 * title changeNum rewrites in the hosting DeliveryActivity. Loading starts from the refresh layout
 * or a visibility change and goes into getDeliveryListFromServer, whose callback replaces or
 * appends adapter data by currentPage and finishes the refresh or load-more. Scrolling down and
 * stopping reports the waybills scrolled past through sendAction, which reads its action code from
 * the shared type field at call time. A separate path stores deliveries in the local database and
 * rebuilds grouped wrappers on an io thread.
 */
package cn.jaldavo.sxz.ui.home.delivery;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.http.link.StoLinkResultCallBack;
import cn.jaldavo.db.table.User;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.db.SxzDbManager;
import cn.jaldavo.sxz.db.engine.DeliveryDbEngine;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.home.delivery.adapter.DeliveryInnerQuickAdapter;
import cn.jaldavo.sxz.ui.home.delivery.adapter.NewDeliveryOutQuickAdapter;
import cn.jaldavo.sxz.ui.home.delivery.bean.DeliveryBean;
import cn.jaldavo.sxz.ui.home.entity.DeliveryGroupSp;
import cn.jaldavo.sxz.ui.home.entity.DeliveryGroupWrapEntity;
import cn.jaldavo.sxz.ui.home.entity.res.QueryRecordRes;
import cn.jaldavo.sxz.ui.home.utils.ToPayAndCollectUtils;
import cn.jaldavo.sxz.ui.home.view.MediaPlayerWithSeekBar;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class DeliveryFragment extends MineBusinessFragment {

    /**
     * Status codes sent as scanType; changeNum maps WAIT_SEND, RECIVED, ISSUE and
     * STORES_COLLECTING to tab title indexes 0 to 3 in that order.
     */
    public static final String WAIT_SEND = "710";
    public static final String RECIVED = "795";
    public static final String ISSUE = "410";
    public static final String STORES_COLLECTING = "790";
    private static final int REFRESH = 10;

    public static final String FILTER_PARAM = "filter_param";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    @BindView(R.id.tv_check_count)
    TextView tvCheckCount;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @BindView(R.id.ll_all)
    LinearLayout llAll;

    private NewDeliveryOutQuickAdapter adapter;

    /**
     * Last result of queryFromDb's database search, written on the io thread.
     */
    private List<Delivery> search;
    private BaseQuickAdapter<QueryRecordRes.Content, BaseViewHolder> recordAdpter;

    /**
     * Only emptied here, by clearData; saveDeliveryDb takes its own list parameter of the same
     * name.
     */
    private List<Delivery> oneList = new ArrayList<>();
    private String status;
    private boolean checkAll;
    /**
     * Zero-based page sent as currentPage; 0 means the response replaces the adapter data, and
     * higher values append to it.
     */
    private int currentPage;
    /**
     * Page size reported by the server and parsed from a string; a page with fewer records than
     * this ends load-more.
     */
    private float pageSize;
    private boolean first = true;
    /**
     * Set when a scroll moves down (dy > 0) and cleared after the idle-state report, so only a
     * downward scroll that comes to rest triggers sendAction.
     */
    private boolean downSlide = false;
    /**
     * Action code that sendAction reads when it builds its request, so each caller sets it
     * immediately before the call: "1" and "3" from the scroll report, "4" when a call recording
     * plays.
     */
    private String type = "1";

    /**
     * Collects record entries whose body is empty so they can be taken out of the list with
     * removeAll after the loop.
     */
    private List<QueryRecordRes.Content> tempRecoderList = new ArrayList<>();

    /**
     * Stores the status code under FILTER_PARAM; setUserVisibleHint reads it back into status.
     */
    public static DeliveryFragment newInstance(String status) {
        DeliveryFragment deliveryFragment = new DeliveryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FILTER_PARAM, status);
        deliveryFragment.setArguments(bundle);
        return deliveryFragment;
    }

    /**
     * Binds the close button, record list and audio player of the inflated call-record dialog
     * layout.
     */
    static class CallRecoderViewHolder {
        @BindView(R.id.iv_close)
        ImageView ivClose;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.media_player)
        MediaPlayerWithSeekBar mediaPlayer;

        CallRecoderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_delivery;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initRefreshLayout();
        initRecyclerView();
        // Hides the select-all bar on the RECIVED tab only; status must already be set by
        // setUserVisibleHint or a setter, and if it is still null the bar stays visible.
        rlBottom.setVisibility(RECIVED.equals(status) ? View.GONE : View.VISIBLE);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before requesting; onFailure steps it back so that a retry
                // asks for the same page.
                currentPage++;
                getDeliveryListFromServer(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 0 so the response replaces the list; setNoMoreData(false)
                // re-enables load-more after an earlier page ended with no more data.
                currentPage = 0;
                refreshLayout.setNoMoreData(false);
                // clearData also empties the search keyword, so a pull-to-refresh requests the
                // unfiltered list; false skips the loading dialog.
                clearData();
                getDeliveryListFromServer(false);
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // status is re-read on every visibility change, including when the tab becomes hidden, so
        // a status set earlier by a search setter is replaced by the argument value here.
        status = getArguments().getString(FILTER_PARAM);
        if (isVisibleToUser) {
            // Each time the tab becomes visible it reloads from page 0 with the loading dialog.
            currentPage = 0;
            getDeliveryListFromServer(true);
        }
    }

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter receives status as it is now; reassigning the field later does not change
        // the value already passed here.
        adapter = new NewDeliveryOutQuickAdapter(R.layout.item_delivery, status);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(View.inflate(getActivity(), R.layout.no_view_data_layout, null));
        // Called when an item checkbox changes; it re-derives checkAll from the data so that the
        // header checkbox, the label and the next select-all tap agree, e.g. 5 of 5 checked shows
        // 反选(已选5), while 3 of 5 shows 全选(已选3).
        adapter.setOnCheckedListener(new OnCheckedListener() {
            @Override
            public void onChecked() {
                if (DeliveryHelper.isAllChecked(adapter.getData())) {
                    tvCheckCount.setText("反选(已选" + DeliveryHelper.getCheckedCount(adapter.getData()) + ")");
                    checkAll = true;
                } else {
                    tvCheckCount.setText("全选(已选" + DeliveryHelper.getCheckedCount(adapter.getData()) + ")");
                    checkAll = false;
                }
                checkbox.setChecked(checkAll);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (downSlide) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滚动停止
                        //获取最后一个可见的ItemPosition
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int adapterNowPos = layoutManager.findLastVisibleItemPosition();

                        // all gets each scanned item that has a send guide type; huiZhi gets the
                        // subset of those that also has a slot position.
                        List<String> all = new ArrayList<>();
                        List<String> huiZhi = new ArrayList<>();
                        // The loop stops before adapterNowPos, so the last visible item itself is
                        // not included; with a last visible position of 4, items 0 to 3 are
                        // checked.
                        for (int i = 0; i < adapterNowPos; i++) {
                            if (!TextUtils.isEmpty(DeliveryHelper.getData(adapter.getData()).get(i).getSendGuideType())) {
                                if (!TextUtils.isEmpty(DeliveryHelper.getData(adapter.getData()).get(i).getSlotPosition()))
                                    huiZhi.add(DeliveryHelper.getData(adapter.getData()).get(i).getWaybillNo());
                                all.add(DeliveryHelper.getData(adapter.getData()).get(i).getWaybillNo());
                            }
                        }
                        // type is set just before each sendAction because sendAction reads the
                        // field; both requests can go out, first type 1 with all, then type 3 with
                        // huiZhi.
                        if (all.size() > 0) {
                            type = "1";
                            sendAction(all);
                        }
                        if (huiZhi.size() > 0) {
                            type = "3";
                            sendAction(huiZhi);
                        }

                        // Reset so that the next report needs another downward scroll.
                        downSlide = false;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    downSlide = true;
                }

            }
        });
        // Passes non-empty signed lists to ToPayAndCollectUtils; null or empty lists are ignored.
        adapter.setOnSignListener(new DeliveryInnerQuickAdapter.OnSignListener() {
            @Override
            public void onSign(List<Delivery> delivery) {
                if (delivery != null) {
                    if (delivery.size() > 0) {
                        ToPayAndCollectUtils.newInstance(getContext()).checkToPayAndCollect(delivery);
                    }
                }
            }
        });
        // Opens the call-record query for the tapped item's waybill number.
        adapter.setOnClickCallRecordListener(new DeliveryInnerQuickAdapter.OnClickCallRecordListener() {
            @Override
            public void onClickCallRecord(Delivery delivery) {
                String mailNo = CommonUtils.checkIsEmpty(delivery.getWaybillNo());
                recordQuery(mailNo);
            }
        });

    }

    /**
     * Shows loading, asks the server for the call records of one waybill and hides loading in both
     * outcomes; the dialog opens only when HttpResultHandler accepts the result and data is
     * present, and failures toast the server message.
     */
    private void recordQuery(String mailNo) {
        showLoading("");
        HomeRemoteRequest.recordQuery(getRequestId(), mailNo, new BaseResultCallBack<HttpResult<QueryRecordRes>>() {
            @Override
            public void onSuccess(HttpResult<QueryRecordRes> result) {
                hideLoading();
                if (HttpResultHandler.handler(getActivity(), result)) {
                    if (result.data != null) {
                        QueryRecordRes data = result.data;
                        showCallRecordsDialog(data, mailNo);

                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoading();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /**
     * Reports an action code for a list of waybill numbers without waiting on the outcome; the
     * response only goes through HttpResultHandler, and failures are ignored.
     */
    private void sendAction(List<String> mailNoList) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // type is read here at call time rather than passed in, which is why callers set it first.
        map.put("type", type);
        map.put("mailNoList", mailNoList);
        HomeRemoteRequest.sendAction(getRequestId(), map, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (HttpResultHandler.handler(getActivity(), result)) {
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
    }

    /**
     * Builds and shows the dialog first, then fills it: starts the audio if a URL exists, drops
     * entries with empty bodies and binds the rest to the list; both ways of closing stop
     * playback.
     */
    private void showCallRecordsDialog(QueryRecordRes data, String mailNo) {
        AlertDialog.Builder build = new AlertDialog.Builder(mContext);
        AlertDialog alertDialog = build.create();
        View view = View.inflate(mContext, R.layout.dialog_call_records, null);
        alertDialog.setView(view);
        CallRecoderViewHolder holder = new CallRecoderViewHolder(view);
        alertDialog.show();

        if (data != null) {
            String audioUrl = data.getAudioUrl();
            if (!TextUtils.isEmpty(audioUrl)) {
                holder.mediaPlayer.play(audioUrl);
                // Playing a recording is reported as action type 4 for this single waybill.
                type = "4";
                List<String> temp = new ArrayList<>();
                temp.add(mailNo);
                sendAction(temp);
            }
            List<QueryRecordRes.Content> list = data.getContent();
            //循环删除返回的body是空串的数据
            for (QueryRecordRes.Content content : list) {
                if (TextUtils.isEmpty(content.getBody())) {
                    tempRecoderList.add(content);
                }
            }
            // Removing after the loop avoids changing the list while the for-each iterates it,
            // which would throw ConcurrentModificationException.
            list.removeAll(tempRecoderList);
            initRecodes(holder.recyclerView, list);
        }

        // The close button stops playback before dismissing the dialog.
        holder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mediaPlayer.stopMusic();
                alertDialog.dismiss();
            }
        });

        // Cancel covers back press and outside touch, which bypass the close button, so playback
        // is stopped there as well.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                holder.mediaPlayer.stopMusic();
            }
        });


    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the root view built by the superclass; the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null, which is why clearData and the network callback
        // check them for null.
        unbinder.unbind();
    }

    /**
     * Sets up the dialog's record list; the entries passed in already have non-empty bodies, and
     * an empty list shows the no-data view.
     */
    private void initRecodes(RecyclerView recordRv, List<QueryRecordRes.Content> content) {
        recordRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        recordRv.addItemDecoration(new RecyclerSpace(CommonUtils.dp2px(4)));

        recordAdpter = new BaseQuickAdapter<QueryRecordRes.Content, BaseViewHolder>(R.layout.item_callrecords, content) {
            @Override
            protected void convert(BaseViewHolder helper, QueryRecordRes.Content item) {
                if (!TextUtils.isEmpty(item.getBody())) {
                    helper.setText(R.id.tv_content, item.getBody());
                    // robot entries get a white bubble with dark text, and person entries an
                    // orange bubble with white text; any other fromName keeps the layout's
                    // defaults.
                    if (TextUtils.equals("robot", item.getFromName())) {
                        helper.setBackgroundRes(R.id.ll_root, R.drawable.white_dialog_box);
                        helper.setTextColor(R.id.tv_content, CommonUtils.getColor(R.color.color_333333));
                    } else if (TextUtils.equals("person", item.getFromName())) {
                        helper.setBackgroundRes(R.id.ll_root, R.drawable.orange_dialog_box);
                        helper.setTextColor(R.id.tv_content, CommonUtils.getColor(R.color.color_ffffff));
                    }

                }
            }
        };
        recordRv.setAdapter(recordAdpter);
        recordAdpter.setEmptyView(View.inflate(getActivity(), R.layout.no_view_data_layout, null));
    }


    @OnClick({R.id.ll_all, R.id.tv_more})
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                // Tapping the bar flips checkAll, applies it to every item and then redraws them;
                // when unchecking, the label is set to 0 directly instead of counting.
                checkAll = !checkAll;
                DeliveryHelper.setCheckAll(adapter.getData(), checkAll);
                checkbox.setChecked(checkAll);
                tvCheckCount.setText(checkAll ?
                        "反选(已选" + DeliveryHelper.getCheckedCount(adapter.getData()) + ")" :
                        "全选(已选0)");
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_more:
                // More actions need at least one checked item; otherwise a warning toast is shown.
                if (DeliveryHelper.getCheckedCount(adapter.getData()) <= 0) {
                    MyToastUtils.showWarnToast("请勾选你要选择的快递单号");
                } else {
                    DeliveryHelper.showMoreDialog(adapter.getData());
                }
                break;
            default:
                break;
        }
    }


    /**
     * Read once when the fragment is constructed; if it is null, getDeliveryListFromServer sends
     * no request.
     */
    User user = LoginUserManager.getInstance().getUser();
    private int count = 0;

    private List<DeliveryGroupWrapEntity> list = new ArrayList<>();
    /**
     * Defaults to today in yyyy-MM-dd at construction, and onReqServer can replace it; the server
     * gets it as is, while queryFromDb widens it to the whole day.
     */
    private String date = DateUtils.getStringByFormat(new Date(), "yyyy-MM-dd");
    /**
     * Initial grouping flag read from DeliveryGroupSp at construction; onSearch may overwrite it.
     */
    private boolean group = DeliveryGroupSp.getDeliveryGroupSp().isGroup();
    /**
     * isDL, successFLag and isCND only affect the local database search in queryFromDb, not the
     * server request.
     */
    private boolean isDL = false;//是否多领
    private String successFLag = null;//是否签收
    private boolean isCND = false;//是否错点

    /**
     * Builds the request for page currentPage of the current status and sends it through
     * DeliveryHelper; nothing is sent if status is empty or no user is logged in, and show only
     * controls the loading dialog.
     */
    public void getDeliveryListFromServer(boolean show) {
        if (show) {
            showLoading("");
        }
        if (!TextUtils.isEmpty(status)) {
            WeakHashMap<String, Object> hashMap = new WeakHashMap<>();
            hashMap.put("currentPage", String.valueOf(currentPage));
            if (WAIT_SEND.equals(status)) {
                // Only the WAIT_SEND tab sends the address ordering flag, taken from group.
                hashMap.put("orderByAddr", group ? "1" : "0"); //按地址排序
            }
            // The ISSUE tab filters by the category and type set in onSearchIssue; the other tabs
            // send empty strings.
            if (ISSUE.equals(status)) {
                hashMap.put("issueCategoryCode", parentName);
                hashMap.put("issueTypeCode", typeName);
            } else {
                hashMap.put("issueCategoryCode", "");
                hashMap.put("issueTypeCode", "");
            }
            if (user != null) {
                hashMap.put("empCode", user.getCode());
                hashMap.put("companyCode", user.getCompanyCode());
                hashMap.put("scanType", status);
                hashMap.put("date", date);
                // condition is the search keyword; search sets it and clearData empties it.
                hashMap.put("keyword", CommonUtils.checkIsEmpty(condition));
                DeliveryHelper.getDeliveryListFromServer(getRequestId(), hashMap, new StoLinkResultCallBack<DeliveryBean>() {
                    @Override
                    public void success(DeliveryBean result) {
                        hideLoading();
                        // refreshLayout is null once the view is unbound, so a response arriving
                        // after onDestroyView leaves the list untouched.
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                            List<Delivery> bean = result.getRecords();
                            if (bean != null && bean.size() > 0) {
                                // pageSize arrives as a string; parseFloat throws
                                // NumberFormatException for a non-numeric value.
                                pageSize = Float.parseFloat(result.getPageSize());
                                // On page 0 changeNum runs clearData to reset the selection, and
                                // the keyword is kept for the next page request.
                                changeNum(result.getTotalSize());
                                // Page 0 replaces the list, and any later page appends to it.
                                if (currentPage == 0) {
                                    adapter.setNewData(bean);
                                } else {
                                    adapter.addData(bean);
                                }
                                // A short page marks the end: with pageSize 20, a page of 13
                                // records disables load-more, while a full page of 20 keeps it
                                // enabled.
                                if (bean == null || bean.size() < pageSize) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            } else {
                                // An empty page 0 clears the list, restores the empty view and
                                // sets the tab count to 0; an empty later page only ends
                                // load-more.
                                if (currentPage == 0) {
                                    adapter.setNewData(null);
                                    adapter.setEmptyView(View.inflate(getActivity(), R.layout.no_view_data_layout, null));
                                    changeNum(String.valueOf(0));
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        hideLoading();
                        // Undoes the increment from onLoadMore so the next load-more retries the
                        // same page; page 0 stays 0.
                        if (currentPage > 0) {
                            currentPage--;
                        }
                        // Both finish calls are made so whichever indicator is running stops.
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            MyToastUtils.showErrorToast(msg);
                        }
                    }
                });
            }
        }
    }

    @SuppressLint("CheckResult")
    private void queryFromDb() {
        // Re-reads the selected day's deliveries for the current filters from the database and
        // wraps them for display; the map runs on an io thread because observeOn comes before it,
        // and the result is delivered on the main thread through RxLifecycleUtils' lifecycle
        // binding.
        Observable.just(DeliveryDbEngine.getInstance(Utils.getApp())).observeOn(Schedulers.io())
                .map(new Function<DeliveryDbEngine, List<DeliveryGroupWrapEntity>>() {
                    @Override
                    public List<DeliveryGroupWrapEntity> apply(DeliveryDbEngine deliveryDbEngine) throws Exception {
                        // detachAll drops greenDAO's cached entities so the search returns rows as
                        // stored, including ones just written by saveDeliveryDb.
                        SxzDbManager.getInstance(getContext()).getDaoSession().getDeliveryDao().detachAll();
                        // The range covers the whole selected date, from 00:00:00 to 23:59:59.
                        search = DeliveryDbEngine.getInstance(Utils.getApp()).search(status, date + " 00:00:00", date + " 23:59:59", isDL, successFLag, isCND,typeName,condition);


                        // list is a shared field; it is emptied and refilled on each call, and the
                        // same instance is returned.
                        list.clear();
                        // Grouped mode makes one wrapper per address group, named after its first
                        // delivery's receiver address and counted by its size; e.g. three
                        // deliveries at one address give one wrapper with count 3.
                        if (group) {
                            LinkedHashMap<String, List<Delivery>> groups = DeliveryHelper.groupByAddress(search);
                            for (Map.Entry<String, List<Delivery>> entry : groups.entrySet()) {
                                DeliveryGroupWrapEntity wrap = new DeliveryGroupWrapEntity();
                                wrap.setCount(entry.getValue().size());
                                wrap.setGroupName(entry.getValue().get(0).getReceiverAddress());
                                wrap.setDelivery(entry.getValue());
                                wrap.setGroup(group);
                                list.add(wrap);
                            }
                        } else {
                            // Ungrouped mode wraps each delivery in its own single-item list.
                            for (Delivery delivery : search) {
                                DeliveryGroupWrapEntity wrap = new DeliveryGroupWrapEntity();
                                List<Delivery> single = new ArrayList<>();
                                single.add(delivery);
                                wrap.setGroup(group);
                                wrap.setDelivery(single);
                                list.add(wrap);
                            }
                        }

                        return list;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<DeliveryGroupWrapEntity>>bindToLifecycle()).subscribe(new Consumer<List<DeliveryGroupWrapEntity>>() {
            @Override
            public void accept(List<DeliveryGroupWrapEntity> data) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any error in the query or the mapping shows a failure toast.
                MyToastUtils.showErrorToast("查询失败");
            }
        });
    }

    private DeliveryDbEngine instance;

    /**
     * Replaces this status's stored deliveries with the given list, then re-queries.
     */
    private void saveDeliveryDb(final List<Delivery> oneList) {
        instance = DeliveryDbEngine.getInstance(getActivity());
        // Deleting first removes rows of this scan type that are not in the new list;
        // insertOrReplace then writes the new ones.
        instance.deleteByScanType(status);
        instance.insertOrReplace(oneList);
        queryFromDb();
    }

    /**
     * Runs for each non-empty response and for an empty first page; it writes the total count into
     * the hosting DeliveryActivity's tab title for the current status and refreshes its tab
     * adapter, e.g. RECIVED with totalSize 37 sets title 1 to 签收(37).
     */
    private void changeNum(String totalSize) {
        hideLoading();
        if (currentPage == 0) {
            String keyword = condition;
            clearData();
            condition = keyword;
        }
        // Stops when the fragment is detached; the casts below require the host to be a
        // DeliveryActivity.
        if (null == getActivity()) return;
        if (TextUtils.equals(status, WAIT_SEND)) {
            ((DeliveryActivity) getActivity()).titleList.set(0, "待派(" + totalSize + ")");
        } else if (TextUtils.equals(status, RECIVED)) {
            ((DeliveryActivity) getActivity()).titleList.set(1, "签收(" + totalSize + ")");
        } else if (TextUtils.equals(status, ISSUE)) {
            ((DeliveryActivity) getActivity()).titleList.set(2, "问题件(" + totalSize + ")");
        } else if (TextUtils.equals(status, STORES_COLLECTING)) {
            ((DeliveryActivity) getActivity()).titleList.set(3, "末端代收(" + totalSize + ")");
        }
        ((DeliveryActivity) getActivity()).mAdapter.notifyDataSetChanged();
    }
    private String typeName = "";
    private String parentName="";
    private String condition = ""; //默认关键字

    /**
     * Stores the list filters; only status and group reach the server request, while isDL,
     * successFLag and isCND are used by queryFromDb. A request is sent only when queryFromServer
     * is true.
     */
    public void onSearch(String status
            , boolean group
            , boolean isDL
            , String successFLag
            , boolean isCND
            , boolean queryFromServer) {
        this.status = status;
        this.group = group;
        this.isDL = isDL;
        this.successFLag = successFLag;
        this.isCND = isCND;

        if (queryFromServer) {
            getDeliveryListFromServer(true);
        }
    }

    /**
     * Changes the status and the date sent to the server.
     */
    public void onReqServer(String status
            , String date
            , boolean queryFromServer) {
        this.status = status;
        this.date = date;
        if (queryFromServer) {
            getDeliveryListFromServer(true);
        }
    }

    public void onSearchIssue(String status,String typeName,boolean queryFromServer) {
    }

    /**
     * Stores the issue category (parentName) and type (typeName) used when status is ISSUE;
     * typeName is also passed to the database search.
     */
    public void onSearchIssue(String status,String parentName, String typeName, boolean queryFromServer) {
        this.status = status;
        this.typeName = typeName;
        this.parentName = parentName;
        if (queryFromServer) {
            getDeliveryListFromServer(true);
        }
    }

    /**
     * Sets the keyword and requests without the loading dialog; the keyword survives the page-0
     * response because changeNum restores it after clearData.
     */
    public void search(String status, String condition, boolean queryFromServer) {
        this.status = status;
        this.condition = condition;
        if (queryFromServer) {
            getDeliveryListFromServer(false);
        }

    }

    /**
     * Resets the selection and the keyword, then reloads with the loading dialog.
     */
    public void refresh() {
        clearData();
        getDeliveryListFromServer(true);
    }

    /**
     * Resets the selection state and the search keyword; the views are checked for null because
     * this can run before binding or after unbind.
     */
    private void clearData() {
        oneList.clear();
        condition = "";
        checkAll = false;
        if (null != checkbox)
            checkbox.setChecked(checkAll);
        if (null != tvCheckCount)
            tvCheckCount.setText("全选(已选0)");
    }
}

/*
 * Shows protocol customers fetched page by page through HomeRemoteRequest as a list grouped under
 * pinyin initials, with a wave side bar for jumping between groups and a search box that filters
 * entries locally. getProtocolCustomerList fetches a page, and refreshData routes it to refresh
 * for page 1 or to load for later pages. Both hand the accumulated mDatas to sortFirstSpell, which
 * classifies names on an io thread and, back on the main thread, reorders mDatas, rebuilds the
 * side bar index and gives the list to the adapter. The text watcher filters mDatas into
 * mFilterList without any request, and each new request clears the search text first. When the
 * fragment is opened with type "1", a tap returns the chosen customer to the calling activity
 * instead of opening its details page.
 */
package cn.jaldavo.sxz.ui.home.customer.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.SpannableBuilder;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.ProtocolCustomer;
import cn.jaldavo.bean.resp.ProtocolCustomerRespBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.home.view.WaveSideBar;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.Pinyin4jUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyCustomerListFragment extends MineBusinessFragment {

    /**
     * Codes for setEmptyView(int, String): TYPE_NO_SIGNAL selects the no-signal image and the
     * default network-error text, and TYPE_NO_DATA selects the empty-message image and the
     * no-customer text.
     */
    private static final int TYPE_NO_SIGNAL = 0;
    private static final int TYPE_NO_DATA = 1;
    /**
     * First characters of a name for which sortFirstSpell takes the alphabetically first of
     * several readings; any other polyphonic first character gets the last reading. isMatch checks
     * a character against this array.
     */
    public static final String[] REG_ARRAYS = {"长", "重", "鼓"};
    @BindView(R.id.side_bar)
    WaveSideBar mWaveSideBar;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    /**
     * Built in initRecyclerView. It shows either mDatas or mFilterList, and its getData() is the
     * list that the header logic and the side bar read.
     */
    private BaseQuickAdapter<ProtocolCustomer, BaseViewHolder> mAdapter;

    /**
     * Full list accumulated across loaded pages: refresh clears it, load appends to it, and
     * sortFirstSpell rewrites it in group order. It is created in init, so filterProtocolCustomer
     * depends on init having run.
     */
    private ArrayList<ProtocolCustomer> mDatas = null;
    /**
     * Reused for every search and cleared at the start of each filter pass.
     */
    private ArrayList<ProtocolCustomer> mFilterList = new ArrayList<>();
    /**
     * 1-based page number sent with the request; refreshData also uses it to choose refresh (page
     * 1) or load (later pages).
     */
    private int pageIndex = 1;
    /**
     * Page count from the last response, rounded up: with totalRows 2500 and pageSize 1000, 2499 /
     * 1000 + 1 = 3. With totalRows 0, Java's truncating division gives 0 + 1 = 1.
     */
    private int maxSize = 0;
    /**
     * Serves both as the request size and as the no-more-data threshold: a page shorter than this
     * ends paging.
     */
    private int pageSize = 1000;
    /**
     * "1" makes a tap return the customer as an activity result; any other value opens the details
     * route.
     */
    private String type = "0";
    /**
     * Set after the first onResume, so only later resumes reload.
     */
    private boolean isOnce = false;

    /**
     * Stores type in the arguments, where init reads it back with "0" as the default when it is
     * absent.
     */
    public static MyCustomerListFragment newInstance(String type) {
        MyCustomerListFragment fragment = new MyCustomerListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_customer_list;
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // The first request is made inside initRecyclerView, before the watcher is attached, so
        // that request's setText("") does not reach textWatcher.
        super.init(savedInstanceState);
        BuriedPoint("c3-mke-myList");
        type = getArguments().getString("type", "0");

        // Allocated before initRecyclerView so the callbacks of the first request have a list to
        // fill.
        mDatas = new ArrayList<>();
        initRecyclerView();
        initSidebar();
        etInput.addTextChangedListener(textWatcher);
    }

    /**
     * 埋点
     */
    private void BuriedPoint(String eventId) {
        // Sends a Umeng event tagged with the user's code, or with an empty string when no user or
        // code is stored, and with the current time in yyyyMMdd HH:mm:ss format.
        User user = LoginUserManager.getInstance().getUser();
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("userId", (user != null && !TextUtils.isEmpty(user.getCode())) ? user.getCode() : "");
        map.put("updateTime", DateUtils.getCurrentDate("yyyyMMdd HH:mm:ss"));
        MobclickAgent.onEvent(getContext(), eventId, map);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the first resume because initRecyclerView has already requested page 1; each later
        // resume reloads from page 1 and re-enables load-more.
        if (isOnce) {
            pageIndex = 1;
            refreshLayout.setNoMoreData(false);
            getProtocolCustomerList();
        }
        isOnce = true;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Filtering matches the untrimmed text, while convert highlights matches of the
            // trimmed text. Non-empty text shows the clear button and filters; empty text hides
            // the button and restores the full list.
            if (s.toString().length() > 0) {
                iv_del.setVisibility(View.VISIBLE);
                filterProtocolCustomer(s.toString());
            } else {
                iv_del.setVisibility(View.GONE);
                if (mAdapter != null) {
                    // Restores the unfiltered list; this also runs when getProtocolCustomerList or
                    // the clear button empties the box.
                    mAdapter.setNewData(mDatas);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 根据内容过滤数据
     *
     * @param inputString
     */
    private void filterProtocolCustomer(String inputString) {

        // With mDatas empty nothing changes, so the adapter keeps whatever it showed and no search
        // empty view appears. A customer is kept when any of its five fields contains the query,
        // using a case-sensitive substring test, and kept customers stay in mDatas order, so
        // groups remain contiguous.
        if (!mDatas.isEmpty()) {
            mFilterList.clear();
            for (ProtocolCustomer bean : mDatas) {

                String linkMan = bean.getLinkMan();
                String customerName = bean.getCustomerName();
                String mobile = bean.getMobile();
                String address = bean.getAddress();
                String customerCode = bean.getCustomerCode();

                if (isLinkMan(inputString, linkMan) || isCustomerName(inputString, customerName) || isCustomerCode(inputString, customerCode) || isMobile(inputString, mobile) || isAddress(inputString, address)) {
                    mFilterList.add(bean);
                }
            }
            // No match: the side bar is hidden and the search empty view names the query, while
            // the search bar stays visible so the query can be edited.
            if (mFilterList.isEmpty()) {
                rl_search.setVisibility(View.VISIBLE);
                mWaveSideBar.setVisibility(View.GONE);
                setEmptyView(inputString);
            } else {
                // The side bar keeps the index built for the full list, so tapping a letter absent
                // from the filtered list scrolls nowhere.
                rl_search.setVisibility(View.VISIBLE);
                mWaveSideBar.setVisibility(View.VISIBLE);
            }
            if (mAdapter != null) {
                mAdapter.setNewData(mFilterList);
            }
        }
    }

    /**
     * Each of these helpers returns false for a null or empty field, so missing data never
     * matches; otherwise it is a plain contains check.
     */
    private boolean isLinkMan(String inputString, String linkMan) {
        if (!TextUtils.isEmpty(linkMan)) {
            if (linkMan.contains(inputString)) {
                return true;
            }
        }
        return false;
    }

    private boolean isCustomerName(String inputString, String customerName) {
        if (!TextUtils.isEmpty(customerName)) {
            if (customerName.contains(inputString)) {
                return true;
            }
        }
        return false;
    }

    private boolean isCustomerCode(String inputString, String customerCode) {
        if (!TextUtils.isEmpty(customerCode)) {
            if (customerCode.contains(inputString)) {
                return true;
            }
        }
        return false;
    }

    private boolean isMobile(String inputString, String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.contains(inputString)) {
                return true;
            }
        }
        return false;
    }

    private boolean isAddress(String inputString, String address) {
        if (!TextUtils.isEmpty(address)) {
            if (address.contains(inputString)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // The search bar and side bar stay hidden until a successful sort or a filter shows them.
        rl_search.setVisibility(View.GONE);
        mWaveSideBar.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; rows arrive through setNewData after sorting or
        // filtering.
        mAdapter = new BaseQuickAdapter<ProtocolCustomer, BaseViewHolder>(R.layout.rcv_protocol_customer_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, final ProtocolCustomer item) {

                // The position indexes getData(), the list currently shown, so headers and
                // dividers follow the filtered list during a search.
                int position = helper.getLayoutPosition();

                //根据position来判断，相邻的两个子项数据是否都是A字头等等，如果是，则隐藏当前子项的索引指示器，否则，显示。
                TextView tvIndex = helper.getView(R.id.item_group_index);
                // A header appears on the first row of each group: pinyin keys A, A, B give
                // headers on rows 0 and 2 only.
                if (position == 0 || !TextUtils.equals(getData().get(position - 1).getPinyin(), item.getPinyin())) {
                    tvIndex.setVisibility(View.VISIBLE);
                    tvIndex.setText(item.getPinyin());
                } else {
                    tvIndex.setVisibility(View.GONE);
                }

                View itemLine = helper.getView(R.id.item_line);
                // The divider is drawn only between two rows of the same group; the last row of a
                // group or of the list gets none. With A, A, B only row 0 shows it.
                if (getData() != null && position < getData().size() - 1
                        && TextUtils.equals(getData().get(position + 1).getPinyin(), item.getPinyin())) {
                    itemLine.setVisibility(View.VISIBLE);
                } else {
                    itemLine.setVisibility(View.GONE);
                }


                TextView tvLabel = helper.getView(R.id.tv_label);
                String customerName = item.getCustomerName();
                // The label shows at most four characters as two lines of two: "ABCDE" becomes
                // "AB" over "CD". Names of one to three characters are shown whole on one line.
                if (TextUtils.isEmpty(customerName)) {
                    tvLabel.setText("");
                } else if (customerName.length() >= 4) {
                    String s = item.getCustomerName().substring(0, 4);
                    tvLabel.setText(s.substring(0, 2) + "\n" + s.substring(2));
                } else {
                    tvLabel.setText(customerName);
                }


                // Read on every bind, so rows bound after typing highlight the current query.
                String inputStr = etInput.getText().toString().trim();


                // Each text field is highlighted in #0077FF where it matches the query, and is set
                // to an empty string when missing so a recycled row shows no stale text.
                if (!TextUtils.isEmpty(item.getCustomerName())) {
                    SpannableString spanName = CommonUtils.matcherSearchText(Color.parseColor("#0077FF"), item.getCustomerName(), inputStr);
                    helper.setText(R.id.tv_customer_name, spanName);
                } else {
                    helper.setText(R.id.tv_customer_name, "");
                }

                if (!TextUtils.isEmpty(item.getCustomerCode())) {
                    SpannableString spanCode = CommonUtils.matcherSearchText(Color.parseColor("#0077FF"), item.getCustomerCode(), inputStr);
                    helper.setText(R.id.tv_customer_code, spanCode);
                } else {
                    helper.setText(R.id.tv_customer_code, "");
                }


                if (!TextUtils.isEmpty(item.getAddress())) {
                    SpannableString spanAddress = CommonUtils.matcherSearchText(Color.parseColor("#0077FF"), item.getAddress(), inputStr);
                    helper.setText(R.id.tv_address, spanAddress);
                } else {
                    helper.setText(R.id.tv_address, "");
                }


                if (!TextUtils.isEmpty(item.getLinkMan())) {
                    SpannableString spanLinkMan = CommonUtils.matcherSearchText(Color.parseColor("#0077FF"), item.getLinkMan(), inputStr);
                    helper.setText(R.id.tv_linkMan, spanLinkMan);
                } else {
                    helper.setText(R.id.tv_linkMan, "");
                }

                if (!TextUtils.isEmpty(item.getMobile())) {
                    SpannableString spanMobile = CommonUtils.matcherSearchText(Color.parseColor("#0077FF"), item.getMobile(), inputStr);
                    helper.setText(R.id.tv_mobile, spanMobile);
                } else {
                    helper.setText(R.id.tv_mobile, "");
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a customer without a code does nothing. With type "1" the
                        // customer goes into the result intent and the host activity finishes;
                        // otherwise the details route receives the code and source 2.
                        if (!TextUtils.isEmpty(item.getCustomerCode())) {
                            if (TextUtils.equals(type, "1")) {
                                Intent intent = new Intent();
                                intent.putExtra("ProtocolCustomer", item);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            } else {
                                ARouter.getInstance()
                                        .build("/home/ProtocolCustomer/details")
                                        .withString("code", item.getCustomerCode())
                                        .withInt("source", 2)
                                        .navigation();
                            }
                        }
                    }
                });

            }
        };
        mRecyclerView.setAdapter(mAdapter);

        // Load-more and pull-to-refresh both call getProtocolCustomerList; pageIndex decides which
        // path refreshData takes.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex advances while it is at most maxSize; once it exceeds maxSize the
                // callback returns without making a request.
                if (pageIndex <= maxSize) {
                    pageIndex++;
                } else {
                    return;
                }
                getProtocolCustomerList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 and re-enables load-more before fetching.
                pageIndex = 1;
                refreshLayout.setNoMoreData(false);
                getProtocolCustomerList();
            }
        });

        // First fetch; it runs before init attaches the text watcher.
        getProtocolCustomerList();
    }


    /**
     * 初始化导航栏
     */
    private void initSidebar() {
        mWaveSideBar.setTextColor(Color.parseColor("#0077FF"));
        mWaveSideBar.setMaxOffset(100);
        mWaveSideBar.setPosition(0);
        mWaveSideBar.setTextAlign(0);
        mWaveSideBar.setLazyRespond(false);
        mWaveSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // This searches the list the adapter shows, and scrolls to the first entry with
                // the selected letter. That entry is the start of its group because the list is
                // sorted.
                List<ProtocolCustomer> shown = mAdapter.getData();
                for (int i = 0; i < shown.size(); i++) {
                    if (shown.get(i).getPinyin().equals(index)) {
                        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Views for the two empty states: mInflateView and its children for load errors or no data,
     * and mSearchInflateView with tvResult for a search with no match. Each is inflated on first
     * use and then reused.
     */
    private View mInflateView = null;
    private View mSearchInflateView = null;
    private ImageView mNoSignal = null;
    private TextView mEmptyDesc = null;
    private TextView tvResult = null;

    /***
     * @param type 0:无网络 or 请求失败, 1:无数据
     */
    private void setEmptyView(int type, String emptyDesc) {
        // This view is inflated once. setEmptyView(String) keeps its own view, and the lookups
        // below are null-checked.
        if (mInflateView == null) {
            mInflateView = View.inflate(getContext(), R.layout.protocol_customer_empty_view, null);
            mNoSignal = (ImageView) mInflateView.findViewById(R.id.iv_no_signal);
            mEmptyDesc = (TextView) mInflateView.findViewById(R.id.tv_empty_desc);
        }
        if (mNoSignal != null) {
            // A type other than the two constants leaves the image as it was.
            if (type == TYPE_NO_SIGNAL) {
                mNoSignal.setImageResource(R.drawable.icon_no_signal);
            } else if (type == TYPE_NO_DATA) {
                mNoSignal.setImageResource(R.drawable.icon_empty_message);
            }
        }
        if (mEmptyDesc != null) {
            // A non-empty emptyDesc, such as a server or failure message, takes priority over the
            // default text for the type.
            if (!TextUtils.isEmpty(emptyDesc)) {
                mEmptyDesc.setText(emptyDesc);
            } else if (type == TYPE_NO_SIGNAL) {
                mEmptyDesc.setText("网络出错了");
            } else if (type == TYPE_NO_DATA) {
                mEmptyDesc.setText("暂无协议客户");
            }
        }

        // Both empty views go through the same adapter call, so the most recent setEmptyView call
        // decides which one is attached.
        if (mInflateView != null && mAdapter != null) {
            mAdapter.setEmptyView(mInflateView);
        }
    }

    /**
     * Builds a 12sp message with the query in blue between grey fixed text, then attaches the
     * search empty view to the adapter.
     */
    private void setEmptyView(String result) {
        if (mSearchInflateView == null) {
            mSearchInflateView = View.inflate(getContext(), R.layout.protocol_customer_search_no_data, null);
            tvResult = (TextView) mSearchInflateView.findViewById(R.id.tv_result);
        }
        if (tvResult != null) {
            tvResult.setText(SpannableBuilder.create(getContext())
                    .append("暂无“", R.dimen.sp_12, R.color.color_999999)
                    .append(result, R.dimen.sp_12, R.color.color_0077FF)
                    .append("”相关的协议客户", R.dimen.sp_12, R.color.color_999999)
                    .build());
        }
        if (mSearchInflateView != null && mAdapter != null) {
            mAdapter.setEmptyView(mSearchInflateView);
        }
    }


    private void getProtocolCustomerList() {
        // Clears the search so the next list is shown unfiltered; once the watcher is attached,
        // this also puts mDatas back in the adapter.
        etInput.setText("");
        showLoading("");
        HomeRemoteRequest.getProtocolCustomerList(getRequestId(), pageIndex, pageSize, new BaseResultCallBack<HttpResult<ProtocolCustomerRespBean>>() {
            @Override
            public void onSuccess(HttpResult<ProtocolCustomerRespBean> result) {
                hideLoading();
                // When HttpResultHandler.handler rejects the result, the server's resMessage
                // becomes the no-signal text and mDatas is left unchanged.
                if (HttpResultHandler.handler(getContext(), result)) {
                    ProtocolCustomerRespBean data = result.data;
                    if (data == null) {
                        // A missing body is treated like an empty page.
                        refreshData(null);
                        setNoDataViewNoSignal(TYPE_NO_DATA, "");
                        return;
                    }
                    int totalRows = data.getTotalRows();
                    // Recomputed from every response, so the page count follows changes in
                    // totalRows.
                    maxSize = (totalRows - 1) / pageSize + 1;

                    List<ProtocolCustomer> customerList = data.getCustomerList();
                    refreshData(customerList);
                } else {
                    setNoDataViewNoSignal(TYPE_NO_SIGNAL, result.resMessage);
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoading();
                MyToastUtils.showErrorToast(msg);
                // Runs before setNoDataViewNoSignal so that, on page 1, the no-data view set by
                // refresh(null) is replaced by the no-signal image and the failure message.
                refreshData(null);
                setNoDataViewNoSignal(TYPE_NO_SIGNAL, msg);
            }
        });
    }

    /**
     * 刷新数据
     *
     * @param list
     */
    private void refreshData(List<ProtocolCustomer> list) {
        // Page 1 replaces mDatas; later pages append to it.
        if (pageIndex == 1) {
            refresh(list);
        } else {
            load(list);
        }
    }

    /**
     * 第一页刷新数据
     *
     * @param list
     */
    private void refresh(List<ProtocolCustomer> list) {
        // Old entries are dropped before the result is checked, so a failed or empty page 1 also
        // empties mDatas.
        mDatas.clear();
        if (list == null || list.isEmpty()) {
            refreshLayout.setNoMoreData(true);
            setNoDataViewNoSignal(TYPE_NO_DATA, "");
        } else {
            // A short first page means every row fit, so load-more is switched off.
            if (list.size() < pageSize) {
                refreshLayout.setNoMoreData(true);
            }
            mDatas.addAll(list);
            // Sorting is asynchronous; the adapter sees the new order only when the subscriber in
            // sortFirstSpell runs.
            sortFirstSpell(mDatas);
        }
        refreshLayout.finishRefresh();
    }

    /**
     * 分页加载数据
     *
     * @param list
     */
    private void load(List<ProtocolCustomer> list) {
        if (list == null || list.isEmpty()) {
            // An empty or failed later page ends paging, and pageIndex stays at the page that
            // returned nothing.
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // The new page is appended and all of mDatas is regrouped, because a later page can
            // add customers to any letter.
            mDatas.addAll(list);
            sortFirstSpell(mDatas);
            if (list.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    private void setNoDataViewNoSignal(int typeNoSignal, String emptyDesc) {
        // Errors and empty results hide the search bar and the side bar as well as showing the
        // empty view.
        rl_search.setVisibility(View.GONE);
        mWaveSideBar.setVisibility(View.GONE);
        setEmptyView(typeNoSignal, emptyDesc);
    }

    @SuppressLint("CheckResult")
    private void sortFirstSpell(List<ProtocolCustomer> list) {
        // Nothing is scheduled for an empty list, so the adapter and side bar keep their previous
        // state.
        if (list == null || list.isEmpty()) {
            return;
        }

        // Classification runs on an io thread and only writes each bean's pinyin; reordering
        // mDatas and updating views happen after switching back to the main thread.
        Observable.just(list).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(protocolCustomers -> {
                    Map<String, List<ProtocolCustomer>> map = new HashMap<>();
                    List<ProtocolCustomer> azList = new ArrayList<>();
                    List<ProtocolCustomer> specialList = new ArrayList<>();

                    for (ProtocolCustomer bean : protocolCustomers) {
                        String firstSpell = "";
                        // Names of at least two characters are classified by their first
                        // character; names of zero or one character are passed whole to the
                        // converter.
                        if (!TextUtils.isEmpty(bean.getCustomerName()) && bean.getCustomerName().length() > 1) {
                            String substring = bean.getCustomerName().substring(0, 1);
                            String result = Pinyin4jUtils.converterToFirstSpell(substring);
                            //判断是否有型如“[TIAN,TIAN]”的多音字
                            if (!TextUtils.isEmpty(result) && result.contains(",")) {
                                // Example: if the converter returned "Z,C", sorting gives C, Z; a
                                // first character listed in REG_ARRAYS gets C, and any other gets
                                // Z.
                                String[] split = result.split(",");
                                Arrays.sort(split);
                                if (isMatch(substring)) {
                                    //取字母靠前面的那个
                                    firstSpell = split[0];
                                } else {
                                    //取字母靠后面的那个
                                    firstSpell = split[split.length - 1];
                                }

                            } else {
                                firstSpell = Pinyin4jUtils.converterToFirstSpell(substring);
                            }
                        } else {
                            firstSpell = Pinyin4jUtils.converterToFirstSpell(bean.getCustomerName());
                        }
                        // Anything that is not made only of ASCII letters, including an empty
                        // result, goes to the "#" group; otherwise the reading is upper-cased and
                        // used as the group key.
                        if (TextUtils.isEmpty(firstSpell) || !isMatchLetter(firstSpell)) {
                            bean.setPinyin("#");
                            specialList.add(bean);
                        } else {
                            bean.setPinyin(firstSpell.toUpperCase());
                            azList.add(bean);
                        }
                    }
                    // These two fixed keys are read back by the subscriber below.
                    map.put("azList", azList);
                    map.put("specialList", specialList);
                    return map;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(stringListMap -> {
                    List<ProtocolCustomer> azList = stringListMap.get("azList");
                    List<ProtocolCustomer> specialList = stringListMap.get("specialList");
                    // mDatas is reordered and the adapter is refreshed when at least one entry
                    // was classified.
                    if (azList != null && (azList.size() > 0 || (specialList != null && specialList.size() > 0))) {
                        // Only the first character of each key is compared, using an English
                        // Collator. Collections.sort is stable, so customers in the same group
                        // keep their order from mDatas.
                        Collections.sort(azList, new Comparator<ProtocolCustomer>() {
                            @Override
                            public int compare(ProtocolCustomer lhs, ProtocolCustomer rhs) {
                                String s1 = String.valueOf(lhs.getPinyin().charAt(0));
                                String s2 = String.valueOf(rhs.getPinyin().charAt(0));
                                Collator c = Collator.getInstance(Locale.ENGLISH);
                                int name = c.compare(s1, s2);
                                return name;
                            }
                        });
                        // "#" entries are appended after all letter groups, in their original
                        // order.
                        if (specialList != null && specialList.size() > 0) {
                            azList.addAll(specialList);
                        }
                        mDatas.clear();
                        mDatas.addAll(azList);
                        // The index is built after the "#" group is appended, so "#" comes last in
                        // the side bar.
                        filterIndexItems(mDatas); //过滤，获取导航栏目录的数据（A,B,C,D,...,#）

                        if (mAdapter != null) {
                            rl_search.setVisibility(View.VISIBLE);
                            mWaveSideBar.setVisibility(View.VISIBLE);
                            mAdapter.setNewData(mDatas);
                        }

                    }

                });

    }

    /**
     * 判断是否为字母
     *
     * @param str
     * @return
     */
    private boolean isMatchLetter(String str) {
        // Requires one or more ASCII letters and nothing else, so "#" or a digit fails.
        Pattern p = Pattern.compile("^[A-Za-z]+$");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 获取导航栏item目录
     *
     * @param list
     */
    private void filterIndexItems(List<ProtocolCustomer> list) {
        // Collects distinct group keys in list order; because the list is sorted, A, A, C, # gives
        // A, C, #. An empty list leaves the side bar's previous items in place.
        if (!list.isEmpty()) {
            ArrayList<String> indexItems = new ArrayList<>();
            for (ProtocolCustomer bean : list) {
                if (!indexItems.contains(bean.getPinyin())) {
                    indexItems.add(bean.getPinyin());
                }
            }
            String[] arrays = new String[indexItems.size()];
            if (mWaveSideBar != null) {
                mWaveSideBar.setIndexItems(indexItems.toArray(arrays));
            }
        }
    }


    /**
     * 判断集合中是否存在指定元素(含有多音字的)
     *
     * @param regex
     * @return true:存在  false：不存在
     */
    private boolean isMatch(String regex) {

        boolean isMath = false;
        List<String> strings = Arrays.asList(REG_ARRAYS);
        for (String str : strings) {
            // A plain startsWith test against each entry of REG_ARRAYS, not a regular expression.
            if (regex.startsWith(str)) {
                isMath = true;
                break;
            }
        }
        return isMath;
    }

    @OnClick({R.id.iv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                // Emptying the box lets textWatcher hide this button and restore the full list.
                etInput.setText("");
                break;
        }
    }
}

/*
 * Shows print records grouped by time. The first row of each group shows the time and a "共N单"
 * total, and a sticky bar above the list shows the group at the top of the view. On init, test()
 * fills list and works out the total for each group, storing it both on the records and in head.
 * initRecyclerView then binds an adapter over that same list and adds a scroll listener that reads
 * head. The refresh callbacks only change pageNum and clear head, without touching list, and the
 * search icon opens the search route.
 */
package cn.jaldavo.sxz.ui.home.allprint;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.entity.res.PrintRecordRes;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under "/home/PrintRecord", so other screens open it by that path.
 */
@Route(path = "/home/PrintRecord")
public class PrintRecordActivity extends MineBusinessActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.top_bar)
    LinearLayout topBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<PrintRecordRes, BaseViewHolder> adapter;
    /**
     * Page index for loading: it starts at 1, is increased on load-more and is reset to 1 on
     * refresh.
     */
    private int pageNum = 1;
    /**
     * The adapter is built over this same list instance, so records added by test() before
     * initRecyclerView appear at first bind.
     */
    List<PrintRecordRes> list = new ArrayList<>();
    /**
     * Maps each time string to its "共N单" total text; test() fills it and the scroll listener reads
     * it to update the sticky bar.
     */
    private Map<String, String> head = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_record;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ivRightIcon.setImageResource(R.mipmap.search_gray3x);

        initRefreshLayout();
        // Runs before initRecyclerView, so list and head are already filled when the adapter and
        // scroll listener are created.
        test();
        initRecyclerView();

    }

    private void initRefreshLayout() {


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Only advances the page counter; no rows are loaded or appended here.
                pageNum++;

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {


                // Resets paging, allows load-more again after a no-more-data state, and empties
                // the totals the scroll listener looks up.
                pageNum = 1;
                refreshLayout.setNoMoreData(false);
                head.clear();

            }
        });
    }

    /**
     * Fills list and, for each run of consecutive records with equal time, stores the run length
     * as "共N单" on the run's first record and in head under that time. It returns the same list.
     * Only neighbours are grouped, so equal times that are not next to each other form separate
     * runs, and head keeps the later run's total.
     */
    private List<PrintRecordRes> test() {
        PrintRecordRes p1 = new PrintRecordRes();
        p1.setTime("2019-1-1");

        PrintRecordRes p2 = new PrintRecordRes();
        p2.setTime("2019-1-1");
        PrintRecordRes p3 = new PrintRecordRes();
        p3.setTime("2019-1-3");

        list.add(p1);
        list.add(p2);


        int index=0;
        int count = 0;

        // A single record is a group of one; it is handled here because the loop below starts at
        // index 1 and would not run.
        if (list.size() == 1) {
            list.get(index).setCount("共" +1 + "单");
            head.put(list.get(index).getTime(),"共" +1 + "单");
            return list;
        }
        // The first item of each run of equal times carries the run's total
        for (int i = 1; i < list.size(); i++) {

            // count is the number of records in the current run before i; it goes back to 0 when a
            // new run starts at i.
            count++;

            if (list.get(i).getTime().equals(list.get(i - 1).getTime())) {

            } else {
                // The run ended at i-1: its length goes to its first record and into head, then a
                // new run starts at i.
                list.get(index).setCount("共" + count + "单");
                head.put(list.get(i-1).getTime(),"共" + count + "单");
                index = i;
                count = 0;
            }
            // The last record closes the final run, and count+1 adds record i itself. Example with
            // times A, A, B: at i=1 the run continues; at i=2 run A closes with 共2单 and run B
            // starts with count 0; this branch then gives B 共1单. With only A, A, i=1 is the last
            // index, so A gets 共2单 here.
            if (i == list.size() - 1) {
                list.get(index).setCount("共" + (count + 1) + "单");
                head.put(list.get(i).getTime(), "共" + (count + 1) + "单");
            }
        }
        return list;

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dp2px(1)));
        adapter = new BaseQuickAdapter<PrintRecordRes, BaseViewHolder>(R.layout.item_print_record,list) {
            @Override
            protected void convert(BaseViewHolder helper, PrintRecordRes item) {
                // Rows with an empty count are not the first of a group, so their top bar is
                // hidden; first rows show the group's time and total inline.
                if (TextUtils.isEmpty(item.getCount())) {
                    helper.getView(R.id.top_bar).setVisibility(View.GONE);
                } else {

                    helper.getView(R.id.top_bar).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_time,item.getTime());
                    helper.setText(R.id.tv_count,item.getCount());
                }

                helper.setText(R.id.tv_num,"8888888888888888888");

            }
        };
        recyclerView.setAdapter(adapter);
        // Shown instead of rows while list is empty.
        adapter.setEmptyView(View.inflate(getContext(),R.layout.no_view_data_layout,null));


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The first visible row decides what the sticky bar shows.
                int adapterNowPos = layoutManager.findFirstVisibleItemPosition();

                // Update the sticky header when the first visible item starts a group
                if (head.containsKey(adapter.getItem(adapterNowPos).getTime())){

                    // If the time is missing from head, for example after onRefresh cleared it,
                    // the bar text stays as it was.
                    tvTime.setText(adapter.getItem(adapterNowPos).getTime());
                    tvCount.setText(head.get(adapter.getItem(adapterNowPos).getTime()));
                }



            }
        });
    }


    @OnClick(R.id.iv_rightIcon)
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.iv_rightIcon:

                // Opens the search screen by its ARouter path, with no extras.
                ARouter.getInstance().build("/home/SearchPrintRecord").navigation();
                break;

        }

    }
}

/*
 * Shows a vertical RecyclerView inside a pull-to-refresh container and hands that container to the
 * list's adapter. A pull gesture calls reset(true) on the adapter and then switches the spinner
 * off right away. Any later spinner state is left to the adapter, which holds the same layout.
 */
package com.milavan.sdk.user.profile.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milavan.sdk.common.base.BaseFragment;
import com.milavan.sdk.user.R;
import com.milavan.sdk.user.profile.adapter.CpPersonWeekPickRateAdapter;

public class CpPersonWeekPickRateFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private CpPersonWeekPickRateAdapter mAdapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.cn_person_week_pick_rate_fragment_layout, container, false);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.cn_person_week_pick_rate_swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.cn_person_week_pick_rate_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter is created here rather than in onCreate, so onRefresh needs onCreateView to
        // have run first. The refresh listener is registered in this same method, which keeps that
        // order.
        mAdapter = new CpPersonWeekPickRateAdapter();
        mAdapter.setSwipeRefreshLayout(swipeRefreshLayout);
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onCreate(Bundle savedinstanceState) {
        super.onCreate(savedinstanceState);
    }

    @Override
    public void onRefresh() {
        mAdapter.reset(true);
        swipeRefreshLayout.setRefreshing(false);
    }
}

/*
 * Loads weekly pick-rate records page by page through a VolleyLoader and shows them in a recycler
 * list, with the current week's record moved into a single header. The parser turns each response
 * into a ResultList and then replaces its list data with the grasp_info array minus the
 * current-week entry, which it stores in mThisWeekPickRate. Once that field is set the header
 * count becomes 1, and reset clears it together with the list. Header holders are bound from that
 * field and item holders from getList().
 */
package com.milavan.sdk.user.profile.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.base.BaseViewHolder;
import com.milavan.sdk.common.base.adapter.ListRecyclerViewAdapter;
import com.milavan.sdk.common.base.adapter.VolleyLoader;
import com.milavan.sdk.common.module.ResultList;
import com.milavan.sdk.user.R;
import com.milavan.sdk.user.entity.PickRate;
import com.milavan.sdk.user.profile.viewmodel.PersonWeekPickRateHeaderViewHolder;
import com.milavan.sdk.user.profile.viewmodel.PersonWeekPickRateViewHolder;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 可增量拉取本周拣货率，并进行显示
 *
 */
public class CpPersonWeekPickRateAdapter extends ListRecyclerViewAdapter<PickRate> {
    /**
     * Written by the response parser and read by the header binding. Null means no header row.
     */
    private PickRate mThisWeekPickRate;

    @Override
    protected BaseViewHolder onCreateItemViewHolder(Context context, ViewGroup parent) {
        PersonWeekPickRateViewHolder viewHolder = new PersonWeekPickRateViewHolder(context, parent, R.layout.cn_person_week_pick_rate_fragment_item);
        return viewHolder;
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        PickRate rate = getList().get(position);
        PersonWeekPickRateViewHolder viewHolder = (PersonWeekPickRateViewHolder) holder;
        viewHolder.setPickRate(rate);
    }

    @Override
    protected int getHeaderViewCount() {
        // The header exists only after a page containing a current-week entry has been parsed.
        return mThisWeekPickRate == null ? 0 : 1;
    }

    @Override
    protected BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        PersonWeekPickRateHeaderViewHolder viewHolder = new PersonWeekPickRateHeaderViewHolder(parent.getContext(), parent, R.layout.cn_person_week_pick_rate_fragment_header_item);
        return viewHolder;
    }

    @Override
    protected void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
        PersonWeekPickRateHeaderViewHolder viewHolder = (PersonWeekPickRateHeaderViewHolder) holder;
        viewHolder.setPickRate(mThisWeekPickRate);
    }

    @Override
    public void reset(boolean needLoadNext) {
        // Cleared before the base reset so the old header goes away along with the old list data.
        mThisWeekPickRate = null;
        super.reset(needLoadNext);
    }

    @Override
    public boolean loadNext() {
        return super.loadNext();
    }

    @Override
    public VolleyLoader getNetworkLoader() {
        return new VolleyLoader() {

            @Override
            public String getRequestMethod() {
                return "milavan.guoguo.courier.queryweekgrasprecord";
            }

            @Override
            public TreeMap<String, String> getRequestParams(long startIndex) {
                TreeMap<String, String> paramsMaps = new TreeMap<>();

                paramsMaps.put("session_code", CourierSDK.instance().accountService().session().getSession());
                // getNextIndex() is used when it is positive, otherwise the first page is asked
                // for. For example, 0 gives "1" and 3 gives "3", each page holding up to 10
                // records.
                paramsMaps.put("pageindex", getNextIndex() > 0 ? String.valueOf(getNextIndex()) : "1");
                paramsMaps.put("pagesize", "10");
                return paramsMaps;
            }

            @Override
            public ResultList<PickRate> parseJSONObject2ResultList(JSONObject response) {
                ResultList<PickRate> result = null;
                try {
                    //noinspection unchecked
                    result = JSON.parseObject(response.toString(), new TypeReference<ResultList<PickRate>>() {
                    });
                    // The list data is rebuilt only when list.grasp_info exists. Otherwise the
                    // result keeps whatever fastjson mapped in the first parse.
                    if (response.has("list") && response.getJSONObject("list").has("grasp_info")) {
                        List<PickRate> pickRateList = JSON.parseArray(response.getJSONObject("list").getJSONArray("grasp_info").toString(), PickRate.class);
                        int currentPickRateIndex = -1;
                        for (int i = 0; i < pickRateList.size(); i++) {
                            // If several entries are flagged as the current week, the last one
                            // wins.
                            if (pickRateList.get(i).isCurrentWeek()) {
                                currentPickRateIndex = i;
                            }
                        }
                        // the current week is shown as header, the rest as list items
                        if (currentPickRateIndex >= 0) {
                            mThisWeekPickRate = pickRateList.get(currentPickRateIndex);
                            // For example, a page of 10 with entry 2 as the current week gives a
                            // header of entry 2 and 9 list items.
                            pickRateList.remove(mThisWeekPickRate);
                        }
                        result.setListData(pickRateList.toArray(new PickRate[pickRateList.size()]));
                    }
                } catch (Exception e) {
                    // Any parse failure is only printed. The result returns as it stands, which is
                    // null if the first parse failed.
                    e.printStackTrace();
                }
                return result;
            }
        };
    }
}

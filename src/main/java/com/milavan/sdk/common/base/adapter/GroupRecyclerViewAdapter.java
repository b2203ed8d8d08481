/*
 * Shows a one-shot list fetched from the network in a RecyclerView, with optional header and
 * footer rows. getData builds a request from the subclass's URL and parameters and queues it on
 * the SDK's shared Volley queue. On success the JSON is parsed into a ResultList whose items
 * replace the list, and either outcome then stops the optional swipe-refresh spinner. Adapter
 * positions run headers first, then list items, then footers, and view types mark header and
 * footer rows with bit flags so onCreateViewHolder can tell them apart. The request field holds
 * the single pending request, so getData never starts a second fetch while one is in flight.
 */
package com.milavan.sdk.common.base.adapter;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;

import com.android.volley.toolbox.JsonObjectRequest;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.base.BaseViewHolder;
import com.milavan.sdk.common.base.CPJsonObjectRequest;
import com.milavan.sdk.common.module.ResultList;
import com.milavan.sdk.common.module.SimpleMsg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Compared with ListRecyclerViewAdapter, this adapter does not support infinite scroll or retry.
 */
public abstract class GroupRecyclerViewAdapter<T> extends BaseRecyclerViewAdapter {

    /**
     * Backing items; an adapter position minus the header count indexes into it.
     */
    private ArrayList<T> list = new ArrayList<T>();
    /**
     * Optional; when set, its spinner is turned off after each request finishes.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Pending request, or null when idle. Both response callbacks and abortIfRequsting clear it,
     * and getData checks it before starting another fetch.
     */
    private JsonObjectRequest request;

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Replaces the items with the given array and redraws, then reset cancels any pending request
     * and starts a new fetch whose successful response replaces the list again. A null or empty
     * array leaves the list empty.
     */
    public void setData(T[] dataList) {
        list.clear();
        sortList(list, dataList);
        notifyDataSetChanged();
        reset();
    }

    /**
     * Creates the holder for plain item rows; it is called for every view type that is not a
     * header or footer.
     */
    protected abstract BaseViewHolder onCreateItemViewHolder(Context context, ViewGroup parent);

    /**
     * Binds a plain item row; position is already a list index, with the headers subtracted.
     */
    protected abstract void onBindItemViewHolder(BaseViewHolder holder, int position);

    @Override
    public final int getItemCount() {
        // Headers, items and footers in that order. For example, 1 header, 3 items and 2 footers
        // give 6 rows: position 0, positions 1 to 3, and positions 4 to 5.
        int count = 0;
        if (hasHeaderViewHolder()) {
            count += getHeaderViewCount();
        }

        if (hasFooterViewHolder()) {
            count += getFooterViewCount();
        }

        count += list.size();
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        // Header and footer ranges are checked first, on the raw adapter position.
        if (hasHeaderViewHolder() && isPositionInHeaderRange(position)) {
            return getViewTypeForHeader(position);
        }

        if (hasFooterViewHolder() && isPositionInFooterRange(position)) {
            return getViewTypeForFooter(position);
        }

        // Shift to a list index so it can be compared with the list size.
        if (hasHeaderViewHolder()) {
            position -= getHeaderViewCount();
        }

        if (position < list.size()) {
            // ITEM_ID has neither 0x10000000 nor 0x01000000 set, so it is never taken for a header
            // or footer type.
            return ITEM_ID;
        }

        // Reached only for a position beyond the last footer.
        throw new RuntimeException("unknown item view type for position:" + position);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;

        if (isHeaderViewType(viewType)) {
            holder = createHeaderViewHolder(parent,
                    getPositionForHeaderViewType(viewType));
            // Header and footer holders are marked not recyclable, so they are never handed back
            // to the pool for reuse at another position.
            holder.setIsRecyclable(false);
            return holder;
        }

        if (isFooterViewType(viewType)) {
            holder = createFooterViewHolder(parent,
                    getPositionForFooterViewType(viewType));
            holder.setIsRecyclable(false);
            return holder;
        }

        // Any other type gets a subclass item holder; the viewType itself is not passed on.
        holder = onCreateItemViewHolder(parent.getContext(), parent);

        return holder;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // Headers start at position 0, so the raw position is already the header index; with no
        // headers this check is always false.
        if (isPositionInHeaderRange(position)) {
            onBindHeaderViewHolder(holder, position);
            return;
        }

        // Footers get their offset from the first footer. For example, position 4 with 1 header
        // and 3 items gives 0.
        if (isPositionInFooterRange(position)) {
            onBindFooterViewHolder(holder,
                    getOffsetForFootPosition(position));
            return;
        }

        // Only ITEM_ID rows reach the subclass, with the header count subtracted to give a list
        // index.
        switch (getItemViewType(position)) {
            case ITEM_ID:
                onBindItemViewHolder(holder, position - getHeaderViewCount());
                break;
            default:
                break;
        }
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the adapter position, so it follows the row's place rather than its item.
        return position;
    }

    /**
     * A null result leaves the list as it was but still redraws; otherwise the parsed items
     * replace the list.
     */
    protected void setResultList(ResultList<T> resultList) {
        if (resultList != null) {
            list.clear();
            sortList(list, resultList.getListData());
        }
        notifyDataSetChanged();
    }

    /**
     * Query parameters, read each time getData builds a request.
     */
    protected abstract TreeMap<String, String> getRequestParams();

    /**
     * Turns a successful response into a ResultList; returning null keeps the current items.
     */
    protected abstract ResultList<T> parseJSONObject2ResultList(JSONObject jsonObject);

    /**
     * Endpoint passed to the request builder on each fetch.
     */
    protected abstract String getResponseUrl();

    public List<T> getList() {
        // Read-only view backed by the live list, so it reflects later changes.
        return Collections.unmodifiableList(list);
    }

    /**
     * position is a list index, not an adapter position, and ArrayList.set throws for an index
     * outside the list. A null info is ignored.
     */
    public void updateItem(T info, int position) {
        if (info != null) {
            list.set(position, info);
            notifyDataSetChanged();
        }
    }

    /**
     * Cancels any fetch in flight first so that getData is free to start a new one.
     */
    public void reset() {
        abortIfRequsting();
        getData();
    }

    /**
     * Does nothing when no request is pending; otherwise it cancels the request and clears the
     * field so getData can start another.
     */
    public void abortIfRequsting() {
        if (request != null) {
            // Only this adapter's request is cancelled; others sharing the tag keep running.
            request.cancel();
            request = null;
        }
    }

    /**
     * Returns true only when it started a request; while one is pending it returns false and
     * queues nothing.
     */
    public boolean getData() {
        boolean isRequesting = false;
        if (request == null) {
            isRequesting = true;
            request = CPJsonObjectRequest.generatorLKJsonObjectRequest(getResponseUrl(), getRequestParams(), new CPJsonObjectRequest.RequestHandler() {

                @Override
                public void onResponseSuccess(JSONObject response) {
                    // The field is cleared before handling the response so a later getData can
                    // issue a new request.
                    request = null;
                    ResultList<T> resultList = parseJSONObject2ResultList(response);
                    setResultList(resultList);
                    onRequestFinished();
                }

                @Override
                public void onResponseFailed(SimpleMsg errorMsg) {
                    request = null;
                    onRequestFinished();
                }
            });
            // The tag lets a cancelAll on the queue reach every request of this kind; caching is
            // off so each fetch goes to the network.
            request.setTag("group_request");
            request.setShouldCache(false);// 不缓存
            CourierSDK.instance().requestQueue().add(request);
        }
        return isRequesting;
    }

    /**
     * Only appends the new items in array order; a null or empty array adds nothing. Subclasses
     * can override this to order or filter the items.
     */
    protected void sortList(ArrayList<T> list, T[] newCommingArray) {
        if (newCommingArray != null && newCommingArray.length > 0) {
            list.addAll(Arrays.asList(newCommingArray));
        }
    }

    // Header view types carry bit 0x10000000, footer view types bit 0x01000000,
    // the low bits hold the position inside the header or footer.

    //============================ Header=======================================
    protected int getHeaderViewCount() {
        // Zero by default, which turns off all header handling; subclasses override it together
        // with the create and bind hooks.
        return 0;
    }

    /**
     * Must return a holder for every header position, or createHeaderViewHolder throws.
     */
    protected BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent, int position) {
        //please override this method
        return null;
    }

    protected void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
        //please override this method
    }

    private int getPositionForHeaderViewType(int viewType) {
        // Clears both marker bits to recover the header index, so 0x10000002 becomes 2.
        return 0xeeffffff & viewType;
    }

    private boolean isHeaderViewType(int viewType) {
        // False whenever there are no headers, so no view type is read as a header then.
        return hasHeaderViewHolder()
                && (HEADER_FOOTER_TYPE_MASK & viewType)
                == HEADER_TYPE;
    }

    private int getViewTypeForHeader(int position) {
        return HEADER_TYPE | position;
    }

    private boolean isPositionInHeaderRange(int position) {
        // Only meaningful on raw adapter positions, since headers occupy the first positions.
        return getHeaderViewCount() > position;
    }

    private boolean hasHeaderViewHolder() {
        return getHeaderViewCount() > 0;
    }

    private BaseViewHolder createHeaderViewHolder(ViewGroup parent, int position) {
        BaseViewHolder holder = onCreateHeaderViewHolder(parent, position);
        if (holder == null) {
            throw new RuntimeException("postion = " + position + ":HeaderViewHolder can't be null");
        }
        return holder;
    }

    //============================ Footer=======================================
    protected int getFooterViewCount() {
        // Zero by default, which turns off footer handling.
        return 0;
    }

    private int getOffsetForFootPosition(int position) {
        // Footer index of a raw adapter position; it is negative for header and item rows.
        return position - getHeaderViewCount() - list.size();
    }

    private boolean isFooterViewType(int viewType) {
        return hasFooterViewHolder()
                && (HEADER_FOOTER_TYPE_MASK & viewType)
                == FOOTER_TYPE;
    }

    private int getPositionForFooterViewType(int viewType) {
        return 0xeeffffff & viewType;
    }

    private int getViewTypeForFooter(int position) {
        int offset = getOffsetForFootPosition(position);
        if (offset >= 0) {
            return FOOTER_TYPE | offset;
        }
        throw new RuntimeException("unknown footer view type for position:" + position);
    }

    private boolean isPositionInFooterRange(int position) {
        int offset = getOffsetForFootPosition(position);
        // The offset must be non-negative and below the footer count.
        return offset >= 0 && getFooterViewCount() > offset;
    }

    private boolean hasFooterViewHolder() {
        return getFooterViewCount() > 0;
    }

    private BaseViewHolder createFooterViewHolder(ViewGroup parent, int position) {
        BaseViewHolder holder = onCreateFooterViewHolder(parent, position);
        if (holder == null) {
            throw new RuntimeException("postion = " + position + ":FooterViewHolder can't be null");
        }
        return holder;
    }

    protected BaseViewHolder onCreateFooterViewHolder(ViewGroup parent, int position) {
        //please override this method
        return null;
    }

    protected void onBindFooterViewHolder(BaseViewHolder holder, int position) {
        //please override this method
    }

    /**
     * Runs after each response, success or failure, and turns off the spinner if one was set.
     */
    protected void onRequestFinished() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
    }
}

/*
 * Shows a paged list loaded through a NetworkLoader in a RecyclerView, with optional headers and
 * footers and one status row for loading, error or empty. loadNext asks the loader for the page at
 * nextIndex. Its callbacks append the page through setResultList or flag an error through
 * setError, then stop the swipe spinner and mark the loader finished. Binding the loading row
 * calls loadNext, so the next page is fetched when that row is shown, and retry only turns the
 * error row back into a loading row. reset aborts the loader and rewinds nextIndex to 0, so the
 * next response replaces the list instead of extending it.
 */
package com.milavan.sdk.common.base.adapter;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.milavan.sdk.common.base.BaseViewHolder;
import com.milavan.sdk.common.module.ResultList;
import com.milavan.sdk.common.module.SimpleMsg;
import com.milavan.sdk.common.widget.LoadingErrorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * ListViewAdapter
 *
 * @param <T> Every item type of the list
 */
public abstract class ListRecyclerViewAdapter<T> extends BaseRecyclerViewAdapter
        implements NetworkDataSource {

    /**
     * Set from each response; once true, no loading row is added and an empty list can show the
     * empty row.
     */
    private boolean isEnd;
    /**
     * Paging cursor handed to the loader; 0 means the next response is a first page and replaces
     * the list.
     */
    private long nextIndex = 0;
    private ArrayList<T> list = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private String emptyMsg;
    /**
     * -1 means not set, so binding leaves the empty view's own image and button.
     */
    private int emptyImageResId = -1, emptyButtonResId = -1;
    private View.OnClickListener emptyButtonClickListener;
    /**
     * Created once in the constructor and used for every fetch, abort and finished check.
     */
    private NetworkLoader mLoadListPresenter;
    /**
     * Set by setError and cleared by retry or reset; while it is set, the status row shows
     * errorMsg with a retry action.
     */
    private boolean isError;
    private String errorMsg;

    public ListRecyclerViewAdapter() {
        // The loader is taken from getNetworkLoader() here, once per adapter.
        mLoadListPresenter = getNetworkLoader();
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    protected abstract BaseViewHolder onCreateItemViewHolder(Context context, ViewGroup parent);

    protected abstract void onBindItemViewHolder(BaseViewHolder holder, int position);

    @Override
    public final int getItemCount() {
        // Headers and footers, then either one empty row or the items plus a status row while
        // loading or after an error. For example, 2 headers, 5 items, not ended and no error give
        // 8 rows.
        int count = 0;
        if (hasHeaderViewHolder()) {
            count += getHeaderViewCount();
        }

        if (hasFooterViewHolder()) {
            count += getFooterViewCount();
        }

        if (isEmpty()) {
            ++count;
        } else {
            if (isError() || !isEnd()) {
                //show loading or error
                ++count;
            }

            count += list.size();
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        if (hasHeaderViewHolder() && isPositionInHeaderRange(position)) {
            return getViewTypeForHeader(position);
        }

        // Footers are matched right after the items, so the status row, whose footer offset equals
        // the footer count, lands after the last footer.
        if (hasFooterViewHolder() && isPositionInFooterRange(position)) {
            return getViewTypeForFooter(position);
        }

        if (hasHeaderViewHolder()) {
            position -= getHeaderViewCount();
        }

        // The row type is chosen by the item's class, and ITEM_ID is the plain item type. None of
        // these values touches the header or footer marker bits.
        if (position < list.size()) {
            T item = list.get(position);
            if (item instanceof IGroupItem) {
                return GROUP_ID;
            } else if (item instanceof DividerItem) {
                return DIVIDER_ID;
            } else if (item instanceof DividerWithDescItem) {
                return DIVIDER_WITH_DESC_ID;
            } else {
                return ITEM_ID;
            }

        }

        // Empty takes precedence over error, and error over loading.
        if (isEmpty()) {
            return EMPTY_ID;
        }

        if (isError()) {
            return ERROR_ID;
        }

        // An ended list with no error has no status row, so a position here lies past the last
        // row.
        if (isEnd()) {
            throw new RuntimeException("unknown item view type for position:" + position);
        }

        return LOADING_ID;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;

        // Header and footer holders are made not recyclable so they are never reused for another
        // position.
        if (isHeaderViewType(viewType)) {
            holder = createHeaderViewHolder(parent,
                    getPositionForHeaderViewType(viewType));
            holder.setIsRecyclable(false);
            return holder;
        }

        if (isFooterViewType(viewType)) {
            holder = createFooterViewHolder(parent,
                    getPositionForFooterViewType(viewType));
            holder.setIsRecyclable(false);
            return holder;
        }

        // Status rows use built-in holders; the group and divider types go to hooks that return
        // null unless overridden.
        if (viewType == LOADING_ID) {
            holder = new LoadingViewHolder(parent.getContext(), parent);
        } else if (viewType == ERROR_ID) {
            holder = new ErrorViewHolder(parent.getContext(), parent);
        } else if (viewType == EMPTY_ID) {
            holder = new EmptyViewHolder(parent.getContext(), parent);
        } else if (viewType == GROUP_ID) {
            holder = onCreateGroupItemViewHolder(parent.getContext(), parent);
        } else if (viewType == DIVIDER_ID) {
            holder = onCreateDividerViewHolder(parent.getContext(), parent);
        } else if (viewType == DIVIDER_WITH_DESC_ID) {
            holder = onCreateDividerDescViewHolder(parent.getContext(), parent);
        } else {
            holder = onCreateItemViewHolder(parent.getContext(), parent);
        }

        return holder;
    }

    /**
     * Default returns null; a subclass whose list holds DividerWithDescItem entries overrides
     * this.
     */
    protected BaseViewHolder onCreateDividerDescViewHolder(Context context, ViewGroup parent) {
        return null;
    }

    /**
     * Default returns null; override when the list holds DividerItem entries.
     */
    protected BaseViewHolder onCreateDividerViewHolder(Context context, ViewGroup parent) {
        return null;
    }

    /**
     * Default returns null; override when the list holds IGroupItem entries.
     */
    protected BaseViewHolder onCreateGroupItemViewHolder(Context context, ViewGroup parent) {
        return null;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // Headers start at position 0, so the raw position is the header index.
        if (isPositionInHeaderRange(position)) {
            onBindHeaderViewHolder(holder, position);
            return;
        }

        if (isPositionInFooterRange(position)) {
            onBindFooterViewHolder(holder,
                    getOffsetForFootPosition(position));
            return;
        }

        switch (getItemViewType(position)) {
            // Binding the loading row is what triggers the next page; it runs whenever that row is
            // bound, and the loader decides whether a request actually starts.
            case LOADING_ID:
                loadNext();
                break;
            case ITEM_ID:
                onBindItemViewHolder(holder, position - getHeaderViewCount());
                break;
            case DIVIDER_WITH_DESC_ID:
                onBindDividerDescViewHolder(holder);
                break;
            case GROUP_ID:
                onBindGroupViewHolder(holder, position - getHeaderViewCount());
                break;
            // The retry action only clears the error and redraws; the status row then becomes a
            // loading row whose bind calls loadNext.
            case ERROR_ID:
                ((ErrorViewHolder) holder).setRetry(errorMsg, new LoadingErrorView.LoadRetry() {
                    @Override
                    public void loadRetry(View v) {
                        retry();
                    }
                });
                break;
            // Image and button are applied only when set, so -1 leaves the view's defaults.
            case EMPTY_ID:
                ((EmptyViewHolder) holder).setEmptyText(emptyMsg);
                if (emptyImageResId != -1) {
                    ((EmptyViewHolder) holder).setEmptyImageRes(emptyImageResId);
                }

                if (emptyButtonResId != -1) {
                    ((EmptyViewHolder) holder).setEmptyButton(emptyButtonResId, emptyButtonClickListener);
                }
                break;
            // DIVIDER_ID has no case, so divider rows get no bind call.
            default:
                break;
        }
    }

    /**
     * No-op by default, and it receives no position.
     */
    protected void onBindDividerDescViewHolder(BaseViewHolder holder) {

    }

    /**
     * Receives the list index of the group item; no-op by default.
     */
    protected void onBindGroupViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    public final long getItemId(int position) {
        // Just the adapter position.
        return position;
    }

    protected void setResultList(ResultList<T> resultList) {
        // nextIndex is 0 for a first page, so the old items are dropped; later pages are appended.
        // For example, reset sets 0, the first response returns nextIndex 20 and replaces the
        // list, then the next loadNext passes 20 and that response is appended. A null result
        // still clears on a first page but leaves isEnd and nextIndex unchanged.
        if (nextIndex == 0) {
            list.clear();
        }

        if (resultList != null) {
            sortList(list, resultList.getListData());
            isEnd = resultList.isEnd();
            nextIndex = resultList.getNextIndex();
        }

        notifyDataSetChanged();
    }

    /**
     * Replaces the items without touching isEnd or nextIndex.
     */
    protected void setTabResultList(ResultList<T> resultList) {
        list.clear();

        if (resultList != null) {
            sortList(list, resultList.getListData());
        }

        notifyDataSetChanged();
    }

    public List<T> getList() {
        // Read-only view over the live list.
        return Collections.unmodifiableList(list);
    }

    protected boolean isEmpty() {
        // It needs the end flag, so before the first response the loading row shows instead. Any
        // footer also suppresses the empty row.
        return isEnd && list.size() == 0 && getFooterViewCount() == 0;
    }

    public boolean isLoading() {
        // Delegates to the loader; for VolleyLoader it is true while a request is pending.
        return mLoadListPresenter.isLoading();
    }

    public boolean isEnd() {
        return isEnd;
    }

    public boolean isError() {
        return isError;
    }

    public void setEnd(boolean end) {
        // Changes the row count on the next redraw; this setter does not notify.
        isEnd = end;
    }

    public long getNextIndex() {
        return nextIndex;
    }

    public void setEmptyMsg(String msg) {
        this.emptyMsg = msg;
    }

    public void setEmptyImageRes(int resId) {
        this.emptyImageResId = resId;
    }

    public void setEmptyButton(int resId, View.OnClickListener onClickListener) {
        this.emptyButtonResId = resId;
        this.emptyButtonClickListener = onClickListener;
    }

    /**
     * The status row becomes an error row on redraw; for a non-empty ended list this also adds
     * that row.
     */
    public void setError(String msg) {
        isError = true;
        errorMsg = msg;
        notifyDataSetChanged();
    }

    /**
     * Does not fetch by itself; the redraw shows the loading row again unless the list has ended.
     */
    public void retry() {
        isError = false;
        notifyDataSetChanged();
    }

    /**
     * With clearPreData the items are dropped and only the loading row remains, and binding it
     * fetches page 0. Without it, the old items stay visible under the spinner while page 0 loads
     * directly, and setResultList replaces them when it arrives because nextIndex is 0.
     */
    public void reset(boolean clearPreData) {
        // 先终止上一次请求
        mLoadListPresenter.abortIfRequesting();

        errorMsg = null;
        nextIndex = 0;
        isError = false;
        if (clearPreData) {
            list.clear();
            isEnd = false;
            notifyDataSetChanged();
        } else {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
            loadNext();
        }
    }

    public void removeItem(T t, boolean isNeedNofify) {
        // Finds the first item equal to t; if none matches, nothing changes.
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            T temp = list.get(i);
            if (temp.equals(t)) {
                index = i;
                break;
            }
        }

        if (index > -1) {
            list.remove(index);
            if (isNeedNofify) {
                // Convert the list index to an adapter position before notifying; with
                // isNeedNofify false the caller must notify.
                index = index + getHeaderViewCount();
                notifyItemRemoved(index);
            }
        }
    }

    public void removeItem(T t) {
        removeItem(t, true);
    }

    public void insertItem(T item) {
        // Appends at the end of the list.
        insertItem(item, list == null ? 0 : list.size());
    }

    public void insertItems(List<T> items, int index) {
        // ArrayList.addAll throws for an index outside 0 to size; the whole list is redrawn.
        list.addAll(index, items);
        notifyDataSetChanged();
    }

    public void insertItem(T item, int index) {
        if (item != null) {
            list.add(index, item);
            if (index == list.size() - 1) { //插入的是最后一个item(未加load view)
                notifyDataSetChanged();
            } else {
                // Adapter position of the new row; for example, list index 3 with 2 headers gives
                // 5.
                index = index + getHeaderViewCount();
                notifyItemInserted(index);
            }
        }
    }

    public void insertItemWithRefreshAllItem(T item, int index) {
        // Same insert, but it always redraws everything.
        if (item != null) {
            list.add(index, item);
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        // Does not notify, so the caller must redraw before RecyclerView reads the new count.
        list.clear();
    }

    public boolean loadNext() {
        // Asks the loader for the page at the current nextIndex and returns the loader's answer,
        // which is true when a request started. Every callback path ends in onRequestFinished.
        return mLoadListPresenter.loadNext(nextIndex, new NetworkLoader.RequestCallback() {
            @Override
            public void onRequestFinished() {
                ListRecyclerViewAdapter.this.onRequestFinished();
            }

            @Override
            public void onResponseSuccess(ResultList result) {
                ListRecyclerViewAdapter.this.setResultList(result);
                ListRecyclerViewAdapter.this.onRequestFinished();
            }

            @Override
            public void onResponseFailed(SimpleMsg errorMsg) {
                // The failure text becomes the error row's message.
                ListRecyclerViewAdapter.this.setError(errorMsg.getMsg());
                ListRecyclerViewAdapter.this.onRequestFinished();
            }
        });
    }

    /**
     * Appends only; a null or empty array adds nothing. Override to order or filter the items.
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
        return 0;
    }

    protected BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent, int position) {
        //please override this method
        return null;
    }

    protected void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
        //please override this method
    }

    private int getPositionForHeaderViewType(int viewType) {
        // Clears both marker bits to get back the header index.
        return 0xeeffffff & viewType;
    }

    private boolean isHeaderViewType(int viewType) {
        return hasHeaderViewHolder()
                && (HEADER_FOOTER_TYPE_MASK & viewType)
                == HEADER_TYPE;
    }

    private int getViewTypeForHeader(int position) {
        return HEADER_TYPE | position;
    }

    private boolean isPositionInHeaderRange(int position) {
        // Valid on raw adapter positions, since headers come first.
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
        return 0;
    }

    private int getOffsetForFootPosition(int position) {
        // Footer index of a raw position; it is negative for headers and items.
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
     * Stops the spinner and marks the loader finished; runs after every response.
     */
    protected void onRequestFinished() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        mLoadListPresenter.setRequestFinish();
    }

    public boolean isRequestFinished() {
        return mLoadListPresenter.isRequestFinished();
    }

    @Override
    public void onViewRecycled(BaseViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
    }


    public T findItemByPosition(int position) {
        // Takes a list index, not an adapter position. It returns null past the end, and a
        // negative index makes ArrayList.get throw.
        return list.size() > position ? list.get(position) : null;
    }

    /**
     * Exposes the loader created in the constructor.
     */
    public NetworkLoader getmLoadListPresenter() {
        return mLoadListPresenter;
    }
}

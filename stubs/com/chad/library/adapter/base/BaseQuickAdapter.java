// Stand-in for BaseRecyclerViewAdapterHelper (outside code, not served): RecyclerView adapter that inflates one layout per item and binds it through convert(), with item clicks, header/footer/empty views and expandable items.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int HEADER_VIEW = 0x00000111;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public void bindToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) {
            return;
        }
        mRecyclerView = recyclerView;
        mRecyclerView.setAdapter(this);
    }

    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        notifyItemInserted(position + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(T data) {
        mData.add(data);
        notifyItemInserted(mData.size() + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void remove(int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        compatibilityDataSizeChanged(0);
        notifyItemRangeChanged(internalPosition, mData.size() - internalPosition);
    }

    private void compatibilityDataSizeChanged(int size) {
        int dataSize = mData == null ? 0 : mData.size();
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private boolean showEmpty() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (showEmpty()) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) {
            return EMPTY_VIEW;
        }
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) {
            return HEADER_VIEW;
        }
        int adjPosition = position - numHeaders;
        if (adjPosition < mData.size()) {
            return getDefItemViewType(adjPosition);
        }
        return FOOTER_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    protected boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                holder = createBaseViewHolder(detach(mHeaderLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detach(mFooterLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detach(mEmptyLayout));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(holder);
        }
        return holder;
    }

    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    private void bindViewClickListener(final BaseViewHolder holder) {
        View view = holder.itemView;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v,
                            holder.getLayoutPosition() - getHeaderLayoutCount());
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return mOnItemLongClickListener != null && mOnItemLongClickListener.onItemLongClick(
                        BaseQuickAdapter.this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
            }
        });
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (isFixedViewType(viewType)) {
            return;
        }
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mFooterLayout.addView(footer);
        if (mFooterLayout.getChildCount() == 1) {
            notifyItemInserted(getHeaderLayoutCount() + mData.size());
        }
    }

    public void setEmptyView(int layoutResId) {
        if (mRecyclerView == null) {
            throw new RuntimeException("please bind recyclerView first!");
        }
        setEmptyView(LayoutInflater.from(mRecyclerView.getContext()).inflate(layoutResId, mRecyclerView, false));
    }

    public void setEmptyView(View emptyView) {
        boolean insert = false;
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                layoutParams.width = lp.width;
                layoutParams.height = lp.height;
            }
            mEmptyLayout.setLayoutParams(layoutParams);
            insert = true;
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(detach(emptyView));
        if (insert && showEmpty()) {
            notifyDataSetChanged();
        }
    }

    public int expand(int position) {
        int pos = position - getHeaderLayoutCount();
        IExpandable expandable = getExpandableItem(pos);
        if (expandable == null || expandable.isExpanded()) {
            return 0;
        }
        expandable.setExpanded(true);
        List subItems = expandable.getSubItems();
        if (subItems == null || subItems.isEmpty()) {
            notifyItemChanged(position);
            return 0;
        }
        addSubItems(pos + 1, subItems);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, subItems.size());
        return subItems.size();
    }

    @SuppressWarnings("unchecked")
    private void addSubItems(int index, List subItems) {
        mData.addAll(index, (List<T>) subItems);
    }

    public int expandAll(int position, boolean animate) {
        int pos = position - getHeaderLayoutCount();
        IExpandable expandable = getExpandableItem(pos);
        if (expandable == null) {
            return 0;
        }
        int count = expand(position);
        for (int i = pos + 1; i < pos + 1 + count; i++) {
            count += expandAll(i + getHeaderLayoutCount(), animate);
        }
        return count;
    }

    public int collapse(int position) {
        int pos = position - getHeaderLayoutCount();
        IExpandable expandable = getExpandableItem(pos);
        if (expandable == null || !expandable.isExpanded()) {
            return 0;
        }
        int removed = removeSubItems(expandable, pos);
        expandable.setExpanded(false);
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, removed);
        return removed;
    }

    private int removeSubItems(IExpandable expandable, int pos) {
        List subItems = expandable.getSubItems();
        if (subItems == null) {
            return 0;
        }
        int count = 0;
        for (Object sub : subItems) {
            int index = indexOfAfter(sub, pos);
            if (index < 0) {
                continue;
            }
            if (sub instanceof IExpandable && ((IExpandable) sub).isExpanded()) {
                count += removeSubItems((IExpandable) sub, index);
                ((IExpandable) sub).setExpanded(false);
            }
            mData.remove(index);
            count++;
        }
        return count;
    }

    private int indexOfAfter(Object item, int pos) {
        for (int i = pos + 1; i < mData.size(); i++) {
            if (mData.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    private IExpandable getExpandableItem(int pos) {
        T item = getItem(pos);
        return item instanceof IExpandable ? (IExpandable) item : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }
}

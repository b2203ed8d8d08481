/*
 * RecyclerView that appends a footer row to the adapter it is given and asks a LoadMoreListener
 * for more data. setAdapter wraps the caller's adapter in AutoLoadAdapter, which adds one row
 * while the footer flag is on, and repeats the inner adapter's change events on the wrapper. In
 * AUTO_LOAD mode the scroll listener starts a load when the footer becomes the last visible row;
 * in MANUAL_LOAD mode a footer click does. Either path sets the loading flag, which blocks further
 * loads until notifyMoreFinish clears it. The footer flag starts off, so nothing loads until it is
 * enabled.
 */
package com.milavan.sdk.common.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.milavan.sdk.user.R;

public class LoadMoreRecyclerView extends RecyclerView {
    /**
     * Inner adapter view types pass through unchanged, so an inner type equal to TYPE_FOOTER would
     * be built as a footer frame.
     */
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_ITEM = 3;

    private Context mContext;

    private View mDefaultFooterView;
    private View mFooterView;

    private LoadMoreListener mListener;
    private boolean mIsFooterEnable;
    /**
     * Set when a load starts and cleared by notifyMoreFinish; while set, neither scrolling nor
     * footer clicks start another load.
     */
    private boolean mIsLoadingMore;

    private AutoLoadAdapter mAutoLoadAdapter;

    LoadType loadType = LoadType.AUTO_LOAD;

    public LoadMoreRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        // set default footer view
        // Inflated against a frame: this list has no layout manager yet to make its layout params.
        mDefaultFooterView = LayoutInflater.from(mContext).inflate(R.layout.cn_default_footer_view, new FrameLayout(mContext), false);
        this.mFooterView = mDefaultFooterView;

        super.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // mAutoLoadAdapter is read below, so setAdapter must have run with a non-null
                // adapter before the list scrolls with loading enabled.
                if(mListener == null || !mIsFooterEnable || mIsLoadingMore){
                    return;
                }
                if(dy < 0){
                    return;
                }
                int lastItem = getLastVisiblePosition();
                // The wrapper count includes the footer. Example: 10 inner items plus the footer
                // give 11 rows; once the last visible position is 10, 10 + 1 == 11 and a load
                // starts.
                if((lastItem + 1) == mAutoLoadAdapter.getItemCount() && loadType == LoadType.AUTO_LOAD){
                    // The flag goes up before the listener runs, so later scroll events start no
                    // second load until notifyMoreFinish.
                    setLoadingMore(true);
                    mListener.onLoadMore();
                }
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        mListener = listener;
    }

    public void setLoadingMore(boolean isLoadingMore) {
        mIsLoadingMore = isLoadingMore;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (adapter != null) {
            mAutoLoadAdapter = new AutoLoadAdapter(adapter);
            // Inner changes are repeated on the wrapper at the same positions, which holds because
            // the footer sits after every inner row.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    mAutoLoadAdapter.notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    mAutoLoadAdapter.notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    mAutoLoadAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    mAutoLoadAdapter.notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    mAutoLoadAdapter.notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    mAutoLoadAdapter.notifyItemMoved(fromPosition, toPosition);
                }
            });
        }
        // swapAdapter with true removes and recycles views held from any earlier adapter.
        super.swapAdapter(mAutoLoadAdapter, true);
    }

    private int getLastVisiblePosition() {
        // The cast throws unless the layout manager is a LinearLayoutManager or a subclass of it.
        return ((LinearLayoutManager)getLayoutManager()).findLastVisibleItemPosition();
    }

    public void setLoadType(LoadType type){
        loadType = type;
    }

    public void setAutoLoadMoreEnable(boolean loadMoreEnable) {
        // Only flips the flag: the wrapper's count changes by one, with no adapter notification
        // here.
        mIsFooterEnable = loadMoreEnable;
    }

    /**
     * enable decides whether a footer row stays for further loads. AUTO_LOAD reports the footer's
     * removal when it is disabled, and MANUAL_LOAD reports a change at the last row.
     */
    public void notifyMoreFinish(boolean enable) {
        boolean hadFooter = mIsFooterEnable;
        setAutoLoadMoreEnable(enable);
        if (loadType == LoadType.AUTO_LOAD) {
            if (hadFooter && !enable) {
                // With the flag cleared, the count excludes the footer and so equals the old
                // footer position: 10 inner items had the footer at 10, and the count is now 10.
                getAdapter().notifyItemRemoved(getAdapter().getItemCount());
            }
        } else {
            // getAdapter() is the wrapper, so count - 1 is the footer while it is enabled,
            // otherwise the last inner row.
            getAdapter().notifyItemChanged(getAdapter().getItemCount() - 1);
        }
        mIsLoadingMore = false;
        handleCallback();
    }

    public void handleCallback() {
        mFooterView.setVisibility(VISIBLE);
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public enum LoadType {
        AUTO_LOAD,
        MANUAL_LOAD
    }

    public class AutoLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private RecyclerView.Adapter mInternalAdapter;

        public AutoLoadAdapter(RecyclerView.Adapter adapter) {
            mInternalAdapter = adapter;
        }

        @Override
        public int getItemViewType(int position) {
            // The count already includes the footer, so this is the position right after the last
            // inner row.
            int footerIndex = getItemCount() - 1;
            if (footerIndex == position && mIsFooterEnable) {
                return TYPE_FOOTER;
            } else {
                return mInternalAdapter.getItemViewType(position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // A view has one parent only, so each footer holder gets its own frame, sized as
                // the footer; the shared mFooterView moves into the frame bound last.
                FrameLayout frame = new FrameLayout(parent.getContext());
                if (mFooterView.getLayoutParams() != null) {
                    frame.setLayoutParams(new RecyclerView.LayoutParams(mFooterView.getLayoutParams()));
                }
                return new FooterViewHolder(frame);
            } else {
                // Non-footer rows carry the inner adapter's own view types, which are passed on.
                return mInternalAdapter.onCreateViewHolder(parent, viewType);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) != TYPE_FOOTER) {
                mInternalAdapter.onBindViewHolder(holder, position);
            } else if (mFooterView.getParent() != holder.itemView) {
                if (mFooterView.getParent() != null) {
                    ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
                }
                ((ViewGroup) holder.itemView).addView(mFooterView);
            }
        }

        @Override
        public int getItemCount() {
            int count = mInternalAdapter.getItemCount();
            if (mIsFooterEnable) {
                count++;
            }
            return count;
        }

        public void setFooterView(View footerView) {
            // Only replaces the reference: later binds move this view into footer frames, and
            // frames built later take its layout params.
            mFooterView = footerView;
        }

        public class FooterViewHolder extends RecyclerView.ViewHolder {
            public FooterViewHolder(View itemView) {
                super(itemView);
                // loadType is read when the holder is built, so setLoadType must come before the
                // footer is created for the mode to apply to clicks.
                if (loadType != LoadType.AUTO_LOAD) {
                    mFooterView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!mIsLoadingMore) {
                                setLoadingMore(true);
                                // mListener is called without a null check here, so a listener
                                // must be set before the footer can be clicked in MANUAL_LOAD
                                // mode.
                                mListener.onLoadMore();
                            }
                        }
                    });
                }
            }
        }
    }
}

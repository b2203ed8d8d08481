/*
 * Shows a two-level issue picker read from IssueExpressDbEngine, with first-level rows in
 * lv_parent and the matching second-level rows in lv_issue. Tapping a parent highlights it and
 * loads its children by code. Tapping a child stores its code and its parent code in two
 * SparseArrays and reports both through the two-map onCheck. Reset clears both lists' selection
 * state and reports empty codes, and back only asks the listener to dismiss. Both adapters read
 * the outer view's engine, issueAdapter and listener, so initView must set these up first.
 */
package cn.jaldavo.sxz.ui.home.view.deliveryfilter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.IssueExpressDbEngine;
import cn.jaldavo.db.table.basedata.IssueExpress;
import cn.jaldavo.sxz.R;

import java.util.List;

public class IssueView extends FrameLayout implements IFilterViewChild {
    /**
     * ISSUE holds the chosen second-level code and ISSUE_PARENT holds that item's parent code.
     * Reset writes empty strings under the keys rather than removing them.
     */
    private SparseArray<String> checkedText = new SparseArray<>();
    private SparseArray<String> parentCheckedText = new SparseArray<>();
    /**
     * The listener may be null. Every callback checks for null before calling it.
     */
    private OnCheckedListener mOnCheckedListener;

    private IssueAdapter issueAdapter;
    private ListView lv_parent;
    private ListView lv_issue;
    /**
     * Kept so that ParentAdapter clicks can fetch second-level rows after construction.
     */
    private IssueExpressDbEngine engine;
    private ParentAdapter parentAdapter;

    @Override
    public void setOnCheckedListener(OnCheckedListener mOnCheckedListener) {
        this.mOnCheckedListener = mOnCheckedListener;
    }

    @Override
    public void setChecked(SparseArray<String> checkedText) {
    }

    /**
     * Each constructor runs initView once, so the lists, adapters and first-level database read
     * are all ready when construction ends.
     */
    public IssueView(@NonNull Context context) {
        super(context);
        initView();
    }

    public IssueView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IssueView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * The order matters: ParentAdapter click handlers use engine and issueAdapter, and both are
     * assigned here before any row can be tapped. First-level rows are read only once.
     * getFirstLevelData must return a list, because ParentAdapter.getCount calls size() on it.
     */
    @Override
    public void initView() {
        View view = inflate(getContext(), R.layout.issue_view, this);
        lv_parent = view.findViewById(R.id.lv_parent);
        lv_issue = view.findViewById(R.id.lv_issue);
        View reset = view.findViewById(R.id.btn_reset);
        // Reset removes the parent highlight and empties the child list (index -1 and null data).
        // It then reports empty-string codes under both keys through the two-map onCheck.
        reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                parentAdapter.setIndex(-1);
                issueAdapter.setData(-1, null);
                parentCheckedText.put(FilterType.ISSUE_PARENT, "");
                checkedText.put(FilterType.ISSUE, "");
                if (mOnCheckedListener != null) {
                    mOnCheckedListener.onCheck(checkedText, parentCheckedText);
                }

            }
        });
        View v_back = view.findViewById(R.id.v_back);
        view.findViewById(R.id.lv_parent);
        // Back only asks the listener to dismiss. Both selection maps keep their contents.
        v_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCheckedListener!=null){
                    mOnCheckedListener.dismiss();
                }
            }
        });

        engine = DbEngineUtils.getCommonDbEngine(IssueExpressDbEngine.class);
        List<IssueExpress> levelData = engine.getFirstLevelData();
        parentAdapter = new ParentAdapter(levelData);
        lv_parent.setAdapter(parentAdapter);
        issueAdapter = new IssueAdapter(null);
        lv_issue.setAdapter(issueAdapter);

    }

    /**
     * Adapter for first-level issues. index is the highlighted row, and -1 means no row is
     * highlighted.
     */
    class ParentAdapter extends BaseAdapter {
        private int index = -1;
        private List<IssueExpress> data;

        public ParentAdapter(List<IssueExpress> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
        /**
         * Redraws every row so that the old highlight is removed and the new one is drawn.
         */
        public void setIndex(int index) {
            this.index = index;
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row and the Holder stored in its tag. Only new rows inflate
            // item_issue_view and look up tv.
            Holder holder = null;
            if (convertView != null) {
                holder = (Holder) convertView.getTag();
            } else {
                holder = new Holder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_issue_view, parent, false);
                convertView.setTag(holder);
                holder.tv = convertView.findViewById(R.id.tv);
            }

            final IssueExpress issueExpress = data.get(position);
            // Both colors are set on every call in either state, because a recycled row may still
            // carry another row's highlight.
            boolean selected = index == position ? true : false;
            holder.tv.setTextColor(Color.parseColor(selected ? "#fe7624" : "#666666"));
            holder.tv.setBackgroundColor(Color.parseColor(selected ? "#f6f6f6" : "#ffffff"));
            // Labels are numbered from 1, so position 0 shows as "1." followed by the name.
            holder.tv.setText((position + 1) + "." + issueExpress.getName());
            // A tap highlights this row and loads its children by code. It passes position so the
            // child labels share the parent's number. Nothing reaches the listener until a child
            // is tapped.
            holder.tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setIndex(position);
                    List<IssueExpress> secondLevelData = engine.getSecondLevelData(issueExpress.getCode());
                    issueAdapter.setData(position, secondLevelData);
                }
            });

            return convertView;
        }
    }

    /**
     * Adapter for the children of the chosen parent. Null data means no parent is chosen, and the
     * adapter then shows no rows.
     */
    class IssueAdapter extends BaseAdapter {
        private List<IssueExpress> data;
        /**
         * Row index of the parent, used only to build the label prefixes.
         */
        private int parentIndex;

        public IssueAdapter(List<IssueExpress> data) {
            this.data = data;
        }

        public void setData(int parentIndex, List<IssueExpress> data) {
            this.parentIndex = parentIndex;
            this.data = data;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return null == data ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            if (convertView != null) {
                holder = (Holder) convertView.getTag();
            } else {
                holder = new Holder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_issue_view, parent, false);
                convertView.setTag(holder);
                holder.tv = convertView.findViewById(R.id.tv);
            }

            final IssueExpress issueExpress = data.get(position);

            // Example: parentIndex 1 and position 2 give "2.3" followed by the name. After reset,
            // parentIndex is -1 but data is null, so no row is drawn with a "0." prefix.
            holder.tv.setText((parentIndex + 1) + "." + (position + 1) + " " + issueExpress.getName());
            holder.tv.setBackgroundColor(Color.parseColor("#f6f6f6"));
            // A tap writes this item's code and parent code into the shared maps and reports both.
            // The maps are written only when a listener is set.
            holder.tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCheckedListener != null) {
                        checkedText.put(FilterType.ISSUE, issueExpress.getCode());
                        parentCheckedText.put(FilterType.ISSUE_PARENT, issueExpress.getParentCode());
                        mOnCheckedListener.onCheck(checkedText, parentCheckedText);
                    }

                }
            });

            return convertView;
        }
    }


    /**
     * Row holder shared by both adapters. Each row has a single text view.
     */
    class Holder {
        TextView tv;
    }
}

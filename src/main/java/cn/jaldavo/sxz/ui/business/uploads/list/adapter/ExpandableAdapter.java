/*
 * Feeds an ExpandableListView from a list of ParentBean groups, each holding a list of
 * IssueExpress children. Counts and items are read straight from that list by position, and the
 * same positions serve as group and child ids, matching hasStableIds returning false. Group rows
 * show the group's id with a dot, its name and an up or down arrow from the expanded state; child
 * rows show a 1-based "group.child" number and the child name. Observer registration does nothing,
 * so the adapter never signals data changes to the list.
 */
package cn.jaldavo.sxz.ui.business.uploads.list.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jaldavo.db.table.basedata.IssueExpress;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.uploads.list.ParentBean;

import java.util.ArrayList;

public class ExpandableAdapter implements ExpandableListAdapter {
    private Context context;
    private ArrayList<ParentBean> mData = null;
    private LayoutInflater mInflater = null;
    private boolean isOpen = false;

    /**
     * Keeps the caller's list itself, so edits made to it later appear on the next bind.
     */
    public ExpandableAdapter(Context context, ArrayList<ParentBean> data) {
        this.context = context;
        this.mData = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's child list must be non-null, since its size is read directly.
        ArrayList<IssueExpress> list = mData.get(groupPosition).getList();
        return list.size();
    }

    @Override
    public ParentBean getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public IssueExpress getChild(int groupPosition, int childPosition) {

        return mData.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are recycled: a fresh row is inflated and its views cached in a ViewHolder tag,
        // while a reused row gets its holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_problem_cause, parent, false);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.iv_drop = convertView.findViewById(R.id.iv_drop);
            holder.top_layout = convertView.findViewById(R.id.top_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //当前的项
        ParentBean item = getGroup(groupPosition);
        holder.tv_title.setText(item.getName());
        // The number comes from the group's id, not its position; a group with id 3 shows "3.".
        holder.tv_num.setText(item.getId() + ".");
        // Both icons are set explicitly so a recycled row never keeps the arrow of the group it
        // showed before.
        if (!isExpanded) {
            holder.iv_drop.setImageResource(R.drawable.icon_down);
        } else {
            holder.iv_drop.setImageResource(R.drawable.icon_up);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderSub holderSub = null;
        // Same recycling as group rows, with its own holder type because child rows use a
        // different layout.
        if (convertView == null) {
            holderSub = new ViewHolderSub();
            convertView = mInflater.inflate(R.layout.item_sub_problem_cause, parent, false);
            holderSub.tv_name = convertView.findViewById(R.id.tv_name);
            holderSub.tv_num_sub = convertView.findViewById(R.id.tv_num_sub);
            convertView.setTag(holderSub);
        } else {
            holderSub = (ViewHolderSub) convertView.getTag();
        }
        //当前的项
        IssueExpress item = getChild(groupPosition, childPosition);
        // Numbering is 1-based from positions: group 0, child 1 reads "1.2".
        holderSub.tv_num_sub.setText((groupPosition + 1) + "." + (childPosition + 1));
        holderSub.tv_name.setText(item.getName());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {


    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }

    private static final class ViewHolderSub {
        TextView tv_num_sub;
        TextView tv_name;
    }

    private static final class ViewHolder {
        TextView tv_num;
        TextView tv_title;
        ImageView iv_drop;
        RelativeLayout top_layout;
    }
}

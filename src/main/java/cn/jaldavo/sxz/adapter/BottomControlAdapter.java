package cn.jaldavo.sxz.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldavo.sxz.R;

/**
 * The main screen's bottom tabs (home, business, scan, me): the current tab is highlighted, and
 * the badge shows a count (unsent sign photos) on the scan tab.
 */
public class BottomControlAdapter extends BaseAdapter {

    private static final int[] ICONS = {R.drawable.main_tab_home, R.drawable.main_tab_business, R.drawable.main_tab_scan, R.drawable.main_tab_mine};
    private static final int[] ICONS_SELECTED = {R.drawable.main_tab_home_selected, R.drawable.main_tab_business_selected, R.drawable.main_tab_scan, R.drawable.main_tab_mine_selected};
    private static final int SCAN_TAB = 2;

    private final Context context;
    private final String[] names;
    private int current;
    private int countBadge;

    public BottomControlAdapter(Context context) {
        this.context = context;
        this.names = context.getResources().getStringArray(R.array.main_bottom_tabs);
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
        notifyDataSetChanged();
    }

    public void setCountBadge(int countBadge) {
        this.countBadge = countBadge;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_bottom, parent, false);
        }
        ImageView ivIcon = convertView.findViewById(R.id.iv_tab_icon);
        TextView tvName = convertView.findViewById(R.id.tv_tab_name);
        TextView tvBadge = convertView.findViewById(R.id.tv_tab_badge);
        boolean selected = position == current;
        ivIcon.setImageResource(selected ? ICONS_SELECTED[position] : ICONS[position]);
        tvName.setText(names[position]);
        tvName.setTextColor(ContextCompat.getColor(context, selected ? R.color.main_tab_selected : R.color.main_tab_normal));
        boolean badge = position == SCAN_TAB && countBadge > 0;
        tvBadge.setVisibility(badge ? View.VISIBLE : View.GONE);
        tvBadge.setText(String.valueOf(countBadge));
        return convertView;
    }
}

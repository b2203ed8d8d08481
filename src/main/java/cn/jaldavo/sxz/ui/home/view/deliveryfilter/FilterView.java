package cn.jaldavo.sxz.ui.home.view.deliveryfilter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.sxz.ui.home.entity.DeliveryGroupSp;

/**
 * Filter bar of the dispatch centre: date, group by address, and a filter panel (ScreenView, or
 * IssueView on the problem tab). Choices are reported to the OnSearchListener.
 */
public class FilterView extends LinearLayout implements OnCheckedListener {
    public SparseArray<String> checkedText = new SparseArray<>();
    private OnSearchListener listener;
    private TextView tvDate, tvGroup, tvFilter;
    private FrameLayout panel;
    private boolean issue;
    private boolean group = DeliveryGroupSp.getDeliveryGroupSp().isGroup();

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        tvDate = label(bar, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Calendar.getInstance().getTime()));
        tvGroup = label(bar, "");
        tvFilter = label(bar, "筛选");
        addView(bar);
        panel = new FrameLayout(context);
        panel.setVisibility(GONE);
        addView(panel);
        showGroup();
        tvDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate();
            }
        });
        tvGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                group = !group;
                DeliveryGroupSp sp = DeliveryGroupSp.getDeliveryGroupSp();
                sp.setGroup(group);
                SPUtils.getInstance().put("delivery_group", GsonUtils.toJson(sp));
                showGroup();
                report();
            }
        });
        tvFilter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (panel.getVisibility() == VISIBLE) {
                    disMiss();
                    return;
                }
                panel.removeAllViews();
                IFilterViewChild child = issue ? new IssueView(getContext()) : new ScreenView(getContext(), checkedText);
                child.setOnCheckedListener(FilterView.this);
                panel.addView((View) child);
                panel.setVisibility(VISIBLE);
            }
        });
    }

    private TextView label(LinearLayout bar, String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        bar.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    private void showGroup() {
        tvGroup.setText(group ? "按地址分组" : "不分组");
    }

    private void pickDate() {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                String date = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day);
                tvDate.setText(date);
                if (listener != null) {
                    listener.onReqServer(date);
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void report() {
        if (listener == null) {
            return;
        }
        String guide = checkedText.get(FilterType.DELIVERY_GUIDE);
        String guideText = guide == null ? "" : guide;
        listener.onSearch(group, guideText.contains("多领"), guideText.contains("签收") ? "1" : null, guideText.contains("错点"));
    }

    public void setOnQueryListener(OnSearchListener listener) {
        this.listener = listener;
    }

    public void setGroupVisiblity(boolean visible) {
        tvGroup.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setFilterVisiblity(boolean visible) {
        tvFilter.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIssue(boolean issue) {
        this.issue = issue;
    }

    public void setTextColor(int color) {
        tvFilter.setTextColor(color);
    }

    public void disMiss() {
        panel.setVisibility(GONE);
        panel.removeAllViews();
    }

    @Override
    public void onCheck(SparseArray<String> checked, SparseArray<String> parentChecked) {
        String parent = checked.get(FilterType.ISSUE_PARENT, parentChecked.get(FilterType.ISSUE_PARENT));
        String code = checked.get(FilterType.ISSUE, parentChecked.get(FilterType.ISSUE));
        checkedText.put(FilterType.ISSUE, code);
        disMiss();
        if (listener != null) {
            listener.onSearchIssue(parent, code);
        }
    }

    @Override
    public void onCheck(SparseArray<String> checked) {
        checkedText.put(FilterType.DELIVERY_GUIDE, checked.get(FilterType.DELIVERY_GUIDE));
        checkedText.put(FilterType.PRODUCT_TYPE, checked.get(FilterType.PRODUCT_TYPE));
        disMiss();
        report();
    }

    @Override
    public void dismiss() {
        disMiss();
    }
}

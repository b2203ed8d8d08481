package cn.jaldavo.android.view;

import android.app.Activity;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import cn.jaldavo.android.utils.Utils;

/**
 * 底部选项列表，创建即显示，最后一项为“取消”
 */
public class BottomSheetDialogHelper {

    private final BottomSheetDialog dialog;
    private OnItemClickListener onItemClickListener;

    public BottomSheetDialogHelper(List<String> items) {
        Activity activity = Utils.getTopActivity();
        dialog = new BottomSheetDialog(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final String item = items.get(i);
            TextView tv = createItem(activity, item, density);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(item, position);
                    }
                }
            });
            list.addView(tv);
            View line = new View(activity);
            line.setBackgroundColor(Color.parseColor("#EEEEEE"));
            list.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        View gap = new View(activity);
        gap.setBackgroundColor(Color.parseColor("#F5F5F5"));
        list.addView(gap, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (8 * density)));
        TextView cancel = createItem(activity, "取消", density);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        list.addView(cancel);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(list);
        dialog.setContentView(scrollView);
        dialog.show();
    }

    private static TextView createItem(Activity activity, String text, float density) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        return tv;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String item, int position);
    }
}

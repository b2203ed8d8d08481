/*
 * A full-width popup at the top of the window, with a search field that reports its trimmed text
 * to a listener on every edit. The cancel button closes the popup and reports an empty string. The
 * scan icon opens a scanning screen that returns a result. setSearchListener and show return this,
 * so the calls can be chained.
 */
package cn.jaldavo.sxz.ui.home.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.delivery.DeliveryActivity;

import com.alibaba.android.arouter.launcher.ARouter;

public class CommonSearchPopWindow extends PopupWindow {
    private final EditText et;
    private SearchListener mSearchListener;

    public CommonSearchPopWindow(Context context) {
        super(context);
        View popView = View.inflate(context, R.layout.dialog_sscan_earch, null);
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // PopupWindow needs a non-null background to handle the back key and outside touches on
        // older platform versions; an empty BitmapDrawable provides one.
        setBackgroundDrawable(new BitmapDrawable());
        // The popup takes focus so its field can receive typed input, and outside touches don't
        // close it. Within the popup, only the cancel button dismisses it.
        setFocusable(true);
        setOutsideTouchable(false);
        et = popView.findViewById(R.id.etSearch);
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        TextView btn = popView.findViewById(R.id.btnCancel);
        ImageView ivScan = popView.findViewById(R.id.iv_scan);
        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to DeliveryActivity, so the popup must be built with that
                // activity or this click throws ClassCastException. The result is returned to that
                // activity under request code DeliveryActivity.WAYBILLNO.
                ARouter.getInstance().build("/home/ScanWayWillNo").navigation((DeliveryActivity) context, DeliveryActivity.WAYBILLNO);
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonSearchPopWindow.this.dismiss();
                if (mSearchListener != null) {
                    mSearchListener.search("");
                }
            }
        });
        et.setHint("单号、收件人姓名、手机号、地址");
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mSearchListener != null) {
                    // Fires on every change, including text set through setContent, so the
                    // listener also receives text that was set by code; leading and trailing
                    // spaces are trimmed.
                    mSearchListener.search(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setContent(String content) {
        et.setText(content);
    }

    public CommonSearchPopWindow setSearchListener(SearchListener mSearchListener) {
        this.mSearchListener = mSearchListener;
        return this;
    }

    public CommonSearchPopWindow show(View showAtView) {
        // showAtView only supplies the window to attach to; the popup is placed at the top of that
        // window with no offset.
        this.showAtLocation(showAtView, Gravity.TOP, 0, 0);
        return this;
    }

    public interface SearchListener {
        void search(String conten);
    }
}

/*
 * Top-anchored search dialog with an input box and a cancel button. builder() creates the views,
 * so it must run after the constructor and before setHint. A typical chain is new
 * CommonSearchDialog(ctx).builder().setHint(..).setSearchListener(..) followed by show(). A
 * keyboard submit trims the text, hands it to the listener and dismisses; cancel dismisses with no
 * callback.
 */
package cn.jaldavo.android.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.jaldavo.android.R;
import cn.jaldavo.android.utils.KeyboardUtils;
import cn.jaldavo.android.utils.ScreenUtils;

public class CommonSearchDialog extends Dialog {
    private TextView btnCancel;
    private EditText etSearch;
    private Context context;
    private SearchListener searchListener;

    public CommonSearchDialog(Context context) {
        super(context, R.style.searchDialog);
        this.context = context;
    }

    //初始化界面控件
    public CommonSearchDialog builder() {
        // Must come before setContentView below, because window features cannot be requested once
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 获取Dialog布局
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the root's layout params are dropped and the window
        // attributes below decide the width.
        View layout = inflater.inflate(R.layout.dialog_search, null);
        btnCancel = layout.findViewById(R.id.btnCancel);
        etSearch = layout.findViewById(R.id.etSearch);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        KeyboardUtils.open(context, etSearch);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only Done, Search and Go submit; other IME actions are ignored here.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_GO) {
                    getSearchContent();
                }
                // Returning false lets the editor's default action handling run as well.
                return false;
            }
        });

        setContentView(layout);
        /* 获取Window的LayoutParams */
        Window dialogWindow = getWindow();
        //设置弹窗的窗口显示位置
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.TOP);

            //设置窗口参数
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Spans the full screen width at the window origin; the height keeps the dialog's
            // existing value.
            lp.width = ScreenUtils.getScreenWidth();
            lp.x = 0;
            lp.y = 0;
            dialogWindow.setAttributes(lp);
        }

        return this;
    }

    /**
     * Requires builder() first, since etSearch is null until then.
     */
    public CommonSearchDialog setHint(String hint) {
        etSearch.setHint(hint);
        return this;
    }

    public CommonSearchDialog setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
        return this;
    }

    /**
     * 获取搜索框查询内容
     */
    private void getSearchContent() {
        // Whitespace-only input reaches the listener as an empty string.
        String searchStr = etSearch.getText().toString().trim();
        if (searchListener != null) {
            searchListener.search(searchStr);
        }
        // Dismisses whether or not a listener is set.
        dismiss();
    }

    public interface SearchListener {
        void search(String searchStr);
    }
}

/*
 * A FlowLayout that fills itself from the activity_stickyheaderview layout when it is created.
 */
package cn.jaldavo.sxz.ui.home.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.jaldavo.sxz.R;

import com.milavan.sdk.common.widget.FlowLayout;

public class StickyHeaderView extends FlowLayout {

    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public StickyHeaderView(Context context) {
        // The one- and two-argument constructors chain down to the three-argument one, so
        // inflation happens once whichever is used.
        this(context, null);
    }

    public StickyHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Passing this as root attaches the inflated views as children of this layout.
        inflate(getContext(), R.layout.activity_stickyheaderview,this);
    }

}

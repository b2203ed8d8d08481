/*
 * Binds NetScorFragment's six view fields to views looked up by id under the given root view, and
 * sets them back to null on unbind. Each lookup fails with a message naming the field if the view
 * is missing or has another type.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.CircleImageView;
import cn.jaldavo.sxz.R;

import com.milavan.sdk.common.widget.TintRatingBar;

public class NetScorFragment_ViewBinding implements Unbinder {
    private NetScorFragment target;

    @UiThread
    public NetScorFragment_ViewBinding(NetScorFragment target, View source) {
        this.target = target;

        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.ivPersonImg = Utils.findRequiredViewAsType(source, R.id.iv_personImg, "field 'ivPersonImg'", CircleImageView.class);
        target.tvNetRanking = Utils.findRequiredViewAsType(source, R.id.tv_netRanking, "field 'tvNetRanking'", TextView.class);
        target.tvCurPointRanking = Utils.findRequiredViewAsType(source, R.id.tv_curPointRanking, "field 'tvCurPointRanking'", TextView.class);
        target.dataView = Utils.findRequiredViewAsType(source, R.id.dataView, "field 'dataView'", RecyclerView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", TintRatingBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NetScorFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvScore = null;
        target.ivPersonImg = null;
        target.tvNetRanking = null;
        target.tvCurPointRanking = null;
        target.dataView = null;
        target.ratingBar = null;
    }
}

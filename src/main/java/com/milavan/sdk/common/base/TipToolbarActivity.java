/*
 * Toolbar activity that implements the tip view contract directly on a tip layout and its text
 * view, looked up in onCreate after super.onCreate. The presenter is only stored for
 * getTipPresenter. All tip calls except getTipVisibility need onCreate to have run, since they use
 * tipLayout or tipView directly.
 */
package com.milavan.sdk.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewDebug;
import android.widget.TextView;

import com.milavan.sdk.common.base.tip.TipContract;
import com.milavan.sdk.user.R;

public abstract class TipToolbarActivity extends ToolbarActivity implements TipContract.View {

  private TextView tipView;

  private View tipLayout;

  private TipContract.Presenter tipPresenter;

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    tipLayout = findViewById(R.id.cn_tip_layout);
    tipView = (TextView) tipLayout.findViewById(R.id.cn_tip);
  }

  @Override
  public void setPresenter(TipContract.Presenter presenter) {
    tipPresenter = presenter;
  }

  @Override
  public void setTip(String tip) {
    tipView.setText(tip);
  }

  @Override
  public void setTipVisibility(int visibility) {
    tipLayout.setVisibility(visibility);
    // Showing the tip also makes its text focusable and moves focus to it.
    if (visibility == View.VISIBLE) {
      tipView.setFocusable(true);
      tipView.requestFocus();
    }
  }

  @Override
  @ViewDebug.ExportedProperty(mapping = {
      @ViewDebug.IntToString(from = View.VISIBLE, to = "VISIBLE"),
      @ViewDebug.IntToString(from = View.INVISIBLE, to = "INVISIBLE"),
      @ViewDebug.IntToString(from = View.GONE, to = "GONE")})
  public int getTipVisibility() {
    // Returns -1 instead of a View constant when called before onCreate has found the layout.
    return tipLayout != null ? tipLayout.getVisibility() : -1;
  }

  @Override
  public void setTipOnClickListener(View.OnClickListener l) {
    tipLayout.setOnClickListener(l);
  }

  public TipContract.Presenter getTipPresenter() {
    return tipPresenter;
  }
}

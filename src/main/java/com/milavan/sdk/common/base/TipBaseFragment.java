/*
 * Fragment side of the tip view contract: it keeps the presenter given to it but forwards tip
 * text, visibility and click-listener calls to its host activity. getTipActivity checks the host
 * type on each call and throws IllegalActivityException unless it is a TipToolbarActivity, so
 * these calls fail under any other activity.
 */
package com.milavan.sdk.common.base;

import android.view.View;
import android.view.ViewDebug;

import com.milavan.sdk.common.base.tip.TipContract;

public class TipBaseFragment extends BaseFragment implements TipContract.View {

  private TipContract.Presenter tipPresenter;

  @Override
  public void setPresenter(TipContract.Presenter presenter) {
    tipPresenter = presenter;
  }

  @Override
  public void setTip(String tip) {
    getTipActivity().setTip(tip);
  }

  @Override
  public void setTipVisibility(int visibility) {
    getTipActivity().setTipVisibility(visibility);
  }

  @Override
  @ViewDebug.ExportedProperty(mapping = {
      @ViewDebug.IntToString(from = View.VISIBLE, to = "VISIBLE"),
      @ViewDebug.IntToString(from = View.INVISIBLE, to = "INVISIBLE"),
      @ViewDebug.IntToString(from = View.GONE, to = "GONE")})
  public int getTipVisibility() {
    // When isPresent() is false the host is not queried and GONE is returned.
    return !isPresent() ? View.GONE : getTipActivity().getTipVisibility();
  }

  @Override
  public void setTipOnClickListener(View.OnClickListener l) {
    getTipActivity().setTipOnClickListener(l);
  }

  protected TipToolbarActivity getTipActivity() {
    if (!(getActivity() instanceof TipToolbarActivity)) {
      throw new IllegalActivityException();
    }

    return (TipToolbarActivity) getActivity();
  }

  public TipContract.Presenter getTipPresenter() {
    return tipPresenter;
  }

  private static class IllegalActivityException extends RuntimeException {

    IllegalActivityException() {
      super("The TipBaseFragment's parent Activity should be TipToolbarActivity or its subclass");
    }
  }
}

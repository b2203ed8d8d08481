/*
 * A fragment built on MineBusinessFragment that supplies its own layout, puts a fixed title below
 * the status bar, and opens a notice dialog when its bottom view is tapped.
 */
package cn.jaldavo.sxz.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.BarUtils;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;

public class MainRobFragment extends MineBusinessFragment {
  @BindView(R.id.llTitle)
  LinearLayout llTitle;
  @BindView(R.id.tv_title)
  TextView tv_title;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_main_rob;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    tv_title.setText("裹裹抢单");
    // Top padding grows by the status bar height so the title sits below the bar. For example, a
    // bar of 24 and a padding of 8 give 32. Left, right and bottom padding are set to 0.
    llTitle.setPadding(0, BarUtils.getStatusBarHeight() + llTitle.getPaddingTop(), 0, 0);
  }

  /**
   * The empty body replaces the parent's setListener without calling it, so nothing the parent
   * registers there is registered for this fragment.
   */
  @Override
  public void setListener() {

  }


  /**
   * Each tap builds a new RemindDialog with a string-resource message and cancel and confirm
   * labels. Its finish listener does nothing, so closing the dialog has no further effect here.
   */
  @OnClick(R.id.main_bottom)
  void onClick(View view) {
    RemindDialog remindDialog = new RemindDialog(getContext());
    remindDialog.builder().setContent(getResources().getString(R.string.guoguoRemind))
        .setCancelBtn("取消")
        .setConfirmBtn("确定")
        .setOnFinishListener(new RemindDialog.OnFinishListener() {
          @Override
          public void onClick() {

          }
        })
        .create();
  }
}

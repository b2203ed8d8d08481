/*
 * Shows three tabs of ESufaceSingleAccessFragment, one per SurfaceSingleType: self-bought,
 * self-owned and CaiBird. init fills the titles, builds the pager adapter over titleList and
 * fragments, links the tab bar to the pager, and then adds the fragments and notifies the adapter.
 * Titles and fragments are matched by position, and activity results are passed to the fragment on
 * screen.
 */
package cn.jaldavo.sxz.ui.home.allprint;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.adpter.CommenFragmentPagerAdapter;
import cn.jaldavo.sxz.ui.home.allprint.esufacesingleaccess.SurfaceSingleType;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/ESufaceSingleAccess")
public class ESufaceSingleAccessActivity extends MineBusinessActivity {


  @BindView(R.id.tab)
  TabLayout tabLayout;
  @BindView(R.id.viewPager)
  ViewPager viewPager;

  /**
   * Position i here names the page at fragments position i, so initTitle and switchContent must
   * add entries in the same order.
   */
  public List<String> titleList = new ArrayList<>();
  public CommenFragmentPagerAdapter mAdapter;
  private List<Fragment> fragments;
  private boolean first =true;
  @Override
  public int getLayoutId() {
    return R.layout.activity_esuface_single_access;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    initTitle();
    fragments = new ArrayList<>();
    // fragments is still empty here; switchContent fills it afterwards and calls
    // notifyDataSetChanged so the pager picks up the pages.
    mAdapter = new CommenFragmentPagerAdapter(this.getSupportFragmentManager(), titleList, fragments);
    viewPager.setAdapter(mAdapter);
    // With three pages and a limit of 2, pages 0 through 2 are all kept alive from page 0, so no
    // tab is torn down while switching.
    viewPager.setOffscreenPageLimit(2);
    tabLayout.setupWithViewPager(viewPager);

    switchContent();

  }

  private void initTitle() {
    titleList.add("自购面单");
    titleList.add("申通自有面单");
    titleList.add("菜鸟电子面单");
  }

  private void switchContent() {
    // Clearing first means a repeated call replaces the three fragments instead of adding three
    // more.
    fragments.clear();
    fragments.add(ESufaceSingleAccessFragment.newInstance(SurfaceSingleType.SELF_BUYING.sourceType));
    fragments.add(ESufaceSingleAccessFragment.newInstance(SurfaceSingleType.SELF_HAVING.sourceType));
    fragments.add(ESufaceSingleAccessFragment.newInstance(SurfaceSingleType.CAI_BIRD.sourceType));
    mAdapter.notifyDataSetChanged();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The flag makes the loading indicator appear only on the first resume, not when the user
    // returns from another screen.
    if (first){
      showLoadingProgress("");
      first =false;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // getCurrentItem is 0 to 2, the same index into fragments, so the result goes only to the page
    // currently shown.
    fragments.get(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
  }
}

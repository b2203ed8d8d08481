/*
 * A fragment that supplies only the fragment_net_scor layout id and adds nothing else to
 * MineBusinessFragment.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import cn.jaldavo.sxz.R;

public class MilavanScorFragment extends MineBusinessFragment {


    public static MilavanScorFragment newInstance() {
        return new MilavanScorFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_net_scor;
    }

}

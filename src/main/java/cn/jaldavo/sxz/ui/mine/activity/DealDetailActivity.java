package cn.jaldavo.sxz.ui.mine.activity;

import cn.jaldavo.appbase.BaseFragment;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.entity.BillRecordInfo;
import cn.jaldavo.sxz.ui.mine.fragment.DealDetailFragment;
import cn.jaldavo.sxz.ui.mine.fragment.PayDetailFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 交易详情：提现(type=withdraw)看提现进度，其余看交易信息
 */
@Route(path = "/user/report/DealDetail")
public class DealDetailActivity extends MineBusinessActivity {

    @Override
    public int getLayoutId() {
        return R.layout.titlebar_and_fragment_content;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.contentPanel;
    }

    @Override
    protected BaseFragment getFirstFragment() {
        BillRecordInfo.BillInfoBean.ListBean bean = getIntent().getParcelableExtra("detailBean");
        return "withdraw".equals(getIntent().getStringExtra("type"))
                ? PayDetailFragment.newInstance(bean) : DealDetailFragment.newInstance(bean);
    }
}

/*
 * Shows one organisation entry passed under the "data" extra: its full name, outer phone and
 * address, plus one range text. Two tabs switch that text between the not-dispatch range and the
 * dispatch range. init fills the views only when the extra is present. Each tab tap recolours both
 * labels, shows only the tapped tab's underline and rewrites the range, using "暂无" when that range
 * is empty.
 */
package cn.jaldavo.sxz.ui.home.query;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.appbase.BaseActivity;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.entity.HotCityEntity;
import cn.jaldavo.sxz.ui.home.entity.res.OrganizeRes;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

@Route(path = "/home/QueryResults")
public class QueryResultsActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_fullName)
    TextView tvFullName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_super_range)
    TextView tvSuperRange;
    @BindView(R.id.v_super_range)
    View vSuperRange;

    @BindView(R.id.tv_take_range)
    TextView tvTakeRange;
    @BindView(R.id.v_take_range)
    View vTakeRange;

    @BindView(R.id.tv_range)
    TextView tvRange;

    /**
     * Kept so the tab handler can reread both ranges after init; it is null when the intent
     * carried no "data" extra, and then the views keep their layout text.
     */
    private OrganizeRes.OrganizeList data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_results;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        data = getIntent().getParcelableExtra("data");
        if (data != null){
            initView(data);
        }

    }


    private void initView(OrganizeRes.OrganizeList item) {
        tvFullName.setText(CommonUtils.checkIsEmpty(item.getFullName()));
        tvPhone.setText(CommonUtils.checkIsEmpty(item.getOuterPhone()));
        tvAddress.setText(CommonUtils.checkIsEmpty(item.getAddress()));
        // The not-dispatch range is shown first, which is the same text the tv_super_range tab
        // loads.
        tvRange.setText(TextUtils.isEmpty(data.getNotDispatchRange()) ? "暂无" : data.getNotDispatchRange());
    }

    @Override
    public void setListener() {
    }

    private void initRvHot(List<HotCityEntity> hotCityEntityList) {
    }

    @OnClick({R.id.tv_super_range, R.id.tv_take_range})
    public void bindView(View view) {
        // tv_super_range loads the not-dispatch range and tv_take_range loads the dispatch range.
        // The tapped label turns color_333333 and the other turns color_666666. The null check
        // covers a screen opened without the extra.
        switch (view.getId()) {
            case R.id.tv_super_range:
                tvSuperRange.setTextColor(CommonUtils.getColor(R.color.color_333333));
                tvTakeRange.setTextColor(CommonUtils.getColor(R.color.color_666666));

                vSuperRange.setVisibility(View.VISIBLE);
                vTakeRange.setVisibility(View.GONE);

                if (data != null) tvRange.setText(TextUtils.isEmpty(data.getNotDispatchRange()) ? "暂无" : data.getNotDispatchRange());
                break;
            case R.id.tv_take_range:
                tvSuperRange.setTextColor(CommonUtils.getColor(R.color.color_666666));
                tvTakeRange.setTextColor(CommonUtils.getColor(R.color.color_333333));

                vSuperRange.setVisibility(View.GONE);
                vTakeRange.setVisibility(View.VISIBLE);
                if (data != null) tvRange.setText(TextUtils.isEmpty(data.getDispatchRange()) ? "暂无" : data.getDispatchRange());
                break;
        }
    }
}

/*
 * Report menu screen with one click handler that acts by view id. Four entries open report screens
 * through ARouter and record an analytics event just before navigating. Three finance entries open
 * a web view whose URL is read from the "cfg_filename" preferences. One entry toggles a
 * collapsible finance section. The only interaction state is a flag that tracks whether that
 * section is hidden.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.sxz.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/report/Report")
public class ReportActivity extends MineBusinessActivity {

    @BindView(R.id.baseFinanceAction)
    RelativeLayout baseFinanceAction;
    @BindView(R.id.iv_base_arrow)
    ImageView ivBaseArrow;
    @BindView(R.id.baseFinanceContent)
    LinearLayout baseFinanceContent;
    /**
     * True while the finance content is hidden: a click hides the section when the flag is false
     * and shows it when the flag is true. It starts false.
     */
    private boolean mBaseIsExpand = false;
    List<String> filterProvice = new ArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        filterProvice.add("310000");//上海
        filterProvice.add("110000");//北京
    }

    /**
     * Every listed id arrives here, and the switch picks the action by view id; an id without a
     * case does nothing.
     */
    @OnClick({R.id.recExpressAction, R.id.sendExpressAction, R.id.faceExpressAction, R.id.baseFinanceAction, R.id.baseTranAction, R.id.baseSendAction, R.id.stationFinanceAction, R.id.deliverySubsideAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recExpressAction:
                // Each tracked entry logs its event id and then navigates.
                MobclickAgent.onEvent(ReportActivity.this, "c1_pe_020");
                ARouter.getInstance().build("/user/report/ReciverReport").navigation();
                break;
            case R.id.sendExpressAction:
                MobclickAgent.onEvent(ReportActivity.this, "c1_pe_021");
                ARouter.getInstance().build("/user/report/SendReport").navigation();
                break;
            case R.id.faceExpressAction:
                MobclickAgent.onEvent(ReportActivity.this, "c1_pe_022");
                ARouter.getInstance().build("/user/report/FaceExpress").navigation();
                break;
            // Worked example: the first click sees false, sets the flag to true, hides the content
            // and shows the down arrow. The second click makes the content visible again and shows
            // the up arrow.
            case R.id.baseFinanceAction:
                if (mBaseIsExpand) {
                    mBaseIsExpand = false;
                    baseFinanceContent.setVisibility(View.VISIBLE);
                    ivBaseArrow.setImageResource(R.drawable.skip_track_up);
                } else {
                    mBaseIsExpand = true;
                    baseFinanceContent.setVisibility(View.GONE);
                    ivBaseArrow.setImageResource(R.drawable.skip_track_down);
                }
                break;
            case R.id.baseTranAction:
                // The URL is read from preferences at click time, so a changed value takes effect
                // on the next click. It is passed to the web view route as the KEY_URL string
                // extra.
                ARouter.getInstance().build("/user/report/webview").withString("KEY_URL", SPUtils.getInstance("cfg_filename").getString("transferUrl")).navigation();
                break;
            case R.id.baseSendAction:
                ARouter.getInstance().build("/user/report/webview").withString("KEY_URL", SPUtils.getInstance("cfg_filename").getString("deliveryUrl")).navigation();
                break;
            case R.id.stationFinanceAction:
                ARouter.getInstance().build("/user/report/webview").withString("KEY_URL", SPUtils.getInstance("cfg_filename").getString("siteFinUrl")).navigation();
                break;
            case R.id.deliverySubsideAction://配送站补贴
                MobclickAgent.onEvent(ReportActivity.this, "c2_pe_pfzb_001");
                ARouter.getInstance().build("/user/report/DeliverySubside").navigation();
                break;
        }
    }
}

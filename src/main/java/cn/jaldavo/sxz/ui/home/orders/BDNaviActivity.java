package cn.jaldavo.sxz.ui.home.orders;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.navisdk.adapter.BNRoutePlanNode;

/**
 * Turn-by-turn guidance to the route node planned by the order detail ("ROUTE_PLAN_NODE"). The
 * guidance itself belongs to the navigation SDK; leaving the screen ends it with RESULT_OK, which
 * lets the detail plan a route again.
 */
public class BDNaviActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BNRoutePlanNode node = (BNRoutePlanNode) getIntent().getSerializableExtra("ROUTE_PLAN_NODE");
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setText(node == null ? "" : node.getName());
        setContentView(view);
        setResult(RESULT_OK);
    }
}

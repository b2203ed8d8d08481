/*
 * Fills the inherited type-code map with four row binders for waybill list items. The two bought
 * types show a unit price from getSalePrice, and the two recycled types show an available count
 * from getTotalNum. Each binder rewrites the visibility, text and click handling of the same row
 * views, so the adapter can pick a binder by billType and call execute on any reused row. The
 * recycled binders also open a route when the row is tapped, while the bought ones disable that
 * tap.
 */
package cn.jaldavo.sxz.ui.home.allprint.esufacesingleaccess;

import android.view.View;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.view.OrderDialogManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;

public class BuySurfaceSingleHelper extends ASurfaceSingleHelper {
    @Override
    public void put() {
        mMap.put(SurfaceSingleType.BILL99BUY.billType, (helper, item) -> {
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title, "自购面单");
            helper.setText(R.id.tv_type, SurfaceSingleType.BILL99BUY.billTypeName);
            helper.setText(R.id.tv_count, "单价：" + CommonUtils.checkIsEmptyReplaceZero(item.getSalePrice()) + "元");
            helper.getView(R.id.tv_company_name).setVisibility(View.GONE);
            helper.getView(R.id.iv_tips).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_arrow_right).setVisibility(View.GONE);
            // Rows are reused, so a listener that a recycled-type binder set on ll_jump would
            // otherwise still fire here; clearing it and calling setClickable(false) undoes that.
            helper.getView(R.id.ll_jump).setOnClickListener(null);
            helper.getView(R.id.ll_jump).setClickable(false);
            helper.setOnClickListener(R.id.iv_tips, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(Utils.getApp(), "c2_ho_dhly_011");
                    OrderDialogManager.showTipsDialog(Utils.getTopActivity(), "99面单的购买价格");
                }
            });
        });
        mMap.put(SurfaceSingleType.Bill522BUY.billType, (helper, item) -> {
            // Key "13". The title is hidden rather than set, so stale text left by another binder
            // never shows.
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
            helper.setText(R.id.tv_type, SurfaceSingleType.Bill522BUY.billTypeName);
            helper.setText(R.id.tv_count, "单价：" + CommonUtils.checkIsEmptyReplaceZero(item.getSalePrice()) + "元");
            helper.getView(R.id.tv_company_name).setVisibility(View.GONE);
            // iv_tips keeps any listener from an earlier bind, but a gone view takes no taps, so
            // hiding it is enough.
            helper.getView(R.id.iv_tips).setVisibility(View.GONE);
            helper.getView(R.id.iv_arrow_right).setVisibility(View.GONE);
            helper.getView(R.id.ll_jump).setOnClickListener(null);
            helper.getView(R.id.ll_jump).setClickable(false);
        });
        // Key "21". Setting a listener on ll_jump below makes it clickable again, which reverses
        // the setClickable(false) done by the bought binders.
        mMap.put(SurfaceSingleType.BILL99RECYCLE.billType, (helper, item) -> {
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title, "回收面单");
            helper.setText(R.id.tv_type, SurfaceSingleType.BILL99RECYCLE.billTypeName);
            helper.setText(R.id.tv_count, "可用数量" + CommonUtils.checkIsEmptyReplaceZero(item.getTotalNum()));
            helper.getView(R.id.tv_company_name).setVisibility(View.GONE);
            helper.getView(R.id.iv_tips).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_arrow_right).setVisibility(View.VISIBLE);
            helper.setOnClickListener(R.id.iv_tips, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(Utils.getApp(), "c2_ho_dhly_011");
                    OrderDialogManager.showTipsDialog(Utils.getTopActivity(), "99面单回收数量");
                }
            });
            helper.setOnClickListener(R.id.ll_jump, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(Utils.getApp(), "c2_ho_dhly_012");
                    ARouter.getInstance().build("/user/report/FaceExpressRecycling").navigation();
                }
            });
        });

        // Key "23". Uses the same jump route and event as "21", but without the tips icon.
        mMap.put(SurfaceSingleType.BILL522RECYCLE.billType, (helper, item) -> {
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
            helper.setText(R.id.tv_type, SurfaceSingleType.BILL522RECYCLE.billTypeName);
            helper.setText(R.id.tv_count, "可用数量" + CommonUtils.checkIsEmptyReplaceZero(item.getTotalNum()));
            helper.getView(R.id.tv_company_name).setVisibility(View.GONE);
            helper.getView(R.id.iv_tips).setVisibility(View.GONE);
            helper.getView(R.id.iv_arrow_right).setVisibility(View.VISIBLE);
            helper.setOnClickListener(R.id.ll_jump, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(Utils.getApp(), "c2_ho_dhly_012");
                    ARouter.getInstance().build("/user/report/FaceExpressRecycling").navigation();
                }
            });

        });
    }
}

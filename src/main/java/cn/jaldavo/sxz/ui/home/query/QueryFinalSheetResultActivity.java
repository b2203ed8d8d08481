package cn.jaldavo.sxz.ui.home.query;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.bean.BottomSheet;
import cn.jaldavo.bean.BottomSheetQuery;
import cn.jaldavo.db.table.User;
import cn.jaldavo.scan.db.engine.ExpressSignInDbEngine;
import cn.jaldavo.scan.db.table.ExpressSignIn;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.service.BusinessApi;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.List;

/**
 * 底单搜索结果：本机的签收底单（拍照签收）和服务器上的普通底单，点开看大图。
 */
@Route(path = "/business/query/sheet/result")
public class QueryFinalSheetResultActivity extends MineBusinessActivity {

    @Autowired
    public String wayBillNo;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private final User user = LoginUserManager.getInstance().getUser();

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_final_sheet_result;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        toolbarTitle.setText(wayBillNo);
        if (user == null) {
            showEmpty();
            return;
        }
        List<ExpressSignIn> signs = DbEngineUtils.getScanDbEngine(ExpressSignInDbEngine.class).searchImageSignByWaybillNo(user.getCode(), wayBillNo);
        for (ExpressSignIn sign : signs) {
            addRow(llSign, sign.getWaybillNo(), sign.getUploadTime(), sign.getRecieverSignoff(), sign.getSignoffImg());
        }
        getServerSheets();
    }

    private void getServerSheets() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        map.put("siteCode", user.getCompanyCode());
        map.put("employeeCode", user.getCode());
        map.put("waybillNumber", wayBillNo);
        showLoadingProgress("");
        HttpManager.getInstance().execute(ApiFactory.getApiService(BusinessApi.class).getBottomSheet(map), getRequestId(),
                new BaseResultCallBack<HttpResult<BottomSheetQuery>>() {
                    @Override
                    public void onSuccess(HttpResult<BottomSheetQuery> result) {
                        hideLoadingProgress();
                        if (result.data != null && result.data.list != null) {
                            for (BottomSheet sheet : result.data.list) {
                                addRow(llNormal, sheet.getWaybillNumber(), sheet.getCreateTime(), null, sheet.getPath());
                            }
                        }
                        showEmpty();
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        hideLoadingProgress();
                        MyToastUtils.showErrorToast(msg);
                        showEmpty();
                    }
                });
    }

    private void showEmpty() {
        llEmpty.setVisibility(llSign.getChildCount() + llNormal.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void addRow(LinearLayout list, final String waybillNo, String time, final String signer, final String picUrl) {
        TextView tv = new TextView(this);
        tv.setText(waybillNo + "  " + (time == null ? "" : time));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/sto/form_management/detail")
                        .withString("waybillNo", waybillNo)
                        .withString("signer", signer)
                        .withString("picUrl", picUrl)
                        .withString("source", "1")
                        .navigation();
            }
        });
        list.addView(tv);
    }
}

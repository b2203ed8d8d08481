/*
 * Links an electronic waybill account. When the screen is set up, it fetches an authorization URL,
 * which the user can open in an in-app web page or copy. The user then enters the access token,
 * and that token loads a list of cooperating sites into a bottom sheet. Picking a site stores it
 * in item and shows it in tvCooperative. Saving serializes that item, stamped with the current
 * token, and posts it with the user's codes; on success the screen returns RESULT_OK and closes.
 * Each request shows a loading indicator and hides it in both callbacks.
 */
package cn.jaldavo.sxz.ui.home.allprint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.home.entity.res.CooperativeNetworkRes;
import cn.jaldavo.sxz.ui.home.utils.HomeUtils;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 保存菜鸟电子面单账号授权
 */
@Route(path = "/home/CaiBirdESurfaceSingle")
public class CaiBirdESurfaceSingleActivity extends MineBusinessActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_autho)
    TextView tvAutho;
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.til_phone)
    TextInputLayout tilPhone;
    @BindView(R.id.et_accessToken)
    EditText etAccessToken;
    @BindView(R.id.tv_cooperative)
    TextView tvCooperative;
    @BindView(R.id.ll_chose_site)
    LinearLayout llChoseSite;
    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;

    /**
     * Sent as appKey both when requesting the authorization URL and when saving the account, so
     * both calls name the same app.
     */
    public static final String appKey = "sxzddcx";

    @Override
    public int getLayoutId() {
        return R.layout.activity_cai_bird_esurface_single;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        HomeUtils.setTextViewFlags(tvAutho);
        getAccessCodeUrl();
    }

    /**
     * Holds the authorization URL; it keeps its initial value until getAccessCodeUrl succeeds with
     * an accessUrl key, and both the open-in-web and copy actions read it.
     */
    private String url ="";

    /**
     * 获取菜鸟电子面单授权地址
     */
    private void getAccessCodeUrl() {
        showLoadingProgress("");
        // Reads the logged-in user and calls getCode on it directly, so a user must be logged in
        // before this screen opens.
        User user = LoginUserManager.getInstance().getUser();
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("version", "1.0");
        params.put("appKey", appKey);
        params.put("userCode", user.getCode());
        HomeRemoteRequest.getAccessCodeUrl(getRequestId(), params,
                new BaseResultCallBack<HttpResult<Map<String, String>>>() {
                    @Override
                    public void onSuccess(HttpResult<Map<String, String>> result) {
                        hideLoadingProgress();
                        // The URL is kept only when HttpResultHandler.handler accepts the result
                        // and the body holds an accessUrl key; otherwise url stays unchanged.
                        if(HttpResultHandler.handler(getContext(), result) && result.data!= null
                                && result.data.containsKey("accessUrl")){
                            url = result.data.get("accessUrl");
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        hideLoadingProgress();
                        // A network failure shows its message as an error toast and leaves url as
                        // it was.
                        MyToastUtils.showErrorToast(msg);
                    }
                });
    }

    /**
     * 获取菜鸟合作网点
     *
     * @param accessToken
     */
    private void getCooperativeNetwork(String accessToken) {
        showLoadingProgress("");
        User user = LoginUserManager.getInstance().getUser();
        WeakHashMap<String, String> params = new WeakHashMap<>();
        // The token the user entered travels with the company and user codes; the same company
        // code is sent again as userSiteCode when saving.
        params.put("companyCode", user.getCompanyCode());
        params.put("accessToken", accessToken);
        params.put("userCode", user.getCode());
        HomeRemoteRequest.getCooperativeNetwork(getRequestId(), params,
                new BaseResultCallBack<HttpResult<List<CooperativeNetworkRes>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<CooperativeNetworkRes>> result) {
                        hideLoadingProgress();
                        if(HttpResultHandler.handler(getContext(), result) && result.data!= null){
                            // Each successful load builds a new dialog and a new adapter from the
                            // returned list.
                            initBottomSheetDialog(result.data);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        hideLoadingProgress();
                        MyToastUtils.showErrorToast(msg);
                    }
                });
    }

    /**
     * 保存菜鸟电子面单账号
     *
     * @param accessToken
     * @param cooperativeJson
     */
    private void saveMilaVanElecAccount(String accessToken, String cooperativeJson) {
        showLoadingProgress("");
        User user = LoginUserManager.getInstance().getUser();
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("accessToken", accessToken);
        params.put("userCode", user.getCode());
        params.put("userSiteCode", user.getCompanyCode());
        params.put("cooperativeJson", cooperativeJson);
        params.put("appKey", appKey);
        HomeRemoteRequest.saveMilaVanElecAccount(getRequestId(), params, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                hideLoadingProgress();
                // Only a result the handler accepts closes the screen. The empty Intent carries no
                // data, so the caller learns only that saving succeeded.
                if(HttpResultHandler.handler(getContext(), result)){
                    MyToastUtils.showSuccessToast("保存成功");
                    Intent intent=new Intent();
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    @OnClick({R.id.tv_autho, R.id.iv_tips, R.id.btn_save, R.id.ll_chose_site, R.id.tv_copy})
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.tv_autho:
                // Opens the in-app web route with the current authorization URL; if the fetch has
                // not finished or has failed, the page gets url's initial value.
                ARouter.getInstance().build("/user/sys/LoadWeb")
                        .withString("title", "应用授权")
                        .withString("loadUrl", url)
                        .navigation();
                break;
            case R.id.iv_tips:
                showTips("点击复制授权地址到web端打开");
                break;
            case R.id.btn_save:
                //保存
                String accessToken = CommonUtils.getTextString(etAccessToken);
                // Each check stops the save with a warning. The site check reads the label text,
                // which this class sets only when a site is picked in the sheet.
                if (TextUtils.isEmpty(accessToken)) {
                    MyToastUtils.showWarnToast("请输入授权令牌");
                    break;
                }
                String cooperative = CommonUtils.getTextString(tvCooperative);
                if (TextUtils.isEmpty(cooperative)) {
                    MyToastUtils.showWarnToast("请选择合作网点");
                    break;
                }
                // The token is written into the picked item just before serializing. So a token
                // edited after the site was chosen is the one saved, both inside the JSON and as
                // the accessToken parameter.
                item.setAccessToken(accessToken);
                saveMilaVanElecAccount(accessToken, GsonUtils.toJson(item));
                break;
            case R.id.ll_chose_site:
                //获取菜鸟合作网点
                String Token = CommonUtils.getTextString(etAccessToken);
                if (TextUtils.isEmpty(Token)) {
                    MyToastUtils.showWarnToast("请输入授权令牌");
                    break;
                }
                getCooperativeNetwork(Token);

                break;
            case R.id.tv_copy:
                HomeUtils.copy(url);
                break;
        }
    }

    /**
     * The site picked in the bottom sheet; it is null until the user picks one, and the save
     * action changes it and sends it.
     */
    private CooperativeNetworkRes item;

    /**
     * Replaced each time the site list is shown.
     */
    private BaseQuickAdapter<CooperativeNetworkRes, BaseViewHolder> adapter;

    /**
     * 合作网点显示
     */
    private void initBottomSheetDialog(List<CooperativeNetworkRes> data) {
        // The dialog is shown before its list is filled; its content view is set first so the
        // views below can be found in it.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.dialog_bottom_sheet, null);
        dialog.setContentView(view);
        dialog.show();

        TextView tvCancle = view.findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerSpace(1));
        // Each row shows the name and code joined by a dash, with checkIsEmpty applied to each
        // part. For example, name A and code 01 give "A-01".
        adapter = new BaseQuickAdapter<CooperativeNetworkRes, BaseViewHolder>(R.layout.item_bottom_sheet, data) {
            @Override
            protected void convert(BaseViewHolder helper, CooperativeNetworkRes item) {
                helper.setText(R.id.tv, CommonUtils.checkIsEmpty(item.getCompanyName()) + "-"
                        + CommonUtils.checkIsEmpty(item.getCompanyCode()));
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The label uses the same format as the row, so the chosen text matches the row
                // that was tapped; the dialog closes right after a pick.
                item = (CooperativeNetworkRes) adapter.getItem(position);
                tvCooperative.setText(CommonUtils.checkIsEmpty(item.getCompanyName()) + "-"
                        + CommonUtils.checkIsEmpty(item.getCompanyCode()));
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds a remind dialog that has only a confirm button, with the cancel button hidden.
     */
    private void showTips(String text) {
        new RemindDialog(this).builder().setTitile("点击复制")
                .setContent(text).setConfirmBtn("我知道了").hideCancelBtn().create();
    }
}

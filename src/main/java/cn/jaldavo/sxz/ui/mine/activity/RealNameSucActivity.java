/*
 * Loads the user's real-name verification record from the server when the screen initializes, and
 * shows the name, ID number and mobile number in three bound text views. init runs the base setup,
 * then starts the request. On success the callback writes into the views; on failure it only
 * dismisses the progress indicator.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.RealAuthInfo;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/user/info/RealNameSuc")
public class RealNameSucActivity extends MineBusinessActivity {

    @BindView(R.id.tv_realName)
    TextView tvRealName;
    @BindView(R.id.tv_idNo)
    TextView tvIdNo;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_suc;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getRealAuthInfo();
    }

    private void getRealAuthInfo() {
        // Both callbacks dismiss the indicator, so every completed request closes it.
        showLoadingProgress("");
        UserRemoteRequest.getRealAuthInfo(new BaseResultCallBack<HttpResult<RealAuthInfo>>() {
            @Override
            public void onSuccess(HttpResult<RealAuthInfo> result) {
                hideLoadingProgress();
                // The views are filled only when the handler accepts the result and its data is
                // non-null; otherwise they keep the text from the layout.
                if (HttpResultHandler.handler(getContext(), result)) {
                    RealAuthInfo realAuthInfo = result.data;
                    if(realAuthInfo !=null){
                        // An empty name is replaced by an empty string instead of being passed
                        // through.
                        tvRealName.setText(TextUtils.isEmpty(realAuthInfo.getName()) ? "" : realAuthInfo.getName());
                        // The ID number and the mobile number are shown only after RegexUtils has
                        // reformatted them.
                        tvIdNo.setText(RegexUtils.getIdChartFormartNum(realAuthInfo.getIdNo()));
                        tvMobile.setText(RegexUtils.getPhoneFormartNum(realAuthInfo.getMobile()));
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoadingProgress();
            }
        });
    }

}

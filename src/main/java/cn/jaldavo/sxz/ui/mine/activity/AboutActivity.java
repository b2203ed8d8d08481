/*
 * Shows the about screen: a fixed build label, a group contact number that a long press copies to
 * the clipboard, and an update indicator refreshed by a server check on every resume. The check
 * stores its outcome in isUpdate. A tap on the version row starts the VersionHandler flow only
 * when that flag is true. The logged-in user read in init supplies the province and company codes
 * sent with each check. The single updateDisposable is disposed before each new check and in
 * onDestroy, so at most one check is pending.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.service.UserApi;
import cn.jaldavo.sxz.utils.version.VersionHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @desc 关于
 */
@Route(path = "/user/sys/About")
public class AboutActivity extends MineBusinessActivity {

    @BindView(R.id.tv_buildVersion)
    TextView tvBuildVersion;
    @BindView(R.id.iv_newArrow)
    ImageView ivNewArrow;
    @BindView(R.id.iv_newImg)
    ImageView ivNewImg;
    @BindView(R.id.tv_newVersion)
    TextView tvNewVersion;
    @BindView(R.id.tv_dingTalkNo)
    TextView tvDingTalkNo;
    @BindView(R.id.dingTalkAction)
    RelativeLayout dingTalkAction;
    User user;
    /**
     * True only after the latest check returned code "000" with non-null data; other responses and
     * errors reset it to false, and then a version-row tap does nothing.
     */
    boolean isUpdate = false;
    private Disposable updateDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void init(@Nullable Bundle saveInstanceState) {
        super.init(saveInstanceState);

        user = LoginUserManager.getInstance().getUser();
        tvBuildVersion.setText("版本：V2.2.11  rc5571");
        tvDingTalkNo.setText(String.format("%s（钉钉群）", "12345678"));
    }

    @Override
    public void setListener() {
        super.setListener();

        dingTalkAction.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // The copied number is the same literal formatted into tvDingTalkNo in init, so
                // both must change together.
                ClipboardManager cmb = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText("12345678");
                MyToastUtils.showSuccessToast("已复制");
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only on creation, so returning from another screen refreshes
        // the indicator.
        checkUpdate();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending check so its callbacks do not touch the views of a destroyed screen.
        if (updateDisposable != null) {
            updateDisposable.dispose();
        }
        super.onDestroy();
    }

    private void checkUpdate() {

        // Drops the previous check first, so two quick resumes do not leave two requests updating
        // the views.
        if (updateDisposable != null) {
            updateDisposable.dispose();
        }
        updateDisposable = ApiFactory.getApiService(UserApi.class)
                .checkUpdate(user.getProvinceId(), user.getCompanyCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoadingProgress(""))
                .doFinally(() -> hideLoadingProgress())
                .subscribe(rspResult -> {
                    // Code "000" with data means a newer version exists, so the new-version image
                    // replaces the arrow and text; any other response is treated as up to date.
                    if ("000".equals(rspResult.respCode) && rspResult.data != null) {
                        ivNewImg.setVisibility(View.VISIBLE);
                        ivNewArrow.setVisibility(View.GONE);
                        tvNewVersion.setVisibility(View.GONE);
                        isUpdate = true;
                    } else {
                        tvNewVersion.setVisibility(View.VISIBLE);
                        tvNewVersion.setText("当前版本为最新版");
                        ivNewImg.setVisibility(View.GONE);
                        ivNewArrow.setVisibility(View.VISIBLE);
                        isUpdate = false;
                    }
                }, throwable -> {
                    // On an error the views are left as they were, but the flag is cleared so a
                    // tap does nothing.
                    isUpdate = false;
                });
    }


    @OnClick({R.id.funcIntroduceAction, R.id.callWeAction, R.id.versionUpdateAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.funcIntroduceAction: //功能介绍
                ARouter.getInstance().build("/user/sys/functionInfo").navigation();
                break;
            case R.id.callWeAction: //联系我们
                ARouter.getInstance().build("/user/sys/CallWe").navigation();
                break;
            case R.id.versionUpdateAction: //版本更新
                // Ignored unless the last check found a newer version.
                if (isUpdate)
                    new VersionHandler(getContext(), user).checkVersion();
                break;
            default:
                break;
        }
    }
}

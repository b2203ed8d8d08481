/*
 * Lists the saved accounts that share the current identification as a grid of at most three tiles,
 * lets the user remove stored accounts in an edit mode, and switches to another account by logging
 * in again with its stored credentials. onResume calls loadUsers, which rebuilds mdata from the
 * user database and appends an empty add tile while there is room. The toolbar button toggles the
 * mode and pushes it into every tile through updateDatas. In normal mode, a tap on the add tile
 * opens the add-account route, and a tap on another account starts doLogin. On success, doLogin
 * clears cached business data and routes by the phone-validation and device-binding status.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.image.GlideApp;
import cn.jaldavo.android.image.GlideRequests;
import cn.jaldavo.android.utils.DesUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.PhoneUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.android.view.dialog.AlertTipDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.engine.DeliveryDbEngine;
import cn.jaldavo.sxz.engine.ComRemoteRequest;
import cn.jaldavo.sxz.ui.business.sms.utils.SmsTemplateCacheUtils;
import cn.jaldavo.sxz.ui.home.allprint.PrintSaveSpData;
import cn.jaldavo.sxz.ui.home.localcache.SpScanPrint;
import cn.jaldavo.sxz.utils.BranchControlCacheUtils;
import cn.jaldavo.sxz.utils.BusinessHomeCacheUtils;
import cn.jaldavo.sxz.utils.DeviceIdHelper;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.LoginUtil;
import cn.jaldavo.sxz.utils.StoSpUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/user/info/ChangeAccount")
public class ChangeAccountActivity extends MineBusinessActivity {

    @BindView(R.id.accountList)
    RecyclerView accountList;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    /**
     * Adapter over mdata; its rows are the UserData entries, including the trailing empty add tile
     * when present.
     */
    BaseQuickAdapter<UserData, BaseViewHolder> mAdapter;
    /**
     * Used as the grid span count, so every tile fits in one row; loadUsers compares against a
     * literal 3, so both must change together.
     */
    private final int maxUsers = 3;
    /**
     * 0 is normal mode and 1 is edit mode; tile taps only act in mode 0, and delete icons only
     * appear while updateDatas has set ifDelete for mode 1.
     */
    private int delete = 0;//编辑和完成
    private List<UserData> mdata;
    private GlideRequests glideRequests;
    /**
     * Account logged in when init ran; taps on its tile are ignored, and its identification is
     * copied onto the newly logged-in user.
     */
    private User currentUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_account;
    }

    /**
     * Flips between the two modes, relabels and recolours the button, then marks every tile with
     * the new mode and redraws; the delete dialog also calls this to leave edit mode.
     */
    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        if (delete == 0) {
            delete = 1;
            tvRightBtn.setText("完成");
            tvRightBtn.setTextColor(Color.parseColor("#FFFF6868"));
        } else {
            delete = 0;
            tvRightBtn.setText("编辑");
            tvRightBtn.setTextColor(Color.parseColor("#FF666666"));
        }
        updateDatas(delete);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvRightBtn.setText("编辑");
        tvRightBtn.setVisibility(View.VISIBLE);
        tvRightBtn.setTextColor(Color.parseColor("#FF666666"));
        mdata = new ArrayList<>();
        glideRequests = GlideApp.with(this);
        currentUser = LoginUserManager.getInstance().getUser();
        accountList.setLayoutManager(new GridLayoutManager(this, maxUsers));
        accountList.setAdapter(mAdapter = new BaseQuickAdapter<UserData, BaseViewHolder>(R.layout.item_used_device_layout, mdata) {
            @Override
            protected void convert(BaseViewHolder helper, UserData item) {
                helper.setVisible(R.id.current_layout, false);
                helper.setVisible(R.id.pic_delete, false);
                // The position is read at click time rather than captured, so it stays correct
                // after earlier removals shift the list.
                helper.getView(R.id.pic_delete).setOnClickListener((v) -> {
                    doDeleteDialog(helper.getAdapterPosition());
                });
                helper.setText(R.id.tv_name, "");
                ImageView imageView = helper.getView(R.id.iv_head);
                // An empty userId marks the add tile, which gets the add image and no name.
                if (!TextUtils.isEmpty(item.getUserId())) {
                    // The current account shows its badge and never a delete icon, even in edit
                    // mode, so the logged-in account cannot be removed from this screen.
                    if (item.getIsCurrent() == 1) {
                        helper.setVisible(R.id.current_layout, true);
                    } else {
                        if (item.isIfDelete()) {
                            helper.setVisible(R.id.pic_delete, true);
                        }
                    }
                    helper.setText(R.id.tv_name, item.getNickName());
                    glideRequests.load(StoSpUtils.getStoImageUrl(item.getImgHead()))
                            .error(R.drawable.user_sto_logo)
                            .placeholder(R.drawable.user_sto_logo).into(imageView);
                } else {
                    glideRequests.load(R.drawable.user_sto_logo_add)
                            .into(imageView);
                }
            }
        });
        // In edit mode, tile taps do nothing and only the delete icons act.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (delete == 0) {
                if (TextUtils.isEmpty(mdata.get(position).getUserId())) {
                    ARouter.getInstance().build("/user/info/AddAccount").navigation();
                    return;
                }
                // A tap on the current account is ignored; any other account is reloaded from the
                // database by id and logged in.
                if (!mdata.get(position).getUserId().equals(currentUser.getId())) {
                    User user = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).loadUserByKey(mdata.get(position).getUserId());
                    doLogin(user);
                }

            }
        });
    }

    /**
     * On confirm, removes the account from the database and from mdata, then re-adds the add tile
     * when the last entry is now a real account; for example, three accounts become two accounts
     * plus the add tile.
     */
    private void doDeleteDialog(int position) {
        new AlertTipDialog.Builder(this)
                .setMessage("是否删除该账号")
                .setNegativeFontStyle(Color.parseColor("#666666"), 18)
                .setNegativeText("取消", () -> {

                })
                .setPositiveText("确定", () -> {
                    DbEngineUtils.getCommonDbEngine(UserDbEngine.class).deleteByUser(mdata.get(position).getUserId());
                    mdata.remove(position);
                    // The isEmpty check comes first so get(size - 1) is never called on an empty
                    // list.
                    if (mdata.isEmpty() || !TextUtils.isEmpty(mdata.get(mdata.size() - 1).getUserId())) {
                        mdata.add(new UserData());
                    }
                    // 如果只有一个 直接退出编辑模式
                    if (mdata.size() == 2) {
                        onViewClicked();
                    }
                    mAdapter.notifyDataSetChanged();
                })
                .create().show();
    }

    /**
     * The employee code is the stored code with the company-code prefix cut off; for example, code
     * "12345001" with company "12345" sends "001".
     */
    private void doLogin(User currentUser) {
        showLoadingProgress("切换账号");
        Map<String, Object> map = new HashMap<>();
        map.put("companyCode", currentUser.getCompanyCode());

        map.put("employeeCode", currentUser.getCode().substring(currentUser.getCompanyCode().length(), currentUser.getCode().length()));

        // The stored password is DES-encrypted. It is decrypted for the request and encrypted
        // again on success, so the database only receives the encrypted form.
        map.put("pdaPassword", DesUtils.decrypt(currentUser.getPassword(), "DES_KEY_PLACEHOLDER", "DES_IV_PLACEHOLDER"));
        map.put("deviceType", "mobile");
        map.put("deviceCode", DeviceIdHelper.getInstance().getDeviceId());
        map.put("deviceName", PhoneUtils.getDeviceBrand() + " " + PhoneUtils.getSystemModel());
        ComRemoteRequest.login(map, new BaseResultCallBack<HttpResult<User>>() {

            @Override
            public void onSuccess(HttpResult<User> result) {
                hideLoadingProgress();
                // The current identification is stamped on the returned user so that loadUsers
                // still finds it in the same group.
                if (result != null && result.data != null) {
                    result.data.setIdentification(ChangeAccountActivity.this.currentUser.getIdentification());
                    result.data.setPassword(DesUtils.encrypt(map.get("pdaPassword").toString(), "DES_KEY_PLACEHOLDER", "DES_IV_PLACEHOLDER"));
                }

                // Once the result is accepted, caches and delivery records tied to the previous
                // account are cleared before routing.
                if (HttpResultHandler.handler(getContext(), result)) {

                    BusinessHomeCacheUtils.getInstance().clearCacheData();

                    BranchControlCacheUtils.getInstance().clearAllCache();

                    SmsTemplateCacheUtils.getInstance().removeSmsTemplate("mSmsTemplateBean");

                    DeliveryDbEngine.getInstance(getContext()).deleteAll();

                    PrintSaveSpData.clear();
                    SpScanPrint.clear();
                    // Any mobile status other than "2" goes to phone binding. Otherwise device
                    // status "1" persists the user, completes login, opens the main screen and
                    // finishes this activity, and any other status goes to device binding.
                    if (!"2".equals(result.data.getMobileValiated())) {
                        ARouter.getInstance().build("/user/info/BindingPhone").withParcelable("user", result.data).navigation();
                    } else {
                        if ("1".equals(result.data.getDeviceStatus())) { //设备已绑定
                            DbEngineUtils.getCommonDbEngine(UserDbEngine.class).updateLoginUser(result.data);
                            LoginUtil.loginSuccess(getApplicationContext(), result.data);
                            ARouter.getInstance().build("/system/Main").navigation();
                            finish();
                        } else {
                            ARouter.getInstance().build("/user/info/BindDevice").withParcelable("user", result.data).navigation();
                        }
                    }
                } else {
                    MyToastUtils.showErrorToast(result.resMessage);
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
     * The list reloads on every resume, so accounts added on the add-account screen appear on
     * return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadUsers();
    }

    private void updateDatas(int delete) {
        for (UserData item : mdata) {
            item.setIfDelete(delete == 1);
        }
    }

    private void loadUsers() {
        mdata.clear();
        // Accounts are grouped by the identification kept in the "cfg_filename" preferences.
        List<User> users = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).loadGroupUser(SPUtils.getInstance("cfg_filename").getString("user_identification"));
        if (users != null) {
            for (User item : users) {
                mdata.add(new UserData(item.getId(), item.getAvatar(), item.getRealName(), item.getMobile(), item.getPassword(), item.getIsCurrent()));
            }
            // Two accounts give three tiles; three accounts leave no room for the add tile.
            if (mdata.size() < 3) {
                mdata.add(new UserData());
            }
            // With one account the only tile is the current one, which cannot be deleted, so the
            // edit button is hidden.
            if (users.size() == 1) {
                toolbarRight.setVisibility(View.GONE);
            } else {
                toolbarRight.setVisibility(View.VISIBLE);
            }
        } else {
            // A null result shows only the add tile and leaves the toolbar visibility as it was.
            mdata.add(new UserData());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Tile model. The no-argument constructor builds the add tile, whose userId stays null.
     */
    static class UserData {

        private String userId;
        private String imgHead;
        private String nickName;
        private String phone;
        private String password;
        /**
         * Mirrors edit mode and gates the delete icon for tiles that are not current.
         */
        private boolean ifDelete;
        /**
         * 1 marks the logged-in account, copied from User.getIsCurrent.
         */
        private int isCurrent;


        public UserData(String userId, String imgHead, String nickName, String phone, String password, int isCurrent) {
            this.userId = userId;
            this.imgHead = imgHead;
            this.nickName = nickName;
            this.phone = phone;
            this.password = password;
            this.isCurrent = isCurrent;
            this.ifDelete = false;
        }

        UserData() {
            this.ifDelete = false;
        }

        public String getImgHead() {
            return imgHead;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public String getPassword() {
            return password;
        }

        public boolean isIfDelete() {
            return ifDelete;
        }

        public void setIfDelete(boolean ifDelete) {
            this.ifDelete = ifDelete;
        }

        public String getUserId() {
            return userId;
        }

        public int getIsCurrent() {
            return isCurrent;
        }
    }
}

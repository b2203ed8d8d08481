/*
 * Lets the user pick a sign-off person for scanned waybills from a list the server supplies
 * (cached per user), and, in the batch-signing mode, sign those waybills by photo, by uploaded
 * sign-in records or by handing them to the electronic signing screen. Selection state sits in
 * mRespSignPersonBean and mCurPosition, and the click handlers and the adapter's highlight rule
 * share them. The person list lives in signList, which the adapter holds by reference; searching
 * swaps in mFilterList. Add, edit and delete go to the server, reload the list, refresh the cache
 * and post an event with code 200 for other screens.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.KeyboardUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.data.upload.UploadCallBack;
import cn.jaldavo.appbase.data.upload.engine.CommonScanDataUpload;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.bean.LocationDetail;
import cn.jaldavo.bean.resp.RespSignPersonBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.db.table.basedata.Store;
import cn.jaldavo.scan.db.engine.ExpressSignInDbEngine;
import cn.jaldavo.scan.db.table.ExpressSignIn;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.db.engine.DeliveryDbEngine;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.helper.dialog.AddReceivedByDialog;
import cn.jaldavo.sxz.ui.business.scan.handler.EditTextFilterUtils;
import cn.jaldavo.sxz.ui.business.utils.ReadLocalCacheUtils;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.home.utils.BaiduLocation;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.LocationUtil;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/business/scan/SignSelectPerson")
public class SignSelectPersonActivity extends FBusinessActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.rl_sign_person)
    RelativeLayout signPersonLayout;
    /**
     * 输入的签收人
     */
    @BindView(R.id.etSignName)
    EditText etSignName;

    /**
     * 搜索框
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * 空白布局
     */
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.btn_upload)
    Button btn_upload;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    //照片签收
    @BindView(R.id.btn_photo)
    Button btnPhoto;
    // 设置添加签收人按钮
    @BindView(R.id.btnAdd)
    Button btnAdd;
    //电子签收
    @BindView(R.id.elect_sign)
    Button electSign;
    /**
     * Filled only when location permission is granted and the location utility already has a
     * latitude. Otherwise both stay empty, and insertDB then sends "," as the position.
     */
    private String latitude = "";
    private String longitude = "";

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * The chosen sign-off person, injected by ARouter in init and replaced by later row taps, by
     * the store pick or by typed text. The check methods treat null as "nothing chosen yet".
     */
    @Autowired
    RespSignPersonBean mRespSignPersonBean = null;
    private BaseQuickAdapter<RespSignPersonBean, BaseViewHolder> mAdapter = null;
    private List<RespSignPersonBean> signList = null;
    /**
     * Gathers one ExpressSignIn per waybill in insertDB and is handed whole to the uploader. It is
     * never cleared here, so each call to insertDB adds to what is already in it.
     */
    private ArrayList<ExpressSignIn> mSignInList = null;
    //需要上传的数据
    private ArrayList<ScanDataTemp> mBottomList = null;
    /**
     * Read from the "sign_status" extra. Only the value 110 turns on the batch-signing layout and
     * keeps a tapped row on this screen; any other value makes a tap return the person to the
     * caller.
     */
    private int mSignStatus = -1;
    /**
     * Layout position of the last tapped row, -1 when none. It indexes whichever list the adapter
     * shows at the moment, so after filtering it may point at a different person in the full list.
     */
    private int mCurPosition = -1;
    private User mUser = null;
    private AddReceivedByDialog mAddReceivedByDialog = null;
    //手动添加代签的是否处理标志
    private boolean isRefresh = false;
    /**
     * Reused for every search, so setNewData(mFilterList) hands the adapter this same instance
     * each time. The list is cleared before each rebuild.
     */
    private List<RespSignPersonBean> mFilterList = new ArrayList<>();
    /**
     * Filters on every keystroke. Empty input restores the full signList and drops the highlighted
     * position, and any other input rebuilds mFilterList from signList.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String inputString = s.toString();
            if (TextUtils.isEmpty(inputString)) {
                mFilterList.clear();
                mCurPosition = -1;
                if (mAdapter != null) {
                    mAdapter.setNewData(signList);
                }
            } else {
                // With an empty or null signList the filter leaves the adapter on whatever it
                // showed before.
                if (signList != null && signList.size() > 0) {
                    mFilterList.clear();
                    for (RespSignPersonBean respSignPersonBean : signList) {
                        String code = respSignPersonBean.getCode();
                        String name = respSignPersonBean.getName();
                        StringBuffer stringBuffer = new StringBuffer();
                        if (!TextUtils.isEmpty(code)) {
                            stringBuffer.append(code);
                        }
                        if (!TextUtils.isEmpty(name)) {
                            stringBuffer.append(name);
                        }
                        String matchString = stringBuffer.toString();
                        // The match is a plain, case-sensitive substring test on code followed by
                        // name. For code "3" and name "Li", input "3L" matches "3Li" but "L3" does
                        // not.
                        if (!TextUtils.isEmpty(matchString) && matchString.contains(inputString)) {
                            mFilterList.add(respSignPersonBean);
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.setNewData(mFilterList);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_select_person;
    }


    @Override
    public void setListener() {
    }

    /**
     * Requests coarse location only and reads the position the location utility last recorded,
     * without waiting for a fresh fix. If nothing is recorded yet, the coordinates stay empty.
     */
    private void located() {
        requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new BasePermissionActivity.PermissionListener() {
            @Override
            public void onGranted() {
                BaiduLocation.checkLocationPermission(); //定位授权检测
                BaiduLocation.checkGpsState();
                LocationDetail ld = LocationUtil.getInstance().getLocationDetail();
                if (ld != null && !TextUtils.isEmpty(ld.getLatitude())) {
                    latitude = ld.getLatitude();
                    longitude = ld.getLongitude();
                }
            }

            @Override
            public void onDenied(List<String> denidePerssions) {
                MyToastUtils.showInfoToast("请开启定位权限！！！");
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Must run before setRV and the status checks so that a preselected person passed through
        // ARouter counts in the row highlight and in checkChooseSignPerson.
        ARouter.getInstance().inject(this);
        located();
        mUser = LoginUserManager.getInstance().getUser();

        // signList is created before setRV because the adapter keeps this exact list, and both
        // readSignPersonData and getSignPerson refill it in place rather than replace it.
        signList = new ArrayList<>();
        mSignInList = new ArrayList<>();
        mAddReceivedByDialog = new AddReceivedByDialog(this);
        EditTextFilterUtils.setEtFilter(etSignName, 25);
        // setRV has to come before readSignPersonData, which calls mAdapter.notifyDataSetChanged
        // when the cache hits.
        setRV();
        readSignPersonData();
        etSearch.addTextChangedListener(textWatcher);

        // Status 110 shows the typed-name row, the upload and electronic-sign buttons and the
        // bottom bar, and loads the waybills from "list_data". Any other status hides those and
        // shows only the add button.
        mSignStatus = getIntent().getIntExtra("sign_status", -1);
        if (mSignStatus != -1 && 110 == mSignStatus) {
            signPersonLayout.setVisibility(View.VISIBLE);
            isSignListVisible(View.VISIBLE, View.GONE);
            mBottomList = getIntent().getParcelableArrayListExtra("list_data");
            if (mBottomList != null && mBottomList.size() > 0) {
                setVisiblePhotoSign();
            }
        } else {
            signPersonLayout.setVisibility(View.GONE);
            isSignListVisible(View.GONE, View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * 设置拍照签收按钮是否显示
     */
    private void setVisiblePhotoSign() {
        // Photo signing covers a single waybill (doPhotoSign sends only the first one), so the
        // button appears only when exactly one waybill was passed in.
        if (mBottomList.size() == 1) {
            btnPhoto.setVisibility(View.VISIBLE);
        } else {
            btnPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * 读取缓存的签收人
     */
    private void readSignPersonData() {
        Type type = new TypeToken<List<RespSignPersonBean>>() {
        }.getType();
        // The cache key is the user's id, or "" when the id is empty, together with
        // "SignPersonData", the same key getSignPerson writes. An empty cache falls back to the
        // server.
        List<RespSignPersonBean> list = ReadLocalCacheUtils.getInstance().getList(TextUtils.isEmpty(mUser.getId()) ? "" : mUser.getId(), "SignPersonData", type);
        if (list != null && list.size() > 0) {
            signList.clear();
            signList.addAll(list);
            // Cached entries were written after checkCode, so they already carry generated codes.
            mAdapter.notifyDataSetChanged();
        } else {
            getSignPerson();
        }
    }

    /**
     * The first argument goes to the bottom bar, upload and electronic-sign buttons, and the
     * second goes to the add button, so the two groups always have opposite visibility.
     */
    private void isSignListVisible(int visible, int gone) {
        ll_bottom.setVisibility(visible);
        btn_upload.setVisibility(visible);
        electSign.setVisibility(visible);
        btnAdd.setVisibility(gone);
    }

    private void setRV() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<RespSignPersonBean, BaseViewHolder>(R.layout.item_customer_sign_person, signList) {
            @Override
            protected void convert(BaseViewHolder helper, final RespSignPersonBean item) {
                helper.setText(R.id.tv_signname, item.getName());
                // Rows without a code show their layout position instead. After getSignPerson this
                // rarely happens, because checkCode fills empty codes.
                helper.setText(R.id.tv_num, TextUtils.isEmpty(item.getCode()) ? "" + helper.getLayoutPosition() : item.getCode());

                if (!TextUtils.isEmpty(item.getId())) {
                    helper.setVisible(R.id.iv_del_signname, true);
                    helper.setVisible(R.id.iv_edit, true);
                } else {
                    helper.setVisible(R.id.iv_del_signname, false);
                    helper.setVisible(R.id.iv_edit, false);
                }

                // A row is highlighted when it is the tapped position, or when its code and name
                // both equal the chosen person's. A person preselected through ARouter is
                // therefore highlighted even before any tap.
                if ((helper.getLayoutPosition() != mCurPosition) && (mRespSignPersonBean == null || !TextUtils.equals(mRespSignPersonBean.getCode(), item.getCode()) || !TextUtils.equals(mRespSignPersonBean.getName(), item.getName()))) {
                    helper.setBackgroundColor(R.id.rl_item_sign_person, SendUtils.getColor(R.color.bg_color));  // 设置item 背景颜色
                } else {
                    helper.setBackgroundColor(R.id.rl_item_sign_person, SendUtils.getColor(R.color.color_ededed));
                }

                helper.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(item.getId())) {
                            showUpdateDialog(item);
                        }
                    }
                });

                helper.getView(R.id.iv_del_signname).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(item.getId())) {
                            // Set as soon as delete is tapped, before the user confirms, so
                            // leaving the screen afterwards still posts the refresh event from
                            // onBackPressed.
                            isRefresh = true;
                            RemindDialog remindDialog = new RemindDialog(getContext());
                            remindDialog.builder().setTitile("提醒").setContent("确认删除该签收人吗？")
                                    .setCancelBtn("取消").setConfirmBtn("确定")
                                    .setOnFinishListener(new RemindDialog.OnFinishListener() {
                                        @Override
                                        public void onClick() {
                                            delSignPerson(item.getId());
                                        }
                                    }).create();
                        }
                    }
                });

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole adapter is refreshed, not just two rows, so that the highlight
                        // is redrawn for the old and the new position.
                        mCurPosition = helper.getLayoutPosition();
                        mAdapter.notifyDataSetChanged();
                        // The store-signing entry opens the store picker, and the name is replaced
                        // with the store's name in onActivityResult. In status 110 a tap only
                        // selects the row and clears the typed name, which would otherwise take
                        // precedence in checkIsDeliveryList. In every other status the row is
                        // returned to the caller at once.
                        if ("门店代签".equals(item.getName())) {
                            mRespSignPersonBean = item;
                            ARouter.getInstance().build("/business/scan/ShopDetails").navigation(getContext(), TypeConstant.SIGN_STORE_CHOOSE);
                        } else if (mSignStatus != -1 && 110 == mSignStatus) {
                            mRespSignPersonBean = item;
                            etSignName.setText("");
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("RespSignPersonBean", item);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Serves both add (item null) and edit. The listener is set again on each show, so the shared
     * dialog always reports to the current call.
     */
    private void showUpdateDialog(RespSignPersonBean item) {
        if (mAddReceivedByDialog == null) {
            mAddReceivedByDialog = new AddReceivedByDialog(this);
        }
        mAddReceivedByDialog.show();
        mAddReceivedByDialog.setEditReceivedBy(item);
        mAddReceivedByDialog.setOnUpdateListener(new AddReceivedByDialog.OnUpdateListener() {
            @Override
            public void onUpdate(RespSignPersonBean signPersonBean) {
                // The returned bean's id decides the request: no id means a new person to save,
                // and an id means an update of the existing one.
                if (signPersonBean != null) {
                    isRefresh = true;
                    String id = signPersonBean.getId();
                    if (TextUtils.isEmpty(id)) {
                        addSignPerson(signPersonBean);
                    } else {
                        updateSignPerson(signPersonBean);
                    }
                }
            }
        });
    }

    @OnClick({R.id.toolbar_right, R.id.arrowRightClick, R.id.btn_photo, R.id.btn_upload, R.id.btnAdd, R.id.toolbar_back, R.id.elect_sign})
    public void clickListener(View view) {
        switch (view.getId()) {

            case R.id.toolbar_right:
                // The cancel text is visible only while search mode is open, so the same toolbar
                // button toggles between entering and leaving search.
                if (tvRightBtn.getVisibility() == View.VISIBLE) {
                    doCancel();
                } else {
                    doSearch();
                }
                break;

            case R.id.arrowRightClick:
                doAddSignPerson();
                break;
            //添加签收人
            case R.id.btnAdd:
                showUpdateDialog(null);
                break;
            //照片签收  跳转到拍照页面
            case R.id.btn_photo:
                // checkChooseSignPerson returns true when nothing is chosen, so the action runs
                // only on false.
                boolean isNoSign = checkChooseSignPerson();
                if (!isNoSign) {
                    doPhotoSign();
                }
                break;

            //电子签收  界面的上传按钮
            case R.id.btn_upload:
                boolean isNoSelect = checkChooseSignPerson();
                if (!isNoSelect) {
                    insertDB(mRespSignPersonBean);
                }
                break;
            //电子签收    跳转到电子签收的界面
            case R.id.elect_sign:
                // Checks run in order: waybills must be present, there may be no more than five,
                // and then a person must be chosen. Each failure shows its own toast.
                if (mBottomList == null || mBottomList.isEmpty()) {
                    MyToastUtils.showWarnToast("无签收数据");
                } else if (mBottomList.size() > 5) {
                    MyToastUtils.showWarnToast("电子签收,最多同时签收5单");
                } else {
                    boolean isEleNoSelect = checkChooseSignPerson();
                    if (!isEleNoSelect) {
                        //修改电子签收时必须选择签收人
                        for (ScanDataTemp scanDataTemp : mBottomList) {
                            // Every waybill gets the chosen person's name before the list is
                            // passed on, because the electronic signing screen reads the name from
                            // the items themselves.
                            scanDataTemp.setRecieverSignoff(mRespSignPersonBean.getName());
                        }

                        ARouter.getInstance()
                                .build("/business/scan/ElectVoiceSign")
                                .withParcelableArrayList("data", mBottomList)
                                .navigation(getContext());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 打开拍照界面
     */
    private void doPhotoSign() {
        if (mBottomList == null || mBottomList.isEmpty()) {
            return;
        }
        // Only the first waybill is sent to the photo screen, which matches the button being shown
        // only for a single-item list.
        String waybillNo = mBottomList.get(0).getWaybillNo();
        String name = mRespSignPersonBean.getName();

        Intent intent = new Intent(this, SignPhotoActivity.class);
        intent.putExtra("Waybill_key", waybillNo);
        intent.putExtra("sign_name_key", name);
        intent.putExtra("is_take_photo_sign_key", true);
        startActivityForResult(intent, TypeConstant.REQUEST_CODE_SIGNIMG);
    }


    /**
     * 未选择签收人提示
     */
    private boolean checkChooseSignPerson() {
        // Returns true when signing must stop. The typed-name check runs first and may itself set
        // mRespSignPersonBean from the text field, and the second check catches the case where no
        // person was set at all.
        boolean isNoSelect = false;
        isNoSelect = checkIsDeliveryList();
        if (!isNoSelect && mRespSignPersonBean == null) {
            MyToastUtils.showWarnToast("请选择签收人");
            isNoSelect = true;
        }
        return isNoSelect;
    }

    private boolean checkIsDeliveryList() {
        boolean isNoSelect = false;
        int mIsDisplay = View.GONE;
        mIsDisplay = signPersonLayout.getVisibility();
        // Only in status 110 mode is the text field visible. There, non-empty text replaces any
        // tapped selection with a new bean holding only that name, so a typed name always wins
        // over a list choice.
        if (mIsDisplay == View.VISIBLE) {
            String signName = etSignName.getText().toString().trim();
            if (!TextUtils.isEmpty(signName)) {
                mRespSignPersonBean = new RespSignPersonBean();
                mRespSignPersonBean.setName(signName);
            }
            if (TextUtils.isEmpty(signName) && mRespSignPersonBean == null) {
                MyToastUtils.showWarnToast("请选择签收人或输入自定义签收人");
                isNoSelect = true;
                return isNoSelect;
            }
        }
        return isNoSelect;
    }

    // 添加自定义代签收人
    private void doAddSignPerson() {
        // Sends the typed name to the server as a new saved person with no code. On success
        // addSignPerson clears the field and reloads the list.
        String signName = etSignName.getText().toString().trim();
        if (TextUtils.isEmpty(signName)) {
            MyToastUtils.showInfoToast("请输入签收人");
        } else {
            RespSignPersonBean respSignPersonBean = new RespSignPersonBean();
            respSignPersonBean.setName(signName);
            addSignPerson(respSignPersonBean);
        }
    }

    // 点击取消键时的响应
    private void doCancel() {
        tvRightBtn.setVisibility(View.GONE);

        ivRightIcon.setVisibility(View.VISIBLE);
        toolbarTitle.setVisibility(View.VISIBLE);

        etSearch.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        toolbarBack.setVisibility(View.VISIBLE);
        // Clearing the text also fires the watcher's empty branch, which resets mCurPosition. The
        // explicit reset below restores signList as well.
        etSearch.setText("");

        KeyboardUtils.close(getContext(), etSearch);
        // 这里要获取源数据
        mFilterList.clear();
        if (mAdapter != null) {
            mAdapter.setNewData(signList);
        }
    }

    // 点击搜索键时的响应
    private void doSearch() {
        // Requesting focus and showing the keyboard right away lets the user type without tapping
        // the search field first.
        tvRightBtn.setVisibility(View.VISIBLE);

        ivRightIcon.setVisibility(View.GONE);
        toolbarTitle.setVisibility(View.GONE);

        etSearch.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
        toolbarBack.setVisibility(View.GONE);

        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        KeyboardUtils.open(getContext(), etSearch);
    }

    // Activity加载完成返回时触发的回调函数
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so backing out of the store picker leaves the
        // current selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TypeConstant.SIGN_STORE_CHOOSE:
                    // The store name is set on a copy of the tapped list item, so the row keeps
                    // its own name. In status 110 a refresh is enough to update the row.
                    Store mStore = data.getParcelableExtra("Store");
                    if (mStore != null && mRespSignPersonBean != null) {
                        mRespSignPersonBean = new Gson().fromJson(new Gson().toJson(mRespSignPersonBean), RespSignPersonBean.class);
                        mRespSignPersonBean.setName(SendUtils.checkIsEmpty(mStore.getStoreName()));
                        if (mSignStatus != -1 && 110 == mSignStatus) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("RespSignPersonBean", mRespSignPersonBean);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                    break;
                case TypeConstant.REQUEST_CODE_SIGNIMG:
                    //返回的是手动签收的界面是否跳转到其签收界面
                    boolean booleanExtra = data.getBooleanExtra("sign_photo_success_key", false);
                    if (booleanExtra) {
                        refrshUIAndSkip();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After any add, edit or delete, back posts event 200 with no payload before closing, so
        // listeners reload. Without changes, the default back handling runs.
        if (isRefresh) {
            EventBusUtil.sendEvent(new Event<>(200, null));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 签收人修改
     */
    private void updateSignPerson(final RespSignPersonBean signPersonBean) {
        if (signPersonBean == null) {
            return;
        }
        String id = signPersonBean.getId();
        String name = signPersonBean.getName();
        String code = signPersonBean.getCode();
        // An empty id means there is no server record to update, so no request is sent.
        if (!TextUtils.isEmpty(id)) {
            showLoadingProgress("");
            BusinessRemoteRequest.updateSign(getRequestId(), id, name, code, new BaseResultCallBack<HttpResult<Object>>() {
                @Override
                public void onSuccess(HttpResult<Object> result) {
                    hideLoadingProgress();
                    if (HttpResultHandler.handler(getContext(), result)) {
                        MyToastUtils.showSuccessToast(SendUtils.checkIsEmpty(result.resMessage));
                        getSignPerson();
                        // The event carries the edited bean, so listeners can see which person
                        // changed.
                        EventBusUtil.sendEvent(new Event<>(200, signPersonBean));
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    hideLoadingProgress();
                    MyToastUtils.showErrorToast(msg);
                }
            });

        }

    }

    /**
     * 签收人删除
     */
    private void delSignPerson(final String id) {
        showLoadingProgress("");
        BusinessRemoteRequest.delSignPerson(id, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    MyToastUtils.showSuccessToast(SendUtils.checkIsEmpty(result.resMessage));
                    getSignPerson();

                    // Only the id is set on this bean, which is enough for listeners to identify
                    // the removed person.
                    RespSignPersonBean signPersonBean = new RespSignPersonBean();
                    signPersonBean.setId(id);
                    EventBusUtil.sendEvent(new Event<>(200, signPersonBean));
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
     * 添加自定义签收人
     */
    private void addSignPerson(final RespSignPersonBean signPersonBean) {

        String name = signPersonBean.getName();

        // A nameless person is not sent, so an empty dialog result is silently dropped.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        String code = signPersonBean.getCode();

        showLoadingProgress("");

        BusinessRemoteRequest.saveSign(getRequestId(), name, code, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    MyToastUtils.showSuccessToast(TextUtils.isEmpty(result.resMessage) ? "添加成功" : result.resMessage);
                    etSignName.setText("");
                    getSignPerson();
                    EventBusUtil.sendEvent(new Event<>(200, signPersonBean));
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
     * 获取签收人
     */

    public void getSignPerson() {
        // On success a non-empty reply replaces signList in place, numbers any missing codes,
        // redraws and rewrites the cache. An empty or null reply leaves both the list and the
        // cache as they were.
        showLoadingProgress("");
        BusinessRemoteRequest.getSignPerson(new BaseResultCallBack<HttpResult<List<RespSignPersonBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<RespSignPersonBean>> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    List<RespSignPersonBean> list = result.data;
                    if (list != null && !list.isEmpty()) {
                        signList.clear();
                        signList.addAll(list);
                        checkCode();
                        mAdapter.notifyDataSetChanged();

                        //数据缓存
                        if (signList != null && signList.size() > 0) {
                            // Cached after checkCode, so the cache holds the generated codes too,
                            // and readSignPersonData can use it without renumbering.
                            ReadLocalCacheUtils.getInstance().putJsonData(TextUtils.isEmpty(mUser.getId()) ? "" : mUser.getId(), "SignPersonData", GsonUtils.toJson(signList));
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    //检查code补码规则
    private void checkCode() {
        // Numbers only the entries without a code, counting from 1 in list order. For codes "A",
        // "", "B", "" the second entry gets "1" and the fourth gets "2"; "A" and "B" keep their
        // own codes.
        int index = 0;
        for (RespSignPersonBean respSignPersonBean : signList) {
            if (TextUtils.isEmpty(respSignPersonBean.getCode())) {
                index++;
                respSignPersonBean.setCode(String.valueOf(index));
            }
        }
    }

    /**
     * 插入的签收人表
     */
    @SuppressLint("CheckResult")
    private void insertDB(RespSignPersonBean signPersonBean) {
        // Builds one sign-in record per waybill, with the chosen name, each waybill's image URL
        // and the position as "longitude,latitude", then uploads them all together.
        if (mBottomList == null || mBottomList.isEmpty()) {
            MyToastUtils.showWarnToast("没有上传的数据");
            return;
        }
        for (ScanDataTemp bean : mBottomList) {
            ExpressSignIn expressSignIn = ScanDataInsertHelper.getExpressSignIn(getApplicationContext(), bean.getWaybillNo(),
                    bean.getScanTime(),
                    SendUtils.checkIsEmpty(signPersonBean.getName()),
                    SendUtils.checkIsEmpty(bean.getImgUrl()),
                    "", longitude + "," + latitude);
            mSignInList.add(expressSignIn);
        }
        uploadData();
    }

    /**
     * 刷新UI 从而进行对应单号的界面跳转
     */
    private void refrshUIAndSkip() {
        // Clears the waybills, returns RESULT_OK with no extras, posts event 37 and closes. Both
        // photo signing and upload completion end here.
        mBottomList.clear();
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        EventBusUtil.sendEvent(new Event<>(37));
        finish();

    }

    /**
     * 电子加签上传的上传
     */
    private void uploadData() {
        // With no records to send, nothing is uploaded and the screen stays open.
        if (mSignInList == null || mSignInList.isEmpty()) {
            return;
        }
        showLoadingProgress("上传中");
        CommonScanDataUpload commonScanDataUpload = new CommonScanDataUpload(getApplicationContext(), mUser,
                DbEngineUtils.getScanDbEngine(ExpressSignInDbEngine.class), mSignInList);
        // The finish callback clears mBottomList and closes the screen, while success and noNet
        // call updateDelivery, which returns early when mBottomList is empty. Local delivery rows
        // are therefore removed only if those callbacks run before finish.
        commonScanDataUpload.uploadAsync(new UploadCallBack() {
            @Override
            public void finish() {
                hideLoadingProgress();
                refrshUIAndSkip();
            }

            @Override
            public void success(int totalCount, int errorCount) {
                // A partial failure is still reported through success, with the failed count shown
                // in a warning, and the delivery rows are still deleted.
                if (errorCount == 0) {
                    MyToastUtils.showSuccessToast("上传成功");
                } else {
                    MyToastUtils.showWarnToast("有" + errorCount + "条记录上传失败");
                }
                updateDelivery();
            }

            @Override
            public void failed(String msg) {
                MyToastUtils.showErrorToast(msg);
            }

            @Override
            public void noNet() {
                hideLoadingProgress();
                updateDelivery();
            }

            @Override
            public void noData() {
                hideLoadingProgress();
            }
        });
    }


    /**
     * 更新派件UI
     */
    private void updateDelivery() {
        // Deletes each passed waybill from the local delivery table by its waybill number. This
        // relies on mBottomList not yet being cleared by refrshUIAndSkip.
        if (mBottomList == null || mBottomList.isEmpty()) {
            return;
        }
        DeliveryDbEngine engine = DeliveryDbEngine.getInstance(getApplicationContext());
        for (ScanDataTemp scanDataTemp : mBottomList) {
            engine.deleteByWaybillNo(scanDataTemp.getWaybillNo());
        }
    }


    @Override
    public boolean useEventBus() {
        // Needed so that onReciverEvent receives bus events; event 235 closes this screen.
        return true;
    }

    @Override
    public void onReciverEvent(Event event) {
        if (event != null) {
            switch (event.getCode()) {
                case 235:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}

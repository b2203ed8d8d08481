/*
 * Collects one sender or receiver contact (name, phone, province/city/district and street address)
 * into a shared AddressBookReq and returns it to the caller through EventBus. The "from" intent
 * extra picks the mode: it sets the title, shows the save-as-customer row and name lookup only for
 * senders, and chooses the event code finishOrJump posts. The fields can be typed, taken from the
 * system contacts, a map or POI picker, server-side smart parsing of pasted text, or Baidu OCR of
 * a camera photo whose text goes to the same smart parse. Every path writes into addressBookReq,
 * so save validates it, can store it as a common customer, then posts it and finishes. The OCR
 * token is requested in init and must arrive before the camera can open; the OCR instance is
 * released in onDestroy.
 */
package cn.jaldavo.sxz.ui.business.createorder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.KeyboardUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.PinchImageView;
import cn.jaldavo.android.view.SpannableBuilder;
import cn.jaldavo.android.view.dialog.AlertTipDialog;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.http.StoResultCallBack;
import cn.jaldavo.bean.req.AddressBookReq;
import cn.jaldavo.bean.req.CommonCustomerReq;
import cn.jaldavo.bean.resp.RespSmartParse;
import cn.jaldavo.db.table.basedata.Region;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.engine.service.CommonApi;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.MapLocalActivity;
import cn.jaldavo.sxz.ui.business.helper.dialog.RegionChooseDialog;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.home.entity.res.CommonCustomerRes;
import cn.jaldavo.sxz.ui.home.entity.res.CreateCustomerRes;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.RecognizeService;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * @desc 创建发件人/收件人
 */
@Route(path = "/business/order/AddSenderOrReceiver")
public class AddSenderOrReceiverActivity extends FBusinessActivity {
    /**
     * Matches "400" followed by two runs of 3 or 4 digits, so 9 to 11 digits in all; for example
     * "4001234567" is 400 + 123 + 4567.
     */
    private static String TOLL_FREE_PATTERN = "^400(\\d{3,4}){2}$";
    /**
     * Same shape as the pattern above but with a leading "800".
     */
    private static String TOLL_800_PATTERN = "^800(\\d{3,4}){2}$";
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_select_province_city_district)
    TextView tvSelectProvinceCityDistrict;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.btn_save)
    AppCompatButton btnSave;
    @BindView(R.id.et_identify_address2)
    EditText etIdentifyAddress2;
    @BindView(R.id.tv_identify_save)
    TextView tvIdentifySave;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.ll_save_check)
    LinearLayout llSaveCheck;
    @BindView(R.id.addressLocation_ll)
    LinearLayout mAddressLocation;
    @BindView(R.id.layout_identify_address_1)
    RelativeLayout layout_identify_address_1;
    @BindView(R.id.layout_identify_address_2)
    RelativeLayout layout_identify_address_2;
    @BindView(R.id.ivOcrImage)
    PinchImageView ivOcrImage;
    @BindView(R.id.ll_address_details)
    LinearLayout ll_address_details;
    @BindView(R.id.ll_search_name)
    LinearLayout ll_search_name;
    @BindView(R.id.matchedRcv)
    RecyclerView matchedRcv;
    /**
     * Backed by mList itself, so clearing or filling mList and calling notifyDataSetChanged is how
     * the suggestion list is emptied or refreshed.
     */
    private BaseQuickAdapter<CommonCustomerRes.CommonCustomer, BaseViewHolder> mAdapter;

    /**
     * Shared state that every fill path writes into and requestSave sends. init replaces the null
     * with an empty instance before anything else runs, and fillSenderBookData swaps in the
     * caller's object when one is passed.
     */
    private AddressBookReq addressBookReq = null;
    /**
     * Value of the "from" extra; an empty or unknown value leaves the default title and makes
     * finishOrJump close without posting an event.
     */
    private String from = "";
    private String mTitle = "";
    //处理自动搜索联想 start
    private boolean isSenderFlag = false;
    /**
     * One-shot suppression of the name lookup. Picking a suggestion or running OCR sets it false,
     * so the programmatic setText on etName hides the list instead of searching; that same
     * non-empty change sets it back to true, so the next keystroke searches again.
     */
    private boolean isReqestCustomer = true;
    private List<CommonCustomerRes.CommonCustomer> mList = null;
    /**
     * Only the first page of up to pageSize matches is ever requested, since pageNum never
     * changes.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (isSenderFlag) {
                // Searches only when the name is non-empty, suppression is off and no OCR photo is
                // shown; once OCR makes ivOcrImage visible, nothing here hides it again, so lookup
                // stays off afterwards.
                if (!TextUtils.isEmpty(s.toString()) && isReqestCustomer && ivOcrImage.getVisibility() == View.GONE) {
                    getCustomersList(s.toString());
                } else {
                    if (!TextUtils.isEmpty(s.toString())) {
                        isReqestCustomer = true;
                    }
                    // Any other change, including clearing the name, hides and empties the
                    // suggestion list.
                    setVisibleRCV(false);
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    //处理自动搜索联想 end
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_sender_or_receiver;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void init(Bundle bundle) {
        // Order matters: addressBookReq must exist before getIntentData may replace it, mList must
        // exist before the adapter wraps it, and the watcher is attached after getIntentData so a
        // name prefilled from the intent does not start a search.
        super.init(bundle);
        addressBookReq = new AddressBookReq();
        getIntentData();
        mList = new ArrayList<>();
        searchSenderNameRCV();
        etName.addTextChangedListener(textWatcher);
        /**
         * 百度ocr初始化token
         */
        initAccessToken();
    }

    /**
     * Swaps the suggestion list with the address section; the save-check row is hidden while
     * suggestions show and restored only in sender mode.
     */
    private void setVisibleRCV(boolean isShow) {
        if (isShow) {
            ll_search_name.setVisibility(View.VISIBLE);
            ll_address_details.setVisibility(View.GONE);
            llSaveCheck.setVisibility(View.GONE);
        } else {
            ll_search_name.setVisibility(View.GONE);
            ll_address_details.setVisibility(View.VISIBLE);
            if (isSenderFlag) {
                llSaveCheck.setVisibility(View.VISIBLE);
            }
        }
    }

    private void searchSenderNameRCV() {
        matchedRcv.setLayoutManager(new LinearLayoutManager(this));
        // The header tip is shown on the first row only, so it appears once above the list.
        mAdapter = new BaseQuickAdapter<CommonCustomerRes.CommonCustomer, BaseViewHolder>(R.layout.item_search_customers, mList) {
            @Override
            protected void convert(BaseViewHolder helper, CommonCustomerRes.CommonCustomer item) {
                TextView tvTip = helper.getView(R.id.tvTip);
                if (helper.getLayoutPosition() == 0) {
                    tvTip.setVisibility(View.VISIBLE);
                } else {
                    tvTip.setVisibility(View.GONE);
                }
                helper.setText(R.id.tvName, item.getName());
            }
        };
        matchedRcv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly because the adapter shares that list.
                CommonCustomerRes.CommonCustomer commonCustomer = mList.get(position);
                AddressBookReq addressBook = SendUtils.convert2AddressBookReq(commonCustomer);
                // Set before fillSenderBookData so its setText on etName does not launch another
                // search.
                isReqestCustomer = false;
                fillSenderBookData(addressBook);
                KeyboardUtils.close(getContext(), etName);
                setVisibleRCV(false);
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 处理自动搜索联想 联系人
     * 当输入的时候，返回联系人列表
     */
    private void getCustomersList(String customerName) {
        // Name-only search with phone left empty.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("phone", "");
        params.put("name", customerName);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        //手机号码 | 名称二选一
        HomeRemoteRequest.searchCustomer(getRequestId(), params, new BaseResultCallBack<HttpResult<CommonCustomerRes>>() {
            @Override
            public void onSuccess(HttpResult<CommonCustomerRes> result) {
                // A handler failure, a null body or an empty list all hide the suggestions and
                // show the address section again.
                if (HttpResultHandler.handler(getContext(), result)) {
                    CommonCustomerRes commonCustomerRes = result.data;
                    if (commonCustomerRes == null) {
                        setVisibleRCV(false);
                        return;
                    }
                    List<CommonCustomerRes.CommonCustomer> list = commonCustomerRes.getList();
                    if (list == null || list.isEmpty()) {
                        setVisibleRCV(false);
                        return;
                    }
                    setVisibleRCV(true);
                    //清空对应的收件人/发件人
                    mList.clear();
                    // Replaced rather than appended, so a late reply for an older keystroke
                    // overwrites the list.
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                } else {
                    setVisibleRCV(false);

                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                setVisibleRCV(false);
            }
        });
    }

    /**
     * Without an intent or a "from" value nothing is prefilled, isSenderFlag stays false and
     * onResume falls back to the create-receiver title.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getStringExtra("from");
            if (TextUtils.isEmpty(from)) {
                return;
            }
            // The two receiver cases set up the screen identically; they differ only in the event
            // code finishOrJump posts.
            switch (from) {
                case "china_sender":
                    mTitle = SendUtils.getString(R.string.add_sender);
                    llSaveCheck.setVisibility(View.VISIBLE);
                    mAddressLocation.setVisibility(View.VISIBLE);
                    isSenderFlag = true;
                    // An optional prefilled contact; when present it becomes addressBookReq
                    // itself.
                    AddressBookReq addressBook = intent.getParcelableExtra("address_data");
                    etPhone.setHint("请输入手机号、固话");
                    if (addressBook != null) {
                        fillSenderBookData(addressBook);
                    }
                    break;
                case "china_receiver":
                    mTitle = SendUtils.getString(R.string.create_receiver);
                    llSaveCheck.setVisibility(View.GONE);
                    mAddressLocation.setVisibility(View.GONE);
                    AddressBookReq mAddressBookReq = intent.getParcelableExtra("address_data");
                    etPhone.setHint("请输入手机号、固话");
                    if (mAddressBookReq != null) {
                        fillSenderBookData(mAddressBookReq);
                    }
                    break;
                case "china_receiver_more":
                    mTitle = SendUtils.getString(R.string.create_receiver);
                    llSaveCheck.setVisibility(View.GONE);
                    mAddressLocation.setVisibility(View.GONE);
                    AddressBookReq addressBookReq2 = intent.getParcelableExtra("address_data");
                    etPhone.setHint("请输入手机号、固话");
                    if (addressBookReq2 != null) {
                        fillSenderBookData(addressBookReq2);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty mTitle falls back to the create-receiver string.
        toolbarTitle.setText(TextUtils.isEmpty(mTitle) ? SendUtils.getString(R.string.create_receiver) : mTitle);
    }


    /**
     * 填充对应地址信息
     *
     * @param addressBook
     */
    private void fillSenderBookData(AddressBookReq addressBook) {
        // Adopts the passed object, so later region, map and save edits mutate the caller's
        // instance.
        addressBookReq = addressBook;
        etName.setText(SendUtils.checkIsEmpty(addressBook.getName()));
        // Puts the caret after the last non-blank character so typing continues at the end.
        etName.setSelection(etName.getText().toString().trim().length());
        etPhone.setText(SendUtils.checkIsEmpty(addressBook.getPhone()));
        // The region label is rebuilt from the object's province, city and area by
        // SendUtils.stringBuilder.
        tvSelectProvinceCityDistrict.setText(SendUtils.stringBuilder(addressBook));
        et_address.setText(SendUtils.checkIsEmpty(addressBook.getAddress()));
        et_address.setSelection(et_address.getText().toString().trim().length());

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Exceptions from release are only printed so teardown still completes.
        try {
            OCR.getInstance(getApplication()).release();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {
        identifyAdress();
    }

    /**
     * 智能识别地址
     */
    private void identifyAdress() {
        etIdentifyAddress2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The smart-recognise button is enabled only while the pasted text is non-empty,
                // so fillData is reached with content.
                if (s.toString().length() > 0) {
                    tvIdentifySave.setEnabled(true);
                } else {
                    tvIdentifySave.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.ll_select_province_city_district, R.id.btn_save, R.id.addressBook_ll,
            R.id.pic_identify_ll, R.id.tv_identify_save, R.id.tv_pic_identify_desc,
            R.id.icon_address_photo_ll, R.id.et_address, R.id.addressLocation_ll})
    public void clickListener(View view) {
        // One handler for all bound views; both photo entries start the same OCR capture.
        switch (view.getId()) {
            case R.id.et_address:
                baiduAddressPoi();
                break;
            case R.id.tv_identify_save:
                fillData();
                break;
            case R.id.btn_save:
                // requestSave runs only after every required field passes.
                if (validate()) {
                    requestSave();
                }
                break;
            case R.id.ll_select_province_city_district:
                showRegionChooseDialog();
                break;
            case R.id.addressBook_ll:
                readContacts();
                break;
            case R.id.pic_identify_ll:
                ocrRecognizeAddress();
                break;
            case R.id.icon_address_photo_ll:
                ocrRecognizeAddress();
                break;
            case R.id.tv_pic_identify_desc:
                setRecognizeVisible();
                break;
            case R.id.addressLocation_ll:
                // The map picker's result comes back under REQUEST_SEL_ADDRESS and is applied by
                // setRegionsForMap.
                Intent intent = new Intent(this, MapLocalActivity.class);
                startActivityForResult(intent, REQUEST_SEL_ADDRESS);
            default:
                break;
        }
    }

    /**
     * 切换为智能识别
     */
    private void setRecognizeVisible() {
        // Shows the paste box in place of the entry row and opens the keyboard on it.
        layout_identify_address_2.setVisibility(View.VISIBLE);
        layout_identify_address_1.setVisibility(View.GONE);
        etIdentifyAddress2.setFocusable(true);
        etIdentifyAddress2.setFocusableInTouchMode(true);
        etIdentifyAddress2.requestFocus();
        // Focus is requested before showSoftInput so the keyboard attaches to the paste box.
        InputMethodManager imm = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(etIdentifyAddress2, 0);
    }

    /**
     * Opens the POI search seeded with the current street text and the current city (empty when
     * none is chosen); request code 10 is handled in onActivityResult.
     */
    private void baiduAddressPoi() {
        Intent intent = new Intent(this, CommunityBuildingSchoolActivity.class);
        String address = et_address.getText().toString().trim();
        if (!TextUtils.isEmpty(address)) {
            intent.putExtra("districtOrSchool", address);
        }
        String city = "";
        if (addressBookReq != null && !TextUtils.isEmpty(addressBookReq.getCity())) {
            city = addressBookReq.getCity();
        }
        intent.putExtra("city", city);
        startActivityForResult(intent, 10);
    }

    private void ocrRecognizeAddress() {
        // Without an OCR token the camera is not opened and a network warning is shown instead.
        if (checkTokenStatus()) {
            Intent intentCamera = new Intent(this, CameraActivity.class);
            // The photo is written to the fixed file from getSaveFile, which
            // ocrRecognizeAddressResult reads back.
            intentCamera.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    getSaveFile(getApplication()).getAbsolutePath());
            intentCamera.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
            startActivityForResult(intentCamera, REQUEST_CODE_ACCURATE_BASIC);
        }
    }

    private void readContacts() {
        // The contact picker opens only after READ_CONTACTS is granted; a denial shows a toast.
        requestRuntimePermission(new String[]{"android.permission.READ_CONTACTS"}, new BasePermissionActivity.PermissionListener() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, SYSTEM_ADDRESS_BOOK);
            }

            @Override
            public void onDenied(List<String> denidePerssions) {
                MyToastUtils.showInfoToast("请允许读取联系人！！！");
            }
        });
    }

    /**
     * Last region choice from the dialog, handed to each new dialog; the map "switch" action
     * clears it.
     */
    private List<Region> mRegionList = new ArrayList<>();

    /**
     * 选择省市区
     */
    private RegionChooseDialog mRegionChooseDialog = null;

    private void showRegionChooseDialog() {
        // A fresh dialog per click, kept in the field so onBackPressed can dismiss it.
        mRegionChooseDialog = new RegionChooseDialog(this, mRegionList, new RegionChooseDialog.OnChooseRegionListener() {
            @Override
            public void onResult(List<Region> regions) {
                setRegions(regions);
            }

            @Override
            public void onDismiss() {

            }
        });
        mRegionChooseDialog.show();
    }

    /**
     * A one- to three-level pick sets province, city and area in order and blanks deeper levels
     * with their codes; for example [province, city] sets prov and city and clears area. Other
     * sizes update mRegionList but leave addressBookReq unchanged.
     */
    private void setRegions(List<Region> regions) {
        if (regions != null && !regions.isEmpty()) {
            Logger.i("省市区：" + GsonUtils.toJson(regions));
            mRegionList.clear();
            mRegionList.addAll(regions);
            if (regions.size() == 1) {
                addressBookReq.setProv(regions.get(0).getName());
                addressBookReq.setProvCode(regions.get(0).getCode());
                addressBookReq.setCity("");
                addressBookReq.setCityCode("");
                addressBookReq.setArea("");
                addressBookReq.setAreaCode("");
            } else if (regions.size() == 2) {
                addressBookReq.setProv(regions.get(0).getName());
                addressBookReq.setProvCode(regions.get(0).getCode());
                addressBookReq.setCity(regions.get(1).getName());
                addressBookReq.setCityCode(regions.get(1).getCode());
                addressBookReq.setArea("");
                addressBookReq.setAreaCode("");
            } else if (regions.size() == 3) {
                addressBookReq.setProv(regions.get(0).getName());
                addressBookReq.setProvCode(regions.get(0).getCode());
                addressBookReq.setCity(regions.get(1).getName());
                addressBookReq.setCityCode(regions.get(1).getCode());
                addressBookReq.setArea(regions.get(2).getName());
                addressBookReq.setAreaCode(regions.get(2).getCode());
            }

            // The label is set before checkReplenishRegions, so it shows only the levels actually
            // picked.
            tvSelectProvinceCityDistrict.setText(SendUtils.stringBuilder(addressBookReq));
            checkReplenishRegions();
        }
    }

    /**
     * Copies a missing level down from the one above so validation passes for one- or two-level
     * regions: a province-only pick gets city = area = province name. Only names are copied, the
     * codes stay empty.
     */
    private void checkReplenishRegions() {
        // 检测区域数据有用补充
        String city = addressBookReq.getCity();
        if (TextUtils.isEmpty(city)) {
            addressBookReq.setCity(addressBookReq.getProv());
        }
        String area = addressBookReq.getArea();
        if (TextUtils.isEmpty(area)) {
            addressBookReq.setArea(addressBookReq.getCity());
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open region dialog first instead of leaving the screen.
        if (mRegionChooseDialog != null && mRegionChooseDialog.isShowing()) {
            mRegionChooseDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Checks run in order and the first failure shows its own toast and returns false; region
     * levels are read from addressBookReq, while name, phone and street come from the widgets.
     */
    private boolean validate() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            MyToastUtils.showWarnToast("请输入姓名");
            return false;
        }
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            MyToastUtils.showWarnToast("请输入手机号");
            return false;
        }
        // Only a null addressBookReq reaches this branch; after init it holds an object.
        if (addressBookReq == null) {
            MyToastUtils.showWarnToast("请选择省市区");
            return false;
        } else {

            if (TextUtils.isEmpty(addressBookReq.getProv())) {
                MyToastUtils.showWarnToast("省份不能为空");
                return false;
            }
            if (TextUtils.isEmpty(addressBookReq.getCity())) {
                MyToastUtils.showWarnToast("城市不能为空");
                return false;
            }
            if (TextUtils.isEmpty(addressBookReq.getArea())) {
                MyToastUtils.showWarnToast("区域/县不能为空");
                return false;
            }
        }

        String address = et_address.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            MyToastUtils.showWarnToast("详细地址不能为空");
            return false;
        }
        return true;
    }

    /**
     * Every capture reuses the same file path, so skipping both disk and memory caches makes each
     * load show the newest photo.
     */
    private static final RequestOptions APPLY_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .dontAnimate()
            .fitCenter();

    //REQUEST
    private static final int SYSTEM_ADDRESS_BOOK = 1;
    /**
     * Code for the map location picker.
     */
    private static final int REQUEST_SEL_ADDRESS = 22;
    /**
     * Code for the OCR camera capture.
     */
    private static final int REQUEST_CODE_ACCURATE_BASIC = 107;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Successful results are routed by request code; code 10 is the POI search started in
        // baiduAddressPoi.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case SYSTEM_ADDRESS_BOOK:
                    readContactsResult(data);
                    break;
                case 10:
                    baiduAddressPoiResult(data);
                    break;
                case REQUEST_CODE_ACCURATE_BASIC:
                    ocrRecognizeAddressResult();
                    break;
                case REQUEST_SEL_ADDRESS:
                    // The map picker returns prov, city, area and address as extras, each
                    // defaulting to "".
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        setRegionsForMap(bundle.getString("prov", ""), bundle.getString("city", ""),
                                bundle.getString("area", ""), bundle.getString("address", ""));
                    }
                    break;
            }
        } else if (Activity.RESULT_CANCELED == resultCode) {
            if (data != null) {
                String name = data.getStringExtra("CommunityBuildingSchoolName");
                et_address.setText(TextUtils.isEmpty(name) ? "" : name);
                et_address.setSelection(et_address.getText().length());
                addressBookReq.setAddress(name);
            }
        }
    }

    /**
     * 将Map获取的省市区信息填充进控件
     */
    @SuppressLint("SetTextI18n")
    private void setRegionsForMap(String pro, String city, String area, String address) {

        // True when no region has been chosen yet.
        boolean isNull = TextUtils.isEmpty(addressBookReq.getProv())
                && TextUtils.isEmpty(addressBookReq.getCity())
                && TextUtils.isEmpty(addressBookReq.getArea());

        // True when the map returned any empty level.
        boolean isResultNull = TextUtils.isEmpty(pro)
                || TextUtils.isEmpty(city)
                || TextUtils.isEmpty(area);

        // Province matches in full or up to its first "市", so a map value "北京市" equals a stored
        // "北京"; city and area must match exactly.
        boolean isEq = (pro.length() != 0 && (pro.equals(addressBookReq.getProv())
                || pro.substring(0, pro.contains("市") ? pro.indexOf("市") : pro.length()).equals(addressBookReq.getProv())))
                && city.equals(addressBookReq.getCity())
                && area.equals(addressBookReq.getArea());

        // With no current region or an incomplete map result, the map values simply replace
        // everything; codes are cleared because the map supplies names only.
        if (isNull || isResultNull) {
            addressBookReq.setProv(pro);
            addressBookReq.setCity(city);
            addressBookReq.setArea(area);
            addressBookReq.setAddress(address);
            tvSelectProvinceCityDistrict.setText(pro + " " + city + " " + area);
            if (!TextUtils.isEmpty(area)) {
                // When the address contains the area name, only the text after its first
                // occurrence is kept: area "西湖区" turns "浙江省杭州市西湖区文三路100号" into "文三路100号".
                et_address.setText(address.contains(area) ? address.split(area, -1)[1] : address);
            } else {
                et_address.setText(address);
            }
            addressBookReq.setProvCode("");
            addressBookReq.setCityCode("");
            addressBookReq.setAreaCode("");
            addressBookReq.setTownCode("");
        } else {
            // A different complete region asks before overwriting; cancel keeps the current
            // values. When the regions match, nothing is written, including the street address.
            if (!isEq) {
                String s1 = address;
                new AlertTipDialog.Builder(this).setAlertType("cancel_and_confirm")
                        .setMessage(SpannableBuilder.create(this)
                                .append("详细地址与所选省市区不一致，是否需要切换到", R.dimen.sp_14, R.color.color_666666)
                                .append(pro + city + area, R.dimen.sp_14, R.color.color_fe7621).build()
                        )
                        .setNegativeText("取消", () -> {

                        })
                        .setPositiveFontStyle(0xFFFE7621, 14)
                        .setPositiveText("切换", () -> {
                            // The switch action repeats the overwrite from the branch above and
                            // also drops the remembered dialog choice.
                            tvSelectProvinceCityDistrict.setText(pro + " " + city + " " + area);
                            if (!TextUtils.isEmpty(area)) {
                                et_address.setText(s1.contains(area) ? s1.split(area, -1)[1] : s1);
                            } else {
                                et_address.setText(s1);
                            }
                            addressBookReq.setProv(pro);
                            addressBookReq.setCity(city);
                            addressBookReq.setArea(area);
                            addressBookReq.setAddress(s1);
                            addressBookReq.setProvCode("");
                            addressBookReq.setCityCode("");
                            addressBookReq.setAreaCode("");
                            addressBookReq.setTownCode("");
                            mRegionList.clear();
                        })
                        .create()
                        .show();
            }
        }

    }

    private void readContactsResult(Intent data) {
        if (data != null) {
            Uri contactData = data.getData();
            if (contactData != null) {
                // SendUtils returns name at index 0 and number at index 1; the number has spaces
                // and line characters removed before display.
                String[] s = SendUtils.getPhoneContacts(contactData);
                if (s != null) {
                    etName.setText(s[0]);
                    etPhone.setText(SendUtils.removeBlankSpaceAndLine(s[1]));
                }
            }
        }
    }

    private void baiduAddressPoiResult(Intent data) {
        if (data != null) {
            // The POI picker returns a PoiInfo under the same extra name the cancel path reads as
            // a String.
            PoiInfo poiItem = data.getParcelableExtra("CommunityBuildingSchoolName");
            if (poiItem != null) {
                // Street text is the POI address followed by its name with no separator; either
                // part is skipped when empty.
                StringBuffer stringBuffer = new StringBuffer();
                if (!TextUtils.isEmpty(poiItem.address)) {
                    stringBuffer.append(poiItem.address);
                }
                if (!TextUtils.isEmpty(poiItem.name)) {
                    stringBuffer.append(poiItem.name);
                }
                tvSelectProvinceCityDistrict.setText(poiItem.province + " " + poiItem.city + " " + poiItem.area);
                et_address.setText(stringBuffer.toString());
                et_address.setSelection(et_address.getText().length());
                addressBookReq.setProv(poiItem.province);
                addressBookReq.setCity(poiItem.city);
                addressBookReq.setArea(poiItem.area);
                addressBookReq.setAddress(stringBuffer.toString());
                // Codes are cleared because the POI gives names only, so old codes cannot pair
                // with new names.
                addressBookReq.setProvCode("");
                addressBookReq.setCityCode("");
                addressBookReq.setAreaCode("");
                addressBookReq.setTownCode("");
            }
        }
    }

    private void ocrRecognizeAddressResult() {
        // Stops the name lookup from reacting when smart parse fills etName; showing ivOcrImage
        // also keeps it off afterwards.
        isReqestCustomer = false;
        String filePath = getSaveFile(getApplicationContext()).getAbsolutePath();
        ivOcrImage.setVisibility(View.VISIBLE);
        // Loads a 20% thumbnail first, then the full photo, without caching.
        Glide.with(this).load(filePath).apply(APPLY_OPTIONS).thumbnail(0.2f).into(ivOcrImage);
        RecognizeService.recAccurateBasic(this, filePath, new RecognizeService.ServiceListener() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("words_result");

                    // Each recognised line's "words" is concatenated with no separator and sent to
                    // smartParse; an empty result does nothing and JSON errors are only printed.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        StringBuffer resultString = new StringBuffer();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            resultString.append(jsonObject1.getString("words"));
                        }

                        smartParse(resultString.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 填充地址信息
     *
     */
    private void fillData() {
        // Sends the trimmed paste text to smartParse; blank input does nothing.
        String content = etIdentifyAddress2.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            smartParse(content);
        }
    }

    /**
     * Posts the text for server-side parsing with a loading dialog shown in onStart and hidden in
     * onFinish, then fills the form from the first parsed entry only.
     */
    private void smartParse(String content) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        Call<HttpResult<List<RespSmartParse>>> call = ApiFactory.getApiService(CommonApi.class).smartParse(ReqBodyWrapper.getReqBody((Object) params));
        HttpManager.getInstance().execute(call, getRequestId(), new StoResultCallBack<HttpResult<List<RespSmartParse>>>() {
            @Override
            public void onStart() {
                showLoadingProgress("正在加载");
            }

            @Override
            public void onSuccess(HttpResult<List<RespSmartParse>> listHttpResult) {
                if (HttpResultHandler.handler(getContext(), listHttpResult)) {
                    if (listHttpResult.data != null && !listHttpResult.data.isEmpty()) {
                        RespSmartParse parse = listHttpResult.data.get(0);
                        etName.setText(parse.RealName.trim());
                        etName.setSelection(etName.getText().toString().trim().length());

                        // A mobile number is preferred; the landline is used only when mobile is
                        // blank.
                        if (!TextUtils.isEmpty(parse.Mobile.trim())) {
                            etPhone.setText(parse.Mobile.trim());
                        } else {
                            etPhone.setText(parse.Phone.trim());
                        }

                        tvSelectProvinceCityDistrict.setText(parse.Province.trim() + " " + parse.City.trim() + " " + parse.District.trim());
                        // The street goes only to the field; requestSave copies it into
                        // addressBookReq at save time.
                        et_address.setText(parse.Address.trim());

                        addressBookReq.setProv(parse.Province.trim());
                        addressBookReq.setCity(parse.City.trim());
                        addressBookReq.setArea(parse.District.trim());

                        // Unlike the map and POI paths, this one also stores region codes from the
                        // parse result.
                        addressBookReq.setProvCode(parse.ProvinceId.trim());
                        addressBookReq.setCityCode(parse.CityId.trim());
                        addressBookReq.setAreaCode(parse.DistrictId.trim());
                    }
                }
            }

            @Override
            public void onFinish() {
                hideLoadingProgress();
            }
        });
    }

    /**
     * 保存地址
     */
    private void requestSave() {
        // Name, phone and street are read from the widgets at save time, so paths that only set
        // the fields are still saved; country is fixed.
        addressBookReq.setName(etName.getText().toString().trim());
        addressBookReq.setPhone(etPhone.getText().toString().trim());
        addressBookReq.setAddress(et_address.getText().toString().trim());
        addressBookReq.setCountry("中国");
        addressBookReq.setCountryCode("86");
        Logger.json(GsonUtils.toJson(addressBookReq));
        // Storing as a common customer happens only when the sender-only checkbox is ticked.
        if (checkbox.isChecked()) {
            //收藏客户地址
            addCustomers(addressBookReq);
        } else {
            finishOrJump();
        }
    }

    /**
     * 添加客户信息
     */
    private void addCustomers(AddressBookReq addressBookReq) {
        //如果收藏的信息为空。
        if (addressBookReq == null) {
            finishOrJump();
            return;
        }
        CommonCustomerReq commonCustomerReq = new CommonCustomerReq();
        commonCustomerReq.setName(SendUtils.checkIsEmpty(addressBookReq.getName()));
        commonCustomerReq.setPhone(SendUtils.checkIsEmpty(addressBookReq.getPhone()));
        commonCustomerReq.setProvince(SendUtils.checkIsEmpty(addressBookReq.getProv()));
        commonCustomerReq.setProvinceCode(SendUtils.checkIsEmpty(addressBookReq.getProvCode()));
        commonCustomerReq.setCity(SendUtils.checkIsEmpty(addressBookReq.getCity()));
        commonCustomerReq.setCityCode(SendUtils.checkIsEmpty(addressBookReq.getCityCode()));
        commonCustomerReq.setArea(SendUtils.checkIsEmpty(addressBookReq.getArea()));
        commonCustomerReq.setAreaCode(SendUtils.checkIsEmpty(addressBookReq.getAreaCode()));
        commonCustomerReq.setAddress(SendUtils.checkIsEmpty(addressBookReq.getAddress()));

        showLoadingProgress("");
        HomeRemoteRequest.createCustomer(getRequestId(), commonCustomerReq, new BaseResultCallBack<HttpResult<CreateCustomerRes>>() {
            @Override
            public void onSuccess(HttpResult<CreateCustomerRes> result) {
                hideLoadingProgress();
                // Whether the server accepts or rejects the customer, the contact is still
                // returned; a rejection only adds a toast.
                if (HttpResultHandler.handler(getContext(), result)) {
                    finishOrJump();
                } else {
                    MyToastUtils.showInfoToast(result.resMessage);
                    finishOrJump();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On a network failure the screen stays open so the user can save again.
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /**
     * Posts addressBookReq with code 0 for sender, 1 for receiver or 2 for receiver_more and
     * closes; an empty or unknown "from" closes with an error toast and posts nothing.
     */
    private void finishOrJump() {
        if (!TextUtils.isEmpty(from)) {
            switch (from) {
                case "china_sender":
                    EventBusUtil.sendEvent(new Event<>(0, addressBookReq));
                    finish();
                    break;
                case "china_receiver":
                    EventBusUtil.sendEvent(new Event<>(1, addressBookReq));
                    finish();
                    break;
                case "china_receiver_more":
                    EventBusUtil.sendEvent(new Event<>(2, addressBookReq));
                    finish();
                    break;
                default:
                    MyToastUtils.showInfoToast("页面跳转错误");
                    finish();
                    break;
            }
        } else {
            MyToastUtils.showInfoToast("页面跳转错误");
            finish();
        }
    }

    /**
     * Set by the OCR token callback; stays false if token setup fails, so the camera never opens.
     */
    private boolean hasGotToken = false;

    /**
     * Warns about the network when the token is missing and returns whether OCR may start.
     */
    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            MyToastUtils.showWarnToast("请检查您的网络");
        }
        return hasGotToken;
    }


    private void initAccessToken() {
        // Requests the token asynchronously; until onResult arrives, checkTokenStatus keeps
        // blocking the camera.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        }, getApplicationContext());
    }

    /**
     * 百度ocr
     *
     * @param context
     * @return
     */
    public static File getSaveFile(Context context) {
        // A fixed file in the app's private files directory, so every capture overwrites the
        // previous one.
        File file = new File(context.getFilesDir(), "pic.jpg");
        return file;
    }
}

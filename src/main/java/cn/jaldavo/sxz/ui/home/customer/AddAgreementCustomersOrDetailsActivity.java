/*
 * Shows an agreement customer form in two modes, chosen from the launching intent. When the intent
 * carries a customer under the DATA extra, the form opens read-only as a detail view. When it
 * doesn't, the form starts a blank entry with the site field prefilled from the login user's
 * company code. The right toolbar button steps through the states held in flag: from detail it
 * unlocks the fields, and from add or editing it validates the form, copies it into
 * agreementCustomers and posts a create or an edit request. The employee, portrait and region
 * pickers write their results into that same object before saving. The region picker loads each
 * level from the server by parent id and keeps both the picked path and the last complete
 * three-level path.
 */
package cn.jaldavo.sxz.ui.home.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.image.ImageLoadUtil;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.view.BottomSheetDialogHelper;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.http.StoResultCallBack;
import cn.jaldavo.bean.resp.RespRegionBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.db.table.basedata.Employee;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.ComRemoteRequest;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.engine.service.CommonApi;
import cn.jaldavo.sxz.ui.business.helper.createorder.RegionDialogHelper;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.home.entity.PictureBean;
import cn.jaldavo.sxz.ui.home.entity.res.AgreementCustomersRes;
import cn.jaldavo.sxz.ui.home.entity.res.CreateCustomerRes;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.StoSpUtils;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

/**
 * 包 名： cn.jaldavo.sxz.ui.home.customer
 */


@Route(path = "/home/AddAgreementCustomersOrDetails")
public class AddAgreementCustomersOrDetailsActivity extends MineBusinessActivity {


    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_customerName)
    EditText etCustomerName;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;

    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.et_contacts)
    EditText etContacts;
    @BindView(R.id.et_contactsPhone)
    EditText etContactsPhone;
    @BindView(R.id.tv_contact_way)
    TextView tvContactWay;
    @BindView(R.id.tv_select_pcd)
    TextView tvSelectPcd;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_pcd)
    TextView tvPcd;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_siteName)
    EditText etSiteName;
    @BindView(R.id.tv_branches)
    TextView tvBranches;
    @BindView(R.id.et_customerCode)
    EditText etCustomerCode;
    @BindView(R.id.tv_customerCode)
    TextView tvCustomerCode;
    @BindView(R.id.ll_emp)
    LinearLayout llEmp;
    @BindView(R.id.tv_empName)
    TextView tvEmpName;
    @BindView(R.id.iv_emp)
    ImageView ivEmp;
    @BindView(R.id.ll_billCycle)
    LinearLayout llBillCycle;
    @BindView(R.id.tv_billCycle)
    TextView tvBillCycle;
    @BindView(R.id.iv_billCycle)
    ImageView ivBillCycle;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_billing_cycle)
    TextView tvBillingCycle;
    @BindView(R.id.ll_pcd)
    LinearLayout llPcd;
    @BindView(R.id.iv_pcd)
    ImageView ivPcd;
    @BindView(R.id.ll_portrait)
    LinearLayout llPortrait;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.iv_portrait_arr)
    ImageView ivPortraitArr;
    @BindView(R.id.et_customerShortName)
    EditText etCustomerShortName;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.ll_customer_type)
    LinearLayout llCustomerType;
    @BindView(R.id.iv_customer_type)
    ImageView ivCustomerType;
    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;
    /**
     * Request code for the image selector started from the portrait row; onActivityResult uses it
     * to route the picked image to upload.
     */
    private static final int REQUEST_CODE = 0;
    /**
     * Request code for the employee picker opened at "/home/Emp"; its result is routed back
     * through onActivityResult.
     */
    private static final int EMPCODE = 1;
    /**
     * The customer that is displayed, edited and finally sent. It is taken from the intent in
     * detail mode or created empty in add mode. Pickers, uploads and the save step all write into
     * this one instance.
     */
    private AgreementCustomersRes.AgreementCustomers agreementCustomers;
    /**
     * Mode state: ADD (0) for a new customer, EDIT (1) for the read-only detail view, and the
     * literal 2 once the user has pressed "编辑" and the fields are unlocked.
     */
    private int flag = 0;

    /**
     * Two groups of three or four digits must follow the prefix, so 6 to 8 digits in all; for
     * example 4001234567 has 7 digits after 400 and matches as 3+4.
     */
    private static String TOLL_FREE_PATTERN = "^400(\\d{3,4}){2}$";// 400-XXX-XXXX的格式
    /**
     * Same shape as the 400 pattern: 800 followed by 6 to 8 digits, one of the four phone formats
     * accepted on save.
     */
    private static String TOLL_800_PATTERN = "^800(\\d{3,4}){2}$";// 800-XXX-XXXX的格式

    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_agreement_customers_or_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; every
        // later view access depends on this.
        ButterKnife.bind(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The mode and its data must be set before initView styles the labels, since getIntentData
        // also fills the fields and toggles their enabled state.
        getIntentData();
        initView();
    }

    /**
     * Decides the mode from the DATA extra and sets the title, the right button and flag to match.
     * In detail mode it fills the form and locks it; in add mode it starts an empty customer.
     */
    private void getIntentData() {
        tvRightBtn.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            agreementCustomers = getIntent().getParcelableExtra(DATA);
            if (agreementCustomers != null) {
                setTitle("详情");
                tvRightBtn.setText("编辑");
                tvRightBtn.setTextColor(CommonUtils.getColor(R.color.color_666666));
                fillData();
                setEnable(false);
                // EDIT here means detail view; the first press of the right button switches to the
                // editing state instead of saving.
                flag = EDIT;
            } else {
                // A fresh object gives the pickers and save step somewhere to write, since they
                // all use agreementCustomers directly.
                agreementCustomers = new AgreementCustomersRes.AgreementCustomers();
                User loginUser = LoginUserManager.getInstance().getUser();
                String companyCode = loginUser.getCompanyCode();
                // The site field takes the company code, and on save its text is stored as the
                // site code.
                etSiteName.setText(companyCode);
                tvRightBtn.setText("保存");
                setTitle("新增");
                tvRightBtn.setTextColor(CommonUtils.getColor(R.color.color_0077FF));
                flag = ADD;
            }
        }
    }

    @Override
    public void setListener() {

    }

    /**
     * Dispatches all row clicks; the employee and portrait pickers answer through
     * onActivityResult, the list dialogs write straight into a TextView, and the right button goes
     * through saveCommonCustomerReq.
     */
    @OnClick({R.id.ll_emp, R.id.ll_billCycle, R.id.ll_portrait, R.id.ll_customer_type, R.id.ll_pcd, R.id.tv_rightBtn})
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.ll_emp://  负责网点经办人
                ARouter.getInstance().build("/home/Emp").navigation(getContext(), EMPCODE);
                break;
            case R.id.ll_billCycle://  账单周期
                // Billing cycle and customer type share the same list helper; only the string
                // array and the target TextView differ.
                showCustomerTypeDialog(R.array.billCycle, tvBillCycle);
                break;
            case R.id.ll_customer_type://  客户类型
                showCustomerTypeDialog(R.array.customerType, tvCustomerType);
                break;
            case R.id.ll_portrait:
                ImageSelector.builder()
                        .useCamera(true)
                        .setCrop(true)
                        .setSingle(true)
                        .start(AddAgreementCustomersOrDetailsActivity.this, REQUEST_CODE);
                break;
            case R.id.ll_pcd://  省市区
                getProvinceCityArea();
                break;
            case R.id.tv_rightBtn://  保存

                // Handles both the detail→edit switch and the actual save, depending on flag.
                saveCommonCustomerReq();
                break;
        }
    }

    /**
     * 显示选项列表，选中项写入 tv
     */
    private void showCustomerTypeDialog(int arrayId, final TextView tv) {
        // The item's text, not its position, is written into tv. For customer type,
        // createCustomerTypeCode later maps that text back to a code, so the array entries must
        // match its names exactly.
        List<String> list = Arrays.asList(CommonUtils.getArrays(arrayId));
        BottomSheetDialogHelper bottomSheetDialogHelper = new BottomSheetDialogHelper(list);
        bottomSheetDialogHelper.setOnItemClickListener(new BottomSheetDialogHelper.OnItemClickListener() {
            @Override
            public void onItemClick(String item, int position) {
                tv.setText(item);
            }
        });
    }

    /**
     * Maps the displayed customer type name to its code: 电商客户→201, 个人客户→202, 物流客户→203, 其他→204. Any
     * other text yields an empty string.
     */
    private String createCustomerTypeCode(String customerTypeName) {
        String  tem = "";
        if ("电商客户".equals(customerTypeName)) {
            tem = "201";
        } else if ("个人客户".equals(customerTypeName)) {
            tem = "202";
        } else if ("物流客户".equals(customerTypeName)) {
            tem = "203";
        } else if ("其他".equals(customerTypeName)) {
            tem = "204";
        }
        return tem;
    }
    /**
     * Inverse of createCustomerTypeCode, used when filling the detail view; an unknown or null
     * code gives an empty string.
     */
    private String createCustomerTypeName(String typeCode) {
        String  tem = "";
        if ("201".equals(typeCode)) {
            tem = "电商客户";
        } else if ("202".equals(typeCode)) {
            tem = "个人客户";
        } else if ("203".equals(typeCode)) {
            tem = "物流客户";
        } else if ("204".equals(typeCode)) {
            tem = "其他";
        }
        return tem;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == RESULT_OK) {// 相册
                    if (data != null) {
                        ArrayList<String> images = data.getStringArrayListExtra("select_result");
                        // Only the first selected path is used, which fits the single-selection
                        // selector started from the portrait row; the image is compressed before
                        // upload.
                        File file = CommonUtils.compressPic(images.get(0));
                        upload(file);
                    }
                }
                break;
            case EMPCODE:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The employee picker returns its choice under the "emp" extra. Both the
                        // name and the code go into the customer, while only the name is shown.
                        Employee emp = data.getParcelableExtra("emp");
                        if (emp != null) {
                            tvEmpName.setText(CommonUtils.checkIsEmpty(emp.getEmpName()));
                            agreementCustomers.setEmpName(emp.getEmpName());
                            agreementCustomers.setEmpCode(emp.getEmpCode());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Uploads the portrait with a loading indicator. On success it shows the thumbnail in a circle
     * and stores the thumbnail link as the customer's photo. On failure it hides the indicator and
     * shows the error message.
     */
    private void upload(File file) {
        showLoadingProgress("");
        ComRemoteRequest.uploadFile(true, file, new BaseResultCallBack<HttpResult<PictureBean>>() {
            @Override
            public void onSuccess(HttpResult<PictureBean> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    if (result.data != null) {
                        // The stored link is passed through StoSpUtils.getStoImageUrl for display;
                        // the default logo serves as both placeholder and error image.
                        ImageLoadUtil.loadCircleImage(AddAgreementCustomersOrDetailsActivity.this, StoSpUtils.getStoImageUrl(result.data.getFileThumbnailLink()), R.mipmap.text_sto_logo_default3x, R.mipmap.text_sto_logo_default3x, ivPortrait);
                        agreementCustomers.setPhoto(result.data.getFileThumbnailLink());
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

    /**
     * In detail mode (flag EDIT) this only unlocks the form and moves flag to 2. Otherwise it
     * validates in a fixed order, stops at the first failure with a warning toast, and then fills
     * agreementCustomers and calls create or edit by flag.
     */
    private void saveCommonCustomerReq() {
        if (flag == EDIT) {
            setEnable(true);
            toolbarTitle.setText("编辑");
            tvRightBtn.setText("保存");
            tvRightBtn.setTextColor(CommonUtils.getColor(R.color.color_0077FF));
            // Literal 2 marks the editing state; the next press of the right button takes the else
            // branch and calls editCustomer.
            flag = 2;
        } else {
            String customerName = CommonUtils.getTextString(etCustomerName);
            String customerShortName = CommonUtils.getTextString(etCustomerShortName);
            String customerType = CommonUtils.getTextString(tvCustomerType);
            String contacts = CommonUtils.getTextString(etContacts);
            String contactsPhone = CommonUtils.getTextString(etContactsPhone);
            String selectPcd = CommonUtils.getTextString(tvSelectPcd);
            String address = CommonUtils.getTextString(etAddress);
            String postCode = CommonUtils.getTextString(etEmail);
            String siteName = CommonUtils.getTextString(etSiteName);
            CommonUtils.getTextString(tvEmpName);
            String billCycle = CommonUtils.getTextString(tvBillCycle);
            String remark = CommonUtils.getTextString(etRemark);

            // Checks run in this order: name, type, contact, phone presence, then phone format. A
            // phone passes if it is a mobile number, a landline or either toll-free pattern. After
            // that come region, address, optional post code, site and billing cycle.
            if (TextUtils.isEmpty(customerName)) {
                MyToastUtils.showWarnToast("客户名称不能为空");
            } else if (TextUtils.isEmpty(customerType)) {
                MyToastUtils.showWarnToast("请选择客户类型");
            } else if (TextUtils.isEmpty(contacts)) {
                MyToastUtils.showWarnToast("联系人不能为空");
            } else if (TextUtils.isEmpty(contactsPhone)) {
                MyToastUtils.showWarnToast("联系方式不能为空");
            } else if (!RegexUtils.isMobileExact(contactsPhone) && !RegexUtils.isTel(contactsPhone) &&
                    !RegexUtils.isMatch(TOLL_FREE_PATTERN, contactsPhone) && !RegexUtils.isMatch(TOLL_800_PATTERN, contactsPhone)) {
                MyToastUtils.showWarnToast("请输入正确的电话号码");
            }else if (TextUtils.isEmpty(selectPcd)) {
                MyToastUtils.showWarnToast("地址不能为空");
            }else if (TextUtils.isEmpty(address)) {
                MyToastUtils.showWarnToast("详细地址不能为空");
            }else if (!TextUtils.isEmpty(postCode) && !RegexUtils.isPostCode(postCode)) {
                MyToastUtils.showWarnToast("请输入正确的邮政编码");
            }else if(TextUtils.isEmpty(siteName)){
                MyToastUtils.showWarnToast("所属网点不能为空");
            }else if(TextUtils.isEmpty(billCycle)){
                MyToastUtils.showWarnToast("账单周期不能为空");
            }else {
                agreementCustomers.setCustomerName(customerName);
                agreementCustomers.setCustomerShortName(customerShortName);
                agreementCustomers.setCustomerTypeCode(createCustomerTypeCode(customerType));
                agreementCustomers.setContacts(contacts);
                agreementCustomers.setContactsPhone(contactsPhone);
                // The region text has the form "province city area". For example "A B C" splits
                // into three parts and sets all three names. A single token sets none of them,
                // because the province needs more than one part.
                String[] split = selectPcd.split(" ");
                if (split.length > 1) {
                    agreementCustomers.setProvince(split[0]);
                }
                if (split.length >= 2) {
                    agreementCustomers.setCity(split[1]);
                }
                if (split.length >= 3) {
                    agreementCustomers.setArea(split[2]);
                }
                agreementCustomers.setAddress(address);
                agreementCustomers.setRemark(remark);
                agreementCustomers.setPostCode(postCode);
                agreementCustomers.setSiteCode(siteName);
                agreementCustomers.setBillCycle(billCycle);
                agreementCustomers.setRemark(remark);
                // ADD creates a new customer; state 2 edits the existing one after clearing empId
                // and customerCode. Detail state never reaches here, because that branch returned
                // earlier.
                if(flag == ADD){
                    createCustomer();
                }else if(flag == 2){
                    agreementCustomers.setEmpId("");
                    agreementCustomers.setCustomerCode("");
                    editCustomer();
                }
            }
        }
    }

    /**
     * Sends the edited customer. On success it tells the list screen to refresh through the
     * REFRESH_AGREEMENTCUSTOMERSACTIVITY event and closes.
     */
    private void editCustomer() {
        showLoadingProgress("");
        HomeRemoteRequest.editProtocol(getRequestId(), agreementCustomers,new BaseResultCallBack<HttpResult<CreateCustomerRes>>(){
            @Override
            public void onSuccess(HttpResult<CreateCustomerRes> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    MyToastUtils.showSuccessToast("修改成功");
                    EventBusUtil.sendEvent(new Event<>(TypeConstant.REFRESH_AGREEMENTCUSTOMERSACTIVITY));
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

    /**
     * Creates the customer. The screen refreshes the list and closes only when the response
     * carries a non-empty id; otherwise it stays open with the loading indicator hidden.
     */
    private void createCustomer() {
        showLoadingProgress("");
        HomeRemoteRequest.createProtocol(getRequestId(),agreementCustomers,new BaseResultCallBack<HttpResult<CreateCustomerRes>>() {
            @Override
            public void onSuccess(HttpResult<CreateCustomerRes> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    if (result.data != null && !TextUtils.isEmpty(result.data.getId())) {
                        MyToastUtils.showSuccessToast("新增成功");
                        EventBusUtil.sendEvent(new Event<>(TypeConstant.REFRESH_AGREEMENTCUSTOMERSACTIVITY));
                        finish();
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

    /**
     * The path picked so far (province, city, district, at most 3 entries); the dialog shows it as
     * its hot row.
     */
    private List<RespRegionBean> hotList = new ArrayList<>();
    /**
     * The last complete three-level path. It is saved when a district is picked or loaded by
     * getAddress, and it is used to restore hotList when the picker reopens.
     */
    private List<RespRegionBean> tempList = new ArrayList<>();
    /**
     * Options for the current level. Its contents are replaced in place by requestPCD so the
     * dialog helper, which holds this same list, sees the update.
     */
    private List<RespRegionBean> regionList = null;
    /**
     * Dialog created anew on each open; requestPCD's callback uses it to show, refresh or hide the
     * sheet.
     */
    private RegionDialogHelper regionDialogHelper = null;

    /**
     * Opens the region picker on the last complete path, if any (levels without a name dropped).
     * An empty path starts at province level ("86"); with fewer than 3 levels the children of the
     * last pick load, with a full path its siblings.
     */
    private void getProvinceCityArea() {
        // A new list is made before requestPCD runs, because the request's callback fills
        // regionList and the dialog is built on this instance.
        regionList = new ArrayList<>();
        if (tempList.size() > 0) {
            hotList.clear();
            hotList.addAll(SendUtils.filterRepetitionRegion(tempList));
        }
        // "86" is the root parent id, so an empty path loads provinces. Example: hotList [P, C]
        // loads the children of C, and [P, C, D] loads D's parent, so its sibling districts.
        String id = "86";
        if (hotList.size() > 0) {
            RespRegionBean last = hotList.get(hotList.size() - 1);
            id = hotList.size() < 3 ? last.getId() : last.getParentId();
        }
        requestPCD(id);
        // The request's success callback uses regionDialogHelper, so the helper must be assigned
        // by the time the response is handled.
        regionDialogHelper = new RegionDialogHelper(getContext(), hotList, regionList);
        regionDialogHelper.setGridLayoutManager(3, 6);
        regionDialogHelper.setHotGridLayoutManager(3, 6);
        regionDialogHelper.setDialogTitle(hotList.size());
        regionDialogHelper.setHotVisible(hotList.size());
        regionDialogHelper.setOnMyItemClickListener(new RegionDialogHelper.OnMyItemClickListener() {

            @Override
            public void Result(RespRegionBean respRegionBean) {
                // Picks with an empty parent id or already in the path are ignored.
                if (respRegionBean != null && !TextUtils.isEmpty(respRegionBean.getParentId()) && !hotList.contains(respRegionBean)) {
                    // With a full path, a new pick replaces the district. Otherwise it is appended.
                    if (hotList.size() == 3) {
                        hotList.remove(hotList.size() - 1);
                    }
                    hotList.add(respRegionBean);
                    regionDialogHelper.setHotVisible(hotList.size());
                    regionDialogHelper.setDialogTitle(hotList.size());
                    regionDialogHelper.notifyDataSetChanged();
                    // Province, city and area codes are set here; their names are set on save by
                    // splitting the shown text. tempList keeps this path for the next time the
                    // picker opens.
                    if (hotList.size() == 3) {
                        tvSelectPcd.setText(SendUtils.setProvinceCityArea(hotList));
                        agreementCustomers.setProvinceCode(hotList.get(0).getCode());
                        agreementCustomers.setCityCode(hotList.get(1).getCode());
                        agreementCustomers.setAreaCode(hotList.get(2).getCode());
                        tempList.clear();
                        tempList.addAll(hotList);
                        regionDialogHelper.hideBottomDialog();
                    } else {
                        requestPCD(respRegionBean.getId());
                    }
                }
            }

            @Override
            public void Del(RespRegionBean respRegionBean) {
                // Removing a level also removes the levels below it and reloads the regions under
                // its parent.
                int index = hotList.indexOf(respRegionBean);
                // Example: with [P, C, D], deleting C clears indexes 1 to 2, leaving [P]. It then
                // reloads the children of C's parent, which are P's cities.
                if (respRegionBean != null && index >= 0) {
                    hotList.subList(index, hotList.size()).clear();
                    requestPCD(respRegionBean.getParentId());
                    regionDialogHelper.setHotVisible(hotList.size());
                    regionDialogHelper.setDialogTitle(hotList.size());
                    regionDialogHelper.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Loads the child regions of parentId. A non-empty result opens the sheet and replaces the
     * options. An empty one shows a toast with the current path length and closes the sheet.
     */
    private void requestPCD(String parentId) {
        showLoadingProgress("正在加载");
        Call<HttpResult<List<RespRegionBean>>> call = ApiFactory.getApiService(CommonApi.class).searchByParentId(parentId);
        HttpManager.getInstance().execute(call, getRequestId(), new StoResultCallBack<HttpResult<List<RespRegionBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<RespRegionBean>> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    List<RespRegionBean> list = result.data;
                    if (list != null && list.size() > 0) {
                        regionDialogHelper.showBottomDialog();
                        // Clear and addAll keep the list object the dialog helper was built with,
                        // so notifyDataSetChanged shows the new level.
                        regionList.clear();
                        regionList.addAll(list);
                        regionDialogHelper.notifyDataSetChanged();
                    } else {
                        MyToastUtils.showSuccessToast("hotList=" + hotList.size());
                        regionDialogHelper.hideBottomDialog();
                    }
                }
            }
        });
    }

    /**
     * Toggles every editable row together. Arrow icons become INVISIBLE when locked, keeping their
     * layout space, while the portrait arrow becomes GONE.
     */
    private void setEnable(boolean flag) {
        etCustomerName.setEnabled(flag);
        etCustomerShortName.setEnabled(flag);
        llCustomerType.setEnabled(flag);
        ivCustomerType.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
        llPortrait.setEnabled(flag);
        ivPortraitArr.setVisibility(flag ? View.VISIBLE : View.GONE);
        etContacts.setEnabled(flag);
        etContactsPhone.setEnabled(flag);
        llPcd.setEnabled(flag);
        ivPcd.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
        etAddress.setEnabled(flag);
        etEmail.setEnabled(flag);
        etSiteName.setEnabled(flag);
        llEmp.setEnabled(flag);
        ivEmp.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
        llBillCycle.setEnabled(flag);
        ivBillCycle.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
        etRemark.setEnabled(flag);
    }

    /**
     * Copies the customer into the form for the detail view; each value is passed through
     * CommonUtils.checkIsEmpty first. The region line goes through getAddress, which also seeds
     * the region picker.
     */
    private void fillData() {
        etCustomerCode.setText(CommonUtils.checkIsEmpty(agreementCustomers.getCustomerCode()));
        etCustomerName.setText(CommonUtils.checkIsEmpty(agreementCustomers.getCustomerName()));
        etCustomerShortName.setText(CommonUtils.checkIsEmpty(agreementCustomers.getCustomerShortName()));
        // Type is stored as a code and shown as its name via createCustomerTypeName.
        tvCustomerType.setText(CommonUtils.checkIsEmpty(createCustomerTypeName(agreementCustomers.getCustomerTypeCode())));
        ImageLoadUtil.loadCircleImage(this, StoSpUtils.getStoImageUrl(agreementCustomers.getPhoto()), R.mipmap.text_sto_logo_default3x, R.mipmap.text_sto_logo_default3x, ivPortrait);
        etContacts.setText(CommonUtils.checkIsEmpty(agreementCustomers.getContacts()));
        etContactsPhone.setText(CommonUtils.checkIsEmpty(agreementCustomers.getContactsPhone()));
        tvSelectPcd.setText(CommonUtils.checkIsEmpty(getAddress(agreementCustomers)));
        etAddress.setText(CommonUtils.checkIsEmpty(agreementCustomers.getAddress()));
        etEmail.setText(CommonUtils.checkIsEmpty(agreementCustomers.getPostCode()));
        etSiteName.setText(CommonUtils.checkIsEmpty(agreementCustomers.getSiteCode()));
        tvEmpName.setText(CommonUtils.checkIsEmpty(agreementCustomers.getEmpName()));
        tvBillCycle.setText(CommonUtils.checkIsEmpty(agreementCustomers.getBillCycle()));
        etRemark.setText(CommonUtils.checkIsEmpty(agreementCustomers.getRemark()));
    }


    /**
     * Builds a three-level region path from the customer's saved names and codes and appends it to
     * hotList and tempList. Each level's parent id is the code of the level above, and the
     * province's parent is the root "86", so the picker reopens on the saved district's siblings.
     */
    private String getAddress(AgreementCustomersRes.AgreementCustomers order) {
        RespRegionBean pro = new RespRegionBean();
        pro.setFullName(order.getProvince());
        pro.setId(order.getProvinceCode());
        pro.setParentId("86");

        RespRegionBean city = new RespRegionBean();
        city.setFullName(order.getCity());
        city.setId(order.getCityCode());
        city.setParentId(order.getProvinceCode());

        RespRegionBean area = new RespRegionBean();
        area.setFullName(order.getArea());
        area.setId(order.getAreaCode());
        area.setParentId(order.getCityCode());

        hotList.add(pro);
        hotList.add(city);
        hotList.add(area);

        // Seeding tempList matters because getProvinceCityArea rebuilds hotList from tempList
        // whenever it is non-empty.
        tempList.addAll(hotList);
        // The values are read from order and written to agreementCustomers; fillData passes
        // agreementCustomers itself, so both are the same object there.
        agreementCustomers.setProvince(order.getProvince());
        agreementCustomers.setProvinceCode(order.getProvinceCode());
        agreementCustomers.setCity(order.getCity());
        agreementCustomers.setCityCode(order.getCityCode());
        agreementCustomers.setArea(order.getArea());
        agreementCustomers.setAreaCode(order.getAreaCode());
        // Returns the space-separated "province city area" form that saveCommonCustomerReq later
        // splits on spaces.
        return CommonUtils.checkIsEmpty(order.getProvince()) + " " + CommonUtils.checkIsEmpty(order.getCity()) + " " + CommonUtils.checkIsEmpty(order.getArea())
                ;
    }

    /**
     * Passes each label's trimmed text through CommonUtils.setColor and sets the result back. It
     * also applies CommonUtils.setChinese with a limit of 20 to the contact name field.
     */
    private void initView() {
        tvCustomerCode.setText(CommonUtils.setColor(tvCustomerCode.getText().toString().trim()));
        tvCustomerName.setText(CommonUtils.setColor(tvCustomerName.getText().toString().trim()));
        tvCustomer.setText(CommonUtils.setColor(tvCustomer.getText().toString().trim()));
        tvContact.setText(CommonUtils.setColor(tvContact.getText().toString().trim()));
        tvContactWay.setText(CommonUtils.setColor(tvContactWay.getText().toString().trim()));
        tvPcd.setText(CommonUtils.setColor(tvPcd.getText().toString().trim()));
        tvAddress.setText(CommonUtils.setColor(tvAddress.getText().toString().trim()));
        tvBranches.setText(CommonUtils.setColor(tvBranches.getText().toString().trim()));
        tvBillingCycle.setText(CommonUtils.setColor(tvBillingCycle.getText().toString().trim()));
        CommonUtils.setChinese(etContacts, 20);

    }

    /**
     * EDIT (1) marks the read-only detail state; ADD (0) marks a new customer.
     */
    public static final int EDIT = 0x01;
    public static final int ADD = 0;
    /**
     * Intent extra key under which a caller passes the customer to show; without it the screen
     * opens in add mode.
     */
    public static final String DATA = "data";
}

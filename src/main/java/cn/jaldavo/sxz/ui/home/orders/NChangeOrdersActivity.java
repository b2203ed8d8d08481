/*
 * Lets a user edit an existing shipping order and submit the change. init reads the order from the
 * "data" intent extra and fills the form with its sender, receiver, goods type, weight and pay
 * way. It also creates an UpdateOrderReq that later steps fill in: the region picker, the location
 * button, the customer chooser and the pay-way sheet. Finally checkIsNull validates the form,
 * copies the text fields into the request and calls updateAndsendBill. The region picker walks
 * from province to city to district by fetching child regions through requestPCD, and keeps the
 * picked chain in senderList or receiverList.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.view.BottomSheetDialogHelper;
import cn.jaldavo.android.view.CountView;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.ApiFactory;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.http.StoResultCallBack;
import cn.jaldavo.bean.LocationDetail;
import cn.jaldavo.bean.req.UpdateOrderReq;
import cn.jaldavo.bean.resp.RespRegionBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.engine.service.CommonApi;
import cn.jaldavo.sxz.ui.business.helper.createorder.RegionDialogHelper;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.home.entity.TempEntity;
import cn.jaldavo.sxz.ui.home.entity.res.CommonCustomerRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.utils.BaiduLocation;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.LocationUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

/**
 * Registered with ARouter under this path, so other screens can open it by path.
 */
@Route(path = "/home/ChangeOrders")
public class NChangeOrdersActivity extends MineBusinessActivity {


    @BindView(R.id.et_sender_name)
    EditText etSenderName;
    @BindView(R.id.et_sender_phone)
    EditText etSenderPhone;
    @BindView(R.id.et_sender_address)
    EditText etSenderAddress;
    @BindView(R.id.et_receiver_name)
    EditText etReceiverName;
    @BindView(R.id.et_receiver_phone)
    EditText etReceiverPhone;
    @BindView(R.id.et_receiver_address)
    EditText etReceiverAddress;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_sender_provinceCityDistrict)
    TextView tvSenderProvinceCityDistrict;
    @BindView(R.id.ll_sender_provinceCityDistrict)
    LinearLayout llSenderProvinceCityDistrict;
    @BindView(R.id.tv_receive_provinceCityDistrict)
    TextView tvReceiveProvinceCityDistrict;
    @BindView(R.id.ll_receive_provinceCityDistrict)
    LinearLayout llReceiveProvinceCityDistrict;
    @BindView(R.id.ll_sample)
    LinearLayout llSample;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_goodsType)
    TextView tvGoodsType;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_receivablePrice)
    TextView tvReceivablePrice;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_pay_way)
    LinearLayout llPayWay;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.et_month_number)
    EditText etMonthNumber;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.keyboard_view)
    InputKeyBoard keyboardView;
    @BindView(R.id.countView_weight)
    CountView countViewWeight;
    @BindView(R.id.countView_discounts)
    CountView countViewDiscounts;
    @BindView(R.id.tv_hand_input)
    TextView tvHandInput;
    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    /**
     * Collects everything sent on submit. The region picker, location and pay-way handlers write
     * to it while the user edits, and checkIsNull adds the text fields last, just before sending.
     */
    private UpdateOrderReq updateOrderReq;
    /**
     * Index of the current choice in the goods-type list, or -1 when nothing matches. The last
     * index means a free-text type, whose text lives only in tvGoodsType.
     */
    private int goodsTypeFlag = -1;//物品种类
    /**
     * Matches 800 followed by two groups of 3 or 4 digits, so 9 to 11 characters in all;
     * "8001234567" matches as 800, 123 and 4567.
     */
    private static String TOLL_800_PATTERN = "^800(\\d{3,4}){2}$";// 800开头
    private static String TOLL_FREE_PATTERN = "^400(\\d{3,4}){2}$";// 400开头
    /**
     * The order being edited. updateAndsendBill reads its order id, so submitting depends on it
     * being set here.
     */
    OrderDetailRes orderDetailRes = null;
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        orderDetailRes = getIntent().getParcelableExtra("data");
        updateOrderReq = new UpdateOrderReq();
        // When the extra is missing, the form starts blank.
        if (orderDetailRes != null) {
            fillData(orderDetailRes);
        }
        BaiduLocation.checkLocationPermission();
        BaiduLocation.checkGpsState();
    }


    /**
     * Adds the order id and the logged-in user's code to the accumulated request, then posts it. A
     * result that HttpResultHandler accepts sets RESULT_OK and closes the screen, so the caller
     * learns the order changed. A failure only hides the progress and shows the message, leaving
     * the form open for another try.
     */
    private void updateAndsendBill() {
        showLoadingProgress("");
        User user = LoginUserManager.getInstance(getApplicationContext()).getUser();
        updateOrderReq.setOrderId(orderDetailRes.getOrderId());
        updateOrderReq.setEmpCode(user.getCode());
        HomeRemoteRequest.updateOrder(getRequestId(), updateOrderReq, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                hideLoadingProgress();
                // When the handler rejects the result, the progress is already hidden and the
                // screen stays open.
                if (HttpResultHandler.handler(getContext(), result)) {
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(message);
            }
        });

    }

    /**
     * Views of the goods-type bottom sheet: the type grid, plus the free-text row (line, and
     * etLeft with tvConfirm inside llOther) that is shown only while the last item is checked.
     */
    static class ViewHolder {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.et_left)
        EditText etLeft;
        @BindView(R.id.tv_confirm)
        TextView tvConfirm;
        @BindView(R.id.ll_other)
        LinearLayout llOther;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows goods types in a three-column grid inside a bottom sheet. Picking any type except the
     * last sets tvGoodsType and goodsTypeFlag, then closes the sheet. Picking the last type only
     * checks it and reveals the text box; tvConfirm then commits the typed name. goodsTypeFlag is
     * read while building the list, so the current choice opens already checked.
     */
    public void showGoodsTypeBottom(List<String> goodsType) {
        final List<TempEntity> result = conversionGoodsType(goodsType);
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.goods_type_bottom, null);
        final ViewHolder goodsTypeViewHolder = new ViewHolder(view);
        goodsTypeViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        goodsTypeViewHolder.recyclerView.addItemDecoration(new RecyclerSpace(SizeUtils.dp2px(16)));
        final BaseQuickAdapter adapter = new BaseQuickAdapter<TempEntity, BaseViewHolder>(R.layout.item_goods_type_bottom, result) {
            @Override
            protected void convert(BaseViewHolder helper, TempEntity item) {
                int color;
                if (item.isChecked()) {
                    // The free-text row's visibility is set only while binding a checked item, so
                    // it follows whichever item is checked. For example, with 6 types and flag 5,
                    // binding position 5 shows the row.
                    if (helper.getPosition() == result.size() - 1) {
                        goodsTypeViewHolder.line.setVisibility(View.VISIBLE);
                        goodsTypeViewHolder.llOther.setVisibility(View.VISIBLE);
                        // Refills the box only when the saved choice already is the free-text one;
                        // otherwise tvGoodsType holds a listed name that does not belong in the
                        // box.
                        if (goodsTypeFlag == result.size() - 1) {
                            goodsTypeViewHolder.etLeft.setText(tvGoodsType.getText().toString().trim());
                        }
                    } else {
                        goodsTypeViewHolder.line.setVisibility(View.GONE);
                        goodsTypeViewHolder.llOther.setVisibility(View.GONE);
                    }
                    color = R.color.color_FE7621;
                } else {
                    color = R.color.color_333333;
                }
                helper.setTextColor(R.id.tv, SendUtils.getColor(color));
                helper.setText(R.id.tv, item.getName());
            }
        };
        goodsTypeViewHolder.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (position != result.size() - 1) {
                    tvGoodsType.setText(result.get(position).getName());
                    goodsTypeFlag = position;
                    dialog.dismiss();
                } else {
                    // Unchecks the earlier choice so only one item shows as checked. goodsTypeFlag
                    // is left unchanged here, so dismissing the sheet without confirming keeps the
                    // old choice.
                    if (goodsTypeFlag != -1) {
                        ((TempEntity) baseQuickAdapter.getItem(goodsTypeFlag)).setChecked(false);
                    }
                    ((TempEntity) baseQuickAdapter.getItem(position)).setChecked(true);
                    baseQuickAdapter.notifyDataSetChanged();
                }
            }
        });
        CommonUtils.setChinese(goodsTypeViewHolder.etLeft, 10);
        goodsTypeViewHolder.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otherGoodsType = goodsTypeViewHolder.etLeft.getText().toString().trim();
                // An empty custom name is rejected with a warning, and the sheet stays open.
                if (TextUtils.isEmpty(otherGoodsType)) {
                    MyToastUtils.showWarnToast("物品名称不能为空");
                    return;
                }
                if (goodsTypeFlag != -1) {
                    ((TempEntity) adapter.getItem(goodsTypeFlag)).setChecked(false);
                }
                ((TempEntity) adapter.getItem(result.size() - 1)).setChecked(true);
                // Committing moves the flag to the last index, so the next opening shows the
                // free-text row prefilled.
                goodsTypeFlag = result.size() - 1;
                tvGoodsType.setText(otherGoodsType);
                dialog.dismiss();

            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 转换物品类型
     */
    private List<TempEntity> conversionGoodsType(List<String> goodsTypes) {
        // Wraps each name in a TempEntity and checks only the one at goodsTypeFlag. With a flag of
        // -1, or one past the end of the list, no item is checked.
        List<TempEntity> result = new ArrayList<>();
        for (int i = 0; i < goodsTypes.size(); i++) {
            TempEntity tempEntity = new TempEntity();
            tempEntity.setName(goodsTypes.get(i));
            if (i == goodsTypeFlag) {
                tempEntity.setChecked(true);
            } else {
                tempEntity.setChecked(false);
            }
            result.add(tempEntity);
        }
        return result;
    }

    /**
     * Copies the order into the form fields. The goods type is restored in two steps: the order's
     * value is turned into a display name by SendUtils.getGoodsType, then matched against the
     * goodsType array to recover goodsTypeFlag. If nothing matches, the flag stays -1. The weight
     * is both shown as text and set on countViewWeight, so getWeight must not be null.
     */
    private void fillData(OrderDetailRes orderDetailRes) {
        etSenderName.setText(CommonUtils.checkIsEmpty(orderDetailRes.getSendName()));
        etSenderPhone.setText(CommonUtils.checkIsEmpty(orderDetailRes.getSendMobile()));
        tvSenderProvinceCityDistrict.setText(getDetailSenderAddress(orderDetailRes));
        etSenderAddress.setText(CommonUtils.checkIsEmpty(orderDetailRes.getSendAddress()));


        etReceiverName.setText(CommonUtils.checkIsEmpty(orderDetailRes.getRecName()));
        etReceiverPhone.setText(CommonUtils.checkIsEmpty(orderDetailRes.getRecMobile()));
        tvReceiveProvinceCityDistrict.setText(getDetailReceiverAddress(orderDetailRes));
        etReceiverAddress.setText(CommonUtils.checkIsEmpty(orderDetailRes.getRecAddress()));
        tvGoodsType.setText(SendUtils.getGoodsType(CommonUtils.checkIsEmpty(orderDetailRes.getGoodsType())));
        String[] goodsTypes = CommonUtils.getStringArray(R.array.goodsType);
        // The loop does not break, so if names repeat, the last matching index wins.
        for (int i = 0; i < goodsTypes.length; i++) {
            if (SendUtils.getGoodsType(orderDetailRes.getGoodsType()).equals(goodsTypes[i])) {
                goodsTypeFlag = i;
            }
        }
        tvWeight.setText(orderDetailRes.getWeight() + "kg");
        // The pay type gets 运费 appended; checkIsNull later compares this text with "月结运费" to
        // decide whether a customer code is required.
        tvPayWay.setText(CommonUtils.checkIsEmpty(orderDetailRes.getPayType()) + "运费");
        countViewWeight.setCurrentNumber(CommonUtils.formatTwoDecimalDouble(orderDetailRes.getWeight().doubleValue()));
    }

    private String getDetailSenderAddress(OrderDetailRes orderDetailRes) {
        // Joins province, city and district with single spaces; an empty part still leaves its
        // separator.
        return CommonUtils.checkIsEmpty(orderDetailRes.getSendProv()) +
                " " + CommonUtils.checkIsEmpty(orderDetailRes.getSendCity()) +
                " " + CommonUtils.checkIsEmpty(orderDetailRes.getSendArea());
    }

    private String getDetailReceiverAddress(OrderDetailRes orderDetailRes) {
        return CommonUtils.checkIsEmpty(orderDetailRes.getRecProv()) +
                " " + CommonUtils.checkIsEmpty(orderDetailRes.getRecCity()) +
                " " + CommonUtils.checkIsEmpty(orderDetailRes.getRecArea());
    }

    @OnClick({R.id.tv_customer, R.id.ll_sender_provinceCityDistrict, R.id.ll_receive_provinceCityDistrict, R.id.ll_sample
            , R.id.ll_pay_way, R.id.btn, R.id.iv_location, 2131298221})
    public void bindView(final View view) {
        TextView v;
        List<RespRegionBean> hotList;
        switch (view.getId()) {
            case R.id.iv_location:
                // After coarse location permission is granted, this reads the fix held by
                // LocationUtil and ignores a fix without latitude. Province, city and district
                // names go into the request, but their codes are not set. Street plus street
                // number, joined with no separator, replaces the sender address only when it is
                // non-empty.
                requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new BasePermissionActivity.PermissionListener() {
                    @Override
                    public void onGranted() {
                        LocationDetail locationDetail = LocationUtil.getInstance().getLocationDetail();
                        if (locationDetail != null && !TextUtils.isEmpty(locationDetail.getLatitude())) {
                            if (!TextUtils.isEmpty(SendUtils.stringBuilder(locationDetail))) {
                                tvSenderProvinceCityDistrict.setText(SendUtils.stringBuilder(locationDetail));
                            }
                            updateOrderReq.setSenderProv(SendUtils.checkIsEmpty(locationDetail.getProvince()));
                            updateOrderReq.setSenderCity(SendUtils.checkIsEmpty(locationDetail.getCity()));
                            updateOrderReq.setSenderArea(SendUtils.checkIsEmpty(locationDetail.getDistrict()));
                            String senderAddress = CommonUtils.checkIsEmpty(locationDetail.getStreet()) + CommonUtils.checkIsEmpty(locationDetail.getStreetNum());
                            if (!TextUtils.isEmpty(senderAddress)) {
                                etSenderAddress.setText(senderAddress);
                                updateOrderReq.setSenderAddress(senderAddress);
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        MyToastUtils.showInfoToast("请开启定位权限！！！");
                    }
                });
                break;
            case R.id.tv_customer:
                // Opens the customer list in choose mode; the chosen customer comes back through
                // onActivityResult under CHOOSE_CUSTOMER.
                ARouter.getInstance().build("/home/CommonCustomer").withBoolean("choose", true).navigation(this, CHOOSE_CUSTOMER);
                break;
            case R.id.ll_sender_provinceCityDistrict:
                // isSender must be set before getProvinceCityArea, because it decides which saved
                // chain is merged in and which request fields the pick writes.
                isSender = true;
                v = tvSenderProvinceCityDistrict;
                hotList = senderList;
                getProvinceCityArea(v, hotList);
                break;
            case R.id.ll_receive_provinceCityDistrict:
                isSender = false;
                v = tvReceiveProvinceCityDistrict;
                hotList = receiverList;
                getProvinceCityArea(v, hotList);
                break;
            case R.id.ll_sample:
                showGoodsTypeBottom(Arrays.asList(CommonUtils.getArrays(R.array.goodsType)));
                break;
            case R.id.ll_pay_way:
                showBottomDialog(R.array.payWay, tvPayWay);
                break;
            case R.id.btn:
                // Validates, and submits only when every check passes.
                checkIsNull();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and shows only the first failing message. A phone passes
     * if it is a mobile number, a landline, a 400 number or an 800 number. The customer code is
     * required only when the pay text equals "月结运费". Only when every check passes are the fields
     * copied into the request and sent.
     */
    private void checkIsNull() {
        String senderName = CommonUtils.getTextString(etSenderName);
        String senderPhone = CommonUtils.getTextString(etSenderPhone);
        String senderAddress = CommonUtils.getTextString(etSenderAddress);
        String receiverName = CommonUtils.getTextString(etReceiverName);
        String receiverPhone = CommonUtils.getTextString(etReceiverPhone);
        String receiverAddress = CommonUtils.getTextString(etReceiverAddress);
        String goodsType = CommonUtils.getTextString(tvGoodsType);
        String payType = CommonUtils.getTextString(tvPayWay);
        String customerCode = CommonUtils.getTextString(etMonthNumber);
        String info;
        if (TextUtils.isEmpty(senderName)) {
            info = "请输入发件人姓名";
        } else if (TextUtils.isEmpty(senderPhone)) {
            info = ("请输入发件人电话");
        } else if (!(RegexUtils.isMobileExact(senderPhone) || RegexUtils.isTel(senderPhone)||RegexUtils.isMatch(TOLL_FREE_PATTERN,senderPhone)||RegexUtils.isMatch(TOLL_800_PATTERN,senderPhone))) {
            info = ("请输入正确的发件人电话");
        } else if (TextUtils.isEmpty(senderAddress)) {
            info = ("请输入发件人地址");
        } else if (TextUtils.isEmpty(receiverName)) {
            info = ("请输入收件人姓名");
        } else if (TextUtils.isEmpty(receiverPhone)) {
            info = ("请输入收件人电话");
        } else if (!(RegexUtils.isMobileExact(receiverPhone) || RegexUtils.isTel(receiverPhone)||RegexUtils.isMatch(TOLL_FREE_PATTERN,receiverPhone)||RegexUtils.isMatch(TOLL_800_PATTERN,receiverPhone))) {
            info = ("请输入正确的收件人电话");
        } else if (TextUtils.isEmpty(receiverAddress)) {
            info = ("请输入收件人地址");
        } else if ("月结运费".equals(payType) && TextUtils.isEmpty(customerCode)) {
            info = ("请输入月结编号");
        } else {
            updateOrderReq.setSenderName(senderName);
            updateOrderReq.setSenderMobile(senderPhone);
            updateOrderReq.setSenderAddress(senderAddress);
            updateOrderReq.setReceiverName(receiverName);
            updateOrderReq.setReceiverMobile(receiverPhone);
            updateOrderReq.setReceiverAddress(receiverAddress);
            // Converts the displayed goods name back to a code; a free-text name goes through the
            // same conversion.
            updateOrderReq.setGoodsTypeCode(CommonUtils.getGoodsTypeCode(goodsType));
            updateOrderReq.setCustomerCode(customerCode);
            updateAndsendBill();
            return;
        }
        MyToastUtils.showWarnToast(info);
    }

    /**
     * Picked region chain for each side, in province, city, district order. The temp lists keep
     * the last complete chain so the picker can resume from it the next time it opens.
     */
    private List<RespRegionBean> senderList = new ArrayList<>();
    private List<RespRegionBean> receiverList = new ArrayList<>();
    private List<RespRegionBean> tempSenderList = new ArrayList<>();
    private List<RespRegionBean> tempReceiverList = new ArrayList<>();
    /*是否是发件人*/
    private boolean isSender = false;
    /**
     * Children currently offered by the picker. requestPCD refills this list in place, and it is
     * recreated each time the picker opens.
     */
    private List<RespRegionBean> regionList = null;
    private RegionDialogHelper regionDialogHelper = null;

    /**
     * Merges the last complete chain into hotList and removes duplicates, then chooses which level
     * to load. An empty chain loads the children of "86". A chain of one or two loads the children
     * of its last entry. A full chain of three loads the children of the district's parent, so the
     * district can be changed. It then builds the dialog helper over hotList and regionList.
     */
    private void getProvinceCityArea(final TextView text, final List<RespRegionBean> hotList) {
        regionList = new ArrayList<>();
        if (isSender) {
            if (tempSenderList.size() > 0) {
                hotList.addAll(tempSenderList);
            }
        } else {
            if (tempReceiverList.size() > 0) {
                hotList.addAll(tempReceiverList);
            }
        }
        // Parent id of the top level; getSenderAddress gives provinces this same parent.
        String id = "86";
        if (hotList != null && hotList.size() > 0) {
            List<RespRegionBean> respRegionBeans = SendUtils.filterRepetitionRegion(hotList);
            hotList.clear();
            hotList.addAll(respRegionBeans);
            final RespRegionBean respRegionBean = hotList.get(hotList.size() - 1);
            // For example, [province, city] has size 2, so the city's children load. [province,
            // city, district] has size 3, so the city's children load again through the district's
            // parent id.
            if (hotList.size() < 3) {
                id = respRegionBean.getId();
            } else {
                id = respRegionBean.getParentId();
            }
        }
        // The response fills regionList and opens the sheet through regionDialogHelper, which is
        // assigned on the next line.
        requestPCD(id);
        regionDialogHelper = new RegionDialogHelper(getContext(), hotList, regionList);
        regionDialogHelper.setGridLayoutManager(3, 6);
        regionDialogHelper.setHotGridLayoutManager(3, 6);
        regionDialogHelper.setDialogTitle(hotList.size());
        regionDialogHelper.setHotVisible(hotList.size());
        regionDialogHelper.setOnMyItemClickListener(new RegionDialogHelper.OnMyItemClickListener() {

            @Override
            public void Result(RespRegionBean respRegionBean) {
                // Only entries with a parent id count. At three entries, a new pick replaces the
                // last one; otherwise it is appended unless already present. Reaching three
                // entries writes the names and codes for the current side into the request, saves
                // the chain as the temp list and closes the sheet. Fewer entries load the picked
                // region's children.
                if (respRegionBean != null && !TextUtils.isEmpty(respRegionBean.getParentId())) {
                    // For example, with [A, B, C], picking a different district D removes C and
                    // adds D, giving [A, B, D].
                    if (hotList != null && hotList.size() == 3) {
                        if (!hotList.contains(respRegionBean)) {
                            hotList.remove(hotList.size() - 1);
                            hotList.add(respRegionBean);
                        }
                    } else {
                        if (!hotList.contains(respRegionBean)) {
                            hotList.add(respRegionBean);
                        }
                    }
                    regionDialogHelper.setHotVisible(hotList.size());
                    regionDialogHelper.setDialogTitle(hotList.size());
                    regionDialogHelper.notifyDataSetChanged();
                    if (hotList != null && hotList.size() == 3) {
                        String provinces = SendUtils.setProvinceCityArea(hotList);
                        text.setText(TextUtils.isEmpty(provinces) ? "" : provinces);
                        if (isSender) {
                            updateOrderReq.setSenderProvCode(hotList.get(0).getCode());
                            updateOrderReq.setSenderCityCode(hotList.get(1).getCode());
                            updateOrderReq.setSenderAreaCode(hotList.get(2).getCode());
                            updateOrderReq.setSenderProv(hotList.get(0).getFullName());
                            updateOrderReq.setSenderCity(hotList.get(1).getFullName());
                            updateOrderReq.setSenderArea(hotList.get(2).getFullName());
                            tempSenderList.clear();
                            tempSenderList.addAll(hotList);
                        } else {
                            updateOrderReq.setReceiverProvCode(hotList.get(0).getCode());
                            updateOrderReq.setReceiverCityCode(hotList.get(1).getCode());
                            updateOrderReq.setReceiverAreaCode(hotList.get(2).getCode());
                            updateOrderReq.setReceiverProv(hotList.get(0).getFullName());
                            updateOrderReq.setReceiverCity(hotList.get(1).getFullName());
                            updateOrderReq.setReceiverArea(hotList.get(2).getFullName());
                            tempReceiverList.clear();
                            tempReceiverList.addAll(hotList);
                        }
                        regionDialogHelper.hideBottomDialog();
                    } else {
                        // Fewer than three entries: loads the children of the picked region as the
                        // next level.
                        requestPCD(respRegionBean.getId());
                    }
                }
            }

            @Override
            public void Del(RespRegionBean respRegionBean) {
                // Removes only the tapped entry and reloads its siblings (the children of its
                // parent), so the user can choose again at that level.
                if (respRegionBean != null && hotList.contains(respRegionBean)) {
                    hotList.remove(respRegionBean);
                    //重新获取列表
                    requestPCD(respRegionBean.getParentId());
                    regionDialogHelper.setHotVisible(hotList.size());
                    regionDialogHelper.notifyDataSetChanged();
                }
            }
        });
        // The sheet mainly opens from requestPCD's success handler once children arrive; here it
        // opens only if regionList already holds items.
        if (regionList != null && regionList.size() > 0) {
            regionDialogHelper.showBottomDialog();
        } else {
            regionDialogHelper.hideBottomDialog();
        }
    }

    /**
     * Fetches the children of parentId. A non-empty answer replaces regionList's contents and
     * shows the sheet; an empty answer hides it. A result that HttpResultHandler rejects leaves
     * both unchanged.
     */
    private void requestPCD(String parentId) {
        showLoadingProgress("正在加载");
        Call<HttpResult<List<RespRegionBean>>> call = ApiFactory.getApiService(CommonApi.class).searchByParentId(parentId);
        HttpManager.getInstance().execute(call, getRequestId(), new StoResultCallBack<HttpResult<List<RespRegionBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<RespRegionBean>> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    List<RespRegionBean> respRegionBeans = result.data;
                    if (respRegionBeans != null && respRegionBeans.size() > 0) {
                        regionDialogHelper.showBottomDialog();
                        // Uses clear and addAll rather than reassigning, so regionList stays the
                        // same list object the dialog helper was built with.
                        regionList.clear();
                        regionList.addAll(respRegionBeans);
                        regionDialogHelper.notifyDataSetChanged();
                    } else {
                        regionDialogHelper.hideBottomDialog();
                    }
                }
            }
        });
    }


    /**
     * Shows the given string array in a bottom sheet. The first entry hides the customer-code
     * field and its line; any other entry shows them. The pay mode is the position plus 1, so the
     * third entry sends "3".
     */
    private void showBottomDialog(int id, final TextView view) {
        List<String> infoList = Arrays.asList(CommonUtils.getArrays(id));
        new BottomSheetDialogHelper(infoList).setOnItemClickListener(new BottomSheetDialogHelper.OnItemClickListener() {
            @Override
            public void onItemClick(String info, int position) {
                view.setText(info);
                line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                etMonthNumber.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                updateOrderReq.setPayMode(String.valueOf(position + 1));//付款方式
            }
        });
    }

    /**
     * Request code that ties the customer chooser's result to its case in onActivityResult.
     */
    private final static int CHOOSE_CUSTOMER = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_CUSTOMER:
                if (data == null) {
                    return;
                }
                CommonCustomerRes.CommonCustomer commonCustomer = data.getParcelableExtra("data");
                etSenderName.setText(CommonUtils.checkIsEmpty(commonCustomer.getName()));
                etSenderPhone.setText(CommonUtils.checkIsEmpty(commonCustomer.getPhone()));
                if (TextUtils.isEmpty(commonCustomer.getProvince())) {
                    return;
                }
                tvSenderProvinceCityDistrict.setText(CommonUtils.checkIsEmpty(getSenderAddress(commonCustomer)));
                break;
        }
    }

    private String getSenderAddress(CommonCustomerRes.CommonCustomer commonCustomer) {
        // Builds a three-level chain from the customer's codes. Parent ids link each level: the
        // province under "86", the city under the province and the area under the city. Because
        // the chain has three entries, the next picker opening resumes at the district level.
        // Returns the three names joined by spaces.
        RespRegionBean respRegionBean1 = new RespRegionBean();
        respRegionBean1.setFullName(commonCustomer.getProvince());
        respRegionBean1.setId(commonCustomer.getProvinceCode());
        respRegionBean1.setParentId("86");

        RespRegionBean respRegionBean2 = new RespRegionBean();
        respRegionBean2.setFullName(commonCustomer.getCity());
        respRegionBean2.setId(commonCustomer.getCityCode());
        respRegionBean2.setParentId(commonCustomer.getProvinceCode());

        RespRegionBean respRegionBean3 = new RespRegionBean();
        respRegionBean3.setFullName(commonCustomer.getArea());
        respRegionBean3.setId(commonCustomer.getAreaCode());
        respRegionBean3.setParentId(commonCustomer.getCityCode());

        senderList.clear();
        senderList.add(respRegionBean1);
        senderList.add(respRegionBean2);
        senderList.add(respRegionBean3);
        tempSenderList.clear();
        tempSenderList.addAll(senderList);
        updateOrderReq.setSenderProv(commonCustomer.getProvince());
        updateOrderReq.setSenderProvCode(commonCustomer.getProvinceCode());
        updateOrderReq.setSenderCity(commonCustomer.getCity());
        updateOrderReq.setSenderCityCode(commonCustomer.getCityCode());
        updateOrderReq.setSenderArea(commonCustomer.getArea());
        updateOrderReq.setSenderAreaCode(commonCustomer.getAreaCode());
        return CommonUtils.checkIsEmpty(commonCustomer.getProvince()) +
                " " + CommonUtils.checkIsEmpty(commonCustomer.getCity()) +
                " " + CommonUtils.checkIsEmpty(commonCustomer.getArea());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_orders;
    }

    @Override
    public void setListener() {

    }
}

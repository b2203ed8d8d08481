/*
 * Lets a user edit an existing shipping order and submit the changes to the server. The order
 * arrives as a Parcelable extra and fills the form. Sender and receiver region, location,
 * common-customer picks, weight changes and pay-type choices all write into one shared
 * UpdateOrderReq and into the received OrderDetailRes. Each region or weight change also asks
 * HomeRemoteRequest for a new freight quote, and that quote updates the price shown. Pressing the
 * button checks the fields in a fixed order, copies the form into the request and sends it; on a
 * handled success the activity returns RESULT_OK and finishes.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.view.BottomSheetDialogHelper;
import cn.jaldavo.android.view.CountView;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.LocationDetail;
import cn.jaldavo.bean.req.AddressBookReq;
import cn.jaldavo.bean.req.UpdateOrderReq;
import cn.jaldavo.bean.resp.ProtocolCustomer;
import cn.jaldavo.bean.resp.RespMonthCustomerListBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.db.table.basedata.Region;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.dialog.ChooseMonthNumberDialog;
import cn.jaldavo.sxz.ui.business.helper.dialog.RegionChooseDialog;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.home.entity.TempEntity;
import cn.jaldavo.sxz.ui.home.entity.res.CommonCustomerRes;
import cn.jaldavo.sxz.ui.home.entity.res.FreightLimitationRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.mvp.orders.OrdersDetailsModel;
import cn.jaldavo.sxz.ui.home.utils.BaiduLocation;
import cn.jaldavo.sxz.ui.home.utils.EditTextJudgeNumberWatcher;
import cn.jaldavo.sxz.ui.home.utils.HomeUtils;
import cn.jaldavo.sxz.ui.home.view.MoneyValueFilter;
import cn.jaldavo.sxz.ui.home.view.keyboard.KeyBoardHelper;
import cn.jaldavo.sxz.ui.home.view.keyboard.OnKeyClickListener;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.LocationUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reached through the ARouter path "/home/ChangeOrders" and expects an OrderDetailRes under the
 * extra key "data". Without that extra the form stays empty, and the location, region, customer
 * and submit paths that read or write orderDetailRes cannot work.
 */
@Route(path = "/home/ChangeOrders")
public class ChangeOrdersActivity extends MineBusinessActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.et_sender_name)
    EditText etSenderName;
    @BindView(R.id.et_sender_phone)
    EditText etSenderPhone;
    @BindView(R.id.tv_sender_provinceCityDistrict)
    TextView tvSenderProvinceCityDistrict;
    @BindView(R.id.et_sender_address)
    EditText etSenderAddress;
    @BindView(R.id.et_receiver_name)
    EditText etReceiverName;
    @BindView(R.id.et_receiver_phone)
    EditText etReceiverPhone;
    @BindView(R.id.tv_receive_provinceCityDistrict)
    TextView tvReceiveProvinceCityDistrict;
    @BindView(R.id.et_receiver_address)
    EditText etReceiverAddress;
    @BindView(R.id.tv_goodsType)
    TextView tvGoodsType;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.et_dai_price)
    EditText etDaiPrice;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.countView_weight)
    CountView countViewWeight;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.keyboard_view)
    InputKeyBoard keyboardView;
    @BindView(R.id.ll_pay_way)
    LinearLayout llPayWay;
    @BindView(R.id.ll_sender_provinceCityDistrict)
    LinearLayout llSenderProvinceCityDistrict;
    @BindView(R.id.ll_receive_provinceCityDistrict)
    LinearLayout llReceiveProvinceCityDistrict;
    @BindView(R.id.ll_sample)
    LinearLayout llSample;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_hand_input)
    FrameLayout tvHandInput;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    /**
     * Matches "400" followed by two groups of three or four digits, so six to eight digits after
     * the prefix. For example, "4001234567" matches as 400 + 123 + 4567, while "40012345" has only
     * five trailing digits and fails. The 800 pattern below follows the same rule.
     */
    private static String TOLL_FREE_PATTERN = "^400(\\d{3,4}){2}$";//4000000000
    private static String TOLL_800_PATTERN = "^800(\\d{3,4}){2}$";//8000000000
    @BindView(R.id.ll_month_number)
    LinearLayout llMonthNumber;
    @BindView(R.id.et_month_number)
    EditText etMonthNumber;

    /**
     * Index into the goods-type string array of the chosen entry, or -1 when none matches. The
     * last index stands for the free-text entry typed in the bottom sheet.
     */
    private int goodsTypeFlag = -1;
    private static final int CHOOSE_CUSTOMER = 100;
    @BindView(R.id.line)
    View line;
    /**
     * The order being edited. Besides feeding the form, its sender and receiver province, city and
     * area fields are overwritten on every region change, because the freight-quote request is
     * built from this object.
     */
    OrderDetailRes orderDetailRes = null;
    private OrdersDetailsModel model;
    /**
     * A single request object, filled piece by piece: the region codes from fillData, region
     * picks, location and common-customer results, and the remaining fields in checkIsNull just
     * before sending.
     */
    private UpdateOrderReq updateOrderReq;
    private KeyBoardHelper keyBoardHelper;
    private boolean isSender = false;//判断是寄件人或者收件人
    private Double receivablePrice = 0.0;  //  费用
    private double price = 0.00;  //应收金额
    private boolean noPrice = false; //判断当前是否有价格
    /**
     * True until the first positive quote comes back. That first quote is then replaced by the
     * order's existing amount from getFirstPrice, so opening the screen does not change the price
     * shown. Later quotes are used as they come back.
     */
    private boolean firstReq = true;
    /**
     * These two lists seed the RegionChooseDialog with the current selection for the sender or the
     * receiver. Each is replaced whole, never appended to.
     */
    private List<Region> mRegionList = new ArrayList<>(); //寄件人省市区
    private List<Region> mReciveList = new ArrayList<>(); //收件人省市区
    private RegionChooseDialog mRegionChooseDialog = null;
    /**
     * Scratch holders for the latest region pick, one for the sender and one for the receiver.
     * setRegions writes them, checkReplenishRegions fills their blanks, and setUpdatePcd copies
     * them into the request and the order.
     */
    private AddressBookReq addressBookReq = null;
    private AddressBookReq reciveAddressBookReq = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_orders;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The request, model and address holders are created before fillData runs, because
        // fillData and the region helpers it calls write into updateOrderReq straight away.
        super.init(savedInstanceState);
        addressBookReq = new AddressBookReq();
        reciveAddressBookReq = new AddressBookReq();
        orderDetailRes = getIntent().getParcelableExtra("data");
        updateOrderReq = new UpdateOrderReq();
        model = new OrdersDetailsModel();
        initKeyBoard();
        // fillData ends by asking for a freight quote, so the first network call depends on this
        // extra being present.
        if (orderDetailRes != null) {
            fillData(orderDetailRes);
        }
        BaiduLocation.checkLocationPermission();
        BaiduLocation.checkGpsState();
    }

    @Override
    public void setListener() {
    }

    /**
     * 修改韵单界面信息
     */
    private void updateOrder() {
        // Needs a non-null orderDetailRes and a logged-in user, because both the order id and the
        // employee code are read from them without null checks. The loading indicator is hidden in
        // both callbacks.
        showLoadingProgress("");
        User user = LoginUserManager.getInstance().getUser();
        updateOrderReq.setOrderId(orderDetailRes.getOrderId());
        updateOrderReq.setEmpCode(user.getCode());
        HomeRemoteRequest.updateOrder(getRequestId(), updateOrderReq, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                hideLoadingProgress();
                // Only a result accepted by HttpResultHandler closes the screen. RESULT_OK with an
                // empty intent lets the calling screen react to the change; a rejected result
                // leaves the form open for another try.
                if (HttpResultHandler.handler(getContext(), result)) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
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
     * The list's last entry is the free-text "other" option. Picking any other entry sets the
     * goods type and closes the sheet. Picking the last entry only moves the check mark and
     * reveals the text row, and the value is taken when the confirm button is pressed.
     */
    public void showGoodsTypeBottom(List<String> data) {

        // The check flags are built from goodsTypeFlag, so a sheet reopened after a pick shows
        // that pick as checked.
        final List<TempEntity> result = conversionGoodsType(data);
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        final View view = View.inflate(this, R.layout.goods_type_bottom, null);
        final ViewHolder goodsTypeViewHolder = new ViewHolder(view);
        goodsTypeViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        goodsTypeViewHolder.recyclerView.addItemDecoration(new RecyclerSpace(SizeUtils.dp2px(16)));
        final BaseQuickAdapter adapter = new BaseQuickAdapter<TempEntity, BaseViewHolder>(R.layout.item_goods_type_bottom, result) {
            @Override
            protected void convert(BaseViewHolder helper, TempEntity item) {
                // Only a checked row decides whether the free-text row is shown. It is shown when
                // the checked row is the last one, and the edit box is prefilled with the current
                // goods type only if that type was itself typed in (flag equals the last index).
                if (item.isChecked()) {
                    if (helper.getPosition() == result.size() - 1) {
                        goodsTypeViewHolder.line.setVisibility(View.VISIBLE);
                        goodsTypeViewHolder.llOther.setVisibility(View.VISIBLE);
                        if (goodsTypeFlag == result.size() - 1) {
                            goodsTypeViewHolder.etLeft.setText(tvGoodsType.getText().toString().trim());
                        }
                    } else {
                        goodsTypeViewHolder.line.setVisibility(View.GONE);
                        goodsTypeViewHolder.llOther.setVisibility(View.GONE);
                    }
                    helper.setTextColor(R.id.tv, SendUtils.getColor(R.color.color_FE7621));
                } else {
                    helper.setTextColor(R.id.tv, SendUtils.getColor(R.color.color_333333));
                }
                helper.setText(R.id.tv, item.getName());
            }
        };
        goodsTypeViewHolder.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example with four entries: tapping position 1 sets the text, sets the flag to 1
                // and closes the sheet. Tapping position 3 unchecks the old flagged entry and
                // checks entry 3 but leaves goodsTypeFlag unchanged until confirm.
                if (position != result.size() - 1) {
                    tvGoodsType.setText(result.get(position).getName());
                    goodsTypeFlag = position;
                    dialog.dismiss();

                } else {
                    // The guard avoids getItem(-1) when nothing was chosen yet.
                    // notifyDataSetChanged then re-runs convert, which shows the free-text row.
                    if (goodsTypeFlag != -1) {
                        ((TempEntity) adapter.getItem(goodsTypeFlag)).setChecked(false);
                    }
                    ((TempEntity) adapter.getItem(position)).setChecked(true);
                    adapter.notifyDataSetChanged();

                }
            }
        });
        CommonUtils.setChinese(goodsTypeViewHolder.etLeft, 10);
        goodsTypeViewHolder.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = goodsTypeViewHolder.etLeft.getText().toString().trim();
                // An empty custom name is refused with a warning, and the sheet stays open.
                if (TextUtils.isEmpty(content)) {
                    MyToastUtils.showWarnToast("物品名称不能为空");
                    return;
                }
                // The old flagged entry is unchecked and the last entry is checked before the flag
                // moves, so at most one entry stays checked when the sheet is reopened.
                if (goodsTypeFlag != -1) {
                    ((TempEntity) adapter.getItem(goodsTypeFlag)).setChecked(false);
                }
                ((TempEntity) adapter.getItem(result.size() - 1)).setChecked(true);
                goodsTypeFlag = result.size() - 1;
                tvGoodsType.setText(content);
                dialog.dismiss();

            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Wraps each name in a TempEntity whose checked flag is true only at goodsTypeFlag. With the
     * flag at -1, every entry starts unchecked.
     */
    private List<TempEntity> conversionGoodsType(List<String> result) {
        List<TempEntity> list = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            TempEntity tempEntity = new TempEntity();
            tempEntity.setName(result.get(i));
            if (i == goodsTypeFlag) {
                tempEntity.setChecked(true);
            } else {
                tempEntity.setChecked(false);
            }
            list.add(tempEntity);
        }
        return list;
    }

    /**
     * Holds the views of the goods-type bottom sheet, bound by ButterKnife from its inflated
     * layout rather than from the activity.
     */
    static class ViewHolder {
        @BindView(R.id.et_left)
        EditText etLeft;
        @BindView(R.id.ll_other)
        LinearLayout llOther;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.tv_confirm)
        TextView tvConfirm;
        @BindView(R.id.line)
        View line;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fills every field from the order, sets the weight and the price, applies pay-type rules to
     * the collection-amount field, and then requests a fresh quote. The two address helpers also
     * seed the region lists and the region fields of the request.
     */
    private void fillData(OrderDetailRes item) {
        etSenderName.setText(CommonUtils.checkIsEmpty(item.getSendName()));
        etSenderPhone.setText(CommonUtils.checkIsEmpty(item.getSendMobile()));
        tvSenderProvinceCityDistrict.setText(getDetailSenderAddress(item));
        etSenderAddress.setText(CommonUtils.checkIsEmpty(item.getSendAddress()));
        etReceiverName.setText(CommonUtils.checkIsEmpty(item.getRecName()));
        etReceiverPhone.setText(CommonUtils.checkIsEmpty(item.getRecMobile()));
        tvReceiveProvinceCityDistrict.setText(getDetailReceiverAddress(item));
        etReceiverAddress.setText(CommonUtils.checkIsEmpty(item.getRecAddress()));
        tvGoodsType.setText(SendUtils.getGoodsType(CommonUtils.checkIsEmpty(item.getGoodsType())));
        String[] stringArray = CommonUtils.getStringArray(R.array.goodsType);
        // If several array entries equal the mapped goods type, the last match wins. If none
        // match, the flag keeps its earlier value, -1 on first load.
        for (int i = 0; i < stringArray.length; i++) {
            if (SendUtils.getGoodsType(item.getGoodsType()).equals(stringArray[i])) {
                goodsTypeFlag = i;
            }
        }
        tvPayWay.setText(CommonUtils.checkIsEmpty(showPayType()));
        setCountViewWeight();
        //判断代收金额
        etDaiPrice.addTextChangedListener(new EditTextJudgeNumberWatcher(etDaiPrice));
        // The watcher and the money filter are attached here, once per fillData call, before any
        // amount is written into the field below.
        etDaiPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        //设置运费
        price = HomeUtils.getTranFeeOrEstimatePrice(orderDetailRes);
        // This first price comes from the order itself. The quote requested at the end of this
        // method may keep it, through getFirstPrice on the first reply, or replace it.
        tvRealPrice.setText(String.valueOf(price) + "元");
        // The second check overrides this one whenever the pay type is non-empty. Tracing: empty
        // pay type leaves the field enabled, "现付" or "代收" enables it, "到付" or any other value
        // disables it.
        if ("到付".equals(orderDetailRes.getPayType())) {
            etDaiPrice.setEnabled(false);
        } else {
            etDaiPrice.setEnabled(true);
        }
        if (!TextUtils.isEmpty(orderDetailRes.getPayType())) {
            if ("现付".equals(orderDetailRes.getPayType()) || "代收".equals(orderDetailRes.getPayType())) {
                etDaiPrice.setEnabled(true);
            } else {
                etDaiPrice.setEnabled(false);
            }
        }
        // Only a positive amount is copied into the field. The text has to parse as a double, or
        // Double.parseDouble throws.
        if (!TextUtils.isEmpty(item.getGoodsPayMent())) {
            if (Double.parseDouble(item.getGoodsPayMent()) > 0) {
                etDaiPrice.setText(item.getGoodsPayMent());
            }
        }
        // Called from fillData, location and region changes, the common-customer result and every
        // weight change. Once noPrice is set, every later call only hides the progress and sends
        // nothing, because the shown code never resets noPrice.
        getFreightLimitation();
    }

    /**
     * 通过时效 获取运费
     */

    public void getFreightLimitation() {

        // noPrice is passed into the model as well. Inside this branch it is always false, because
        // the true case returns before any request is built.
        if (noPrice) {
            hideLoadingProgress();
        } else {
            if (orderDetailRes != null) {
                showLoadingProgress("");
                HomeRemoteRequest.getFreightLimitation(getRequestId(), model.getFreightLimitation(this.noPrice, orderDetailRes, getCountViewWeight()), new BaseResultCallBack<HttpResult<FreightLimitationRes>>() {
                    @Override
                    public void onSuccess(HttpResult<FreightLimitationRes> result) {
                        hideLoadingProgress();
                        if (HttpResultHandler.handler(getContext(), result)) {
                            if (result.data != null) {
                                // receivablePrice keeps the latest quote even when it is
                                // non-positive. In that case price and the shown text stay as they
                                // were.
                                receivablePrice = result.data.getPrice();
                                //应收金额<= 0 时 不进行不开启运费的计算
                                if (result.data.getPrice() <= 0) {
                                    noPrice = true; //当拿到的运费金额小于=0时  就不用再继续调用获取运费的设
                                } else {
                                    //判断当前的应收金额 来进行运费的赋值
                                    price = firstReq ? getFirstPrice() : receivablePrice;
                                    // Example: on the first positive reply of 12.5 for a "到付"
                                    // order with a to-pay amount of "10", price becomes 10.0. A
                                    // later reply of 13.0 sets price to 13.0.
                                    firstReq = false;
                                    //更新页面中的运费信息
                                    tvRealPrice.setText(CommonUtils.formatTwoDecimal(price) + "元");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        hideLoadingProgress();
                        MyToastUtils.showErrorToast(s);
                    }
                });
            }
        }
    }

    //获取默认的实时运费
    private double getFirstPrice() {
        // For "到付" the order's to-pay amount is parsed and rounded to two decimals, so that text
        // must be numeric. Every other pay type uses the same helper as fillData.
        if ("到付".equals(orderDetailRes.getPayType())) {
            return CommonUtils.formatTwoDecimalDouble(Double.parseDouble(orderDetailRes.getToPayMent()));
        } else {
            return HomeUtils.getTranFeeOrEstimatePrice(orderDetailRes);
        }
    }

    /**
     * 获取重量
     *
     * @return
     */
    private double getCountViewWeight() {
        // A blank weight counts as 1, so a quote can still be requested while the field is being
        // edited.
        double weight = !TextUtils.isEmpty(countViewWeight.getCurrentNumber()) ? Double.parseDouble(countViewWeight.getCurrentNumber()) : 1;
        return weight;
    }


    /**
     * 从韵单中获取重量
     */

    private void setCountViewWeight() {
        // A volume weight greater than zero takes priority over the actual weight. A null or zero
        // volume weight falls back to the plain weight.
        if (orderDetailRes.getVolumeWeight() != null && orderDetailRes.getVolumeWeight() > 0) {
            //设置计泡重量
            countViewWeight.setCurrentNumber(CommonUtils.formatTwoDecimalDouble(CommonUtils.checkIsNull(orderDetailRes.getVolumeWeight())));

        } else {
            //实际重量
            countViewWeight.setCurrentNumber(CommonUtils.formatTwoDecimalDouble(CommonUtils.checkIsNull(orderDetailRes.getWeight())));

        }
    }

    private String showPayType() {
        String payType = null;
        // An empty pay type and "代收" both show as "现付". Only "月结" reveals the month-number row,
        // prefilled from the order's month customer. Any other value is shown as it is, with the
        // row hidden.
        if (TextUtils.isEmpty(orderDetailRes.getPayType()) || "代收".equals(orderDetailRes.getPayType())) {
            payType = "现付";
            llMonthNumber.setVisibility(View.GONE);
        } else if ("月结".equals(orderDetailRes.getPayType())) {
            payType = orderDetailRes.getPayType();
            llMonthNumber.setVisibility(View.VISIBLE);
            etMonthNumber.setText(CommonUtils.checkIsEmpty(orderDetailRes.getMonthCustomer()));

        } else {
            llMonthNumber.setVisibility(View.GONE);
            payType = orderDetailRes.getPayType();
        }
        return payType;
    }

    /**
     * @return 初始化 寄件人省市区
     */
    private String getDetailSenderAddress(OrderDetailRes item) {
        // Rebuilds the sender province, city and area as a linked chain for the region dialog. The
        // province gets the fixed parent code "86", and each lower level takes the code of the
        // level above. The same names and codes go into the request.
        Region pro = new Region();
        pro.setName(item.getSendProv());
        pro.setCode(item.getSendProvId());
        pro.setParentCode("86");

        Region city = new Region();
        city.setName(item.getSendCity());
        city.setCode(item.getSendCityId());
        city.setParentCode(item.getSendProvId());

        Region area = new Region();
        area.setName(item.getSendArea());
        area.setCode(item.getSendAreaId());
        area.setParentCode(item.getSendCityId());

        //把省市区数据添加入实体类

        mRegionList.clear();
        mRegionList.add(pro);
        mRegionList.add(city);
        mRegionList.add(area);

        updateOrderReq.setSenderProv(item.getSendProv());
        updateOrderReq.setSenderProvCode(item.getSendProvId());
        updateOrderReq.setSenderCity(item.getSendCity());
        updateOrderReq.setSenderCityCode(item.getSendCityId());
        updateOrderReq.setSenderArea(item.getSendArea());
        updateOrderReq.setSenderAreaCode(item.getSendAreaId());

        // Parts that are missing go through checkIsEmpty, so the display keeps its two separating
        // spaces.
        return CommonUtils.checkIsEmpty(item.getSendProv()) + " " + CommonUtils.checkIsEmpty(item.getSendCity()) + " " + CommonUtils.checkIsEmpty(item.getSendArea());
    }

    /**
     * Mirrors getDetailSenderAddress for the receiver: seeds mReciveList and the receiver region
     * fields of the request, and returns the space-joined display text.
     */
    private String getDetailReceiverAddress(OrderDetailRes item) {
        Region pro = new Region();
        pro.setName(item.getRecProv());
        pro.setCode(item.getRecProvId());
        pro.setParentCode("86");

        Region city = new Region();
        city.setName(item.getRecCity());
        city.setCode(item.getRecCityId());
        city.setParentCode(item.getRecProvId());

        Region area = new Region();
        area.setName(item.getRecArea());
        area.setCode(item.getRecAreaId());
        area.setParentCode(item.getRecCityId());

        mReciveList.clear();
        mReciveList.add(pro);
        mReciveList.add(city);
        mReciveList.add(area);

        updateOrderReq.setReceiverProv(item.getRecProv());
        updateOrderReq.setReceiverProvCode(item.getRecProvId());
        updateOrderReq.setReceiverCity(item.getRecCity());
        updateOrderReq.setReceiverCityCode(item.getRecCityId());
        updateOrderReq.setReceiverArea(item.getRecArea());
        updateOrderReq.setReceiverAreaCode(item.getRecAreaId());
        return CommonUtils.checkIsEmpty(item.getRecProv()) + " " + CommonUtils.checkIsEmpty(item.getRecCity()) + " " + CommonUtils.checkIsEmpty(item.getRecArea());
    }

    /**
     * One ButterKnife handler routes every clickable view by its id. The request codes passed to
     * navigation must match the cases in onActivityResult: 59 for the protocol-customer screen and
     * CHOOSE_CUSTOMER for the common-customer list.
     */
    @OnClick({R.id.tv_hand_input, R.id.btn, R.id.ll_sender_provinceCityDistrict, R.id.ll_receive_provinceCityDistrict, R.id.ll_sample, R.id.iv_location, R.id.ll_pay_way, R.id.tv_customer, R.id.tv_xieyi})
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.tv_xieyi:
                //自选件协议
                ARouter.getInstance().build("/home/ChoosePhotoCustomer")
                        .navigation(this, 59);
                break;
            case R.id.tv_customer:
                //常用户
                ARouter.getInstance().build("/home/CommonCustomer")
                        .withBoolean("choose", true)
                        .navigation(this, CHOOSE_CUSTOMER);
                break;
            case R.id.tv_hand_input:
                //手动输入信息
                showDialog();
                break;
            // Only coarse location is requested. On grant, the cached LocationDetail is used if it
            // has a latitude, and a missing fix or a denial leaves the sender fields unchanged.
            case R.id.iv_location:
                //获取定位
                requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        new BasePermissionActivity.PermissionListener() {
                            @Override
                            public void onGranted() {
                                LocationDetail ld = LocationUtil.getInstance().getLocationDetail();
                                if (ld != null && !TextUtils.isEmpty(ld.getLatitude())) {
                                    if (!TextUtils.isEmpty(SendUtils.stringBuilder(ld))) {
                                        tvSenderProvinceCityDistrict.setText(SendUtils.stringBuilder(ld));

                                    }
                                    updateOrderReq.setSenderProv(SendUtils.checkIsEmpty(ld.getProvince()));
                                    updateOrderReq.setSenderCity(SendUtils.checkIsEmpty(ld.getCity()));
                                    updateOrderReq.setSenderArea(SendUtils.checkIsEmpty(ld.getDistrict()));
                                    // Location gives names but no region codes, so the codes are
                                    // blanked. Otherwise codes from an earlier pick would stay
                                    // paired with the new names.
                                    updateOrderReq.setSenderProvCode("");
                                    updateOrderReq.setSenderCityCode("");
                                    updateOrderReq.setSenderAreaCode("");

                                    orderDetailRes.setSendProv(SendUtils.checkIsEmpty(ld.getProvince()));
                                    orderDetailRes.setSendCity(SendUtils.checkIsEmpty(ld.getCity()));
                                    orderDetailRes.setSendArea(SendUtils.checkIsEmpty(ld.getDistrict()));
                                    // The quote request reads the updated sender names, so they
                                    // are written to the order before this call.
                                    getFreightLimitation();
                                    // Clearing the list opens the next sender region dialog with
                                    // no preselection, since the location has no codes to build a
                                    // chain from.
                                    mRegionList.clear();
                                    String address = CommonUtils.checkIsEmpty(ld.getStreet()) + CommonUtils.checkIsEmpty(ld.getStreetNum());
                                    if (!TextUtils.isEmpty(address)) {
                                        etSenderAddress.setText(address);
                                        updateOrderReq.setSenderAddress(address);
                                    }
                                }
                            }

                            @Override
                            public void onDenied(List<String> denidePerssions) {
                                MyToastUtils.showInfoToast("请开启定位权限！！！");
                            }
                        });
                break;
            // The pay-type sheet only updates the label, the collection field and the month-number
            // row. The request's pay mode is derived from the label later, in checkIsNull.
            case R.id.ll_pay_way:
                //确认付款方式
                showBottomDialog(R.array.payWay, tvPayWay);
                break;
            case R.id.ll_sender_provinceCityDistrict:
                // isSender has to be set before the dialog opens, because both the dialog's seed
                // list and the later setRegions call read it.
                isSender = true;
                showRegionChooseDialog();
                break;
            case R.id.ll_receive_provinceCityDistrict:
                isSender = false;
                showRegionChooseDialog();
                break;
            case R.id.ll_sample:
                showGoodsTypeBottom(Arrays.asList(CommonUtils.getArrays(R.array.goodsType)));
                break;
            case R.id.btn:
                // Despite its name, checkIsNull validates the form and, when everything passes,
                // submits the update.
                checkIsNull();
                break;
            default:
                break;
        }
    }

    private void showMonthNumberDialog() {
        ChooseMonthNumberDialog monthNumberDialog = new ChooseMonthNumberDialog(this, getRequestId(), new ChooseMonthNumberDialog.IRequestDataResult() {
            @Override
            public void showLoading() {
                showLoadingProgress("");
            }

            @Override
            public void hideLoading() {
                hideLoadingProgress();
            }

            @Override
            public void onResult(RespMonthCustomerListBean.CustomerListBean customerListBean) {
                if (customerListBean != null) {
                    String customerCode = customerListBean.getCustomerCode();
                    etMonthNumber.setText(SendUtils.checkIsEmpty(customerCode));

                }

            }
        });
        monthNumberDialog.show();
    }

    /**
     * Opens a keypad dialog for typing the price by hand. A confirmed non-empty entry replaces
     * price and the shown text, and an empty entry only warns.
     */
    private void showDialog() {
        keyBoardHelper = new KeyBoardHelper(this,
                "输入金额", false);
        keyBoardHelper.limit();
        keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String string) {
                if (!TextUtils.isEmpty(string)) {
                    // A price typed here lasts until the next positive quote reply, which
                    // overwrites price with the quoted amount.
                    price = Double.parseDouble(string);
                    keyBoardHelper.hideDialog();
                    tvRealPrice.setText(CommonUtils.formatTwoDecimal(price) + "元");
                } else {
                    MyToastUtils.showWarnToast("请输入金额");
                }
            }
        });
    }

    private void showRegionChooseDialog() {
        // A new dialog is built on each open, seeded with the current list of whichever side was
        // tapped.
        mRegionChooseDialog = new RegionChooseDialog(this, isSender ? mRegionList : mReciveList, new RegionChooseDialog.OnChooseRegionListener() {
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
     * Takes one to three levels from the dialog, in province, city and area order, and replaces
     * that side's list. It fills the matching holder, blanking levels that were not chosen,
     * updates the label, then fills the blanks and pushes the result on. An empty or null result
     * changes nothing.
     */
    private void setRegions(List<Region> regions) {
        //分别设置省市区数据
        if (regions != null && !regions.isEmpty()) {
            Logger.i("省市区：" + GsonUtils.toJson(regions));
            if (isSender) {
                //保存寄件人省市区数据
                mRegionList.clear();
                mRegionList.addAll(regions);

            } else {
                //收件人省市区数据
                mReciveList.clear();
                mReciveList.addAll(regions);
            }
            // A result longer than three entries skips all three branches, and the holder keeps
            // its earlier values.
            if (regions.size() == 1) {
                if (isSender) {
                    addressBookReq.setProv(regions.get(0).getName());
                    addressBookReq.setProvCode(regions.get(0).getCode());
                    addressBookReq.setCity("");
                    addressBookReq.setCityCode("");
                    addressBookReq.setArea("");
                    addressBookReq.setAreaCode("");
                } else {
                    reciveAddressBookReq.setProv(regions.get(0).getName());
                    reciveAddressBookReq.setProvCode(regions.get(0).getCode());
                    reciveAddressBookReq.setCity("");
                    reciveAddressBookReq.setCityCode("");
                    reciveAddressBookReq.setArea("");
                    reciveAddressBookReq.setAreaCode("");
                }
            } else if (regions.size() == 2) {
                if (isSender) {
                    addressBookReq.setProv(regions.get(0).getName());
                    addressBookReq.setProvCode(regions.get(0).getCode());

                    addressBookReq.setCity(regions.get(1).getName());
                    addressBookReq.setCityCode(regions.get(1).getCode());

                    addressBookReq.setArea("");
                    addressBookReq.setAreaCode("");
                } else {
                    reciveAddressBookReq.setProv(regions.get(0).getName());
                    reciveAddressBookReq.setProvCode(regions.get(0).getCode());

                    reciveAddressBookReq.setCity(regions.get(1).getName());
                    reciveAddressBookReq.setCityCode(regions.get(1).getCode());

                    reciveAddressBookReq.setArea("");
                    reciveAddressBookReq.setAreaCode("");
                }
            } else if (regions.size() == 3) {
                if (isSender) {
                    addressBookReq.setProv(regions.get(0).getName());
                    addressBookReq.setProvCode(regions.get(0).getCode());

                    addressBookReq.setCity(regions.get(1).getName());
                    addressBookReq.setCityCode(regions.get(1).getCode());

                    addressBookReq.setArea(regions.get(2).getName());
                    addressBookReq.setAreaCode(regions.get(2).getCode());

                } else {
                    reciveAddressBookReq.setProv(regions.get(0).getName());
                    reciveAddressBookReq.setProvCode(regions.get(0).getCode());

                    reciveAddressBookReq.setCity(regions.get(1).getName());
                    reciveAddressBookReq.setCityCode(regions.get(1).getCode());

                    reciveAddressBookReq.setArea(regions.get(2).getName());
                    reciveAddressBookReq.setAreaCode(regions.get(2).getCode());
                }
            }
            // The label is set before checkReplenishRegions, so it is built from the holder before
            // the missing city and area are filled in.
            if (isSender) {
                tvSenderProvinceCityDistrict.setText(SendUtils.stringBuilder(addressBookReq));
            } else {
                tvReceiveProvinceCityDistrict.setText(SendUtils.stringBuilder(reciveAddressBookReq));
            }
            checkReplenishRegions();
        }
    }

    //判断区域前后数据 进行数据补全
    private void checkReplenishRegions() {
        // Blank levels inherit the level above. Example: picking only province P gives city P,
        // then area P. The codes are not filled in this way, so city and area codes stay "".
        if (isSender) {
            String city = addressBookReq.getCity();
            if (TextUtils.isEmpty(city)) {
                addressBookReq.setCity(addressBookReq.getProv());
            }
            String area = addressBookReq.getArea();
            if (TextUtils.isEmpty(area)) {
                addressBookReq.setArea(addressBookReq.getCity());
            }
        } else {
            String city = reciveAddressBookReq.getCity();
            if (TextUtils.isEmpty(city)) {
                reciveAddressBookReq.setCity(reciveAddressBookReq.getProv());
            }
            String area = reciveAddressBookReq.getArea();
            if (TextUtils.isEmpty(area)) {
                reciveAddressBookReq.setArea(reciveAddressBookReq.getCity());
            }
        }
        setUpdatePcd();
    }

    /**
     * Copies the completed holder into both the request (names and codes) and the order (names
     * only), then requests a quote, which is read from the order.
     */
    private void setUpdatePcd() {
        if (isSender) {
            updateOrderReq.setSenderProvCode(addressBookReq.getProvCode());
            updateOrderReq.setSenderCityCode(addressBookReq.getCityCode());
            updateOrderReq.setSenderAreaCode(addressBookReq.getAreaCode());
            updateOrderReq.setSenderProv(addressBookReq.getProv());
            updateOrderReq.setSenderCity(addressBookReq.getCity());
            updateOrderReq.setSenderArea(addressBookReq.getArea());

            orderDetailRes.setSendProv(addressBookReq.getProv());
            orderDetailRes.setSendCity(addressBookReq.getCity());
            orderDetailRes.setSendArea(addressBookReq.getArea());
        } else {
            updateOrderReq.setReceiverProvCode(reciveAddressBookReq.getProvCode());
            updateOrderReq.setReceiverCityCode(reciveAddressBookReq.getCityCode());
            updateOrderReq.setReceiverAreaCode(reciveAddressBookReq.getAreaCode());
            updateOrderReq.setReceiverProv(reciveAddressBookReq.getProv());
            updateOrderReq.setReceiverCity(reciveAddressBookReq.getCity());
            updateOrderReq.setReceiverArea(reciveAddressBookReq.getArea());

            orderDetailRes.setRecProv(reciveAddressBookReq.getProv());
            orderDetailRes.setRecCity(reciveAddressBookReq.getCity());
            orderDetailRes.setRecArea(reciveAddressBookReq.getArea());

        }
        getFreightLimitation();
    }

    /**
     * Stops at the first failing check and shows one warning: sender name, phone, phone format,
     * address, then the same for the receiver. Only when every check passes is the request filled
     * and sent.
     */
    private void checkIsNull() {
        String sendName = CommonUtils.getTextString(etSenderName);
        String sendPhone = CommonUtils.getTextString(etSenderPhone);
        String sendAddress = CommonUtils.getTextString(etSenderAddress);
        String receiverName = CommonUtils.getTextString(etReceiverName);
        String receiverPhone = CommonUtils.getTextString(etReceiverPhone);
        String receiverAddress = CommonUtils.getTextString(etReceiverAddress);
        String goodsType = CommonUtils.getTextString(tvGoodsType);
        String payWay = CommonUtils.getTextString(tvPayWay);
        String monthNumber = CommonUtils.getTextString(etMonthNumber);
        String daiPrice = CommonUtils.getTextString(etDaiPrice);
        if (TextUtils.isEmpty(sendName)) {
            MyToastUtils.showWarnToast("请输入发件人姓名");
        } else if (TextUtils.isEmpty(sendPhone)) {
            MyToastUtils.showWarnToast("请输入发件人电话");
        } else if (!RegexUtils.isMobileExact(sendPhone) && !RegexUtils.isTel(sendPhone) && !RegexUtils.isMatch(TOLL_FREE_PATTERN, sendPhone) && !RegexUtils.isMatch(TOLL_800_PATTERN, sendPhone)) {
            MyToastUtils.showWarnToast("请输入正确的发件人电话");
        } else if (TextUtils.isEmpty(sendAddress)) {
            MyToastUtils.showWarnToast("请输入发件人地址");
        } else if (TextUtils.isEmpty(receiverName)) {
            MyToastUtils.showWarnToast("请输入收件人姓名");
        } else if (TextUtils.isEmpty(receiverPhone)) {
            MyToastUtils.showWarnToast("请输入收件人电话");
        } else if (!RegexUtils.isMobileExact(receiverPhone) && !RegexUtils.isTel(receiverPhone) && !RegexUtils.isMatch(TOLL_FREE_PATTERN, receiverPhone) && !RegexUtils.isMatch(TOLL_800_PATTERN, receiverPhone)) {
            MyToastUtils.showWarnToast("请输入正确的收件人电话");
        } else if (TextUtils.isEmpty(receiverAddress)) {
            MyToastUtils.showWarnToast("请输入收件人地址");
        } else {

            // The pay mode is set to 2 before the month number is checked. If that number is
            // empty, the method returns and the request keeps mode 2 until the next attempt.
            if ("月结".equals(payWay)) {
                updateOrderReq.setPayMode(String.valueOf(2));
                if (TextUtils.isEmpty(monthNumber)) {
                    MyToastUtils.showWarnToast("请输入月结编号");
                    return;
                }
            }
            // "现付" with an empty collection amount maps to mode 1. With an amount it maps to mode
            // 4 and sends the amount as goods payment. "到付" maps to 3. Any other label leaves the
            // earlier pay mode in place.
            if ("现付".equals(payWay)) {
                if (TextUtils.isEmpty(daiPrice)) {
                    updateOrderReq.setPayMode(String.valueOf(1));
                } else {
                    updateOrderReq.setPayMode(String.valueOf(4));
                    updateOrderReq.setGoodsPayment(daiPrice);
                }
            } else if ("到付".equals(payWay)) {
                updateOrderReq.setPayMode(String.valueOf(3));
            }
            // A blank weight is sent as zero here, while quotes treat a blank as 1. price is
            // whatever was shown last: from the order, from a quote, or typed by hand.
            updateOrderReq.setWeight(CommonUtils.checkIsEmptyReplaceZero(countViewWeight.getCurrentNumber()));
            updateOrderReq.setRealPrice(price);
            updateOrderReq.setSenderName(sendName);
            updateOrderReq.setSenderMobile(sendPhone);
            updateOrderReq.setSenderAddress(sendAddress);

            updateOrderReq.setReceiverName(receiverName);
            updateOrderReq.setReceiverMobile(receiverPhone);
            updateOrderReq.setReceiverAddress(receiverAddress);
            updateOrderReq.setGoodsTypeCode(CommonUtils.getGoodsTypeCode(goodsType));
            // The month number is sent as the customer code whatever the pay way, so a hidden
            // field that still holds text is sent as well.
            updateOrderReq.setCustomerCode(monthNumber);
            updateOrder();
        }

    }

    /**
     * Binds the custom keyboard to the weight field. Each time the field gains focus, a new
     * KeyBoardHelper is created and stored in the same field that showDialog also uses. Confirm,
     * cancel and loss of focus all run showToastWeight, and any count change from the CountView
     * triggers a quote.
     */
    private void initKeyBoard() {


        countViewWeight.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    keyBoardHelper = new KeyBoardHelper(keyboardView, countViewWeight.getEditText());
                    keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
                        @Override
                        protected void onConfirmClick(String string) {
                            showToastWeight();
                            keyBoardHelper.hideKeyboard();
                        }

                        @Override
                        protected void onCancelClick(String string) {
                            super.onCancelClick(string);
                            showToastWeight();
                        }
                    });
                } else {
                    showToastWeight();
                }
            }
        });
        countViewWeight.setOnChangeListener(new CountView.OnChangeListener() {
            @Override
            public void onChange(double num) {
                getFreightLimitation();
            }
        });


    }

    /**
     * Clamps the weight into the CountView's range and requests a quote in every branch. Example:
     * with a minimum of 0.5, an entry of 0.2 shows a warning and is reset to 0.5. A blank entry
     * becomes 1.0.
     */
    private void showToastWeight() {
        if (TextUtils.isEmpty(countViewWeight.getCurrentNumber())) {
            MyToastUtils.showWarnToast("默认重量为1kg");
            countViewWeight.setCurrentNumber(1.0);
            getFreightLimitation();
        } else if (Double.parseDouble(countViewWeight.getCurrentNumber()) < CommonUtils.formatTwoDecimalDouble(countViewWeight.getMinNumber())) {
            MyToastUtils.showWarnToast("最小重量为" + CommonUtils.formatTwoDecimalDouble(countViewWeight.getMinNumber()) + "公斤");
            countViewWeight.setCurrentNumber(countViewWeight.getMinNumber());
            getFreightLimitation();
        } else if (Double.parseDouble(countViewWeight.getCurrentNumber()) > countViewWeight.getMaxNumber()) {
            MyToastUtils.showWarnToast("最大重量为" + countViewWeight.getMaxNumber() + "公斤");
            countViewWeight.setCurrentNumber(countViewWeight.getMaxNumber());
            getFreightLimitation();
        } else {
            getFreightLimitation();
        }
    }

    /**
     * Assumes the order of the pay-way array. Position 0 keeps the collection amount editable.
     * Position 1 clears and disables it. Any later position also clears and disables it and shows
     * the month-number row.
     */
    private void showBottomDialog(int arrayId, final TextView view) {
        List<String> list = Arrays.asList(CommonUtils.getArrays(arrayId));
        BottomSheetDialogHelper bottomSheetDialogHelper = new BottomSheetDialogHelper(list);
        bottomSheetDialogHelper.setOnItemClickListener(new BottomSheetDialogHelper.OnItemClickListener() {
            @Override
            public void onItemClick(String item, int position) {
                view.setText(item);
                if (position == 0) {
                    etDaiPrice.setEnabled(true);
                    llMonthNumber.setVisibility(View.GONE);
                } else if (position == 1) {
                    etDaiPrice.setText("");
                    etDaiPrice.setEnabled(false);
                    llMonthNumber.setVisibility(View.GONE);
                } else {
                    etDaiPrice.setText("");
                    etDaiPrice.setEnabled(false);
                    llMonthNumber.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Case 59 reads data without a null check, so it relies on a RESULT_OK reply that carries
        // an intent. Its customer code only fills the month-number field.
        switch (requestCode) {
            case 59:
                if (resultCode == RESULT_OK) {
                    ProtocolCustomer protocolCustomer = data.getParcelableExtra("ProtocolCustomer");
                    if (protocolCustomer != null) {
                        String customerCode = protocolCustomer.getCustomerCode();
                        etMonthNumber.setText(SendUtils.checkIsEmpty(customerCode));
                    }

                }
                break;
            // A chosen common customer replaces the sender name and phone. The region and a new
            // quote follow only when the customer has a province, and the street address field is
            // left as it was.
            case CHOOSE_CUSTOMER:
                //常用户选择寄件地址
                if (data != null && resultCode == RESULT_OK) {
                    CommonCustomerRes.CommonCustomer item = data.getParcelableExtra("data");
                    etSenderName.setText(CommonUtils.checkIsEmpty(item.getName()));
                    etSenderPhone.setText(CommonUtils.checkIsEmpty(item.getPhone()));
                    if (!TextUtils.isEmpty(item.getProvince())) {
                        tvSenderProvinceCityDistrict.setText(CommonUtils.checkIsEmpty(getSenderAddress(item)));
                        orderDetailRes.setSendProv(item.getProvince());
                        orderDetailRes.setSendCity(item.getCity());
                        orderDetailRes.setSendArea(item.getArea());
                        getFreightLimitation();
                    }
                }
                break;
            default:
                break;
        }
    }

    //初始化 寄件人省市区
    private String getSenderAddress(CommonCustomerRes.CommonCustomer item) {
        // Same chain building as getDetailSenderAddress, but taken from a common-customer record.
        // It seeds mRegionList, overwrites the sender region names and codes in the request, and
        // returns the space-joined display text.
        Region pro = new Region();
        pro.setName(item.getProvince());
        pro.setCode(item.getProvinceCode());
        pro.setParentCode("86");

        Region city = new Region();
        city.setName(item.getCity());
        city.setCode(item.getCityCode());
        city.setParentCode(item.getProvinceCode());

        Region area = new Region();
        area.setName(item.getArea());
        area.setCode(item.getAreaCode());
        area.setParentCode(item.getCityCode());
        mRegionList.clear();
        mRegionList.add(pro);
        mRegionList.add(city);
        mRegionList.add(area);

        updateOrderReq.setSenderProv(item.getProvince());
        updateOrderReq.setSenderProvCode(item.getProvinceCode());
        updateOrderReq.setSenderCity(item.getCity());
        updateOrderReq.setSenderCityCode(item.getCityCode());
        updateOrderReq.setSenderArea(item.getArea());
        updateOrderReq.setSenderAreaCode(item.getAreaCode());

        return CommonUtils.checkIsEmpty(item.getProvince()) + " " + CommonUtils.checkIsEmpty(item.getCity()) + " " + CommonUtils.checkIsEmpty(item.getArea());
    }
}

/*
 * Collects a sender's identity (mobile, name, ID type, ID number) and up to ten waybill numbers,
 * each tagged with a goods type, then submits them all in one request. Identity can be typed,
 * looked up by mobile when the mobile field changes focus, picked on a customer screen, read from
 * an ID photo, or fetched with a scanned QR code. Every lookup result goes through bindUI and then
 * setTypeName, which keep valididcardType, selectedPosition and the type label in step. Waybills
 * come from the keyboard or a scan screen, and mFilter mirrors mBottomList's waybill numbers for
 * duplicate checks. The ID field may show a masked number while valididcardCode holds the full
 * one, and validate reconciles the two before individual builds the request.
 */
package cn.jaldavo.sxz.ui.business.realname;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.KeyboardUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.utils.ValidateIdCardUtils;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.rule.ScanRuleManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.RealNameBean;
import cn.jaldavo.bean.req.ReqRealnameCustomersBean;
import cn.jaldavo.bean.resp.RespAnYiDiRealNameBean;
import cn.jaldavo.bean.resp.RespFuzzyQueryRealnameBean;
import cn.jaldavo.bean.resp.RespRealnameBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.ui.business.OcrIdCardActivity;
import cn.jaldavo.sxz.ui.business.StoLocationActivity;
import cn.jaldavo.sxz.ui.business.helper.LabelType;
import cn.jaldavo.sxz.ui.business.helper.createorder.GoodsTypeDialogHelper;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.helper.popupwindow.SelectPopupWindow;
import cn.jaldavo.sxz.ui.business.uploads.list.ListBean;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.business.utils.enums.CommonEnum;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.LocationUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 实名寄递
 */
@Route(path = "/business/realauth/RealnameDeliver")
public class RealnameDeliverActivity extends StoLocationActivity implements TextView.OnEditorActionListener, OcrIdCardActivity.OnRecResultListener {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tvChooseIdCard)
    TextView tvChooseIdCard;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.iv_down_up)
    ImageView iv_down_up;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.etWaybillNo)
    EditText etWaybillNo;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvGoodsType)
    TextView tvGoodsType;
    @BindView(R.id.scan_rcv)
    RecyclerView bottom_rcv;
    @BindView(R.id.iv_rightIcon)
    ImageView iv_rightIcon;

    @BindView(R.id.ll_camera)
    LinearLayout ll_camera;
    @BindView(R.id.ivCamera)
    ImageView ivCamera;
    @BindView(R.id.tvCamera1)
    TextView tvCamera1;
    @BindView(R.id.tvCamera2)
    TextView tvCamera2;


    /**
     * Last record bound by bindUI from each lookup source: the QR-code lookup, the customer picked
     * on the selection screen, and the mobile lookup.
     */
    private RespAnYiDiRealNameBean mAnYiDiRealNameBean = null;
    private RespFuzzyQueryRealnameBean.ListBean mFuzzyQueryRealnameBean = null;
    private RespRealnameBean mRespRealnameBean = null;

    /**
     * Parallel lists filled in RealnameIdCardTypeEnum order: index i of the names matches index i
     * of the codes, so selectedPosition indexes both.
     */
    private List<String> datasetName = null;
    private List<String> datasetCode = null;
    /**
     * Full ID number. The ID EditText may show only the masked form from encryptionIdCard, so the
     * field cannot be sent as typed.
     */
    private String valididcardCode = "";
    /**
     * Code of the chosen ID type. setTypeName resets it to IDCARD when datasetCode does not
     * contain it.
     */
    private String valididcardType = "";

    /**
     * Goods type options, one LabelType per GoodsTypeEnum value, shared by the header dialog and
     * the per-row dialogs.
     */
    private List<LabelType> mGoodsTypeList = null;
    /**
     * Default goods type chosen from the header. It is copied into new waybill rows and into
     * existing rows that lack a type.
     */
    private LabelType mLabelType = null;
    /**
     * Type last picked in a row's dialog, passed to the next row dialog as its preselected item.
     */
    private LabelType mLabelTypeItem = null;
    private SelectPopupWindow selectPopupWindow = null;
    /**
     * True means the next toggle will show the identity panel. init toggles once, so the screen
     * opens with the panel visible and the flag false.
     */
    private boolean isShowing = true;

    /**
     * Waybill numbers currently in mBottomList, kept in insertion order and never sorted. It is
     * updated on add, on row delete and on a successful submit.
     */
    private List<String> mFilter = null;
    private ArrayList<ScanDataTemp> mBottomList = null;
    private BaseQuickAdapter<ScanDataTemp, BaseViewHolder> mBottomAdapter = null;

    /**
     * Cap on waybill rows per submission. Adding stops when the list size equals this value.
     */
    private static final int MAX = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_realname_deliver;
    }

    /**
     * Order matters: mBottomList must exist before setRV hands it to the adapter, and
     * initIdCardType must fill datasetCode before setTypeName looks it up.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mBottomList = new ArrayList<>();
        mFilter = new ArrayList<>();
        iv_rightIcon.setVisibility(View.VISIBLE);
        iv_rightIcon.setImageResource(R.drawable.nav_more);
        tvWeight.setText("物品类型");
        isShowingRealnameInfo();
        initIdCardType();
        setMobile();
        initGoodsTypeData();
        setRV();
        etWaybillNo.setOnEditorActionListener(this);
    }

    @Override
    public void setListener() {

    }

    /**
     * Dismisses the ID type picker if it is still open on return, so a stale picker is not left
     * over another screen's result.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (pvOptions != null) {
            if (pvOptions.isShowing()) {
                pvOptions.dismiss();
            }
        }
    }

    /**
     * ID-photo callback. It reads the "name" and "number" keys and writes the number unmasked, so
     * validate later copies it into valididcardCode because it has no '*'.
     */
    @Override
    public void RecPictureResult(WeakHashMap<String, String> map) {
        if (map != null && map.size() > 0) {
            String name = map.get("name");
            String number = map.get("number");
            etName.setText(TextUtils.isEmpty(name) ? "" : name);
            etIdCard.setText(TextUtils.isEmpty(number) ? "" : number);
            setTypeName();
        }
    }

    /**
     * Rows are bound straight to mBottomList, so any change to that list needs a notify call to
     * show up.
     */
    private void setRV() {
        bottom_rcv.setLayoutManager(new LinearLayoutManager(this));
        bottom_rcv.setBackgroundResource(R.color.white);
        mBottomAdapter = new BaseQuickAdapter<ScanDataTemp, BaseViewHolder>(R.layout.item_scan_code_rcv3, mBottomList) {
            @Override
            protected void convert(BaseViewHolder helper, ScanDataTemp item) {
                // Counts down from the list size, so the top row shows the highest number: with 3
                // rows, position 0 shows "3" and position 2 shows "1".
                helper.setText(R.id.tv_number, String.valueOf(mBottomList.size() - helper.getLayoutPosition()));
                helper.setText(R.id.tv_waybillNo, item.getWaybillNo());
                helper.setText(R.id.tvGoodsType, SendUtils.checkIsEmpty(item.getGoodsTypeName()));
                helper.getView(R.id.tvGoodsType).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the header choice's select flag so the row dialog highlights only
                        // mLabelTypeItem.
                        if (mLabelType != null) {
                            mLabelType.setSelect(false);
                        }
                        GoodsTypeDialogHelper goodsHelper = new GoodsTypeDialogHelper(getContext(), mGoodsTypeList, mLabelTypeItem);
                        goodsHelper.setGridLayoutManager(3, 16);
                        goodsHelper.setOnMyItemClickListener(new GoodsTypeDialogHelper.OnMyItemClickListener() {
                            @Override
                            public void Result(LabelType labelType) {
                                // The pick is written to this row's item and text only; other rows
                                // keep their own types.
                                mLabelTypeItem = labelType;
                                item.setGoodsTypeName(labelType.getTypeName());
                                item.setGoodsTypeCode(String.valueOf(labelType.getTypeCode()));
                                helper.setText(R.id.tvGoodsType, SendUtils.checkIsEmpty(item.getGoodsTypeName()));
                            }
                        });
                    }
                });
                helper.getView(R.id.rl_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by current layout position and drops the number from mFilter so
                        // it can be entered again. The full refresh recomputes the countdown
                        // numbers and divider lines.
                        mBottomList.remove(helper.getLayoutPosition());
                        if (mFilter.contains(item.getWaybillNo())) {
                            mFilter.remove(item.getWaybillNo());
                        }
                        notifyDataSetChanged();
                    }
                });

                // The divider is hidden on the last row only.
                if (helper.getLayoutPosition() < mBottomList.size() - 1) {
                    helper.setVisible(R.id.item_line, true);
                } else {
                    helper.setVisible(R.id.item_line, false);
                }
            }
        };
        bottom_rcv.setAdapter(mBottomAdapter);
    }

    /**
     * Handles only IME_ACTION_DONE but returns true for every action, so the editor event is
     * always consumed. Text that ScanRuleManager rejects as a waybill code gets an error toast and
     * is not added.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                String inputString = etWaybillNo.getText().toString();
                if (!TextUtils.isEmpty(inputString) && ScanRuleManager.getInstance().isWaybillCode(inputString)) {
                    handlerNext(inputString);
                } else {
                    MyToastUtils.showErrorToast("非法条码");
                }
                break;
        }
        return true;
    }

    /**
     * A new number is added only below MAX. At MAX the dialog shows and the method returns before
     * sorting. A known number goes to repeat instead. The sort relies on ScanDataTemp's own
     * ordering, which is why row numbers are derived from positions.
     */
    private void handlerNext(String code) {
        if (!mFilter.contains(code)) {
            if (mBottomList.size() == MAX) {
                showRepeatDialog("提醒", "同一证件号码单次最多可录入10条运单号", "确定");
                return;
            }
            mFilter.add(code);
            ScanDataTemp scanDataTemp = new ScanDataTemp();
            scanDataTemp.setWaybillNo(code);
            // Scan time comes from TimeSyncManager's server time, not the device clock.
            scanDataTemp.setScanTime(TimeSyncManager.getInstance(getApplicationContext()).getServerTime());
            // Without a header choice the row gets empty type name and code, and validate's goods
            // type check then blocks submission until one is set.
            scanDataTemp.setGoodsTypeName(mLabelType == null ? "" : SendUtils.checkIsEmpty(mLabelType.getTypeName()));
            scanDataTemp.setGoodsTypeCode(mLabelType == null ? "" : SendUtils.checkIsEmpty(String.valueOf(mLabelType.getTypeCode())));
            mBottomList.add(scanDataTemp);
            etWaybillNo.setText("");
            // Clears the field and reopens the keyboard so the next number can be typed at once.
            KeyboardUtils.open(getContext(), etWaybillNo);
        } else {
            repeat(code);
        }
        Collections.sort(mBottomList);
        mBottomAdapter.notifyDataSetChanged();
        Logger.i("手动输入：" + GsonUtils.toJson(mBottomList));

    }

    /**
     * The listener fires on both gaining and losing focus, so each focus change with a valid
     * mobile (per RegexUtils) sends a new lookup.
     */
    private void setMobile() {
        etMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String mobile = etMobile.getText().toString();
                if (RegexUtils.isMobileNo(mobile)) {
                    findByMobile(mobile);
                }
            }
        });
    }

    /**
     * Builds the ID type lists and starts with IDCARD selected, which also sets the label and
     * camera state through setTypeName.
     */
    private void initIdCardType() {
        datasetName = new LinkedList<>();
        datasetCode = new LinkedList<>();
        for (CommonEnum.RealnameIdCardTypeEnum item : CommonEnum.RealnameIdCardTypeEnum.values()) {
            datasetName.add(item.getName());
            datasetCode.add(item.getCode());
        }

        valididcardType = CommonEnum.RealnameIdCardTypeEnum.IDCARD.getCode();
        setTypeName();
    }

    /**
     * Passes false as HttpResultHandler.handler's third argument. With no data, the fields are
     * cleared only when the ID field shows a mask, so an ID the user typed by hand is kept.
     */
    private void findByMobile(String mobile) {
        showLoadingProgress("");
        BusinessRemoteRequest.findByMobile(getRequestId(), mobile, new BaseResultCallBack<HttpResult<RespRealnameBean>>() {
            @Override
            public void onSuccess(HttpResult<RespRealnameBean> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result, false)) {
                    RespRealnameBean respFindByMobileBean = result.data;
                    if (respFindByMobileBean != null) {
                        bindUI(respFindByMobileBean);
                    } else if (etIdCard.getText().toString().contains("*")) {
                        // No record for this mobile: the last lookup's person is cleared.
                        etName.setText("");
                        etIdCard.setText("");
                        valididcardCode = "";
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
            }
        });
    }

    /**
     * Dispatches on the runtime type of the record. Each branch fills mobile and name, stores the
     * full ID in valididcardCode, shows it masked, and falls back to IDCARD when no type is given.
     * A null or any other type of object is ignored.
     */
    private void bindUI(Object data) {
        if (data != null) {
            if (data instanceof RespRealnameBean) {
                mRespRealnameBean = ((RespRealnameBean) data);
                // Setting the mobile text here does not touch focus, so it does not start another
                // mobile lookup.
                etMobile.setText(SendUtils.checkIsEmpty(mRespRealnameBean.getMobilephone()));
                etName.setText(SendUtils.checkIsEmpty(mRespRealnameBean.getName()));
                valididcardCode = SendUtils.checkIsEmpty(mRespRealnameBean.getValididcardCode());
                etIdCard.setText(ValidateIdCardUtils.encryptionIdCard(valididcardCode));
                valididcardType = mRespRealnameBean.getValididcardType();
                if (TextUtils.isEmpty(valididcardType)) {
                    valididcardType = CommonEnum.RealnameIdCardTypeEnum.IDCARD.getCode();
                }
                setTypeName();
            } else if (data instanceof RespFuzzyQueryRealnameBean.ListBean) {
                mFuzzyQueryRealnameBean = ((RespFuzzyQueryRealnameBean.ListBean) data);
                etMobile.setText(SendUtils.checkIsEmpty(mFuzzyQueryRealnameBean.getMobile()));
                etName.setText(SendUtils.checkIsEmpty(mFuzzyQueryRealnameBean.getName()));
                valididcardCode = SendUtils.checkIsEmpty(mFuzzyQueryRealnameBean.getValididcardCode());
                etIdCard.setText(ValidateIdCardUtils.encryptionIdCard(valididcardCode));
                valididcardType = mFuzzyQueryRealnameBean.getValididcardType();
                if (TextUtils.isEmpty(valididcardType)) {
                    valididcardType = CommonEnum.RealnameIdCardTypeEnum.IDCARD.getCode();
                }
                setTypeName();
            } else if (data instanceof RespAnYiDiRealNameBean) {
                mAnYiDiRealNameBean = ((RespAnYiDiRealNameBean) data);
                etMobile.setText(SendUtils.checkIsEmpty(mAnYiDiRealNameBean.getPhone()));
                etName.setText(SendUtils.checkIsEmpty(mAnYiDiRealNameBean.getName()));
                valididcardCode = SendUtils.checkIsEmpty(mAnYiDiRealNameBean.getSid());
                etIdCard.setText(ValidateIdCardUtils.encryptionIdCard(valididcardCode));
                // This record carries no ID type, so the type is set to IDCARD.
                valididcardType = CommonEnum.RealnameIdCardTypeEnum.IDCARD.getCode();
                if (TextUtils.isEmpty(valididcardType)) {
                    valididcardType = CommonEnum.RealnameIdCardTypeEnum.IDCARD.getCode();
                }
                setTypeName();
            }
        }
    }

    /**
     * Submission checks run in order: validate's field checks, then a non-empty list, then the MAX
     * cap, and only then the request. The scan and customer screens return through
     * onActivityResult, using the request codes given here.
     */
    @OnClick({R.id.rl_idcardType, R.id.tvSelectCustomers, R.id.btn_submit, R.id.toolbar_right, R.id.ll_camera, R.id.ll_realname_info, R.id.ll_goodstype, R.id.iv_qrcode})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (validate()) {
                    if (mBottomList == null || mBottomList.isEmpty()) {
                        MyToastUtils.showWarnToast("请扫描或手动输入运单号");
                    } else if (mBottomList.size() > MAX) {
                        showRepeatDialog("提醒", "同一证件号码单次最多可录入10条运单号", "确定");
                    } else {
                        individual();
                    }
                }
                break;
            case R.id.iv_qrcode:
                ARouter.getInstance().build("/business/scan/ScanCode").withString("scan_title", "实名寄递扫描").navigation(this, TypeConstant.REALNAME_DELIVER);
                break;
            case R.id.tvSelectCustomers:
                ARouter.getInstance().build("/business/realauth/SelectCustomers").navigation(this, TypeConstant.REALNAME_DELIVER_CODE);
                break;
            case R.id.toolbar_right:
                setPopup();
                break;
            case R.id.rl_idcardType:
                showPcd();
                break;
            case R.id.ll_realname_info:
                isShowingRealnameInfo();
                break;
            case R.id.ll_camera:
                showPhotoDialog(100, 98);
                break;
            case R.id.ll_goodstype:
                setGoodsTypeDialog();
                break;
        }
    }

    /**
     * Picker built lazily on first use and reused. selectedPosition is shared with setTypeName, so
     * the picker opens on whatever type was bound last.
     */
    private OptionsPickerView pvOptions = null;
    private int selectedPosition = 0;

    /**
     * The options and the selection are reapplied on every show, because setTypeName may have
     * moved selectedPosition since the picker was built.
     */
    private void showPcd() {
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // A pick changes the type code and label together and refreshes whether the
                    // camera entry is enabled.
                    selectedPosition = options1;
                    valididcardType = datasetCode.get(selectedPosition);
                    tvChooseIdCard.setText(datasetName.get(selectedPosition));
                    setCameraEnabled();
                }
            })
                    .setCancelColor(CommonUtils.getColor(R.color.color_FF6868))
                    .setSelectOptions(selectedPosition, selectedPosition, selectedPosition)
                    .build();
        }
        pvOptions.setPicker(datasetName);
        pvOptions.setSelectOptions(selectedPosition, selectedPosition, selectedPosition);
        pvOptions.show();
    }

    /**
     * Maps valididcardType to its list index. indexOf returns -1 for a code not in datasetCode,
     * for example an unlisted type from a lookup, so the type falls back to IDCARD.
     */
    private void setTypeName() {
        selectedPosition = datasetCode.indexOf(valididcardType);
        if (selectedPosition < 0) {
            valididcardType = CommonEnum.RealnameIdCardTypeEnum.IDCARD.getCode();
            selectedPosition = datasetCode.indexOf(valididcardType);
        }
        setCameraEnabled();
        tvChooseIdCard.setText(datasetName.get(selectedPosition));
        // An open picker is dismissed so it does not keep showing the old type.
        if (pvOptions != null) {
            if (pvOptions.isShowing()) {
                pvOptions.dismiss();
            }
        }
    }

    /**
     * The camera entry is enabled and shown in blue only for the IDCARD and HMT_CARD types. Every
     * other type greys it out and disables it.
     */
    private void setCameraEnabled() {
        if (CommonEnum.RealnameIdCardTypeEnum.IDCARD.getCode().equals(valididcardType) || CommonEnum.RealnameIdCardTypeEnum.HMT_CARD.getCode().equals(valididcardType)) {
            ll_camera.setEnabled(true);
            ivCamera.setImageResource(R.drawable.camera_blue);
            tvCamera1.setTextColor(CommonUtils.getColor(R.color.color_0077FF));
            tvCamera2.setTextColor(CommonUtils.getColor(R.color.color_0077FF));
        } else {
            ll_camera.setEnabled(false);
            ivCamera.setImageResource(R.drawable.camera_gray);
            tvCamera1.setTextColor(CommonUtils.getColor(R.color.color_999999));
            tvCamera2.setTextColor(CommonUtils.getColor(R.color.color_999999));
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false. The mobile is
     * checked for emptiness without trimming, while the name is trimmed.
     */
    private boolean validate() {
        String mobile = etMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            MyToastUtils.showWarnToast("请输入寄件电话");
            return false;
        }
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            MyToastUtils.showWarnToast("请输入姓名");
            return false;
        }

        if (TextUtils.isEmpty(valididcardType)) {
            MyToastUtils.showWarnToast("请选择证件类型");
            return false;
        }
        String idcard = etIdCard.getText().toString();
        if (TextUtils.isEmpty(idcard)) {
            MyToastUtils.showWarnToast("请输入证件号码");
            return false;
        } else {
            // a masked number keeps the full code already held in valididcardCode
            if (!idcard.contains("*")) {
                // Typed text replaces the stored code, but a masked value from a lookup leaves
                // valididcardCode as bound. Editing a masked number without removing every '*'
                // still sends the original code.
                valididcardCode = idcard;
            }
        }
        if (TextUtils.isEmpty(valididcardCode)) {
            MyToastUtils.showWarnToast("请输入证件号码");
            return false;
        }

        // The ID checksum test applies to the IDCARD type only. The code is upper-cased first, so
        // a lowercase check letter passes the same as uppercase.
        boolean isIdCardType = TextUtils.equals(CommonEnum.RealnameIdCardTypeEnum.IDCARD.getCode(), valididcardType);
        boolean isValidIdCard = ValidateIdCardUtils.isCheckIdCard(valididcardCode.toUpperCase());
        if (isIdCardType && !isValidIdCard) {
            MyToastUtils.showWarnToast("请输入正确的身份证号码");
            return false;
        }
        if (!isCheckGoodsType()) {
            MyToastUtils.showWarnToast("请选择物品类型");
            return false;
        }
        return true;
    }

    /**
     * Every row needs both a goods type code and a name. An empty list passes, so the empty-list
     * check in clickListener is what stops that case.
     */
    private boolean isCheckGoodsType() {
        boolean b = true;
        for (ScanDataTemp bean : mBottomList) {
            if (TextUtils.isEmpty(bean.getGoodsTypeCode()) || TextUtils.isEmpty(bean.getGoodsTypeName())) {
                b = false;
                break;
            }
        }
        return b;
    }

    /**
     * Builds one request holding the identity and one mail entry per row with its waybill number
     * and goods type. If the location gives no address, a fixed address string is sent instead.
     */
    private void individual() {
        ReqRealnameCustomersBean req = new ReqRealnameCustomersBean();
        req.setName(etName.getText().toString().trim());
        req.setMobile(etMobile.getText().toString().trim());
        req.setValididcardType(valididcardType);
        req.setValididcardCode(valididcardCode);

        String address = LocationUtil.getInstance().getLocationDetail().getAddress();
        if (TextUtils.isEmpty(address)) {
            address = "示例市示例区示例路1号";
        }
        req.setAddressDetailed(address);

        List<ReqRealnameCustomersBean.MailListBean> mailList = new ArrayList<>();
        ReqRealnameCustomersBean.MailListBean mailListBean = null;
        for (ScanDataTemp bean : mBottomList) {
            mailListBean = new ReqRealnameCustomersBean.MailListBean();
            mailListBean.setWaybillNo(bean.getWaybillNo());
            mailListBean.setInternalsType(bean.getGoodsTypeCode());
            mailListBean.setInternalsName(bean.getGoodsTypeName());
            mailList.add(mailListBean);
        }
        req.setMailList(mailList);

        showLoadingProgress("");
        BusinessRemoteRequest.individual(req, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                hideLoadingProgress();
                // On success only the waybill input, rows and duplicate filter are cleared. The
                // identity fields stay, so more waybills can be entered for the same person.
                if (HttpResultHandler.handler(getContext(), result)) {
                    MyToastUtils.showSuccessToast(result.resMessage);
                    etWaybillNo.setText("");
                    mBottomList.clear();
                    mFilter.clear();
                    mBottomAdapter.notifyDataSetChanged();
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
     * Options follow GoodsTypeEnum order, and each LabelType keeps the enum's name and code.
     */
    private void initGoodsTypeData() {
        mGoodsTypeList = new ArrayList<>();
        for (CommonEnum.GoodsTypeEnum item : CommonEnum.GoodsTypeEnum.values()) {
            mGoodsTypeList.add(new LabelType(item.getName(), item.getCode()));
        }
    }

    /**
     * Clears the row dialog's select flag so the header dialog highlights only the current
     * default. The pick becomes the default and fills rows missing either a name or a code. Rows
     * that have both keep their types.
     */
    private void setGoodsTypeDialog() {
        if (mLabelTypeItem != null) {
            mLabelTypeItem.setSelect(false);
        }
        GoodsTypeDialogHelper goodsHelper = new GoodsTypeDialogHelper(getContext(), mGoodsTypeList, mLabelType);
        goodsHelper.setGridLayoutManager(3, 16);
        goodsHelper.setOnMyItemClickListener(labelType -> {
            mLabelType = labelType;
            tvGoodsType.setText(labelType.getTypeName());
            if (mBottomList != null && !mBottomList.isEmpty()) {
                for (ScanDataTemp item : mBottomList) {
                    if (!TextUtils.isEmpty(item.getGoodsTypeName()) && !TextUtils.isEmpty(item.getGoodsTypeCode())) {
                        continue;
                    }
                    item.setGoodsTypeName(mLabelType == null ? "" : SendUtils.checkIsEmpty(mLabelType.getTypeName()));
                    item.setGoodsTypeCode(mLabelType == null ? "" : SendUtils.checkIsEmpty(String.valueOf(mLabelType.getTypeCode())));
                }
                mBottomAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Toggles the identity panel and its arrow icon, and flips isShowing for the next call.
     */
    private void isShowingRealnameInfo() {
        if (isShowing) {
            iv_down_up.setImageResource(R.drawable.skip_track_up);
            ll_container.setVisibility(View.VISIBLE);
            isShowing = false;
        } else {
            iv_down_up.setImageResource(R.drawable.skip_track_down);
            ll_container.setVisibility(View.GONE);
            isShowing = true;
        }
    }

    /**
     * The popup is created on first call and reused afterwards. The background dims to 0.4 while
     * it shows and goes back to 1 on dismiss or after the warning dialog is confirmed.
     */
    private void setPopup() {
        ListBean listBean1 = new ListBean.Builder().setId(1).setItemType(22).setLeftText("安易递扫码").build();
        ListBean listBean3 = new ListBean.Builder().setId(3).setItemType(22).setLeftText("实名记录").build();

        List<ListBean> list = new ArrayList<>();
        list.add(listBean1);
        list.add(listBean3);

        if (selectPopupWindow == null) {
            selectPopupWindow = new SelectPopupWindow(list);
            selectPopupWindow.setOnPupItemClickListener(new SelectPopupWindow.OnPupItemClickListener() {
                @Override
                public void onPupItemClick(ListBean listBean) {
                    if (listBean != null) {
                        switch (listBean.getId()) {
                            case 1:
                                // The QR-code lookup sends a waybill number with the code, so at
                                // least one row must exist before the scan screen opens.
                                if (mBottomList == null || mBottomList.isEmpty()) {
                                    showRepeatDialog("提醒", "安易递扫码实名必需上传运单号信息，请先录入运单号", "确定", new ScanDialog.OnFinishListener() {
                                        @Override
                                        public void onClick() {
                                            CommonUtils.setBackgroundAlpha(1f);
                                            selectPopupWindow.dismiss();
                                        }
                                    });
                                } else {
                                    ARouter.getInstance().build("/business/realauth/AnYiDiScan").navigation(getContext(), TypeConstant.AN_YI_DI_CODE);
                                }
                                break;
                            case 2:
                                ARouter.getInstance().build("/business/realauth/RealnameInvited").navigation();
                                break;
                            case 3:
                                ARouter.getInstance().build("/business/realauth/RealnameRecord").navigation();
                                break;
                        }
                    }
                }

                @Override
                public void onDismiss() {
                    CommonUtils.setBackgroundAlpha(1f);
                }
            });
        }

        CommonUtils.setBackgroundAlpha(0.4f);
        selectPopupWindow.show(iv_rightIcon, Gravity.TOP | Gravity.RIGHT, SizeUtils.dp2px(16), SizeUtils.dp2px(66));
    }

    /**
     * Returns without a request when either the QR code or the waybill number is empty. A returned
     * record fills the identity fields through bindUI.
     */
    private void getRealNameInfoByAYD(String qrcode, String mailNo) {
        if (TextUtils.isEmpty(qrcode) || TextUtils.isEmpty(mailNo)) {
            return;
        }
        showLoadingProgress("");
        BusinessRemoteRequest.getRealNameInfoByAYD(qrcode, mailNo, new BaseResultCallBack<HttpResult<RespAnYiDiRealNameBean>>() {
            @Override
            public void onSuccess(HttpResult<RespAnYiDiRealNameBean> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    RespAnYiDiRealNameBean data = result.data;
                    if (data != null) {
                        bindUI(data);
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
     * With rows present, back asks for confirmation and finish runs only after the user confirms.
     * With no rows it behaves as a normal back.
     */
    @Override
    public void onBackPressed() {
        if (mBottomList != null && mBottomList.size() > 0) {
            showScanDialog("提示", "返回后录入成功的数据将丢失，是否确认返回", "返回", "取消", new ScanDialog.OnFinishListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled screen changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TypeConstant.REALNAME_DELIVER_CODE:
                    RespFuzzyQueryRealnameBean.ListBean listBean = data.getParcelableExtra("RespFuzzyQueryRealnameBean");
                    bindUI(listBean);
                    break;
                case TypeConstant.AN_YI_DI_CODE:
                    String qrcode = data.getStringExtra("scan_result_data");
                    // mFilter is never sorted, so index 0 is the earliest entered waybill still in
                    // the list, not the top row shown.
                    getRealNameInfoByAYD(qrcode, mFilter.get(0));
                    break;
                case TypeConstant.REALNAME_DELIVER:
                    ArrayList<ScanDataTemp> list = data.getParcelableArrayListExtra("scan_result_data");
                    handlerRealNameDeliver(list);
                    break;

            }
        }
    }

    /**
     * Fills the identity from a recognised photo with IDCARD as the type. It then deletes the
     * local image at the front path, or at the reverse path when the front path is empty.
     */
    private void handlerRecogResult(RealNameBean bean) {
        if (bean != null) {
            etName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
            valididcardCode = TextUtils.isEmpty(bean.getIdcard()) ? "" : bean.getIdcard();
            etIdCard.setText(ValidateIdCardUtils.encryptionIdCard(valididcardCode));
            valididcardType = CommonEnum.RealnameIdCardTypeEnum.IDCARD.getCode();
            setTypeName();
            deleteLocalImage(TextUtils.isEmpty(bean.getFrontPath()) ? SendUtils.checkIsEmpty(bean.getReversePath()) : bean.getFrontPath());
        }
    }

    /**
     * The base class's handling runs first, then the recognised fields are bound.
     */
    @Override
    protected void handlerPhotoResult(int type, RealNameBean bean) {
        super.handlerPhotoResult(type, bean);
        handlerRecogResult(bean);
    }

    /**
     * Adds scanned rows until the list reaches MAX. At that point a dialog shows and the remaining
     * items are skipped. Duplicate numbers are gathered for one repeat message, for example
     * scanned [A, B] that are both known gives "A,B".
     */
    private void handlerRealNameDeliver(ArrayList<ScanDataTemp> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        if (mBottomList.size() == MAX) {
            showRepeatDialog("提醒", "同一证件号码单次最多可录入10条运单号", "确定");
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (mBottomList.size() == MAX) {
                showRepeatDialog("提醒", "同一证件号码单次最多可录入10条运单号", "确定");
                break;
            }
            ScanDataTemp scanDataTemp = list.get(i);
            if (!mFilter.contains(scanDataTemp.getWaybillNo())) {
                // The default goods type is applied only when both name and code are empty, so a
                // scanned item that already has a type keeps it.
                if (TextUtils.isEmpty(scanDataTemp.getGoodsTypeName()) && TextUtils.isEmpty(scanDataTemp.getGoodsTypeCode())) {
                    scanDataTemp.setGoodsTypeName(mLabelType == null ? "" : SendUtils.checkIsEmpty(mLabelType.getTypeName()));
                    scanDataTemp.setGoodsTypeCode(mLabelType == null ? "" : SendUtils.checkIsEmpty(String.valueOf(mLabelType.getTypeCode())));
                }
                mBottomList.add(scanDataTemp);
                mFilter.add(scanDataTemp.getWaybillNo());
            } else {
                stringBuilder.append(scanDataTemp.getWaybillNo());
                if (i < list.size() - 1) {
                    stringBuilder.append(",");
                }
            }
        }

        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            repeat(stringBuilder.toString());
        }
        Collections.sort(mBottomList);
        mBottomAdapter.notifyDataSetChanged();

    }
}

/*
 * Screen for adding a customer, or for showing one customer's details, which can then be edited or
 * deleted. The mode comes from the launching intent. A parcelable customer opens a read-only
 * detail view, which goes straight to edit when the type extra is 0; without one, the screen
 * starts blank in add mode. Form state builds up in commonCustomerReq from four sources: the
 * stored customer, the phone lookup, the region picker (which stages its choice in addressBookReq)
 * and the typed fields. saveCommonCustomerReq validates everything and then calls the create or
 * the edit endpoint. On success the screen either returns the request to its caller (type 0) or
 * posts a refresh event, then finishes.
 */
package cn.jaldavo.sxz.ui.home.customer;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.RealNameBean;
import cn.jaldavo.bean.req.AddressBookReq;
import cn.jaldavo.bean.req.CommonCustomerReq;
import cn.jaldavo.bean.resp.RespRealnameBean;
import cn.jaldavo.db.table.basedata.Region;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.helper.dialog.RegionChooseDialog;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.home.entity.res.CommonCustomerRes;
import cn.jaldavo.sxz.ui.home.entity.res.CreateCustomerRes;
import cn.jaldavo.sxz.ui.home.utils.HomeUtils;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 新增或者详情
 */
@Route(path = "/home/AddCustomerOrDetails")
public class AddCommonCustomerOrDetailsActivity extends MineBusinessActivity {
    @BindView(R.id.et_certificate_num)
    EditText etCertificateNum;
    @BindView(R.id.line)
    View line;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_customer;
    }

    /**
     * Both request objects must exist before getIntentData runs, because fillData calls
     * getAddress, which writes region fields into commonCustomerReq and entries into mRegionList.
     * The OCR token callback only sets hasGotToken; a failure just prints the stack trace.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        addressBookReq = new AddressBookReq();
        commonCustomerReq = new CommonCustomerReq();
        getIntentData();
        CommonUtils.setChineseAndLetter(etName);
        HomeUtils.setNumAndLetter(etCertificateNum);
        CommonUtils.setNumAndLetter(etWeixin);
        CommonUtils.setNumAndLetterIncludeAt(etAlipay);
        initView();
        OCR.getInstance(getApplication()).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        }, getApplicationContext());
    }


    /**
     * TYPE defaults to -1 when absent. With a customer present, the form is filled and locked, and
     * the more icon is shown; type 0 unlocks it at once through setEditType. Without one, add mode
     * shows the save button and presets the card type text to the first name that getCardTypeName
     * knows, matching the default picker position 0.
     */
    private void getIntentData() {
        if (null != getIntent()) {
            commonCustomer = getIntent().getParcelableExtra(DATA);
            type = getIntent().getIntExtra(TYPE, -1);
            if (null != commonCustomer) {
                flRightIcon.setVisibility(View.VISIBLE);
                ivRightIcon.setImageResource(R.mipmap.more_three3x);
                title.setText("详情");
                fillData(commonCustomer);
                setEnable(false);
                if (type == 0) {
                    setEditType();
                }
            } else {
                flRightIcon.setVisibility(View.GONE);
                tvRightBtn.setText("保存");
                tvRightBtn.setVisibility(View.VISIBLE);
                title.setText("新增");
                tvCertificateType.setText("居民身份证");
            }

        }
    }


    /**
     * Toggles every input together. The arrow icons become INVISIBLE so the rows keep their layout
     * space, while the take-photo row becomes GONE and drops out of the layout.
     */
    private void setEnable(boolean flag) {
        etPhone.setEnabled(flag);
        etName.setEnabled(flag);
        llCertificateType.setEnabled(flag);
        ivCardType.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
        llTakePhoto.setVisibility(flag ? View.VISIBLE : View.GONE);
        etCertificateNum.setEnabled(flag);
        llSelectProvinceCityDistrict.setEnabled(flag);
        ivPcd.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
        etAddress.setEnabled(flag);
        etRemark.setEnabled(flag);
        etEmail.setEnabled(flag);
        etQq.setEnabled(flag);
        etWeixin.setEnabled(flag);
        etAlipay.setEnabled(flag);
    }


    /**
     * The card number is shown formatted here. When it is empty, the field keeps whatever it
     * already held. Calling getAddress also seeds the region list and the request's region names
     * and codes as a side effect.
     */
    private void fillData(CommonCustomerRes.CommonCustomer commonCustomer) {
        etPhone.setText(CommonUtils.checkIsEmpty(commonCustomer.getPhone()));
        etName.setText(CommonUtils.checkIsEmpty(commonCustomer.getName()));
        tvCertificateType.setText(getCardTypeName(commonCustomer.getCardType()));
        if (!TextUtils.isEmpty(commonCustomer.getCardNo())) {
            etCertificateNum.setText(CommonUtils.formatCardNum(commonCustomer.getCardNo()));
        }
        tvPcd.setText(CommonUtils.checkIsEmpty(getAddress(commonCustomer)));
        etAddress.setText(CommonUtils.checkIsEmpty(commonCustomer.getAddress()));
        etRemark.setText(CommonUtils.checkIsEmpty(commonCustomer.getRemark()));
        etEmail.setText(CommonUtils.checkIsEmpty(commonCustomer.getEmail()));
        etQq.setText(CommonUtils.checkIsEmpty(commonCustomer.getQq()));
        etWeixin.setText(CommonUtils.checkIsEmpty(commonCustomer.getWeixin()));
        etAlipay.setText(CommonUtils.checkIsEmpty(commonCustomer.getAlipay()));
    }

    /**
     * Rebuilds a province, city and area chain only when a province name exists; otherwise it
     * returns "" and leaves the region state untouched. Each level's parent code is the code of
     * the level above, and the province's parent is "86", so the region dialog can open on the
     * saved choice. For example, province "P" with code "p1" and city code "c1" give a city whose
     * parent is "p1" and an area whose parent is "c1". The names and codes are also copied into
     * commonCustomerReq, so an edit that leaves the region alone still sends its codes.
     */
    private String getAddress(CommonCustomerRes.CommonCustomer commonCustomer) {
        String pdc = "";
        if (!TextUtils.isEmpty(commonCustomer.getProvince())) {
            Region province = new Region();
            province.setName(commonCustomer.getProvince());
            province.setCode(commonCustomer.getProvinceCode());
            province.setParentCode("86");

            Region city = new Region();
            city.setName(commonCustomer.getCity());
            city.setCode(commonCustomer.getCityCode());
            city.setParentCode(commonCustomer.getProvinceCode());

            Region area = new Region();
            area.setName(commonCustomer.getArea());
            area.setCode(commonCustomer.getAreaCode());
            area.setParentCode(commonCustomer.getCityCode());
            // Cleared first so the list holds exactly these three entries.
            mRegionList.clear();
            mRegionList.add(province);
            mRegionList.add(city);
            mRegionList.add(area);

            commonCustomerReq.setProvince(commonCustomer.getProvince());
            commonCustomerReq.setProvinceCode(commonCustomer.getProvinceCode());
            commonCustomerReq.setCity(commonCustomer.getCity());
            commonCustomerReq.setCityCode(commonCustomer.getCityCode());
            commonCustomerReq.setArea(commonCustomer.getArea());
            commonCustomerReq.setAreaCode(commonCustomer.getAreaCode());
            pdc = CommonUtils.checkIsEmpty(commonCustomer.getProvince()) + " " + CommonUtils.checkIsEmpty(commonCustomer.getCity()) + " " + CommonUtils.checkIsEmpty(commonCustomer.getArea());
        }
        return pdc;
    }

    /**
     * The checks run in a fixed order: phone present, phone format, name, card type, card number,
     * region, detailed address. The first failure shows a warning toast and returns without
     * calling the network. Email is checked last, and only when it is non-empty. Because of that,
     * an invalid email returns after the earlier fields have already been written into
     * commonCustomerReq; the next attempt overwrites them.
     */
    private void saveCommonCustomerReq() {
        String phone = CommonUtils.getTextString(etPhone);
        String name = CommonUtils.getTextString(etName);
        String cardType = CommonUtils.getTextString(tvCertificateType);
        String cardNo = CommonUtils.getTextString(etCertificateNum);
        String pcd = CommonUtils.getTextString(tvPcd);
        String address = CommonUtils.getTextString(etAddress);
        String remark = CommonUtils.getTextString(etRemark);
        String email = CommonUtils.getTextString(etEmail);
        String qq = CommonUtils.getTextString(etQq);
        String weixin = CommonUtils.getTextString(etWeixin);
        String alipay = CommonUtils.getTextString(etAlipay);
        if (TextUtils.isEmpty(phone)) {
            MyToastUtils.showWarnToast("手机号码不能为空");
            return;
        }
        // A number passes if any one of four checks accepts it: mobile, landline, or one of the
        // 400 and 800 patterns. Those two patterns take the prefix followed by 6 to 8 digits, so
        // "4001234567" passes as 400 plus 3 and 4 digits.
        if (!RegexUtils.isMobileExact(phone)
                && !RegexUtils.isTel(phone)
                && !RegexUtils.isMatch(TOLL_FREE_PATTERN, phone)
                && !RegexUtils.isMatch(TOLL_800_PATTERN, phone)) {
            MyToastUtils.showWarnToast("请输入正确的电话号码");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            MyToastUtils.showWarnToast("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(cardType)) {
            MyToastUtils.showWarnToast("证件类型不能为空");
            return;
        }
        if (TextUtils.isEmpty(cardNo)) {
            MyToastUtils.showWarnToast("证件号码不能为空");
            return;
        }

        if (TextUtils.isEmpty(pcd)) {
            MyToastUtils.showWarnToast("省市区不能为空");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            MyToastUtils.showWarnToast("详细地址不能为空");
            return;
        }

        commonCustomerReq.setPhone(phone);
        commonCustomerReq.setName(name);
        // Any text that getCardTypeCode does not recognise is sent as an empty code.
        commonCustomerReq.setCardType(getCardTypeCode(cardType));
        // When the phone lookup filled the card number and the field still shows it, the raw value
        // it stored is kept, because the field only shows the formatted form; otherwise the typed
        // text is sent as entered.
        if (!getValididcardCode || !TextUtils.equals(cardNo, CommonUtils.formatCardNum(commonCustomerReq.getCardNo()))) {
            commonCustomerReq.setCardNo(cardNo);
        }
        // Names come from the displayed text split on single spaces, e.g. "A B C" gives province
        // A, city B, area C. The province is taken from the first part, and the city or area is
        // cleared when its part is missing. Codes are never parsed here; they come from getAddress
        // or setUpdatePcd.
        String[] all = pcd.split(" ");
        // split always yields at least one element, so this branch always runs; for an empty
        // string the province would be "", but the region check above already rejects that case.
        if (all.length >= 1) {
            commonCustomerReq.setProvince(all[0]);
        }
        if (all.length >= 2) {
            commonCustomerReq.setCity(all[1]);
        } else {
            commonCustomerReq.setCity("");
        }
        if (all.length >= 3) {
            commonCustomerReq.setArea(all[2]);
        } else {
            commonCustomerReq.setArea("");
        }
        commonCustomerReq.setAddress(address);

        commonCustomerReq.setRemark(remark);
        if (!TextUtils.isEmpty(email)) {
            if (!RegexUtils.isEmail(email)) {
                MyToastUtils.showWarnToast("请输入正确的邮箱");
                return;
            }
        }
        commonCustomerReq.setEmail(email);
        commonCustomerReq.setQq(qq);
        commonCustomerReq.setWeixin(weixin);
        commonCustomerReq.setAlipay(alipay);
        // save is true until setEditType clears it. Edit mode is only reached through setEditType,
        // which needs commonCustomer, so the id lookup has a customer to read.
        if (save) {
            createCustomer();
        } else {
            commonCustomerReq.setId(commonCustomer.getId());
            editCustomer();
        }
    }

    /**
     * Runs when the phone field loses focus with non-empty text. Only respCode "000" with non-null
     * data fills the form; other codes are ignored silently. The name and card type are
     * overwritten on every lookup. The raw card number goes into the request, and the formatted
     * one into the field, which is why the save step compares against the formatted form. Once
     * set, getValididcardCode is never cleared.
     */
    private void findByMobile(String phone) {
        showLoadingProgress("");
        HomeRemoteRequest.findByMobile(getRequestId(), phone, new BaseResultCallBack<HttpResult<RespRealnameBean>>() {
            @Override
            public void onSuccess(HttpResult<RespRealnameBean> result) {
                hideLoadingProgress();
                if (TextUtils.equals("000", result.respCode) && null != result.data) {
                    etName.setText(CommonUtils.checkIsEmpty(result.data.getName()));
                    tvCertificateType.setText(getCardTypeName(result.data.getValididcardType()));
                    if (!TextUtils.isEmpty(result.data.getValididcardCode())) {
                        getValididcardCode = true;
                        commonCustomerReq.setCardNo(CommonUtils.checkIsEmpty(result.data.getValididcardCode()));
                        etCertificateNum.setText(CommonUtils.formatCardNum(result.data.getValididcardCode()));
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
     * Maps the codes "01" to "10" to display names. Any other value, null included, gives ""
     * because equals is called on the literal.
     */
    private String getCardTypeName(String valididcardCode) {
        String temp = "";
        if ("01".equals(valididcardCode)) {
            temp = "居民身份证";
        } else if ("02".equals(valididcardCode)) {
            temp = "临时居民身份证";
        } else if ("03".equals(valididcardCode)) {
            temp = "户口薄";
        } else if ("04".equals(valididcardCode)) {
            temp = "中国人民解放军军人身份证";
        } else if ("05".equals(valididcardCode)) {
            temp = "中国人民武装警察身份证";
        } else if ("06".equals(valididcardCode)) {
            temp = "港澳居民来往内地通行证";
        } else if ("07".equals(valididcardCode)) {
            temp = "台湾居民来往大陆通行证";
        } else if ("08".equals(valididcardCode)) {
            temp = "外国公民护照";
        } else if ("09".equals(valididcardCode)) {
            temp = "中国公民护照";
        } else if ("10".equals(valididcardCode)) {
            temp = "港澳台居民居住证";
        }
        return temp;
    }


    /**
     * Inverse of getCardTypeName: display names map back to "01" to "10", and unknown text, null
     * included, gives "".
     */
    private String getCardTypeCode(String cardType) {
        String temp = "";
        if ("居民身份证".equals(cardType)) {
            temp = "01";
        } else if ("临时居民身份证".equals(cardType)) {
            temp = "02";
        } else if ("户口薄".equals(cardType)) {
            temp = "03";
        } else if ("中国人民解放军军人身份证".equals(cardType)) {
            temp = "04";
        } else if ("中国人民武装警察身份证".equals(cardType)) {
            temp = "05";
        } else if ("港澳居民来往内地通行证".equals(cardType)) {
            temp = "06";
        } else if ("台湾居民来往大陆通行证".equals(cardType)) {
            temp = "07";
        } else if ("外国公民护照".equals(cardType)) {
            temp = "08";
        } else if ("中国公民护照".equals(cardType)) {
            temp = "09";
        } else if ("港澳台居民居住证".equals(cardType)) {
            temp = "10";
        }
        return temp;
    }


    /**
     * On success, type 0 hands the updated request back as the activity result; every other type
     * posts the refresh event instead. A response rejected by HttpResultHandler keeps the screen
     * open.
     */
    private void editCustomer() {
        showLoadingProgress("");
        HomeRemoteRequest.editCustomer(getRequestId(), commonCustomerReq, new BaseResultCallBack<HttpResult<CreateCustomerRes>>() {
            @Override
            public void onSuccess(HttpResult<CreateCustomerRes> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    MyToastUtils.showSuccessToast("修改成功");
                    if (type == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("commonCustomerReq", commonCustomerReq);
                        setResult(RESULT_OK, intent);
                    } else {
                        EventBusUtil.sendEvent(new Event<>(TypeConstant.REFRESH_COMMONCUSTOMERACTIVITY));
                    }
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
     * For type 0 the caller always gets RESULT_OK. The "commonCustomerReq" extra is null here,
     * unlike after a successful edit, where it holds the request. Nulling the field first also
     * drops the form state.
     */
    @Override
    public void onBackPressed() {
        if (type == 0) {
            Intent intent = new Intent();
            commonCustomerReq = null;
            intent.putExtra("commonCustomerReq", commonCustomerReq);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Success needs the handler to pass and a non-empty id in the response. Otherwise the screen
     * stays open with no success toast.
     */
    private void createCustomer() {
        showLoadingProgress("");
        HomeRemoteRequest.createCustomer(getRequestId(), commonCustomerReq, new BaseResultCallBack<HttpResult<CreateCustomerRes>>() {
            @Override
            public void onSuccess(HttpResult<CreateCustomerRes> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result) && null != result.data && !TextUtils.isEmpty(result.data.getId())) {
                    MyToastUtils.showSuccessToast("新增成功");
                    EventBusUtil.sendEvent(new Event<>(TypeConstant.REFRESH_COMMONCUSTOMERACTIVITY));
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
     * The certificate-type row opens the card-type picker (showPcd), and the region row opens the
     * region dialog. Save validates the form and then submits it.
     */
    @OnClick({R.id.tv_rightBtn, R.id.ll_take_photo, R.id.fl_rightIcon, R.id.ll_certificate_type, R.id.ll_select_province_city_district})
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.tv_rightBtn:
                saveCommonCustomerReq();
                break;
            case R.id.ll_take_photo:
                showPhotoDialog(100, 98);
                break;
            case R.id.fl_rightIcon:
                showPopupWindow();
                break;
            case R.id.ll_certificate_type:
                showPcd();
                break;
            case R.id.ll_select_province_city_district:
                showRegionChooseDialog();
                break;

            default:
                break;
        }
    }


    /**
     * Fills the name and card number from the photo result, unformatted, so the typed-text branch
     * in save sends them as shown. Afterwards the local image is deleted, using the front path
     * when present and the reverse path otherwise.
     */
    @Override
    protected void handlerPhotoResult(int requestCode, RealNameBean realNameBean) {
        super.handlerPhotoResult(requestCode, realNameBean);
        if (null != realNameBean) {
            etName.setText(TextUtils.isEmpty(realNameBean.getName()) ? "" : realNameBean.getName());
            etCertificateNum.setText(TextUtils.isEmpty(realNameBean.getIdcard()) ? "" : realNameBean.getIdcard());
            deleteLocalImage(TextUtils.isEmpty(realNameBean.getFrontPath()) ? SendUtils.checkIsEmpty(realNameBean.getReversePath()) : realNameBean.getFrontPath());
        }
    }


    /**
     * A new dialog is built on each tap and seeded with mRegionList, so it opens on the current
     * selection.
     */
    private void showRegionChooseDialog() {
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
     * A null or empty choice is ignored. The list is replaced whatever its size, but
     * addressBookReq is filled only for one to three levels, and missing levels are cleared. A
     * list longer than three levels leaves addressBookReq as it was.
     */
    private void setRegions(List<Region> regions) {
        if (null == regions || regions.isEmpty()) {
            return;
        }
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
        tvPcd.setText(SendUtils.stringBuilder(addressBookReq));
        checkReplenishRegions();
    }

    /**
     * Fills in empty lower levels by name only. The city takes the province name, and then the
     * area takes the city name. For example, choosing only "P" gives city "P" and area "P", while
     * both codes stay "". These names do not reach commonCustomerReq; save takes names from the
     * displayed text.
     */
    private void checkReplenishRegions() {
        String city = addressBookReq.getCity();
        if (TextUtils.isEmpty(city)) {
            addressBookReq.setCity(addressBookReq.getProv());
        }
        String area = addressBookReq.getArea();
        if (TextUtils.isEmpty(area)) {
            addressBookReq.setArea(addressBookReq.getCity());
        }
        setUpdatePcd();
    }


    /**
     * Copies only the codes. The names in commonCustomerReq are set at save time from the split
     * display text.
     */
    private void setUpdatePcd() {
        commonCustomerReq.setProvinceCode(addressBookReq.getProvCode());
        commonCustomerReq.setCityCode(addressBookReq.getCityCode());
        commonCustomerReq.setAreaCode(addressBookReq.getAreaCode());
    }

    /**
     * Single-level picker over the certificate types, preselected at position. Choosing index 0 or
     * 9 enables the take-photo row with a blue icon; any other index disables it and greys it out.
     * The chosen index is stored back into position so the picker reopens there next time.
     */
    private void showPcd() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = list.get(options1);
                tvCertificateType.setText(tx);
                if (options1 == 0 || options1 == 9) {
                    llTakePhoto.setEnabled(true);
                    ivTakePhoto.setImageResource(R.mipmap.camera_blue3x);
                    tvTakePhoto.setTextColor(CommonUtils.getColor(R.color.color_0077FF));
                } else {

                    llTakePhoto.setEnabled(false);
                    ivTakePhoto.setImageResource(R.mipmap.camera_gray3x);
                    tvTakePhoto.setTextColor(CommonUtils.getColor(R.color.color_999999));
                }
                position = options1;
            }
        }).setCancelColor(CommonUtils.getColor(R.color.color_FF6868))
                .setSelectOptions(position, position, position)
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }


    /**
     * Dims the window to 0.5 alpha and restores full alpha in the dismiss listener. Each menu
     * action also dismisses the popup, which triggers that restore. The popup is anchored
     * top-right, 16dp in from the edge, just below the toolbar.
     */
    private void showPopupWindow() {
        View popView = View.inflate(this, R.layout.popupwindow_more, null);
        final PopupWindow pop = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        CommonUtils.setBackgroundAlpha(0.5f);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.showAtLocation(flRightIcon, Gravity.RIGHT | Gravity.TOP, CommonUtils.dp2px(16), toolbar.getMeasuredHeight());
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setBackgroundAlpha(1f);
            }
        });
        AddCommonCustomerOrDetailsActivity.ViewHolder viewHolder = new AddCommonCustomerOrDetailsActivity.ViewHolder(popView);
        viewHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setEditType();
                pop.dismiss();
            }
        });
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isDelete();
                pop.dismiss();
            }
        });
    }

    /**
     * Requires commonCustomer to be non-null. The card number is shown raw here, unlike the
     * formatted value from fillData. getType is called only for its side effect of moving the
     * picker position to the saved type. Setting save to false routes the next save to
     * editCustomer.
     */
    private void setEditType() {
        tvRightBtn.setText("保存");
        tvRightBtn.setVisibility(View.VISIBLE);
        title.setText("编辑");
        flRightIcon.setVisibility(View.GONE);
        getType(getCardTypeName(commonCustomer.getCardType()));
        etCertificateNum.setText(CommonUtils.checkIsEmpty(commonCustomer.getCardNo()));
        setEnable(true);
        save = false;
    }

    /**
     * Scans every entry, so with duplicate names the last match wins. With no match, the position
     * stays 0.
     */
    private int getType(String cardTypeName) {
        position = 0;
        for (int i = 0; i < list.size(); i++) {
            if (cardTypeName.equals(list.get(i))) {
                position = i;
            }
        }
        return position;
    }


    /**
     * Confirming closes the dialog before starting the delete request; cancelling only closes it.
     */
    private void isDelete() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_delete_item, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                deleteCustomer();
            }
        });
        alertDialog.setView(view);
        alertDialog.show();
    }

    /**
     * Deletes by the shown customer's id. On success it posts the same refresh event as create,
     * then finishes.
     */
    private void deleteCustomer() {
        showLoadingProgress("");
        HomeRemoteRequest.deleteCustomer(getRequestId(), commonCustomer.getId(), new BaseResultCallBack<HttpResult<CreateCustomerRes>>() {
            @Override
            public void onSuccess(HttpResult<CreateCustomerRes> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    MyToastUtils.showSuccessToast("删除成功");
                    EventBusUtil.sendEvent(new Event<>(TypeConstant.REFRESH_COMMONCUSTOMERACTIVITY));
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
     * Each label is recoloured from its own trimmed text. The phone lookup fires every time the
     * field loses focus with text in it, so repeated blurs repeat the request and overwrite the
     * filled fields again.
     */
    private void initView() {
        tvPhone.setText(CommonUtils.setColor(tvPhone.getText().toString().trim()));
        tvName.setText(CommonUtils.setColor(tvName.getText().toString().trim()));
        tvPcdN.setText(CommonUtils.setColor(tvPcdN.getText().toString().trim()));
        tvAddress.setText(CommonUtils.setColor(tvAddress.getText().toString().trim()));
        tvCardType.setText(CommonUtils.setColor(tvCardType.getText().toString().trim()));
        tvCardNum.setText(CommonUtils.setColor(tvCardNum.getText().toString().trim()));
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    String phone = CommonUtils.getTextString(etPhone);
                    if (!TextUtils.isEmpty(phone)) {
                        findByMobile(phone);
                    }
                }
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.fl_rightIcon)
    FrameLayout flRightIcon;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_take_photo)
    ImageView ivTakePhoto;
    @BindView(R.id.tv_take_photo)
    TextView tvTakePhoto;
    @BindView(R.id.ll_take_photo)
    LinearLayout llTakePhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.iv_card_type)
    ImageView ivCardType;
    @BindView(R.id.tv_certificate_type)
    TextView tvCertificateType;
    @BindView(R.id.ll_certificate_type)
    LinearLayout llCertificateType;
    @BindView(R.id.tv_cardNum)
    TextView tvCardNum;
    @BindView(R.id.tv_pcdN)
    TextView tvPcdN;
    @BindView(R.id.tv_pcd)
    TextView tvPcd;
    @BindView(R.id.iv_pcd)
    ImageView ivPcd;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_weixin)
    EditText etWeixin;
    @BindView(R.id.et_alipay)
    EditText etAlipay;
    @BindView(R.id.ll_select_province_city_district)
    LinearLayout llSelectProvinceCityDistrict;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_scan)
    RelativeLayout rlScan;
    /**
     * Null in add mode; in detail mode, it supplies the id for edit and delete.
     */
    private CommonCustomerRes.CommonCustomer commonCustomer;
    /**
     * Single request object shared by getAddress, the phone lookup, the region picker and save. In
     * type 0 it is also the value returned to the caller.
     */
    private CommonCustomerReq commonCustomerReq;
    /**
     * True means create; false, set only by setEditType, means edit.
     */
    private boolean save = true;
    private boolean hasGotToken = false;
    /**
     * Certificate type names that back the picker. Index 0 and index 9 are the two that enable the
     * take-photo row.
     */
    List<String> list = Arrays.asList(CommonUtils.getArrays(R.array.certificateType));
    /**
     * -1 when the extra is absent. Only 0 changes behaviour: it opens straight into edit and
     * returns results to the caller.
     */
    private int type = -1;
    /**
     * Set once the phone lookup supplies a card number, so save can keep that raw value while the
     * field still shows its formatted form.
     */
    private boolean getValididcardCode = false;
    private static String TOLL_FREE_PATTERN = "^400(\\d{3,4}){2}$";
    private static String TOLL_800_PATTERN = "^800(\\d{3,4}){2}$";
    /**
     * Current region chain, shared between getAddress, setRegions and the region dialog.
     */
    private List<Region> mRegionList = new ArrayList<>();
    private RegionChooseDialog mRegionChooseDialog = null;
    /**
     * Staging object for the dialog's choice, filled before its codes are copied into
     * commonCustomerReq.
     */
    private AddressBookReq addressBookReq = null;
    /**
     * Picker index of the current card type, written by showPcd and getType.
     */
    private int position = 0;

    /**
     * Holds the edit and delete entries of the more-menu popup, bound to the inflated popup view.
     */
    static class ViewHolder {
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Intent extra keys: DATA carries the parcelable customer, TYPE the integer mode.
     */
    public static final String DATA = "data";
    public static final String TYPE = "type";
}

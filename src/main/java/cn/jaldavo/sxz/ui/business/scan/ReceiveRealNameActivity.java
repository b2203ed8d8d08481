/*
 * Collects a receiver's mobile number, name, ID number and one goods type for the waybill number
 * passed in the launch intent, then submits them as a real-name request and, on success, returns
 * RESULT_OK carrying that waybill number. Typing a mobile number that passes RegexUtils.isMobileNo
 * starts a lookup that pre-fills the name and ID fields and keeps the full ID code and type in
 * fields. The camera row opens IdCardScanActivity, and its result fills the name and ID fields.
 * Submitting calls validate() first, because validate() builds reqRealnameCustomersBean, which
 * doRealAuth() then sends.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.utils.ValidateIdCardUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.RealNameBean;
import cn.jaldavo.bean.req.ReqRealnameCustomersBean;
import cn.jaldavo.bean.resp.RespRealnameBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.helper.LabelType;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.business.utils.enums.CommonEnum;
import cn.jaldavo.sxz.ui.scan.IdCardScanActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.LocationUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/business/scan/ReceiverRealName")
public class ReceiveRealNameActivity extends FBusinessActivity {

    /**
     * onActivityResult matches this request code to recognise the result of the ID card scan.
     */
    public static final int REQUEST_CODE_ID_CARD = 1001;
    /**
     * Holds at most one mail entry, which is replaced on each goods-type tap; validate refuses to
     * submit while the list is empty.
     */
    private List<ReqRealnameCustomersBean.MailListBean> mailList = new ArrayList<>();
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.rcv_goodstype)
    RecyclerView recyclerView;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.ll_camera)
    LinearLayout llCamera;

    private String waybillNo;
    /**
     * Built only when validate() passes; doRealAuth reads it, so doRealAuth must run only after
     * validate returns true.
     */
    private ReqRealnameCustomersBean reqRealnameCustomersBean;
    /**
     * Type and full ID code from the last successful mobile lookup, both empty when there has been
     * none; validate uses the type to decide whether the ID check applies and uses the code in
     * place of a masked ID.
     */
    private String mValididcardType = "";
    private String mValididcardCode = "";
    private BaseQuickAdapter mAdapter;
    private List<LabelType> mData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_real_name;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The waybill number goes through SendUtils.checkIsEmpty wherever it is shown or put into
        // a mail entry.
        waybillNo = getIntent().getStringExtra("waybillNo");
        tvTip.setText(String.format("单号%s未实名，请输入相关信息进行实名",
                SendUtils.checkIsEmpty(waybillNo)));
        setRV();
    }

    @Override
    public void setListener() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    doRealAuth();
                }
            }
        });

        // Every edit re-runs the lookup while the whole text still matches the mobile pattern, so
        // completing a number sends one request and any later valid edit sends another.
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String mobile = charSequence.toString();
                if (RegexUtils.isMobileNo(mobile)) {
                    findByMobile(mobile);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), IdCardScanActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ID_CARD);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled scan leaves the fields unchanged; a
        // null RealNameBean extra is also ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ID_CARD:
                    RealNameBean realNameBean = data.getParcelableExtra("RealNameBean");
                    if (realNameBean != null) {
                        etIdCard.setText(realNameBean.getIdcard());
                        etName.setText(realNameBean.getName());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void doRealAuth() {
        // The current location address, or an empty string when there is none, is added to the
        // request that validate built, just before it is sent.
        String locationAddress = LocationUtil.getInstance().getLocationDetail().getAddress();
        reqRealnameCustomersBean.setAddressDetailed(TextUtils.isEmpty(locationAddress) ? "" : locationAddress);
        showLoadingProgress("");
        BusinessRemoteRequest.individual(reqRealnameCustomersBean, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> httpResult) {
                hideLoadingProgress();
                // Only a result that HttpResultHandler accepts shows the success toast, returns
                // the waybill number with RESULT_OK and closes the screen, so the caller learns
                // which waybill was handled.
                if (HttpResultHandler.handler(getContext(), httpResult)) {
                    MyToastUtils.showSuccessToast(httpResult.resMessage);
                    // The launch intent is reused as the result data, so its original extras go
                    // back with the result.
                    Intent intent = getIntent();
                    intent.putExtra("waybillNo", waybillNo);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onFailure(int i, String s) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(s);
            }
        });
    }

    /**
     * 根据电话查询匹配数据
     */
    private void findByMobile(String mobile) {
        BusinessRemoteRequest.findByMobile("", mobile, new BaseResultCallBack<HttpResult<RespRealnameBean>>() {
            @Override
            public void onSuccess(HttpResult<RespRealnameBean> httpResult) {
                // The response is used only when the handler accepts it; a failed request changes
                // nothing, because onFailure is empty.
                if (HttpResultHandler.handler(getContext(), httpResult, false)) {
                    RespRealnameBean customerRealname = httpResult.data;
                    if (customerRealname != null) {
                        String name = customerRealname.getName();
                        mValididcardCode = customerRealname.getValididcardCode();
                        mValididcardType = customerRealname.getValididcardType();
                        etName.setText(TextUtils.isEmpty(name) ? "" : name);
                        etName.setSelection(etName.getText().length());
                        etMobile.setSelection(etMobile.getText().length());
                        // The ID field shows the value from encryptionIdCard, while the full code
                        // stays in mValididcardCode; validate uses the stored code again when the
                        // field contains '*'.
                        String strIdCard = ValidateIdCardUtils.encryptionIdCard(mValididcardCode);
                        etIdCard.setText(strIdCard);
                        etIdCard.setSelection(etIdCard.getText().length());
                    } else if (!TextUtils.isEmpty(mValididcardCode)) {
                        // No record for this mobile: the last lookup's person is cleared.
                        etName.setText("");
                        etIdCard.setText("");
                        mValididcardCode = "";
                        mValididcardType = "";
                    }
                }
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    /**
     * Checks run in this order: mobile present, mobile format, name, ID present, ID check, goods
     * type. The first failure shows a warning and returns false, and the request is built only
     * when every check passes.
     */
    private boolean validate() {
        boolean isValidate = false;
        String name = etName.getText().toString();
        String idcard = etIdCard.getText().toString();

        String mobile = etMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            MyToastUtils.showWarnToast("请输入寄件电话");
        } else if (!RegexUtils.isMobileNo(mobile)) {
            MyToastUtils.showWarnToast("请输入正确的寄件电话");
        } else if (TextUtils.isEmpty(name)) {
            MyToastUtils.showWarnToast("请输入姓名");
        } else if (TextUtils.isEmpty(idcard)) {
            MyToastUtils.showWarnToast("请输入身份证号码");
        } else {
            //号码带*时使用查询返回的完整证件号码
            if (idcard.contains("*") && !TextUtils.isEmpty(mValididcardCode)) {
                idcard = mValididcardCode;
            }

            //证件类型为身份证时对证件号码进行验证
            boolean isEqual = TextUtils.isEmpty(mValididcardType)
                    || TextUtils.equals(CommonEnum.RealnameIdCardTypeEnum.IDCARD.getCode(), mValididcardType);
            // The ID is upper-cased both for this check and when it is stored in the request, so
            // lowercase input is checked and sent in uppercase.
            boolean isCheckIdCard = ValidateIdCardUtils.isCheckIdCard(idcard.toUpperCase());
            // An ID that still contains '*' skips the check, and so does any ID whose lookup type
            // is not empty and not the ID card code.
            if (!idcard.contains("*") && isEqual && !isCheckIdCard) {
                MyToastUtils.showWarnToast("请输入正确的身份证号码");
            } else if (mailList == null || mailList.isEmpty()) {
                MyToastUtils.showWarnToast("请输选择物品类型");
            } else {
                isValidate = true;
                reqRealnameCustomersBean = new ReqRealnameCustomersBean();
                reqRealnameCustomersBean.setName(name);
                reqRealnameCustomersBean.setMobile(mobile);
                // When no lookup has supplied a type, "01" is sent.
                reqRealnameCustomersBean.setValididcardType(TextUtils.isEmpty(mValididcardType) ? "01" : mValididcardType);
                reqRealnameCustomersBean.setValididcardCode(idcard.toUpperCase());
                reqRealnameCustomersBean.setMailList(mailList);
            }
        }
        return isValidate;
    }

    /**
     * Adds one label for each GoodsTypeEnum value, in enum order, and shows them in a three-column
     * grid with 8dp spacing.
     */
    private void setRV() {
        for (CommonEnum.GoodsTypeEnum typeEnum : CommonEnum.GoodsTypeEnum.values()) {
            LabelType labelType = new LabelType(typeEnum.getName(), typeEnum.getCode());
            mData.add(labelType);
        }

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager); // 布局管理器。
        recyclerView.addItemDecoration(new RecyclerSpace(SizeUtils.dp2px(8)));
        mAdapter = new BaseQuickAdapter<LabelType, BaseViewHolder>(R.layout.item_goods_type_bottom, mData) {
            @Override
            protected void convert(BaseViewHolder helper, LabelType item) {
                helper.setText(R.id.tv, item.getTypeName());
                // A selected label uses color_FE7621; all others use color_333333.
                if (item.isSelect()) {
                    helper.setTextColor(R.id.tv, SendUtils.getColor(R.color.color_FE7621));
                } else {
                    helper.setTextColor(R.id.tv, SendUtils.getColor(R.color.color_333333));
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap marks only the tapped position as selected and replaces mailList
                        // with a single entry for that type. For example, tapping the third label
                        // and then the first leaves only the first type in mailList.
                        for (int i = 0; i < mData.size(); i++) {
                            if (helper.getLayoutPosition() == i) {
                                mData.get(i).setSelect(true);

                                ReqRealnameCustomersBean.MailListBean mailListBean = new ReqRealnameCustomersBean.MailListBean();
                                mailListBean.setWaybillNo(SendUtils.checkIsEmpty(waybillNo));
                                mailListBean.setInternalsName(item.getTypeName());
                                mailListBean.setInternalsType(String.valueOf(item.getTypeCode()));
                                mailList.clear();
                                mailList.add(mailListBean);
                            } else {
                                mData.get(i).setSelect(false);
                            }
                        }
                        // The whole grid is redrawn so that the previously selected label loses
                        // its highlight colour.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
    }
}

/*
 * Collects a sender's real-name details (name, document type and number) and submits them for one
 * order or a batch of orders. The number can be typed or filled from a photo recognition result,
 * which shows it masked in the field while valididcardCode keeps it whole. validate reconciles the
 * field and the stored number before batchRealAuth builds the request. The type state lives in
 * valididcardType and selectedPosition, which are kept aligned with the parallel name and code
 * lists built from RealnameIdCardTypeEnum. On a successful response the activity returns RESULT_OK
 * with the number, and a batch also posts an event.
 */
package cn.jaldavo.sxz.ui.business.realname;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ValidateIdCardUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.RealNameBean;
import cn.jaldavo.bean.req.ReqRealnameAuthBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.ui.business.StoLocationActivity;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.business.utils.enums.CommonEnum;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.LocationUtil;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@Route(path = "/sto/real_name/sender")
public class RealnameAuthActivity extends StoLocationActivity {

    @BindView(R.id.etName)
    EditText etName;      //身份证姓名
    @BindView(R.id.etIdCard)
    EditText etIdCard;

    @BindView(R.id.ivCamera)
    ImageView ivCamera;
    @BindView(R.id.tvCamera1)
    TextView tvCamera1;
    @BindView(R.id.tvCamera2)
    TextView tvCamera2;
    @BindView(R.id.ll_camera)
    LinearLayout ll_camera;

    @BindView(R.id.tvChooseIdCard)
    TextView tvChooseIdCard;    //显示证件类型


    /**
     * Parallel lists in enum declaration order: index i of datasetName is the label shown for the
     * code at index i of datasetCode.
     */
    private List<String> datasetName = null;
    private List<String> datasetCode = null;
    /**
     * Holds the full, unmasked number, while etIdCard may show only a masked form after
     * recognition.
     */
    private String valididcardCode = "";   //证件号码
    private String valididcardType = "";   //证件类型

    @Autowired
    public String mobile = "";

    @Autowired
    public String orderId = "";

    @Autowired
    public ArrayList<OrderRes> orders;

    @Autowired
    public String address = "";


    /**
     * Index of the current type in both dataset lists; setCameraEnabled treats index 0 as the type
     * that allows photo recognition.
     */
    private int selectedPosition = 0;

    /**
     * Built on the first picker request and reused afterwards.
     */
    private OptionsPickerView pvOptions = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_realname_auth;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Runs before injection and sets the default type to the ID card code, which also sets
        // selectedPosition and the camera state.
        initIdCardType();

        ARouter.getInstance().inject(this);

        tvChooseIdCard.setCompoundDrawables(null,null,null,null);

        Logger.i("address" + SendUtils.checkIsEmpty(address));

        // orders is read again here as a Parcelable list, replacing whatever inject assigned; it
        // is null when the extra is absent.
        orders = getIntent().getParcelableArrayListExtra("orders");

    }

    private void initIdCardType() {
        datasetName = new LinkedList<>();
        datasetCode = new LinkedList<>();

        for (CommonEnum.RealnameIdCardTypeEnum realname :CommonEnum.RealnameIdCardTypeEnum.values()) {
            datasetName.add(realname.getName());
            datasetCode.add(realname.getCode());
        }

        valididcardType = CommonEnum.RealnameIdCardTypeEnum.IDCARD.getCode();

        //初始化显示
        setTypeName();
    }

    @OnClick({R.id.btn_submit, R.id.ll_camera, R.id.rl_idcardType})
    public void clickListener(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Submission happens only when validate passes, but the analytics event is counted
                // on every tap.
                if (validate()) {

                    batchRealAuth();
                }
                MobclickAgent.onEvent(getContext(),"c1_ho_010");

                break;
            case R.id.ll_camera:
                showPhotoDialog(100, 98);
                break;
            case R.id.rl_idcardType:
                showPcd();
                break;
            default:
                break;
        }
    }



    @Override
    protected void handlerPhotoResult(int requestCode, RealNameBean realNameBean) {
        super.handlerPhotoResult(requestCode, realNameBean);

        handlerRecogResult(realNameBean);
    }

    /**
     * 处理图片识别的结果，填充表单
     *
     * @param realNameBean
     */
    private void handlerRecogResult(RealNameBean realNameBean) {
        if (realNameBean != null) {
            // Empty recognized fields clear the form rather than keep earlier input.
            etName.setText(TextUtils.isEmpty(realNameBean.getName()) ? "" : realNameBean.getName());
            valididcardCode = TextUtils.isEmpty(realNameBean.getIdcard()) ? "" : realNameBean.getIdcard();
            // The field shows the encryptionIdCard form of the number while valididcardCode keeps
            // it whole; validate relies on an asterisk in the field to tell the two apart.
            etIdCard.setText(ValidateIdCardUtils.encryptionIdCard(valididcardCode));
            // A non-null recognition result switches the type back to the ID card.
            valididcardType = CommonEnum.RealnameIdCardTypeEnum.IDCARD.getCode();
            setTypeName();
            // Deletes the local front photo, or the reverse photo when no front path was returned.
            deleteLocalImage(TextUtils.isEmpty(realNameBean.getFrontPath()) ? SendUtils.checkIsEmpty(realNameBean.getReversePath()) : realNameBean.getFrontPath());

        }
    }

    /**************************展示证件类型选择弹框*************************/
    private void showPcd() {
        if (pvOptions == null) {
            // The selection listener updates the code, label and camera state directly instead of
            // going through setTypeName.
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    selectedPosition = options1;

                    valididcardType = datasetCode.get(selectedPosition);
                    tvChooseIdCard.setText(datasetName.get(selectedPosition));

                    //根据证件类型可以识别身份证
                    setCameraEnabled();
                }
            }).setCancelColor(CommonUtils.getColor(R.color.color_FF6868))
                    .setSelectOptions(selectedPosition, selectedPosition, selectedPosition).build();
        }
        // Each showing resets the options and preselects the current index, so the picker opens on
        // the active type.
        pvOptions.setPicker(datasetName);
        pvOptions.setSelectOptions(selectedPosition, selectedPosition, selectedPosition);
        pvOptions.show();
    }

    /************************设置展示的文字******************************/
    private void setTypeName() {
        // Looks up the index of the current code in datasetCode; both the label and the camera
        // state follow from that index.
        selectedPosition = datasetCode.indexOf(valididcardType);

        setCameraEnabled();
        tvChooseIdCard.setText(datasetName.get(selectedPosition));
        // Closes an open picker so it does not keep showing a stale choice after recognition
        // changes the type.
        if (pvOptions != null && pvOptions.isShowing()){
            pvOptions.dismiss();
        }
    }

    private void setCameraEnabled() {
        if (selectedPosition == 0) {
            //身份证才能识别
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

    /**************************************实名认证******************************/
    private void batchRealAuth() {
        ReqRealnameAuthBean req = new ReqRealnameAuthBean();
        // Even in a batch, the request still carries orderId as its single order number.
        req.setOrderNo(SendUtils.checkIsEmpty(orderId));
        // In a batch, the first order's sender mobile is used; this local shadows the mobile
        // field, which is used only when there are no orders.
        if (orders!=null && orders.size()>0){
            String mobile = orders.get(0).getSenderMobile();
            req.setMobile(SendUtils.checkIsEmpty(mobile));
        }else {
            req.setMobile(SendUtils.checkIsEmpty(mobile));
        }
        req.setName(SendUtils.checkIsEmpty(etName.getText().toString().trim()));
        req.setValididcardCode(SendUtils.checkIsEmpty(valididcardCode));
        req.setValididcardType(SendUtils.checkIsEmpty(valididcardType));
        // The sex code is derived from the document number itself, whatever type is selected.
        req.setSex(ValidateIdCardUtils.getIdCard2SexCode(valididcardCode));

        // The current location's address is read on every submit, even when address is set.
        String detailAddress = LocationUtil.getInstance().getLocationDetail().getAddress();
        //如果没有传入地址，就取当前位置信息
        req.setAddressDetailed(TextUtils.isEmpty(address)?SendUtils.checkIsEmpty(detailAddress):SendUtils.checkIsEmpty(address));

        List<String>orderNoList = req.getOrderNoList();
        // Example: two orders with ids A and B append A and B to the list; with no orders, only
        // orderId is appended.
        if (orders != null && orders.size() > 0) {
            for (OrderRes order : orders) {
                orderNoList.add(order.getOrderId());
            }
        }else {
            orderNoList.add(orderId);
        }
        req.setOrderNoList(orderNoList);

        // Both callback paths hide this progress indicator before showing any toast.
        showLoadingProgress("");
        BusinessRemoteRequest.batchRealAuth(req, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> res) {
                hideLoadingProgress();
                // A false result from HttpResultHandler.handler is treated as a business failure
                // and shows the server's message.
                if (HttpResultHandler.handler(getContext(), res)) {   //通用的业务处理
                    //实名成功后关闭界面，批量时用eventBus通知刷新订单列表
                    Intent intent = new Intent();
                    intent.putExtra("realAuth", true);
                    // The caller gets the unmasked number held in valididcardCode, not the field
                    // text.
                    intent.putExtra("valididcardCode", valididcardCode);
                    if (orders != null && orders.size() > 0) {   //批量
                        MyToastUtils.showSuccessToast("实名信息已提交，请稍后至订单列表查看实名结果");
                        EventBusUtil.sendEvent(new Event<>(33));
                    } else {
                        MyToastUtils.showSuccessToast("实名认证成功");
                    }


                    setResult(RESULT_OK, intent);
                    // The result is set in both the batch and the single case; only the toast and
                    // the event differ.
                    finish();

                } else {
                    MyToastUtils.showErrorToast(res.resMessage);
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /**************************************实名信息校验******************************/
    private boolean validate() {
        //姓名
        String name = etName.getText().toString().trim();
        // The name is checked trimmed, as batchRealAuth sends the trimmed text.
        if (TextUtils.isEmpty(name)) {
            MyToastUtils.showWarnToast("请输入姓名");
            return false;
        }

        //证件类型
        if (TextUtils.isEmpty(valididcardType)) {
            MyToastUtils.showWarnToast("请选择证件类型");
            return false;
        }

        //证件号码
        String idCard = etIdCard.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
            MyToastUtils.showWarnToast("请输入证件号码");
            return false;
        }
        if (!idCard.contains("*")) {   //不含*表示号码为手动输入，未被脱敏
            valididcardCode = idCard;
        }

        //证件号
        if (TextUtils.isEmpty(valididcardCode)) {
            MyToastUtils.showWarnToast("请输入证件号码");
            return false;
        }
        // Only the ID card type is checked against the ID number rules, using the uppercased
        // number; any other type passes with any non-empty number.
        boolean isIDCardType = TextUtils.equals(CommonEnum.RealnameIdCardTypeEnum.IDCARD.getCode(), valididcardType);  //证件类型为身份证
        boolean isCheckIdCard = ValidateIdCardUtils.isCheckIdCard(valididcardCode.toUpperCase());   //证件号符合身份证要求规则
        if (isIDCardType) {
            if (!isCheckIdCard) {   //证件号不符合身份证要求
                MyToastUtils.showWarnToast("请输入正确的身份证号码");
                return false;
            }
        }


        return true;
    }
}

/*
 * Shows a full-screen pop-up that collects a sender's mobile, name, ID number and one goods type
 * for a waybill code, then hands a filled ReqRealnameCustomersBean to the registered listener.
 * Typing a valid mobile number starts a remote lookup that prefills the name and a masked ID, and
 * remembers the real ID and its type in fields that validate reads later. Tapping a goods type
 * writes that choice into one shared MailListBean and makes it the only entry in mailList. Submit
 * runs validate, which either shows the first problem it finds or copies the inputs into the
 * request bean before onConfirm.
 */
package cn.jaldavo.sxz.ui.business.helper.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.utils.ValidateIdCardUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.req.ReqRealnameCustomersBean;
import cn.jaldavo.bean.resp.RespRealnameBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.LabelType;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.business.utils.enums.CommonEnum;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RealnamePopupWindow extends PopupWindow {
    private final Context context;
    private List<LabelType> mData = null;
    private ReqRealnameCustomersBean mReqRealnameCustomersBean = null;
    /**
     * Reused on every goods-type tap, so mailList never holds more than this one object.
     */
    private ReqRealnameCustomersBean.MailListBean mailListBean = null;
    private List<ReqRealnameCustomersBean.MailListBean> mailList = null;
    /**
     * Waybill code shown in the tip and copied into the mail entry. setTipContent replaces it.
     */
    private String mCode = "";
    private ViewHolder mViewHolder = null;
    private BaseQuickAdapter mAdapter;
    /**
     * ID type and real ID number from the last successful mobile lookup. Both are empty when no
     * record was found, and validate then treats the type as "01".
     */
    private String mValididcardType ="";
    private String mValididcardCode = "";

    /**
     * Builds and wires everything at once. The click listener is read when each event fires, so it
     * may be set after construction.
     */
    public RealnamePopupWindow(Context context, String code) {
        this.context = context;
        this.mCode = code;
        mReqRealnameCustomersBean = new ReqRealnameCustomersBean();
        mailListBean = new ReqRealnameCustomersBean.MailListBean();
        mailList = new ArrayList<>();
        mValididcardType = "";
        mValididcardCode = "";
        //加载自定义View
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_realname_mailno, null);
        mViewHolder = new ViewHolder(view);
        mViewHolder.tvTip.setText(String.format("单号%s未实名，请输入相关信息进行实名", SendUtils.checkIsEmpty(code)));
        //设置recyclerview
        setRV(context);
        mViewHolder.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //整体验证
                if (validate()) {
                    return;
                }
                if (onPupItemClickListener != null) {
                    onPupItemClickListener.onConfirm(mReqRealnameCustomersBean);
                }

            }
        });
        mViewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon only notifies the listener and does not dismiss the window here.
                if (onPupItemClickListener != null) {
                    onPupItemClickListener.onDismiss();
                }
            }
        });
        mViewHolder.etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mobile = s.toString();
                // Runs on every keystroke. A request is sent each time the text becomes something
                // that passes the mobile-number check.
                if (!RegexUtils.isMobileNo(mobile)) {
                    return;
                }
                findByMobile(mobile);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹窗的高
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setContentView(view);
        //设置可获取焦点
        setFocusable(true);
        //设置可触摸
        setTouchable(true);
        setOutsideTouchable(true);
        //设置动画
        setAnimationStyle(R.style.filter_popwin_animal);
        //设置背景色
        setBackgroundDrawable(new BitmapDrawable());
        //设置外部是否可点击
        setOutsideTouchable(true);
        update();
        // Any dismissal, whatever its cause, is reported as onDismiss.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onPupItemClickListener != null) {
                    onPupItemClickListener.onDismiss();
                }
            }
        });

    }

    /**
     * Asks the server for the sender stored under this mobile number, passing an empty first
     * argument. The result is used only when HttpResultHandler accepts the response, and failures
     * are ignored.
     */
    private void findByMobile(String mobile) {
        BusinessRemoteRequest.findByMobile("", mobile, new BaseResultCallBack<HttpResult<RespRealnameBean>>() {
            @Override
            public void onSuccess(HttpResult<RespRealnameBean> realnameBeanHttpResult) {
                if (HttpResultHandler.handler(context, realnameBeanHttpResult, false)) {
                    RespRealnameBean data = realnameBeanHttpResult.data;
                    if (data == null) {
                        // With no record, name and ID are cleared only if an earlier lookup had
                        // filled them (mValididcardCode non-empty), so text the user typed by hand
                        // stays. The stored ID is then forgotten.
                        if (!TextUtils.isEmpty(mValididcardCode)) {
                            mViewHolder.etName.setText("");
                            mViewHolder.etIdCard.setText("");
                        }
                        mValididcardCode = "";
                        mValididcardType = "";
                        return;
                    }
                    String name = data.getName();
                    mValididcardCode = data.getValididcardCode();
                    mValididcardType = data.getValididcardType();
                    mViewHolder.etName.setText(TextUtils.isEmpty(name) ? "" : name);
                    // Moves each cursor to the end of its text after the text is replaced.
                    mViewHolder.etName.setSelection(mViewHolder.etName.getText().length());
                    mViewHolder.etMobile.setSelection(mViewHolder.etMobile.getText().length());
                    // The field shows whatever encryptionIdCard returns, while the real number
                    // stays in mValididcardCode. validate substitutes the stored number whenever
                    // the field text contains '*'.
                    mViewHolder.etIdCard.setText(ValidateIdCardUtils.encryptionIdCard(mValididcardCode));
                    mViewHolder.etIdCard.setSelection(mViewHolder.etIdCard.getText().length());
                }

            }

            @Override
            public void onFailure(int errCode, String message) {

            }
        });
    }

    /**
     * 设置提示内容
     */
    public void setTipContent(String code) {
        // Also changes the waybill number used by later goods-type taps and by an entry already
        // chosen, not only the tip text.
        this.mCode = code;
        mailListBean.setWaybillNo(SendUtils.checkIsEmpty(code));
        mViewHolder.tvTip.setText(String.format("单号%s未实名，请输入相关信息进行实名", SendUtils.checkIsEmpty(code)));
    }

    /**
     * Checks in a fixed order and reports only the first failure: empty mobile, mobile format,
     * name, ID, ID format, goods type. It returns true after a warning toast, or false after
     * filling mReqRealnameCustomersBean.
     */
    private boolean validate() {
        boolean result = true;
        String name = mViewHolder.etName.getText().toString();
        String idCard = mViewHolder.etIdCard.getText().toString();
        String mobile = mViewHolder.etMobile.getText().toString();
        String tipErrorCode = "";
        if (TextUtils.isEmpty(mobile)) {
            tipErrorCode = "请输入寄件电话";
        } else if (!RegexUtils.isMobileNo(mobile)) {
            tipErrorCode = "请输入正确的寄件电话";
        } else if (TextUtils.isEmpty(name)) {
            tipErrorCode = "请输入姓名";
        } else if (TextUtils.isEmpty(idCard)) {
            tipErrorCode = "请输入身份证号码";
        } else {
            //脱敏显示的身份证号使用查询到的原号码
            if (idCard.contains("*") && !TextUtils.isEmpty(mValididcardCode) ) {
                idCard = mValididcardCode;
            }
            // The ID format check applies only to type "01" (also used when no type was looked up)
            // and only to unmasked text.
            if (!idCard.contains("*") && (TextUtils.isEmpty(mValididcardType) || TextUtils.equals(mValididcardType, "01")) && !ValidateIdCardUtils.isCheckIdCard(idCard.toUpperCase())) {
                tipErrorCode = "请输入正确的身份证号码";
            } else if (mailList == null || mailList.isEmpty()) {
                tipErrorCode = "请输选择物品类型";
            } else {
                result = false;
            }
        }
        if (result) {
            MyToastUtils.showWarnToast(tipErrorCode);
        }else{
            mReqRealnameCustomersBean.setName(name);
            mReqRealnameCustomersBean.setMobile(mobile);
            // The type defaults to "01" when the lookup gave none, which matches the type the
            // format check assumed.
            mReqRealnameCustomersBean.setValididcardType(TextUtils.isEmpty(mValididcardType) ? "01" : mValididcardType);
            mReqRealnameCustomersBean.setValididcardCode(idCard);
            mReqRealnameCustomersBean.setMailList(mailList);
        }
        return result;
    }

    /**
     * Creates one grid cell per GoodsTypeEnum value, three per row with 8dp spacing. Selection
     * lives in each LabelType's select flag, which convert reads again on every bind to pick the
     * text colour.
     */
    private void setRV(Context context) {
        mData = new ArrayList<LabelType>();
        for (CommonEnum.GoodsTypeEnum goodsTypeEnum : CommonEnum.GoodsTypeEnum.values()) {
            mData.add(new LabelType(goodsTypeEnum.getName(), goodsTypeEnum.getCode()));
        }
        mViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mViewHolder.recyclerView.addItemDecoration(new RecyclerSpace(SizeUtils.dp2px(8)));
        mAdapter = new BaseQuickAdapter<LabelType, BaseViewHolder>(R.layout.item_goods_type_bottom, mData) {
            @Override
            protected void convert(BaseViewHolder helper, LabelType labelType) {
                helper.setText(R.id.tv, labelType.getTypeName());
                helper.setTextColor(R.id.tv, SendUtils.getColor(labelType.isSelect() ? R.color.color_FE7621 : R.color.color_333333));
                // The listener is set again on each bind, so the captured labelType matches the
                // item currently shown at this position.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks the tapped position and clears all others, so at most one type is
                        // selected. notifyDataSetChanged then repaints the colours.
                        for (int i = 0; i < mData.size(); i++) {
                            if (helper.getLayoutPosition() == i) {
                                mData.get(i).setSelect(true);
                                // The waybill number is copied at tap time; a later
                                // setTipContent also updates an entry already chosen.
                                mailListBean.setWaybillNo(SendUtils.checkIsEmpty(mCode));
                                mailListBean.setInternalsName(labelType.getTypeName());
                                mailListBean.setInternalsType(String.valueOf(labelType.getTypeCode()));
                                // Clearing before adding keeps mailList at exactly one entry, the
                                // shared mailListBean.
                                mailList.clear();
                                mailList.add(mailListBean);
                            } else {
                                mData.get(i).setSelect(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        mViewHolder.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Acts as a toggle: it shows the window 10 px below v when hidden, and dismisses it otherwise.
     */
    public void show(View v) {
        if (!isShowing()) {

            this.showAsDropDown(v, 0, 10);
        } else {
            dismiss();
        }
    }

    /**
     * Same toggle, with caller-supplied pixel offsets from v.
     */
    public void show(View v, int xoff, int yoff) {
        if (!isShowing()) {
            this.showAsDropDown(v, xoff, yoff);
        } else {
            dismiss();
        }
    }

    /**
     * Same toggle, but placed by gravity within v's window instead of anchored below v.
     */
    public void show(View v, int gravity, int xoff, int yoff) {
        if (!isShowing()) {
            this.showAtLocation(v, gravity, xoff, yoff);
        } else {
            dismiss();
        }
    }


    /**
     * ButterKnife.bind fills these package-private fields in the constructor, through the matching
     * binding class.
     */
    public static final class ViewHolder {
        @BindView(R.id.btnSubmit)
        Button btnSubmit;
        @BindView(R.id.etName)
        EditText etName;
        @BindView(R.id.etIdCard)
        EditText etIdCard;
        @BindView(R.id.etMobile)
        EditText etMobile;
        @BindView(R.id.tvTip)
        TextView tvTip;
        @BindView(R.id.ivDel)
        ImageView ivDel;
        @BindView(R.id.rcv_goodstype)
        RecyclerView recyclerView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stays null until it is set. Every callback site checks for null, so events that arrive
     * before a listener is set are dropped.
     */
    private OnPupItemClickListener onPupItemClickListener = null;

    public void setOnPupItemClickListener(OnPupItemClickListener onPupItemClickListener) {
        this.onPupItemClickListener = onPupItemClickListener;
    }

    /**
     * onConfirm receives the same mReqRealnameCustomersBean instance on every submit, refilled by
     * validate each time.
     */
    public interface OnPupItemClickListener {
        void onConfirm(ReqRealnameCustomersBean t);

        void onDismiss();

    }
}

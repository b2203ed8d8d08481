/*
 * Base screen for creating a shipment order, which subclasses extend through the empty hooks
 * refreshButtonStatus, updatePayMode, getFreightLimitation and scrollToBottom. Weight, discount,
 * cash-on-delivery, freight and month-card fields all share one custom keyboard view. Each field's
 * focus handler attaches a new keyboard helper, and losing focus or confirming clamps or validates
 * the typed value before the hooks run. The pay mode in mPayMode decides which rows show and
 * whether cash on delivery can be entered. Month-card numbers are kept as a newest-first list,
 * stored as JSON under "monthCodeRecord", and shown in a list that hides the other form sections
 * while it is open. mFreight holds the official quoted price and caps the discount amount.
 */
package cn.jaldavo.sxz.ui.business.createorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.BigDecimalUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.SpannableBuilder;
import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.android.view.keyboard.KeyBoardHelper;
import cn.jaldavo.android.view.keyboard.OnKeyClickListener;
import cn.jaldavo.android.view.keyboard.SoftKeyBoardHelper;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.bean.resp.ProtocolCustomer;
import cn.jaldavo.bean.resp.RespFreightListBean;
import cn.jaldavo.bean.resp.RespMonthCustomerListBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.createorder.adapter.MaxHeightRecyclerView;
import cn.jaldavo.sxz.ui.business.helper.LabelType;
import cn.jaldavo.sxz.ui.business.helper.createorder.GoodsTypeDialogHelper;
import cn.jaldavo.sxz.ui.business.helper.dialog.ChooseMonthNumberDialog;
import cn.jaldavo.sxz.ui.business.utils.EditTextWatchUtils;
import cn.jaldavo.sxz.ui.business.utils.ReadLocalCacheUtils;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.business.utils.enums.CommonEnum;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 寄件业务基类
 */
public abstract class OrderBusinessActivity extends FBusinessActivity {

    /**
     * Same value as the literal length checked in saveInputHistoryRecord; only numbers of exactly
     * this length enter the history.
     */
    private static final int MONTH_CODE_LEN = 11;            //月结卡编号长度
    /**
     * Same value as the literal cap used in saveInputHistoryRecord when the oldest history entry
     * is dropped.
     */
    private static final int HISTORY_MAX = 10;                //月结卡历史记录最大数

    /**
     * init attaches a scroll listener to this view that closes the month-card history list when
     * the user swipes down.
     */
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.edit_freight_ll)
    LinearLayout edit_freight_ll;
    @BindView(R.id.et_freight)
    EditText et_freight;

    @BindView(R.id.iconFreightCollect)
    ImageView iconFreightCollect;
    @BindView(R.id.iconMonthlyStatement)
    ImageView iconMonthlyStatement;
    @BindView(R.id.iconPaidByShipper)
    ImageView iconPaidByShipper;
    @BindView(R.id.textPaidByShipper)
    TextView textPaidByShipper;
    @BindView(R.id.textMonthlyStatement)
    TextView textMonthlyStatement;
    @BindView(R.id.textFreightCollect)
    TextView textFreightCollect;

    @BindView(R.id.rlAddValueServices)
    RelativeLayout rlAddValueServices;
    @BindView(R.id.rlPaidByShipper)
    RelativeLayout rlPaidByShipper;
    @BindView(R.id.rlMonthlyStatement)
    RelativeLayout rlMonthlyStatement;
    @BindView(R.id.rlFreightCollect)
    RelativeLayout rlFreightCollect;

    @BindView(R.id.ivEditFreight)
    ImageView ivEditFreight;
    @BindView(R.id.et_month_number)
    EditText mEtMonthNumber;

    @BindView(R.id.ll_close_rcv)
    LinearLayout ll_close_rcv;
    @BindView(R.id.monthRcv)
    MaxHeightRecyclerView monthRcv;
    /**
     * One keyboard view is shared by every field. Each focus or tap builds a new helper bound to
     * this view and one EditText, so the latest helper is the one that drives it.
     */
    @BindView(R.id.keyboard_view)
    InputKeyBoard keyboardView;
    @BindView(R.id.textButton)
    TextView textButton;
    @BindView(R.id.rl_weight)
    RelativeLayout rl_weight;
    @BindView(R.id.rl_websitePrice)
    RelativeLayout rl_websitePrice;
    @BindView(R.id.ll_realname_auth)
    LinearLayout ll_realname_auth;
    @BindView(R.id.ll_place_order)
    LinearLayout ll_place_order;
    @BindView(R.id.lineSpace1)
    View lineSpace1;
    @BindView(R.id.lineSpace2)
    View lineSpace2;

    @BindView(R.id.etWeight)
    EditText etWeight;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.etCOD)
    EditText etCOD;
    @BindView(R.id.rlCOD)
    LinearLayout rlCOD;
    @BindView(R.id.codLine)
    View codLine;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tv_goodstype)
    TextView tv_goodstype;
    @BindView(R.id.iv_money_minus)
    ImageView iv_money_minus;
    @BindView(R.id.iv_money_add)
    ImageView iv_money_add;
    @BindView(R.id.iv_weight_minus)
    ImageView iv_weight_minus;
    @BindView(R.id.iv_weight_add)
    ImageView iv_weight_add;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.tvWebsitePrice)
    TextView tvWebsitePrice;
    @BindView(R.id.ll_create_order_itemtype)
    LinearLayout ll_create_order_itemtype;

    @BindView(R.id.tv_realname_status)
    TextView tv_realname_status;

    /**
     * Replaced whenever the weight, discount or COD field gains focus. The confirm handlers read
     * this field, so they act on whichever helper was created last.
     */
    protected KeyBoardHelper keyBoardHelper;
    /**
     * Created only in showMonthCodeBoard and stays null until the month field is first focused or
     * tapped, which is why every use checks it for null.
     */
    private SoftKeyBoardHelper softKeyBoardHelper;
    /**
     * Built over mHistoryList itself, so changing that list and then notifying the adapter is
     * enough to redraw the rows.
     */
    protected BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    /**
     * The selected goods type. It starts as the first enum entry and is replaced by the goods-type
     * dialog.
     */
    protected LabelType mLabelType = null;
    protected List<LabelType> mGoodsTypeList = null;

    /**
     * Passed to setWeightStatus for both the weight buttons and the discount buttons. STATUS_1
     * disables add, STATUS_2 disables minus, and STATUS_3 enables both.
     */
    public static final int STATUS_1 = 1;                             //添加：按钮不可用 ；减少：按钮可用（超过最大值）
    public static final int STATUS_2 = 2;                             //添加：按钮可用 ；减少：按钮不可用  （最小值为0）
    public static final int STATUS_3 = 3;                             //添加和减少都可用

    /**
     * setRadioButtonChecked maps "1", "2" and "3" to the three pay rows. Any other value,
     * PAYMODE_4 included, highlights the first row but still disables cash on delivery.
     */
    public static final String PAYMODE_1 = "1";                         //寄付现结
    public static final String PAYMODE_2 = "2";                         //月结卡支付
    public static final String PAYMODE_3 = "3";                         //到付
    public static final String PAYMODE_4 = "4";
    protected String mPayMode = PAYMODE_1;

    /**
     * Month-card numbers with the newest at index 0. The list is mutated in place because the
     * adapter holds this same reference.
     */
    protected List<String> mHistoryList = new ArrayList<>();

    protected User loginUser = null;

    /**
     * Injected by ARouter from route extras and otherwise "0.00", then overwritten by
     * setWebsitePrice. It is parsed with Double.parseDouble wherever the discount is bounded, so
     * it must hold numeric text or be empty.
     */
    @Autowired
    public String mFreight = "0.00";

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection happens before anything reads mFreight, so a routed price is in place before
        // the discount checks can run.
        ARouter.getInstance().inject(this);
        loginUser = LoginUserManager.getInstance().getUser();
        initGoodsTypeData();

        mPayMode = PAYMODE_1;
        // Runs before the month watcher is attached at the next steps, so clearing the month field
        // here does not trigger refreshButtonStatus through the watcher; setRadioButtonChecked
        // calls it directly instead.
        setRadioButtonChecked();

        // The default weight is set before EditTextWatchUtils is attached, so the watcher never
        // processes this initial text.
        etWeight.setText("1.00");

        mEtMonthNumber.addTextChangedListener(watcher);
        etWeight.addTextChangedListener(new EditTextWatchUtils());
        etMoney.addTextChangedListener(new EditTextWatchUtils());
        etCOD.addTextChangedListener(new EditTextWatchUtils());
        initKeyBoard();

        // The stored history is loaded before initMonthRcv, so the adapter starts out with the
        // saved entries.
        readMonthHistoryData();
        initMonthRcv();

        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY falls when the content moves back toward the top. For example, going
                // from 120 to 100 gives a difference of 20, which is above 8 and closes the list,
                // while small jitters are ignored.
                if (oldScrollY - scrollY > 8) {//当手指向下滑动时
                    hideMonthRcv();
                }
            }
        });
    }

    /**
     * 监听输入框
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Refreshes only for non-empty text, so clearing the month field does not notify through
        // this watcher.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //文本改变的时候执行
            if (!TextUtils.isEmpty(s.toString())) {
                refreshButtonStatus();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Uses a Gson TypeToken so the cached JSON is read back as List<String>. A missing or empty
     * cache leaves the current in-memory entries untouched.
     */
    protected void readMonthHistoryData() {
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> slist = ReadLocalCacheUtils.getInstance().getList("monthCodeRecord", type);
        if (slist != null && slist.size() > 0) {
            // Clears and refills the existing list rather than assigning a new one, so mAdapter
            // keeps seeing the same backing list.
            mHistoryList.clear();
            mHistoryList.addAll(slist);
        }
    }

    protected void notifyMonthAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initMonthRcv() {
        monthRcv.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the list does not pass its scroll gestures to the surrounding
        // NestedScrollView.
        monthRcv.setNestedScrollingEnabled(false);
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.rcv_create_month_item, mHistoryList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // The position is read when the row is bound, and the delete click below uses it
                // as the index to remove.
                int position = helper.getLayoutPosition();
                helper.setText(R.id.tv_item_code, item);

                helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After a removal the whole remaining list is written back to the cache as
                        // JSON, then all rows are redrawn.
                        mHistoryList.remove(position);

                        ReadLocalCacheUtils.getInstance().putJsonData("monthCodeRecord",
                                GsonUtils.toJson(mHistoryList));
                        notifyDataSetChanged();
                    }
                });

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking an entry fills the month field, moves the cursor to the end,
                        // closes the list and hides the custom keyboard.
                        mEtMonthNumber.setText(item);
                        mEtMonthNumber.setSelection(mEtMonthNumber.getText().length());
                        hideMonthRcv();
                        if (softKeyBoardHelper != null) {
                            softKeyBoardHelper.hideKeyboard();
                        }
                    }
                });
            }
        };
        monthRcv.setAdapter(mAdapter);
    }

    /**
     * 是否保存历史记录
     */
    protected void saveInputHistoryRecord(String record) {
        // Accepts only 11-character numbers that are not already stored. A duplicate is ignored
        // rather than moved to the front. With 10 entries stored, a new number drops the entry at
        // index 9 and is inserted at index 0, so the count stays at 10.
        if (record.length() == 11 && !mHistoryList.contains(record)) {
            if (mHistoryList.size() < 10) {
                mHistoryList.add(0, record);
            } else {
                //对于新的(不在历史集合中的且不为空的)月结编号保存，要判断是否已有10条历史记录，
                // 如果有10条则删除最老(索引为len-1即最后一条)的那条，然后保存新的
                mHistoryList.remove(mHistoryList.size() - 1);
                mHistoryList.add(0, record);
            }
            // The whole list is saved and redrawn after every accepted number, so the cache and
            // the visible list stay in step.
            ReadLocalCacheUtils.getInstance().putJsonData("monthCodeRecord", GsonUtils.toJson(mHistoryList));
            notifyMonthAdapter();
        }
    }

    /**
     * 影藏月结卡历史记录
     */
    protected void hideMonthRcv() {
        // Only the list and its close bar are null-checked; every other section is assumed to be
        // bound.
        if (monthRcv != null) {
            monthRcv.setVisibility(View.GONE);
            ll_close_rcv.setVisibility(View.GONE);
        }
        rl_weight.setVisibility(View.VISIBLE);
        rl_websitePrice.setVisibility(View.VISIBLE);
        rlAddValueServices.setVisibility(View.VISIBLE);
        lineSpace1.setVisibility(View.VISIBLE);
        lineSpace2.setVisibility(View.VISIBLE);
        ll_realname_auth.setVisibility(View.VISIBLE);
        ll_place_order.setVisibility(View.VISIBLE);
        // The COD row comes back only if the user had expanded the added-value services; otherwise
        // it stays hidden.
        if (isVisibleAddValueServices) {
            rlCOD.setVisibility(View.VISIBLE);
            codLine.setVisibility(View.VISIBLE);
        }
        if (softKeyBoardHelper != null) {
            softKeyBoardHelper.hideKeyboard();
        }
    }

    /**
     * 展示月结卡历史记录
     */
    private void showMonthRcv() {
        if (monthRcv != null) {
            monthRcv.setVisibility(View.VISIBLE);
            ll_close_rcv.setVisibility(View.VISIBLE);
        }
        rl_weight.setVisibility(View.GONE);
        rl_websitePrice.setVisibility(View.GONE);
        rlAddValueServices.setVisibility(View.GONE);
        lineSpace1.setVisibility(View.GONE);
        lineSpace2.setVisibility(View.GONE);
        ll_realname_auth.setVisibility(View.GONE);
        ll_place_order.setVisibility(View.GONE);
        rlCOD.setVisibility(View.GONE);
        codLine.setVisibility(View.GONE);
    }


    /**
     * Gaining focus scrolls the form and attaches the keyboard; losing focus clamps or validates
     * the value. The month field has no lose-focus branch, so its number enters history only when
     * the keyboard is confirmed.
     */
    protected void initKeyBoard() {

        etWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollToBottom();
                    showWeightKeyBoard();
                } else {
                    showToastWeight();
                }
            }
        });

        etMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollToBottom();
                    showMoneyKeyBoard();
                } else {
                    showToastMoney();
                }
            }
        });

        etCOD.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollToBottom();
                    showCODKeyBoard();
                } else {
                    setCOD();
                }
            }
        });
        mEtMonthNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The list is shown and redrawn before the keyboard is attached, so the stored
                    // entries are visible while the user types.
                    showMonthRcv();
                    notifyMonthAdapter();
                    showMonthCodeBoard();
                }
            }
        });
    }

    /**
     * true hides the freight edit icon and the quoted-price text, and false shows both.
     */
    protected void setVisibleWebsitePrice(boolean isVisible) {
        if (isVisible) {
            ivEditFreight.setVisibility(View.GONE);
            tvWebsitePrice.setVisibility(View.GONE);
        } else {
            ivEditFreight.setVisibility(View.VISIBLE);
            tvWebsitePrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty hook for subclasses; it runs whenever an amount field gains focus and when added-value
     * services are toggled.
     */
    protected void scrollToBottom() {
    }

    /**
     * Builds a new helper on every call. Confirm hides the keyboard, offers the typed number to
     * the history and restores the hidden sections.
     */
    private void showMonthCodeBoard() {
        softKeyBoardHelper = new SoftKeyBoardHelper(keyboardView, mEtMonthNumber);
        softKeyBoardHelper.showKeyboard();
        softKeyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String string) {
                softKeyBoardHelper.hideKeyboard();
                saveInputHistoryRecord(mEtMonthNumber.getText().toString());
                hideMonthRcv();
            }
        });
    }

    /**
     * Both confirm and cancel end in setCOD, so the amount is clamped however the keyboard closes;
     * cancel first runs the base handler.
     */
    private void showCODKeyBoard() {
        keyBoardHelper = new KeyBoardHelper(keyboardView, etCOD);
        keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String string) {
                keyBoardHelper.hideKeyboard();
                setCOD();
            }

            @Override
            protected void onCancelClick(String string) {
                super.onCancelClick(string);
                setCOD();
            }
        });
    }

    /**
     * Empty text is left as it is and does not trigger a refresh. Zero or negative clears the
     * field, and anything above 9999.99 is clamped. For example, "12000" becomes "9999.99" and "0"
     * becomes "".
     */
    private void setCOD() {
        String strCOD = etCOD.getText().toString().trim();
        if (!TextUtils.isEmpty(strCOD)) {
            double cod = Double.parseDouble(strCOD);
            if (cod <= 0) {
                etCOD.setText("");
            } else {
                if (cod > 9999.99) {
                    etCOD.setText("9999.99");
                    etCOD.setSelection(etCOD.getText().toString().length());
                }
            }
            refreshButtonStatus();
        }
    }

    /**
     * Both confirm and cancel call showToastMoney, so the discount is checked against mFreight
     * however the keyboard closes.
     */
    protected void showMoneyKeyBoard() {
        keyBoardHelper = new KeyBoardHelper(keyboardView, etMoney);
        keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String string) {
                keyBoardHelper.hideKeyboard();
                showToastMoney();
            }

            @Override
            protected void onCancelClick(String string) {
                super.onCancelClick(string);
                showToastMoney();
            }
        });
    }

    /**
     * Both confirm and cancel call showToastWeight, so the weight is clamped to 0 to 100 however
     * the keyboard closes.
     */
    protected void showWeightKeyBoard() {
        keyBoardHelper = new KeyBoardHelper(keyboardView, etWeight);
        keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String string) {
                keyBoardHelper.hideKeyboard();
                showToastWeight();
            }

            @Override
            protected void onCancelClick(String string) {
                super.onCancelClick(string);
                showToastWeight();
            }
        });
    }

    /**
     * Builds one LabelType per enum constant in declaration order and selects the first, so the
     * enum must have at least one constant for get(0) to succeed.
     */
    private void initGoodsTypeData() {
        mGoodsTypeList = new ArrayList<>();
        for (CommonEnum.GoodsTypeEnum typeEnum : CommonEnum.GoodsTypeEnum.values()) {
            mGoodsTypeList.add(new LabelType(typeEnum.getName(), typeEnum.getCode()));
        }
        mLabelType = mGoodsTypeList.get(0);
        tv_goodstype.setText(SendUtils.checkIsEmpty(mLabelType.getTypeName()));
    }

    /**
     * Only mode "1" leaves COD enabled; every other mode disables and clears it. Only mode "2"
     * shows the month row and keeps its number; the other modes close the history list and clear
     * the number.
     */
    protected void setRadioButtonChecked() {
        if (TextUtils.equals(mPayMode, PAYMODE_1)) {
            iconPaidByShipper.setImageResource(R.drawable.list_rb);
            iconMonthlyStatement.setImageResource(R.drawable.list_rb_gray);
            iconFreightCollect.setImageResource(R.drawable.list_rb_gray);
            llMonth.setVisibility(View.GONE);
            hideMonthRcv();
            mEtMonthNumber.setText("");
            etCOD.setEnabled(true);
        } else if (TextUtils.equals(mPayMode, PAYMODE_2)) {
            iconPaidByShipper.setImageResource(R.drawable.list_rb_gray);
            iconMonthlyStatement.setImageResource(R.drawable.list_rb);
            iconFreightCollect.setImageResource(R.drawable.list_rb_gray);
            llMonth.setVisibility(View.VISIBLE);
            etCOD.setEnabled(false);
            etCOD.setText("");
        } else if (TextUtils.equals(mPayMode, PAYMODE_3)) {
            iconPaidByShipper.setImageResource(R.drawable.list_rb_gray);
            iconMonthlyStatement.setImageResource(R.drawable.list_rb_gray);
            iconFreightCollect.setImageResource(R.drawable.list_rb);
            llMonth.setVisibility(View.GONE);
            hideMonthRcv();
            mEtMonthNumber.setText("");
            etCOD.setEnabled(false);
            etCOD.setText("");
        } else {
            iconPaidByShipper.setImageResource(R.drawable.list_rb);
            iconMonthlyStatement.setImageResource(R.drawable.list_rb_gray);
            iconFreightCollect.setImageResource(R.drawable.list_rb_gray);
            llMonth.setVisibility(View.GONE);
            hideMonthRcv();
            mEtMonthNumber.setText("");
            etCOD.setEnabled(false);
            etCOD.setText("");
        }

        // The subclass hooks run after the views already reflect the new mode.
        updatePayMode(mPayMode);
        refreshButtonStatus();
    }

    /**
     * Empty hook that receives the pay-mode code after setRadioButtonChecked has updated the
     * views.
     */
    protected void updatePayMode(String payMode) {

    }

    /**
     * Empty hook called after most value changes: pay mode, goods type, stepper clicks, COD
     * clamping and non-empty month text.
     */
    protected void refreshButtonStatus() {

    }

    /**
     * ButterKnife routes clicks from all the listed views here, and view.getId() picks the action.
     */
    @OnClick({R.id.ll_goodstype, R.id.iv_money_minus, R.id.iv_money_add, R.id.iv_weight_minus,
            R.id.iv_weight_add, R.id.et_month_number, R.id.tv_month_customer, R.id.tv_close,
            R.id.rlPaidByShipper, R.id.rlMonthlyStatement, R.id.rlFreightCollect, R.id.rlAddValueServices,
            R.id.edit_freight_ll})
    public void clickCommonListener(View view) {
        switch (view.getId()) {
            case R.id.ll_goodstype:
                setGoodsTypeDialog();
                break;
            case R.id.iv_money_minus://-
                calcMoney("-");
                break;
            case R.id.iv_money_add://+
                calcMoney("+");
                break;
            case R.id.iv_weight_minus:
                calcWeight("-");
                break;
            case R.id.iv_weight_add:
                calcWeight("+");
                break;

            case R.id.et_month_number:
                // Reloads the cache before showing the list, so it starts from the stored copy
                // rather than from earlier in-memory changes.
                readMonthHistoryData();
                showMonthRcv();
                notifyMonthAdapter();
                showMonthCodeBoard();
                break;

            case R.id.rlPaidByShipper:
                mPayMode = PAYMODE_1;
                setRadioButtonChecked();
                break;
            case R.id.rlMonthlyStatement:
                mPayMode = PAYMODE_2;
                setRadioButtonChecked();
                break;
            case R.id.rlFreightCollect:
                mPayMode = PAYMODE_3;
                setRadioButtonChecked();
                break;
            case R.id.rlAddValueServices:
                showVisibleAddValueServices();
                break;
            case R.id.tv_close:
                hideMonthRcv();
                break;
            case R.id.tv_month_customer:
                // Opens the customer picker route with request code 59; onActivityResult handles
                // the answer under the same code.
                ARouter.getInstance().build("/home/ChoosePhotoCustomer").navigation(OrderBusinessActivity.this, 59);
                break;
            case R.id.edit_freight_ll:
                // Freight can be edited only while the item-type section is visible; otherwise the
                // tap does nothing.
                if (ll_create_order_itemtype.getVisibility() == View.VISIBLE) {
                    setEditFreight();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK for request code 59. It reads the ProtocolCustomer parcelable and
        // fills the month field with its code, passed through SendUtils.checkIsEmpty.
        if (resultCode == RESULT_OK && requestCode == 59) {
            ProtocolCustomer protocolCustomer = (ProtocolCustomer) data.getParcelableExtra("ProtocolCustomer");
            if (protocolCustomer != null) {
                String customerCode = protocolCustomer.getCustomerCode();
                mEtMonthNumber.setText(SendUtils.checkIsEmpty(customerCode));
            }

        }
    }

    /**
     * 月结卡编号
     */
    private void showMonthNumberDialog() {
        // The dialog drives the loading indicator through its callbacks. A selected customer fills
        // the month field with its code, and a null result changes nothing.
        ChooseMonthNumberDialog monthNumberDialog = new ChooseMonthNumberDialog(this,
                getRequestId(), new ChooseMonthNumberDialog.IRequestDataResult() {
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
                    mEtMonthNumber.setText(SendUtils.checkIsEmpty(customerCode));
                }

            }
        });

        monthNumberDialog.show();
    }

    /**
     * One shared watcher instance, so the remove-then-add in setEditFreight never stacks duplicate
     * listeners when freight is edited again.
     */
    private final EditTextWatchUtils freightWatcher = new EditTextWatchUtils();

    //设置运费(Edit)
    private void setEditFreight() {
        // The freight field becomes editable only on demand; confirming the keyboard in
        // setFreightKeyBoard makes it unfocusable again.
        et_freight.setClickable(true);        // 使EditText具有可点击的属性
        et_freight.setFocusable(true);        // 使EditText具有获取焦点的属性
        et_freight.setFocusableInTouchMode(true);         // 使EditText具有看见输入的属性
        et_freight.requestFocus();                // 请求获得焦点
        et_freight.setSelection(et_freight.getText().toString().trim().length());
        et_freight.removeTextChangedListener(freightWatcher);
        et_freight.addTextChangedListener(freightWatcher);//设置监听

        // The keyboard is shown only if requestFocus actually gave the field focus.
        setFreightKeyBoard(et_freight.hasFocus());
    }


    /**
     * Tracks whether the COD row is expanded. hideMonthRcv reads it to decide whether the COD row
     * is restored.
     */
    private boolean isVisibleAddValueServices = false;

    /**
     * Collapsing clears the COD text, so a hidden amount is not kept. isCODBoolean also requires
     * the row to be visible before COD is validated.
     */
    private void showVisibleAddValueServices() {
        if (isVisibleAddValueServices) {//有代收货款
            rlCOD.setVisibility(View.GONE);
            etCOD.setText("");
            codLine.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.skip_track_down);
            isVisibleAddValueServices = false;
        } else {//没有代收货款
            rlCOD.setVisibility(View.VISIBLE);
            codLine.setVisibility(View.VISIBLE);
            ivArrow.setImageResource(R.drawable.skip_track_up);
            isVisibleAddValueServices = true;
        }
        scrollToBottom();
    }

    /**
     * 货物类型选择
     */
    private void setGoodsTypeDialog() {
        // The chosen type replaces mLabelType, updates the label and refreshes the button state.
        GoodsTypeDialogHelper goodsHelper = new GoodsTypeDialogHelper(getContext(), mGoodsTypeList, mLabelType);
        goodsHelper.setGridLayoutManager(3, 16);
        goodsHelper.setOnMyItemClickListener(labelType -> {
            mLabelType = labelType;
            tv_goodstype.setText(labelType.getTypeName());
            refreshButtonStatus();
        });
    }

    /**
     * Uses a local helper that is hidden first and shown only when the field has focus. Confirm
     * locks the field again and normalizes its value through checkFreight.
     */
    private void setFreightKeyBoard(boolean hasFocus) {
        SoftKeyBoardHelper keyBoardHelper = new SoftKeyBoardHelper(keyboardView, et_freight);
        keyBoardHelper.hideKeyboard();
        if (hasFocus) {
            keyBoardHelper.showKeyboard();
        }
        keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String string) {
                keyBoardHelper.hideKeyboard();
                et_freight.setClickable(false);        // 使EditText不具有可点击的属性
                et_freight.setFocusable(false);        // 使EditText不具有获取焦点的属性
                et_freight.clearFocus();                // 清除获得焦点
                checkFreight();
            }
        });
    }

    /**
     * Empty text counts as 0, which is formatted by SendUtils.getFormatterNum. Values above
     * 9999.99 are clamped to "9999.99".
     */
    private void checkFreight() {
        String sFreight = et_freight.getText().toString().trim();
        double freight = 0;
        if (!TextUtils.isEmpty(sFreight)) {
            freight = Double.parseDouble(sFreight);
        }
        if (freight > 9999.99) {
            et_freight.setText("9999.99");
        } else {
            et_freight.setText(SendUtils.getFormatterNum(freight));
        }
    }

    /**
     * 重量计算
     */
    private void calcWeight(String operation) {
        String sWeight = etWeight.getText().toString().trim();
        sWeight = TextUtils.isEmpty(sWeight) ? "0.00" : sWeight;
        double weight = Double.parseDouble(sWeight);
        switch (operation) {
            case "+":
                weight += 1;
                if (weight > 100) {
                    MyToastUtils.showWarnToast("最大重量100kg");
                    return;
                }
                break;
            case "-":
                weight -= 1;
                weight = (weight < 0.00) ? 0 : weight;
                break;
        }

        if (weight > 100) {
            setWeightStatus(iv_weight_add, iv_weight_minus, STATUS_1);
        } else if (weight <= 0) {
            setWeightStatus(iv_weight_add, iv_weight_minus, STATUS_2);
        } else {
            setWeightStatus(iv_weight_add, iv_weight_minus, STATUS_3);
        }

        // The formatted text is computed again so the cursor lands at the end of what is shown.
        etWeight.setText(SendUtils.getFormatterNum(weight));
        etWeight.setSelection(SendUtils.getFormatterNum(weight).length());

        // Always passes true to the subclass hook after a stepper change.
        getFreightLimitation(true);
        refreshButtonStatus();
    }

    protected void getFreightLimitation(boolean forceFight) {
    }

    /**
     * 设置加减按钮的状态
     */
    private void setWeightStatus(ImageView addIcon, ImageView minusIcon, int type) {
        if (type == STATUS_1) {
            addIcon.setImageResource(R.drawable.add_disabled);
            addIcon.setEnabled(false);
            minusIcon.setImageResource(R.drawable.list_reduce3x);
            minusIcon.setEnabled(true);
        } else if (type == STATUS_2) {
            minusIcon.setImageResource(R.drawable.list_reduce_gray3x);
            minusIcon.setEnabled(false);
            addIcon.setImageResource(R.drawable.list_add3x);
            addIcon.setEnabled(true);
        } else {
            addIcon.setImageResource(R.drawable.list_add3x);
            addIcon.setEnabled(true);
            minusIcon.setImageResource(R.drawable.list_reduce3x);
            minusIcon.setEnabled(true);
        }
    }

    /**
     * Clamps on focus loss or keyboard close. Empty becomes "0.00" without a button-state change,
     * above 100 becomes "100.00" with a toast, and zero or below becomes "0.00".
     */
    protected void showToastWeight() {
        double weight;

        String sWeight = etWeight.getText().toString();
        if (TextUtils.isEmpty(sWeight)) {//空
            etWeight.setText("0.00");
            etWeight.setSelection(etWeight.getText().length());
        } else {
            weight = Double.parseDouble(sWeight);
            if (weight > 100) {//>100
                etWeight.setText("100.00");
                etWeight.setSelection(etWeight.getText().length());
                MyToastUtils.showWarnToast("重量最大为100kg");
                setWeightStatus(iv_weight_add, iv_weight_minus, STATUS_1);
            } else if (weight <= 0) {//<=0
                etWeight.setText("0.00");
                etWeight.setSelection(etWeight.getText().length());
                setWeightStatus(iv_weight_add, iv_weight_minus, STATUS_2);
            } else {//可以重置为0-100之间
                setWeightStatus(iv_weight_add, iv_weight_minus, STATUS_3);
            }
        }
        getFreightLimitation(true);
    }

    /**
     * 优惠金额处理：计算按钮状态
     */
    protected void showToastMoney() {
        String sMoney = etMoney.getText().toString();
        double freight = 0;
        if (!TextUtils.isEmpty(mFreight)) {
            freight = Double.parseDouble(mFreight);
        }

        if (TextUtils.isEmpty(sMoney)) {//空
            etMoney.setText("0.00");
            etMoney.setSelection(etMoney.getText().length());
            setWeightStatus(iv_money_add, iv_money_minus, STATUS_2);
        } else {
            double money = Double.parseDouble(sMoney);
            if (money > freight) {
                etMoney.setText("0.00");
                etMoney.setSelection(etMoney.getText().length());
                MyToastUtils.showWarnToast("优惠金额不能大于运费金额");
                setWeightStatus(iv_money_add, iv_money_minus, STATUS_2);
            } else if (money <= 0) {//<=0
                etMoney.setText("0.00");
                etMoney.setSelection(etMoney.getText().length());
                setWeightStatus(iv_money_add, iv_money_minus, STATUS_2);
            } else {//可以重置为0-最大运费之间
                setWeightStatus(iv_money_add, iv_money_minus, STATUS_3);
            }
        }
        getFreightLimitation(true);
    }

    /**
     * 优惠金额处理：加减法计算
     */
    private void calcMoney(String operation) {
        String sMoney = etMoney.getText().toString().trim();
        double money = 0;
        if (!TextUtils.isEmpty(sMoney)) {
            money = Double.parseDouble(sMoney);
        }

        double freight = 0;
        if (!TextUtils.isEmpty(mFreight)) {
            freight = Double.parseDouble(mFreight);
        }

        switch (operation) {
            case "+":
                money += 1;
                if (money > freight) {
                    MyToastUtils.showWarnToast("优惠金额不能大于运费金额");
                    return;
                }
                break;
            case "-":
                if (money <= 0) {
                    return;
                }
                money -= 1;
                money = (money < 0.00) ? 0 : money;
                break;
        }

        // A typed discount above the freight can still be present here when "-" is pressed, which
        // leaves add disabled.
        if (money > freight) {
            setWeightStatus(iv_money_add, iv_money_minus, STATUS_1);
        } else if (money <= 0) {
            setWeightStatus(iv_money_add, iv_money_minus, STATUS_2);
        } else {
            setWeightStatus(iv_money_add, iv_money_minus, STATUS_3);
        }

        etMoney.setText(SendUtils.getFormatterNum(money));
        etMoney.setSelection(SendUtils.getFormatterNum(money).length());

        getFreightLimitation(true);
        refreshButtonStatus();
    }

    /**
     * 处理网点标价运费
     */
    protected void handlerWebsitePrice(RespFreightListBean respFreightListBean) {
        if (respFreightListBean != null) {
            String websitePrice = respFreightListBean.getPrice();
            websitePrice = TextUtils.isEmpty(websitePrice) ? "0.00" : websitePrice;
            setWebsitePrice(websitePrice);
        }
    }

    /**
     * 设置运费价格：运费-优惠金额
     */
    private void setFreightPrice() {
        String sFright = et_freight.getText().toString().trim();
        double freight = 0, money = 0;
        if (!TextUtils.isEmpty(sFright)) {
            freight = Double.parseDouble(sFright);
        }

        String smoney = etMoney.getText().toString();
        if (!TextUtils.isEmpty(smoney)) {
            money = Double.parseDouble(smoney);
        }

        double sum = BigDecimalUtils.subtract(freight, money);
        if (sum > 0) {
            et_freight.setText(SendUtils.getFormatterNum(sum));
        } else {
            et_freight.setText("0.00");
        }
    }


    /**
     * 设置网点标价运费
     */
    protected void setWebsitePrice(String price) {
        mFreight = price;
        double priceValue = Double.parseDouble(price);
        String priceFormat = "--";
        if (priceValue > 0) {
            priceFormat = SendUtils.getFormatterNum(priceValue);
        }

        tvWebsitePrice.setText(SpannableBuilder.create(getContext())
                .append("官方报价：", R.dimen.sp_12, R.color.color_999999)
                .append(priceFormat, R.dimen.sp_12, R.color.color_0077FF)
                .append(" 元", R.dimen.sp_12, R.color.color_999999)
                .build());
    }

    /**
     * 验证代收货款
     */
    protected boolean validateCOD() {
        boolean result = false;
        String strCOD = etCOD.getText().toString().trim();
        if (isCODBoolean()) {
            if (TextUtils.isEmpty(strCOD)) {
                MyToastUtils.showWarnToast("请输入代收货款");
                return result;
            }
            double codPrice = Double.parseDouble(strCOD);
            if (codPrice <= 0) {
                MyToastUtils.showWarnToast("代收货款不能为0");
                return result;
            }
            if (codPrice > 9999.99) {
                MyToastUtils.showWarnToast("代收货款不能大于9999.99");
                return result;
            }
        }
        return true;
    }

    /**
     * COD counts only in pay mode "1" and only while its row is visible, which needs the row
     * expanded and the history list closed.
     */
    protected boolean isCODBoolean() {
        return TextUtils.equals("1", mPayMode) && rlCOD.getVisibility() == View.VISIBLE;
    }

    /**
     * 校验运费
     */
    protected boolean validateEditFreight() {
        String sFreight = et_freight.getText().toString().trim();
        double freightPrice = 0;
        if (!TextUtils.isEmpty(sFreight)) {
            freightPrice = Double.parseDouble(sFreight);
        }
        boolean valid = true;
        if (freightPrice <= 0) {
            MyToastUtils.showWarnToast("请输入运费金额");
            valid = false;
        }
        return valid;
    }

    /**
     * Empty text and any value of zero or below, such as "0.00", fail with the same toast.
     */
    protected boolean validateWeight() {
        boolean result = false;
        String sWeight = etWeight.getText().toString();
        if (TextUtils.isEmpty(sWeight)) {
            MyToastUtils.showWarnToast("请输入重量");
            return result;
        }

        double weight = Double.parseDouble(sWeight);
        if (weight <= 0) {
            MyToastUtils.showWarnToast("请输入重量");
            return result;
        }
        return true;
    }
}

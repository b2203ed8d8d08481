/*
 * Builds and submits one or more shipping orders from a sender record and a shared list of
 * receivers. Receivers reach receiverList in several ways: address-book pickers in
 * onActivityResult, EventBus events in onReciverEvent, a re-order lookup by order id, and an
 * uploaded spreadsheet. The spreadsheet's rows are parsed on a thread pool and handed back one at
 * a time through a main-thread Handler. With one receiver, the footer's weight, goods type, pay
 * mode, COD and freight fields describe that order; with several, that footer section collapses
 * and each receiver carries its own values. Most changes funnel into handlerOrderInfo or the trio
 * refreshStatus, refreshButtonStatus and notifyAdapter, plus a freight request whose per-receiver
 * prices are summed into et_freight. submitOrders validates, serialises sender and receivers into
 * one request and routes by the result, and onResume later removes receivers the server reported
 * with status "Y".
 */
package cn.jaldavo.sxz.ui.business.createorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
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
import cn.jaldavo.android.utils.BigDecimalUtils;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.SpannableBuilder;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.android.view.keyboard.KeyBoardHelper;
import cn.jaldavo.android.view.keyboard.OnKeyClickListener;
import cn.jaldavo.android.view.keyboard.SoftKeyBoardHelper;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.req.AddressBookReq;
import cn.jaldavo.bean.req.CommonCustomerReq;
import cn.jaldavo.bean.req.OutOfDeliveryAreaBean;
import cn.jaldavo.bean.req.ReceiverBean;
import cn.jaldavo.bean.req.ReqFreightListBean;
import cn.jaldavo.bean.req.ReqSendOrdersBean;
import cn.jaldavo.bean.resp.ProtocolCustomer;
import cn.jaldavo.bean.resp.RespExcelOrderBean;
import cn.jaldavo.bean.resp.RespFreightListBean;
import cn.jaldavo.bean.resp.RespOrderDetailBean;
import cn.jaldavo.bean.resp.RespRealnameBean;
import cn.jaldavo.bean.resp.RespSendOrdersBean;
import cn.jaldavo.bean.resp.RespSmartParse;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.engine.service.CommonApi;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.createorder.adapter.MaxHeightRecyclerView;
import cn.jaldavo.sxz.ui.business.createorder.adapter.OrdersAdapter;
import cn.jaldavo.sxz.ui.business.helper.LabelType;
import cn.jaldavo.sxz.ui.business.helper.createorder.GoodsTypeDialogHelper;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.utils.EditTextWatchUtils;
import cn.jaldavo.sxz.ui.business.utils.ReadLocalCacheUtils;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.business.utils.enums.CommonEnum;
import cn.jaldavo.sxz.ui.home.entity.res.CommonCustomerRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;
import cn.jaldavo.sxz.ui.home.orders.OrderHelper;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * <p>
 * 功能：创建订单（新）
 */
@Route(path = "/business/order/CreateOrder")
public class NewCreateOrderActivity extends FBusinessActivity {
    /**
     * Pay-mode codes held in mPayMode and in each receiver's payMode. doPaymentType maps the
     * paid-by-shipper, monthly and collect buttons to 1, 2 and 3, and setRadioButtonChecked drives
     * the footer from whichever is set.
     */
    public static final String PAYMODE_1 = "1"; //寄付
    public static final String PAYMODE_2 = "2"; //月结
    public static final String PAYMODE_3 = "3"; //到付
    /**
     * No button selects 4. refreshStatus turns a receiver's 4 into PAYMODE_1, and
     * setRadioButtonChecked gives any unmatched mode the shipper-pays icons with COD disabled and
     * cleared.
     */
    public static final String PAYMODE_4 = "4";
    /**
     * Request code for the result screen opened by submitJump when notJump is set. Its RESULT_OK
     * case in onActivityResult sets this screen's result, posts events 33 and 32 and finishes.
     */
    private static final int REQUEST_CODE_JUMP = 66;
    /**
     * Cap on saved month-card codes. Once ten are held, saveInputHistoryRecord drops the last,
     * oldest entry before inserting the new one at index 0.
     */
    private static final int HISTORY_MAX = 10;
    /**
     * Only a code of exactly this length is written to the month-card history. A 10- or
     * 12-character entry is still submitted from the field but is never remembered.
     */
    private static final int MONTH_CODE_LEN = 11;
    /**
     * Icon states passed to setWeightStatus: STATUS_1 disables the plus button at the upper bound,
     * STATUS_2 disables minus at zero, and STATUS_3 enables both.
     */
    public static final int STATUS_1 = 1;//最大
    public static final int STATUS_2 = 2;//最小
    public static final int STATUS_3 = 3;//正常
    /**
     * Receiver limit checked by checkReceiverNum before the receiver picker or the add-more screen
     * opens; at 200 entries those routes warn and stop.
     */
    private static final int MAX = 200;
    /**
     * These header and footer widgets live in layouts inflated by addHeaderView and addFooterView,
     * not in the activity layout, so ButterKnife cannot bind them. They stay null until init has
     * run those two methods, which is why several callers check for null.
     */
    private TextView tv_from_address;//寄件地址
    private TextView tv_to_address;//收件地址

    private LinearLayout ll_from;//寄件包裹
    private LinearLayout ll_to;//收件包裹
    private ImageView iv_arrows_bothway;//双向箭头

    private TextView tv_sender_text1;//寄件人信息
    private TextView tv_sender_text2;//寄件人地址
    private TextView tv_receiver_text1;//收件人信息
    private TextView tv_receiver_text2;//收件人地址

    private LinearLayout ll_add_receiver;//再添加收件人
    private LinearLayout ll_create_order_itemtype;
    private LinearLayout ll_goodstype;//物品类型

    private RelativeLayout rlPaidByShipper;//寄付
    private ImageView iconPaidByShipper;
    private TextView textPaidByShipper;


    private RelativeLayout rlMonthlyStatement;//月结卡
    private ImageView iconMonthlyStatement;
    private TextView textMonthlyStatement;

    private RelativeLayout rlFreightCollect;//到付
    private ImageView iconFreightCollect;
    private TextView textFreightCollect;

    private RelativeLayout rlAddValueServices;//增值服务
    private MaxHeightRecyclerView monthRcv;
    private BaseQuickAdapter<String, BaseViewHolder> mMonthAdapter;
    private LinearLayout ll_close_rcv;
    private LinearLayout rlCOD;
    private LinearLayout ll_realname_auth;
    private LinearLayout edit_freight_ll;
    private LinearLayout ll_fresh;

    private View lineSpace1;
    private View lineSpace2;

    private ImageView ivArrow;
    private ImageView iv_weight_add;
    private ImageView iv_weight_minus;
    private ImageView ivEditFreight;

    private EditText etWeight;//重量
    private EditText et_freight;
    private EditText et_month_number;
    private EditText etCOD;

    private TextView tv_realname_status;//实名认证，未实名认证，已实名认证
    private TextView tv_goodstype;//物品类型

    private TextView tvWebsitePrice;

    private TextView tv_month_customer;
    private TextView tv_close;
    private RelativeLayout rl_weight;
    private RelativeLayout rl_websitePrice;
    private LinearLayout ll_month;
    private View codLine;
    /**
     * Lists the receivers through OrdersAdapter, with the sender/receiver summary as header and
     * the order options as footer, so the whole form scrolls as one list. Adapter position 0 is
     * the header, which is why deletion subtracts one from the position and validate reports
     * 1-based positions.
     */
    @BindView(R.id.rv_receiver)
    RecyclerView recyclerView;

    /**
     * Shared custom keyboard. The weight, COD, month-card and freight helpers each wrap it
     * together with a different EditText, and a new helper is created every time one of those
     * fields gains focus or is opened for editing.
     */
    @BindView(R.id.keyboard_view)
    InputKeyBoard keyboardView;
    /**
     * Both submit buttons stay clickable. refreshButtonStatus only switches their background
     * colours, and submitOrders runs validate again with messages before anything is sent.
     */
    @BindView(R.id.textButtonSubmit)
    TextView mButtonSubmit; //提交

    @BindView(R.id.textButton)
    TextView mButtonSubmitAndPrint; //提交并打印

    /**
     * Helper for whichever of the weight or COD fields gained focus last. It is replaced on each
     * focus, so its listener always refers to that field.
     */
    private KeyBoardHelper keyBoardHelper;
    /**
     * Keyboard helper for the month-card field. hideMonthRcv and a tap on a history item hide it
     * once it exists.
     */
    private SoftKeyBoardHelper softKeyBoardHelper;
    private CheckBox check_fresh;
    /**
     * Pay mode of the single-receiver form. updatePayMode copies it onto the first receiver, and
     * checkAddressBookInfo copies it onto receivers that have none.
     */
    private String mPayMode = PAYMODE_1;//默认寄付
    /**
     * Holds the same list object as receiverList, so notifyAdapter is enough after that list is
     * changed in place.
     */
    private OrdersAdapter mAdapter = null;
    /**
     * Null until a sender is chosen. While it is null, validate refuses and getReqData builds no
     * freight request; addReqSenderInfo relies on validate having passed first.
     */
    private AddressBookReq mSenderBook = null;//寄件人
    /**
     * Ordered receivers shared with the adapter, created in init. Index order pairs entries with
     * the freight list returned by the server, and myId pairs them with later edits and with order
     * results.
     */
    private List<AddressBookReq> receiverList = null;//收件人
    /**
     * Handler message codes for the spreadsheet import: SHOW opens the loading view, and LOADING
     * delivers one converted receiver.
     */
    private static final int MSG_WHAT_SHOW = 0;
    private static final int MSG_WHAT_LOADING = 1;
    /**
     * Size of the thread pool created for each spreadsheet import in handlerSmartParse.
     */
    private static final int MAX_POOL = 5;
    /**
     * Path of a spreadsheet injected by ARouter. When it is set, init uploads the file and turns
     * the parsed rows into receivers.
     */
    @Autowired
    String excelPath;
    /**
     * Chooses the plain-submit flow. True opens the result screen for REQUEST_CODE_JUMP and keeps
     * this screen; false opens it without a result and finishes this screen only when no order
     * failed.
     */
    @Autowired
    public boolean notJump;
    /**
     * Re-order sources. handlerAgainOrder reads orderRes first and orderDetailRes second, so the
     * detail's id wins when both are injected.
     */
    @Autowired
    public OrderRes orderRes; // 列表地址再来一单
    @Autowired
    public OrderDetailRes orderDetailRes; // 运单详情再来一单
    /**
     * Last official quote as a raw string. setWebsitePrice overwrites it on every quote, including
     * the "0.00" written after failures.
     */
    @Autowired
    public String mFreight = "0.00"; // 官方报价
    /**
     * Id of the order being repeated; an empty id means a blank form.
     */
    private String orderId = "";
    /**
     * Last batch result, kept so onResume can drop receivers whose orders succeeded.
     */
    private RespSendOrdersBean mRespSendOrdersBean = null; // 创建运单返回结果
    /**
     * Supplies the site and employee fields in addReqSenderInfo.
     */
    private User loginUser = null;
    /**
     * Flag read from shared preferences in init and handed to OrderHelper.showOutOfDeliveryArea,
     * which decides whether checkOutOfDeliveryArea calls the server at all.
     */
    private String delivery_alarm_open;

    /**
     * Main-thread side of the spreadsheet import: worker callbacks post messages here, so
     * receiverList is only appended on the UI thread. arg1 carries the row count of the whole
     * import, and the batch is finished once the list reaches it. Importing 3 rows into an empty
     * list, the third LOADING message makes 3 >= 3, which hides the loader and runs
     * handlerOrderInfo once. A message with a null receiver is ignored and does not count.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_SHOW:
                    showLoadingProgress("");
                    break;
                case MSG_WHAT_LOADING:
                    AddressBookReq addressBookReq = (AddressBookReq) msg.obj;
                    if (addressBookReq != null) {
                        receiverList.add(addressBookReq);
                        int size = msg.arg1; // 收件人总数
                        boolean finish = receiverList.size() >= size;
                        if (finish) {
                            hideLoadingProgress();
                            handlerOrderInfo();
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Inflated once by addHeaderView and reused if that method runs again.
     */
    private View headerView = null;

    /**
     * Routes header taps by view id. The package areas open the manual sender or receiver form,
     * the arrow swaps the two parties, and the address labels open the customer picker.
     */
    private View.OnClickListener headerOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_from://添加寄件人
                    doAddSender();
                    break;
                case R.id.ll_to://添加收件人
                    doAddReceiver();
                    break;
                case R.id.iv_arrows_bothway://切换收寄件人
                    doSwitchAddress();
                    break;
                case R.id.tv_from_address:
                    doChooseSenderCustomer(); //寄件人
                    break;
                case R.id.tv_to_address:
                    doChooseReceiverCustomer(); //选择客户
                    break;
            }
        }
    };
    private View footerView = null;
    /**
     * Attached to the month-card field. It re-colours the submit buttons whenever the field
     * changes to non-empty text, which covers a code typed in for PAYMODE_2.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s.toString())) {
                refreshButtonStatus();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Recent month-card codes, newest first, persisted as JSON under "monthCodeRecord".
     * mMonthAdapter shows this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<String> mHistoryList = new ArrayList<>();
    /**
     * Routes footer taps by view id; the three pay buttons go through doPaymentType with the codes
     * 1 to 3.
     */
    private View.OnClickListener footerOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_add_receiver:
                    doAddMoreReceiver();
                    break;
                case R.id.ll_goodstype:
                    doGoodsType();
                    break;
                case R.id.rlPaidByShipper:
                    doPaymentType("1");
                    break;
                case R.id.rlMonthlyStatement:
                    doPaymentType("2");
                    break;
                case R.id.rlFreightCollect:
                    doPaymentType("3");
                    break;
                case R.id.ll_realname_auth:
                    doRealNameAuth();
                    break;
                case R.id.iv_weight_add:
                    doCalcWeight("+");
                    break;
                case R.id.iv_weight_minus:
                    doCalcWeight("-");
                    break;
                // Opens the customer picker with request code 59; onActivityResult copies the
                // chosen customer's code into the month-card field.
                case R.id.tv_month_customer:
                    ARouter.getInstance().build("/home/ChoosePhotoCustomer")
                            .navigation(getContext(), 59);
                    break;
                // Tapping the field, unlike focusing it, also reloads the history from storage
                // before the list and the keyboard are shown.
                case R.id.et_month_number: //显示月结卡历史记录
                    readMonthHistoryData();
                    showMonthRcv();
                    notifyMonthAdapter();
                    showMonthCodeBoard();
                    break;
                case R.id.tv_close:
                    hideMonthRcv();
                    break;
                case R.id.rlAddValueServices:
                    doAddValueServices();
                    break;
                case R.id.edit_freight_ll: //编辑运费
                    doEditFreight();
                    break;
                // The whole row toggles the checkbox. Only the single-receiver submission reads
                // it.
                case R.id.ll_fresh: //是否有生鲜
                    check_fresh.setChecked(!check_fresh.isChecked());
                    break;
            }
        }
    };
    /**
     * Goods type of the single-receiver form. initGoodsTypeData starts it at the first enum value,
     * and refreshStatus replaces it from a receiver that has both a name and a code.
     * checkAddressBookInfo copies it onto new receivers that lack a type.
     */
    private LabelType mLabelType = null;
    /**
     * Choices for the goods-type dialog, built from CommonEnum.GoodsTypeEnum in enum order.
     */
    private List<LabelType> mGoodsTypeList = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_create_order;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The right-hand title action opens the batch spreadsheet import route.
     */
    @Override
    public void setListener() {
        setRightText("Excel导入", v -> ARouter.getInstance().build("/business/order/BatchLoadExcel").navigation(getContext()));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must come before anything reads excelPath, notJump, orderRes or
        // orderDetailRes.
        ARouter.getInstance().inject(this);

        delivery_alarm_open = SPUtils.getInstance().getString("pestilence_is_can_check", "");

        // 初始化数据
        loginUser = LoginUserManager.getInstance().getUser();

        // Created before the adapter because OrdersAdapter is handed this exact list.
        receiverList = new ArrayList<>(); //收件人

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new OrdersAdapter(R.layout.item_addreceiver, receiverList, new OrdersAdapter.IOnClickListener() {
            @Override
            public void onDel(int pos) {
                // The adapter reports its own position, which counts the header at 0, so the
                // receiver index is pos - 1. Afterwards the total freight is re-summed, and the
                // quote line shows that total when it is non-empty.
                receiverList.remove(pos - 1);
                settingRealityFreight();
                if (null != et_freight && !TextUtils.isEmpty(et_freight.getText().toString())) {
                    setWebsitePrice(et_freight.getText().toString()); // 删除收件人后更新官方报价
                }

                refreshStatus();
                refreshButtonStatus();
                notifyAdapter();
            }

            @Override
            public void onUpdate(AddressBookReq addressBookReq) {
                if (addressBookReq != null) {
                    // A fresh myId is set before the weight and goods screen opens. Event code 2
                    // matches returning records on myId in addOrUpdateAddressBookReq.
                    addressBookReq.setMyId(getUUID());
                }

                // The form's current total freight is passed along as the estimate.
                String sFreight = et_freight.getText().toString().trim();
                ARouter.getInstance().build("/business/order/GoodsTypeForecastWeight")
                        .withString("mFreight", sFreight) //预估运费
                        .withParcelable("receiverBook", addressBookReq) //收件人
                        .withParcelable("senderBook", mSenderBook) // 寄件人
                        .navigation();
            }
        });

        recyclerView.setAdapter(mAdapter);
        // Header and footer must exist before handlerAgainOrder and the spreadsheet import, since
        // both end up writing into their views.
        addHeaderView();
        addFooterView();
        handlerAgainOrder();
        loadWeChatExcelData();
    }

    // 加载微信导入excel表格数据
    private void loadWeChatExcelData() {
        // Runs only when a path was injected. The file is uploaded as is, and its rows come back
        // through convertReceiverList.
        if (!TextUtils.isEmpty(excelPath)) {
            File file = new File(excelPath);
            parseOrderInfoFile(file);
        }
    }

    /**
     * Uploads the spreadsheet for server-side parsing and hides the loading view on either
     * outcome. Rows that HttpResultHandler accepts go to convertReceiverList, while a failure only
     * shows the server message.
     */
    private void parseOrderInfoFile(File file) {
        if (file != null) {
            showLoadingProgress("");
            BusinessRemoteRequest.parseOrderInfoFile(getRequestId(), file, new BaseResultCallBack<HttpResult<List<RespExcelOrderBean>>>() {
                @Override
                public void onSuccess(HttpResult<List<RespExcelOrderBean>> result) {
                    hideLoadingProgress();
                    if (HttpResultHandler.handler(getContext(), result)) {
                        List<RespExcelOrderBean> data = result.data;
                        convertReceiverList(data);
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    hideLoadingProgress();
                    MyToastUtils.showErrorToast(msg);
                }
            });
        }
    }

    /**
     * Common refresh after receivers or the sender change. The freight request starts first but
     * answers later, so the list, buttons and footer are redrawn with current data now and then
     * updated again by the freight callback.
     */
    private void handlerOrderInfo() {
        getFreightLimitation(true);
        notifyAdapter();
        refreshButtonStatus();
        refreshStatus();
    }

    /**
     * A null or empty row list does nothing, so no loading view appears. The SHOW message is
     * queued before the posted runnable, so the loader is shown before handlerSmartParse starts.
     */
    private void convertReceiverList(List<RespExcelOrderBean> data) {
        if (data != null && data.size() > 0) {
            handler.sendEmptyMessage(MSG_WHAT_SHOW);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handlerSmartParse(data);
                }
            });
        }
    }

    @SuppressLint("CheckResult")
    private void handlerSmartParse(List<RespExcelOrderBean> data) {
        // subscribeOn moves the iteration onto one thread of the pool, and rows are still emitted
        // one after another. An error ends the import with a toast and hides the loading view.
        ExecutorService pool = Executors.newFixedThreadPool(MAX_POOL);
        // doFinally shuts the pool down when the stream completes, fails or is disposed by the
        // lifecycle binding, so each import's threads are released.
        Observable.fromIterable(data).subscribeOn(Schedulers.from(pool)).compose(RxLifecycleUtils.bindToLifecycle()).doFinally(pool::shutdown).subscribe(excelOrderBean -> {
                    String receiverProv = excelOrderBean.getReceiverProv();
                    String receiverCity = excelOrderBean.getReceiverCity();
                    String receiverArea = excelOrderBean.getReceiverArea();

                    // Only a row whose province, city and area are all blank is sent for smart
                    // parsing. A row with any of the three filled is converted directly, with the
                    // rest left blank.
                    boolean empty = TextUtils.isEmpty(receiverProv) && TextUtils.isEmpty(receiverCity) && TextUtils.isEmpty(receiverArea);
                    if (empty) {
                        String receiverAddress = excelOrderBean.getReceiverAddress();
                        if (!TextUtils.isEmpty(receiverAddress)) {
                            // 智能解析
                            Map<String, String> params = new HashMap<>();
                            params.put("content", receiverAddress); // 收件地址
                            // The free-text address is sent as the single "content" field of the
                            // smart-parse body.
                            Call<HttpResult<List<RespSmartParse>>> call = ApiFactory.getApiService(CommonApi.class).smartParse(ReqBodyWrapper.getReqBody((Object) params));
                            HttpManager.getInstance().execute(call, getRequestId(), new BaseResultCallBack<HttpResult<List<RespSmartParse>>>() {
                                @Override
                                public void onSuccess(HttpResult<List<RespSmartParse>> result) {
                                    if (HttpResultHandler.handler(getContext(), result)) {
                                        if (result.data != null && !result.data.isEmpty()) {
                                            // Only the first parse candidate is used. It supplies
                                            // the region names and codes and replaces the address
                                            // with its own address text.
                                            RespSmartParse smartParse = result.data.get(0);
                                            excelOrderBean.setReceiverProv(smartParse.Province.trim());
                                            excelOrderBean.setReceiverCity(smartParse.City.trim());
                                            excelOrderBean.setReceiverArea(smartParse.District.trim());
                                            excelOrderBean.setReceiverProvCode(smartParse.ProvinceId.trim());
                                            excelOrderBean.setReceiverCityCode(smartParse.CityId.trim());
                                            excelOrderBean.setReceiverAreaCode(smartParse.DistrictId.trim());
                                            excelOrderBean.setReceiverAddress(smartParse.Address.trim());

                                            AddressBookReq addressBookReq = SendUtils.convert2Receiver(excelOrderBean);
                                            Message msg = new Message();
                                            msg.what = MSG_WHAT_LOADING;
                                            msg.obj = addressBookReq;
                                            msg.arg1 = data.size(); // 总数
                                            handler.sendMessage(msg);
                                            // Returning here skips the fallback below, so this
                                            // path posts one LOADING message for the row.
                                            return;
                                        }
                                    }
                                    // An unaccepted result or an empty candidate list falls back
                                    // to the blank-region receiver, which still counts toward the
                                    // row total.
                                    handlerEmptyAddress(excelOrderBean, data);
                                }

                                @Override
                                public void onFailure(int errorCode, String msg) {
                                    // A failed request falls back the same way, so the row is
                                    // still counted toward arg1.
                                    handlerEmptyAddress(excelOrderBean, data);
                                }
                            });

                        } else {
                            // A row with neither a region nor an address is still added, with
                            // blank region fields.
                            handlerEmptyAddress(excelOrderBean, data);
                        }
                    } else {
                        AddressBookReq addressBookReq = SendUtils.convert2Receiver(excelOrderBean);
                        Message msg = new Message();
                        msg.what = MSG_WHAT_LOADING;
                        msg.obj = addressBookReq;
                        msg.arg1 = data.size(); // 总数
                        handler.sendMessage(msg);
                    }
                }
                , throwable -> {
                    throwable.printStackTrace();
                    // The UI work is posted back to the main thread, since the error can arrive on
                    // a pool thread.
                    handler.post(() -> {
                        hideLoadingProgress();
                        MyToastUtils.showErrorToast("订单解析失败");
                    });
                });
    }


    /**
     * Blanks the region names and codes, converts the row and posts it like any other, so the
     * import total is still reached. In the multi-receiver check, isExistEmpty then reports this
     * receiver as incomplete because its province is empty.
     */
    private void handlerEmptyAddress(RespExcelOrderBean excelOrderBean, List<RespExcelOrderBean> data) {
        excelOrderBean.setReceiverProv("");
        excelOrderBean.setReceiverCity("");
        excelOrderBean.setReceiverArea("");
        excelOrderBean.setReceiverProvCode("");
        excelOrderBean.setReceiverCityCode("");
        excelOrderBean.setReceiverAreaCode("");

        AddressBookReq addressBookReq = SendUtils.convert2Receiver(excelOrderBean);
        Message msg = new Message();
        msg.what = MSG_WHAT_LOADING;
        msg.obj = addressBookReq;
        msg.arg1 = data.size(); // 总数
        handler.sendMessage(msg);
    }

    // 再来一单
    private void handlerAgainOrder() {
        // orderDetailRes is read after orderRes and overwrites its id when both are set. With
        // neither, or with an empty id, no request is made.
        if (orderRes != null) {
            orderId = orderRes.getOrderId();
        }
        if (orderDetailRes != null) {
            orderId = orderDetailRes.getOrderId();
        }

        if (!TextUtils.isEmpty(orderId)) {
            getBasicOrderInfo();
        }

    }

    /**
     * Loads the earlier order and rebuilds the sender and the receiver from it. An order without a
     * customer number triggers a real-name lookup by the sender's phone; otherwise the label is
     * set to verified. A stored transport fee is copied into et_freight and only the quote is
     * fetched; without one, the full freight request runs and fills et_freight itself.
     */
    private void getBasicOrderInfo() {
        showLoadingProgress("");
        BusinessRemoteRequest.getBasicOrderInfo(getRequestId(), orderId, new BaseResultCallBack<HttpResult<RespOrderDetailBean>>() {
            @Override
            public void onSuccess(HttpResult<RespOrderDetailBean> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {

                    RespOrderDetailBean orderDetailBean = result.data;
                    if (orderDetailBean != null) {
                        AddressBookReq senderBook = SendUtils.convert2Sender(orderDetailBean);
                        setSenderBook(senderBook); // 寄件人信息
                        AddressBookReq mAddressBookReq = SendUtils.convert2Receiver(orderDetailBean);
                        setReceiverBook(mAddressBookReq); // 收件人信息

                        String customerNo = orderDetailBean.getCustomerNo();
                        if (TextUtils.isEmpty(customerNo)) {
                            checkRealAuth(senderBook);
                        } else {
                            tv_realname_status.setText(getString(R.string.string_realname));
                        }

                        refreshStatus();
                        refreshButtonStatus();

                        String tranFee = orderDetailBean.getTranFee();
                        if (!TextUtils.isEmpty(tranFee)) {
                            et_freight.setText(tranFee); // 预估运费
                            // refreshStatus above empties the list for a receiver without an
                            // address, so the first receiver is read only when there is one.
                            if (!receiverList.isEmpty()) {
                                receiverList.get(0).setFreight(tranFee);
                            }
                            // getWebsitePrice leaves et_freight alone, whereas
                            // getFreightLimitation would overwrite the copied fee with the summed
                            // server prices.
                            getWebsitePrice(true); // 官方报价
                        } else {
                            getFreightLimitation(true);
                        }

                    }

                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }


            @Override
            public void onFinish() {
                hideLoadingProgress();
            }
        });
    }

    /*
     * 网络请求 官方报价
     */
    private void getWebsitePrice(boolean isShowLoading) {
        // Uses the same freight endpoint as getFreightLimitation but only updates the quote line.
        // No request is made when getReqData returns null. An unaccepted result or a failure
        // writes "0.00", which setWebsitePrice shows as "--".
        ReqFreightListBean req = getReqData();
        if (req != null) {
            if (isShowLoading) {
                showLoadingProgress("");
            }
            BusinessRemoteRequest.freightLimitationList(getRequestId(), req, new BaseResultCallBack<HttpResult<RespFreightListBean>>() {
                @Override
                public void onSuccess(HttpResult<RespFreightListBean> result) {
                    hideLoadingProgress();
                    if (HttpResultHandler.handler(getContext(), result, false)) {
                        RespFreightListBean respFreightListBean = result.data;
                        if (respFreightListBean != null) {
                            handlerWebsitePrice(respFreightListBean);
                        }
                    } else {
                        setWebsitePrice("0.00"); // 运费
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    setWebsitePrice("0.00");// 运费
                    hideLoadingProgress();
                }
            });
        }
    }

    /**
     * Returns true, after a warning, when the receiver limit is already reached; a null list
     * counts as not full. Callers open the next screen only on false.
     */
    private boolean checkReceiverNum() {
        if (null != receiverList) {
            if (receiverList.size() >= MAX) {
                MyToastUtils.showWarnToast("最多可添加200个收件人");
                return true;
            }
        }
        return false;
    }

    private void notifyAdapter() {
        // The null check covers calls made before init has created the adapter.
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged(); // 更新适配器
        }
    }

    /**
     * Syncs the header summary and the footer with receiverList, and does nothing for an empty
     * list. Two or more receivers hide the single-order section and the swap arrow, disable the
     * receiver area and show a count, for example "已添加3位收件人" for three. Exactly one receiver has
     * its name, address, weight, goods type, pay mode, month code, COD and freight copied into the
     * footer.
     */
    private void refreshStatus() {
        if (receiverList == null || receiverList.isEmpty()) return;

        int size = receiverList.size();
        setVisibleWebsitePrice(size > 1);
        if (size > 1) {
            ll_create_order_itemtype.setVisibility(View.GONE); //物品类型 收件人
            ll_to.setEnabled(false);
            tv_receiver_text1.setText(String.format("已添加%d位收件人", size)); //收件人
            tv_receiver_text2.setVisibility(View.GONE); //收件人详情地址
            tv_receiver_text2.setText("");
            iv_arrows_bothway.setVisibility(View.GONE);
        } else {
            iv_arrows_bothway.setVisibility(View.VISIBLE);
            AddressBookReq addressBookReq = receiverList.get(0); //收件人
            ll_create_order_itemtype.setVisibility(View.VISIBLE); //物品类型 收件人
            ll_to.setEnabled(true);
            tv_receiver_text1.setText(SendUtils.convert2NameAndPhone(addressBookReq)); //收件人信息
            tv_receiver_text2.setText(""); //收件人地址
            if (!TextUtils.isEmpty(SendUtils.convert2Address(addressBookReq))) {
                tv_receiver_text2.setVisibility(View.VISIBLE);
                tv_receiver_text2.setText(SendUtils.convert2Address(addressBookReq));
            } else {
                // The arrow was set visible above, so a single receiver whose address text is
                // empty is removed from the list here. The fields below are still read from the
                // local reference.
                if (iv_arrows_bothway.getVisibility() == View.VISIBLE) {
                    receiverList.clear();
                }
            }

            // 重量
            etWeight.setText(TextUtils.isEmpty(addressBookReq.getWeight()) ? "0.00" : addressBookReq.getWeight());

            //物品类型
            if (!TextUtils.isEmpty(addressBookReq.getGoodsTypeName()) && !TextUtils.isEmpty(addressBookReq.getGoodsTypeCode())) {
                mLabelType = new LabelType();
                tv_goodstype.setText(SendUtils.checkIsEmpty(addressBookReq.getGoodsTypeName()));
                mLabelType.setTypeName(SendUtils.checkIsEmpty(addressBookReq.getGoodsTypeName()));
                mLabelType.setTypeCode(SendUtils.checkIsEmpty(addressBookReq.getGoodsTypeCode()));
                mLabelType.setSelect(true);
            }

            // setRadioButtonChecked clears the month-card field for every mode except 2, so the
            // receiver's code is written back below after it runs.
            String payMode = addressBookReq.getPayMode();
            if (!TextUtils.isEmpty(payMode)) {
                mPayMode = payMode;
                if (TextUtils.equals(mPayMode, PAYMODE_4)) {
                    mPayMode = PAYMODE_1;
                }
                setRadioButtonChecked();
            }

            // 选填-月结账号
            String customerCode = addressBookReq.getCustomerCode();
            et_month_number.setText(SendUtils.checkIsEmpty(customerCode));

            String payForGoodsPrice = addressBookReq.getPayForGoodsPrice();
            // The COD row opens only for a positive amount under PAYMODE_1. "15" with mode 1
            // expands and fills it, while the same amount with mode 2 collapses and clears it.
            // isCODBoolean reads this visibility, so an amount shown here is the one submitted.
            if (!TextUtils.isEmpty(payForGoodsPrice) && Double.parseDouble(payForGoodsPrice) > 0 && TextUtils.equals(mPayMode, PAYMODE_1)) {
                rlCOD.setVisibility(View.VISIBLE);
                codLine.setVisibility(View.VISIBLE);
                ivArrow.setImageResource(R.drawable.skip_track_up);
                etCOD.setText(SendUtils.checkIsEmpty(addressBookReq.getPayForGoodsPrice()));
            } else {
                rlCOD.setVisibility(View.GONE);
                codLine.setVisibility(View.GONE);
                ivArrow.setImageResource(R.drawable.skip_track_down);
                etCOD.setText("");
            }

            // 设置预估运费
            et_freight.setText(SendUtils.checkIsEmpty(addressBookReq.getFreight()));

        }
    }

    //————————————————————————————————————————————地址————————————————————————————————————————————————————————————————————————————

    private void setVisibleWebsitePrice(boolean visible) { // 多个收件人时隐藏官方报价
        // Passing true hides the freight edit icon and the quote. refreshStatus passes size > 1,
        // so both disappear when there are several receivers.
        if (visible) {
            ivEditFreight.setVisibility(View.GONE);
            tvWebsitePrice.setVisibility(View.GONE);
        } else {
            ivEditFreight.setVisibility(View.VISIBLE);
            tvWebsitePrice.setVisibility(View.VISIBLE);
        }
    }

    // 设置地址
    private void addHeaderView() {
        // Inflates the header and finds its views only once. Listeners are set, and the header is
        // added to the adapter, on every call.
        if (headerView == null) {
            headerView = LayoutInflater.from(this).inflate(R.layout.include_create_order_topview, null);
            ll_from = (LinearLayout) headerView.findViewById(R.id.ll_from);//寄件包裹
            ll_to = (LinearLayout) headerView.findViewById(R.id.ll_to);//收件包裹
            iv_arrows_bothway = (ImageView) headerView.findViewById(R.id.iv_arrows_bothway);// 双向箭头
            tv_from_address = (TextView) headerView.findViewById(R.id.tv_from_address);//寄件地址（选择客户）
            tv_to_address = (TextView) headerView.findViewById(R.id.tv_to_address);//收件地址（选择客户）

            tv_sender_text1 = (TextView) headerView.findViewById(R.id.tv_sender_text1);//寄件人信息
            tv_sender_text2 = (TextView) headerView.findViewById(R.id.tv_sender_text2);//寄件人地址
            tv_receiver_text1 = (TextView) headerView.findViewById(R.id.tv_receiver_text1);//收件人信息
            tv_receiver_text2 = (TextView) headerView.findViewById(R.id.tv_receiver_text2);//收件人地址
        }

        ll_from.setOnClickListener(headerOnClickListener);
        ll_to.setOnClickListener(headerOnClickListener);
        iv_arrows_bothway.setOnClickListener(headerOnClickListener);
        tv_from_address.setOnClickListener(headerOnClickListener);
        tv_to_address.setOnClickListener(headerOnClickListener);

        if (mAdapter != null) {
            mAdapter.addHeaderView(headerView);
        }
    }

    /**
     * The picker's result arrives as request code 50 in onActivityResult.
     */
    private void doChooseSenderCustomer() {
        ARouter.getInstance()
                .build("/home/CommonCustomer")
                .withBoolean("choose", true)
                .navigation(this, 50); // 公共客户
    }

    /**
     * The picker's result arrives as request code 54; nothing opens once 200 receivers exist.
     */
    private void doChooseReceiverCustomer() {
        boolean isExist = checkReceiverNum(); // 检查收件人数
        if (!isExist) {
            ARouter.getInstance().build("/home/CommonCustomer")
                    .withBoolean("choose", true)
                    .navigation(this, 54); // 常用地址
        }
    }


    // 切换地址
    private void doSwitchAddress() {
        // Swaps name, phone, region, address and idCard between the sender and the first receiver
        // through a snapshot; weight, goods type, pay mode and freight stay with the receiver.
        // Nothing happens when neither party exists or when there is more than one receiver. An
        // absent sender becomes an empty record and an absent receiver an empty entry at index 0,
        // so the swap always has two objects.
        if (mSenderBook == null && (receiverList == null || receiverList.isEmpty())) {
            return;
        }

        if (receiverList.size() > 1) {
            return;
        }

        if (mSenderBook == null) {
            mSenderBook = new AddressBookReq();
        }

        AddressBookReq receiverBook;
        if (receiverList == null || receiverList.isEmpty()) {
            receiverBook = new AddressBookReq();
            receiverList.add(0, receiverBook);
        } else {
            receiverBook = receiverList.get(0);
        }

        // Snapshot of the sender, taken before the sender is overwritten with the receiver's
        // values.
        AddressBookReq tempBook = new AddressBookReq(); //寄件人
        tempBook.setName(SendUtils.checkIsEmpty(mSenderBook.getName()));
        tempBook.setPhone(SendUtils.checkIsEmpty(mSenderBook.getPhone()));
        tempBook.setProv(SendUtils.checkIsEmpty(mSenderBook.getProv()));
        tempBook.setProvCode(SendUtils.checkIsEmpty(mSenderBook.getProvCode()));
        tempBook.setCity(SendUtils.checkIsEmpty(mSenderBook.getCity()));
        tempBook.setCityCode(SendUtils.checkIsEmpty(mSenderBook.getCityCode()));
        tempBook.setArea(SendUtils.checkIsEmpty(mSenderBook.getArea()));
        tempBook.setAreaCode(SendUtils.checkIsEmpty(mSenderBook.getAreaCode()));
        tempBook.setAddress(SendUtils.checkIsEmpty(mSenderBook.getAddress()));
        tempBook.setIdCard(SendUtils.checkIsEmpty(mSenderBook.getIdCard()));

        //--------------------------------------------------------------------------------

        mSenderBook.setName(SendUtils.checkIsEmpty(receiverBook.getName()));
        mSenderBook.setPhone(SendUtils.checkIsEmpty(receiverBook.getPhone()));
        mSenderBook.setProv(SendUtils.checkIsEmpty(receiverBook.getProv()));
        mSenderBook.setProvCode(SendUtils.checkIsEmpty(receiverBook.getProvCode()));
        mSenderBook.setCity(SendUtils.checkIsEmpty(receiverBook.getCity()));
        mSenderBook.setCityCode(SendUtils.checkIsEmpty(receiverBook.getCityCode()));
        mSenderBook.setArea(SendUtils.checkIsEmpty(receiverBook.getArea()));
        mSenderBook.setAreaCode(SendUtils.checkIsEmpty(receiverBook.getAreaCode()));
        mSenderBook.setAddress(SendUtils.checkIsEmpty(receiverBook.getAddress()));
        mSenderBook.setIdCard(SendUtils.checkIsEmpty(receiverBook.getIdCard()));


        // ------------------------------------------------------------------------------------

        receiverBook.setName(SendUtils.checkIsEmpty(tempBook.getName()));
        receiverBook.setPhone(SendUtils.checkIsEmpty(tempBook.getPhone()));
        receiverBook.setProv(SendUtils.checkIsEmpty(tempBook.getProv()));
        receiverBook.setProvCode(SendUtils.checkIsEmpty(tempBook.getProvCode()));
        receiverBook.setCity(SendUtils.checkIsEmpty(tempBook.getCity()));
        receiverBook.setCityCode(SendUtils.checkIsEmpty(tempBook.getCityCode()));
        receiverBook.setArea(SendUtils.checkIsEmpty(tempBook.getArea()));
        receiverBook.setAreaCode(SendUtils.checkIsEmpty(tempBook.getAreaCode()));
        receiverBook.setAddress(SendUtils.checkIsEmpty(tempBook.getAddress()));
        receiverBook.setIdCard(SendUtils.checkIsEmpty(tempBook.getIdCard()));

        // 设置寄件人
        setSenderBook(mSenderBook);

        // The new sender has no idCard, so its real-name status is looked up again by its phone.
        if (TextUtils.isEmpty(mSenderBook.getIdCard())) {
            checkRealAuth(mSenderBook);
        } else {
            tv_realname_status.setText(getString(R.string.string_realname));
        }

        refreshStatus();
        refreshButtonStatus();
        notifyAdapter();
    }

    // 添加收件人
    private void doAddReceiver() {
        // Opens the manual receiver form on the first receiver, if there is one, after giving it a
        // new myId. With no receiver, the form opens empty.
        AddressBookReq addressBookReq = null;
        if (receiverList != null && receiverList.size() > 0) {
            addressBookReq = receiverList.get(0);
            addressBookReq.setMyId(getUUID());
        }
        ARouter.getInstance()
                .build("/business/order/AddSenderOrReceiver")
                .withString("from", "china_receiver")
                .withParcelable("address_data", addressBookReq) // 收件人信息
                .navigation(this, 1); // 添加中国大陆的收件人
    }

    @NonNull
    private String getUUID() {
        // Returns a 32-character hex id from a random UUID with its dashes removed. It serves as
        // myId, which links a receiver to later edits and to the receiverId in order results.
        return UUID.randomUUID().toString().replace("-", "");
    }

    // 添加寄件人
    private void doAddSender() {
        // Opens the manual sender form with the current sender, which may be null.
        ARouter.getInstance()
                .build("/business/order/AddSenderOrReceiver")
                .withString("from", "china_sender") // 添加中国大陆的寄件人
                .withParcelable("address_data", mSenderBook) // 寄件人信息
                .navigation(this, 0);
    }
    //————————————————————————————————————————————头部view————————————————————————————————————————————————————————————————————————————

    private void addFooterView() {
        // Finds the footer views only once, then applies defaults on every call: listeners, the
        // goods-type list, shipper pays, a 1.00 kg weight, input filters, focus keyboards, the
        // month history list and a "--" quote. The views must be found before
        // setRadioButtonChecked runs, because it toggles the month, weight and COD rows.
        if (footerView == null) {
            footerView = LayoutInflater.from(this).inflate(R.layout.footer_create_order_bottom, null);
            ll_add_receiver = (LinearLayout) footerView.findViewById(R.id.ll_add_receiver);
            ll_fresh = (LinearLayout) footerView.findViewById(R.id.ll_fresh);//是否有生鲜选择线性布局
            check_fresh = (CheckBox) footerView.findViewById(R.id.check_fresh);//是否有生鲜选择
            ll_create_order_itemtype = (LinearLayout) footerView.findViewById(R.id.ll_create_order_itemtype);
            ll_realname_auth = (LinearLayout) footerView.findViewById(R.id.ll_realname_auth);
            tv_realname_status = (TextView) footerView.findViewById(R.id.tv_realname_status);
            ll_goodstype = (LinearLayout) footerView.findViewById(R.id.ll_goodstype);
            edit_freight_ll = (LinearLayout) footerView.findViewById(R.id.edit_freight_ll);
            rlPaidByShipper = (RelativeLayout) footerView.findViewById(R.id.rlPaidByShipper);//寄付
            rlMonthlyStatement = (RelativeLayout) footerView.findViewById(R.id.rlMonthlyStatement);//月结卡
            rlFreightCollect = (RelativeLayout) footerView.findViewById(R.id.rlFreightCollect);//到付
            rlAddValueServices = (RelativeLayout) footerView.findViewById(R.id.rlAddValueServices);//增值服务

            iv_weight_add = (ImageView) footerView.findViewById(R.id.iv_weight_add);
            iv_weight_minus = (ImageView) footerView.findViewById(R.id.iv_weight_minus);
            tv_goodstype = (TextView) footerView.findViewById(R.id.tv_goodstype);//物品类型
            iconPaidByShipper = (ImageView) footerView.findViewById(R.id.iconPaidByShipper);
            textPaidByShipper = (TextView) footerView.findViewById(R.id.textPaidByShipper);
            iconMonthlyStatement = (ImageView) footerView.findViewById(R.id.iconMonthlyStatement);
            textMonthlyStatement = (TextView) footerView.findViewById(R.id.textMonthlyStatement);

            iconFreightCollect = (ImageView) footerView.findViewById(R.id.iconFreightCollect);
            textFreightCollect = (TextView) footerView.findViewById(R.id.textFreightCollect);

            ll_month = (LinearLayout) footerView.findViewById(R.id.ll_month);
            et_month_number = (EditText) footerView.findViewById(R.id.et_month_number); //月结卡

            etWeight = (EditText) footerView.findViewById(R.id.etWeight);//重量
            tvWebsitePrice = (TextView) footerView.findViewById(R.id.tvWebsitePrice); //官方报价
            et_freight = (EditText) footerView.findViewById(R.id.et_freight);//运费
            ivEditFreight = (ImageView) footerView.findViewById(R.id.ivEditFreight);

            rl_weight = (RelativeLayout) footerView.findViewById(R.id.rl_weight);
            rl_websitePrice = (RelativeLayout) footerView.findViewById(R.id.rl_websitePrice);
            lineSpace1 = footerView.findViewById(R.id.lineSpace1);
            lineSpace2 = footerView.findViewById(R.id.lineSpace2);
            monthRcv = (MaxHeightRecyclerView) footerView.findViewById(R.id.monthRcv);
            ll_close_rcv = (LinearLayout) footerView.findViewById(R.id.ll_close_rcv);
            rlCOD = (LinearLayout) footerView.findViewById(R.id.rlCOD);
            ivArrow = (ImageView) footerView.findViewById(R.id.ivArrow);
            codLine = footerView.findViewById(R.id.codLine);
            etCOD = (EditText) footerView.findViewById(R.id.etCOD);//货到付款
            tv_month_customer = (TextView) footerView.findViewById(R.id.tv_month_customer);
            et_month_number = (EditText) footerView.findViewById(R.id.et_month_number); //月结卡
            tv_close = (TextView) footerView.findViewById(R.id.tv_close);
        }

        setClickListener();
        initGoodsTypeData();
        mPayMode = PAYMODE_1; // 默认寄付
        setRadioButtonChecked();

        // The weight is set before the decimal filter is attached, so this default does not pass
        // through it.
        etWeight.setText("1.00"); // 默认 1kg
        et_month_number.addTextChangedListener(watcher);
        etWeight.addTextChangedListener(new EditTextWatchUtils());//只保留2位小数
        etCOD.addTextChangedListener(new EditTextWatchUtils());//货到付款
        initKeyBoard();
        // History is read before the month list's adapter is built, so the first binding already
        // has the stored codes.
        readMonthHistoryData();
        initMonthRcv();
        setWebsitePrice("0.00"); //设置官方报价 0.00

        if (null != mAdapter) {
            mAdapter.addFooterView(footerView);
        }

    }

    private void setClickListener() {
        // Every footer control shares footerOnClickListener, which switches on the view id.
        ll_add_receiver.setOnClickListener(footerOnClickListener);// 再添加收件人
        ll_realname_auth.setOnClickListener(footerOnClickListener);// 实名认证
        ll_goodstype.setOnClickListener(footerOnClickListener); // 物品类型
        edit_freight_ll.setOnClickListener(footerOnClickListener); // 编辑运费
        rlPaidByShipper.setOnClickListener(footerOnClickListener); // 寄付
        rlMonthlyStatement.setOnClickListener(footerOnClickListener); // 月结卡
        rlFreightCollect.setOnClickListener(footerOnClickListener); //  到付
        rlAddValueServices.setOnClickListener(footerOnClickListener); // 增值服务
        iv_weight_add.setOnClickListener(footerOnClickListener);// 重量+
        iv_weight_minus.setOnClickListener(footerOnClickListener);// 重量-

        tv_month_customer.setOnClickListener(footerOnClickListener);//选择客户
        et_month_number.setOnClickListener(footerOnClickListener);//月结卡
        tv_close.setOnClickListener(footerOnClickListener); //关闭

        ll_fresh.setOnClickListener(footerOnClickListener); //是否有生鲜
    }

    /**
     * Builds the month-card history list. Delete removes the item at its bound position, saves the
     * list again and rebinds, so positions are refreshed after each removal. Tapping a row fills
     * the field with the cursor at the end and closes both the list and the keyboard.
     */
    private void initMonthRcv() {
        monthRcv.setLayoutManager(new LinearLayoutManager(this));
        monthRcv.setNestedScrollingEnabled(false);
        mMonthAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.rcv_create_month_item, mHistoryList) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                final int position = helper.getLayoutPosition();
                helper.setText(R.id.tv_item_code, item); // 月结卡
                helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHistoryList.remove(position);
                        ReadLocalCacheUtils.getInstance().putJsonData("monthCodeRecord", GsonUtils.toJson(mHistoryList));
                        notifyDataSetChanged();
                    }
                });
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        et_month_number.setText(item);
                        et_month_number.setSelection(et_month_number.getText().length());
                        hideMonthRcv();
                        if (softKeyBoardHelper != null) {
                            softKeyBoardHelper.hideKeyboard();
                        }
                    }
                });

            }
        };
        monthRcv.setAdapter(mMonthAdapter);
    }

    private void notifyMonthAdapter() {
        if (null != mMonthAdapter) {
            mMonthAdapter.notifyDataSetChanged(); // 更新适配器
        }
    }

    /**
     * Replaces the in-memory history only when storage holds a non-empty list; an empty or absent
     * record leaves the current entries in place.
     */
    private void readMonthHistoryData() {
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> slist = ReadLocalCacheUtils.getInstance().getList("monthCodeRecord", type);
        if (slist != null && slist.size() > 0) {
            mHistoryList.clear();
            mHistoryList.addAll(slist);
        }
    }

    /**
     * Valid input gives an orange submit-and-print button and a dark-grey submit button; otherwise
     * both are light grey. validate(false) checks without showing messages.
     */
    private void refreshButtonStatus() {
        boolean validate = validate(false);
        mButtonSubmitAndPrint.setBackgroundColor(validate ? getResources().getColor(R.color.color_fe7621) : getResources().getColor(R.color.color_cccccc));
        mButtonSubmit.setBackgroundColor(validate ? getResources().getColor(R.color.color_717171) : getResources().getColor(R.color.color_cccccc));
    }


    /**
     * Returns true when the order can be sent, and with isToast also shows the first problem. A
     * sender is checked first. A hidden single-order section means several receivers: each is
     * checked in order for a month code under PAYMODE_2 and then for the fields in isExistEmpty,
     * so a gap in the third one stops at position 3, names it in a dialog and scrolls there. A
     * visible section means one receiver, which needs a receiver entry, a goods type, a pay mode
     * and, under PAYMODE_2, a month code.
     */
    private boolean validate(boolean isToast) {
        boolean isRateValidation = false;
        if (mSenderBook == null) {
            if (isToast) MyToastUtils.showWarnToast("请输入您的寄件地址");
        } else {
            // 多个收件人
            if (ll_create_order_itemtype.getVisibility() != View.VISIBLE) {
                for (int i = 0; i < receiverList.size(); i++) {
                    AddressBookReq addressBookReq = this.receiverList.get(i);
                    int position = i + 1;
                    String payMode = addressBookReq.getPayMode();
                    String customerCode = addressBookReq.getCustomerCode();
                    boolean isEmptyMonthNumber = TextUtils.equals(PAYMODE_2, payMode) && TextUtils.isEmpty(customerCode);
                    if (isEmptyMonthNumber) {
                        String content = String.format("第%d条物流信息月结卡号不存在", position);
                        if (isToast) showIncompleteOrderDialog(position, content);
                        return isRateValidation;
                    }
                    boolean isExist = isExistEmpty(addressBookReq);
                    if (isExist) {
                        String content = String.format("第%d条物流信息/包裹信息不全，请补充完整", position);
                        if (isToast) showIncompleteOrderDialog(position, content);
                        return isRateValidation;
                    }
                }
                isRateValidation = true;
            } else {// 单个收件人
                if (null == receiverList || receiverList.size() <= 0) {
                    if (isToast) MyToastUtils.showWarnToast("请输入您的收件地址");
                } else {
                    if (mLabelType == null) {
                        if (isToast) MyToastUtils.showWarnToast("请选择物品类型");
                    } else {
                        if (TextUtils.isEmpty(mPayMode)) {
                            if (isToast) MyToastUtils.showWarnToast("请选择付费方式");
                        } else {
                            if (PAYMODE_2.equals(mPayMode) && TextUtils.isEmpty(et_month_number.getText().toString())) {
                                if (isToast) MyToastUtils.showWarnToast("请输入月结卡号");
                            } else {
                                isRateValidation = true;
                            }
                        }
                    }
                }
            }
        }
        return isRateValidation;
    }

    private void showIncompleteOrderDialog(final int position, String content) {
        // Both the button and dismissing the dialog scroll to the receiver at fault.
        showRepeatDialog("提示", content, "我知道了",
                new ScanDialog.OnFinishListener() {
                    @Override
                    public void onClick() {
                        rcvScrollToPosition(position);
                    }

                    @Override
                    public void onDismiss() {
                        rcvScrollToPosition(position);
                    }
                });
    }


    /**
     * 包裹信息不全弹窗关闭后滚动到对应的收件人
     */
    private void rcvScrollToPosition(int position) {
        // The 1-based position from validate equals the adapter position, because the header
        // occupies 0.
        if (null != recyclerView) {
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * True when any of the nine required receiver fields is empty. Freight, COD and the month code
     * are not required here.
     */
    private boolean isExistEmpty(AddressBookReq addressBookReq) {
        return TextUtils.isEmpty(addressBookReq.getGoodsTypeCode()) ||
                TextUtils.isEmpty(addressBookReq.getPayMode()) ||
                TextUtils.isEmpty(addressBookReq.getWeight()) ||
                TextUtils.isEmpty(addressBookReq.getProv()) ||
                TextUtils.isEmpty(addressBookReq.getCity()) ||
                TextUtils.isEmpty(addressBookReq.getArea()) ||
                TextUtils.isEmpty(addressBookReq.getAddress()) ||
                TextUtils.isEmpty(addressBookReq.getPhone()) ||
                TextUtils.isEmpty(addressBookReq.getName());
    }


    //————————————————————————————————————键盘————————————————————————————————————————————————————————————————————————————
    private void initKeyBoard() {
        // Focus handling for the three numeric fields. Month-card focus shows the history and
        // keyboard without reloading storage. Weight focus opens its keyboard, and losing focus
        // clamps the value and requests freight. COD focus opens its keyboard, and losing focus
        // clamps the amount.
        et_month_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showMonthRcv();
                    notifyMonthAdapter();
                    showMonthCodeBoard();
                }
            }
        });

        etWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showWeightKeyBoard();
                } else {
                    showToastWeight();
                }
            }
        });

        etCOD.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) { // 获取焦点
                    showCODKeyBoard();
                } else {
                    setCOD();
                }
            }
        });
    }

    /**
     * Clamps the COD amount: zero or less clears the field, and anything above 9999.99 is capped,
     * so "12000" becomes "9999.99" with the cursor at the end. The buttons are re-coloured only
     * when the field was not empty.
     */
    private void setCOD() {
        String strCOD = etCOD.getText().toString().trim();
        if (!TextUtils.isEmpty(strCOD)) {
            double cod = Double.parseDouble(strCOD);
            if (cod <= 0) {
                etCOD.setText("");
            } else if (cod > 9999.99d) {
                etCOD.setText("9999.99");
                etCOD.setSelection(etCOD.getText().toString().length());
            }
            refreshButtonStatus();
        }
    }

    private void showCODKeyBoard() {
        // Binds a new helper to the COD field on each focus. Confirm hides the keyboard and
        // clamps; cancel runs the default handling and then clamps.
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


    private void showWeightKeyBoard() {
        // Same pattern as for COD, but confirm or cancel runs showToastWeight, which also requests
        // freight.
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

    private void setWeightStatus(ImageView addIcon, ImageView minusIcon, int type) {
        // Sets the icons and enabled state of the two weight buttons: STATUS_1 and STATUS_2 are
        // handled explicitly, and any other value is treated as normal.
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

        } else { // 正常
            addIcon.setImageResource(R.drawable.list_add3x);
            addIcon.setEnabled(true);

            minusIcon.setImageResource(R.drawable.list_reduce3x);
            minusIcon.setEnabled(true);
        }
    }


    private void showToastWeight() {
        // Normalises the typed weight and requests freight afterwards in every case. Empty becomes
        // "0.00". Above 100 becomes "100.00" with a warning and the plus button disabled. Zero or
        // less becomes "0.00" with minus disabled, and anything else enables both; for example
        // "120" turns into "100.00".
        String sWeight = etWeight.getText().toString();
        if (TextUtils.isEmpty(sWeight)) {
            etWeight.setText("0.00");
            etWeight.setSelection(etWeight.getText().length());
        } else {
            double weight = Double.parseDouble(sWeight);
            if (weight > 100.0d) {
                etWeight.setText("100.00");
                etWeight.setSelection(etWeight.getText().length());
                MyToastUtils.showWarnToast("重量最大为100kg");
                setWeightStatus(iv_weight_add, iv_weight_minus, STATUS_1);
            } else {
                if (weight <= 0.0d) {
                    etWeight.setText("0.00");
                    etWeight.setSelection(etWeight.getText().length());
                    setWeightStatus(iv_weight_add, iv_weight_minus, STATUS_2);
                } else {
                    setWeightStatus(iv_weight_add, iv_weight_minus, STATUS_3);
                }
            }
        }

        getFreightLimitation(true);
    }


    /*
     * 网络请求 预估运费
     */
    private void getFreightLimitation(boolean isShowLoading) {
        // Requests per-destination freight for the current sender and receivers; getReqData
        // returns null unless both exist, and then nothing is sent. On success, prices are written
        // to receivers by index, the quote line is updated, and et_freight becomes the summed
        // receiver freight. An unaccepted result or a failure sets et_freight to "0.00" and the
        // quote to "--".
        ReqFreightListBean req = getReqData();
        if (req != null) {
            if (isShowLoading) {
                showLoadingProgress("");
            }
            BusinessRemoteRequest.freightLimitationList(getRequestId(), req, new BaseResultCallBack<HttpResult<RespFreightListBean>>() {
                @Override
                public void onSuccess(HttpResult<RespFreightListBean> result) {
                    hideLoadingProgress();
                    if (HttpResultHandler.handler(getContext(), result, false)) {
                        RespFreightListBean respFreightListBean = result.data;
                        if (respFreightListBean != null) {
                            setOrdersFreight(respFreightListBean); //运费
                            handlerWebsitePrice(respFreightListBean);
                            settingRealityFreight();
                        }
                    } else {
                        et_freight.setText("0.00");
                        setWebsitePrice("0.00");// 运费
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    et_freight.setText("0.00");
                    setWebsitePrice("0.00");// 运费
                    hideLoadingProgress();
                }
            });
        }
    }

    /**
     * Builds the freight request, or returns null while the sender or every receiver is absent.
     * The origin comes from the sender. One receiver takes its weight from the footer field, while
     * several take each receiver's own weight. Entries follow receiverList order, which
     * setOrdersFreight relies on to pair prices with receivers.
     */
    @Nullable
    private ReqFreightListBean getReqData() {
        ReqFreightListBean req = null;
        if (mSenderBook != null && receiverList != null && !receiverList.isEmpty()) {
            req = new ReqFreightListBean();
            req.setOriginProvince(SendUtils.checkIsEmpty(mSenderBook.getProv())); // 始发地省
            req.setOriginCity(SendUtils.checkIsEmpty(mSenderBook.getCity())); //  始发地市
            req.setOriginDistrict(SendUtils.checkIsEmpty(mSenderBook.getArea())); // 始发地区

            List<ReqFreightListBean.ListBean> list = req.getList();
            if (receiverList.size() == 1) {
                AddressBookReq bean = receiverList.get(0);
                ReqFreightListBean.ListBean listBean = new ReqFreightListBean.ListBean();
                listBean.setDestinationProvince(SendUtils.checkIsEmpty(bean.getProv())); // 目的地省
                listBean.setDestinationCity(SendUtils.checkIsEmpty(bean.getCity())); // 目的地市

                listBean.setDestinationDistrict(SendUtils.checkIsEmpty(bean.getArea())); // 目的地区县
                String sWeight = etWeight.getText().toString().trim();
                listBean.setYkg(SendUtils.checkIsEmpty(sWeight)); // 实际重量
                list.add(listBean);
            } else {

                for (AddressBookReq bean : receiverList) {
                    ReqFreightListBean.ListBean listBean = new ReqFreightListBean.ListBean();
                    listBean.setDestinationProvince(SendUtils.checkIsEmpty(bean.getProv())); // 目的地省
                    listBean.setDestinationCity(SendUtils.checkIsEmpty(bean.getCity())); // 目的地市
                    listBean.setDestinationDistrict(SendUtils.checkIsEmpty(bean.getArea())); // 目的地区县
                    listBean.setYkg(SendUtils.checkIsEmpty(bean.getWeight())); // 实际重量
                    list.add(listBean);
                }

            }
            req.setList(list);
        }
        return req;
    }

    // 设置官方报价
    private void setWebsitePrice(String price) {
        // Stores the raw price in mFreight and shows positive values through
        // SendUtils.getFormatterNum. Zero or a negative value shows "--", so "0.00" reads as no
        // quote.
        mFreight = price;

        double aDouble = Double.parseDouble(price);
        String priceFormat = "--"; // 运费
        if (aDouble > 0) {
            priceFormat = SendUtils.getFormatterNum(aDouble);
        }

        tvWebsitePrice.setText(SpannableBuilder.create(getContext())
                .append("官方报价：", R.dimen.sp_12, R.color.color_999999)
                .append(priceFormat, R.dimen.sp_12, R.color.color_0077FF)
                .append(" 元", R.dimen.sp_12, R.color.color_999999).build());
    }

    private void handlerWebsitePrice(RespFreightListBean respFreightListBean) {
        // An empty price in the response becomes "0.00", which setWebsitePrice shows as "--".
        if (respFreightListBean != null) {
            String websitePrice = respFreightListBean.getPrice(); // 官方报价
            if (TextUtils.isEmpty(websitePrice)) {
                websitePrice = "0.00";
            }
            setWebsitePrice(websitePrice);
        }
    }

    private void settingRealityFreight() {
        // Writes the sum of all non-empty receiver freights to et_freight; receivers holding
        // "12.00" and "8.50" give 20.5 before formatting. An empty list leaves the field
        // unchanged.
        if (receiverList != null && !receiverList.isEmpty()) {
            double sumFreight = 0.0;
            for (AddressBookReq addressBook : receiverList) {
                String sFreight = addressBook.getFreight();
                if (!TextUtils.isEmpty(sFreight)) {
                    double freight = Double.parseDouble(sFreight);
                    sumFreight = BigDecimalUtils.add(sumFreight, freight);
                }
            }

            if (et_freight != null) {
                et_freight.setText(SendUtils.getFormatterNum(sumFreight));
            }

        }
    }

    // 设置快递公司预估运费
    private void setOrdersFreight(RespFreightListBean respFreightListBean) {
        // Copies server prices onto receivers by index, and only when both lists have the same
        // length, so 2 receivers and 3 prices change nothing. Receivers whose freight was edited
        // by hand keep it, and an empty price becomes "0.00".
        if (respFreightListBean != null) {
            // 修改运费
            List<RespFreightListBean.FreightListBean> beanList = respFreightListBean.getList();
            if (beanList != null && !beanList.isEmpty()) {
                if (receiverList.size() == beanList.size()) {
                    for (int i = 0; i < beanList.size(); i++) {
                        boolean flag = receiverList.get(i).isEditFreight(); //是否手动修改过运费
                        if (!flag) { // 未手动修改时使用查询结果
                            String price = beanList.get(i).getPrice();
                            receiverList.get(i).setFreight(TextUtils.isEmpty(price) ? "0.00" : price);
                        }
                    }
                    notifyAdapter();
                }
            }

        }
    }

    private void showMonthCodeBoard() {
        // Creates a keyboard helper for the month-card field and shows it. Confirm hides it,
        // stores the code in history if it qualifies and closes the list.
        softKeyBoardHelper = new SoftKeyBoardHelper(keyboardView, et_month_number); //软键盘
        softKeyBoardHelper.showKeyboard();
        softKeyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String string) {
                softKeyBoardHelper.hideKeyboard();
                saveInputHistoryRecord(et_month_number.getText().toString());
                hideMonthRcv();
            }
        });
    }


    // 保存月结卡最近使用记录
    private void saveInputHistoryRecord(String s) {
        // Adds an 11-character code that is not already saved to the front of the history and
        // persists the whole list. With ten codes stored, the last is removed first, so the list
        // stays at ten. A shorter, longer or repeated code changes nothing. jumpActivity also
        // calls this after a submit.
        boolean isLengthValue = s.length() == MONTH_CODE_LEN;
        if (isLengthValue && !mHistoryList.contains(s)) {
            if (mHistoryList.size() < HISTORY_MAX) {
                mHistoryList.add(0, s);
            } else {
                mHistoryList.remove(mHistoryList.size() - 1);
                mHistoryList.add(0, s);
            }


            String result = GsonUtils.toJson(mHistoryList);
            ReadLocalCacheUtils.getInstance().putJsonData("monthCodeRecord", result);
            notifyMonthAdapter();
        }
    }

    private void initGoodsTypeData() {
        // Lists every goods-type enum value and selects the first as the default. The label is set
        // only if the footer has been inflated.
        mGoodsTypeList = new ArrayList<>();
        CommonEnum.GoodsTypeEnum[] values = CommonEnum.GoodsTypeEnum.values();
        for (CommonEnum.GoodsTypeEnum typeEnum : values) {
            mGoodsTypeList.add(new LabelType(typeEnum.getName(), typeEnum.getCode()));
        }
        mLabelType = mGoodsTypeList.get(0);
        if (tv_goodstype != null) {
            tv_goodstype.setText(SendUtils.checkIsEmpty(mLabelType.getTypeName()));
        }

    }

    //设置付费方式
    private void setRadioButtonChecked() {
        // Applies mPayMode to the footer. Mode 1 hides and clears the month card and allows COD.
        // Mode 2 shows the month card and disables and clears COD. Mode 3 hides the month card and
        // disables COD. Afterwards the mode is written onto the first receiver and the buttons are
        // re-coloured.
        if (TextUtils.equals(mPayMode, PAYMODE_1)) { //寄付
            //设置寄付标志 选中
            iconPaidByShipper.setImageResource(R.drawable.list_rb);
            iconMonthlyStatement.setImageResource(R.drawable.list_rb_gray);
            iconFreightCollect.setImageResource(R.drawable.list_rb_gray);

            // 设置月结卡显示
            ll_month.setVisibility(View.GONE);
            hideMonthRcv(); //隐藏月结卡的rcv
            et_month_number.setText(""); //清空输入框

            // 寄付可填货到付款
            etCOD.setEnabled(true); // 货到付款 字段
        } else if (TextUtils.equals(mPayMode, PAYMODE_2)) { //月结卡
            //设置月结卡标志 选中
            iconPaidByShipper.setImageResource(R.drawable.list_rb_gray);
            iconMonthlyStatement.setImageResource(R.drawable.list_rb);
            iconFreightCollect.setImageResource(R.drawable.list_rb_gray);

            ll_month.setVisibility(View.VISIBLE);
            etCOD.setEnabled(false); // 货到付款 字段
            etCOD.setText("");

        } else if (TextUtils.equals(mPayMode, PAYMODE_3)) {//到付
            //设置到付 配置
            iconPaidByShipper.setImageResource(R.drawable.list_rb_gray);
            iconMonthlyStatement.setImageResource(R.drawable.list_rb_gray);
            iconFreightCollect.setImageResource(R.drawable.list_rb);

            ll_month.setVisibility(View.GONE);
            hideMonthRcv(); //隐藏月结卡的rcv
            et_month_number.setText("");

            etCOD.setEnabled(false); // 货到付款 字段
            etCOD.setText("");
        } else {
            //设置寄付标志 选中
            iconPaidByShipper.setImageResource(R.drawable.list_rb);
            iconMonthlyStatement.setImageResource(R.drawable.list_rb_gray);
            iconFreightCollect.setImageResource(R.drawable.list_rb_gray);

            ll_month.setVisibility(View.GONE);
            hideMonthRcv(); //隐藏月结卡的rcv
            et_month_number.setText("");

            etCOD.setEnabled(false); // 货到付款 字段
            etCOD.setText("");
        }
        updatePayMode(mPayMode);
        refreshButtonStatus();
    }


    private void hideMonthRcv() {
        // Closes the history list and restores the rows that showMonthRcv hid. The COD row returns
        // only when isVisibleAddValueServices marks it as expanded, and the month keyboard is
        // hidden too.
        if (monthRcv != null) {
            monthRcv.setVisibility(View.GONE);
            ll_close_rcv.setVisibility(View.GONE);
        }

        rl_weight.setVisibility(View.VISIBLE); //重量
        rl_websitePrice.setVisibility(View.VISIBLE); //官方报价
        rlAddValueServices.setVisibility(View.VISIBLE); //增值服务
        lineSpace1.setVisibility(View.VISIBLE);
        lineSpace2.setVisibility(View.VISIBLE); //增值服务下面横线
        ll_realname_auth.setVisibility(View.VISIBLE); //实名认证
        if (isVisibleAddValueServices) {
            rlCOD.setVisibility(View.VISIBLE); // 增值服务-货到付款
            codLine.setVisibility(View.VISIBLE);
        }

        if (softKeyBoardHelper != null) {
            softKeyBoardHelper.hideKeyboard();
        }
    }

    /**
     * The history list takes the place of the weight, quote, services and real-name rows. The COD
     * row is hidden too, and hideMonthRcv reopens it if it was expanded.
     */
    private void showMonthRcv() {
        if (monthRcv != null) {
            monthRcv.setVisibility(View.VISIBLE);
            ll_close_rcv.setVisibility(View.VISIBLE);
        }


        rl_weight.setVisibility(View.GONE); //重量
        rl_websitePrice.setVisibility(View.GONE); //官方报价
        rlAddValueServices.setVisibility(View.GONE); //增值服务
        lineSpace1.setVisibility(View.GONE);
        lineSpace2.setVisibility(View.GONE); //增值服务下面横线
        ll_realname_auth.setVisibility(View.GONE); //实名认证
        rlCOD.setVisibility(View.GONE); // 增值服务-货到付款
        codLine.setVisibility(View.GONE); // 增值服务-货到付款-下面横线
    }

    private void updatePayMode(String payMode) { // 更新收件人付款方式
        // Only the first receiver receives the mode; an empty mode or an empty list leaves
        // receivers unchanged.
        if (!TextUtils.isEmpty(payMode) && receiverList != null && !receiverList.isEmpty()) {
            receiverList.get(0).setPayMode(payMode);
        }
    }

    private void doEditFreight() {
        // Freight editing is allowed only while the single-order section is visible, so with
        // several receivers the tap does nothing.
        if (ll_create_order_itemtype == null || ll_create_order_itemtype.getVisibility() != View.VISIBLE) {
            return;
        }

        setEditFreight();
    }

    /**
     * One shared filter instance, so removing it before adding it in setEditFreight keeps repeated
     * edits from stacking filters.
     */
    private final EditTextWatchUtils freightWatcher = new EditTextWatchUtils();

    private void setEditFreight() {
        // 修改预估运费
        et_freight.setClickable(true);
        et_freight.setFocusable(true);
        et_freight.setFocusableInTouchMode(true);
        et_freight.requestFocus();
        et_freight.setSelection(et_freight.getText().toString().trim().length());

        // 软键盘
        et_freight.removeTextChangedListener(freightWatcher);
        et_freight.addTextChangedListener(freightWatcher);// 只保留2位小数

        boolean hasFocus = et_freight.hasFocus();
        setFreightKeyBoard(hasFocus);
    }

    private void setFreightKeyBoard(boolean hasFocus) {
        //隐藏软键盘
        SoftKeyBoardHelper keyBoardHelper = new SoftKeyBoardHelper(keyboardView, et_freight);
        keyBoardHelper.hideKeyboard();

        // 显示软键盘
        if (hasFocus) { // 获取焦点
            keyBoardHelper.showKeyboard();
        }

        keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String string) {
                keyBoardHelper.hideKeyboard();
                et_freight.setClickable(false);
                et_freight.setFocusable(false);
                et_freight.clearFocus();

                checkFreight();
            }
        });
    }

    private void checkFreight() {
        // Empty input counts as 0 and is formatted. Anything above 9999.99 becomes "9999.99", so
        // "12000" is capped while "12.5" is only reformatted through SendUtils.getFormatterNum.
        String sFreight = et_freight.getText().toString().trim();
        double freight = 0.00;
        if (!TextUtils.isEmpty(sFreight)) {
            freight = Double.parseDouble(sFreight);
        }

        if (freight > 9999.99d) {
            et_freight.setText("9999.99");
        } else {
            et_freight.setText(SendUtils.getFormatterNum(freight));
        }
    }

    // 显示增值服务-货到付款
    private boolean isVisibleAddValueServices = false;

    private void doAddValueServices() {
        // Toggles the COD row; collapsing it also clears the amount. isVisibleAddValueServices
        // records the state for hideMonthRcv.
        if (isVisibleAddValueServices) { // 隐藏
            rlCOD.setVisibility(View.GONE);
            etCOD.setText("");
            codLine.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.skip_track_down);
            isVisibleAddValueServices = false;
        } else {
            rlCOD.setVisibility(View.VISIBLE);
            codLine.setVisibility(View.VISIBLE);
            ivArrow.setImageResource(R.drawable.skip_track_up);
            isVisibleAddValueServices = true;
        }
    }

    private void doCalcWeight(String s) {
        // Steps the weight by 1 kg, treating an empty field as "0.00". Plus refuses a result above
        // 100 with a warning and leaves the field unchanged, so 99.5 stays 99.5. Minus stops at
        // zero, so 0.4 becomes 0 and minus is disabled. The new value is formatted into the field,
        // freight is requested again and the buttons are re-coloured.
        String sWeight = etWeight.getText().toString().trim();
        if (TextUtils.isEmpty(sWeight)) {
            sWeight = "0.00";
        }
        double weight = Double.parseDouble(sWeight);

        switch (s) {
            case "+":
                weight += 1.0d;
                if (weight > 100.0d) {
                    MyToastUtils.showWarnToast("最大重量100kg");
                    return;
                }
                break;
            case "-":
                weight -= 1.0d;

                if (weight < 0.0d) {
                    weight = 0.0d;
                }
                break;
        }

        if (weight > 100.0d) {
            setWeightStatus(iv_weight_add, iv_weight_minus, STATUS_1);
        } else {
            if (weight <= 0.0d) {
                setWeightStatus(iv_weight_add, iv_weight_minus, STATUS_2);
            } else {
                setWeightStatus(iv_weight_add, iv_weight_minus, STATUS_3);
            }
        }

        etWeight.setText(SendUtils.getFormatterNum(weight));
        etWeight.setSelection(SendUtils.getFormatterNum(weight).length());

        getFreightLimitation(true); // 重量变化后重新查询运费
        refreshButtonStatus();
    }

    private void doRealNameAuth() {
        // Does nothing once the label already shows the verified text. Otherwise it needs a sender
        // and opens real-name entry with the sender's phone and address; the result returns as
        // request code 49.
        if (!TextUtils.equals(getString(R.string.string_realname), tv_realname_status.getText().toString())) {

            if (mSenderBook == null) {
                MyToastUtils.showWarnToast("请输入寄件人信息");
            } else {
                ARouter.getInstance().build("/sto/real_name/sender")
                        .withString("mobile", SendUtils.checkIsEmpty(mSenderBook.getPhone())) // 手机号码
                        .withString("address", SendUtils.convert2AddressNoEmpty(mSenderBook)) // 地址
                        .navigation(this, 49);
            }
        }
    }

    // <editor-fold  defaultstate="collapsed" desc="类型">
    // 类型
    private void doPaymentType(String paytype) {
        // Only "1", "2" and "3" change the mode; any other value is ignored.
        switch (paytype) {
            case "1": // 寄付
                mPayMode = PAYMODE_1;
                setRadioButtonChecked();
                break;
            case "2":// 月结卡
                mPayMode = PAYMODE_2;
                setRadioButtonChecked();
                break;
            case "3": // 到付
                mPayMode = PAYMODE_3;
                setRadioButtonChecked();
                break;
        }
    }

    // </editor-fold>

    private void doAddMoreReceiver() {
        // Opens the receiver form in multi-receiver mode while under the limit and logs an
        // analytics event. No result code is requested.
        boolean isExist = checkReceiverNum(); // 检查收件人数
        if (!isExist) {
            ARouter.getInstance().build("/business/order/AddSenderOrReceiver")
                    .withString("from", "china_receiver_more") // 多收件人
                    .navigation();

            MobclickAgent.onEvent(getContext(), "c1_ho_009");
        }
    }

    // <editor-fold  defaultstate="collapsed" desc="物品类型">
    private void doGoodsType() {
        // Shows the goods-type grid with three columns and the current choice marked. A pick
        // replaces mLabelType only; receivers already in the list keep their own types.
        GoodsTypeDialogHelper goodsHelper = new GoodsTypeDialogHelper(getContext(), mGoodsTypeList, mLabelType);
        goodsHelper.setGridLayoutManager(3, 16);
        goodsHelper.setOnMyItemClickListener(labelType -> {
            mLabelType = labelType;
            if (tv_goodstype != null) {
                tv_goodstype.setText(labelType.getTypeName());
            }
            refreshButtonStatus();
        });
    }

    // </editor-fold>

    // <editor-fold  defaultstate="collapsed" desc="实名认证">
    private void checkRealAuth(final AddressBookReq senderBook) {
        // Looks up real-name status by the given book's phone; no phone means no request. A
        // non-empty validation code marks the sender verified and is stored on that book. An empty
        // code, null data, an unaccepted result or a failure marks the sender unverified, which
        // also clears mSenderBook's idCard.
        if (senderBook != null) {
            String mobile = senderBook.getPhone();
            if (!TextUtils.isEmpty(mobile)) {
                showLoadingProgress("", true);
                BusinessRemoteRequest.findByMobile(getRequestId(), mobile, new BaseResultCallBack<HttpResult<RespRealnameBean>>() {
                    @Override
                    public void onSuccess(HttpResult<RespRealnameBean> result) {
                        hideLoadingProgress();
                        if (HttpResultHandler.handler(getContext(), result, false)) {
                            RespRealnameBean respRealnameBean = result.data;
                            if (respRealnameBean == null) {
                                setIdCard(false);
                            } else {
                                String valididcardCode = respRealnameBean.getValididcardCode();
                                if (TextUtils.isEmpty(valididcardCode)) {
                                    setIdCard(false);
                                } else {
                                    setIdCard(true);
                                    if (senderBook != null) {
                                        senderBook.setIdCard(valididcardCode);
                                    }
                                }

                            }

                        } else {
                            setIdCard(false);
                        }

                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        hideLoadingProgress();
                        setIdCard(false);
                    }
                });
            }
        }
    }


    private void setIdCard(boolean isRealname) {
        // The unverified branch also blanks any idCard held on mSenderBook, so a later submission
        // no longer carries the old number.
        if (isRealname) {
            if (tv_realname_status != null) {
                tv_realname_status.setText(getString(R.string.string_realname));
            }
        } else {
            if (tv_realname_status != null) {
                tv_realname_status.setText(getString(R.string.string_un_realname));
            }

            if (mSenderBook != null && !TextUtils.isEmpty(mSenderBook.getIdCard())) {
                mSenderBook.setIdCard("");
            }
        }

    }
    // </editor-fold>

    // <editor-fold  defaultstate="collapsed" desc="事件监听">
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciverEvent(Event event) {
        // Handles updates posted from other screens on the main thread. Code 0 replaces the
        // sender, code 1 adds or updates a receiver, code 2 updates an edited receiver, and
        // BATCH_LOAD_EXCEL appends a list. Receiver events 1 and 2 also set receiverArea and run
        // the out-of-area check.
        if (event != null) {
            switch (event.getCode()) {
                case 0: // 更新寄件人
                    AddressBookReq senderBook = (AddressBookReq) event.getData();
                    // The sender is stored before the lookup, so an unverified answer clears the
                    // idCard on the new sender.
                    setSenderBook(senderBook); // 寄件人

                    // 实名认证
                    checkRealAuth(senderBook); // 手机号查询实名认证结果

                    handlerOrderInfo();
                    break;

                case 1:  // 更新收件人
                    AddressBookReq mAddressBookReq = (AddressBookReq) event.getData();
                    setReceiverBook(mAddressBookReq);
                    receiverArea = mAddressBookReq;

                    handlerOrderInfo();
                    checkOutOfDeliveryArea();
                    break;
                case 2:
                    AddressBookReq addressBookReq = (AddressBookReq) event.getData();
                    if (addressBookReq != null) {
                        // 一票多件更新

                        addOrUpdateAddressBookReq(addressBookReq);
                        receiverArea = addressBookReq;
                        // The total freight is re-summed after the matching receiver is updated,
                        // so et_freight reflects its new freight.
                        settingRealityFreight();

                        notifyAdapter();
                        refreshButtonStatus();
                        refreshStatus();
                        checkOutOfDeliveryArea();
                    }
                    break;

                case TypeConstant.BATCH_LOAD_EXCEL: // 添加多个收件人
                    List<AddressBookReq> list = (List<AddressBookReq>) event.getData();
                    if (list != null && list.size() > 0) {
                        // The list is appended as received and refreshed in the same way as a
                        // spreadsheet import.
                        receiverList.addAll(list);
                        handlerOrderInfo();
                    }
                    break;
            }
        }
    }

    private void setSenderBook(AddressBookReq senderBook) {
        // Replaces the sender with the given record. When that record has no idCard but the
        // previous sender had one, the old number is copied over, so editing only the address
        // keeps it. The address line is cleared and filled again only when the new address text is
        // non-empty.
        if (senderBook != null) {

            String idCard = "";
            if (TextUtils.isEmpty(senderBook.getIdCard())) { // 实名认证号码
                if (mSenderBook != null && !TextUtils.isEmpty(mSenderBook.getIdCard())) {
                    idCard = mSenderBook.getIdCard();
                }
            }

            mSenderBook = senderBook;

            if (!TextUtils.isEmpty(idCard)) {
                mSenderBook.setIdCard(idCard); // 保留之前的实名认证号码
            }

            if (tv_sender_text1 != null) {
                tv_sender_text1.setText(SendUtils.convert2NameAndPhone(senderBook)); // 寄件人
            }

            if (tv_sender_text2 != null) {
                tv_sender_text2.setText("");
            }
            // 寄件人详情地址
            if (!TextUtils.isEmpty(SendUtils.convert2Address(senderBook))) {
                if (tv_sender_text1 != null) {
                    tv_sender_text2.setVisibility(View.VISIBLE);
                }
                if (tv_sender_text2 != null) {
                    tv_sender_text2.setText(SendUtils.convert2Address(senderBook));
                }
            }

        }
    }

    private void setReceiverBook(AddressBookReq mAddressBookReq) {
        // Adds or updates the receiver through addOrUpdateAddressBookReq and writes its name and
        // address into the header. Counts, footer and freight are refreshed by the caller.
        if (mAddressBookReq != null) {
            // 一票多件更新
            addOrUpdateAddressBookReq(mAddressBookReq); // 一票多件更新收件人

            if (tv_receiver_text1 != null) {
                tv_receiver_text1.setText(SendUtils.convert2NameAndPhone(mAddressBookReq)); // 收件人基本信息
            }
            if (!TextUtils.isEmpty(SendUtils.convert2Address(mAddressBookReq))) { // 收件人详细信息
                if (tv_receiver_text2 != null) {
                    tv_receiver_text2.setVisibility(View.VISIBLE);
                    tv_receiver_text2.setText(SendUtils.convert2Address(mAddressBookReq));
                }
            }

        }

    }

    /*
        一票多件 收件人
     */
    private void addOrUpdateAddressBookReq(AddressBookReq addressBookReq) {
        // 一票多件更新收件人
        if (!TextUtils.isEmpty(addressBookReq.getMyId())) {
            // A record that already has a myId updates the receiver with the same id. The copy
            // covers address fields, goods type, freight, weight, pay mode, COD, the manual-edit
            // flag, month code and product type. When no receiver has that id, nothing is added.
            for (AddressBookReq bookReq : receiverList) {
                if (TextUtils.isEmpty(bookReq.getMyId())) continue;
                if (TextUtils.equals(bookReq.getMyId(), addressBookReq.getMyId())) {
                    // 更新值
                    bookReq.setName(SendUtils.checkIsEmpty(addressBookReq.getName())); // 姓名
                    bookReq.setPhone(SendUtils.checkIsEmpty(addressBookReq.getPhone())); // 手机号
                    bookReq.setProv(SendUtils.checkIsEmpty(addressBookReq.getProv())); // 省
                    bookReq.setProvCode(SendUtils.checkIsEmpty(addressBookReq.getProvCode())); // 省编码
                    bookReq.setCity(SendUtils.checkIsEmpty(addressBookReq.getCity())); // 市
                    bookReq.setCityCode(SendUtils.checkIsEmpty(addressBookReq.getCityCode())); // 市编码
                    bookReq.setArea(SendUtils.checkIsEmpty(addressBookReq.getArea())); // 区
                    bookReq.setAreaCode(SendUtils.checkIsEmpty(addressBookReq.getAreaCode())); // 区编码
                    bookReq.setAddress(SendUtils.checkIsEmpty(addressBookReq.getAddress())); // 地址
                    bookReq.setGoodsTypeCode(SendUtils.checkIsEmpty(addressBookReq.getGoodsTypeCode())); // 物品类型编码
                    bookReq.setGoodsTypeName(SendUtils.checkIsEmpty(addressBookReq.getGoodsTypeName())); // 物品类型名字
                    bookReq.setFreight(SendUtils.checkIsEmpty(addressBookReq.getFreight())); // 预估运费
                    bookReq.setWeight(SendUtils.checkIsEmpty(addressBookReq.getWeight())); // 重量
                    bookReq.setPayMode(SendUtils.checkIsEmpty(addressBookReq.getPayMode())); // 付款方式
                    bookReq.setPayForGoodsPrice(SendUtils.checkIsEmpty(addressBookReq.getPayForGoodsPrice())); // 货到付款
                    bookReq.setEditFreight(addressBookReq.isEditFreight()); // 手动修改运费
                    bookReq.setCustomerCode(addressBookReq.getCustomerCode());//月结卡
                    bookReq.setProductType(addressBookReq.getProductType()); //是否有生鲜
                    return;
                }

            }

        } else {
            // A record without an id is new. It gets a fresh myId and a normalised product type,
            // is appended, and then receives the footer defaults through checkAddressBookInfo.
            if (TextUtils.isEmpty(addressBookReq.getMyId())) {
                addressBookReq.setMyId(getUUID());
            }
            addressBookReq.setProductType(SendUtils.checkIsEmpty(addressBookReq.getProductType()));
            receiverList.add(addressBookReq);
            checkAddressBookInfo();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles picker and sub-screen results; any result other than RESULT_OK is ignored.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 59: // 选择月结客户
                    ProtocolCustomer protocolCustomer = (ProtocolCustomer) data.getParcelableExtra("ProtocolCustomer");
                    if (protocolCustomer != null) {
                        String customerCode = protocolCustomer.getCustomerCode();
                        et_month_number.setText(SendUtils.checkIsEmpty(customerCode));
                    }
                    break;
                // A returned validation code marks the sender verified and is stored on it; an
                // empty code only changes the label.
                case 49: //选择实名认证
                    String valididcardCode = data.getStringExtra("valididcardCode");
                    if (!TextUtils.isEmpty(valididcardCode)) {
                        tv_realname_status.setText(getString(R.string.string_realname));
                        if (mSenderBook != null) {
                            mSenderBook.setIdCard(valididcardCode);
                        }
                    } else {
                        tv_realname_status.setText(getString(R.string.string_un_realname));
                    }
                    refreshButtonStatus();
                    break;
                // Sender from the customer book; a null record only marks the label unverified.
                // Without a card number, the real-name lookup runs first. A customer lacking a
                // region or street address opens the completion dialog, whose result comes back as
                // code 56. Otherwise the sender is set, the area checked and freight requested.
                case 50: // 选择公共客户-寄件人
                    CommonCustomerRes.CommonCustomer commonCustomer = data.getParcelableExtra("data");
                    if (commonCustomer == null) {
                        tv_realname_status.setText(getString(R.string.string_un_realname));
                        break;
                    }

                    AddressBookReq senderBook = SendUtils.convert2AddressBookReq(commonCustomer); // 寄件人

                    if (senderBook != null) {
                        // 实名认证查询
                        if (TextUtils.isEmpty(commonCustomer.getCardNo())) {
                            checkRealAuth(senderBook);
                        } else {
                            tv_realname_status.setText(getString(R.string.string_realname));
                        }

                        // 缺少地址信息
                        if (TextUtils.isEmpty(SendUtils.getProvinceCityArea(senderBook)) || TextUtils.isEmpty(senderBook.getAddress())) {
                            showCustoersDialog(commonCustomer, 56);
                        } else {
                            setSenderBook(senderBook);

                            checkOutOfDeliveryArea();
                            handlerOrderInfo();
                        }
                    }
                    break;

                // Receiver after completing the customer record; a null record opens the manual
                // multi-receiver form instead. Otherwise the record is appended with an id, the
                // header shows it when it is the only receiver, and it receives the footer
                // defaults before the area and freight checks.
                case 57: // 补录后的公共客户-收件人
                    CommonCustomerReq commonCustomerReq = data.getParcelableExtra("commonCustomerReq");
                    if (commonCustomerReq == null) {
                        ARouter.getInstance().build("/business/order/AddSenderOrReceiver")
                                .withString("from", "china_receiver_more") // 多收件人
                                .navigation();
                        break;
                    }

                    AddressBookReq receiverBook = SendUtils.convert2AddressBookReq(commonCustomerReq);

                    if (TextUtils.isEmpty(receiverBook.getMyId())) {
                        receiverBook.setMyId(getUUID());
                    }
                    receiverList.add(receiverBook);

                    if (receiverList.size() == 1) {
                        tv_receiver_text1.setText(SendUtils.convert2NameAndPhone(receiverBook));
                        if (!TextUtils.isEmpty(SendUtils.convert2Address(receiverBook))) {
                            tv_receiver_text2.setVisibility(View.VISIBLE);
                            tv_receiver_text2.setText(SendUtils.convert2Address(receiverBook));
                        }
                    }

                    // receiverArea is the destination used by the out-of-area check. It is set
                    // by codes 54 and 57 here and by receiver events 1 and 2.
                    receiverArea = receiverBook;
                    checkAddressBookInfo();
                    checkOutOfDeliveryArea();
                    handlerOrderInfo();
                    break;

                // Sender after completing the customer record; a null record falls back to the
                // manual sender form.
                case 56: // 补录后的公共客户-寄件人
                    CommonCustomerReq senderCustomerReq = data.getParcelableExtra("commonCustomerReq");
                    if (senderCustomerReq == null) {
                        ARouter.getInstance().build("/business/order/AddSenderOrReceiver")
                                .withString("from", "china_sender") // 添加中国大陆的寄件人
                                .navigation(this, 0);
                        break;
                    }

                    senderBook = SendUtils.convert2AddressBookReq(senderCustomerReq);
                    setSenderBook(senderBook);

                    checkOutOfDeliveryArea();
                    handlerOrderInfo();
                    break;

                // Receiver from the customer book. An incomplete address opens the completion
                // dialog and returns as code 57. A complete one is appended and handled like case
                // 57, except that freight is requested before receiverArea is updated for the area
                // check.
                case 54: // 选择公共地址-收件人

                    CommonCustomerRes.CommonCustomer receiverCustomer = data.getParcelableExtra("data");

                    if (receiverCustomer != null) {
                        receiverBook = SendUtils.convert2AddressBookReq(receiverCustomer);

                        if (receiverBook != null) {

                            // 判断缺少地址数据
                            if (TextUtils.isEmpty(SendUtils.getProvinceCityArea(receiverBook)) || TextUtils.isEmpty(receiverBook.getAddress())) {
                                showCustoersDialog(receiverCustomer, 57);
                                break;
                            }

                            if (TextUtils.isEmpty(receiverBook.getMyId())) {
                                receiverBook.setMyId(getUUID());
                            }
                            receiverList.add(receiverBook);

                            if (receiverList.size() == 1) {
                                if (tv_receiver_text1 != null) {
                                    tv_receiver_text1.setText(SendUtils.convert2NameAndPhone(receiverBook));
                                }
                                // 收件人地址
                                String receiverAddress = SendUtils.convert2Address(receiverBook);
                                if (!TextUtils.isEmpty(receiverAddress) && tv_receiver_text2 != null) {
                                    tv_receiver_text2.setVisibility(View.VISIBLE);
                                    tv_receiver_text2.setText(receiverAddress);
                                }
                            }

                            checkAddressBookInfo();
                            handlerOrderInfo();

                            receiverArea = receiverBook; // 收件人地址
                            checkOutOfDeliveryArea();
                        }
                    }

                    break;

                // When the result screen opened with notJump returns OK, this screen reports OK to
                // its caller, posts events 33 and 32 and closes.
                case 66: // 下单跳转完成
                    setResult(RESULT_OK);
                    EventBusUtil.sendEvent(new Event<>(33));
                    EventBusUtil.sendEvent(new Event<>(32));

                    finish();
                    break;

            }
        }
    }

    /**
     * Null until a receiver arrives; checkOutOfDeliveryArea sends nothing while it is null.
     */
    private AddressBookReq receiverArea = null;

    private void checkOutOfDeliveryArea() {
        // 检查是否开启超区提醒
        boolean b = OrderHelper.showOutOfDeliveryArea(delivery_alarm_open);
        if (b) {
            OutOfDeliveryAreaBean bean = new OutOfDeliveryAreaBean();
            OutOfDeliveryAreaBean.SendAddressBean sendAddressBean = new OutOfDeliveryAreaBean.SendAddressBean();
            OutOfDeliveryAreaBean.ConsigneeAddressBean consigneeAddressBean = new OutOfDeliveryAreaBean.ConsigneeAddressBean();
            bean.setCustomerName("SXZ"); // 客户编码默认
            if (mSenderBook != null) {
                sendAddressBean.setAreaName(CommonUtils.checkIsEmpty(mSenderBook.getArea())); // 区
                sendAddressBean.setCityName(CommonUtils.checkIsEmpty(mSenderBook.getCity())); // 市
                sendAddressBean.setDetailAddress(CommonUtils.checkIsEmpty(mSenderBook.getAddress())); // 详细地址
                sendAddressBean.setProvinceName(CommonUtils.checkIsEmpty(mSenderBook.getProv())); // 省
                bean.setSendAddress(sendAddressBean);
                if (null != receiverArea) {
                    consigneeAddressBean.setDetailAddress(CommonUtils.checkIsEmpty(receiverArea.getAddress()));
                    consigneeAddressBean.setProvinceName(CommonUtils.checkIsEmpty(receiverArea.getProv())); // 省
                    consigneeAddressBean.setCityName(CommonUtils.checkIsEmpty(receiverArea.getCity())); // 市
                    consigneeAddressBean.setAreaName(CommonUtils.checkIsEmpty(receiverArea.getArea())); // 区
                    bean.setConsigneeAddress(consigneeAddressBean);
                    // 检查是否超区 接口
                    BusinessRemoteRequest.checkOutOfArea(getRequestId(), bean, new BaseResultCallBack<HttpResult<Map<String, String>>>() {
                        @Override
                        public void onSuccess(HttpResult<Map<String, String>> result) {
                            hideLoadingProgress();
                            if (result.data != null) {
                                // 是否超区
                                if (TextUtils.equals("true", result.data.get("outOfDelivery"))) {
                                    // 提示
                                    MyToastUtils.showInfoToast(CommonUtils.checkIsEmpty(result.data.get("comment")));
                                }
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                            hideLoadingProgress();
                        }
                    });

                }
            }
        }
    }

    private void showCustoersDialog(final CommonCustomerRes.CommonCustomer commonCustomer, final int jumpRequestCode) {
        // Shows the completion prompt only when the dialog helper and the customer exist. The
        // button opens the customer editor with type 0 and the given request code, so the
        // completed record returns to onActivityResult.
        if (mCustomDialogHelper != null && commonCustomer != null) {
            mCustomDialogHelper.showCustomDialog("", "寄件人信息不全,请补录完整", "下一步", new ScanDialog.OnFinishListener() {
                @Override
                public void onClick() {
                    ARouter.getInstance().build("/home/AddCustomerOrDetails")
                            .withParcelable("data", commonCustomer) // 客户信息
                            .withInt("type", 0)
                            .navigation(getContext(), jumpRequestCode);
                }
            });
        }
    }

    private void checkAddressBookInfo() {
        // Fills blank fields on every receiver from the footer without overwriting existing
        // values. Goods type is filled only when both code and name are empty, weight only when
        // the footer weight is above zero, and COD only when it is above zero; pay mode and month
        // code are filled when blank. A footer weight of "2.50" fills a receiver with no weight,
        // while "0.00" leaves it empty.
        if (receiverList != null && !receiverList.isEmpty()) {
            double dWeight = 0.00d;
            String sWeight = etWeight.getText().toString().trim();
            if (!TextUtils.isEmpty(sWeight)) {
                dWeight = Double.parseDouble(sWeight);
            }

            double codPrice = 0.00d;
            String sCOD = etCOD.getText().toString().trim();
            if (!TextUtils.isEmpty(sCOD)) {
                codPrice = Double.parseDouble(sCOD);
            }

            String monthNumber = et_month_number.getText().toString();
            for (AddressBookReq addressBookReq
                    :
                    receiverList) {
                String goodsTypeCode = addressBookReq.getGoodsTypeCode(); // 物品类型-编码
                String goodsTypeName = addressBookReq.getGoodsTypeName(); // 物品类型-名字
                if (TextUtils.isEmpty(goodsTypeCode) && TextUtils.isEmpty(goodsTypeName) && mLabelType != null) {
                    addressBookReq.setGoodsTypeCode(SendUtils.checkIsEmpty(mLabelType.getTypeCode()));
                    addressBookReq.setGoodsTypeName(SendUtils.checkIsEmpty(mLabelType.getTypeName()));
                }

                String payMode = addressBookReq.getPayMode();//付款方式
                if (TextUtils.isEmpty(payMode) && !TextUtils.isEmpty(mPayMode)) {
                    addressBookReq.setPayMode(mPayMode);
                }

                String weight = addressBookReq.getWeight(); // 重量
                if (TextUtils.isEmpty(weight) && dWeight > 0) {
                    addressBookReq.setWeight(sWeight);

                }

                String payForGoodsPrice = addressBookReq.getPayForGoodsPrice();//货到付款
                if (TextUtils.isEmpty(payForGoodsPrice) && codPrice > 0) {
                    addressBookReq.setPayForGoodsPrice(SendUtils.getFormatterNum(codPrice));
                }

                String customerCode = addressBookReq.getCustomerCode(); //月结卡
                if (TextUtils.isEmpty(customerCode) && !TextUtils.isEmpty(monthNumber)) {
                    addressBookReq.setCustomerCode(monthNumber);
                }

            }
        }
    }

    // </editor-fold>

    // <editor-fold  defaultstate="collapsed" desc="提交并打印 提交！">
    @OnClick({R.id.textButton, R.id.textButtonSubmit})
    public void onViewClicked(View view) {
        // Submit-and-print passes 1 and plain submit passes 0 to submitOrders.
        switch (view.getId()) {
            case R.id.textButton: // 提交并打印
                submitOrders(1);
                break;
            case R.id.textButtonSubmit:// 提交
                submitOrders(0);
                break;
        }
    }

    private void submitOrders(int type) {
        // Ignores rapid repeat taps, then requires a full validate pass with messages. A single
        // receiver also needs a weight above zero; several receivers skip the footer weight, since
        // each carries its own.
        if (ViewClickUtils.isFastClick()) {
            return;
        }
        boolean isBooleanValue = validate(true);
        if (!isBooleanValue) { // 收件人验证
            return;
        }

        isBooleanValue = ll_create_order_itemtype.getVisibility() != View.VISIBLE;
        if (!isBooleanValue) { // 只有一个收件人时需要验证重量输入
            if (!validateWeight()) {
                return;
            }
        }

        // 创建订单
        createOrders(type);
    }

    /**
     * 验证重量
     */
    private boolean validateWeight() {
        boolean isWeightValidation = false;
        // Empty input and zero or negative weights get the same warning.
        String sWeight = etWeight.getText().toString();
        if (TextUtils.isEmpty(sWeight)) {
            MyToastUtils.showWarnToast("请输入重量");
        } else {
            double dWeight = Double.parseDouble(sWeight);
            if (dWeight <= 0) {
                MyToastUtils.showWarnToast("请输入重量");
            } else {
                isWeightValidation = true;
            }
        }
        return isWeightValidation;
    }

    /**
     * 验证预估运费
     */
    private boolean validateEditFreight() {
        boolean isFreightValidation = false;
        String sFreight = et_freight.getText().toString().trim();
        double freightPrice = 0.00d;
        if (!TextUtils.isEmpty(sFreight)) {
            freightPrice = Double.parseDouble(sFreight);
        }
        if (freightPrice <= 0) {
            MyToastUtils.showWarnToast("请输入运费金额");
        } else {
            isFreightValidation = true;
        }
        return isFreightValidation;
    }


    private void createOrders(final int type) {
        // Puts the sender, site and total freight on the request and serialises the receivers into
        // a JSON string for its receiver field. One receiver uses the footer values; several use
        // each receiver's own values. The payload is logged, and on an accepted response
        // jumpActivity routes by the submit type.
        ReqSendOrdersBean req = new ReqSendOrdersBean();

        // 寄件人
        addReqSenderInfo(req);

        // 收件人
        List<ReceiverBean> list = new ArrayList<>();
        if (null != receiverList && receiverList.size() > 1) { // 多个收件人
            addReqMultiReceiverInfo(list);
        } else if (null != receiverList && receiverList.size() == 1) { // 单个收件人
            addReqSingleReceiverInfo(list);
        }

        String result = GsonUtils.toJson(list);
        req.setReceiver(result);

        Logger.i("下单提交数据：" + GsonUtils.toJson(req));

        showLoadingProgress("");
        BusinessRemoteRequest.createOrders(req, new BaseResultCallBack<HttpResult<RespSendOrdersBean>>() {
            @Override
            public void onSuccess(HttpResult<RespSendOrdersBean> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    RespSendOrdersBean respSendOrdersBean = result.data;
                    jumpActivity(type, respSendOrdersBean);
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /*
      寄件地址 添加
     */
    private void addReqSenderInfo(ReqSendOrdersBean req) {
        // Requires mSenderBook, which validate confirmed before submitOrders got here. The
        // estimate is the form's total freight, 0 when the field is empty, and the sender's idCard
        // goes out as the customer number.
        req.setSenderName(SendUtils.checkIsEmpty(mSenderBook.getName())); // 姓名
        req.setSenderAddress(SendUtils.checkIsEmpty(mSenderBook.getAddress())); // 详细地址，不含省市区
        req.setSenderMobile(SendUtils.checkIsEmpty(mSenderBook.getPhone())); // 寄件人的手机号
        req.setSenderProv(SendUtils.checkIsEmpty(mSenderBook.getProv())); // 省
        req.setSenderProvCode(SendUtils.checkIsEmpty(mSenderBook.getProvCode())); // 省编码
        req.setSenderCity(SendUtils.checkIsEmpty(mSenderBook.getCity())); // 市
        req.setSenderCityCode(SendUtils.checkIsEmpty(mSenderBook.getCityCode())); // 市编码
        req.setSenderArea(SendUtils.checkIsEmpty(mSenderBook.getArea())); // 区
        req.setSenderAreaCode(SendUtils.checkIsEmpty(mSenderBook.getAreaCode())); // 区编码
        req.setSenderTown(SendUtils.checkIsEmpty(mSenderBook.getTown())); // 街道
        req.setSenderTownCode(SendUtils.checkIsEmpty(mSenderBook.getTownCode())); // 街道编码
        String eprice = et_freight.getText().toString(); // 预估运费
        req.setEstimatePrice(TextUtils.isEmpty(eprice) ? 0 : Double.parseDouble(eprice));
        req.setSiteCode(SendUtils.checkIsEmpty(loginUser.getCompanyCode())); // 公司代码
        req.setSiteName(SendUtils.checkIsEmpty(loginUser.getCompanyName())); // 公司名称
        req.setEmpCode(SendUtils.checkIsEmpty(loginUser.getCode())); // 员工代码
        req.setEmpName(SendUtils.checkIsEmpty(loginUser.getRealName())); // 员工姓名
        req.setOrderSource("sxz"); // 订单来源
        req.setCustomerNo(SendUtils.checkIsEmpty(mSenderBook.getIdCard())); // 实名
    }
    // </editor-fold>

    private void jumpActivity(int type, RespSendOrdersBean respSendOrdersBean) {
        // Keeps the result for onResume and routes to the result screen for plain submit, or to
        // the print flow otherwise. It then saves the month code to history if the code qualifies.
        mRespSendOrdersBean = respSendOrdersBean;
        if (respSendOrdersBean != null) {
            int fail = respSendOrdersBean.getFail();
            int success = respSendOrdersBean.getSuccess();

            if (type == 0) { // 提交
                submitJump(fail, success, respSendOrdersBean);
            } else { // 提交并打印
                // 跳转
                submitAndPrintJump(respSendOrdersBean);
            }

            // 增加历史记录
            saveInputHistoryRecord(et_month_number.getText().toString());
        }
    }

    /**
     * Identity and address come from the first receiver, but type, weight, freight, pay mode,
     * month code, COD and the fresh flag come from the footer. For the goods type whose code
     * equals ADDBANKCARD's, the type name is sent in the code field. COD is sent only under
     * isCODBoolean with a non-empty amount, and PAYMODE_3 sends the freight as the amount to
     * collect.
     */
    private void addReqSingleReceiverInfo(List<ReceiverBean> list) {
        // 单个收件人
        AddressBookReq bean = this.receiverList.get(0);
        ReceiverBean receiverBean = new ReceiverBean();
        receiverBean.setReceiverId(TextUtils.isEmpty(bean.getMyId()) ? getUUID() : bean.getMyId()); // 唯一标识
        receiverBean.setReceiverName(SendUtils.checkIsEmpty(bean.getName())); // 姓名
        receiverBean.setReceiverAddress(SendUtils.checkIsEmpty(bean.getAddress())); // 详细地址，不含省市区
        receiverBean.setReceiverMobile(SendUtils.checkIsEmpty(bean.getPhone())); // 收件人的手机号
        receiverBean.setReceiverProv(SendUtils.checkIsEmpty(bean.getProv())); // 省
        receiverBean.setReceiverProvCode(SendUtils.checkIsEmpty(bean.getProvCode())); // 省编码
        receiverBean.setReceiverCity(SendUtils.checkIsEmpty(bean.getCity())); // 市
        receiverBean.setReceiverCityCode(SendUtils.checkIsEmpty(bean.getCityCode())); // 市编码
        receiverBean.setReceiverArea(SendUtils.checkIsEmpty(bean.getArea())); // 区
        receiverBean.setReceiverAreaCode(SendUtils.checkIsEmpty(bean.getAreaCode())); // 区编码
        if (CommonEnum.GoodsTypeEnum.ADDBANKCARD.getCode().equals(mLabelType.getTypeCode())) {
            receiverBean.setGoodsTypeCode(SendUtils.checkIsEmpty(mLabelType.getTypeName())); // 物品类型
        } else {
            receiverBean.setGoodsTypeCode(SendUtils.checkIsEmpty(String.valueOf(mLabelType.getTypeCode()))); // 物品类型
        }

        String weight = etWeight.getText().toString(); // 重量
        receiverBean.setWeight(weight);
        receiverBean.setEstimatePrice(et_freight.getText().toString()); // 预估运费
        receiverBean.setPayMode(mPayMode); // 付款方式

        receiverBean.setCustomerCode(et_month_number.getText().toString());

        String codPrice = etCOD.getText().toString().trim();
        if (isCODBoolean() && !TextUtils.isEmpty(codPrice)) {
            receiverBean.setIsPayForGoods("1");
            receiverBean.setPayForGoodsPrice(codPrice);
        }

        if (TextUtils.equals(PAYMODE_3, mPayMode)) {
            receiverBean.setToPayment(et_freight.getText().toString());
        }

        //这里 添加是否有 生鲜
        if (check_fresh.isChecked()) {
            receiverBean.setProductType("生鲜");
        }
        list.add(receiverBean);
    }


    private boolean isCODBoolean() {
        // COD applies only under pay mode "1" with the COD row open.
        return TextUtils.equals("1", mPayMode) && rlCOD.getVisibility() == View.VISIBLE;
    }

    private void addReqMultiReceiverInfo(List<ReceiverBean> list) {
        // 准备数据
        for (AddressBookReq bean : this.receiverList) {
            ReceiverBean receiverBean = new ReceiverBean();
            receiverBean.setReceiverId(TextUtils.isEmpty(bean.getMyId()) ? getUUID() : bean.getMyId()); // 唯一标识
            receiverBean.setReceiverName(SendUtils.checkIsEmpty(bean.getName())); // 姓名
            receiverBean.setReceiverAddress(SendUtils.checkIsEmpty(bean.getAddress())); // 详细地址，不含省市区
            receiverBean.setReceiverMobile(SendUtils.checkIsEmpty(bean.getPhone())); // 收件人的手机号
            receiverBean.setReceiverProv(SendUtils.checkIsEmpty(bean.getProv())); // 省
            receiverBean.setReceiverProvCode(SendUtils.checkIsEmpty(bean.getProvCode())); // 省编码
            receiverBean.setReceiverCity(SendUtils.checkIsEmpty(bean.getCity())); // 市
            receiverBean.setReceiverCityCode(SendUtils.checkIsEmpty(bean.getCityCode())); // 市编码
            receiverBean.setReceiverArea(SendUtils.checkIsEmpty(bean.getArea())); // 区
            receiverBean.setReceiverAreaCode(SendUtils.checkIsEmpty(bean.getAreaCode())); // 区编码
            receiverBean.setProductType(SendUtils.checkIsEmpty(bean.getProductType())); //这里添加是否有 生鲜
            if (CommonEnum.GoodsTypeEnum.ADDBANKCARD.getCode().equals(bean.getGoodsTypeCode())) {
                receiverBean.setGoodsTypeCode(SendUtils.checkIsEmpty(bean.getGoodsTypeName())); // 物品类型
            } else {
                receiverBean.setGoodsTypeCode(SendUtils.checkIsEmpty(bean.getGoodsTypeCode())); // 物品类型
            }
            receiverBean.setWeight(SendUtils.checkIsEmpty(bean.getWeight())); // 重量
            // 预估运费
            String sfreight = bean.getFreight();
            String sprice = bean.getPrice(); //官方运费 需要减去

            double freight = 0;
            double price = 0;
            if (!TextUtils.isEmpty(sfreight)) {
                freight = Double.parseDouble(sfreight);
            }
            if (!TextUtils.isEmpty(sprice)) {
                price = Double.parseDouble(sprice);
            }

            double estimatePrice = BigDecimalUtils.subtract(freight, price); //预估运费 = 总运费-官方报价
            receiverBean.setEstimatePrice(estimatePrice > 0 ? SendUtils.getFormatterNum(estimatePrice) : "0.00");// 预估运费
            receiverBean.setPayMode(SendUtils.checkIsEmpty(bean.getPayMode())); // 付款方式
            receiverBean.setCustomerCode(SendUtils.checkIsEmpty(bean.getCustomerCode())); //月结卡

            String payForGoodsPrice = bean.getPayForGoodsPrice();
            if (!TextUtils.isEmpty(payForGoodsPrice) && Double.parseDouble(payForGoodsPrice) > 0) {
                receiverBean.setIsPayForGoods("1"); //是否开启货到付款
                receiverBean.setPayForGoodsPrice(SendUtils.checkIsEmpty(bean.getPayForGoodsPrice()));
            }

            if (TextUtils.equals(PAYMODE_3, bean.getPayMode())) {
                receiverBean.setToPayment(estimatePrice > 0 ? SendUtils.getFormatterNum(estimatePrice) : "0.00"); //到付金额
            }

            list.add(receiverBean);
        }
    }


    /*
         提交成功返回
     */
    private void submitJump(int fail, int success, RespSendOrdersBean respSendOrdersBean) {
        // With notJump, the result screen opens for REQUEST_CODE_JUMP and this screen stays.
        // Without it, the screen closes only when fail is 0, so with 2 failures it stays open and
        // onResume then removes the receivers reported as successful.
        if (notJump) {
            ARouter.getInstance().build("/business/order/OrderResult")
                    .withBoolean("notJump", notJump)
                    .withParcelable("respSendOrdersBean", respSendOrdersBean)
                    .withInt("fail", fail)
                    .withInt("success", success)
                    .navigation(this, REQUEST_CODE_JUMP);
        } else {
            ARouter.getInstance().build("/business/order/OrderResult")
                    .withParcelable("respSendOrdersBean", respSendOrdersBean)
                    .withInt("fail", fail)
                    .withInt("success", success)
                    .navigation();
            if (fail == 0) {// 全部成功之后
                finish();
            }
        }
    }

    // <editor-fold  defaultstate="collapsed" desc="提交并打印">
    private void submitAndPrintJump(RespSendOrdersBean respSendOrdersBean) {
        // For several receivers, every row whose status is not "Y" adds a line "收件人/name：message",
        // and the joined text goes to showMultiOrderFailDialog. For one receiver, status "N" shows
        // the error and keeps the form; any other status opens the order's details and closes this
        // screen.
        List<RespSendOrdersBean.ResultListBean> resultList = respSendOrdersBean.getResultList();
        if (receiverList != null && receiverList.size() > 1 && resultList != null) { // 多个收件人
            StringBuffer sbf = new StringBuffer();
            for (RespSendOrdersBean.ResultListBean listBean : resultList) {
                String status = listBean.getStatus();
                if (!TextUtils.equals("Y", status)) {
                    String receiverName = listBean.getReceiverName();
                    String message = listBean.getMessage();
                    if (!TextUtils.isEmpty(sbf.toString())) {
                        sbf.append("\n");
                    }
                    String appendStrTip = String.format("收件人/%s：%s", receiverName, message);
                    sbf.append(appendStrTip);
                }
            }
            String content = sbf.toString();
            showMultiOrderFailDialog(content); // 弹窗显示下单失败信息
        } else if (resultList != null && resultList.size() > 0) { // 单个收件人
            RespSendOrdersBean.ResultListBean resultListBean = resultList.get(0);
            String status = resultListBean.getStatus(); // 状态
            String receiverName = resultListBean.getReceiverName();
            String message = resultListBean.getMessage();
            String content = String.format("收件人/%s：%s", receiverName, message);

            if (TextUtils.equals(status, "N")) { // 下单失败
                showOrderFailDialog(content); // 展示下单错误提示
            } else {
                // 提交
                String orderId = resultListBean.getOrderId();
                // 包裹信息
                ARouter.getInstance().build("/order/info")
                        .withString("orderId", orderId) // 订单号
                        .navigation();
                finish();
            }
        }
    }

    /*
        多单下单失败信息提示
     */
    private void showMultiOrderFailDialog(String content) {
        // Empty text means no row failed, so the order list opens straight away. Otherwise the
        // failures are shown first, and the button or a dismissal leads there.
        if (TextUtils.isEmpty(content)) { // 全部下单完成 直接跳转到我的运单
            routerPrintAll();
        } else { // 多单下单有失败
            // 弹窗显示下单失败信息
            showRepeatDialog("提示", content, "我知道了", new ScanDialog.OnFinishListener() {
                @Override
                public void onClick() {
                    // 路由到打印全部页面
                    routerPrintAll();
                }

                @Override
                public void onDismiss() {
                    routerPrintAll();
                }
            });
        }
    }

    /*
        打印全部运单信息 这里处理为 关闭本页跳转到我的运单
     */
    private void routerPrintAll() {
        // Opens the order list and closes this screen.
        ARouter.getInstance().build("/order/list")
                .navigation();

        finish();
    }

    /*
        单单下单失败提示
     */
    private void showOrderFailDialog(String content) {
        // Empty text shows nothing.
        if (!TextUtils.isEmpty(content)) { // 下单失败
            showRepeatDialog("提示", content, "我知道了");
        }
    }

    // </editor-fold>

    @Override
    protected void onResume() {
        // Runs on every resume, including the return from the result screen, so receivers placed
        // by the last submit disappear.
        super.onResume();

        // 移除已下单成功的收件人
        checkPlaceOrderFail();
    }

    /*
       检查下单失败
     */
    private void checkPlaceOrderFail() {
        // Removes each receiver whose myId equals the receiverId of a result row with status "Y",
        // then refreshes the header, footer and list. With three receivers and rows Y, N, Y, only
        // the middle one stays and the form switches to single-receiver mode. Nothing happens
        // before the first submit or when either list is empty.
        if (mRespSendOrdersBean != null) {
            List<RespSendOrdersBean.ResultListBean> resultList = mRespSendOrdersBean.getResultList();

            if (resultList != null && !resultList.isEmpty() && !receiverList.isEmpty()) {
                Iterator<AddressBookReq> iterator = receiverList.iterator();//遍历list
                while (iterator.hasNext()) {
                    AddressBookReq next = iterator.next(); //某一条数据
                    for (RespSendOrdersBean.ResultListBean listBean : resultList) {
                        if (TextUtils.equals(listBean.getReceiverId(), next.getMyId()) && TextUtils.equals(listBean.getStatus(), "Y")) {
                            iterator.remove();
                        }
                    }
                }
                refreshStatus();
                notifyAdapter();
            }
        }
    }
}

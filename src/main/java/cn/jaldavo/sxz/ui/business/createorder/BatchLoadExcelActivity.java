/*
 * Lets the user pick a file with the system picker, uploads it so the server parses it into order
 * rows, and turns each row into a receiver entry that is handed back to the calling screen. Rows
 * with no province, city or district get them from a smart-parse request on a worker pool. Each
 * row then posts exactly one message to a main-looper Handler, which gathers the entries in
 * receiverList and, once all have arrived, sends a BATCH_LOAD_EXCEL event and finishes. The screen
 * can also share the order template through QQ or WeChat, guarded by the isShare flag.
 */
package cn.jaldavo.sxz.ui.business.createorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.dialog.ShareDialog;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.req.AddressBookReq;
import cn.jaldavo.bean.resp.RespExcelOrderBean;
import cn.jaldavo.bean.resp.RespSmartParse;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.engine.service.CommonApi;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.IsInstallWeChatOrAliPay;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yalantis.ucrop.util.FileUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;

/**
 * 批量下单加载Excel订单页面
 */
@Route(path = "/business/order/BatchLoadExcel")
public class BatchLoadExcelActivity extends FBusinessActivity {
    /**
     * Request code for the file picker; onActivityResult matches it by its literal value.
     */
    private static final int REQUEST_CODE_EXCEL = 0x4c;

    /**
     * Keys passed from the share dialog callbacks to shareExcelTemplte to pick the target
     * platform.
     */
    private static final String SHARE_QQ = "share_qq";
    private static final String SHARE_WEIXIN_CIRCLE = "share_weixin_circle";
    private static final String SHARE_WEIXIN = "share_weixin";

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_load_excel;
    }

    @Override
    public void setListener() {

    }


    /**
     * WeChat API handle made in init and used by ShareFileToWeiXin for the chat-session file
     * share.
     */
    private IWXAPI wxapi;


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    @OnClick({R.id.btn_local_load, R.id.btn_share})
    public void onViewClicked(View view) {
        // Local load opens the system picker for any MIME type, limited to openable content;
        // sharing is skipped when isFastClick reports a repeated tap.
        switch (view.getId()) {
            case R.id.btn_local_load:
                Intent fileIntent = new Intent();
                fileIntent.setAction(Intent.ACTION_GET_CONTENT);
                fileIntent.setType("*/*");//设置类型
                fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(fileIntent, REQUEST_CODE_EXCEL);//启动intent
                break;
            case R.id.btn_share:
                if (!ViewClickUtils.isFastClick()) {
                    doShare();
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share SDK before the RESULT_OK check, so its callbacks get
        // cancelled results as well as successful ones.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Same value as REQUEST_CODE_EXCEL, so only the file picker result reaches
                // readLocalExcelData.
                case 0x4c:
                    readLocalExcelData(data);
                    break;
                default:
                    break;
            }

        }
    }

    private ShareDialog mShareDialog;

    private void doShare() {
        // The dialog and its listener are built on first use and reused for later taps.
        if (mShareDialog == null) {
            mShareDialog = ShareDialog.create(this);
            mShareDialog.setBotClickListener(new ShareDialog.BottomClickListener() {
                @Override
                public void shareQQ() {
                    // Each option first checks that the client app is installed and only toasts if
                    // it is missing, so no share is attempted then.
                    if (!IsInstallWeChatOrAliPay.isQQClientAvailable(getContext())) {
                        MyToastUtils.showInfoToast("未安装QQ客户端");
                    } else {
                        shareExcelTemplte(SHARE_QQ);
                    }
                }

                @Override
                public void shareFriendGroup() {
                    if (!IsInstallWeChatOrAliPay.isWeixinAvilible(getContext())) {
                        MyToastUtils.showInfoToast("未安装微信客户端");
                    } else {
                        shareExcelTemplte(SHARE_WEIXIN_CIRCLE);
                    }
                }

                @Override
                public void shareWeChart() {
                    if (!IsInstallWeChatOrAliPay.isWeixinAvilible(getContext())) {
                        MyToastUtils.showInfoToast("未安装微信客户端");
                    } else {
                        shareExcelTemplte(SHARE_WEIXIN);
                    }
                }
            });
        }
        mShareDialog.show();
    }

    /**
     * Set true at the end of shareExcelTemplte, so later calls on this activity return at once.
     */
    private boolean isShare = false;

    private void shareExcelTemplte(String shareType) {
        if (isShare) {
            return;
        }

        // QQ and WeChat Moments receive a web card for the downloadable template with the app logo
        // as its thumbnail; WeChat chat instead sends the file itself.
        UMImage image = new UMImage(this, R.drawable.icon_sto_logo);//资源文件
        UMWeb web = new UMWeb("http://cdn.courier-app.example/download/APP/sxzdemo.xlsx",
                "申行者-快递员版批量下单模版",//标题
                "点击可下载",//描述
                image);  //缩略图
        switch (shareType) {
            case SHARE_QQ:
                new ShareAction(getContext())
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                break;
            case SHARE_WEIXIN_CIRCLE:
                new ShareAction(getContext())
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                break;
            case SHARE_WEIXIN:
                ShareFileToWeiXin("file:///android_asset/sxz_order_template.xlsx", "申行者-快递员版批量下单模版.xlsx");
                break;
            default:
                break;
        }
        // Set even for an unrecognised type, so any call, matched or not, blocks later shares on
        // this screen.
        isShare = true;
    }

    /**
     * Only a successful share gives feedback; start, error and cancel are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            MyToastUtils.showInfoToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * 将文件分享到微信
     *
     * @param filePath    文件路径
     * @param description 文件描述
     */
    public void ShareFileToWeiXin(String filePath, String description) {
        // fileData always holds the asset template read by inputStreamToByte, whatever filePath is
        // passed; the path is only set alongside it.
        WXFileObject fileObj = new WXFileObject();
        /**
         * 此方法是从本地读取文件转成二进制
         */
        fileObj.fileData = inputStreamToByte();
        fileObj.filePath = filePath;

        WXMediaMessage msg = new WXMediaMessage(fileObj);
        msg.title = description;//分享标题

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds labels this request so its response can be told apart
        // from others.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;// 场景：聊天界面

        wxapi.sendReq(req);//最终发送到微信终端
    }

    /**
     * 读取模板文件为字节数组，失败时返回null
     */
    public byte[] inputStreamToByte() {
        // Stays null unless the whole asset is read, so any exception during open or read makes
        // the method return null.
        byte[] bytes = null;
        InputStream iStream = null;
        try {
            iStream = this.getResources().getAssets().open("sxz_order_template.xlsx");
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            int ch;
            // Copies one byte per read call until read returns -1 at end of stream.
            while ((ch = iStream.read()) != -1) {
                output.write(ch);
            }
            bytes = output.toByteArray();
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally on both the success and failure paths; a failed
            // close is only logged.
            if (iStream != null) {
                try {
                    iStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return bytes;
    }


    /**
     * 解析Excel文件
     *
     * @param data
     */
    private void readLocalExcelData(Intent data) {
        Uri uri = data.getData();
        String filePath;
        // Above KitKat the uCrop FileUtils helper resolves the content Uri; older versions query
        // the MediaStore DATA column directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            filePath = FileUtils.getPath(this, uri);
        } else {
            filePath = getRealPathFromURI(this, uri);
        }
        // A null or empty path ends the flow with no upload and no message to the user.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            parseOrderInfoFile(file);
        }
    }

    public static String getRealPathFromURI(Context context, Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        // Returns null when the query gives no cursor or no rows; getColumnIndexOrThrow throws if
        // the DATA column is absent.
        if (null != cursor && cursor.moveToFirst()) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            res = cursor.getString(column_index);
        }
        if (null != cursor) {
            cursor.close();
        }
        return res;
    }


    private void parseOrderInfoFile(File file) {
        if (null != file) {
            // The spinner is hidden in both callbacks; on success convertReceiverList shows it
            // again for the conversion stage.
            showLoadingProgress("");
            BusinessRemoteRequest.parseOrderInfoFile(getRequestId(), file, new BaseResultCallBack<HttpResult<List<RespExcelOrderBean>>>() {
                @Override
                public void onSuccess(HttpResult<List<RespExcelOrderBean>> result) {
                    hideLoadingProgress();
                    // The rows go on only when HttpResultHandler accepts the response.
                    if (HttpResultHandler.handler(getContext(), result)) {
                        final List<RespExcelOrderBean> data = result.data;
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

    private static final int MSG_WHAT_SHOW = 0;
    private static final int MSG_WHAT_LOADING = 1;

    /**
     * Filled only inside the Handler, which runs on the main looper, so the worker threads never
     * touch it directly.
     */
    private List<AddressBookReq> receiverList = new ArrayList<>();

    private void convertReceiverList(final List<RespExcelOrderBean> data) {
        // A null or empty list does nothing, so the spinner stays hidden and the screen stays
        // open.
        if (data != null && data.size() > 0) {
            // SHOW is queued before the runnable on the same Handler, so the spinner is showing
            // before conversion starts.
            handler.sendEmptyMessage(MSG_WHAT_SHOW);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handlerSmartParse(data);
                }
            });
        }
    }

    /**
     * Thread count of the pool created for each conversion.
     */
    private static final int MAX_POOL = 5;

    @SuppressLint("CheckResult")
    private void handlerSmartParse(final List<RespExcelOrderBean> data) {
        // subscribeOn moves the row iteration onto a thread of this pool; doFinally shuts the pool
        // down when the stream completes, fails or is disposed.
        final ExecutorService executor = Executors.newFixedThreadPool(MAX_POOL);
        Observable.fromIterable(data)
                .subscribeOn(Schedulers.from(executor))
                .doFinally(executor::shutdown)
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(excelOrderBean -> {
                    String receiverProv = excelOrderBean.getReceiverProv();
                    String receiverCity = excelOrderBean.getReceiverCity();
                    String receiverArea = excelOrderBean.getReceiverArea();

                    // Smart parsing runs only when all three region fields are empty; if any one
                    // is filled, the row is converted as it stands.
                    if (TextUtils.isEmpty(receiverProv) && TextUtils.isEmpty(receiverCity) && TextUtils.isEmpty(receiverArea)) {//如果省市区都为空，智能解析地址
                        String receiverAddress = excelOrderBean.getReceiverAddress();

                        if (!TextUtils.isEmpty(receiverAddress)) {
                            Map<String, String> params = new HashMap<>();
                            params.put("content", receiverAddress);
                            // The free-text address is sent as the content field of the
                            // smart-parse request body.
                            Call<HttpResult<List<RespSmartParse>>> smartParse = ApiFactory.getApiService(CommonApi.class).smartParse(ReqBodyWrapper.getReqBody((Object) params));
                            HttpManager.getInstance().execute(smartParse, getRequestId(), new BaseResultCallBack<HttpResult<List<RespSmartParse>>>() {

                                @Override
                                public void onSuccess(HttpResult<List<RespSmartParse>> result) {
                                    if (HttpResultHandler.handler(getContext(), result)
                                            && null != result.data && !result.data.isEmpty()) {
                                        // Only the first parse result is used; its trimmed region
                                        // names, codes and remaining street text replace the row's
                                        // values.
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
                                        // arg1 carries the total row count so the Handler knows
                                        // when the last entry has arrived.
                                        msg.arg1 = data.size();
                                        handler.sendMessage(msg);
                                    } else {
                                        // An empty or rejected parse result still produces an
                                        // entry, with the region cleared, so the count can
                                        // complete.
                                        handlerEmptyAddress(excelOrderBean, data);
                                    }
                                }

                                @Override
                                public void onFailure(int errorCode, String msg) {
                                    handlerEmptyAddress(excelOrderBean, data);
                                }
                            });
                        } else {//如果详细地址为空，省市区也置为空
                            handlerEmptyAddress(excelOrderBean, data);
                        }
                    } else {
                        // Rows that already name a region skip parsing and are posted at once.
                        AddressBookReq addressBookReq = SendUtils.convert2Receiver(excelOrderBean);
                        Message msg = new Message();
                        msg.what = MSG_WHAT_LOADING;
                        msg.obj = addressBookReq;
                        msg.arg1 = data.size();
                        handler.sendMessage(msg);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // The error is posted to the Handler so the spinner and toast are handled on
                    // the main looper.
                    handler.post(() -> {
                        hideLoadingProgress();
                        MyToastUtils.showErrorToast("订单解析失败");
                    });
                });
    }


    /**
     * Clears province, city, district and their codes but keeps the street address, then posts the
     * entry like any other row. Every no-region path uses it, so each row still yields one
     * message.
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
        msg.arg1 = data.size();
        handler.sendMessage(msg);
    }

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_SHOW:
                    showLoadingProgress("");
                    break;
                case MSG_WHAT_LOADING:
                    AddressBookReq receiver = (AddressBookReq) msg.obj;
                    // A null entry is neither added nor counted.
                    if (receiver != null) {
                        receiverList.add(receiver);
                        int arg1 = msg.arg1;
                        // For a file of 3 rows, arg1 is 3, so the event and finish happen when the
                        // third entry is added, whichever row it came from.
                        if (receiverList.size() >= arg1) {
                            hideLoadingProgress();
                            EventBusUtil.sendEvent(new Event<>(TypeConstant.BATCH_LOAD_EXCEL, receiverList));
                            finish();
                        }
                    }
                    break;
            }
        }
    };
}

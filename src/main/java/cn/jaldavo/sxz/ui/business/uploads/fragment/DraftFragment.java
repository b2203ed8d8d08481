/*
 * Shows the logged-in user's scan records that are not yet uploaded for one operation code, and
 * uploads them on request. init reads the user and opCode, picks a database engine for that opCode
 * and builds the row adapter. changeUpdateUi queries that engine off the main thread, hands the
 * rows to the adapter, and runs again whenever the page becomes visible. uploadData sends the rows
 * matching the last query type, then reloads the list. The host activity must be
 * UploadDraftsActivity, because row deletion and every upload callback cast getActivity() to it.
 */
package cn.jaldavo.sxz.ui.business.uploads.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.jaldavo.android.utils.DeviceUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.upload.IScanDataLoad;
import cn.jaldavo.appbase.data.upload.UploadCallBack;
import cn.jaldavo.appbase.data.upload.UploadFactory;
import cn.jaldavo.appbase.data.upload.engine.CommonScanDataUpload;
import cn.jaldavo.appbase.data.upload.engine.CustomsReceiveUpload;
import cn.jaldavo.db.table.User;
import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.engine.CustomsReceiveDbEngine;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.uploads.activity.UploadDraftsActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * 功能描述：草稿箱 - 未上传的数据
 *
 */
public class DraftFragment extends BaseDraftFrg {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    /**
     * Rows are plain string maps, so each field is read by key, such as waybillNo, uuid or
     * sendStatus.
     */
    private BaseQuickAdapter<Map<String, String>, BaseViewHolder> adapter;
    private String opCode;
    private BaseScanDbEngine iScanDataEngine;
    private User user;
    /**
     * Query type of the last list load: 0 loads records with no status and error status, and any
     * other value loads only sendStatus "2". getUploadDatas reuses it so the upload covers the
     * same rows that are shown.
     */
    private int type;

    /**
     * The opCode travels in the arguments bundle and is read back in init.
     */
    public static DraftFragment newInstance(String opCode){
        DraftFragment frg=new DraftFragment();
        Bundle bundle=new Bundle();
        bundle.putString("opCode",opCode);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_draft;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        user = LoginUserManager.getInstance().getUser();
        // opCode has to be known before the engine is looked up a few lines below.
        opCode = getArguments().getString("opCode");

        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Deletes, queries and uploads all go through this one engine, chosen by opCode.
        iScanDataEngine = (BaseScanDbEngine) UploadFactory.getScanDataEngine(getContext(), opCode);

        adapter = new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_draft_layout) {
            @Override
            protected void convert(BaseViewHolder helper, Map<String, String> item) {
                helper.setText(R.id.tv_waybillNo, "运单号：" + item.get("waybillNo"));
                helper.setText(R.id.tv_time, item.get("opTime"));
                helper.setText(R.id.tv_status_name, "扫描员：" + item.get("userName"));

                // The extra marker shows only for opCode 710 rows whose refId is exactly "1"; a
                // row with no refId hides it.
                if (TextUtils.equals(opCode, "710") && item.containsKey("refId") && TextUtils.equals(item.get("refId"), "1")) {
                    helper.getView(R.id.tvIsRefId).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tvIsRefId).setVisibility(View.GONE);
                }

                String sendStatus = item.get("sendStatus");
                RelativeLayout rlErrorReason = helper.getView(R.id.rlErrorReason);
                // Rows with sendStatus "2" are labelled as failed and show their errorDescription;
                // every other status reads as not uploaded.
                if ("2".equals(sendStatus)) {
                    rlErrorReason.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvErrorReason, item.get("errorDescription"));
                    helper.setText(R.id.tv_upload_status, "上传失败");
                } else {
                    rlErrorReason.setVisibility(View.GONE);
                    helper.setText(R.id.tv_upload_status, "未上传");
                }

                helper.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showScanDialog("提示", "您确定要删除吗？", "确定", "取消", new ScanDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                // Only if checkWayBillNoISUpload returns true for the row's uuid:
                                // the record is deleted from the database, then removed from the
                                // adapter at its current layout position, then the activity is
                                // told to refresh.
                                if (checkWayBillNoISUpload(iScanDataEngine, item.get("uuid"))) {
                                    iScanDataEngine.deleteByKey(item.get("uuid"));
                                    remove(helper.getLayoutPosition());
                                    ((UploadDraftsActivity) getActivity()).updateDataAndUI(true);
                                }
                            }
                        });
                    }
                });

                helper.getView(R.id.tv_waybillNo).setOnLongClickListener(new View.OnLongClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public boolean onLongClick(View v) {
                        // 得到剪贴板管理器
                        ClipboardManager clipboardManager = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
                        // 设置
                        clipboardManager.setText(item.get("waybillNo"));
                        MyToastUtils.showSuccessToast("单号复制成功");
                        return false;
                    }
                });

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen for this row, keyed by the row's own opCode and
                        // uuid.
                        ARouter.getInstance().build("/business/upload/UploadRecordsDetails")
                                .withString("opCode", item.get("opCode"))
                                .withString("uuid", item.get("uuid"))
                                .navigation();
                    }
                });

            }
        };
        rcv.setAdapter(adapter);

        // The adapter shows this view whenever the loaded list is empty.
        adapter.setEmptyView(View.inflate(getContext(), R.layout.no_view_data_layout, null));

        // The first load uses the query type currently held by the activity.
        changeUpdateUi(UploadDraftsActivity.QUERY_TYPE);
    }

    @Override
    public void setListener() {

    }

   /**
    * The type is stored first, so uploads and post-upload refreshes use it even when no user is
    * logged in and nothing is loaded.
    */
   @Override
    public void changeUpdateUi(int type) {
        this.type = type;
       if (user != null) {
           Observable.just(type)
                   .subscribeOn(Schedulers.io())
                   .map(new Function<Integer, List<Map<String, String>>>() {
                       @Override
                       public List<Map<String, String>> apply(Integer integer) throws Exception {

                           List list;
                           if (integer == 0) {
                               // user.getCode() limits the query to the logged-in user's records.
                               list = iScanDataEngine.queryAllNoAndError(user.getCode());
                           } else {
                               list = iScanDataEngine.queryAllByStatus(user.getCode(), "2");
                           }
                           // Serialising the engine's records to JSON and parsing them back turns
                           // each record into a map of field name to string value. For example, a
                           // record whose waybillNo field is 123 becomes the entry "waybillNo" ->
                           // "123", which convert() then reads.
                           return GsonUtils.getGson().fromJson(GsonUtils.toJson(list), new TypeToken<List<Map<String, String>>>() {
                           }.getType());
                       }
                   })
                   .observeOn(AndroidSchedulers.mainThread())
                   .compose(RxLifecycleUtils.bindToLifecycle())
                   .subscribe(new Consumer<List<Map<String, String>>>() {
                       @Override
                       public void accept(List<Map<String, String>> list) throws Exception {
                           // Delivered on the main thread; the whole list is replaced, not
                           // appended to.
                           adapter.setNewData(list);
                       }
                   });
       }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time this page is shown, so deletions or uploads made elsewhere appear.
        if (isVisibleToUser) {
            changeUpdateUi(UploadDraftsActivity.QUERY_TYPE);
        }
    }

    /**
     * Runs the same query as changeUpdateUi, but synchronously on the calling thread and without
     * the map conversion.
     */
    private List getUploadDatas() {
        return type == 0 ? iScanDataEngine.queryAllNoAndError(user.getCode()) :
                iScanDataEngine.queryAllByStatus(user.getCode(), "2");
    }



    @Override
    public void uploadData() {
        if (user == null) {
            return;
        }
        // A network status of 0 stops the upload before the loading indicator appears, so nothing
        // needs hiding.
        if( DeviceUtils.getNetStatus(getContext())==0 ){
            MyToastUtils.showErrorToast("无网络,无法上传");
            return;
        }


        ((UploadDraftsActivity) getActivity()).showLoadingProgress("");

        IScanDataLoad dataLoad;
        // Customs-receive records use their own uploader, and every other engine uses the common
        // one; both get the record list fetched here.
        if (iScanDataEngine instanceof CustomsReceiveDbEngine) {
            dataLoad = new CustomsReceiveUpload(getContext(), user, iScanDataEngine, getUploadDatas());
        } else {
            dataLoad = new CommonScanDataUpload(getContext(), user, iScanDataEngine, getUploadDatas());
        }
        //上传
        dataLoad.uploadAsync(new UploadCallBack() {
            @Override
            public void finish() {
                ((UploadDraftsActivity) getActivity()).hideLoadingProgress();
            }

            @Override
            public void success(int total, int failed) {
                // failed counts the records that did not go up. For example, failed = 3 warns that
                // 3 records failed, while 0 shows plain success.
                if (failed == 0) {
                    MyToastUtils.showSuccessToast("上传成功");
                } else {
                    MyToastUtils.showWarnToast("有" + failed + "条记录上传失败");
                }
                ((UploadDraftsActivity) getActivity()).hideLoadingProgress();
                // Reloads with the same type so records that went up drop out of the list, then
                // the activity refreshes its own view.
                changeUpdateUi(type);
                ((UploadDraftsActivity) getActivity()).updateDataAndUI(true);
            }

            @Override
            public void failed(String msg) {
                MyToastUtils.showErrorToast(msg);
                ((UploadDraftsActivity) getActivity()).hideLoadingProgress();
            }

            @Override
            public void noNet() {
                MyToastUtils.showWarnToast("无网络");
                ((UploadDraftsActivity) getActivity()).hideLoadingProgress();
            }

            // There are no records to send, so only the loading indicator is cleared.
            @Override
            public void noData() {
                ((UploadDraftsActivity) getActivity()).hideLoadingProgress();
            }
        });
    }
}

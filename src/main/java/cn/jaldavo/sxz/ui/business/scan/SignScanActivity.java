/*
 * Runs the sign-for (delivery receipt) scan screen: the courier picks or types a signer, gathers
 * waybill rows from intent extras, the scanner or leftover temporary data, and then uploads them
 * or hands them to the SMS or electronic-sign screens. Rows live in mBottomList, newest first, and
 * are mirrored into a temporary table keyed by getOpCode(), so adding, deleting or re-imaging a
 * row updates both. The signer comes from a per-user cached list filtered as the user types, and
 * the chosen person is stored in a shared choice cache so it survives leaving the screen. Upload
 * builds one ExpressSignIn record per row from the signer text, each row's image and the
 * coordinates captured in located(). COD and freight-collect flags arrive through handlerCOD and
 * handlerFreightCollect and are matched to rows by waybill number.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.image.ImageLoadUtil;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.KeyboardUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.bean.LocationDetail;
import cn.jaldavo.bean.resp.RespCodBean;
import cn.jaldavo.bean.resp.RespFreightCollectBatchBean;
import cn.jaldavo.bean.resp.RespSignPersonBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.scan.db.IScanDataEngine;
import cn.jaldavo.scan.db.engine.ExpressSignInDbEngine;
import cn.jaldavo.scan.db.table.ExpressSignIn;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.helper.dialog.ScanImageDialog;
import cn.jaldavo.sxz.ui.business.helper.dialog.SignConfirmDialog;
import cn.jaldavo.sxz.ui.business.scan.handler.EditTextFilterUtils;
import cn.jaldavo.sxz.ui.business.scan.utils.NoArrivalRemindUtils;
import cn.jaldavo.sxz.ui.business.utils.ReadLocalCacheUtils;
import cn.jaldavo.sxz.ui.business.utils.ScanChooseDataCacheUtils;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.home.utils.BaiduLocation;
import cn.jaldavo.sxz.utils.LocationUtil;
import cn.jaldavo.sxz.utils.ScanUtils;
import cn.jaldavo.sxz.utils.StoSpUtils;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/sto/scan/sign")
public class SignScanActivity extends CheckScanResultActivity {
    /**
     * Event code that onReciverEvent treats as "the signer list changed"; the event's data must be
     * a RespSignPersonBean.
     */
    public static final int REFRESH_SIGN_PERSON_DATA = 200;
    @BindView(R.id.etSignName)
    EditText etSignName;
    @BindView(R.id.etWaybillNo)
    EditText etWaybillNo;
    @BindView(R.id.scan_rcv)
    RecyclerView bottom_rcv;

    @BindView(R.id.tvWeight)
    TextView tvWeight;
    /**
     * Drop-down under the signer field listing the people whose code or name matches the typed
     * text.
     */
    @BindView(R.id.matchedRcv) RecyclerView matchedRcv;
    /**
     * Adapter for matchedRcv; it is created in initMatchRcv and bound to mFilterList, so the text
     * watcher must run only after init has built it.
     */
    private BaseQuickAdapter mAdapter;

    //定位gps
    private String latitude = "";
    /**
     * Both coordinates stay empty strings until located() gets a fix with a non-empty latitude;
     * getScanData joins them as "longitude,latitude", so with no fix the field becomes ",".
     */
    private String longitude = "";


    /**
     * Backing list of mBottomAdapter, kept newest first because loadOrCheck inserts at index 0; it
     * is only cleared or edited in place, never reassigned, so the adapter always sees it.
     */
    private ArrayList<ScanDataTemp> mBottomList = new ArrayList<>();  //list底部集合
    /**
     * Built in setRV; methods that call notifyDataSetChanged on it (loadOrCheck, the event
     * handler, the COD and freight callbacks) need setRV to have run first.
     */
    private BaseQuickAdapter<ScanDataTemp,BaseViewHolder> mBottomAdapter = null;

    /**
     * The selected signer; null means none is chosen. Setting it goes through
     * refreshUIAndUpdateLocalCache so the field and the choice cache stay in step.
     */
    private RespSignPersonBean mRespSignPersonBean = null;
    private User mUser = null;
    /**
     * Loaded from the per-user local cache by getLocalSignPersonBeans; it is the source the text
     * watcher filters.
     */
    private List<RespSignPersonBean> mSignPersonList = new ArrayList<>();//所有的回单员数据
    /**
     * Matches for the current input; it is cleared and refilled in place because mAdapter holds
     * this exact list.
     */
    private List<RespSignPersonBean> mFilterList = new ArrayList<>();//过滤的回单员数据

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_scan;
    }

    /**
     * Gives the base class the waybill input field.
     */
    @Override
    protected EditText getWaybillNoET() {
        return etWaybillNo;
    }

    /**
     * Call order matters: mUser must be set before getLocalSignPersonBeans reads its id, and both
     * adapters must exist before any data is loaded or filtered.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        located();
        mUser = LoginUserManager.getInstance().getUser();
        tvWeight.setText("图片");
        // Limits what the signer field accepts through the shared filter helper, with 25 passed as
        // its limit.
        EditTextFilterUtils.setEtFilter(etSignName, 25);
        getLocalSignPersonBeans();
        setOnFocusChange();
        initMatchRcv();
        setRV();
        //获取SignPerson对象数据
        mRespSignPersonBean = ScanChooseDataCacheUtils.getInstance().jsonToObject("RespSignPersonBean", RespSignPersonBean.class);
        if (mRespSignPersonBean != null) {
            etSignName.setText(SendUtils.checkIsEmpty(mRespSignPersonBean.getName()));
            etSignName.setSelection(etSignName.getText().toString().trim().length());
        }

        ArrayList<ScanDataTemp> datas = getIntent().getParcelableArrayListExtra("upload_record_data");
        String waybillNo = getIntent().getStringExtra("waybillNo");
        // A lone waybill number with no list is wrapped in a one-row list so both entry paths
        // share the load code below.
        if (!TextUtils.isEmpty(waybillNo) && datas == null) {
            datas = new ArrayList<>();
            ScanDataTemp temp = new ScanDataTemp();
            temp.setWaybillNo(waybillNo);
            datas.add(temp);
        }
        // Intent data replaces whatever was left in the temporary table for this op code. Delete,
        // existDb, insert and load run in that order, so the table ends up holding exactly this
        // batch.
        if (datas != null && datas.size() > 0) {
            //先清除数据库里的数据
            getTempDbEngine().delete(getOpCode());
            existDb(datas);
            //再插入该次获取的数据
            getTempDbEngine().insertAll(datas);
            loadOrCheck(datas);
        } else {
            // With no intent data, loadNoHandlerData reports whether it restored anything. The
            // select-person screen opens automatically only when there is neither a cached signer
            // nor restored data.
            boolean loaded = loadNoHandlerData();
            if (mRespSignPersonBean == null && !loaded) {
                ARouter.getInstance().build("/business/scan/SignSelectPerson").navigation(SignScanActivity.this, TypeConstant.SIGN_SELECT_PERSON);
            }
        }
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Handles event bus messages: code REFRESH_SIGN_PERSON_DATA re-syncs the signer, and code 235
     * wipes the temporary table and the visible list for this op code.
     */
    @Override
    public void onReciverEvent(Event event) {
        if (event != null) {
            if (event.getCode() == REFRESH_SIGN_PERSON_DATA) {
                // The cast assumes anyone posting this code attaches a RespSignPersonBean.
                RespSignPersonBean signPersonBean = (RespSignPersonBean) event.getData();
                checkSignPersonUpdate(signPersonBean);
            } else if (event.getCode() == 235) {
                String opCode = getOpCode();
                getTempDbEngine().delete(opCode);
                mBottomList.clear();
                mBottomAdapter.notifyDataSetChanged();
            }
        }
    }

    /*回单员数据有更新情况*/
    @SuppressLint("CheckResult")
    private void checkSignPersonUpdate(RespSignPersonBean signPersonBean) {
        //数据更新的时候需求重新获取最新数据
        getLocalSignPersonBeans();
        // Acts only when a signer with an id is selected and the event carries the same id.
        // Changes to other people only refresh the list loaded above. An empty name in the event
        // means the selected person was removed, so the choice is dropped; otherwise the new data
        // replaces it.
        if (mRespSignPersonBean != null && !TextUtils.isEmpty(mRespSignPersonBean.getId())) {
            if (signPersonBean != null && !TextUtils.isEmpty(signPersonBean.getId()) && TextUtils.equals(mRespSignPersonBean.getId(), signPersonBean.getId())) {
                if (TextUtils.isEmpty(signPersonBean.getName())) {
                    //删除了当前选中回单人,需要清除选中的值
                    ScanChooseDataCacheUtils.getInstance().remove("RespSignPersonBean");
                    mRespSignPersonBean = null;
                    etSignName.setText("");
                    etSignName.setSelection(etSignName.getText().toString().trim().length());
                }  else {
                    refreshUIAndUpdateLocalCache(signPersonBean);
                }
            }
        }
    }

    /**
     * 初始化匹配的列表
     */
    private void initMatchRcv() {
        matchedRcv.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows "code  name" with two spaces, omitting whichever part is empty; for code
        // "A01" and name "Li" it shows "A01  Li".
        mAdapter = new BaseQuickAdapter<RespSignPersonBean,BaseViewHolder>(R.layout.rcv_item_sign_person,mFilterList) {
            @Override
            protected void convert(BaseViewHolder helper, RespSignPersonBean item) {
                TextView tvTip = helper.getView(R.id.tvTip);
                // The tip view is shown only on the first row, so it acts as a header for the
                // match list.
                if (helper.getLayoutPosition() == 0) {
                    tvTip.setVisibility(View.VISIBLE);
                } else {
                    tvTip.setVisibility(View.GONE);
                }
                String code = item.getCode();
                String name = item.getName();
                StringBuffer stringBuffer = new StringBuffer();
                if(!TextUtils.isEmpty(code)){
                    stringBuffer.append(code+"  ");
                }
                if (!TextUtils.isEmpty(name)) {
                    stringBuffer.append(name);
                }
                helper.setText(R.id.tvName, stringBuffer.toString());
                //选择签收人，更新本地缓存
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a match sets the signer, caches it, fills the field and
                        // collapses the list.
                        refreshUIAndUpdateLocalCache(item);
                        //选择一个后收起键盘
                        KeyboardUtils.close(getContext(), etSignName);
                    }
                });
            }
        };
        matchedRcv.setAdapter(mAdapter);
    }

    /**
     * Et的监听
     */
    private void setOnFocusChange() {
        // The text watcher is attached only once the field gains focus. On losing focus,
        // notifyMatchRcv re-syncs the list's visibility with mFilterList, which hides it only when
        // there are no matches.
        etSignName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setTextWatcher();
                } else {
                    //点击外面,隐藏列表
                    notifyMatchRcv();
                }
            }
        });
    }

    /**
     * 设置输入监听
     */
    private void setTextWatcher() {
        // Filters on every text change. An empty field also clears the selected signer, so a
        // signer counts as chosen only while the field holds text.
        etSignName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputString = s.toString();
                if (inputString.length() <= 0) {
                    mRespSignPersonBean = null;
                    matchedRcv.setVisibility(View.GONE);
                    mFilterList.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    // With no cached people, the method returns before touching mFilterList, so
                    // any earlier matches stay as they were.
                    if (mSignPersonList == null || mSignPersonList.size() <= 0) {
                        return;
                    }
                    //根据输入数据筛选
                    mFilterList.clear();
                    for (RespSignPersonBean respSignPersonBean : mSignPersonList) {
                        String code = respSignPersonBean.getCode();
                        String name = respSignPersonBean.getName();
                        StringBuffer stringBuffer = new StringBuffer();
                        if(!TextUtils.isEmpty(code)){
                            stringBuffer.append(code);
                        }
                        if (!TextUtils.isEmpty(name)) {
                            stringBuffer.append(name);
                        }
                        // Code and name are joined with no separator and matched with a
                        // case-sensitive contains. With code "A01" and name "Li" the string is
                        // "A01Li", so "01L" matches; a person with neither code nor name never
                        // matches.
                        String matchString = stringBuffer.toString();
                        if (!TextUtils.isEmpty(matchString) && matchString.contains(inputString)) {
                            mFilterList.add(respSignPersonBean);
                        }
                    }
                    notifyMatchRcv();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 当匹配的数据更改的时候,需要改变对应的UI
     */
    private void notifyMatchRcv() {
        // Shows the drop-down only while there are matches, then redraws it.
        if (mFilterList.size() > 0) {
            matchedRcv.setVisibility(View.VISIBLE);
        } else {
            matchedRcv.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void repeat(String code) {
        // Asks before re-uploading a duplicate waybill; confirming passes the code to next, and
        // cancelling drops it.
        showScanDialog("提示", "该单号重复，是否重新上传", "确认", "取消", false, new ScanDialog.OnFinishListener() {
            @Override
            public void onClick() {
                next(code);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Reads the signer list cached under the current user's id, or under "" when the id is empty.
     * A null or empty result leaves mSignPersonList unchanged rather than clearing it.
     */
    private void getLocalSignPersonBeans() {
        Type type = new TypeToken<List<RespSignPersonBean>>() {
        }.getType();
        List<RespSignPersonBean> list = ReadLocalCacheUtils.getInstance().getList(TextUtils.isEmpty(mUser.getId())?
                "":mUser.getId(), "SignPersonData", type);
        if(list!=null && list.size()>0) {
            mSignPersonList.clear();
            mSignPersonList.addAll(list);
        }
    }

    private void setRV() {
        bottom_rcv.setLayoutManager(new LinearLayoutManager(this));
        bottom_rcv.setNestedScrollingEnabled(false);
        bottom_rcv.setBackgroundResource(R.color.white);
        mBottomAdapter = new BaseQuickAdapter<ScanDataTemp,BaseViewHolder>(R.layout.item_scan_code_sign, mBottomList) {
            @Override
            protected void convert(BaseViewHolder helper, ScanDataTemp item) {
                // Rows are numbered from the bottom up: with three rows, position 0 shows 3 and
                // the last row shows 1, so the newest scan carries the highest number.
                helper.setText(R.id.tv_number, String.valueOf(mBottomList.size() - helper.getLayoutPosition()));
                helper.setText(R.id.tv_waybillNo, item.getWaybillNo());
                TextView tv_status = helper.getView(R.id.tv_status);
                String s;
                if (TextUtils.isEmpty(item.getWaybillNoLatestStatus())) {
                    s = "";
                } else {
                    s = item.getWaybillNoLatestStatus();
                }
                tv_status.setText("最新状态：" + s);
                // The status turns the warning color when the row is flagged as a status error.
                if (item.getIsStatusError()) {
                    tv_status.setTextColor(getResources().getColor(R.color.color_FF6868));
                } else {
                    tv_status.setTextColor(getResources().getColor(R.color.color_999999));
                }

                // COD and freight-collect labels follow the flags set by handlerCOD and
                // handlerFreightCollect.
                if(item.getIsCod()){
                    helper.getView(R.id.labelCOD).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.labelCOD).setVisibility(View.GONE);
                }

                if (item.getIsFreightCollect()) {
                    helper.getView(R.id.labelFreightCollect).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.labelFreightCollect).setVisibility(View.GONE);
                }


                TextView tvAddPic = helper.getView(R.id.tvAddPic);
                ImageView addPic = helper.getView(R.id.ivSignPic);
                // A row with no image shows the "add picture" text; a row with an image shows its
                // thumbnail, loaded through the image URL helper.
                if (TextUtils.isEmpty(item.getImgUrl())) {
                    helper.setVisible(R.id.tvAddPic, true);
                    helper.setVisible(R.id.ivSignPic, false);
                } else {
                    helper.setVisible(R.id.tvAddPic, false);
                    helper.setVisible(R.id.ivSignPic, true);
                    ImageLoadUtil.loadImage(getContext(), StoSpUtils.getStoImageUrl(item.getImgUrl()), addPic);
                }
                // Tapping "add picture" opens the camera flow for this row and logs an analytics
                // event.
                helper.getView(R.id.tvAddPic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handlerImage(item, helper);
                        MobclickAgent.onEvent(getContext(), "c1_ba_002_001");
                    }
                });

                // Tapping a thumbnail opens a dialog that can delete the image or take it again.
                helper.getView(R.id.ivSignPic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String imgUrl = item.getImgUrl();
                        if (!TextUtils.isEmpty(imgUrl)) {
                            ScanImageDialog dialog = new ScanImageDialog(getContext(), item);
                            dialog.show();
                            dialog.setOnFunctionListener(new ScanImageDialog.OnFunctionListener() {
                                @Override
                                public void delete() {
                                    //删除图片
                                    mBottomList.get(helper.getLayoutPosition()).setImgUrl("");
                                    // The cleared URL is written back to the temporary table so a
                                    // later restore doesn't bring the deleted image back. The row
                                    // is looked up by its current layout position.
                                    getTempDbEngine().replace(mBottomList.get(helper.getLayoutPosition()));
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void again() {
                                    handlerImage(item, helper);
                                }
                            });
                        }
                    }
                });

                // Deleting a row removes it from the list and from the temporary table by op code
                // and waybill number, but only after the user confirms.
                helper.getView(R.id.rl_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showScanDialog("提示", "您确定要删除吗？", "确定", "取消", new ScanDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                //删除列表
                                mBottomList.remove(item);
                                //数据库删除
                                getTempDbEngine().delete(getOpCode(), item.getWaybillNo());
                                //刷新
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
            }

            // Opens the camera dialog for the row's waybill; the chosen path is saved to the row,
            // persisted and shown.
            private void handlerImage(ScanDataTemp item, BaseViewHolder helper) {
                showCameraDialog(item.getWaybillNo(), new FBusinessActivity.GetImageListener() {
                    @Override
                    public void getImage(String path) {
                        // The image is set on the row the dialog was opened for, and the list is
                        // refreshed as well.
                        item.setImgUrl(path);
                        // Persisting before refreshing keeps the temporary table in step with what
                        // the row displays.
                        getTempDbEngine().replace(item);
                        notifyDataSetChanged();
                        // Besides the full refresh, the holder's views are switched and the
                        // thumbnail loaded directly from the returned path.
                        TextView addText = helper.getView(R.id.tvAddPic);
                        ImageView addPic = helper.getView(R.id.ivSignPic);
                        addText.setVisibility(View.GONE);
                        addPic.setVisibility(View.VISIBLE);
                        ImageLoadUtil.loadImage(getContext(), StoSpUtils.getStoImageUrl(path), addPic);
                    }
                });
            }
        };
        bottom_rcv.setAdapter(mBottomAdapter);
    }

    /**
     * 按钮监听
     *
     * @param view
     */
    @OnClick({R.id.iv_scan_receiver, R.id.arrowRightClick, R.id.tvUpload,R.id.tvSmsSend,R.id.elect_sign})
    public void clickListener(View view) {
        switch (view.getId()) {
            //选择签收人
            case R.id.arrowRightClick:
                // Opens the signer picker with the current choice passed in; the result returns
                // through onActivityResult as SIGN_SELECT_PERSON.
                ARouter.getInstance().build("/business/scan/SignSelectPerson").withParcelable("mRespSignPersonBean", mRespSignPersonBean).navigation(SignScanActivity.this, TypeConstant.SIGN_SELECT_PERSON);
                break;
            case R.id.iv_scan_receiver:
                goToScanCodeActivity();
                break;
            case R.id.tvSmsSend:
                // SMS sending needs at least one row; the whole list is passed on.
                if (mBottomList == null || mBottomList.isEmpty()) {
                    MyToastUtils.showWarnToast("无签收数据");
                } else {
                    ARouter.getInstance().build("/business/sms/SmsSend").withParcelableArrayList("mBottomList",mBottomList).navigation();
                }
                break;
            case R.id.elect_sign:
                if (mBottomList == null || mBottomList.isEmpty()) {
                    MyToastUtils.showWarnToast("无签收数据");
                } else {
                    // Electronic signing takes 1 to 5 rows and needs a non-empty signer text. A
                    // sixth row stops it with a warning, before the signer text is checked.
                    if (mBottomList.size() > 5) {
                        MyToastUtils.showWarnToast("电子签收,最多同时签收5单");
                        return;
                    }
                    // The trimmed field text, not mRespSignPersonBean, becomes each row's signer,
                    // so a name typed without choosing from the list is used as is.
                    String s = etSignName.getText().toString().trim();
                    if (!TextUtils.isEmpty(s)) {
                        // filterDatas reports either a subset that needs confirmation
                        // (onFilterResult) or that nothing needs confirming (onNext). Both paths
                        // end by opening the voice-sign screen with mBottomList.
                        filterDatas(mBottomList, new OnFilterResultListener() {
                            @Override
                            public void onFilterResult(List<ScanDataTemp> datas) {
                                for (ScanDataTemp scanDataTemp : datas) {
                                    // Remembers the filtered rows by waybill number so getList can
                                    // swap them into mBottomList once the user confirms.
                                    godAndFreightCollect.put(scanDataTemp.getWaybillNo(), scanDataTemp);
                                }
                                SignConfirmDialog signConfirmDialog = new SignConfirmDialog(getContext(), datas);
                                signConfirmDialog.setComfirmText("确定");
                                signConfirmDialog.show();
                                signConfirmDialog.setOnResultListener(new SignConfirmDialog.OnResultListener() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onConfirm() {
                                        // getList runs before the signer is stamped, so the rows
                                        // that get stamped and passed on are the ones from the
                                        // filter result.
                                        getList();
                                        for (ScanDataTemp scanDataTemp : mBottomList) {
                                            scanDataTemp.setRecieverSignoff(s);
                                        }
                                        ARouter.getInstance().build("/business/scan/ElectVoiceSign")
                                                .withParcelableArrayList("data", mBottomList).navigation(getContext());
                                    }
                                });
                            }


                            @Override
                            public void onNext() {
                                // With nothing to confirm, the rows are stamped and passed on
                                // directly, without going through godAndFreightCollect.
                                for (ScanDataTemp scanDataTemp : mBottomList) {
                                    scanDataTemp.setRecieverSignoff(s);
                                }
                                ARouter.getInstance().build("/business/scan/ElectVoiceSign").withParcelableArrayList("data", mBottomList).navigation(getContext());
                            }
                        });
                    } else {
                        MyToastUtils.showWarnToast("请选择签收人");
                    }
                }
                break;
            case R.id.tvUpload://上传数据
                // Upload needs rows and a passing beforeInsertDb check before the confirm flow
                // starts.
                if (!hasScanData()) {
                    MyToastUtils.showInfoToast("无上传数据");
                } else {
                    if (beforeInsertDb()) {
                        confirmUploadDatas();
                    }
                }
                break;
        }
    }

    /**
     * Waybill number to row, filled from filter results in the electronic-sign flow. Entries are
     * added but never removed here, so they outlive a single use.
     */
    Map<String, ScanDataTemp> godAndFreightCollect = new HashMap<>();

    /**
     * Replaces each mBottomList entry that has a match in godAndFreightCollect with that stored
     * row, keeping its position. With list [A, B] and map {B: B2}, the list becomes [A, B2].
     */
    private void getList() {
        for(int i = 0;i<mBottomList.size();i++){
            if (godAndFreightCollect.get(mBottomList.get(i).getWaybillNo()) != null){
                mBottomList.set(i,godAndFreightCollect.get(mBottomList.get(i).getWaybillNo()));
            }

        }

    }

    private void goToScanCodeActivity() {
        // Uses the fast scan path when ScanUtils says so. Otherwise it opens the scan screen
        // titled for signing with this op code, and the rows come back as SCAN_SIGN.
        if (ScanUtils.isCallAiScan()) {
            ScanUtils.toGoSpeedScan(this);
        } else {
            ARouter.getInstance().build("/business/scan/ScanCode").withString("scan_title", "签收扫描").withString("opCode",getOpCode()).navigation(SignScanActivity.this, TypeConstant.SCAN_SIGN);
        }
    }

    /**
     * Hands rows to the arrival scan screen; its result comes back through onActivityResult as
     * SIGN_TO_ARRIVAL with the "ArrivalScan" extra.
     */
    private void doArrivalScan(ArrayList<ScanDataTemp> list) {
        ARouter.getInstance().build("/sto/scan/arrive")
                .withParcelableArrayList("ArrivalScan", list).
                navigation(SignScanActivity.this, TypeConstant.SIGN_TO_ARRIVAL);
    }

    /**
     * Shows the confirm dialog for the rows filterDatas picks out, or uploads at once when there
     * are none. The list is cleared only after uploadDatas returns, and cancelling keeps it as is.
     */
    private void confirmUploadDatas() {
        filterDatas(mBottomList, new OnFilterResultListener() {
            @Override
            public void onFilterResult(List<ScanDataTemp> datas) {
                SignConfirmDialog signConfirmDialog = new SignConfirmDialog(getContext(), datas);
                signConfirmDialog.show();
                signConfirmDialog.setOnResultListener(new SignConfirmDialog.OnResultListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        uploadDatas();
                        mBottomList.clear();
                        mBottomAdapter.notifyDataSetChanged();
                    }
                });
            }


            @Override
            public void onNext() {
                uploadDatas();
                mBottomList.clear();
                mBottomAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled screens change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TypeConstant.SCAN_SIGN:
                    ArrayList<ScanDataTemp> list = data.getParcelableArrayListExtra("scan_result_data");
                    // Scanned rows are added without a latest-status query; the COD and freight
                    // checks inside loadOrCheck still run.
                    loadOrCheck(list, false);
                    break;
                case TypeConstant.SIGN_TO_ARRIVAL:
                    if (data != null){
                        ArrayList<ScanDataTemp> signList = data.getParcelableArrayListExtra("ArrivalScan");
                        if(signList!=null && signList.size()>0){
                            // Rows that came back from the arrival screen are merged into
                            // mBottomList by the helper, and the list is redrawn once it reports
                            // any.
                            NoArrivalRemindUtils.updateArrivalStatus(signList, mBottomList, new NoArrivalRemindUtils.OnResultListener() {
                                @Override
                                public void onResult(ArrayList<ScanDataTemp> list) {
                                    if(list!=null && list.size()>0){
                                        Logger.i("到件扫描上传成功后回传数据："+GsonUtils.toJson(list));
                                        mBottomAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    }
                    break;
                case TypeConstant.SIGN_SELECT_PERSON:
                    RespSignPersonBean respSignPersonBean = data.getParcelableExtra("RespSignPersonBean");
                    refreshUIAndUpdateLocalCache(respSignPersonBean);
                    // After choosing a signer, the scanner opens right away if the list is still
                    // empty.
                    if (!hasScanData()) {
                        goToScanCodeActivity();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 刷新ui并且更新本地缓存
     * @param respSignPersonBean
     */
    private void refreshUIAndUpdateLocalCache(RespSignPersonBean respSignPersonBean) {
        // A null argument clears the selection but leaves the field text and the cache untouched.
        // A non-null one is cached, written to the field and closes the match list.
        mRespSignPersonBean = respSignPersonBean;
        if (mRespSignPersonBean != null) {
            //选择回单员后，将当前最新的回单员数据同步到缓存
            ScanChooseDataCacheUtils.getInstance().beanToJsonString("RespSignPersonBean", GsonUtils.toJson(mRespSignPersonBean));
            //更改Text和定位光标
            etSignName.setText(SendUtils.checkIsEmpty(mRespSignPersonBean.getName()));
            etSignName.setSelection(etSignName.getText().toString().trim().length());
            // Setting the text fires the text watcher, which may refill mFilterList. Clearing
            // after setText and then calling notifyMatchRcv is what leaves the list hidden.
            mFilterList.clear();
            //收起匹配列表
            notifyMatchRcv();
        }
    }

    /**
     * Puts new rows in front of the list, so the newest batch shows first, then starts the COD and
     * freight-collect checks for just that batch. A null or empty batch does nothing.
     */
    private void loadOrCheck(ArrayList<ScanDataTemp> scanDataTemps, boolean queryLastStatus) {
        if (scanDataTemps == null || scanDataTemps.isEmpty()) {
            return;
        }
        mBottomList.addAll(0, scanDataTemps);
        mBottomAdapter.notifyDataSetChanged();
        checkCOD(scanDataTemps);
        checkFreightCollect(scanDataTemps);
        // The latest-status lookup runs once per row and redraws through mBottomAdapter.
        if (queryLastStatus) {
            for(ScanDataTemp temp: scanDataTemps) {
                queryLastStatus(getOpCode(), temp,mBottomAdapter);
            }
        }
    }

    /**
     * The base class path always asks for latest status; only the scanner result in
     * onActivityResult skips it.
     */
    @Override
    protected void loadOrCheck(ArrayList<ScanDataTemp> scanDataTemps) {
        loadOrCheck(scanDataTemps, true);
    }

    /**
     * Builds one sign-in record per row in list order. The list is empty, never null, when there
     * are no rows.
     */
    @Override
    protected List getScanData() {
        List<ExpressSignIn> mSignInList = new ArrayList<>();
        if (mBottomList != null && !mBottomList.isEmpty()) {
            for (ScanDataTemp scanDataTemp : mBottomList) {
                ExpressSignIn expressSignIn = ScanDataInsertHelper.getExpressSignIn(
                        getContext(), scanDataTemp.getWaybillNo(),
                        scanDataTemp.getScanTime()==0? TimeSyncManager.getInstance(getApplicationContext()).getServerTime():scanDataTemp.getScanTime(),
                        SendUtils.checkIsEmpty(etSignName.getText().toString()),
                        SendUtils.checkIsEmpty(scanDataTemp.getImgUrl()), ""
                        , longitude + "," + latitude, false);
                mSignInList.add(expressSignIn);
            }
        }
        return mSignInList;
    }

    /**
     * The op code of the sign-in engine; it keys every delete and restore on the temporary table
     * from this screen.
     */
    @Override
    protected String getOpCode() {
        return DbEngineUtils.getScanDbEngine(ExpressSignInDbEngine.class).getOpCode();
    }

    @Override
    protected IScanDataEngine getScanDataEngine() {
        return DbEngineUtils.getScanDbEngine(ExpressSignInDbEngine.class);
    }

    /**
     * 获取定位
     */
    private void located() {
        // Asks for coarse location. Once granted, the coordinates are read from the shared
        // location cache and kept only if the latitude is non-empty. If denied, they stay empty
        // and only a toast is shown.
        requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new BasePermissionActivity.PermissionListener() {
            @Override
            public void onGranted() {
                BaiduLocation.checkLocationPermission();
                BaiduLocation.checkGpsState();
                LocationDetail ld = LocationUtil.getInstance().getLocationDetail();
                if (ld != null && !TextUtils.isEmpty(ld.getLatitude())) {
                    latitude = ld.getLatitude();
                    longitude = ld.getLongitude();
                }
            }

            @Override
            public void onDenied(List<String> denidePerssions) {
                MyToastUtils.showInfoToast("请开启定位权限！！！");
            }
        });
    }

    /**
     * Checks before saving rows: passes whenever the trimmed signer text is non-empty. A typed
     * name passes even when no person was chosen from the list.
     */
    @Override
    protected boolean beforeInsertDb() {
        boolean result = false;
        String signName = etSignName.getText().toString().trim();
        if (TextUtils.isEmpty(signName)) {
            MyToastUtils.showInfoToast("签收人不能为空");
        } else if (TextUtils.isEmpty(signName) && mRespSignPersonBean == null) {
            MyToastUtils.showWarnToast("请选择签收人");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Once the base class has saved the rows, the visible list is emptied.
     */
    @Override
    protected void afterInsertDb() {
        mBottomList.clear();
        mBottomAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean hasScanData() {
        return mBottomList != null && !mBottomList.isEmpty();
    }

    /**
     * Marks rows whose waybill appears in the freight-collect response and stores each formatted
     * amount. fromArray emits the whole list as one item, and both subscribeOn and observeOn use
     * the main thread, so mBottomList is changed on the UI thread.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void handlerFreightCollect(List<RespFreightCollectBatchBean.DataBean> data) {
        if (!hasScanData()) {
            return;
        }
        Observable.fromArray(data)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(new Function<List<RespFreightCollectBatchBean.DataBean>, List<ScanDataTemp>>() {
                    @Override
                    public List<ScanDataTemp> apply(List<RespFreightCollectBatchBean.DataBean> dataBeans) throws Exception {
                        for (int i = 0; i < mBottomList.size(); i++) {
                            ScanDataTemp scanDataTemp = mBottomList.get(i);
                            for (int j = 0; j < dataBeans.size(); j++) {
                                RespFreightCollectBatchBean.DataBean responseItemsBean = dataBeans.get(j);
                                // An empty amount counts as 0; any other value goes through
                                // Double.parseDouble.
                                double amount = 0;
                                if(!TextUtils.isEmpty(responseItemsBean.getAmount())){
                                    amount=Double.parseDouble(responseItemsBean.getAmount());
                                }

                                // Rows and response items are compared pairwise, so a waybill
                                // repeated in either list gets marked for every pairing.
                                if(TextUtils.equals(responseItemsBean.getBillCode(),scanDataTemp.getWaybillNo())){
                                    mBottomList.get(i).setIsFreightCollect(true);
                                    mBottomList.get(i).setFreightCollectAmount(SendUtils.getFormatterNum(amount));
                                }
                            }
                        }
                        // Returns the same mBottomList instance. The subscriber only logs and
                        // redraws, because the rows were already changed in place.
                        return mBottomList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(new Consumer<List<ScanDataTemp>>() {
                    @Override
                    public void accept(List<ScanDataTemp> list) throws Exception {
                        if(list!=null && list.size()>0){
                            Logger.i("代收货款cod："+GsonUtils.toJson(list));
                            mBottomAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    /**
     * Same flow as handlerFreightCollect for collect-on-delivery: a row is marked only when its
     * waybill matches and the item's success field is exactly the string "true".
     */
    @SuppressLint("CheckResult")
    @Override
    protected void handlerCOD(List<RespCodBean.ResponseItemsBean> responseItems) {
        if (!hasScanData()) {
            return;
        }
        Observable.fromArray(responseItems)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(new Function<List<RespCodBean.ResponseItemsBean>, ArrayList<ScanDataTemp>>() {
                    @Override
                    public ArrayList<ScanDataTemp> apply(List<RespCodBean.ResponseItemsBean> responseItemsBeans) throws Exception {
                        for (int i = 0; i < mBottomList.size(); i++) {
                            ScanDataTemp scanDataTemp = mBottomList.get(i);
                            for (int j = 0; j < responseItemsBeans.size(); j++) {
                                RespCodBean.ResponseItemsBean responseItemsBean = responseItemsBeans.get(j);
                                if (TextUtils.equals(scanDataTemp.getWaybillNo(), responseItemsBean.getBillCode())
                                        && TextUtils.equals("true", responseItemsBean.getSuccess())) {
                                    mBottomList.get(i).setIsCod(true);
                                    // An empty COD amount goes through SendUtils.checkIsEmpty
                                    // before it is stored.
                                    mBottomList.get(i).setCodAmount(SendUtils.checkIsEmpty(responseItemsBean.getCodAmount()));
                                }
                            }
                        }
                        return mBottomList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(new Consumer<ArrayList<ScanDataTemp>>() {
                    @Override
                    public void accept(ArrayList<ScanDataTemp> list) throws Exception {
                        if(list!=null && list.size()>0){
                            Logger.i("代收货款cod："+GsonUtils.toJson(list));
                            mBottomAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Every time the screen stops, it posts an event with code 37 through EventBusUtil.
        EventBusUtil.sendEvent(new Event(37));
    }
}

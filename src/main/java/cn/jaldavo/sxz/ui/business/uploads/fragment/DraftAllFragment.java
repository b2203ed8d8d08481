/*
 * Shows the general draft box: for each operation code, up to a small batch of records is loaded
 * from its scan database. The records form a header plus item rows in one RecyclerView. The host
 * activity's QUERY_TYPE picks between not-uploaded-or-failed and status "2" records, and the view
 * reloads whenever the page becomes visible. Deletion is confirmed by dialog and refused for
 * uploaded records. Uploading runs on a background thread across every ScanDataEnum type, then
 * sums the failures into a toast. After each delete or upload, it refreshes itself and calls the
 * activity's updateDataAndUI.
 */
package cn.jaldavo.sxz.ui.business.uploads.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.jaldavo.android.utils.DeviceUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.upload.ScanDataEnum;
import cn.jaldavo.appbase.data.upload.UploadFactory;
import cn.jaldavo.appbase.data.upload.engine.CommonScanDataUpload;
import cn.jaldavo.appbase.data.upload.engine.CustomsReceiveUpload;
import cn.jaldavo.db.table.User;
import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.uploads.activity.UploadDraftsActivity;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleFields;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleItemEntity;
import cn.jaldavo.sxz.ui.business.uploads.list.MySection;
import cn.jaldavo.sxz.ui.business.uploads.list.adapter.DraftsSectionAdapter;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * 常规草稿箱
 */
public class DraftAllFragment extends BaseDraftFrg {

    public static final String TAG = DraftAllFragment.class.getName();

    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * Flat display list of headers and items. changeUpdateUi replaces it with a new list each time
     * and hands that to the adapter.
     */
    private List<MySection> sectionList = new ArrayList<>();
    private DraftsSectionAdapter sectionAdapter;
    /**
     * Logged-in user taken in init. When it is null, changeUpdateUi does nothing and the list
     * stays empty.
     */
    private User user;
    /**
     * Stays false until init has finished, so setUserVisibleHint does not refresh before the views
     * and adapter exist.
     */
    private boolean isLoad;

    public DraftAllFragment() {
        // Required empty public constructor
    }

    public static DraftAllFragment newInstance() {
        DraftAllFragment fragment = new DraftAllFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_draft;
    }

    /**
     * The adapter must be created and attached before changeUpdateUi runs, because that method
     * ends by calling sectionAdapter.setNewData.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        isLoad = false;
        user = LoginUserManager.getInstance().getUser();
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        sectionAdapter = new DraftsSectionAdapter(R.layout.item_draft_layout, R.layout.item_draft_header_layout, sectionList);
        rcv.setAdapter(sectionAdapter);
        sectionAdapter.setEmptyView(View.inflate(getContext(), R.layout.no_view_data_layout, null));

        changeUpdateUi(UploadDraftsActivity.QUERY_TYPE);
        isLoad = true;
    }

    /**
     * 界面刷新数据
     *
     * @param queryType 0 查询未上传和失败数据，其他查询状态为2的数据
     */
    @Override
    public void changeUpdateUi(int queryType) {
        if(null != user){
            sectionList = new ArrayList<>();
            for (String item : UploadDraftsActivity.OP_CODES) {
                // Each op code in UploadDraftsActivity.OP_CODES gets its own engine from
                // UploadFactory. Each non-empty result becomes one group titled with that code.
                BaseScanDbEngine dbEngine = (BaseScanDbEngine) UploadFactory.getScanDataEngine(getContext(), item);
                List list;
                if(queryType == 0){
                    // Query type 0 selects not-uploaded and failed rows. Any other value selects
                    // rows with status "2". Both calls pass the same 0 and 5 arguments.
                    list = dbEngine.queryNoAndError(user.getCode(), 0, 5);
                }else{
                    list = dbEngine.queryByStatus(user.getCode(), 0, 5,"2");
                }

                // Serialising to JSON and parsing back turns the typed rows into string maps keyed
                // by their JSON field names. handlerGroupData then reads them by names such as
                // waybillNo and uuid.
                List<Map<String, String>> maps = GsonUtils.getGson().fromJson(GsonUtils.toJson(list), new TypeToken<List<Map<String, String>>>() {
                }.getType());
                handlerGroupData(item, maps);
            }
            sectionAdapter.setNewData(sectionList);
        }
    }



    @Override
    public void setListener() {
        // Callbacks from the adapter: "see more" asks the host activity to switch to the page for
        // that op code, and delete opens a confirmation.
        sectionAdapter.setDraftsAllCallBack(new DraftsSectionAdapter.DraftsAllCallBack() {
            @Override
            public void setOnSeeMoreClickListener(final String opCode) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    ((UploadDraftsActivity) activity).change(opCode);
                }

            }

            @Override
            public void setOnDeleteOnListener(final int position, final String opCode, final String uuid) {
                showScanDialog("提示", "您确定要删除吗？", "确定", "取消", new ScanDialog.OnFinishListener() {
                    @Override
                    public void onClick() {
                        // The engine is looked up again by op code, so the record is loaded and
                        // deleted in that code's own database.
                        BaseScanDbEngine dbEngine = (BaseScanDbEngine) UploadFactory.getScanDataEngine(getContext(), opCode);
                        // The database delete and removal from the adapter happen only when the
                        // record is not uploaded. The adapter position is removed after the row is
                        // deleted from storage.
                        if (checkWayBillNoISUpload(dbEngine, uuid)) {
                            dbEngine.deleteByKey(uuid);
                            sectionAdapter.remove(position);
                            ((UploadDraftsActivity)getActivity()).updateDataAndUI(true);
                        }
                    }
                });
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every switch to this page after init, so records changed elsewhere show up
        // without recreating the fragment.
        if (isVisibleToUser && isLoad) {
            changeUpdateUi(UploadDraftsActivity.QUERY_TYPE);
        }
    }

    /**
     * 处理分组数据
     *
     * @param opCode 分组标题
     * @param maps   子项数据源
     */
    private void handlerGroupData(String opCode, List<Map<String, String>> maps) {
        // A group with no rows adds nothing, not even a header. Otherwise the header is appended
        // first, then one item section per row.
        if (maps != null && !maps.isEmpty()) {
            sectionList.add(new MySection(true, opCode));
            List<MySection> childList = new ArrayList<>();
            for (Map<String, String> map : maps) {
                MultipleItemEntity build = MultipleItemEntity.builder()
                        .setField(MultipleFields.NAME, map.get("userName"))
                        .setField(MultipleFields.WAYBILLNO, map.get("waybillNo"))
                        .setField(MultipleFields.STATUS, map.get("sendStatus"))
                        .setField(MultipleFields.DATE, map.get("opTime"))
                        .setField(MultipleFields.ERROR_DES, map.get("errorDescription"))
                        .setField(MultipleFields.ID, map.get("uuid"))
                        .setField(MultipleFields.REFID, map.containsKey("refId") ? map.get("refId") : "0")
                        .setField(MultipleFields.OPCODE, map.get("opCode"))
                        .build();
                childList.add(new MySection(build));
            }
            sectionList.addAll(childList);
        }
    }


    /**
     * 上传所有条记录
     */
    @SuppressLint("CheckResult")
    @Override
    public void uploadData() {
        // Status 0 from DeviceUtils.getNetStatus is treated as offline: a toast is shown and no
        // loading indicator appears.
        if(0 == DeviceUtils.getNetStatus(getActivity())){
            MyToastUtils.showErrorToast("无网络,无法上传");
            return;
        }

        ((UploadDraftsActivity) getActivity()).showLoadingProgress("");
        // Emits the list of all ScanDataEnum values once, then flattens it so each type becomes
        // its own item. The database queries and uploads run on the io scheduler.
        Observable.just(Arrays.asList(ScanDataEnum.values()))
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<List<ScanDataEnum>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(List<ScanDataEnum> scanDataEnums) throws Exception {
                        return Observable.fromIterable(scanDataEnums);
                    }
                })
                .map(new Function<Object, Integer>() {
                    @Override
                    public Integer apply(Object o) throws Exception {
                        int failCount = 0;
                        ScanDataEnum item = (ScanDataEnum) o;
                        BaseScanDbEngine scanDataEngine = (BaseScanDbEngine) UploadFactory.getScanDataEngine(getContext(), item.getOpCode());
                        // Every not-uploaded or failed record of the type is uploaded, not only
                        // the batch shown in the list.
                        List list = scanDataEngine.queryAllNoAndError(user.getCode());
                        if (list != null && !list.isEmpty()) {
                            // The customs-receive type uses its own uploader, called with a null
                            // argument. All other types share CommonScanDataUpload. Both return a
                            // count of failed records.
                            if(item == ScanDataEnum.CUSTOMS_RECEIVE){
                                failCount = new CustomsReceiveUpload(getContext(), user, scanDataEngine, list).upload(null);
                            }else{
                                failCount = new CommonScanDataUpload(getContext(), user, scanDataEngine, list).upload();
                            }

                        }
                        // A type with no pending records contributes 0 failures.
                        return failCount;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .collect(new Callable<List<Integer>>() {
                    @Override
                    public List<Integer> call() throws Exception {
                        return new ArrayList<>();
                    }
                }, new BiConsumer<List<Integer>, Integer>() {
                    @Override
                    public void accept(List<Integer> integers, Integer integer) throws Exception {
                        integers.add(integer);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Integer>>() {
                    @Override
                    public void accept(List<Integer> integers) throws Exception {
                        int failCount = 0;
                        for (Integer item : integers) {
                            failCount += item;
                        }
                        // The per-type counts are summed, so counts of 0, 2 and 1 give 3 and a
                        // warning that 3 records failed. A total of 0 shows the success toast.
                        if (failCount == 0) {
                            MyToastUtils.showSuccessToast("上传成功");
                        } else {
                            MyToastUtils.showWarnToast("有" + failCount + "条记录上传失败");
                        }

                        // The UI is refreshed only if the fragment is still attached, because the
                        // activity casts would fail without a host.
                        if(getActivity() != null){
                            ((UploadDraftsActivity)getActivity()).hideLoadingProgress();
                            changeUpdateUi(UploadDraftsActivity.QUERY_TYPE);
                            ((UploadDraftsActivity)getActivity()).updateDataAndUI(true);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the loading indicator is still hidden and the list and activity
                        // are refreshed, so partial uploads are reflected.
                        ThrowableExtension.printStackTrace(throwable);
                        if(getActivity() != null){
                            ((UploadDraftsActivity)getActivity()).hideLoadingProgress();
                            changeUpdateUi(UploadDraftsActivity.QUERY_TYPE);
                            ((UploadDraftsActivity)getActivity()).updateDataAndUI(true);
                        }
                    }
                });
    }
}

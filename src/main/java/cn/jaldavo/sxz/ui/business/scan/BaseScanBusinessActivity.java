/*
 * Base screen for waybill scanning that subclasses fill in by supplying an opcode, an input field,
 * their scan data and a permanent scan-data engine. Input from the field's editor action goes to
 * ScanCodeEngine.handlerSyncScanCode on an io thread. next() records each accepted waybill number
 * in a temporary table keyed by opcode, rejecting numbers already there. It then hands the number
 * to the loadOrCheck hook, which is also used for leftover rows that loadNoHandlerData restores.
 * uploadDatas copies the scan data into the permanent store, clears the temporary rows and starts
 * an asynchronous upload whose outcome MyUploadCallBack reports. onBackPressed lets the user save
 * or discard unfinished data.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.annotation.SuppressLint;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.jaldavo.android.utils.KeyboardUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.rule.ScanCodeEngine;
import cn.jaldavo.appbase.data.upload.ScanDataEnum;
import cn.jaldavo.appbase.data.upload.UploadCallBack;
import cn.jaldavo.appbase.data.upload.UploadFactory;
import cn.jaldavo.appbase.data.upload.engine.CommonScanDataUpload;
import cn.jaldavo.appbase.data.upload.engine.CustomsReceiveUpload;
import cn.jaldavo.db.table.User;
import cn.jaldavo.scan.db.IScanDataEngine;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.db.engine.ScanDataTempDbEngine;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Registers itself as the editor-action listener of the field from getWaybillNoET in setListener,
 * so the subclass must return the field before setListener runs for scans to be picked up.
 */
public abstract class BaseScanBusinessActivity extends FBusinessActivity implements TextView.OnEditorActionListener {

    /**
     * 是否检查数据库中未上传的扫描数据，并加载出来
     *
     * @return true：有数据并加载展示 false：无数据，不加载展示
     */
    protected boolean loadNoHandlerData() {
        boolean loadData = false;
        // The cast requires the temp engine to return an ArrayList for this query.
        final ArrayList<ScanDataTemp> temps = (ArrayList<ScanDataTemp>) getTempDbEngine().query(getOpCode());//临时扫描表存储

        if (temps != null && !temps.isEmpty()) {
            // Confirming passes every restored row to loadOrCheck, while cancelling deletes all
            // temporary rows for the opcode so they are not offered again.
            showScanDialog("提示", "有未完成的扫描数据，是否重新载入", "确认", "取消", false, new ScanDialog.OnFinishListener() {
                @Override
                public void onClick() {
                    loadOrCheck(temps);
                }

                @Override
                public void onCancel() {
                    getTempDbEngine().delete(getOpCode());
                }
            });
            // True means the dialog was shown, not that the user chose to reload; the answer
            // arrives later through the listener.
            loadData = true;
        }
        return loadData;
    }

    @Override
    public void setListener() {
        EditText waybikllNo = getWaybillNoET();
        // Subclasses without a waybill field return null, and then no listener, input type or
        // focus is set.
        if (waybikllNo != null) {
            waybikllNo.setOnEditorActionListener(this);
            // setRawInputType switches the keyboard to digits without changing how the field
            // transforms its text.
            waybikllNo.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            waybikllNo.requestFocus();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String inputString = v.getText().toString();
        // Empty text is ignored whatever action triggered the call.
        if (!TextUtils.isEmpty(inputString)) {
            boolean canInput = checkBlueToothWeight(inputString);
            if (canInput) {
                // Handles the Done or Send IME action, or an Enter key-down. Ignoring
                // the Enter key-up keeps one scan from being handled twice.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    scanDeviceInput(v, inputString);
                }
            }
        }
        // Returns true on every path, so the action is consumed even when the input was empty or
        // rejected.
        return true;
    }

    /**
     * 检查蓝牙称的称重模式
     */
    protected boolean checkBlueToothWeight(String inputString) {
        // Default hook accepts every input; subclasses override it to block input, for example
        // while a scale mode is wrong.
        return true;
    }

    @SuppressLint("CheckResult")
    protected void handInput(String text) {
        // Runs the scan handler on an io thread with the activity as callback target; the returned
        // Disposable is dropped, so the work is not cancelled when the screen closes.
        Observable.just(text).subscribeOn(Schedulers.io()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String text1) throws Exception {
                /*
                 * 多线程处理输入扫描框数据
                 * */
                ScanDataEnum dataEnum = UploadFactory.getScanDataEnum(getOpCode());
                ScanCodeEngine.getInstance(getApplication()).handlerSyncScanCode(text1, dataEnum, BaseScanBusinessActivity.this);
            }
        });
    }

    @SuppressLint("CheckResult")
    protected void scanDeviceInput(final TextView v, final String text) {
        // Clears the field on the calling thread before background processing, so the next scan
        // starts in an empty field.
        v.setText("");
        Observable.just(text).subscribeOn(Schedulers.io()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String text) throws Exception {
                /*
                 * 多线程处理扫描设备数据
                 * */
                ScanDataEnum dataEnum = UploadFactory.getScanDataEnum(getOpCode());
                ScanCodeEngine.getInstance(getApplication()).handlerSyncScanCode(text, dataEnum, BaseScanBusinessActivity.this);
            }
        });
    }

    /**
     * 子类需要做控件状态，焦点的操作，需要在super之前
     * 若有需要大屏滚动加载的数据，请调用super
     *
     * @param waybillNo 运单号
     */
    @Override
    public void next(String waybillNo) {
        //查一下是否已经在临时存储中
        boolean isExistTmep = getTempDbEngine().contains(getOpCode(), waybillNo);//查询扫描暂存表是否该单号
        // A number already in the temporary table for this opcode goes to tempRepeat and is not
        // inserted again.
        if (isExistTmep) {
            tempRepeat(waybillNo);
        } else {
            // The parent's next runs before the temporary row is written, which is why the javadoc
            // asks subclasses to update widget state before calling super.
            super.next(waybillNo);
            ScanDataTemp data = new ScanDataTemp();
            data.setWaybillNo(waybillNo);
            data.setOpCode(getOpCode());
            // The stored scan time comes from the synced server clock, not the device clock.
            data.setScanTime(TimeSyncManager.getInstance(getApplicationContext()).getServerTime());//修改扫描时间设置为服务器时间
            getTempDbEngine().insert(data);
            ArrayList<ScanDataTemp> list = new ArrayList<>();
            list.add(data);
            // A one-element list goes through the same loadOrCheck hook that restored rows use, so
            // subclasses handle both paths alike.
            loadOrCheck(list);
            EditText editText = getWaybillNoET();
            if (editText != null) {
                // The field is emptied and the keyboard reopened so the next number can be typed
                // at once.
                editText.setText("");
                KeyboardUtils.open(getContext(), editText);
            }
        }
    }


    /**
     * Same flow as next() except the parent's next is not called.
     */
    public void problemNext(String waybillNo) {
        boolean isExistTmep = getTempDbEngine().contains(getOpCode(), waybillNo);
        if (isExistTmep) {
            tempRepeat(waybillNo);
        } else {
            ScanDataTemp data = new ScanDataTemp();
            data.setWaybillNo(waybillNo);
            data.setOpCode(getOpCode());
            data.setScanTime(TimeSyncManager.getInstance(getApplicationContext()).getServerTime()); //修改扫描时间设置为服务器时间
            getTempDbEngine().insert(data);
            ArrayList<ScanDataTemp> list = new ArrayList<>();
            list.add(data);
            loadOrCheck(list);
            EditText editText = getWaybillNoET();
            if (editText != null) {
                editText.setText("");
                KeyboardUtils.open(getContext(), editText);
            }
        }
    }

    /**
     * Overridable point for duplicate handling; by default it defers to the parent's repeat.
     */
    protected void tempRepeat(String waybillNo) {
        super.repeat(waybillNo);
    }

    protected abstract String getOpCode();

    protected abstract EditText getWaybillNoET();

    /**
     * Decides in onBackPressed whether the exit dialog is shown.
     */
    protected abstract boolean hasScanData();

    /**
     * Supplies the rows that uploadDatas and the back-press save write to the permanent store.
     */
    protected abstract List getScanData();

    /**
     * Returning false makes the back-press save do nothing and leaves the screen open.
     */
    protected abstract boolean beforeInsertDb();

    protected abstract void afterInsertDb();

    /**
     * No-op hook; receives either one new row or all restored rows.
     */
    protected void loadOrCheck(ArrayList<ScanDataTemp> list) {

    }

    /**
     * The order matters: opcode, user, progress dialog, data, engine, local insert, temp delete,
     * upload. Returns before the progress dialog is shown need no hide; every later exit hides it.
     */
    protected void uploadDatas() {
        String opCode = getOpCode();
        if (TextUtils.isEmpty(opCode)) {
            return;
        }
        User user = LoginUserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        showLoadingProgress("上传中", false);
        //子类实现此方法。
        List list = getScanData();
        if (list == null || list.isEmpty()) {
            hideLoadingProgress();
            return;
        }

        //先存本地数据库
        IScanDataEngine scanDataEngine = getScanDataEngine();
        if (scanDataEngine == null) {
            hideLoadingProgress();
            return;
        }
        // Data is written locally before any network call, so a failed upload still leaves it
        // stored.
        scanDataEngine.insertDatas(list);

        //清空临时数据
        ScanDataTempDbEngine tempDbEngine = getTempDbEngine();
        // Temporary rows are removed only after the permanent insert has been issued.
        tempDbEngine.delete(opCode);

        //再进行网络请求
        if (TextUtils.equals(opCode, "q_g_l_j")) {
            CustomsReceiveUpload upload = new CustomsReceiveUpload(getContext(), user, scanDataEngine, list);
            upload.uploadAsync(new MyUploadCallBack());
        } else {
            CommonScanDataUpload upload = new CommonScanDataUpload(getContext(), user, scanDataEngine, list);
            upload.uploadAsync(new MyUploadCallBack());
        }
    }

    protected abstract IScanDataEngine getScanDataEngine();

    /**
     * Each callback hides the progress dialog; only success and noNet go on to uploadSuccess.
     */
    class MyUploadCallBack implements UploadCallBack {

        @Override
        public void finish() {
            hideLoadingProgress();
        }

        @Override
        public void success(int successCount, int repeatCount) {
            hideLoadingProgress();
            // With repeatCount 0 a success toast shows; with repeatCount 3 the warning reports 3
            // records.
            if (repeatCount == 0) {
                MyToastUtils.showSuccessToast("上传成功");
            } else {
                MyToastUtils.showWarnToast("有" + repeatCount + "条记录上传失败");
            }
            uploadSuccess();
        }

        @Override
        public void failed(String message) {
            hideLoadingProgress();
            MyToastUtils.showErrorToast(message + "，已保存到草稿箱");
        }

        @Override
        public void noNet() {
            hideLoadingProgress();
            MyToastUtils.showErrorToast("无网络，已保存到草稿箱");
            // Without network the rows are already stored locally, so the screen runs the same
            // post-upload hook as on success.
            uploadSuccess();
        }

        @Override
        public void noData() {
            hideLoadingProgress();
        }
    }

    /**
     * No-op hook run after success or no-network.
     */
    protected void uploadSuccess() {

    }

    protected ScanDataTempDbEngine getTempDbEngine() {
        // Uses the application context, so the engine is not tied to this activity instance.
        return ScanDataTempDbEngine.getInstance(getApplication());
    }

    /**
     * 筛选出已经存在的数据。。。扫描过的数据
     */
    protected void existDb(ArrayList<ScanDataTemp> tempList) {
        // Removes, in place, rows that the permanent store already holds for this opcode since the
        // 24-hour cutoff, and stamps the rest with server time and the opcode. With five rows of
        // which two match, the list shrinks to three and the dialog reports 2.
        if (tempList != null && !tempList.isEmpty()) {
            int repeatCount = 0;
            IScanDataEngine dbEngine = getScanDataEngine();
            if (dbEngine != null) {
                Iterator<ScanDataTemp> iterator = tempList.iterator();

                while (iterator.hasNext()) {
                    ScanDataTemp next = iterator.next();
                    //扫描表查询
                    boolean contains = dbEngine.contains(getOpCode(), next.getWaybillNo(), TimeSyncManager.getInstance(getApplicationContext()).getBefore24Time());
                    if (contains) {
                        repeatCount++;
                        // Iterator.remove is used because removing through the list during the
                        // loop would throw ConcurrentModificationException.
                        iterator.remove();
                    } else {
                        //修改扫描时间设置为服务器时间
                        next.setScanTime(TimeSyncManager.getInstance(getApplicationContext()).getServerTime());
                        next.setOpCode(getOpCode());
                    }
                }
                if (repeatCount > 0) {
                    showRepeatDialog("提示", "你有" + repeatCount + "单数据已存在", "我知道了");
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Without unsaved data the default back behaviour runs.
        if (hasScanData()) {
            //界面退出，当前存在上传数据的情况
            showScanDialog("提示", "当前运单未上传，是否确认退出？", "保存", "删除-直接返回", new ScanDialog.OnFinishListener() {
                @Override
                public void onClick() {
                    // For this opcode literal, Save just closes the screen without writing
                    // anything.
                    if (TextUtils.equals(getOpCode(), "720")) {
                        finish();
                    } else {
                        if (beforeInsertDb()) {
                            List data = getScanData();
                            IScanDataEngine scanDataEngine = getScanDataEngine();
                            // Rows are written and temporary rows deleted only when an engine
                            // exists; the screen is not finished here, so any closing is left to
                            // afterInsertDb.
                            if (scanDataEngine != null) {
                                getScanDataEngine().insertDatas(data);
                                getTempDbEngine().delete(getOpCode());
                                afterInsertDb();
                            }

                        }
                    }
                }

                @Override
                public void onCancel() {
                    // Discarding deletes the temporary rows for the opcode and closes the screen
                    // without saving the scan data.
                    getTempDbEngine().delete(getOpCode());
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }
}

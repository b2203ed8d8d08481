/*
 * Works out which scanned records still lack an arrival scan, and marks records as arrived by
 * waybill number. Each method wraps the given list as a single emission, does its work on an io
 * thread, and hands the result to the listener on the main thread. Records that
 * updateArrivalStatus marks with 到件 are dropped by a later showNoArrivalRemind.
 */
package cn.jaldavo.sxz.ui.business.scan.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.sxz.db.ScanDataTemp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class NoArrivalRemindUtils {

    @SuppressLint("CheckResult")
    public static void showNoArrivalRemind(final ArrayList<ScanDataTemp> mBottomList, final OnResultListener onResultListener) {
        Observable.fromArray(mBottomList)
                .subscribeOn(Schedulers.io())
                .map(new Function<ArrayList<ScanDataTemp>, ArrayList<ScanDataTemp>>() {
                    @Override
                    public ArrayList<ScanDataTemp> apply(ArrayList<ScanDataTemp> scanDataTemps) throws Exception {
                        // Builds a new list and leaves mBottomList untouched; a record is kept
                        // only when its latest status is non-empty and differs from 到件, so
                        // statuses 到件, empty and X keep only the X record.
                        ArrayList<ScanDataTemp> list = new ArrayList<>();
                        for (ScanDataTemp scanDataTemp : scanDataTemps) {
                            if (!TextUtils.isEmpty(scanDataTemp.getWaybillNoLatestStatus()) && !TextUtils.equals("到件", scanDataTemp.getWaybillNoLatestStatus())) {
                                list.add(scanDataTemp);
                            }
                        }

                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(new Consumer<ArrayList<ScanDataTemp>>() {
                    @Override
                    public void accept(ArrayList<ScanDataTemp> noArrivalRecords) throws Exception {
                        // With a null listener the filtered list is still computed, then
                        // discarded.
                        if (onResultListener != null) {
                            onResultListener.onResult(noArrivalRecords);
                        }

                    }
                });

    }

    @SuppressLint("CheckResult")
    public static void updateArrivalStatus(final ArrayList<ScanDataTemp> signList, final ArrayList<ScanDataTemp> mBottomList, final OnResultListener onResultListener) {
        Observable.fromArray(signList)
                .subscribeOn(Schedulers.io())
                .map(new Function<ArrayList<ScanDataTemp>, ArrayList<ScanDataTemp>>() {
                    @Override
                    public ArrayList<ScanDataTemp> apply(ArrayList<ScanDataTemp> signList) throws Exception {
                        // Changes records of mBottomList in place on the io thread: every bottom
                        // record whose waybill number equals a signed one is set to 到件, duplicates
                        // included, and TextUtils.equals also pairs two null numbers.
                        for (ScanDataTemp bean : signList) {
                            for (ScanDataTemp scanDataTemp : mBottomList) {
                                if (TextUtils.equals(scanDataTemp.getWaybillNo(), bean.getWaybillNo())) {
                                    scanDataTemp.setWaybillNoLatestStatus("到件");
                                }
                            }
                        }

                        // Returns the caller's own list rather than a copy, so the listener
                        // receives all bottom records, not only those still missing an arrival
                        // scan.
                        return mBottomList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(new Consumer<ArrayList<ScanDataTemp>>() {
                    @Override
                    public void accept(ArrayList<ScanDataTemp> noArrivalRecords) throws Exception {
                        if (onResultListener != null) {
                            onResultListener.onResult(noArrivalRecords);
                        }
                    }
                });
    }

    /**
     * One callback serves both methods: its argument is the filtered list from showNoArrivalRemind
     * or the whole updated list from updateArrivalStatus.
     */
    public interface OnResultListener {
        void onResult(ArrayList<ScanDataTemp> noArrivalRecords);
    }

}

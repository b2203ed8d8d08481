/*
 * Uploads unsent scan data table by table. execute collects each auto-upload table that still has
 * unsent records, then walks them with a shared iterator and hands each table to the load engine
 * from UploadFactory, with this object as the callback. success broadcasts the batch counts, then
 * either uploads another batch of the same table or drops the table. failed, noNet and noData drop
 * it at once. The iterator and next fields are shared with the callbacks, so each callback must
 * run before the loop calls next() again, as the blocking upload(callback) in this package does.
 */
package cn.jaldavo.appbase.data.upload;

import android.content.Context;
import android.content.Intent;

import cn.jaldavo.android.utils.DeviceUtils;
import cn.jaldavo.scan.db.IScanDataEngine;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 逐个表循环上传扫描数据
 */
public class UploadScanDataEngine implements UploadCallBack {

    private Context context;
    private Iterator<IScanDataEngine> iterator;
    private IScanDataEngine next;

    public UploadScanDataEngine(Context context) {
        this.context = context;
    }

    public void execute() {
        // A net status of zero means no network, so no table is queried.
        if (DeviceUtils.getNetStatus(context) == 0) {
            Logger.i("扫描数据自动上传中--无网络，不上传");
        } else {
            List<IScanDataEngine> engines = new ArrayList<>();
            for (ScanDataEnum scanDataEnum : ScanDataEnum.values()) {
                if (scanDataEnum.isAuto()) {//只循环需要自动上传的的表
                    IScanDataEngine engine = scanDataEnum.getScanDataEngine(context);
                    long count = engine.getNoUploadCount();
                    if (count != 0L) {
                        engines.add(engine);//没有上传的表才添加进去
                    }
                }
            }
            if (engines.isEmpty()) {
                Logger.i("扫描数据自动上传中--没有数据可上传");
            } else {
                Logger.i("扫描数据上传中--" + engines.size() + " 个表待上传");

                iterator = engines.iterator();
                while (iterator.hasNext()) {
                    // iterator.remove() in a callback removes the element returned here, so it is
                    // legal only while this call has not yet returned.
                    upload(iterator.next());
                }
                Logger.i("扫描数据上传中--上传完成");
            }
        }
    }

    private void upload(IScanDataEngine iScanDataEngine) {
        next = iScanDataEngine;
        IScanDataLoad loadEngine = UploadFactory.getScanDataLoadEngine(context, next);
        loadEngine.upload(this);
    }

    @Override
    public void finish() {

    }

    @Override
    public void success(int total, int errorCount) {
        Intent intent = new Intent("sto.sxz.scan.data.upload.success");
        intent.putExtra("total_count_key", total);
        intent.putExtra("error_count_key", errorCount);
        context.sendBroadcast(intent);

        // Statuses are written before success is called, so a nonzero count means more batches
        // remain. upload(next) recurses with a fresh load engine, and only the deepest level
        // removes the table.
        long count = next.getNoUploadCount();
        if (count != 0L) {//如果还有数据没有上传，则继续上传
            Logger.i("扫描数据上传中--还有数据可传");
            upload(next);
        } else {
            Logger.i("扫描数据上传中--该表上传完成");
            iterator.remove();
        }

    }

    @Override
    public void failed(String msg) {
        iterator.remove();

        Logger.i("扫描数据上传中--" + msg);
    }

    @Override
    public void noNet() {
        iterator.remove();
    }

    @Override
    public void noData() {
        iterator.remove();
    }
}

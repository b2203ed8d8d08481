/*
 * Lets the user send the app's scan database to a server, or replace it with a copy fetched from
 * the server. Upload posts the database file through StoUploadManager, then hands the returned
 * string to ScanRecordHelper.uploadScanDb. Download first asks ScanRecordHelper for a DbRecordBean
 * and proceeds only when it offers a link. It then copies the current database into the files
 * directory, deletes the original and downloads into the database path. A failed download restores
 * the copy; a finished one makes ScanDbManager update its DAO session. Every upload branch hides
 * the loading progress once its request ends.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import cn.jaldavo.android.download.DownloadListener;
import cn.jaldavo.android.download.DownloadManager;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.dialog.AlertTipDialog;
import cn.jaldavo.appbase.file.StoUploadManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.record.DbRecordBean;
import cn.jaldavo.appbase.record.ScanRecordHelper;
import cn.jaldavo.scan.db.ScanDbManager;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.StoSpUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Uploads the local scan database and replaces it with a downloaded copy.
 */
public class SqlActivity extends MineBusinessActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_sql;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void setListener() {

    }

    /**
     * Each button id is bound here through ButterKnife; an id outside the two cases is ignored.
     */
    @OnClick({R.id.tv_download, R.id.tv_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_download:
                getDownloadDbInfo();
                break;
            case R.id.tv_upload:
                upload();
                break;
        }
    }

    /**
     * Two chained requests: the file upload returns a string, which the second call reports
     * through uploadScanDb. The success dialog appears only after both succeed.
     */
    private void upload() {
        showLoadingProgress("上传中..");
        String upLoadUrl = StoSpUtils.getStoUploadUrl();
        File databasePath = getDatabasePath(ScanDbManager.getDatabaseName());
        StoUploadManager.getUploadManager().uploadSingleFile(upLoadUrl, databasePath)
                .subscribe(new BaseResultCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> result) {
                        // When the handler rejects the result, only the progress is hidden; no
                        // dialog is shown from here.
                        if (HttpResultHandler.handler(getContext(), result)) {
                            String data = result.data;
                            ScanRecordHelper.uploadScanDb(data, new BaseResultCallBack<HttpResult>() {
                                @Override
                                public void onSuccess(HttpResult httpResult) {
                                    hideLoadingProgress();
                                    showHintDialog("上传成功");
                                }

                                @Override
                                public void onFailure(int errorCode, String msg) {
                                    hideLoadingProgress();
                                    showHintDialog(msg);
                                }
                            });
                        } else {
                            hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        hideLoadingProgress();
                        showHintDialog(msg);
                    }
                });
    }

    /**
     * Fetches the server's download record and decides whether to start downloadFile.
     */
    private void getDownloadDbInfo() {
        showLoadingProgress("获取下载信息中..");
        ScanRecordHelper.getDownloadDbInfo(new BaseResultCallBack<HttpResult<DbRecordBean>>() {
            @Override
            public void onSuccess(HttpResult<DbRecordBean> result) {
                // Hidden before the result is checked, so the progress is gone on every success
                // path.
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    DbRecordBean data = result.data;
                    if (data != null) {
                        // Both conditions must hold. For example, download "1" with a non-empty
                        // link starts the download, while download "0", or "1" with an empty link,
                        // shows the hint. TextUtils.equals also accepts a null flag without
                        // throwing.
                        if (TextUtils.equals(data.getDownload(), "1") && !TextUtils.isEmpty(data.getLinkUrl())) {
                            downloadFile(data.getLinkUrl());
                        } else {
                            showHintDialog("暂无可以下载的数据");
                        }
                    } else {
                        showHintDialog("数据为空，请联系技术支持");
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Request failures show a toast here, unlike the dialogs used elsewhere in this
                // class.
                MyToastUtils.showErrorToast(msg);
                hideLoadingProgress();
            }
        });
    }

    /**
     * Backup, delete, download. The database path must be free before the download writes the new
     * file there, and the copy is what onFail restores.
     */
    private void downloadFile(String linkUrl) {
        // The backup has the same file name as the database but lives in the app's files
        // directory.
        File copyFile = new File(getContext().getFilesDir(), ScanDbManager.getDatabaseName());
        // Removes a backup left by an earlier run before the new copy is written.
        if (copyFile.exists()) {
            copyFile.delete();
        }

        try {
            File databaseFile = getDatabasePath(ScanDbManager.getDatabaseName());
            FileInputStream ins = new FileInputStream(databaseFile);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(copyFile);
                // Copies in 1024-byte chunks; the last read may return fewer bytes, so only len
                // bytes are written each time.
                byte[] b = new byte[1024];
                int len;
                while ((len = ins.read(b)) != -1) {
                    fos.write(b, 0, len);
                }
            } finally {
                ins.close();
                if (fos != null) {
                    fos.close();
                }
            }
            // The original is deleted only after the copy loop has finished without an exception.
            databaseFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
            MyToastUtils.showErrorToast("备份失败");
            return;
        }
        DownloadManager.getInstance().download(getContext(), linkUrl, getDatabasePath(ScanDbManager.getDatabaseName()).getAbsolutePath(), new DownloadListener() {
            @Override
            public void onProgress(long total, long progress) {

            }

            @Override
            public void onFail(String errorInfo) {
                // Drops whatever the failed download left at the database path, then moves the
                // backup back into place.
                File databaseFile = getDatabasePath(ScanDbManager.getDatabaseName());
                databaseFile.delete();
                copyFile.renameTo(databaseFile);
                showHintDialog(errorInfo);
            }

            @Override
            public void repeat() {

            }

            @Override
            public void complete() {
                showHintDialog("下载完成");
                // The database file was replaced underneath ScanDbManager, so its DAO session is
                // updated here, after the download completes.
                ScanDbManager.getInstance(getApplicationContext()).upDateDaoSession(getContext());
            }
        });

    }

    /**
     * Single-confirm alert; the confirm action adds nothing beyond the dialog's own behaviour.
     */
    private void showHintDialog(String msg) {
        new AlertTipDialog.Builder(getContext())
                .setAlertType("single_confirm")
                .setTitle("提醒")
                .setMessage(msg)
                .setPositiveText("确定", () -> {
                })
                .create().show();
    }
}

/*
 * Checks the server for a newer app version and leads the user through download and install.
 * checkVersion queries UserApi with the user's province and company code on an io thread and, back
 * on the main thread, builds a VersionHelper and shows the update dialog when HttpResultHandler
 * accepts the result and it carries data. That dialog either installs an APK already on disk or
 * opens a download dialog that starts the download with this object as DownloadListener.
 * onProgress, onFail and complete then update the progress bar, reopen the update dialog, or
 * launch the installer.
 */
package cn.jaldavo.sxz.utils.version;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import cn.jaldavo.android.download.DownloadListener;
import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.service.UserApi;
import cn.jaldavo.sxz.engine.update.UpdateDialog;
import cn.jaldavo.sxz.ui.mine.entity.UpdateRspBean;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class VersionHandler implements DownloadListener {
    private Context context;
    private User user;
    private UpdateRspBean data;
    private VersionHelper versionHelper;
    private Dialog downloadDialog;
    /**
     * True when the server marks the update mandatory (updateType 1); this hides cancel buttons
     * and keeps the update dialog open after install.
     */
    private boolean isMust = false;

    /**
     * Bound only in showDownloadDialog, which must run before any onProgress call writes to these
     * views.
     */
    private ContentLoadingProgressBar pb;
    private TextView tvProgress;

    private static final int NOTIFICATION_ID = 0x41;
    private NotificationManager notificationManager;
    /**
     * Null until initNotification runs; onProgress and complete skip all notification work while
     * it is null.
     */
    private NotificationCompat.Builder notifyBuilder;

    public VersionHandler(Context context, User user) {
        this.context = context;
        this.user = user;
    }

    public void checkVersion() {
        Observable<HttpResult<UpdateRspBean>> observable = ApiFactory.getApiService(UserApi.class).checkUpdate(user.getProvinceId(), user.getCompanyCode());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<UpdateRspBean>>() {
                    @Override
                    public void accept(HttpResult<UpdateRspBean> result) throws Exception {
                        // The dialog appears only when the handler accepts the result and data is
                        // not null.
                        if (HttpResultHandler.handler(context, result)) {
                            data = result.data;
                            if (data != null) {
                                isMust = data.getUpdateType() == 1;
                                versionHelper = new VersionHelper(context, data.getVersion());
                                showVersionDialog();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    private void showVersionDialog() {
        // Computed once per dialog so button text and click action agree; it also deletes a stored
        // APK whose version does not match.
        final boolean needDownload = versionHelper.isNeedDownload();
        final Dialog dialog = new UpdateDialog(context, R.style.over_dialog_style, R.layout.dialog_app_update,false);
        View tvCancel = dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
        tvCancel.setVisibility(isMust ? View.GONE : View.VISIBLE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_forceUpdate).setVisibility(isMust ? View.VISIBLE : View.GONE);
        TextView tvVersionTitle = dialog.findViewById(R.id.tv_versionName);
        tvVersionTitle.setText("发现新大陆（" + data.getVersion() + "版本）");
        HtmlTextView tvVersionTips = dialog.findViewById(R.id.tv_versionTips);
        tvVersionTips.setHtml("本次更新内容：<br/>" + data.getUpdateContent());
        tvVersionTips.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView tvCommit = dialog.findViewById(R.id.versionchecklib_version_dialog_commit);
        tvCommit.setText(needDownload ? "立即更新" : "立即安装");
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needDownload) {
                    showDownloadDialog();
                    dialog.dismiss();
                } else {
                    versionHelper.installApk();
                    // For a forced update the dialog stays open after the installer is launched.
                    if (!isMust) {
                        dialog.dismiss();
                    }
                }
            }
        });
        dialog.show();
    }

    private void showDownloadDialog() {
        downloadDialog = new UpdateDialog(context, R.style.over_dialog_style, R.layout.custom_downloading_layout,false);

        View tvForceUpdate = downloadDialog.findViewById(R.id.tv_forceUpdate);
        tvForceUpdate.setVisibility(isMust ? View.VISIBLE : View.GONE);
        View tvCancel = downloadDialog.findViewById(R.id.dialog_cancel);
        // Cancel is hidden regardless of isMust, so this button never dismisses the download
        // dialog.
        tvCancel.setVisibility(View.GONE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });
        TextView tvVersionTitle = downloadDialog.findViewById(R.id.tv_versionName);
        tvVersionTitle.setText("发现新大陆（" + data.getVersion() + "版本）");
        HtmlTextView tvVersionTips = downloadDialog.findViewById(R.id.tv_versionTips);
        tvVersionTips.setHtml("本次更新内容：<br/>" + data.getUpdateContent());
        tvVersionTips.setMovementMethod(ScrollingMovementMethod.getInstance());
        // These views must be bound before the download starts, since onProgress writes to them.
        pb = downloadDialog.findViewById(R.id.pb);
        tvProgress = downloadDialog.findViewById(R.id.tv_progress);
        downloadDialog.show();
        // Passes this as listener, so progress, failure and completion come back to the methods
        // below.
        versionHelper.download(data.getPackageUrl(), this);
    }

    @Override
    public void onProgress(long total, long progress) {
        // Multiplies before dividing to keep integer precision: 512 of 2048 bytes gives 51200 /
        // 2048 = 25. A total of 0 makes the long division throw ArithmeticException.
        int num = (int) (progress * 100 / total);
        pb.setProgress(num);
        tvProgress.setText("下载中..." + num + "%");
        if (notifyBuilder!= null) {
            notifyBuilder.setProgress(100,num,false);
            notifyBuilder.setContentText("下载进度:"+num+"%");
            Notification notification = notifyBuilder.build();
            notificationManager.notify(NOTIFICATION_ID,notification);
        }
    }

    @Override
    public void onFail(String error) {
        // Reopening the update dialog recomputes needDownload, so a stored file whose version does
        // not match is deleted and the button offers download again.
        downloadDialog.dismiss();
        showVersionDialog();
    }

    @Override
    public void repeat() {

    }

    @Override
    public void complete() {
        // The update dialog returns only when forced; if the downloaded APK's versionName matches,
        // isNeedDownload now finds it and the button reads install.
        versionHelper.installApk();
        downloadDialog.dismiss();
        if (isMust){
            showVersionDialog();
        }
        // When a notification is active it becomes a tap-to-install entry for the same APK that
        // installApk opens.
        if (notifyBuilder!= null){
            showVersionDialog();
            notifyBuilder.setContentTitle("新版本下载完成").setContentText("点击安装").setAutoCancel(true);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // From Android N a content URI from the app's FileProvider replaces the file URI;
                // the authority is the package name plus .fileprovider.
                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", versionHelper.getApkFile());
                install.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                install.setDataAndType(Uri.fromFile(versionHelper.getApkFile()), "application/vnd.android.package-archive");
            }
            PendingIntent pi = PendingIntent.getActivity(context, 0, install, 0);
            Notification notification = notifyBuilder.setContentIntent(pi).build();
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Prepares a 100-step progress notification at 0%; onProgress and complete then post updates
     * under the same NOTIFICATION_ID.
     */
    private void initNotification(){
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notifyBuilder = new NotificationCompat.Builder(context);
        notifyBuilder.setContentTitle("正在下载...")
                .setSmallIcon(R.mipmap.sxz_logo)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setContentText("下载进度:0%")
                .setProgress(100,0,false);
        Notification notification = notifyBuilder.build();
    }
}

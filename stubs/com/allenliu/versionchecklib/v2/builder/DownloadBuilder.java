// Stand-in for versionchecklib (outside code, not served): shows the version dialog, downloads the APK with progress and opens the installer.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadBuilder {

    private final UIData versionBundle;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String downloadAPKPath;
    private String downloadUrl;
    private boolean silentDownload;
    private boolean showDownloadingDialog = true;
    private ForceUpdateListener forceUpdateListener;
    private OnCancelListener onCancelListener;
    private CustomVersionDialogListener customVersionDialogListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;

    public DownloadBuilder(Object requestVersionBuilder, UIData versionBundle) {
        this.versionBundle = versionBundle;
        this.downloadUrl = versionBundle == null ? null : versionBundle.getDownloadUrl();
    }

    public DownloadBuilder setDownloadAPKPath(String path) {
        downloadAPKPath = path;
        return this;
    }

    public DownloadBuilder setDownloadUrl(String url) {
        downloadUrl = url;
        return this;
    }

    public DownloadBuilder setSilentDownload(boolean silent) {
        silentDownload = silent;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        showDownloadingDialog = show;
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean show) {
        return this;
    }

    public DownloadBuilder setShowNotification(boolean show) {
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    public ForceUpdateListener getForceUpdateListener() {
        return forceUpdateListener;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        customDownloadingDialogListener = listener;
        return this;
    }

    public void excuteMission(final Context context) {
        if (silentDownload) {
            download(context, false);
            return;
        }
        if (customVersionDialogListener == null) {
            download(context, showDownloadingDialog);
            return;
        }
        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, versionBundle);
        View commit = findById(context, dialog, "versionchecklib_version_dialog_commit");
        View cancel = findById(context, dialog, "versionchecklib_version_dialog_cancel");
        if (commit != null) {
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    File apk = apkFile(context);
                    if (apk.isFile() && apk.length() > 0) {
                        install(context, apk);
                    } else {
                        download(context, showDownloadingDialog);
                    }
                }
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    cancelled();
                }
            });
        }
        dialog.show();
    }

    private void cancelled() {
        if (forceUpdateListener != null) {
            forceUpdateListener.onShouldForceUpdate();
        } else if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }

    private static View findById(Context context, Dialog dialog, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private File apkFile(Context context) {
        String dir = downloadAPKPath != null ? downloadAPKPath : context.getExternalCacheDir() + "/";
        int nameId = context.getResources().getIdentifier("versionchecklib_download_apkname", "string",
                context.getPackageName());
        String name = nameId != 0 ? context.getString(nameId, context.getPackageName()) : context.getPackageName() + ".apk";
        return new File(dir, name);
    }

    private void download(final Context context, boolean showDialog) {
        final Dialog progressDialog = showDialog && customDownloadingDialogListener != null
                ? customDownloadingDialogListener.getCustomDownloadingDialog(context, 0, versionBundle) : null;
        if (progressDialog != null) {
            progressDialog.show();
        }
        final File target = apkFile(context);
        final boolean silent = silentDownload;
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    File parent = target.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
                    long total = conn.getContentLength();
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(target);
                    try {
                        byte[] buf = new byte[8192];
                        long done = 0;
                        int n;
                        int last = -1;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progressDialog != null && progress != last) {
                                last = progress;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        customDownloadingDialogListener.updateUI(progressDialog, progress, versionBundle);
                                    }
                                });
                            }
                        }
                    } finally {
                        out.close();
                        in.close();
                        conn.disconnect();
                    }
                    ok = true;
                } catch (Exception e) {
                    target.delete();
                }
                final boolean success = ok;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (success && !silent) {
                            install(context, target);
                        }
                    }
                });
            }
        }, "apk-download").start();
    }

    private static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // no installer can take a file: uri here
        }
    }
}

/*
 * Checks the server for a newer app version and drives the AllenVersionChecker library to show an
 * update dialog and download the APK. Builder collects the context, request codes, listeners and
 * download directory. execute() requests UserApi.checkUpdate on an IO thread, turns a successful
 * response into a DownloadBuilder on the main thread and runs it. An update of type 1 with a
 * force-update listener gets a dialog without a cancel button plus a progress dialog. Any other
 * update can be cancelled, and cancelling may start a silent download.
 */
package cn.jaldavo.sxz.engine.update;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jaldavo.android.utils.NetworkUtils;
import cn.jaldavo.appbase.http.ApiFactory;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.SxzApplication;
import cn.jaldavo.sxz.engine.service.UserApi;
import cn.jaldavo.sxz.ui.mine.entity.UpdateRspBean;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.core.DownloadManager;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class UpdateApkHelper{

  public static class Builder{
    Context context;
    String proCode;
    String siteCode;
    boolean isAutoDowload;
    OnCancelListener onCancelListener;
    ForceUpdateListener forceUpdateListener;
    /**
     * Base directory for the APK. execute() replaces it with base + "/" + version + "/", so
     * "/sdcard/app" with version "2.1" gives "/sdcard/app/2.1/". Each further execute() on the
     * same Builder appends the version again.
     */
    String dowloadPath;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder setCheckReqParms(String proCode, String siteCode) {
      this.proCode = proCode;
      this.siteCode = siteCode;
      return this;
    }

    public Builder setAutoDowload(boolean autoDowload) {
      isAutoDowload = autoDowload;
      return this;
    }

    public Builder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
      this.forceUpdateListener = forceUpdateListener;
      return this;
    }

    public Builder setOnCancelListener(OnCancelListener onCancelListener) {
      this.onCancelListener = onCancelListener;
      return this;
    }

    @Nullable
    public Builder setDowloadPath(String dowloadPath) {
      this.dowloadPath = dowloadPath;
      return this;
    }

    /**
     * Returns at once and does all its work in the subscription. Errors go to the empty error
     * handler, so nothing is shown. This includes the NullPointerException that RxJava 2 raises
     * when map returns null for an unsuccessful response.
     */
    public void execute() {

      ApiFactory.getApiService(UserApi.class)
          .checkUpdate(proCode, siteCode)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .map(result -> {
            DownloadBuilder builder = null;

            // "000" is treated as the success code; any other code, or missing data, yields no
            // builder.
            if ("000".equals(result.respCode) && result.data != null) {
              UpdateRspBean data = result.data;
              dowloadPath = dowloadPath + "/" + data.getVersion() + "/";
              UIData uiData = UIData.create();
              uiData.setDownloadUrl(data.getPackageUrl());
              uiData.setContent(data.getUpdateContent());
              uiData.setTitle("发现新大陆（" + data.getVersion() + "版本）");
              // Stored in the version bundle so createCustomVersion can find the downloaded file
              // for this version.
              uiData.getVersionBundle().putString("downloadPath", dowloadPath);
              // The notification text concatenates the Spanned from Html.fromHtml, which drops the
              // HTML markup.
              DownloadBuilder newBuilder = new DownloadBuilder(null, uiData)
                  .setDownloadAPKPath(dowloadPath)
                  .setDownloadUrl(data.getPackageUrl())
                  .setShowDownloadingDialog(false)
                  .setNotificationBuilder(NotificationBuilder.create()
                      .setContentTitle("版本更新")
                      .setContentText("本次更新内容：" + Html.fromHtml(data.getUpdateContent()))
                      .setIcon(R.mipmap.sxz_logo)
                      .setRingtone(true));

              // A force listener is attached only when the caller supplied one and the update type
              // is 1. Whether it is set decides the cancel handler, the dialog's cancel button and
              // the progress dialog below.
              if (null != forceUpdateListener) {
                if (1 == data.getUpdateType()) {
                  newBuilder.setForceUpdateListener(forceUpdateListener);
                }
              }
              if (newBuilder.getForceUpdateListener() == null) {
                // on cancel, silently download the apk over wifi if it is not there yet
                newBuilder.setOnCancelListener(() -> {
                  // This is the same file name that createCustomVersion checks: the version
                  // directory plus the APK name string formatted with the package name.
                  String fileName = dowloadPath + SxzApplication.getAppInstance().getString(R.string.versionchecklib_download_apkname
                      , SxzApplication.getAppInstance().getPackageName());
                  // The background download starts only when auto download is on, Wi-Fi is
                  // connected and the APK is not already present.
                  if (isAutoDowload && NetworkUtils.isWifiConnected() && !DownloadManager.checkAPKIsExists(context, fileName)) {
                    AllenVersionChecker.getInstance().downloadOnly(uiData).setDownloadAPKPath(dowloadPath).setDownloadUrl(
                        data.getPackageUrl()).setSilentDownload(true).setShowDownloadingDialog(false)
                        .setShowDownloadFailDialog(false).setShowNotification(false)
                        .setCustomVersionDialogListener((context, uiData1) -> createCustomVersion(context, true, uiData1)).excuteMission(context);
                  }
                  // The caller's listener runs whether or not a download started.
                  if (onCancelListener != null) {
                    onCancelListener.onCancel();
                  }
                });
              }

              // The dialog gets a cancel button exactly when no force listener was attached.
              newBuilder.setCustomVersionDialogListener((context, versionBundle) -> createCustomVersion(context
                  , newBuilder.getForceUpdateListener() == null, versionBundle));

              if (newBuilder.getForceUpdateListener() != null) {
                if (1 == data.getUpdateType()) {
                  // Forced updates show a custom progress dialog while downloading, replacing the
                  // setting of false made above.
                  newBuilder.setShowDownloadingDialog(true);
                  newBuilder.setCustomDownloadingDialogListener(new CustomDownloadingDialogListener() {

                    @Override
                    public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                      Dialog dialog = new UpdateDialog(context, R.style.over_dialog_style
                          , R.layout.custom_downloading_layout, false, false);
                      dialog.findViewById(R.id.tv_forceUpdate).setVisibility(View.VISIBLE);
                      TextView tvVersionName = dialog.findViewById(R.id.tv_versionName);
                      // The title and content come from the captured uiData, not the versionBundle
                      // parameter.
                      tvVersionName.setText(uiData.getTitle());
                      HtmlTextView versionMsg = dialog.findViewById(R.id.tv_versionTips);
                      String message = "本次更新内容：\n" + uiData.getContent();
                      versionMsg.setHtml(message);
                      return dialog;
                    }

                    @SuppressLint({"DefaultLocale", "SetTextI18n"})
                    @Override
                    public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                      ProgressBar pb = dialog.findViewById(R.id.pb);
                      TextView tv = dialog.findViewById(R.id.tv_progress);
                      // A progress of 42 shows "下载中...42%" and sets the bar to 42.
                      tv.setText("下载中..." + progress + "%");
                      pb.setProgress(progress);
                    }
                  });
                }
              }

              builder = newBuilder;
            }
            return builder;
          }).subscribe(builder -> {
        if (builder != null) {
          builder.excuteMission(context);
        }

      }, e -> {
      });
    }

  }

  /**
   * Builds the version dialog for both normal and forced updates. canCancel shows the cancel
   * button and hides the forced-update label, or the reverse. When the APK for this version
   * already exists at the path stored in the version bundle, the confirm button is relabelled
   * "立即安装".
   */
  private static Dialog createCustomVersion(Context context, boolean canCancel
      , UIData uiData) {
    Dialog dialog = new UpdateDialog(context, R.style.over_dialog_style
        , R.layout.dialog_app_update, false);
    dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).setVisibility(canCancel ? View.VISIBLE : View.GONE);
    dialog.findViewById(R.id.tv_forceUpdate).setVisibility(canCancel ? View.GONE : View.VISIBLE);
    TextView tvVersionName = dialog.findViewById(R.id.tv_versionName);
    tvVersionName.setText(uiData.getTitle());
    HtmlTextView versionMsg = dialog.findViewById(R.id.tv_versionTips);
    versionMsg.setHtml("本次更新内容：\n" + uiData.getContent());

    if (DownloadManager.checkAPKIsExists(context, uiData.getVersionBundle().getString("downloadPath")
        + SxzApplication.getAppInstance().getString(R.string.versionchecklib_download_apkname
        , SxzApplication.getAppInstance().getPackageName()))) {
      Button commit = dialog.findViewById(R.id.versionchecklib_version_dialog_commit);
      commit.setText("立即安装");
    }

    return dialog;
  }
}

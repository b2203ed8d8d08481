/*
 * Switches on the speed (AI) scan feature through the scanning SDK. isCallAiScan reads the user's
 * switch and the stored "speed_activation" flag to decide whether activation is still needed.
 * toGoSpeedScan logs in with the current user's mobile number and then either activates through
 * toTranslateScan or shows a notice dialog. toTranslateScan writes the activation outcome to
 * "speed_activation", closing the loop with isCallAiScan. Each SDK callback checks that the
 * activity is not finishing before posting UI work with runOnUiThread. showNoticeDialog builds one
 * RemindDialog per type and records an analytics event, and activation errors are also uploaded as
 * logs.
 */
package cn.jaldavo.sxz.utils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.SxzApplication;
import cn.jaldavo.sxz.engine.ComRemoteRequest;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milavan.sdk.common.util.NetUtil;
import com.velmetia.scanservice.bean.member.GetMemberBackData;
import com.velmetia.scanservice.bean.member2.DeviceMemberBean;
import com.velmetia.scanservice.bean.member2.GetMember2BackData;
import com.velmetia.scanservice.bean.member2.GetMember2DataBean;
import com.velmetia.scanservice.interfaces.OnLogin2BackListener;
import com.velmetia.scanservice.interfaces.OnLoginBackListener;
import com.velmetia.scanservice.methods.VelmetiaMethods;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ScanUtils {
    /**
     * 是否请求AI扫描
     *
     * @return 开启了AI扫描、尚未激活成功（speed_activation=false）且网络可用时返回true
     */
    public static boolean isCallAiScan() {
        boolean isSpeedScan = StoSpUtils.getIsSpeedScan();
        boolean isJhSucess = SPUtils.getInstance().getBoolean("speed_activation");
        Log.i("tag", isSpeedScan + ";" + isJhSucess);
        // True only when the switch is on, activation has not succeeded and the network is
        // connected.
        return isSpeedScan && !isJhSucess && NetUtil.isNetworkConnected(SxzApplication.getAppInstance());
    }


    /**
     * 登录极速扫描，到期状态为0或2时进行激活，否则提示续费
     */

    public static void toGoSpeedScan(final FBusinessActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final User user = LoginUserManager.getInstance().getUser();
        // With no logged-in user it returns before any progress is shown.
        if (user == null) return;
        // This progress must be hidden on every path. The branch that goes on to activation leaves
        // it open for toTranslateScan's callbacks to close.
        activity.showLoadingProgress("极速扫描激活中...", false);
        VelmetiaMethods.getInstance(activity).login2(activity, user.getMobile(), new OnLogin2BackListener() {
            @Override
            public void onBack(final GetMember2BackData backData) {
                Log.i("PRETTY_LOGGER", "login2 backData: " + backData.toString());
                // Checked again because the activity may have finished by the time the login
                // answer arrives.
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (backData.isSuccess()) {
                                GetMember2DataBean dataBean = backData.getData();
                                if (dataBean != null) {
                                    DeviceMemberBean deviceMember = dataBean.getDeviceMember();
                                    // expireStatus 0 or 2 goes on to activation. Any other value
                                    // hides progress and shows renewal dialog type 3, passing that
                                    // status on as speed_pay_type.
                                    int expireStatus = deviceMember.getExpireStatus();
                                    String expireDate = deviceMember.getExpireDate();//到期时间
                                    String backName = deviceMember.getUserName();
                                    if (expireStatus == 0 || expireStatus == 2) {
                                        toTranslateScan(activity, user.getMobile());
                                    } else {
                                        activity.hideLoadingProgress();
                                        showNoticeDialog(activity, 3, expireStatus, expireDate, backName);
                                    }
                                } else {
                                    activity.hideLoadingProgress();
                                    // A successful answer without data is treated like a start
                                    // failure (dialog type 4).
                                    showNoticeDialog(activity, 4, 0, "", "");
                                }
                            } else {
                                activity.hideLoadingProgress();
                                String errorMessage = backData.getErrorMessage();
                                // For "needExchangeBind" a non-cancelable dialog is shown. Its
                                // confirm button turns the switch off and closes the screen. Its
                                // cancel button, labelled 更换设备, opens the speed scan page with pay
                                // type 5 and the whole login answer as JSON.
                                if ("needExchangeBind".equals(errorMessage)) {
                                    RemindDialog dialog = new RemindDialog(activity);
                                    dialog.builder().setContent(activity.getString(R.string.ai_change_sb)).setCancelBtn("更换设备")
                                            .setCancelable(false).setConfirmBtn("关闭AI扫描").setOnFinishListener(new RemindDialog.OnFinishListener() {
                                        @Override
                                        public void onClick() {
                                            StoSpUtils.setIsSpeedScan(false);//关闭开关
                                            activity.finish();
                                        }
                                    }).setOnCancelListener(new RemindDialog.OnCancelListerer() {
                                        @Override
                                        public void onClick() {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("expire_username", user.getMobile());
                                            bundle.putInt("speed_pay_type", 5);
                                            bundle.putString("speed_json", GsonUtils.toJson(backData));
                                            ARouter.getInstance().build("/user/ai/speedscan").with(bundle).navigation();
                                            activity.finish();
                                        }
                                    }).create();
                                } else if (errorMessage.contains("充值")) {
                                    showNoticeDialog(activity, 2, 4, "", user.getMobile());
                                } else {
                                    showNoticeDialog(activity, 4, 0, "", "");
                                }
                            }
                        }
                    });
                }

            }

            @Override
            public void onError(Throwable e) {
                // The switch is turned off before the activity check, so isCallAiScan returns
                // false afterwards even if the screen is gone. Only the progress is hidden; no
                // dialog is shown.
                StoSpUtils.setIsSpeedScan(false);//关闭开关
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.hideLoadingProgress();
                        }
                    });
                }

            }
        });
    }

    /**
     * 激活极速扫描
     *
     * @param activity
     * @param userName
     */
    private static void toTranslateScan(final FBusinessActivity activity, String userName) {
        VelmetiaMethods.getInstance(activity).activateScan(activity, userName, new OnLoginBackListener() {
            @Override
            public void onBack(final GetMemberBackData backData) {
                // If the activity has finished, the outcome is not stored at all and
                // speed_activation keeps its previous value.
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //保存是否激活成功
                            activity.hideLoadingProgress();
                            boolean success = backData.isSuccess();
                            Log.i("tag", "激活成功：" + backData.toString());
                            // A true value here makes isCallAiScan return false from then on.
                            SPUtils.getInstance().put("speed_activation", success);
                        }
                    });
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("tag", "激活失败：" + e.getMessage());
                // The failure is stored before the activity check, so it is recorded even when the
                // screen is gone.
                SPUtils.getInstance().put("speed_activation", false);
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.hideLoadingProgress();
                            showNoticeDialog(activity, 4, 0, "", "");
                        }
                    });
                }
                // The log upload runs whatever the activity's state.
                uploadAiErrorLogs("ai_scan_activation_error_Android_scan", "激活失败：" + e.getMessage());
            }
        });
    }

    /**
     * 弹框提示
     *
     * @param dialogType   弹框类型
     * @param expireStatus 设备状态（充值状态/未充值/已到期）
     * @param expireDate   设备到期时间
     * @param userName     设备绑定用户
     */
    @SuppressLint("NewApi")
    private static void showNoticeDialog(final FBusinessActivity activity, int dialogType, final int expireStatus, final String expireDate, final String userName) {
        // isDestroyed needs API 17, which is why the NewApi lint warning is suppressed on this
        // method.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        RemindDialog dialog = new RemindDialog(activity);
        // Types 0 to 4 each build a dialog. Any other type builds none but still records the
        // analytics event below.
        switch (dialogType) {
            case 0://提醒用户是否切换AI扫描
                dialog.builder().setContent(activity.getResources().getString(R.string.change_ai_notice)).setCancelBtn("取消").setConfirmBtn("确定")
                        .setOnFinishListener(new RemindDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                // Type 0 turns AI scan on and closes the screen; type 1 below does
                                // the same but turns it off.
                                StoSpUtils.setIsSpeedScan(true);
                                activity.finish();
                            }
                        }).create();
                break;
            case 1://提醒用户是否切换普通扫描
                dialog.builder().setContent(activity.getResources().getString(R.string.change_scan_notice)).setCancelBtn("取消").setConfirmBtn("确定")
                        .setOnFinishListener(new RemindDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                StoSpUtils.setIsSpeedScan(false);
                                activity.finish();
                            }
                        }).create();
                break;
            case 2://提醒用户充值设备
                // Type 2: 去开通 opens the speed scan page with the fixed pay type 4 (the
                // expireStatus argument is not used here), and 切换 turns the switch off.
                dialog.builder().setContent(activity.getResources().getString(R.string.ai_no_open_up)).setCancelBtn("切换").setCancelable(false).setConfirmBtn("去开通")
                        .setOnFinishListener(new RemindDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                Bundle bundle = new Bundle();
                                bundle.putString("expire_username", userName);
                                bundle.putInt("speed_pay_type", 4);
                                ARouter.getInstance().build("/user/ai/speedscan").with(bundle).navigation();
                            }
                        }).setOnCancelListener(new RemindDialog.OnCancelListerer() {
                    @Override
                    public void onClick() {
                        StoSpUtils.setIsSpeedScan(false);
                    }
                }).create();
                break;
            case 3://续费
                String desc = activity.getResources().getString(R.string.ai_overdue);
                // Type 3 passes the expiry status, date and user on to the speed scan page; 切换
                // turns the switch off.
                dialog.builder().setContent(desc).setCancelBtn("切换").setCancelable(false).setConfirmBtn("去续费")
                        .setOnFinishListener(new RemindDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                Bundle bundle = new Bundle();
                                bundle.putString("exprie_date", expireDate);
                                bundle.putString("expire_username", userName);
                                bundle.putInt("speed_pay_type", expireStatus);
                                ARouter.getInstance().build("/user/ai/speedscan").with(bundle).navigation();
                            }
                        }).setOnCancelListener(new RemindDialog.OnCancelListerer() {
                    @Override
                    public void onClick() {
                        StoSpUtils.setIsSpeedScan(false);
                    }
                }).create();
                break;
            case 4://AI扫描启动失败，是否要关闭重试
                String content4 = activity.getResources().getString(R.string.ai_start_error);
                // Type 4: the 切换 confirm button turns the switch off, while the 关闭重试 cancel
                // listener has an empty body.
                dialog.builder().setContent(content4).setCancelBtn("关闭重试").setCancelable(false).setConfirmBtn("切换")
                        .setOnFinishListener(new RemindDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                StoSpUtils.setIsSpeedScan(false);
                            }
                        }).setOnCancelListener(new RemindDialog.OnCancelListerer() {
                    @Override
                    public void onClick() {
                    }
                }).create();
                break;
        }

        //记录扫描方式
        HashMap<String, String> map = new HashMap<>();
        // The event's type is 普通扫描 only for dialog type 0; every other type records AI扫描.
        if (dialogType == 0) {
            map.put("type", "普通扫描");
        } else {
            map.put("type", "AI扫描");
        }
        MobclickAgent.onEvent(activity.getContext(), "c1_sa_002", map);
    }

    /**
     * Sends a code and text to the log endpoint; both callbacks are empty, so the outcome is
     * ignored.
     */
    private static void uploadAiErrorLogs(String code, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("content", content);
        ComRemoteRequest.uploadLogs(params, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> objectHttpResult) {

            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }


}

/*
 * Launches the camera recognition screen for an identity card, turns its comma-separated
 * "label:value" text into a RealNameBean, and returns that bean to the caller. setListener starts
 * the flow. On API 23 and above it either hands off to PermissionActivity with sortOperaHandler,
 * or starts CameraActivity directly, with options read from SharedPreferencesHelper.
 * onActivityResult passes a successful REQUEST_CODE_IDCARD result to parseRecogResult. That method
 * fills the bean, attaches it to the same Intent, and finishes with RESULT_OK. The handler
 * relaunches the camera, or an image picker, depending on sortOperaPermission.
 */
package cn.jaldavo.sxz.ui.scan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.jaldavo.bean.RealNameBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;

import com.kernal.passport.sdk.utils.CheckPermission;
import com.kernal.passport.sdk.utils.Devcode;
import com.kernal.passport.sdk.utils.PermissionActivity;
import com.kernal.passport.sdk.utils.SharedPreferencesHelper;
import com.kernal.passport.sdk.view.CameraActivity;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 身份证扫描
 */
public class IdCardScanActivity extends FBusinessActivity {

    /**
     * Request code shared by every camera launch here; onActivityResult only parses results
     * carrying this code.
     */
    private static final int REQUEST_CODE_IDCARD = 200;

    /**
     * Runtime permissions passed both to CheckPermission.permissionSet and to PermissionActivity,
     * so the check and the request cover the same set.
     */
    public static final String[] PERMISSION = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE", "android.permission.CAMERA",
            "android.permission.VIBRATE", "android.permission.INTERNET"};

    /**
     * Selects the branch in sortOperaHandler: 0 relaunches the camera, 2 opens the gallery picker;
     * setListener resets it to 0 before each launch.
     */
    private int sortOperaPermission = 0;
    private String devcode = Devcode.devcode;

    @Override
    public int getLayoutId() {
        return R.layout.permission_layout;
    }

    @Override
    public void setListener() {
        // Reset first, so a message arriving from PermissionActivity takes the camera branch of
        // sortOperaHandler.
        sortOperaPermission = 0;
        Intent intent = new Intent(this, CameraActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CheckPermission checkPermission = new CheckPermission(this);
            // When permissionSet returns true, the camera is not started here; PermissionActivity
            // gets sortOperaHandler and the same nMainId, devcode and zero options, so the camera
            // can be launched from handleMessage.
            if (checkPermission.permissionSet(PERMISSION)) {
                PermissionActivity.startActivityForResult(this, sortOperaHandler, 0, SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 2), devcode, 0, 0, 0, PERMISSION);
            } else {
                // Defaults: nMainId falls back to 2 and nSubID to 0 when no value is stored.
                intent.putExtra("nMainId", SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 2));
                intent.putExtra("nSubID", SharedPreferencesHelper.getInt(getApplicationContext(), "nSubID", 0));
                intent.putExtra("devcode", devcode);
                intent.putExtra("flag", 0);
                intent.putExtra("nCropType", 0);
                startActivityForResult(intent, REQUEST_CODE_IDCARD);
            }
        } else {
            intent.putExtra("nMainId", SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 2));
            intent.putExtra("nSubID", SharedPreferencesHelper.getInt(getApplicationContext(), "nSubID", 0));
            intent.putExtra("devcode", devcode);
            intent.putExtra("flag", 0);
            intent.putExtra("nCropType", 0);
            startActivityForResult(intent, REQUEST_CODE_IDCARD);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK carrying a different request code is ignored. RESULT_CANCELED finishes the
        // activity whatever the request code, so backing out of the camera also leaves this
        // screen.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_IDCARD) {
            String recogResult = data.getStringExtra("recogResult");
            parseRecogResult(data, recogResult);
        } else if (resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    /**
     * 解析识别结果
     */
    private void parseRecogResult(Intent data, String recogResult) {
        // With an empty or null result nothing is set and the activity stays open.
        if (!TextUtils.isEmpty(recogResult)) {
            // 识别成功后，要进行的操作
            Logger.i("---->> recogResult = " + recogResult);
            // Path of the cropped card image; it is later stored as front or reverse depending on
            // how many fields were recognized.
            String cutPagePath = data.getStringExtra("cutPagePath");

            String[] split = recogResult.split(",");
            Map<String, String> map = new HashMap<>();
            for (String s : split) {
                // Only entries with exactly one colon are used. "有效期限:X:Y" splits into three parts
                // and is dropped, and an entry without a colon gives one part. A repeated label
                // overwrites the earlier value.
                String[] arrays = s.split(":");
                if (arrays.length == 2) {
                    if (TextUtils.equals(arrays[0], "姓名")) {
                        map.put("name", TextUtils.isEmpty(arrays[1]) ? "" : arrays[1]);
                    } else if (TextUtils.equals(arrays[0], "性别")) {
                        map.put("gender", TextUtils.isEmpty(arrays[1]) ? "" : arrays[1]);
                    } else if (TextUtils.equals(arrays[0], "民族")) {
                        map.put("nation", TextUtils.isEmpty(arrays[1]) ? "" : arrays[1]);
                    } else if (TextUtils.equals(arrays[0], "出生")) {
                        map.put("birth", TextUtils.isEmpty(arrays[1]) ? "" : arrays[1]);
                    } else if (TextUtils.equals(arrays[0], "住址")) {
                        map.put("address", TextUtils.isEmpty(arrays[1]) ? "" : arrays[1]);
                    } else if (TextUtils.equals(arrays[0], "公民身份号码")) {
                        map.put("idcard", TextUtils.isEmpty(arrays[1]) ? "" : arrays[1]);
                    } else if (TextUtils.equals(arrays[0], "签发机关")) {
                        map.put("issuingAuthority", TextUtils.isEmpty(arrays[1]) ? "" : arrays[1]);
                    } else if (TextUtils.equals(arrays[0], "有效期限")) {
                        map.put("validPeriod", TextUtils.isEmpty(arrays[1]) ? "" : arrays[1]);
                    } else if (TextUtils.equals(arrays[0], "签发日期")) {
                        map.put("issuingDate", TextUtils.isEmpty(arrays[1]) ? "" : arrays[1]);
                    } else if (TextUtils.equals(arrays[0], "有效期至")) {
                        map.put("validUntil", TextUtils.isEmpty(arrays[1]) ? "" : arrays[1]);
                    }
                }
            }

            // Labels absent from the result leave their map key unset, so map.get returns null and
            // the matching setter receives null.
            RealNameBean realNameBean = new RealNameBean();
            realNameBean.setName(map.get("name"));
            realNameBean.setGender(map.get("gender"));
            realNameBean.setNation(map.get("nation"));
            realNameBean.setBirth(map.get("birth"));
            realNameBean.setAddress(map.get("address"));
            realNameBean.setIdcard(map.get("idcard"));
            realNameBean.setIssuingAuthority(map.get("issuingAuthority"));
            realNameBean.setValidPeriod(map.get("validPeriod"));
            realNameBean.setIssuingDate(map.get("issuingDate"));
            realNameBean.setValidUntil(map.get("validUntil"));
            // The side is inferred from the count of recognized keys. Example:
            // "姓名:A,性别:B,民族:C,出生:D,住址:E,公民身份号码:F" yields 6 keys and sets frontPath. Four keys set
            // reversePath. Any other count sets neither path.
            if (map.size() == 4) {
                realNameBean.setReversePath(cutPagePath);   // 反面
            } else if (map.size() == 6) {
                realNameBean.setFrontPath(cutPagePath);     // 正面
            }

            // The bean is added to the Intent received from the camera, so the caller also gets
            // that screen's original extras.
            data.putExtra("RealNameBean",realNameBean);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler sortOperaHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what from PermissionActivity becomes nCropType; unlike setListener, no nSubID
            // extra is added here.
            if (sortOperaPermission == 0) {
                Intent intent = new Intent(IdCardScanActivity.this, CameraActivity.class);
                intent.putExtra("nMainId", SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 2));
                intent.putExtra("devcode", devcode);
                intent.putExtra("flag", 0);
                intent.putExtra("nCropType", msg.what);
                startActivityForResult(intent, REQUEST_CODE_IDCARD);
            } else if (sortOperaPermission == 1) {

            } else if (sortOperaPermission == 2) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                try {
                    // The chooser starts with request code 9, which onActivityResult does not
                    // parse; only a cancel from it finishes this activity.
                    startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_picture)), 9);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

}

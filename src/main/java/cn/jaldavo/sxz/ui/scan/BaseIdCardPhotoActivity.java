/*
 * Lets an activity collect identity-card data either by camera scan or from a gallery photo, then
 * turns the recognizer's text into a RealNameBean. showPhotoDialog starts one of two recognition
 * activities using request codes the caller chooses. onActivityResult goes on only for RESULT_OK
 * with one of the four codes declared here. parseRecogResult then splits the returned
 * "recogResult" string into labelled fields and passes the bean, with the original request code,
 * to handlerPhotoResult. An empty recognition string ends in a toast and no callback.
 */
package cn.jaldavo.sxz.ui.scan;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.dialog.BottomDialog;
import cn.jaldavo.appbase.BaseActivity;
import cn.jaldavo.bean.RealNameBean;

import com.kernal.passport.sdk.view.IdCardByPhotoActivity;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseIdCardPhotoActivity extends BaseActivity {

    /**
     * Reassigned on every showPhotoDialog call. The option callbacks read this field when tapped,
     * so they dismiss whichever dialog was built last.
     */
    protected BottomDialog takePhotoDialog = null;

    // 请求识别证件照码
    protected static final int REQUEST_CODE_IDCARD_FRONT = 98;
    /**
     * onActivityResult accepts exactly these four codes. The caller chooses which pair to pass to
     * showPhotoDialog, so results from both recognition activities reach the same parser.
     */
    protected static final int REQUEST_CODE_IDCARD_BACK = 97;
    protected static final int REQUEST_CODE_IDCARD_PHOTO_FRONT = 100;
    protected static final int REQUEST_CODE_IDCARD_PHOTO_BACK = 99;

    /**
     * scanTypeCode is the request code for the camera scanner and photoTypeCode the one for
     * picking from the gallery. Whichever code is used reaches handlerPhotoResult unchanged.
     */
    protected void showPhotoDialog(int scanTypeCode, int photoTypeCode) {
        takePhotoDialog = new BottomDialog.Builder(this)
                .setItemHeight(49)
                .addOption("拍照", () -> {
                    takePhotoDialog.dismiss();

                    // Each option closes the sheet first, then starts its recognition activity for
                    // a result.
                    Intent intent = new Intent(this, IdCardScanActivity.class);
                    startActivityForResult(intent, scanTypeCode);
                }).addOption("相册选取", () -> {
                    takePhotoDialog.dismiss();

                    Intent intent = new Intent(this, IdCardByPhotoActivity.class);
                    startActivityForResult(intent, photoTypeCode);

                }).create();
        takePhotoDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and request codes not listed here skip parsing; super.onActivityResult
        // has already run in either case.
        if (resultCode == Activity.RESULT_OK &&
                (requestCode == REQUEST_CODE_IDCARD_PHOTO_FRONT || requestCode == REQUEST_CODE_IDCARD_PHOTO_BACK ||
                        requestCode == REQUEST_CODE_IDCARD_FRONT || requestCode == REQUEST_CODE_IDCARD_BACK)) {
            String recogResult = data.getStringExtra("recogResult");
            parseRecogResult(data, recogResult, requestCode);
        }
    }

    private void parseRecogResult(Intent data, String recogResult, int requestCode) {
        if (!TextUtils.isEmpty(recogResult)) {
            Logger.i("---->> recogResult = " + recogResult);

            String cutPagePath = data.getStringExtra("cutPagePath");    // 获取截边图片路径
            // Expects comma-separated label:value pairs. Each pair is split on ":" and kept only
            // if it gives exactly two parts. A value that contains another colon is therefore
            // dropped. So is a label with nothing after its colon, because split removes trailing
            // empty strings.
            String[] texts = recogResult.split(",");
            Map<String, String> maps = new HashMap<>();
            for (String str : texts) {
                String[] tex = str.split(":");
                if (tex.length == 2) {
                    // Only the ten labels below are recognised, and unknown labels are ignored. A
                    // repeated label overwrites the earlier value without raising the map size.
                    if (TextUtils.equals(tex[0], "姓名")) {
                        maps.put("name", TextUtils.isEmpty(tex[1]) ? "" : tex[1]);
                    } else if (TextUtils.equals(tex[0], "性别")) {
                        maps.put("gender", TextUtils.isEmpty(tex[1]) ? "" : tex[1]);
                    } else if (TextUtils.equals(tex[0], "民族")) {
                        maps.put("nation", TextUtils.isEmpty(tex[1]) ? "" : tex[1]);
                    } else if (TextUtils.equals(tex[0], "出生")) {
                        maps.put("birth", TextUtils.isEmpty(tex[1]) ? "" : tex[1]);
                    } else if (TextUtils.equals(tex[0], "住址")) {
                        maps.put("address", TextUtils.isEmpty(tex[1]) ? "" : tex[1]);
                    } else if (TextUtils.equals(tex[0], "公民身份号码")) {
                        maps.put("idcard", TextUtils.isEmpty(tex[1]) ? "" : tex[1]);
                    } else if (TextUtils.equals(tex[0], "签发机关")) {
                        maps.put("issuingAuthority", TextUtils.isEmpty(tex[1]) ? "" : tex[1]);
                    } else if (TextUtils.equals(tex[0], "有效期限")) {
                        maps.put("validPeriod", TextUtils.isEmpty(tex[1]) ? "" : tex[1]);
                    } else if (TextUtils.equals(tex[0], "签发日期")) {
                        maps.put("issuingDate", TextUtils.isEmpty(tex[1]) ? "" : tex[1]);
                    } else if (TextUtils.equals(tex[0], "有效期至")) {
                        maps.put("validUntil", TextUtils.isEmpty(tex[1]) ? "" : tex[1]);
                    }
                }
            }
            // maps.get returns null for any label that was absent, so those bean fields are set to
            // null.
            RealNameBean realNameBean = new RealNameBean();
            realNameBean.setName(maps.get("name"));
            realNameBean.setGender(maps.get("gender"));
            realNameBean.setNation(maps.get("nation"));
            realNameBean.setBirth(maps.get("birth"));
            realNameBean.setAddress(maps.get("address"));
            realNameBean.setIdcard(maps.get("idcard"));
            realNameBean.setIssuingAuthority(maps.get("issuingAuthority"));
            realNameBean.setValidPeriod(maps.get("validPeriod"));
            realNameBean.setIssuingDate(maps.get("issuingDate"));
            realNameBean.setValidUntil(maps.get("validUntil"));

            // The key count decides which side the cropped image belongs to. The six front-side
            // labels, name through idcard, give 6 and set the front path. Any four labels, such as
            // the four back-side ones, give 4 and set the reverse path. Any other count leaves
            // both paths unset, for example 5 when one front field failed to parse, but
            // handlerPhotoResult is still called.
            if (maps.size() == 4) {
                realNameBean.setReversePath(cutPagePath);
            } else if (maps.size() == 6) {
                realNameBean.setFrontPath(cutPagePath);
            }
            handlerPhotoResult(requestCode, realNameBean);
        } else {
            MyToastUtils.showInfoToast("身份信息识别失败，请确保证件表面清洁和照片清晰");
        }
    }

    // 处理识别后的返回数据
    protected void handlerPhotoResult(int requestCode, RealNameBean realNameBean) {
        // This base version reacts only to a null bean, showing the same failure toast as an empty
        // recognition string; any other bean is left unhandled here.
        if (realNameBean == null) {
            MyToastUtils.showInfoToast("身份信息识别失败，请确保证件表面清洁和照片清晰");
        }
    }

    /**
     * Does nothing for a null or empty path. The media-store row is matched where the DATA column
     * equals the exact absolute path, and the file is deleted only if it still exists. Any
     * exception is printed and swallowed, and the boolean from file.delete is ignored, so the
     * caller is never told whether either delete succeeded.
     */
    protected void deleteLocalImage(String imagePath) {
        /**
         * 根据绝对路径删除图片：先删除系统媒体库中的记录，再删除本地文件
         */
        try {
            // 删除图片
            if (!TextUtils.isEmpty(imagePath)) {
                File file = new File(imagePath);
                getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Files.FileColumns.DATA + "=?",
                        new String[]{imagePath});
                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

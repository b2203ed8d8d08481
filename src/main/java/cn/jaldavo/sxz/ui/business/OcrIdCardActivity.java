/*
 * An abstract base activity that lets a subclass read an identity document with the Baidu OCR SDK.
 * init deletes any leftover capture file and asks the SDK for an access token; the two dialog
 * methods stay inert, showing only an error toast, until that token arrives. Either dialog
 * launches the camera or the gallery picker. onActivityResult uses the request code, and for the
 * camera also the returned contentType, to send the image either to ID-card recognition or to
 * general text recognition. ID-card results go to the subclass through IdCardResult, and parsed
 * exit-permit fields go to the OnRecResultListener saved by ocrIdentification. onDestroy releases
 * the SDK.
 */
package cn.jaldavo.sxz.ui.business;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.dialog.BottomDialog;
import cn.jaldavo.sxz.ui.business.utils.enums.CommonEnum;
import cn.jaldavo.sxz.utils.ImagePathUtils;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

public abstract class OcrIdCardActivity extends StoLocationActivity {
    //ORC-token是否获取
    private boolean hasGotToken = false;

    //拍照弹框
    private BottomDialog takePhotoDialog = null;

    /**
     * The request code tells onActivityResult which launch is answering. The camera uses this one
     * code for every document type, so the kind of image is told apart by the contentType extra it
     * returns.
     */
    private static final int REQUEST_CODE_CAMERA = 102;

    /**
     * A gallery pick under this code is always recognised as the front of an ID card.
     */
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    /**
     * A gallery pick under this code goes to doRecognizePicture and its exit-permit parsing.
     */
    private static final int REQUEST_CODE_PICK_IMAGE_PICTURE = 202;
    private static final int REQUEST_CODE_PICK_IMAGE_PASSPORT = 203;
    /**
     * Set once in init. Every camera launch writes its capture to this single file, so each new
     * capture overwrites the previous one.
     */
    private String IDCardPath = "";

    private static final String CONTENT_TYPE_PASSPORT = "china_passport";

    /**
     * Stored by ocrIdentification and read only by doRecognizePicture; ID-card results go through
     * IdCardResult instead.
     */
    private OnRecResultListener onRecResultListener = null;

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Deleting the file here means no image from an earlier session can be recognised by
        // mistake.
        IDCardPath = getFilesDir().getAbsolutePath() + File.separator + "id_front.jpg";
        File file = new File(IDCardPath);
        if (file.exists()) {
            file.delete();
        }
        // 获取OCR AccessToken,释放代码在onDestroy中
        OCR.getInstance(getApplication()).initAccessToken(new OnResultListener<AccessToken>() {
            // This is the only place hasGotToken becomes true. Until this async callback fires,
            // both dialog methods only show a toast.
            @Override
            public void onResult(AccessToken result) {
                // 调用成功，返回AccessToken对象

                hasGotToken = true;
            }

            // On failure the flag stays false, so neither dialog opens for the rest of this
            // activity's life.
            @Override
            public void onError(OCRError error) {
                // 调用失败，返回OCRError子类SDKError对象

                error.printStackTrace();
            }
        }, getApplicationContext());
    }

    /**
     * ==============ORC身份证扫描===========================
     **/

    //拍照或相册选取身份证正面进行识别
    protected void identification() {
        if (!hasGotToken) {
            MyToastUtils.showErrorToast("还未获取到ORC_Token");
        } else {
            // The lambdas read the takePhotoDialog field when clicked, so they dismiss whichever
            // dialog was built last. Each option dismisses the dialog before it launches the next
            // screen.
            takePhotoDialog = new BottomDialog.Builder(OcrIdCardActivity.this)
                    .setItemHeight(49)
                    .addOption("拍照", () -> {
                        takePhotoDialog.dismiss();
                        Intent intent = new Intent(getContext(), CameraActivity.class);
                        intent.putExtra("outputFilePath", IDCardPath);
                        // onActivityResult reads contentType back from the result data, and
                        // "IDCardFront" selects doRecognizeIDCard on the fixed capture path.
                        intent.putExtra("contentType", "IDCardFront");
                        startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    })
                    .addOption("相册选取", () -> {
                        takePhotoDialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE_FRONT);
                    })
                    .create();
            takePhotoDialog.show();
        }
    }

    /**
     * Called only after a successful ID-card recognition, with the raw SDK result. On an error the
     * SDK callback only logs and hides the loading indicator, so this is never called.
     */
    protected abstract void IdCardResult(IDCardResult result);

    //根据证件类型拍照或相册选取进行识别
    protected void ocrIdentification(String valididcardType, OnRecResultListener listener) {
        if (!hasGotToken) {
            MyToastUtils.showErrorToast("还未获取到ORC_Token");
        } else {
            onRecResultListener = listener;
            takePhotoDialog = new BottomDialog.Builder(OcrIdCardActivity.this)
                    .setItemHeight(49)
                    .addOption("拍照", () -> {
                        takePhotoDialog.dismiss();
                        photograph(valididcardType);
                    })
                    .addOption("相册选取", () -> {
                        takePhotoDialog.dismiss();
                        photoAlbums(valididcardType);
                    })
                    .create();
            takePhotoDialog.show();
        }
    }

    //拍照
    protected void photograph(String valididcardType) {
        Intent intent = new Intent(getContext(), CameraActivity.class);
        intent.putExtra("outputFilePath", IDCardPath);
        // Only the IDCARD and EXIT_PERMIT codes set a contentType. For any other type the camera
        // is launched without one, and onActivityResult then starts no recognition.
        if (CommonEnum.RealnameIdCardTypeEnum.IDCARD.getCode().equals(valididcardType)) {
            intent.putExtra("contentType", "IDCardFront");

        } else if (CommonEnum.RealnameIdCardTypeEnum.EXIT_PERMIT.getCode().equals(valididcardType)) {
            // "general" routes the capture to doRecognizePicture, the exit-permit parser, rather
            // than to ID-card recognition.
            intent.putExtra("contentType", "general");
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    //相册
    private void photoAlbums(String valididcardType) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The request code picked here decides the recognition path. For a type other than these
        // two codes, no picker is launched at all.
        if (CommonEnum.RealnameIdCardTypeEnum.IDCARD.getCode().equals(valididcardType)) {
            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE_FRONT);
        } else if (CommonEnum.RealnameIdCardTypeEnum.EXIT_PERMIT.getCode().equals(valididcardType)) {
            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE_PICTURE);
        }
    }

    /**
     * Both callers pass "front" as cardSide. The loading indicator shown here is hidden in both
     * SDK callbacks, on success and on error alike.
     */
    private void doRecognizeIDCard(String path, final String cardSide) {
        showLoadingProgress("");
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(path));
        // 设置身份证正反面
        param.setIdCardSide(cardSide);
        OCR.getInstance(getApplication()).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                hideLoadingProgress();
                String jsonRes = result.getJsonRes();
                if (!TextUtils.isEmpty(jsonRes)) {
                    Logger.i("ocr识别结果：" + jsonRes);
                }
                IdCardResult(result);
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Logger.e("ocr识别身份证错误：" + error.getMessage());
                hideLoadingProgress();
            }
        });

    }

    /**
     * ===================港澳通行证 Start===============
     **/

    private void doRecognizePicture(String filePath) {
        showLoadingProgress("");
        GeneralBasicParams param = new GeneralBasicParams();
        // Asks the service to detect the image orientation, so a rotated photo of the permit can
        // still be read.
        param.setDetectDirection(true);
        param.setImageFile(new File(filePath));
        // 调用识别服务
        OCR.getInstance(getApplication()).recognizeWebimage(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                hideLoadingProgress();
                String jsonRes = result.getJsonRes();
                if (!TextUtils.isEmpty(jsonRes)) {
                    Logger.i("ocr图片识别结果：" + jsonRes);
                }
                List<? extends WordSimple> list = result.getWordList();

                int wordsResultNumber = result.getWordsResultNumber();
                // The result is accepted only if the word list exists, its size equals the
                // reported count, and there are more than ten lines. For example, a result with
                // nine lines falls through to the "识别失败" toast.
                if (list != null && list.size() == wordsResultNumber && wordsResultNumber > 10) {
                    String name = "";
                    String number = "";
                    boolean isHK = false;
                    for (WordSimple wordSimple : list) {
                        String words = wordSimple.getWords();
                        // isHK becomes true if any line contains the permit title. number keeps
                        // the last line that matches isHKNumber.
                        if (!TextUtils.isEmpty(words) && words.toString().contains("往来港澳通行证")) {
                            isHK = true;
                        }
                        if (isHKNumber(words)) {
                            number = words;
                        }
                    }
                    if (isHK) {
                        // The name is taken from the second recognised line, index 1. That index
                        // exists because the size check above ensures more than ten entries.
                        name = list.get(1).getWords();
                    }
                    // The map always carries both keys, "name" and "number", with "" when a field
                    // was not found.
                    WeakHashMap<String, String> weakHashMap = new WeakHashMap<>();
                    weakHashMap.put("name", TextUtils.isEmpty(name) ? "" : name);
                    weakHashMap.put("number", TextUtils.isEmpty(number) ? "" : number);

                    // If the permit title never appeared, the method neither calls the listener
                    // nor shows the failure toast.
                    if (onRecResultListener != null && isHK) {
                        onRecResultListener.RecPictureResult(weakHashMap);
                    }
                } else {
                    MyToastUtils.showInfoToast("识别失败");
                }
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Logger.e("ocr识别图片错误：" + error.getMessage());
                hideLoadingProgress();
            }
        });
    }

    private static boolean isHKNumber(String input) {
        // The pattern needs letters, then digits, then three '<'-separated digit groups, the last
        // of exactly one digit. For example, "AB1<2<3<4" matches, while "AB1<2<3<45" does not.
        String regex = "^[a-zA-Z]+[0-9]+<[0-9]+<[0-9]+<[0-9]{1}$";
        return isMatch(regex, input);
    }

    /**
     * Returns false for null or empty input before reaching Pattern.matches, which must match the
     * whole input and compiles the regex on every call.
     */
    public static boolean isMatch(String regex, CharSequence input) {
        if (input == null || input.length() <= 0) {
            return false;
        }
        boolean isMatch = Pattern.matches(regex, input);
        return isMatch;
    }

    /*** ===================港澳通行证 end==================*/

    /***===========================护照扫描===========================================*/

    private void doRecognizePassport(String filePath) {
        // The loading indicator stays up until one of the two callbacks hides it. On success the
        // response JSON is only logged.
        showLoadingProgress("");
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        // 接入国内护照识别
        OCR.getInstance(getApplication()).recognizePassport(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                hideLoadingProgress();
                String jsonRes = result.getJsonRes();
                if (!TextUtils.isEmpty(jsonRes)) {
                    Logger.i("ocr识别护照：" + jsonRes);
                }
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Logger.e("ocr识别护照：" + error.getMessage());
                hideLoadingProgress();
            }
        });
    }

    /*========================================Passport end=================================================*/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 拍照或相册选取结果回调，进行识别
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker result does nothing.
        if (resultCode == Activity.RESULT_OK) {
            String filePath = "";
            switch (requestCode) {

                // The camera result is always recognised from IDCardPath, the file the camera was
                // told to write. The returned data supplies only contentType.
                case REQUEST_CODE_CAMERA:
                    if (data != null) {
                        String contentType = data.getStringExtra("contentType");
                        if (!TextUtils.isEmpty(contentType)) {
                            if ("IDCardFront".equals(contentType)) {
                                doRecognizeIDCard(IDCardPath, "front");
                            } else if ("general".equals(contentType)) {
                                doRecognizePicture(IDCardPath);
                            }
                        }
                    }
                    break;
                case REQUEST_CODE_PICK_IMAGE_FRONT:
                    // The picker returns a content Uri. ImagePathUtils.getPath turns it into a
                    // file path, because the SDK params take a File.
                    Uri uri = data.getData();
                    filePath = ImagePathUtils.getPath(getContext(), uri);
                    doRecognizeIDCard(filePath, "front");
                    break;

                case REQUEST_CODE_PICK_IMAGE_PICTURE:
                    uri = data.getData();
                    filePath = ImagePathUtils.getPath(getContext(), uri);
                    doRecognizePicture(filePath);
                    break;

                // Request codes not listed here are ignored by this class.
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // 释放内存资源
        super.onDestroy();
        try {
            // This pairs with initAccessToken in init. A failing release is caught and only
            // printed, so it cannot break teardown.
            OCR.getInstance(getApplication()).release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The map passed in holds the keys "name" and "number", each possibly an empty string.
     */
    public interface OnRecResultListener {
        void RecPictureResult(WeakHashMap<String, String> weakHashMap);
    }
}

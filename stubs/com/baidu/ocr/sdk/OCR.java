// Stand-in for the Baidu OCR SDK (outside code, not served): no recognition service is reachable; every request recognises the lines a run has set with setRecognizedWords (none by default) and answers with them as words_result JSON.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.WordSimple;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OCR {

    private static OCR instance;
    private static List<String> recognizedWords = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AccessToken accessToken;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public static synchronized void setRecognizedWords(List<String> words) {
        recognizedWords = words == null ? new ArrayList<String>() : new ArrayList<>(words);
    }

    private static synchronized List<String> words() {
        return new ArrayList<>(recognizedWords);
    }

    public void initAccessToken(final OnResultListener<AccessToken> listener) {
        accessToken = new AccessToken("local-" + System.currentTimeMillis());
        post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(accessToken);
            }
        });
    }

    /**
     * The licence-file form: the app ships no licence file, so this refuses as an unlicensed SDK
     * does; a run that supplies one in the assets gets a token.
     */
    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        try {
            context.getAssets().open("aip.license").close();
        } catch (java.io.IOException e) {
            error(listener, 110, "licence file not found");
            return;
        }
        initAccessToken(listener);
    }

    public void release() {
        accessToken = null;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        IDCardResult result = new IDCardResult();
        answer(params, result, listener);
    }

    public void recognizeWebimage(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        GeneralResult result = new GeneralResult();
        List<WordSimple> list = new ArrayList<>();
        for (String w : words()) {
            list.add(new WordSimple(w));
        }
        result.setWordList(list);
        answer(params, result, listener);
    }

    public void recognizeAccurateBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        recognizeWebimage(params, listener);
    }

    public void recognizeNumbers(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answer(params, new OcrResponseResult(), listener);
    }

    public void recognizePassport(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answer(params, new OcrResponseResult(), listener);
    }

    private <T extends OcrResponseResult> void answer(OcrRequestParams params, final T result,
                                                      final OnResultListener<T> listener) {
        if (accessToken == null) {
            error(listener, 110, "access token not initialised");
            return;
        }
        if (params.getImageFile() == null || !params.getImageFile().isFile()) {
            error(listener, 216200, "image file not found");
            return;
        }
        try {
            List<String> words = words();
            JSONArray array = new JSONArray();
            for (String w : words) {
                array.put(new JSONObject().put("words", w));
            }
            result.setJsonRes(new JSONObject().put("words_result_num", words.size())
                    .put("words_result", array).toString());
        } catch (JSONException e) {
            error(listener, 283505, e.getMessage());
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }

    private <T> void error(final OnResultListener<T> listener, int code, String msg) {
        final OCRError error = new OCRError(code, msg);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    private void post(Runnable r) {
        handler.post(r);
    }
}

package cn.jaldavo.android.http;

import cn.jaldavo.android.utils.GsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds request bodies: maps, beans and single params as JSON, image files as form parts.
 */
public class ReqBodyWrapper {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody getReqBody(Map<String, Object> params) {
        return getReqBody((Object) params);
    }

    public static RequestBody getReqBody(PostParam param) {
        Map<String, Object> map = new HashMap<>();
        map.put(param.key, param.value);
        return getReqBody((Object) map);
    }

    public static RequestBody getReqBody(Object obj) {
        return RequestBody.create(JSON, GsonUtils.toJson(obj));
    }

    /**
     * Each image goes as a part named "files" under its own file name.
     */
    public static List<MultipartBody.Part> uploadImgBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            parts.add(MultipartBody.Part.createFormData("files", file.getName(), body));
        }
        return parts;
    }
}

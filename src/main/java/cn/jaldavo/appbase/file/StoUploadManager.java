package cn.jaldavo.appbase.file;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.appbase.http.HttpResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Uploads files to the file server; the answer is the stored file's link.
 */
public class StoUploadManager {

    interface UploadApi {
        @Multipart
        @POST
        Observable<HttpResult<String>> uploadFile(@Url String url, @Part MultipartBody.Part file);
    }

    private static final StoUploadManager INSTANCE = new StoUploadManager();

    public static StoUploadManager getUploadManager() {
        return INSTANCE;
    }

    /**
     * Sends the file as part "file" to uploadUrl + "upload/file"; runs on io, answers on main.
     */
    public Observable<HttpResult<String>> uploadSingleFile(String uploadUrl, File file) {
        RequestBody body = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        return ApiFactory.getApiService(UploadApi.class).uploadFile(uploadUrl + "upload/file", part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Uploads a local file to an Alibaba Cloud OSS bucket in two stages. First a request on the SDK's
 * request queue asks the server for temporary credentials; on success, an OSSClient is built with
 * them and the file is put asynchronously. The object key is the current time in milliseconds plus
 * a tag: a fixed one for photos, or one built from the user or device id for other files. Results
 * reach the caller only through the listener's onResponse with a CNWXResponse.
 */
package com.milavan.sdk.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.volley.toolbox.JsonObjectRequest;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.base.CPJsonObjectRequest;
import com.milavan.sdk.common.helper.ParamBuilder;
import com.milavan.sdk.common.module.SimpleMsg;
import com.milavan.sdk.common.weex.base.RequestListener;
import com.milavan.sdk.common.weex.model.CNWXResponse;
import com.milavan.sdk.user.entity.Session;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.ut.device.UTDevice;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadUtils
{

    private static final String TAG = "UploadUtils";
    /**
     * The endpoint is given to every OSSClient, while the reported address is built from the
     * bucket name.
     */
    private static final String END_POINT = "https://oss.aliyuncs.com";
    /**
     * Base address of the bucket from the most recent upload call. It is shared by all calls; the
     * success path builds the address from its own bucket instead.
     */
    private static String URL;

    /**
     * @param context  上下文
     * @param imgUrl   本地路径
     * @param bucket   oss的bucket标识
     * @param listener 上传监听
     */
    public static void uploadPhoto(Context context, String imgUrl, String bucket, final RequestListener listener)
    {
        URL = "http://" + bucket + ".oss-cn-hangzhou.aliyuncs.com";
        final JsonObjectRequest request = CPJsonObjectRequest.generatorLKJsonObjectRequest(
                "milavan_yima_sdklog_getossstsinfo_response",
                ParamBuilder.build("milavan.yima.sdklog.getossstsinfo").put("usr_id", "1234").create(),
                new CPJsonObjectRequest.RequestHandler()
                {
                    @Override public void onResponseSuccess(JSONObject data)
                    {
                        // Photos use the fixed tag "_Android.jpg", so a key looks like
                        // "123_Android.jpg", where 123 is the upload time in milliseconds.
                        uploadFile(context, data, imgUrl, bucket, "_Android.jpg", listener);
                    }

                    @Override public void onResponseFailed(SimpleMsg errorMsg)
                    {

                        // A failed credential request is reported with success false and the
                        // server's message, and no upload is tried.
                        CNWXResponse response = new CNWXResponse();
                        response.success = false;
                        response.error = errorMsg.getMsg();
                        listener.onResponse(response);
                    }

                });
        // Volley stores no cached credential response for this request.
        request.setShouldCache(false);
        CourierSDK.instance().requestQueue().add(request);
    }

    /**
     * @param context  上下文
     * @param fileUrl  本地路径
     * @param bucket   oss的bucket标识
     * @param listener 上传监听
     */
    public static void uploadFile(final Context context, final String fileUrl, final String bucket, final RequestListener listener)
    {
        // A null path does nothing, and the listener is never called.
        if (fileUrl != null)
        {
            String index_ = "_Android_";
            String suffix = "";
            // The suffix is the text after the first dot of the last path segment:
            // "/sdcard/pic/a.png" gives "png" and "/sdcard/a.b.jpg" gives "b.jpg". A path whose
            // only slash is at index 0, a trailing slash, or a name with no dot after its first
            // character gives no suffix.
            int p = fileUrl.lastIndexOf('/');
            if (p > 0 && (p + 1) < fileUrl.length())
            {
                String name = fileUrl.substring(p + 1);
                int dot = name.indexOf('.');
                if (dot > 0 && (dot + 1) < name.length())
                {
                    suffix = name.substring(dot + 1);
                }
            }

            // The session must be available from the account service. Its user id names the file,
            // and the UTDevice device id is used when that id is empty.
            Session session = CourierSDK.instance().accountService().session();

            String userId = session.getCnUserID();
            if (TextUtils.isEmpty(userId))
            {
                index_ = index_ + UTDevice.getUtdid(context);
            }
            else
            {
                index_ = index_ + userId;
            }
            if (!TextUtils.isEmpty(suffix))
            {
                // With user id 42 and suffix png, the tag becomes "_Android_42.png".
                index_ += "." + suffix;
            }

            URL = "http://" + bucket + ".oss-cn-hangzhou.aliyuncs.com";
            // Copied into a final local so the callback below can capture it.
            final String finalIndex_ = index_;
            final JsonObjectRequest request = CPJsonObjectRequest.generatorLKJsonObjectRequest(
                    "milavan_yima_sdklog_getossstsinfo_response",
                    ParamBuilder.build("milavan.yima.sdklog.getossstsinfo").put("usr_id", "1234").create(),
                    new CPJsonObjectRequest.RequestHandler()
                    {
                        @Override public void onResponseSuccess(JSONObject data)
                        {
                            uploadFile(context, data, fileUrl, bucket, finalIndex_, listener);
                        }

                        @Override public void onResponseFailed(SimpleMsg errorMsg)
                        {

                            CNWXResponse response = new CNWXResponse();
                            response.success = false;
                            response.error = errorMsg.getMsg();
                            listener.onResponse(response);
                        }

                    });
            request.setShouldCache(false);
            CourierSDK.instance().requestQueue().add(request);
        }
    }

    private static void uploadFile(final Context context, final JSONObject data, final String imgUrl, final String bucket, final String USER_IMG_TAG,
            final RequestListener listener)
    {
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider()
        {
            @Override public OSSFederationToken getFederationToken()
            {
                // The four values are read from the credential response each time OSS asks for a
                // token. If a key is missing, the JSONException is printed and the values not yet
                // read stay null.
                String AccessKeyId = null, AccessKeySecret = null, SecurityToken = null, expiration = null;

                try
                {
                    AccessKeyId = data.getString("access_key_id");
                    AccessKeySecret = data.getString("access_key_secret");
                    expiration = data.getString("expiration");
                    SecurityToken = data.getString("security_token");
                }
                catch (JSONException e)
                {
                    ThrowableExtension.printStackTrace(e);
                }

                return new OSSFederationToken(AccessKeyId, AccessKeySecret, SecurityToken, expiration);
            }
        };

        // Each call builds a new configuration and client; nothing is kept between uploads.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求书，默认5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次

        OSSClient oss = new OSSClient(context, END_POINT, credentialProvider, conf);
        // The key is the time in milliseconds followed by the tag, so 123 and "_Android_42.png"
        // give "123_Android_42.png"; imgUrl names the local file to send.
        String remoteFilePath = System.currentTimeMillis() + USER_IMG_TAG;
        PutObjectRequest put = new PutObjectRequest(bucket, remoteFilePath, imgUrl);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>()
        {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result)
            {
                CNWXResponse response = new CNWXResponse();
                Log.e(TAG, "remoteFilePath:" + remoteFilePath);
                response.success = true;
                Map<String, Object> data = new HashMap<>();
                // The reported address is this upload's bucket address, then "/", then the object key.
                data.put("remoteFilePath", "http://" + bucket + ".oss-cn-hangzhou.aliyuncs.com" + "/" + remoteFilePath);
                response.data = data;
                listener.onResponse(response);
            }

            @Override public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException)
            {
                CNWXResponse response = new CNWXResponse();
                response.success = false;
                // Client and service errors are not passed on; the caller sees only a fixed
                // upload-failure text.
                response.error = "上传图片失败";
                listener.onResponse(response);
            }
        });
    }
}

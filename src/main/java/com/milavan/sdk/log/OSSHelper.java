/*
 * Uploads a local file to Aliyun OSS in two asynchronous steps. The public uploadFile queues a
 * Volley request for temporary credentials. On success, the private overload builds an OSSClient
 * from those credentials and puts the file. Each failure path and the success path calls listener
 * with a CNWXResponse. The file name, suffix and bucket URL are stored in fields by the first step
 * and read later in the callbacks.
 */
package com.milavan.sdk.log;

import android.content.Context;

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
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.weex.base.RequestListener;
import com.milavan.sdk.common.weex.model.CNWXResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.TreeMap;

class OSSHelper {
    private static final String TAG = "OSSHelper";
    private static final String END_POINT = "https://oss.aliyuncs.com";

    private String ossURL;
    private String fileNameEndFix;
    private String fileName;

    public void uploadFile(final Context context, final String uploadFilePath,
                           String fileName,
                           String fileSuffix,
                           final String bucketName,
                           final RequestListener listener){
        this.fileName = fileName;
        this.fileNameEndFix = fileSuffix;
        this.ossURL = "http://" + bucketName + ".oss-cn-hangzhou.aliyuncs.com";

        CPJsonObjectRequest.RequestHandler requestHandler = new CPJsonObjectRequest.RequestHandler() {

            @Override
            public void onResponseSuccess(JSONObject data) {
                // The response JSON carries the temporary credentials read by the provider below.
                uploadFile(context, data, uploadFilePath,  bucketName, listener);
            }

            @Override
            public void onResponseFailed(SimpleMsg errorMsg) {
                // A failed credential request ends the upload with success=false and no data.
                CNWXResponse response = new CNWXResponse();
                response.success = false;
                listener.onResponse(response);
            }
        };
        TreeMap<String, String> params = ParamBuilder
                .build("milavan.yima.sdklog.getossstsinfo")
                .put("usr_id", "1234")
                .create();
        JsonObjectRequest request = CPJsonObjectRequest.generatorLKJsonObjectRequest("milavan_yima_sdklog_getossstsinfo_response",params,requestHandler);
        // Caching is disabled so that each upload asks for new credentials.
        request.setShouldCache(false);
        CourierSDK.instance().requestQueue().add(request);
    }

    private void uploadFile(Context context, final JSONObject data,
                            final String uploadFilePath,
                            final String bucketName,
                            final RequestListener listener){

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // The provider reads the credentials from the response JSON each time the client asks for
        // a token. Fields are read in the order key id, secret, expiration, token, so a missing
        // key leaves it and every later field null.
        OSSClient oss = new OSSClient(context, END_POINT, new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                String ak = null;
                String sk = null;
                String token = null;
                String expiration = null;
                try {
                    ak = data.getString("access_key_id");
                    sk = data.getString("access_key_secret");
                    expiration = data.getString("expiration");
                    token = data.getString("security_token");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new OSSFederationToken(ak,sk,token,expiration);
            }
        }, conf);


        final String remoteFilePath;
        if (fileNameEndFix != null && !fileNameEndFix.isEmpty()) {
            // The name gets the last three digits of the current time in milliseconds, 0 to 999.
            // For example, name "log", suffix "txt" and a time ending in 1234567 give
            // "log_567.txt".
            remoteFilePath = fileName + "_" + System.currentTimeMillis() % 1000 + "." + fileNameEndFix;
        } else {
            remoteFilePath = fileName + "_" + System.currentTimeMillis() % 1000;
        }

        PutObjectRequest put = new PutObjectRequest(bucketName, remoteFilePath, uploadFilePath);

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                CNWXResponse response = new CNWXResponse();
                Log.e(TAG, "remoteFilePath:" + remoteFilePath);
                response.success = true;
                response.data = ossURL + "/" + remoteFilePath;
                listener.onResponse(response);


            }

            @Override
            public void onFailure(PutObjectRequest request,
                                  ClientException clientException, ServiceException serviceException) {
                // Client and service exception details are not passed on; the listener only sees
                // success=false.
                CNWXResponse response = new CNWXResponse();
                response.success = false;
                listener.onResponse(response);
            }
        });
    }
}

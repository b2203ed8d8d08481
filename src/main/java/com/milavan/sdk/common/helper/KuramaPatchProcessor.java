/*
 * Downloads a patch archive from Alibaba OSS, checks its MD5 against the value in the patch
 * response, copies the signed jar out of it, and then records and reports the applied version.
 * Control runs in one chain: processKuramaPatch starts downloadPatch, and that method's
 * asynchronous success callback calls installPatch. installPatch calls extractApk, which calls
 * uploadPatchResult only after the jar has been written. The patchVersion field is set at the
 * start of the chain and read at its end. A download failure is only logged, and an MD5 mismatch
 * ends the chain without any report.
 */
package com.milavan.sdk.common.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.milavan.sdk.user.api.KuramaPatchResponseModel;
import com.milavan.sdk.user.api.OssInfoResponseModel;
import com.milavan.sdk.user.api.ReportPatchResultParam;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import workflow.ErrorListener;
import workflow.Work;

public class KuramaPatchProcessor {
    public static final String TAG = "KuramaPatchProcessor";
    public static final String PATCH_FILE_SP = "patchVersionFile";
    public static final String PATCH_VERSION = "patchVersion";
    public static final String PATCH_ZIP_NAME = "patch.zip";
    public static final String PATCH_JAR_NAME = "patch_dex_signed.jar";
    public static final String SDK_NAME = "CourierSDK";

    /**
     * Holds the version parsed from the current patch response; -1 means none has been parsed, and
     * uploadPatchResult skips saving it in that case.
     */
    private int patchVersion = -1;

    private Context context;
    public KuramaPatchProcessor(Context context){
        this.context = context;
    }

    /**
     * Entry point that only forwards to downloadPatch, so all work after the request is issued
     * happens inside the OSS callback.
     */
    public void processKuramaPatch(final OssInfoResponseModel ossInfoResponseModel, final KuramaPatchResponseModel patchResponseModel){

        downloadPatch(ossInfoResponseModel,patchResponseModel);
    }


    private void downloadPatch(final OssInfoResponseModel ossInfoResponseModel,final KuramaPatchResponseModel patchResponseModel){
        // Integer.parseInt throws NumberFormatException on a non-numeric version, which ends the
        // call before any download starts.
        patchVersion = Integer.parseInt(patchResponseModel.patchVersion);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        // The credential provider builds its token from the OSS info response each time the client
        // asks, so the temporary key, secret, security token and expiration all come from that
        // response.
        OSSClient client = new OSSClient(context, patchResponseModel.endPoint, new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                OSSFederationToken token = new OSSFederationToken(ossInfoResponseModel.access_key_id, ossInfoResponseModel.access_key_secret, ossInfoResponseModel.security_token, ossInfoResponseModel.expiration);
                return token;
            }
        }, conf);

        GetObjectRequest get = new GetObjectRequest(patchResponseModel.bucket, patchResponseModel.objectKey);

        // The zip is saved under the app's external files directory with a fixed name, so each
        // download overwrites the previous one.
        final File patchDownload = new File(context.getExternalFilesDir(null), PATCH_ZIP_NAME);

        client.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    inputStream = result.getObjectContent();
                    byte[] buffer = new byte[2048];
                    int len;
                    // Opening the output stream here creates or truncates the file before any
                    // bytes arrive.
                    fileOutputStream = new FileOutputStream(patchDownload);
                    while ((len = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                    }
                    fileOutputStream.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // This runs after the finally block even when reading or writing threw, so a
                // partial file still reaches installPatch, where it must match the expected MD5 to
                // go further.
                installPatch(patchDownload,patchResponseModel);
            }
            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Either exception may be null, so each message is read only when its exception is
                // present.
                Log.e(TAG,"e = " + (clientException != null ? clientException.getMessage() : null) + ",e1 = " + (serviceException != null ? serviceException.getMessage() : null));
            }
        });
    }

    private void installPatch(File patch, final KuramaPatchResponseModel patchModel) {
        // getFileMD5 returns lowercase hex or null, and equals with null is false, so a missing or
        // unreadable file, or an expected hash written in uppercase, skips extraction.
        if (patchModel.patchMd5.equals(getFileMD5(patch))) {
            extractApk(patch);
        }
    }

    // Extracts the signed patch jar next to the downloaded zip, then deletes the zip
    private void extractApk(File patch) {
        // If the zip has no entry named PATCH_JAR_NAME, nothing is written, the zip is kept and no
        // result is reported.
        ZipFile zipFile = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            zipFile = new ZipFile(patch);
            ZipEntry zipEntry = zipFile.getEntry(PATCH_JAR_NAME);
            if (zipEntry != null) {
                in = zipFile.getInputStream(zipEntry);
                File outPatch = new File(patch.getParentFile(), PATCH_JAR_NAME);
                out = new FileOutputStream(outPatch);
                byte[] buffer = new byte[1024];
                int length = -1;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                out.flush();
                // The zip is deleted and the result reported only after the whole jar has been
                // copied and flushed; an IOException before this point leaves the zip in place.
                patch.delete();
                uploadPatchResult();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            safeClose(in);
            safeClose(out);
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void uploadPatchResult(){
        // Saving only a non-negative version keeps a never-parsed -1 out of preferences, while the
        // report below is still sent with whatever value the field holds.
        if(patchVersion > -1){
            SharedPreferences sp = context.getSharedPreferences(PATCH_FILE_SP, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(PATCH_VERSION, patchVersion);
            editor.apply();
        }
        // The report is built from the SDK name, a fixed 1, an empty string and the version as
        // text; if it fails, the error is only logged.
        Work.make().sub(new ReportPatchResultParam(SDK_NAME, 1, "" , String.valueOf(patchVersion)).startAction())
                .onError(new ErrorListener() {
                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG,"upload fail");
                    }
                })
                .flow();
    }


    /**
     * Closes the stream when it is not null and logs any IOException, so cleanup in a finally
     * block never throws.
     */
    private void safeClose(Closeable stream) {
        if (null != stream)
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    /**
     * Returns the file's MD5 as 32 lowercase hex digits, or null if the path is not a regular file
     * or reading fails.
     */
    public static String getFileMD5(File file) {
        String value = null;
        byte[] buffer = new byte[1024];
        int len;
        if (file.isFile()) {
            MessageDigest digest = null;
            try {
                digest = MessageDigest.getInstance("MD5");
                FileInputStream in = new FileInputStream(file);
                while ((len = in.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, len);
                }
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
                return value;
            }
            // BigInteger with signum 1 treats the digest as unsigned, and %032x pads with leading
            // zeros; for example, a digest starting with byte 0x0A would otherwise print as "a..."
            // and be one character short.
            value = String.format("%032x", new BigInteger(1, digest.digest()));
        }
        return value;
    }

}

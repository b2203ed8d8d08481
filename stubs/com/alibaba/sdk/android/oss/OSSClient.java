// Stand-in for the Aliyun OSS SDK (outside code, not served): no storage service is reachable; objects are kept in a local bucket folder under the app's files (oss/<bucket>/<key>), after the credential provider has handed out a token.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OSSClient {

    private final File root;
    private final OSSFederationCredentialProvider credentialProvider;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public OSSClient(Context context, String endpoint, OSSFederationCredentialProvider credentialProvider) {
        this(context, endpoint, credentialProvider, new ClientConfiguration());
    }

    public OSSClient(Context context, String endpoint, OSSFederationCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        this.root = new File(context.getFilesDir(), "oss");
        this.credentialProvider = credentialProvider;
    }

    private File objectFile(String bucket, String key) {
        return new File(new File(root, bucket), key);
    }

    public void asyncPutObject(final PutObjectRequest request,
                               final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (credentialProvider == null || credentialProvider.getFederationToken() == null) {
                        throw new ClientException("no federation token");
                    }
                    File source = new File(request.getUploadFilePath());
                    if (!source.isFile()) {
                        throw new ClientException("file not found: " + request.getUploadFilePath());
                    }
                    copy(new FileInputStream(source), objectFile(request.getBucketName(), request.getObjectKey()));
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(request, new PutObjectResult());
                        }
                    });
                } catch (final ClientException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(request, e, null);
                        }
                    });
                } catch (final IOException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(request, new ClientException(e.getMessage(), e), null);
                        }
                    });
                }
            }
        }, "oss-put").start();
    }

    public void asyncGetObject(final GetObjectRequest request,
                               final OSSCompletedCallback<GetObjectRequest, GetObjectResult> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = objectFile(request.getBucketName(), request.getObjectKey());
                if (credentialProvider == null || credentialProvider.getFederationToken() == null) {
                    final ClientException e = new ClientException("no federation token");
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(request, e, null);
                        }
                    });
                    return;
                }
                if (!file.isFile()) {
                    final ServiceException e = new ServiceException(404, "The specified key does not exist.", "NoSuchKey");
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(request, null, e);
                        }
                    });
                    return;
                }
                try {
                    callback.onSuccess(request, new GetObjectResult(new FileInputStream(file)));
                } catch (IOException e) {
                    callback.onFailure(request, new ClientException(e.getMessage(), e), null);
                }
            }
        }, "oss-get").start();
    }

    private void post(Runnable r) {
        handler.post(r);
    }

    private static void copy(InputStream in, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        OutputStream out = new FileOutputStream(to);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}

package cn.jaldavo.android.http.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Response body that reports the bytes read so far to the listener.
 */
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody body;
    private final DownloadListener listener;
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody body, DownloadListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                long read = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long count = super.read(sink, byteCount);
                    if (count != -1) {
                        read += count;
                        listener.onProgress(contentLength(), read);
                    }
                    return count;
                }
            });
        }
        return source;
    }
}

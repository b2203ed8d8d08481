/*
 * Runs one download on an AsyncTask worker, writing the response into the target file from the
 * recorded position onward. The worker asks the stack for the total length, opens the stream and
 * writes each chunk while advancing the FileInfo position. The same FileInfo is saved through
 * DbHolder about once a second, at the end and on an I/O failure, so a later run can resume. The
 * result code is turned into listener callbacks on the main thread, and then the task removes
 * itself from DownloadManager.
 */
package cn.jaldavo.android.download;

import android.os.AsyncTask;
import android.os.SystemClock;

import cn.jaldavo.android.download.bean.FileInfo;
import cn.jaldavo.android.download.db.DbHolder;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class DownloadTask extends AsyncTask<Void, Long, Integer> {

    /**
     * Result codes returned by doInBackground and dispatched in onPostExecute.
     */
    public static final int SUCCESS = 0;
    public static final int FAIL = 1;
    public static final int ERROR = -1;
    public static final int CANCEL = -2;

    private FileInfo info;
    private DbHolder holder;
    private IHttpDownloadStack stack;
    private DownloadListener listener;


    public DownloadTask(FileInfo fileInfo, IHttpDownloadStack stack, DbHolder dbHolder, DownloadListener downloadListener) {
        this.info = fileInfo;
        this.stack = stack;
        this.holder = dbHolder;
        this.listener = downloadListener;
    }

    public FileInfo getFileInfo() {
        return info;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Integer doInBackground(Void... params) {
        InputStream inputStream = null;
        RandomAccessFile ra = null;
        try {
            long contentLength = stack.getContentLength();
            // A missing or unparsable length arrives as -1 and an empty body as 0; both end with
            // ERROR before any file is opened.
            if (contentLength <= 0) {
                return ERROR;
            }
            // Progress values are always (total, position); this first report shows position 0
            // before the stream opens.
            publishProgress(contentLength, 0L);
            info.setSize(contentLength);
            inputStream = stack.getInputStream();
            // Mode "rwd" writes file content synchronously to storage and creates the file if it
            // is absent.
            ra = new RandomAccessFile(info.getFilePath(), "rwd");
            byte[] buf = new byte[1024 * 8];
            int len;
            //设置从什么位置开始写入数据
            ra.seek(info.getDownloadLocation());
            long sysTime = SystemClock.uptimeMillis();
            while ((len = inputStream.read(buf)) != -1) {
                // Checked before each write; the finally block still closes the file and the
                // connection on this path.
                if (isCancelled()) {
                    return CANCEL;
                }
                ra.write(buf, 0, len);
                info.setDownloadLocation(info.getDownloadLocation() + len);
                publishProgress(info.getSize(), info.getDownloadLocation());
                // Database writes are throttled to one per 1000 ms of uptime, while progress is
                // still published for every chunk.
                if (SystemClock.uptimeMillis() - sysTime >= 1000) {
                    sysTime = SystemClock.uptimeMillis();
                    holder.saveFile(info);
                    publishProgress(info.getSize(), info.getDownloadLocation());
                }
            }
            // The final save stores the end position so a later download() can compare it with the
            // size.
            holder.saveFile(info);
            publishProgress(info.getSize(), info.getDownloadLocation());
            return SUCCESS;
        } catch (IOException e) {
            e.printStackTrace();
            // Saving the position reached before the failure lets the next download() resume there
            // instead of restarting.
            holder.saveFile(info);
            publishProgress(info.getSize(), info.getDownloadLocation());
            return FAIL;
        } finally {
            // Runs on every return path, including ERROR and CANCEL.
            close(ra, inputStream);
            stack.disconnect();
        }
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);
        if (listener != null) {
            // Runs on the main thread; values[0] is the total and values[1] the position.
            listener.onProgress(values[0], values[1]);
        }
    }

    @Override
    protected void onPostExecute(Integer integer) {

        // FAIL matches none of the named branches and reaches the final else.
        if (integer == SUCCESS) {
            if (listener != null) {
                listener.complete();
            }
        } else if (integer == ERROR) {
            if (listener != null) {
                listener.onFail("文件大小异常");
            }
        } else if (integer == CANCEL) {
            //已取消,不回调
        } else {
            if (listener != null) {
                listener.onFail("文件下载失败");
            }
        }

        // Frees the id so the same URL and path can be downloaded again.
        DownloadManager.getInstance().removeTask(this);
    }

    /**
     * Closes the arguments in order, skipping nulls; an IOException from one ends the loop.
     */
    private void close(Closeable... closeable) {
        if (closeable != null && closeable.length != 0) {
            try {
                for (Closeable item : closeable) {
                    if (item != null) {
                        item.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Starts, deduplicates and cancels resumable downloads through one process-wide instance.
 * download() builds an id by joining the URL and the target path, then compares the saved database
 * record with the file on disk. It then either reports completion at once or starts a
 * DownloadTask. The tasks map holds each running job until cancel() or the task's own removeTask()
 * call drops it.
 */
package cn.jaldavo.android.download;

import android.content.Context;
import android.text.TextUtils;

import cn.jaldavo.android.download.bean.FileInfo;
import cn.jaldavo.android.download.db.DbHolder;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager {
    private static DownloadManager manager;
    /**
     * Running tasks keyed by the URL-plus-path id; an entry lives from the start of a download
     * until cancel() or task completion removes it.
     */
    private ConcurrentHashMap<String, DownloadTask> tasks = new ConcurrentHashMap<>(5);
    /**
     * Optional stack shared by all downloads; when it is null, each download builds its own
     * HttpConnectionStack.
     */
    private IHttpDownloadStack httpDownloadStack;


    private DownloadManager() {
    }

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both saw
     * null from creating two instances.
     */
    public static DownloadManager getInstance() {
        if (manager == null) {
            synchronized (DownloadManager.class) {
                if (manager == null) {
                    manager = new DownloadManager();
                }
            }
        }
        return manager;
    }

    public void setHttpDownloadStack(IHttpDownloadStack httpDownloadStack) {
        this.httpDownloadStack = httpDownloadStack;
    }

    public void download(Context context, String downloadUrl, String filePath, DownloadListener downloadListener) {
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(filePath)) {
            return;
        }
        // Plain concatenation, so URL "u" with path "/a.bin" gives id "u/a.bin"; the same id is
        // used for the map lookup and the database lookup.
        String id = downloadUrl + filePath;
        DownloadTask downloadTask = tasks.get(id);
        if (downloadTask != null) {
            //任务已经执行
            if (downloadListener != null) {
                downloadListener.repeat();
            }
            return;
        }

        // A new holder per call, shared with the task so it can save progress under the same
        // record.
        DbHolder dbHolder = new DbHolder(context);
        FileInfo fileInfo = dbHolder.getFileInfo(id);
        if (fileInfo == null) {
            fileInfo = new FileInfo(downloadUrl, filePath);
        }
        File file = new File(filePath);

        // Position 0 means nothing is recorded as downloaded, so a leftover file is deleted rather
        // than overwritten from offset 0 with stale bytes left behind.
        if (fileInfo.getDownloadLocation() == 0) {
            //文件下载数据数据为0,删除已经存在的数据文件
            if (file.exists()) {
                file.delete();
            }
        } else {
            //本地文件数据已下载
            if (!file.exists()) {
                //文件在本地不存在
                //删除数据库文件信息
                dbHolder.deleteFileInfo(fileInfo.getId());
                // The record says bytes were saved but the file is gone, so the stale row is
                // dropped and a fresh record starts from position 0.
                fileInfo = new FileInfo(downloadUrl, filePath);
            } else {
                //文件在本地存在
                if (fileInfo.getDownloadLocation() == fileInfo.getSize()) {
                    //文件已经下载完成
                    if (downloadListener != null) {
                        downloadListener.onProgress(fileInfo.getSize(), fileInfo.getSize());
                        downloadListener.complete();
                    }
                    return;
                }
            }
        }
        //未设置下载栈时,每个任务使用自己的文件信息创建下载栈
        IHttpDownloadStack stack = httpDownloadStack;
        if (stack == null) {
            // Built over this download's FileInfo so its Range header uses the current saved
            // position.
            stack = new HttpConnectionStack(fileInfo);
        }
        downloadTask = new DownloadTask(fileInfo, stack, dbHolder, downloadListener);
        // The task is stored right after starting, so a later call with the same id gets repeat()
        // instead of a second download.
        downloadTask.execute();
        tasks.put(id, downloadTask);
    }

    public void cancel(String downloadUrl, String filePath) {
        String id = downloadUrl + filePath;
        DownloadTask downloadTask = tasks.get(id);
        if (downloadTask != null) {
            // doInBackground checks isCancelled() before each write and returns CANCEL; the entry
            // is removed here because a cancelled AsyncTask gets onCancelled rather than
            // onPostExecute.
            downloadTask.cancel(true);
            tasks.remove(id);
        }
    }

    public void removeTask(DownloadTask task) {
        // Called from the task's onPostExecute; removes the key equal to the task's FileInfo id.
        tasks.remove(task.getFileInfo().getId());
    }
}

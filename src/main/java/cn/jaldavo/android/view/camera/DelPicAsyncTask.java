/*
 * Deletes, on a background thread, the MediaStore image rows whose DATA column equals the path
 * given as the first argument. Afterwards it asks UcropUtils to refresh DCIM on the main thread.
 * The refresh runs even when the path was empty or no row matched.
 */
package cn.jaldavo.android.view.camera;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.text.MessageFormat;

public class DelPicAsyncTask extends AsyncTask<String, Void, Void> {
    private final Context mContext;


    public DelPicAsyncTask(Context context) {
        mContext = context;
    }

    /**
     * execute must receive at least one argument, since strings[0] is read without a length check.
     */
    @Override
    protected Void doInBackground(String... strings) {
        // 删除当前媒体库记录
        if (!TextUtils.isEmpty(strings[0])) {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver mContentResolver = mContext.getContentResolver();
            // The path is bound as a selection argument to the ? placeholder, so only rows with
            // exactly that DATA value match.
            String where = MediaStore.Images.Media.DATA + "=?";
            //删除图片
            int count = mContentResolver.delete(uri, where, new String[]{strings[0]});
            // delete returns the number of rows removed; 0 means nothing matched, and only then is
            // no log written.
            if (count > 0) {
                Log.i("DelPicAsyncTask", MessageFormat.format("----删除成功：{0}", strings[0]));
            }
        }
        return null;
    }

    /**
     * Runs on the main thread after doInBackground returns, whatever the outcome of the delete.
     */
    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // 刷新DCIM相册
        UcropUtils.refreshDCIM(mContext);
    }
}

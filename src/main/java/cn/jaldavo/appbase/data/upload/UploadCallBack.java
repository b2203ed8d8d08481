/*
 * Listener for upload outcomes, plus an intent action name and two extra keys for the error and
 * total counts.
 */
package cn.jaldavo.appbase.data.upload;

public interface UploadCallBack {

    String SCAN_DATA_UPLOAD_SUCCESS_ACTION = "sto.sxz.scan.data.upload.success";

    String ERROR_COUNT_KEY = "error_count_key";

    String TOTAL_COUNT_KEY = "total_count_key";

    void success(int errorCount, int sum);

    void failed(String msg);

    void noNet();

    void noData();

    void finish();


}

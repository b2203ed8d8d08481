/*
 * Uploads scan data either asynchronously or synchronously, reporting through UploadCallBack.
 */
package cn.jaldavo.appbase.data.upload;

/**
 * 上传数据
 */
public interface IScanDataLoad {

    void uploadAsync(UploadCallBack callBack);

    int upload(UploadCallBack callBack);

}

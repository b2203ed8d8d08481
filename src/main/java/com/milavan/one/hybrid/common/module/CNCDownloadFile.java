/*
 * Lets Weex scripts download a file, list downloaded files and delete one, and lets H5 pages start
 * a download, all by delegating to DownloadFileUtil. A Weex download takes a URL-encoded JSON
 * string holding "name" and "downloadUrl". It checks both and replies from an asynchronous
 * listener with the saved path or code 1006. Missing parameters give code 1004, and replies are
 * skipped when no callback was passed. Only "download" is registered for H5.
 */
package com.milavan.one.hybrid.common.module;

import android.text.TextUtils;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.milavan.one.hybrid.annotation.CNCHybridModule;
import com.milavan.one.hybrid.common.base.BaseCNCHybridModule;
import com.milavan.one.hybrid.common.base.HybridResponse;
import com.milavan.one.hybrid.common.utils.DownloadFileUtil;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.utils.WXLogUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 文件下载处理
 */
@CNCHybridModule
public class CNCDownloadFile extends BaseCNCHybridModule {
    /**
     * JSON keys read from the decoded download parameters.
     */
    private static final String NAME = "name";
    private static final String DOWNLOAD_URL = "downloadUrl";
    private static final String ACTION_DOWNLOAD = "download";

    /**
     * 下载
     * ```
     * const data = { name, downloadUrl }
     * ```
     * @param data
     * @param callback
     * 成功{ path }
     */
    @JSMethod
    public void download(String data, final JSCallback callback) {
        // Empty data gets the 1004 reply, but only when a callback exists.
        if(!TextUtils.isEmpty(data)){
            try {
                // The data arrives percent-encoded and is decoded before parsing; for example,
                // "%7B" becomes "{".
                String downloadParams = URLDecoder.decode(data,"utf-8");
                JSONObject ext = new JSONObject(downloadParams);
                // optString yields "" for an absent key, so the isEmpty check below also catches
                // missing keys.
                String fileName = ext.optString(NAME);
                String url = ext.optString(DOWNLOAD_URL);
                if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(url)) {
                    sendResultToWeex(callback, HybridResponse.newFailResponse(1004, "缺少下载参数"));
                } else {
                    // The download runs asynchronously; the reply is sent later from onSuccess or
                    // onFail, not from this method.
                    DownloadFileUtil.downloadFile(mWXSDKInstance.getContext(), url, fileName, new DownloadFileUtil.DownloadListener() {
                        @Override
                        public void onSuccess(String path) {
                            HybridResponse response = HybridResponse.newSuccessResponseWithKV("path", path);
                            if(callback != null){
                                sendResultToWeex(callback,response);
                            }
                        }

                        @Override
                        public void onFail() {
                            if(callback != null){
                                sendResultToWeex(callback, HybridResponse.newFailResponse(1006, "下载失败"));
                            }
                        }
                    });
                }
            } catch (Exception e) {
                WXLogUtils.e("BaseCNCHybridModule", "download params error");
                if(callback != null){
                    sendResultToWeex(callback, HybridResponse.newFailResponse(1006, "下载失败"));
                }
            }
        } else if (callback != null) {
            sendResultToWeex(callback, HybridResponse.newFailResponse(1004, "缺少下载参数"));
        }

    }

    /**
     * 查询已下载文件列表
     * @param callback
     * 成功{ list: [] }
     */
    @JSMethod
    public void queryDownloadedFileList(final JSCallback callback) {
        // Only a null list is treated as failure; an empty list is sent back as a successful empty
        // "list".
        List<String> fileList = DownloadFileUtil.getDownloadFiles(mWXSDKInstance.getContext());
        if (fileList != null) {
            HybridResponse response = HybridResponse.newSuccessResponseWithKV("list", fileList);
            if(callback != null){
                sendResultToWeex(callback, response);
            }
        } else {
            if(callback != null){
                sendResultToWeex(callback, HybridResponse.newFailResponse(1006, "获取失败"));
            }
        }
    }

    /**
     * 删除已下载文件
     * ```
     * const data = { name }
     * ```
     * @param name
     * @param callback
     * 成功不传
     */
    @JSMethod
    public void removeDownloadedFile(String name, final JSCallback callback) {
        if (!TextUtils.isEmpty(name)) {
            // The name is passed through as given, and the reply follows the boolean returned by
            // removeFile.
            boolean isSuccess = DownloadFileUtil.removeFile(mWXSDKInstance.getContext(), name);
            if (isSuccess) {
                if(callback != null){
                    sendResultToWeex(callback, HybridResponse.newSuccessResponse());
                }
            } else {
                if(callback != null){
                    sendResultToWeex(callback, HybridResponse.newFailResponse(1006, "删除失败"));
                }
            }
        } else {
            if(callback != null){
                sendResultToWeex(callback, HybridResponse.newFailResponse(1004, "参数错误"));
            }
        }
    }

    @Override
    public List<String> geH5PluginActions() {
        List<String> actions=new ArrayList<>();
        actions.add(ACTION_DOWNLOAD);

        return actions;
    }

    @Override
    protected boolean onH5Event(H5Event h5Event, final H5BridgeContext h5BridgeContext) {

        String h5Name=getStringFromH5Data(h5Event,"name");
        String downloadUrl=getStringFromH5Data(h5Event,"downloadUrl");

        // An H5 page's module has no weex instance; getActivity() then gives the top H5 page's.
        DownloadFileUtil.downloadFile(getActivity(), downloadUrl, h5Name, new DownloadFileUtil.DownloadListener() {
            @Override
            public void onFail() {
                sendResultToH5(h5BridgeContext, HybridResponse.newFailResponse(1006, "下载失败"));
            }

            @Override
            public void onSuccess(String path) {
                sendResultToH5(h5BridgeContext, HybridResponse.newSuccessResponseWithKV("path", path));
            }
        });
        // Returns false while the reply is still pending in the listener, unlike the other modules
        // here, which return true.
        return false;
    }
}

/*
 * Reads, writes and deletes text files under a "test" folder inside the app's files directory, for
 * both Weex scripts and H5 pages. Every operation resolves its path through getFileFromPath, which
 * rejects paths whose canonical form leaves that folder and creates the path before returning the
 * file. The Weex methods report any exception as code 1006 with its message. The H5 handler
 * rejects an empty path with 1004 and reports an IOException as 1006, prefixed with the action
 * name.
 */
package com.milavan.one.hybrid.common.module;

import android.text.TextUtils;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.milavan.one.hybrid.annotation.CNCHybridModule;
import com.milavan.one.hybrid.common.base.BaseCNCHybridModule;
import com.milavan.one.hybrid.common.base.HybridResponse;
import com.milavan.one.hybrid.common.utils.FileUtil;
import com.litesuits.common.io.FileUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * File 读取
 */
@CNCHybridModule
public class CNCFile extends BaseCNCHybridModule {
    private final String ACTION_WRITEFILE="writeFile";
    private final String ACTION_READFILE="readFile";
    private final String ACTION_DELETEFILE="deleteFile";

    /**
     * Returns null for an empty path. Otherwise it maps the path under filesDir/test; for example,
     * "log/test.log" becomes filesDir + "/test/log/test.log".
     */
    private File getFileFromPath(String relativePath) throws IOException {
        if (TextUtils.isEmpty(relativePath)) {
            return null;
        } 

        String filePath = "/test/" + relativePath;
        File baseDir = new File(getActivity().getFilesDir().getAbsolutePath() + "/test");
        File file = new File(getActivity().getFilesDir().getAbsolutePath() + filePath);
        // The trailing separator stops a sibling such as "/test2/x" from matching the "/test"
        // prefix. A path like "../a" resolves to filesDir/a, does not match, and throws.
        String basePath = baseDir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("invalid relativePath: " + relativePath);
        }
        // Runs only after the containment check, so no folders are created for rejected paths.
        FileUtil.checkAndCreatePath(getActivity(), filePath, true);
        return file;
    }

    /**
     * 写入文件
     * ```
     * const data = { relativePath: 'log/test.log', content }
     * ```
     *
     * @param relativePath 存储相对路径
     * @param content
     * @param callback     成功不传
     */
    @JSMethod()
    public void writeFile(String relativePath, String content, JSCallback callback) {
        try {
            File file = getFileFromPath(relativePath);
            // Writes the content into the file resolved above; any exception from resolving or
            // writing becomes a 1006 reply that includes the exception message.
            FileUtils.write(file, content);
            sendResultToWeex(callback, HybridResponse.newSuccessResponse());
        } catch (Exception e) {
            sendResultToWeex(callback, HybridResponse.newFailResponse(1006, "writeFile fail:" + e.getMessage()));
        }
    }

    /**
     * 读文件
     *
     * @param relativePath
     * @param callback     成功返回文件内容
     */
    @JSMethod()
    public void readFile(String relativePath, JSCallback callback) {
        try {
            File file = getFileFromPath(relativePath);
            // The whole file is read into one string and sent as the success payload; any
            // exception becomes a 1006 reply.
            String ret = FileUtils.readFileToString(file);
            sendResultToWeex(callback, HybridResponse.newSuccessResponse(ret));
        } catch (Exception e) {
            sendResultToWeex(callback, HybridResponse.newFailResponse(1006, "readFile fail:" + e.getMessage()));
        }
    }

    /**
     * 删除文件
     * ```
     * const data = { relativePath: 'log/test.log' }
     * ```
     *
     * @param relativePath
     * @param callback     成功不传
     */
    @JSMethod()
    public void deleteFile(String relativePath, JSCallback callback) {
        try {
            File file = getFileFromPath(relativePath);
            // Deleting a file that does not exist still counts as success.
            if (file.exists()) {
                FileUtils.forceDelete(file);
            }
            sendResultToWeex(callback, HybridResponse.newSuccessResponse());
        } catch (Exception e) {
            sendResultToWeex(callback, HybridResponse.newFailResponse(1006, "deleteFile fail:" + e.getMessage()));
        }
    }

    @Override
    public List<String> geH5PluginActions() {
        List<String> actions=new ArrayList<>();
        actions.add(ACTION_WRITEFILE);
        actions.add(ACTION_READFILE);
        actions.add(ACTION_DELETEFILE);

        return actions;
    }

    @Override
    protected boolean onH5Event(H5Event h5Event, H5BridgeContext h5BridgeContext) {
            String content=null;
            // The path is checked once, before dispatching, so every action gets the same 1004
            // reply when it is empty.
            String relativePath=getStringFromH5Data(h5Event,"relativePath");
            if(TextUtils.isEmpty(relativePath)){
                sendResultToH5(h5BridgeContext, HybridResponse.newFailResponse(1004,"relativePath is empty!"));

            }else{
                try {

                    String method=getH5Method(h5Event);
                    // A method name with no case falls to default, which sends no reply.
                    switch (method){
                        case ACTION_WRITEFILE:
                            content=getStringFromH5Data(h5Event,"content");
                            File file=getFileFromPath(relativePath);
                            FileUtils.write(file, content);
                            sendResultToH5(h5BridgeContext, HybridResponse.newSuccessResponse());
                            break;
                        case ACTION_READFILE:
                            File fileIn=getFileFromPath(relativePath);
                            sendResultToH5(h5BridgeContext,HybridResponse.newSuccessResponse(FileUtils.readFileToString(fileIn)));
                            break;
                        case ACTION_DELETEFILE:
                            File file_del=getFileFromPath(relativePath);
                            if(file_del.exists()){
                                FileUtils.forceDelete(file_del);
                            }
                            sendResultToH5(h5BridgeContext,HybridResponse.newSuccessResponse());
                            break;
                        default:
                            break;

                    }
                }catch (IOException exp){
                    sendResultToH5(h5BridgeContext, HybridResponse.newFailResponse(1006,getH5Method(h5Event)+" fail:"+exp.getMessage()));
                }
            }
            // Returns true whether or not a reply was sent.
            return true;
    }


}

package com.milavan.one.hybrid.common.base;

import com.milavan.one.hybrid.common.module.CNCUploadFile;

/**
 * The host's uploader for files and images that hybrid pages pick.
 */
public interface IUploadImageAdapter {
    void upload(CNCUploadFile.UploadModel model, IHybridCallback callback);
}

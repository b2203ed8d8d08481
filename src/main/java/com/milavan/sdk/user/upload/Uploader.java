package com.milavan.sdk.user.upload;

import com.milavan.sdk.common.util.Log;

/**
 * Reports that the courier's route table or profile was refreshed; there is no upload target in
 * this build, so the report is logged.
 */
public class Uploader {
    public static void doUpload(boolean force, boolean changed) {
        Log.d("Uploader", "upload force=" + force + " changed=" + changed);
    }
}

// Stand-in for versionchecklib (outside code, not served): entry point for a download-only mission.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public DownloadBuilder downloadOnly(UIData versionBundle) {
        return new DownloadBuilder(null, versionBundle).setSilentDownload(true);
    }
}

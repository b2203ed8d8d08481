// Backend stand-in (the app's company server can't be had): scan database backups
// (ScanRecordHelper.RecordApi).
package cn.jaldavo.standin;

import com.google.gson.JsonObject;

/**
 * Reported uploads go to table "scanDbUploads". The download offer for a device is its row of
 * "scanDbDownloads" ({pdaCode, empCode, download "1", linkUrl}).
 */
public class ScanRecordApiHandler implements Api {

    @Override
    public void routes(Router router) {
        router.on("/face-sxz/scanDb/upload", (req, store) -> {
            JsonObject upload = req.body.deepCopy();
            upload.addProperty("time", System.currentTimeMillis());
            return Reply.ok(Store.str(store.insert("scanDbUploads", upload), "id"));
        });
        router.on("/face-sxz/scanDb/download", (req, store) -> Reply.ok(store.first("scanDbDownloads",
                Store.eq("pdaCode", req.param("pdaCode")).and(Store.eq("empCode", req.param("empCode"))))));
    }
}

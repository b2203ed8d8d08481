// Backend stand-in (the speed-scan licence server can't be had): it refuses every call.
package cn.jaldavo.standin;

import com.google.gson.JsonObject;

/**
 * The speed-scan SDK (VelmetiaMethods, ApiClient) posts to /sdklic/{call} and reads
 * {success, message, errorMessage, signature, data}. No membership can be had here: every call is
 * answered success false with the refusal's message, so the app takes its own refusal path.
 */
public class ScanLicenceApiHandler implements Api {

    static final String REFUSAL = "授权失败：本设备未开通极速扫描";

    @Override
    public void routes(Router router) {
        router.on("/sdklic/{call}", (req, store) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("success", false);
            answer.addProperty("message", REFUSAL);
            answer.addProperty("errorMessage", REFUSAL);
            return answer;
        });
    }
}

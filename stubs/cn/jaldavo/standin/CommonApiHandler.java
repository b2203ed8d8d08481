// Backend stand-in (the app's company server can't be had): configs, logs, app starts (CommonApi).
package cn.jaldavo.standin;

/**
 * Configs are rows of table "configs" ({code, content}); logs and app starts are kept in tables
 * "logs" and "appStarts".
 */
public class CommonApiHandler implements Api {

    @Override
    public void routes(Router router) {
        router.on("/face-app/config/getConfigs", (req, store) -> Reply.ok(store.rows("configs")));
        router.on("/face-app/config/getConfigs/cost", (req, store) -> Reply.ok(store.first("configs", Store.eq("code", req.param("code")))));
        router.on("/face-app/api/system/log", (req, store) -> Reply.ok(store.insert("logs", req.body.deepCopy()).get("id")));
        router.on("/face-app/app/stats/appstart", (req, store) -> Reply.ok(store.insert("appStarts", req.body.deepCopy()).get("id")));
    }
}

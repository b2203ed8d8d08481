// Backend stand-in (the app's company server can't be had): configs, logs, app starts and file
// uploads (CommonApi).
package cn.jaldavo.standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Configs are rows of table "configs" ({code, content}; the share text's is one of the store's
 * defaults); logs and app starts are kept in tables "logs" and "appStarts". Uploaded files are
 * kept in table "files" and served at "/files/{id}".
 */
public class CommonApiHandler implements Api {

    @Override
    public void routes(Router router) {
        router.on("/face-app/config/getConfigs", (req, store) -> Reply.ok(store.rows("configs")));
        for (String path : new String[]{"/face-app/config/getConfigs/cost", "/face-app/config/getConfigs/code"}) {
            router.on(path, (req, store) -> Reply.ok(store.first("configs", Store.eq("code", req.param("code")))));
        }
        router.on("/face-app/api/system/log", (req, store) -> Reply.ok(store.insert("logs", req.body.deepCopy()).get("id")));
        router.on("/face-app/app/stats/appstart", (req, store) -> Reply.ok(store.insert("appStarts", req.body.deepCopy()).get("id")));
        router.on("/upload/picture", (req, store) -> {
            List<JsonObject> pictures = save(req, store);
            return pictures.isEmpty() ? Reply.fail("999", "没有文件") : Reply.ok(pictures.get(0));
        });
        router.on("/upload/pictures", (req, store) -> Reply.ok(save(req, store)));
        router.on("/upload/file", (req, store) -> {
            List<JsonObject> files = save(req, store);
            return files.isEmpty() ? Reply.fail("999", "没有文件") : Reply.ok(Store.str(files.get(0), "fileLink"));
        });
        router.on("/files/{id}", (req, store) -> {
            JsonObject file = store.first("files", Store.eq("id", req.param("id")));
            return file == null ? Reply.fail("404", "文件不存在")
                    : new Reply.Raw(Store.str(file, "contentType"), Base64.getDecoder().decode(Store.str(file, "data")));
        });
    }

    /**
     * Stores every file part and answers their links as PictureBean rows (fileLink,
     * fileThumbnailLink).
     */
    static List<JsonObject> save(Req req, Store store) {
        List<JsonObject> pictures = new ArrayList<>();
        for (Req.Part part : req.parts()) {
            if (part.fileName == null) {
                continue;
            }
            JsonObject file = new JsonObject();
            file.addProperty("name", part.fileName);
            file.addProperty("contentType", part.contentType == null ? "application/octet-stream" : part.contentType);
            file.addProperty("size", part.bytes.length);
            file.addProperty("data", Base64.getEncoder().encodeToString(part.bytes));
            String id = Store.str(store.insert("files", file), "id");
            JsonObject picture = new JsonObject();
            picture.addProperty("fileLink", req.base() + "files/" + id);
            picture.addProperty("fileThumbnailLink", req.base() + "files/" + id);
            picture.addProperty("fileName", part.fileName);
            pictures.add(picture);
        }
        return pictures;
    }
}

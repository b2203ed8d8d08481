package cn.jaldavo.android.view.camera.callback;

import java.util.WeakHashMap;

/**
 * 按类型保存的全局回调
 */
public class CallbackManager {

    private static final WeakHashMap<Object, IGlobalCallback> CALLBACKS = new WeakHashMap<>();
    private static final CallbackManager INSTANCE = new CallbackManager();

    public static CallbackManager getInstance() {
        return INSTANCE;
    }

    public CallbackManager addCallback(Object tag, IGlobalCallback callback) {
        CALLBACKS.put(tag, callback);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> IGlobalCallback<T> getCallback(Object tag) {
        return CALLBACKS.get(tag);
    }
}

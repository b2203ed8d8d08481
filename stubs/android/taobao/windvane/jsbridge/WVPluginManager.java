// Stand-in for the WindVane H5 SDK (outside code, not served): keeps the registered JS API plugins by name.
package android.taobao.windvane.jsbridge;

import java.util.HashMap;
import java.util.Map;

public class WVPluginManager {
    private static final Map<String, Class<? extends WVApiPlugin>> PLUGINS = new HashMap<>();

    public static void registerPlugin(String name, Class<? extends WVApiPlugin> clazz, boolean seniorPlugin) {
        PLUGINS.put(name, clazz);
    }

    public static Class<? extends WVApiPlugin> getPlugin(String name) {
        return PLUGINS.get(name);
    }
}

// Stand-in for the UT analytics SDK (outside code, not served): builds a hit as key/value pairs.
package com.ut.mini;

import java.util.HashMap;
import java.util.Map;

public class UTHitBuilders {

    public static class UTHitBuilder {
        private final Map<String, String> properties = new HashMap<>();

        public UTHitBuilder setProperty(String key, String value) {
            if (key != null) {
                properties.put(key, value);
            }
            return this;
        }

        public UTHitBuilder setProperties(Map<String, String> props) {
            if (props != null) {
                properties.putAll(props);
            }
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(properties);
        }
    }

    public static class UTCustomHitBuilder extends UTHitBuilder {
        public UTCustomHitBuilder(String eventLabel) {
            setProperty("_field_event_id", "19999");
            setProperty("_field_arg1", eventLabel);
        }

        public UTCustomHitBuilder setEventPage(String page) {
            setProperty("_field_page", page);
            return this;
        }
    }
}

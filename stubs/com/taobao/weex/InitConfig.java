// Stand-in for the weex renderer (outside code, not served): the host runs no JS engine; called members only.
package com.taobao.weex;

import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.adapter.IWXUserTrackAdapter;

public class InitConfig {
    IWXImgLoaderAdapter imgAdapter;
    IWXUserTrackAdapter utAdapter;

    public static class Builder {
        private final InitConfig config = new InitConfig();

        public Builder setImgAdapter(IWXImgLoaderAdapter adapter) {
            config.imgAdapter = adapter;
            return this;
        }

        public Builder setUtAdapter(IWXUserTrackAdapter adapter) {
            config.utAdapter = adapter;
            return this;
        }

        public InitConfig build() {
            return config;
        }
    }
}

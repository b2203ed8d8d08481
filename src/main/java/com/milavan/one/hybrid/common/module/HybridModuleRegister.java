package com.milavan.one.hybrid.common.module;

import com.milavan.one.hybrid.WeexSDKManager;
import com.milavan.one.hybrid.common.base.BaseCNCHybridModule;

/**
 * Registers every @CNCHybridModule class with weex and the H5 container, under its simple name.
 */
public class HybridModuleRegister {

    private static final Class<?>[] MODULES = {
            CNCActionSheet.class, CNCCalendar.class, CNCContact.class, CNCDatabase.class,
            CNCDownloadFile.class, CNCFile.class, CNCInternationalization.class, CNCKVStorage.class,
            CNCKeyboardListener.class, CNCLoadingView.class, CNCLocation.class, CNCLog.class,
            CNCPicker.class, CNCToast.class, CNCUploadFile.class, CNCUploadImage.class,
            CNCUtils.class, CNCVoice.class};

    @SuppressWarnings("unchecked")
    public static void registerAll() throws Exception {
        for (Class<?> clazz : MODULES) {
            WeexSDKManager.getInstance().registerModule((Class<? extends BaseCNCHybridModule>) clazz);
        }
    }
}

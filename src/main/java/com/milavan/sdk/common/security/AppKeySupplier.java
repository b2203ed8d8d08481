package com.milavan.sdk.common.security;

import android.support.annotation.NonNull;

public interface AppKeySupplier {
    @NonNull
    String get();
}

package com.milavan.phoenix;

import android.support.annotation.NonNull;

public interface Interceptor {
    @NonNull
    Chain intercept(@NonNull Chain chain);
}

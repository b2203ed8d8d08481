package com.milavan.phoenix;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface TargetNotFoundObserver {
    void onTargetNotFound(@NonNull Context context, @NonNull Uri source, @NonNull Bundle extras,
                          @Nullable Integer intentFlags);
}

package com.milavan.phoenix;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * One navigation: the request passes the request interceptors, its key (the part before '?')
 * picks the target, the target address with the request's query passes the target interceptors,
 * then an intent is built for it. A key without a target goes to the http observers (http
 * addresses) or the not-found observers.
 */
public class Navigation {

    private static final String TAG = "Phoenix";

    @NonNull
    private final Context context;
    @NonNull
    private final Configuration configuration;
    @NonNull
    private final String url;
    private final List<String[]> queryParameters = new ArrayList<>();
    private final Bundle extras = new Bundle();
    @Nullable
    private Integer flags;

    Navigation(@NonNull Context context, @NonNull String url, @NonNull Configuration configuration) {
        this.context = context;
        this.url = url;
        this.configuration = configuration;
    }

    @NonNull
    public Navigation appendQueryParameter(@NonNull String key, @Nullable String value) {
        queryParameters.add(new String[]{key, value});
        return this;
    }

    @NonNull
    public Navigation thenExtra() {
        return this;
    }

    public Navigation putBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Navigation putString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Navigation putInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Navigation putLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public Navigation putParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    @NonNull
    public Navigation setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    @NonNull
    public Navigation addFlags(int flags) {
        this.flags = this.flags == null ? flags : (this.flags | flags);
        return this;
    }

    public boolean hasTarget() {
        return configuration.getTarget(keyOf(requestUri())) != null;
    }

    /**
     * The intent of the target, or null when there is none or an interceptor handled it.
     */
    @Nullable
    public Intent getIntent() {
        Chain request = runInterceptors(configuration.getRequestInterceptors(), new Chain(requestUri()));
        if (request.isAborted()) {
            return null;
        }
        Target target = configuration.getTarget(keyOf(request.request()));
        if (target == null) {
            return null;
        }
        Chain targetChain = runInterceptors(configuration.getTargetInterceptors(),
                new Chain(targetUri(target, request.request())));
        if (targetChain.isAborted()) {
            return null;
        }
        return buildIntent(targetChain.request());
    }

    public void ifIntentNonNullSendTo(@NonNull IntentReceiver receiver) {
        Intent intent = getIntent();
        if (intent != null) {
            receiver.onReceived(intent);
        }
    }

    public void start() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && context instanceof Activity) {
            configuration.initPopIfNeed((Activity) context);
        }
        Chain request = runInterceptors(configuration.getRequestInterceptors(), new Chain(requestUri()));
        if (request.isAborted()) {
            return;
        }
        Uri requestUri = request.request();
        Target target = configuration.getTarget(keyOf(requestUri));
        if (target == null) {
            String scheme = requestUri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                for (HttpTargetFoundObserver observer : configuration.getHttpObservers()) {
                    observer.onTargetNotFound(context, requestUri, extras, flags);
                }
            } else {
                if (configuration.isDebugMode()) {
                    Log.w(TAG, "no target for " + requestUri);
                }
                for (TargetNotFoundObserver observer : configuration.getTargetNotFoundObservers()) {
                    observer.onTargetNotFound(context, requestUri, extras, flags);
                }
            }
            return;
        }
        Chain targetChain = runInterceptors(configuration.getTargetInterceptors(),
                new Chain(targetUri(target, requestUri)));
        if (targetChain.isAborted()) {
            return;
        }
        Intent intent = buildIntent(targetChain.request());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "can not open " + targetChain.request(), e);
        }
    }

    @NonNull
    private Uri requestUri() {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (String[] kv : queryParameters) {
            builder.appendQueryParameter(kv[0], kv[1]);
        }
        return builder.build();
    }

    @NonNull
    private static String keyOf(@NonNull Uri uri) {
        String s = uri.toString();
        int q = s.indexOf('?');
        return q < 0 ? s : s.substring(0, q);
    }

    @NonNull
    private static Uri targetUri(@NonNull Target target, @NonNull Uri request) {
        Uri.Builder builder = Uri.parse(target.toTargetUrl()).buildUpon();
        String query = request.getEncodedQuery();
        if (query != null && !query.isEmpty()) {
            for (java.util.Map.Entry<String, String> e : ParameterMaps.encodedQueryParameters(request).entrySet()) {
                builder.appendQueryParameter(e.getKey(), Uri.decode(e.getValue()));
            }
        }
        return builder.build();
    }

    @NonNull
    private Intent buildIntent(@NonNull Uri target) {
        Intent intent;
        String s = target.toString();
        if (s.startsWith(Configuration.PRE_ACTIVITY)) {
            String rest = s.substring(Configuration.PRE_ACTIVITY.length());
            int q = rest.indexOf('?');
            String className = q < 0 ? rest : rest.substring(0, q);
            intent = new Intent();
            intent.setComponent(new ComponentName(context.getPackageName(), className));
            intent.setData(target);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, target);
            intent.setPackage(context.getPackageName());
        }
        intent.putExtras(extras);
        if (flags != null) {
            intent.setFlags(flags);
        }
        return intent;
    }

    @NonNull
    private static Chain runInterceptors(@NonNull List<Interceptor> interceptors, @NonNull Chain chain) {
        Chain current = chain;
        for (Interceptor interceptor : interceptors) {
            current = interceptor.intercept(current);
            if (current.isAborted()) {
                break;
            }
        }
        return current;
    }
}

/*
 * Builds RxLifecycle transformers that end a stream when a screen reaches a lifecycle event. The
 * parameterless overloads get the top Activity through Utils, check that it implements the
 * matching interface and delegate to the overloads that take a Lifecycleable. Those overloads read
 * its lifecycle subject and hand it to RxLifecycle or RxLifecycleAndroid.
 */
package cn.jaldavo.android.utils.rxjava;

import android.app.Activity;

import cn.jaldavo.android.utils.Utils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.trello.rxlifecycle2.internal.Preconditions;

import io.reactivex.annotations.NonNull;

public class RxLifecycleUtils {

    /**
     * Blocks instantiation, even by reflection, by throwing.
     */
    private RxLifecycleUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }
    
    /**
     * 绑定activity的生命周期, 在指定的生命周期事件发生时取消订阅
     */
    public static <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent lifecycle) {
        // Requires a top Activity; a null result fails here with a NullPointerException before any
        // type check.
        Activity view = Utils.getTopActivity();
        Preconditions.checkNotNull(view, "view == null");

        if (!(Utils.getTopActivityOrApp() instanceof ActivityLifecycleable)) {
            throw new IllegalArgumentException("view isn't ActivityLifecycleable");
        }

        return bindUntilEvent((ActivityLifecycleable) view, lifecycle);
    }

    /**
     * 绑定fragment的生命周期, 在指定的生命周期事件发生时取消订阅
     */
    public static <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent lifecycle) {
        Activity view = Utils.getTopActivity();
        Preconditions.checkNotNull(view, "view == null");

        // The Fragment event variant still binds to the top Activity, so that Activity itself must
        // implement FragmentLifecycleable.
        if (!(view instanceof FragmentLifecycleable)) {
            throw new IllegalArgumentException("view isn't FragmentLifecycleable");
        }

        return bindUntilEvent((FragmentLifecycleable) view, lifecycle);
    }

    /**
     * 绑定指定的生命周期, 在指定的生命周期事件发生时取消订阅
     */
    public static <T, R> LifecycleTransformer<T> bindUntilEvent(@NonNull Lifecycleable<R> lifecycleable, R lifecycle) {
        Preconditions.checkNotNull(lifecycleable, "lifecycleable == null");
        // RxLifecycle ends the stream when the subject emits an event equal to lifecycle; for
        // example, ActivityEvent.PAUSE stops it on the first pause.
        return RxLifecycle.bindUntilEvent(lifecycleable.provideLifecycleSubject(), lifecycle);
    }

    /**
     * 给当前top视图绑定自身的生命周期
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle() {
        Activity view = Utils.getTopActivity();
        Preconditions.checkNotNull(view, "view == null");

        if (!(view instanceof Lifecycleable)) {
            throw new IllegalArgumentException("view isn't Lifecycleable");
        }

        return bindToLifecycle((Lifecycleable) view);
    }

    /**
     * 给当前视图绑定自身的生命周期
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull Lifecycleable lifecycleable) {

        Preconditions.checkNotNull(lifecycleable, "lifecycleable == null");
        // Activity is tested first, so an object implementing both interfaces is bound as an
        // Activity. The Android helper ends the stream at the event that closes the latest one
        // seen; for example, a stream subscribed after RESUME ends on PAUSE.
        if (lifecycleable instanceof ActivityLifecycleable) {
            return RxLifecycleAndroid.bindActivity(((ActivityLifecycleable) lifecycleable).provideLifecycleSubject());
        } else if (lifecycleable instanceof FragmentLifecycleable) {
            return RxLifecycleAndroid.bindFragment(((FragmentLifecycleable) lifecycleable).provideLifecycleSubject());
        } else {
            throw new IllegalArgumentException("Lifecycleable not match");
        }
    }
}

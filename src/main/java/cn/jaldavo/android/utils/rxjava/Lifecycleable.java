/*
 * Lets a component expose a Subject of its lifecycle events for stream binding.
 */
package cn.jaldavo.android.utils.rxjava;

import android.support.annotation.NonNull;

import io.reactivex.subjects.Subject;

public interface Lifecycleable<E> {

    @NonNull
    Subject<E> provideLifecycleSubject();
}

/*
 * Marks a type whose lifecycle subject emits RxLifecycle Activity events.
 */
package cn.jaldavo.android.utils.rxjava;

import com.trello.rxlifecycle2.android.ActivityEvent;

public interface ActivityLifecycleable extends Lifecycleable<ActivityEvent> {
}

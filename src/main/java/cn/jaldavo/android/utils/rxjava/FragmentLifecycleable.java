/*
 * Marks a type whose lifecycle subject emits RxLifecycle Fragment events.
 */
package cn.jaldavo.android.utils.rxjava;

import com.trello.rxlifecycle2.android.FragmentEvent;

public interface FragmentLifecycleable extends Lifecycleable<FragmentEvent> {
}

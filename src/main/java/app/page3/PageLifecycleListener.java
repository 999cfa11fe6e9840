/*
 * Optional page hooks with empty defaults: one receives the fragment lifecycle stream, one signals
 * readiness.
 */
package app.page3;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;

public interface PageLifecycleListener {

    default void onLifecycleEvent(Observable<FragmentEvent> lifecycle) {
    }

    default void onPageReady() {
    }
}

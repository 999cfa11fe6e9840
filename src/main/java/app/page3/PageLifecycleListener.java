package app.page3;

import com.trello.rxlifecycle3.android.FragmentEvent;

import mh2.t_2;

public interface PageLifecycleListener {

    /**
     * Both hooks default to no-ops; override only what is needed.
     */
    default void onLifecycleEvent(t_2<FragmentEvent> lifecycle) {
    }

    default void onPageReady() {
    }
}

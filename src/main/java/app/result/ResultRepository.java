package app.result;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import krn.KrnManager;
import krnservice.KrnFragmentFactory;

/**
 * Holds the fragment factory of the KRN engine once the engine is ready. Observers get it at once
 * when it is set, or as soon as the engine sets it.
 */
public final class ResultRepository {
    private static final BehaviorSubject<KrnFragmentFactory> defaultState = BehaviorSubject.create();

    private ResultRepository() {
    }

    /** Called by the KRN engine when its fragment factory can be used. */
    public static void setDefaultState(KrnFragmentFactory factory) {
        defaultState.onNext(factory);
    }

    /**
     * The first factory set; completes after it. With none set and the engine off
     * (krn.KrnManager), the page fails to load at once, as a page whose engine is not there.
     */
    public static Observable<KrnFragmentFactory> observeDefaultState() {
        if (!defaultState.hasValue() && !KrnManager.get().isEnabled()) {
            return Observable.error(new IllegalStateException("no KRN engine to load the page"));
        }
        return defaultState.take(1);
    }
}

package app.krn.registry;

import androidx.annotation.Nullable;

import app.krn.api.ElvoTo;
import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

/**
 * Holds the KRN bridge the engine's plugin registers: the bridge present now (or null), and a
 * Single that gives the bridge once it is registered.
 */
public final class ElvoToRegistry {
    public static final ElvoToRegistry INSTANCE = new ElvoToRegistry();

    private final SingleSubject<ElvoTo> bridgeSubject = SingleSubject.create();
    @Nullable
    private volatile ElvoTo bridge;

    private ElvoToRegistry() {
    }

    public void register(ElvoTo bridge) {
        this.bridge = bridge;
        bridgeSubject.onSuccess(bridge);
    }

    @Nullable
    public ElvoTo getBridge() {
        return bridge;
    }

    public Single<ElvoTo> getBridgeSingle() {
        return bridgeSubject;
    }
}

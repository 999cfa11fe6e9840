/*
 * A Single source that fills view and memory fields of an ActivityTagIcon holder from a React
 * Native bridge, then emits Unit. On subscribe it reads view information through the
 * UIManagerModule's UIImplementation and stores it as uiViewInfo when every step of that chain is
 * non-null. When the timing is PAUSE it asks the CatalystInstance for UI memory stats. The
 * callback then moves to BridgeInfo.mainThread, stores a copy of the stats as uiMemoryInfo and
 * only after that emits success. Any other timing emits at once and leaves uiMemoryInfo unchanged.
 */
package app.rn.memory;

import ag.l_2;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.MemoryStatsCallback;
import com.facebook.react.uimanager.UIImplementation;
import com.facebook.react.uimanager.UIManagerModule;
import com.kuaishou.krn.apm.MemoryEventTiming;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.jetbrains.annotations.NotNull;

public final class MemoryStatsSource<T> implements SingleOnSubscribe<Unit> {
    public final class MemoryStatsListener implements MemoryStatsCallback {
        public final SingleEmitter<? super Unit> emitter;

        public MemoryStatsListener(final SingleEmitter<? super Unit> emitter) {
            this.emitter = emitter;
        }

        @Override
        public final void onMemoryStatsCollected(final Map<String, Long> stats) {
            // The holder write and the success emission are moved onto mainThread instead of
            // running on the callback's own thread.
            BridgeInfo.mainThread.execute(new MemoryStatsUpdate(this, stats));
        }

        public final class MemoryStatsUpdate extends Lambda<Unit> implements Function0<Unit> {
            public final Map stats;

            public MemoryStatsUpdate(final MemoryStatsListener memoryStatsListener, final Map stats) {
                super(0);
                this.stats = stats;
            }

            @Override
            public Unit invoke() {
                invokeVoid();
                return Unit.INSTANCE;
            }

            public final void invokeVoid() {
                // The stats are copied into a new HashMap, so later changes to the callback's map
                // do not reach uiMemoryInfo.
                MemoryStatsSource.this.holder.uiMemoryInfo = (new ImageFileLimit(new HashMap(this.stats)));
                emitter.onSuccess(Unit.INSTANCE);
            }
        }
    }

    public final CatalystInstance catalyst;

    public final ActivityTagIcon holder;

    public final MemoryEventTiming timing;

    public MemoryStatsSource(final CatalystInstance catalyst, final ActivityTagIcon holder, final MemoryEventTiming timing) {
        this.catalyst = catalyst;
        this.holder = holder;
        this.timing = timing;
    }

    @Override
    public final void subscribe(@NotNull final SingleEmitter<Unit> emitter) {
        final UIManagerModule uIManagerModule = this.catalyst.getNativeModule(UIManagerModule.class);
        // A null anywhere along the module, implementation and info chain skips only the view
        // snapshot; memory collection below still runs.
        if (uIManagerModule != null) {
            final UIImplementation uIImplementation = uIManagerModule.getUIImplementation();
            if (uIImplementation != null) {
                final com.facebook.react.uimanager.f_2 info = uIImplementation.k();
                if (info != null) {
                    final l_2 shadowView = info.a;
                    if (shadowView != null) {
                        this.holder.uiViewInfo = (new IccSegmentIdentifier(shadowView.a, shadowView.b, shadowView.d, shadowView.c));
                    }
                }
            }
        }
        // Memory stats are only collected on pause; otherwise complete right away.
        if (this.timing == MemoryEventTiming.PAUSE) {
            this.catalyst.getUIMemoryStats(new MemoryStatsListener(emitter));
        } else {
            emitter.onSuccess(Unit.INSTANCE);
        }
    }
}

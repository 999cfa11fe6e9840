package vallazo;

import com.kuaishou.krn.model.LoadingStateTrack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import krnswitch.KrnSwitches;

import mh2.a0_2;

import krnengine.KrnEngineManager;

import krnlog.KrnLog;

import zh2.m0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zi2.l0_2;

/**
 * Prepares the JS library for whichever executor selectExecutor picks, then logs the outcome.
 */
public final class JsLibraryPreparer {

    public static final JsLibraryPreparer INSTANCE = new JsLibraryPreparer();

    /**
     * Only the two pre-bundle load types count as preload; null or any other type gives false.
     */
    public final boolean isPreload(@Nullable LoadingStateTrack.LoadType loadType) {
        if (loadType == LoadingStateTrack.LoadType.PRE_BUSINESS_BUNDLE || loadType == LoadingStateTrack.LoadType.PRE_BASIC_BUNDLE) {
            return true;
        }
        return false;
    }

    @NotNull
    public final a0_2<Boolean> prepare(@Nullable LoadingStateTrack.LoadType loadType) {
        a0_2<Boolean> scheduled;
        a0_2<Boolean> prepareObservable;
        m0_2<Boolean, JsExecutor> selection = JsExecutorSelector.selectExecutor();
        boolean booleanValue = selection.component1().booleanValue();
        JsExecutor jsExecutor = selection.component2();
        // An explicitly chosen executor that is already warmed up skips loading entirely.
        if (booleanValue) {
            KrnLog.info("start to prepare specific " + jsExecutor.getExecutorType().name());
            if (jsExecutor.isWarmedUp()) {
                prepareObservable = a0_2.o(Boolean.TRUE);
                l0_2.o(prepareObservable, "Single.just(true)");
            } else {
                prepareObservable = jsExecutor.prepareLibrary(isPreload(loadType));
            }
        } else {
            // Without an explicit choice, the library is always loaded through the V8 JIT
            // executor, whatever executor the selection returned.
            KrnLog.info("start to prepare library");
            a0_2<Boolean> v8LibraryLoader = KrnEngineManager.Companion.getEngine().getV8JitExecutor().prepareLibrary(isPreload(loadType));
            // isBackgroundPrepare puts the load on the vh2.b_2 scheduler; otherwise results are
            // delivered on the Android main thread.
            if (KrnSwitches.isBackgroundPrepare()) {
                prepareObservable = v8LibraryLoader.x(vh2.b_2.a()).q(vh2.b_2.a());
                l0_2.o(prepareObservable, "v8LibraryLoader.subscrib…Schedulers.computation())");
            } else {
                prepareObservable = v8LibraryLoader.q(AndroidSchedulers.mainThread());
                l0_2.o(prepareObservable, "v8LibraryLoader.observeO…dSchedulers.mainThread())");
            }
        }
        // This scheduling applies to both branches, so an explicitly chosen executor's preparation
        // follows the same thread rule.
        if (KrnSwitches.isBackgroundPrepare()) {
            scheduled = prepareObservable.x(vh2.b_2.a()).q(vh2.b_2.a());
            l0_2.o(scheduled, "prepareObservable.subscr…Schedulers.computation())");
        } else {
            scheduled = prepareObservable.q(AndroidSchedulers.mainThread());
            l0_2.o(scheduled, "prepareObservable\n      …dSchedulers.mainThread())");
        }
        // Attaches the shared logging consumers for success and failure.
        a0_2<Boolean> result = scheduled.i(PrepareSuccessConsumer.INSTANCE).g(PrepareFailureConsumer.INSTANCE);
        l0_2.o(result, "prepareInternal(loadType…ibrary failed\")\n        }");
        return result;
    }
}

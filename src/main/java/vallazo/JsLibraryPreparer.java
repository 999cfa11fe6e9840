/*
 * Builds the Single that prepares the JS engine library before a bundle loads. prepare takes the
 * executor chosen by JsExecutorSelector and skips work for a specific executor that is already
 * warmed up; otherwise it calls prepareLibrary with a preload flag from isPreload. It then applies
 * the background-or-main-thread scheduling switch and attaches success and failure logging.
 */
package vallazo;

import com.kuaishou.krn.model.LoadingStateTrack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import krnswitch.KrnSwitches;

import io.reactivex.Single;

import krnengine.KrnEngineManager;

import log.KrnLog;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class JsLibraryPreparer {

    public static final JsLibraryPreparer INSTANCE = new JsLibraryPreparer();

    /**
     * Only the two pre-bundle load types count as preload; null and every other type give false.
     */
    public final boolean isPreload(@Nullable LoadingStateTrack.LoadType loadType) {
        if (loadType == LoadingStateTrack.LoadType.PRE_BUSINESS_BUNDLE || loadType == LoadingStateTrack.LoadType.PRE_BASIC_BUNDLE) {
            return true;
        }
        return false;
    }

    @NotNull
    public final Single<Boolean> prepare(@Nullable LoadingStateTrack.LoadType loadType) {
        Single<Boolean> scheduled;
        Single<Boolean> prepareObservable;
        Pair<Boolean, JsExecutor> selection = JsExecutorSelector.selectExecutor();
        boolean booleanValue = selection.component1().booleanValue();
        JsExecutor jsExecutor = selection.component2();
        if (booleanValue) {
            KrnLog.info("start to prepare specific " + jsExecutor.getExecutorType().name());
            // A warmed-up executor needs no preparation, so an immediate true is emitted instead
            // of calling prepareLibrary.
            if (jsExecutor.isWarmedUp()) {
                prepareObservable = Single.just(Boolean.TRUE);
                Intrinsics.checkNotNullExpressionValue(prepareObservable, "Single.just(true)");
            } else {
                prepareObservable = jsExecutor.prepareLibrary(isPreload(loadType));
            }
        } else {
            KrnLog.info("start to prepare library");
            // The fallback path asks the engine for its V8 JIT executor directly. With the
            // background switch on, it subscribes and observes on the computation scheduler;
            // otherwise only results move to the main thread.
            Single<Boolean> v8LibraryLoader = KrnEngineManager.Companion.getEngine().getV8JitExecutor().prepareLibrary(isPreload(loadType));
            if (KrnSwitches.isBackgroundPrepare()) {
                prepareObservable = v8LibraryLoader.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.schedulers.Schedulers.computation());
                Intrinsics.checkNotNullExpressionValue(prepareObservable, "v8LibraryLoader.subscrib…Schedulers.computation())");
            } else {
                prepareObservable = v8LibraryLoader.observeOn(AndroidSchedulers.mainThread());
                Intrinsics.checkNotNullExpressionValue(prepareObservable, "v8LibraryLoader.observeO…dSchedulers.mainThread())");
            }
        }
        // This outer scheduling wraps whichever Single was built; on the fallback path the inner
        // subscribeOn, being nearer the source, decides where subscription work starts.
        if (KrnSwitches.isBackgroundPrepare()) {
            scheduled = prepareObservable.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.schedulers.Schedulers.computation());
            Intrinsics.checkNotNullExpressionValue(scheduled, "prepareObservable.subscr…Schedulers.computation())");
        } else {
            scheduled = prepareObservable.observeOn(AndroidSchedulers.mainThread());
            Intrinsics.checkNotNullExpressionValue(scheduled, "prepareObservable\n      …dSchedulers.mainThread())");
        }
        // doOnSuccess and doOnError only log, and errors still reach the subscriber; this logging
        // and the scheduling take effect only when the returned Single is subscribed.
        Single<Boolean> result = scheduled.doOnSuccess(PrepareSuccessConsumer.INSTANCE).doOnError(PrepareFailureConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(result, "prepareInternal(loadType…ibrary failed\")\n        }");
        return result;
    }
}

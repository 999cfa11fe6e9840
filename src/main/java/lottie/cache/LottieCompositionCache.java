/*
 * Loads Lottie compositions synchronously from JSON files on disk and memoizes them by file path
 * in a lazily created concurrent map. A second lazy map, keyed the same way, holds a task together
 * with its success and failure listeners. When a file finishes loading here, its task entry is
 * removed and both listeners are detached from the task before the result is cached.
 */
package lottie.cache;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;

import kotlin.Result;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;
import kotlin.ResultKt;
import kotlin.Unit;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.ConcurrentHashMap;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;

import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

public final class LottieCompositionCache {
    public static final LottieCompositionCache instance = new LottieCompositionCache();
    /**
     * Both maps are created by their factory singletons on the first getValue and are then shared
     * by every caller.
     */
    public static final Lazy compositionCache = LazyKt.lazy(CompositionCacheFactory.INSTANCE);
    public static final Lazy taskCache = LazyKt.lazy(TaskCacheFactory.INSTANCE);

    @Nullable
    public final LottieComposition loadComposition(@Nullable String filePath) {
        // Null, empty or whitespace-only paths return null without touching either cache.
        if (filePath == null || StringsKt.isBlank(filePath)) {
            return null;
        }

        // A cache hit returns at once; the file is read only on a miss.
        LottieComposition composition = this.getCompositionCache().get(filePath);
        if (composition != null) {
            return composition;
        } else {
            try {
                // Parses the whole file on the calling thread, passing the path as Lottie's cache
                // key as well.
                LottieResult<LottieComposition> result = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(new File(filePath)), filePath);
                LottieComposition loaded;
                // If parsing yields no value, nothing is cached and composition stays null.
                if ((loaded = result.getValue()) != null) {
                    LottieCompositionCache cache = instance;
                    // A composition loaded synchronously replaces any pending task for the same file
                    Triple panel = (Triple) ((ConcurrentHashMap) taskCache.getValue()).remove(filePath);
                    // The task's listeners are detached so they are no longer called for this
                    // path, which is now served from the composition cache.
                    if (panel != null) {
                        LottieTask<LottieComposition> task = (LottieTask) panel.component1();
                        LottieListener listener = (LottieListener) panel.component2();
                        LottieListener failureListener = (LottieListener) panel.component3();
                        task.removeListener(listener);
                        task.removeFailureListener(failureListener);
                    }

                    cache.getCompositionCache().put(filePath, loaded);
                    composition = loaded;
                }

                Object outcome = Unit.INSTANCE;
                // On this path outcome is Unit, never a Result.Failure, so the loaded composition
                // is returned, or null when parsing gave no value.
                return (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null) == null ? composition : null;
            } catch (Throwable e) {
                // Any throwable, such as a FileNotFoundException for a missing file, becomes a
                // Result.Failure with a non-null exception, so the method returns null.
                Object outcome = ResultKt.createFailure(e);
                return (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null) == null ? composition : null;
            }
        }
    }

    @SuppressWarnings("unchecked")
    public ConcurrentHashMap<String, LottieComposition> getCompositionCache() {
        return (ConcurrentHashMap<String, LottieComposition>) compositionCache.getValue();
    }
}

/*
 * Kotlin Function0 lambda that builds the per-path task map for LottieCompositionCache. The map is
 * a ConcurrentHashMap with initial capacity 2, and each value is a Triple of a composition
 * LottieTask, its success listener and its Throwable failure listener.
 */
package lottie.cache;

import com.airbnb.lottie.LottieTask;

import kotlin.Triple;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.ConcurrentHashMap;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

import org.jetbrains.annotations.NotNull;

public final class TaskCacheFactory extends Lambda<ConcurrentHashMap<String, Triple<? extends LottieTask<LottieComposition>, ? extends LottieListener<LottieComposition>, ? extends LottieListener<Throwable>>>> implements Function0<ConcurrentHashMap<String, Triple<? extends LottieTask<LottieComposition>, ? extends LottieListener<LottieComposition>, ? extends LottieListener<Throwable>>>> {
    public static final TaskCacheFactory INSTANCE = new TaskCacheFactory();

    public TaskCacheFactory() {
        super(0);
    }

    @NotNull
    @Override
    public final ConcurrentHashMap<String, Triple<? extends LottieTask<LottieComposition>, ? extends LottieListener<LottieComposition>, ? extends LottieListener<Throwable>>> invoke() {
        return new ConcurrentHashMap<>(2);
    }
}

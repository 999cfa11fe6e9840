/*
 * Kotlin Function0 lambda whose invoke builds a fresh ConcurrentHashMap from file path to
 * LottieComposition with initial capacity 2; LottieCompositionCache passes the singleton to
 * LazyKt.lazy, so the map is created once, on first access.
 */
package lottie.cache;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.ConcurrentHashMap;

import com.airbnb.lottie.LottieComposition;

import org.jetbrains.annotations.NotNull;

public final class CompositionCacheFactory extends Lambda<ConcurrentHashMap<String, LottieComposition>> implements Function0<ConcurrentHashMap<String, LottieComposition>> {
    public static final CompositionCacheFactory INSTANCE = new CompositionCacheFactory();

    public CompositionCacheFactory() {
        super(0);
    }

    @NotNull
    @Override
    public final ConcurrentHashMap<String, LottieComposition> invoke() {
        return new ConcurrentHashMap<>(2);
    }
}

/*
 * Success callback for a Lottie load that puts the composition into the shared
 * LottieCompositionCache under its key and then raises a completion flag. Because the put comes
 * before set(true), a thread that reads the flag as true can then look the composition up.
 */
package animation;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CompositionCacheListener implements com.airbnb.lottie.LottieListener
{
    public final String cacheKey;
    public final AtomicBoolean completed;
    
    public CompositionCacheListener(final String cacheKey, final AtomicBoolean completed) {
        this.cacheKey = cacheKey;
        this.completed = completed;
    }
    
    @Override
    public final void onResult(final Object o) {
        final String cacheKey = this.cacheKey;
        final AtomicBoolean completed = this.completed;
        // A result that is not a LottieComposition throws ClassCastException here, before anything
        // is cached or the flag is set.
        final com.airbnb.lottie.LottieComposition composition = (com.airbnb.lottie.LottieComposition)o;
        // The composition is stored under cacheKey, then completion is set.
        com.airbnb.lottie.model.LottieCompositionCache.getInstance().put(cacheKey, composition);
        completed.set(true);
    }
}

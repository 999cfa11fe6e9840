package animation;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CompositionFailureListener implements com.airbnb.lottie.LottieListener
{
    public final String cacheKey;
    public final AtomicBoolean completed;
    
    /**
     * The result is cast to Throwable but not otherwise used; only completion is set.
     */
    @Override
    public final void onResult(final Object o) {
        final String cacheKey = this.cacheKey;
        final AtomicBoolean completed = this.completed;
        final Throwable t = (Throwable)o;
        completed.set(true);
    }
    
    public CompositionFailureListener(final String cacheKey, final AtomicBoolean completed) {
        this.cacheKey = cacheKey;
        this.completed = completed;
    }
}

/*
 * Combines expectedCount individual outcomes into a single result for the wrapped promise. Every
 * reject overload funnels into reject(String, Throwable), and that method and resolve each
 * increment their counter under the object lock. When the two counters first sum to expectedCount,
 * notifyCompletion resolves the delegate with "true" if nothing was rejected, and otherwise
 * rejects it with one fixed message. Later outcomes push the sum past expectedCount and trigger
 * nothing more.
 */
package image;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PrefetchCountingPromise implements Promise {
    public Promise delegate;
    public int rejectedCount = 0;
    public int resolvedCount = 0;
    public int expectedCount;

    public PrefetchCountingPromise(int expectedCount, Promise delegate){
        this.expectedCount = expectedCount;
        this.delegate = delegate;
    }

    @Override
    public void resolve(@Nullable Object value){
        synchronized(this){
            resolvedCount ++;
            // Example: with expectedCount 3, two resolves and one reject in any order make the
            // third call see a total of 3, and the delegate is rejected.
            if(resolvedCount + rejectedCount == expectedCount){
                notifyCompletion();
            }
        }
    }

    /**
     * counts a rejection
     * @param value a message with rejection value
     */
    @Override
    public void reject(String value){
        reject(value, (Throwable) null);
    }

    /**
     * Runs while the lock is held, at most once per instance. Individual messages and throwables
     * are not forwarded to the delegate, only the overall outcome.
     */
    public final void notifyCompletion(){
        if(rejectedCount == 0){
            delegate.resolve("true");
        } else {
            delegate.reject("image prefetch failed, please check the image uri");
        }
    }

    @Override
    public void reject(String value, @NotNull WritableMap userInfo) {
        reject(value, (Throwable) null);
    }

    @Override
    public void reject(String message, String value) {
        reject(message, (Throwable) null);
    }

    @Override
    public void reject(Throwable reason) {
        reject((String) null, reason);
    }

    /**
     * Target of every other reject overload; the message and the reason are ignored, and only the
     * count matters.
     */
    @Override
    public void reject(String value, Throwable reason) {
        synchronized(this){
            rejectedCount ++;
            if(resolvedCount + rejectedCount == expectedCount){
                notifyCompletion();
            }
        }
    }

    @Override
    public void reject(Throwable reason, WritableMap userInfo) {
        reject((String) null, reason);
    }

    @Override
    public void reject(String message, String value, Throwable reason) {
        reject(message, reason);
    }

    @Override
    public void reject(String message, String value, @NotNull WritableMap userInfo) {
        reject(message, (Throwable) null);
    }

    @Override
    public void reject(String message, Throwable reason, WritableMap userInfo) {
        reject(message, reason);
    }

    @Override
    public void reject(String message, String value, Throwable reason, WritableMap userInfo) {
        reject(message, reason);
    }
}

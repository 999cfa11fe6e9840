/*
 * Defines a small set of retry choices. Each is a field-less subclass with a shared INSTANCE, so
 * policies are told apart by class alone.
 */
package app.feed.network;

import com.kwai.kmp.napi.generator.KNapiBindClass;

import org.jetbrains.annotations.NotNull;

@KNapiBindClass
public abstract class RetryPolicy {
    public RetryPolicy() {
    }

    @KNapiBindClass
    public static final class NoRetry extends RetryPolicy {
        @NotNull
        public static final RetryPolicy.NoRetry INSTANCE = new RetryPolicy.NoRetry();

        public NoRetry() {
            super();
        }
    }

    /**
     * KMPHttpRequest.Builder uses this INSTANCE as its default retryPolicy.
     */
    @KNapiBindClass
    public static final class DefaultRetry extends RetryPolicy {
        @NotNull
        public static final RetryPolicy.DefaultRetry INSTANCE = new RetryPolicy.DefaultRetry();

        public DefaultRetry() {
            super();
        }
    }
}

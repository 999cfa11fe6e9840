/*
 * Handles each error given to a retry handler, either delaying a resubscription or failing. Only
 * SocketTimeoutException qualifies for a retry, alone or inside a CompositeException. The attempt
 * counter lives in the shared RetryPolicy.
 */
package app.emotion.network;

import io.reactivex.exceptions.CompositeException;

import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

public final class RetryOnTimeout implements Function {
    public final RetryPolicy retryPolicy;

    @Override
    public final Object apply(Object value) {
        RetryPolicy policy = this.retryPolicy;
        Throwable throwable = (Throwable) value;

        // retryCount starts at 1 and is pre-incremented. The first two timeouts raise it to 2 and
        // 3 and retry; the third raises it to 4 and falls through to the error.
        if (throwable instanceof SocketTimeoutException && ++policy.retryCount <= 3) {
            return Observable.timer(policy.delaySeconds, TimeUnit.SECONDS);
        } else {
            if (throwable instanceof CompositeException) {
                Iterator<Throwable> iterator = ((CompositeException) throwable).getExceptions().iterator();

                while (iterator.hasNext()) {
                    Throwable cause = iterator.next();
                    // Every timeout cause checked here increments the shared counter, including
                    // ones past the limit.
                    if (cause instanceof SocketTimeoutException && ++policy.retryCount <= 3) {
                        return Observable.timer(policy.delaySeconds, TimeUnit.SECONDS);
                    }
                }
            }

            return Observable.error(throwable);
        }
    }


    public RetryOnTimeout(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }
}

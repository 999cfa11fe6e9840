/*
 * Handler that receives the error Observable and maps it through RetryOnTimeout. retryCount is
 * shared by all errors and limits the retries, and delaySeconds sets the wait.
 */
package app.emotion.network;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

public class RetryPolicy implements Function {
    public static final String TAG = "f";

    public int retryCount = 1;
    public int delaySeconds = 5;

    public RetryPolicy() {
    }

    public RetryPolicy(int delaySeconds) {
        this.delaySeconds = delaySeconds;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return ((Observable) o).flatMap(new RetryOnTimeout(this));
    }
}

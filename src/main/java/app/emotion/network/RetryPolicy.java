package app.emotion.network;

import mh2.t_2;

import ph2.o_2;

/**
 * Each instance holds one retry budget shared across all errors it handles.
 */
public class RetryPolicy implements o_2 {
    public static final String TAG = "f";

    public int retryCount = 1;
    public int delaySeconds = 5;

    public RetryPolicy() {
    }

    /**
     * delaySeconds is the wait in seconds before each retry.
     */
    public RetryPolicy(int delaySeconds) {
        this.delaySeconds = delaySeconds;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return ((t_2) o).flatMap(new RetryOnTimeout(this));
    }
}

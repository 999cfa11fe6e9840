/*
 * Receives a GrootIdProvider result together with an int value.
 */
package listener2;

import app.groot.GrootIdProvider;

public interface ResultCallback<T extends GrootIdProvider> {
    void onResult(T result, int log);
}

/*
 * Contract for a single no-argument hook that some load flow can invoke.
 */
package app.yoda.profiling;

public interface LoadIntercept {
    void intercept();
}

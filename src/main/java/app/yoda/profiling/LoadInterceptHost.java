/*
 * Lets an object accept a LoadIntercept, annotated as never null, for later use.
 */
package app.yoda.profiling;

import org.jetbrains.annotations.NotNull;

public interface LoadInterceptHost {
    void registerLoadIntercept(@NotNull LoadIntercept loadIntercept);

}

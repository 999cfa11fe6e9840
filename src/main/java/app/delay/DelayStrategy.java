/*
 * Contract for a named strategy that reports its delay as a long.
 */
package app.delay;

import org.jetbrains.annotations.NotNull;

public interface DelayStrategy {

    @NotNull
    String getName();

    /**
     * @return 延迟时间
     */
    long delayMillis();

}

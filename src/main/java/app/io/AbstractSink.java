/*
 * Declares a sink that accepts ImageElement objects through send and reports a long through
 * getValue.
 */
package app.io;

import app.kr.image.ImageElement;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractSink {
    public static final int DEFAULT_VALUE = 0;

    public abstract long getValue();

    public abstract void send(@NotNull ImageElement element);
}

/*
 * Single callback that decides a bridge exception's outcome; ExceptionReporter returns its boolean
 * result when one is configured.
 */
package app.error3;

import app.bridge.context.BridgeRequestContext;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

/**
 * 桥接组件处理异常的一个抽象
 */
@Metadata
public interface ExceptionHandler2 {
    boolean handle(
            @NotNull BridgeRequestContext context,
            int bridgeType,
            @NotNull Exception exception
    );
}

/*
 * Exposes a read-only list holding exactly one KmpLoggerAdapter, created when the class loads.
 */
package app.kmp;

import com.kwai.kmp.internal.logger.LogAppender;

import kotlin.collections.CollectionsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LoggerRegistry {
   @NotNull
   public static final LoggerRegistry INSTANCE = new LoggerRegistry();
   @NotNull
   public static final List<LogAppender> loggers = CollectionsKt.listOf(new KmpLoggerAdapter());
}

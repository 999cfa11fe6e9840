/*
 * Receives a gray log event with an optional description, and separately receives float progress
 * updates.
 */
package app.valmedex.callback;

import com.kwai.library.widget.gray.inter.KwaiGrayLogEvent;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 灰度相关日志事件回调
 */
@Metadata
public interface GrayLogListener {

    void onLogEvent(@NotNull KwaiGrayLogEvent event, @Nullable String description);

    void onProgress(float p);
}

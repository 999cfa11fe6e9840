/*
 * Callback that receives a finished GothamPlayDebugInfo snapshot for reporting.
 */
package gotham;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public interface GothamPlayEventListener {
    /**
     * 上报播放调试信息
     */
    void onReportGothamPlayEvent(@NotNull GothamPlayDebugInfo playDebugInfo);
}

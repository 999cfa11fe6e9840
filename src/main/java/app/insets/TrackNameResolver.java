/*
 * Turns a URL into a tracking name by reading its task_type query parameter and looking up the
 * matching task type's track name. When the parameter is missing, the lookup gives null, or
 * parsing or lookup throws, the URL itself is returned.
 */
package app.insets;

import android.net.Uri;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 任务跟踪名称解析工具，基于 URL 中的 task_type 参数
 */
public final class TrackNameResolver {
    @NotNull
    public static final TrackNameResolver INSTANCE = new TrackNameResolver();

    @NotNull
    public final String resolveTrackName(@Nullable String url) {
        Object proxyResult = PatchProxy.applyOneRefs(url, this, TrackNameResolver.class, "1");
        if (proxyResult != PatchProxyResult.class) {
            return (String) proxyResult;
        } else {
            String resolved;
            try {
                String trackName = Uri.parse(url).getQueryParameter("task_type");
                resolved = (trackName != null)
                        ? ValmeDexCreatePageTaskType.Companion.fromValue(trackName).getTrackName()
                        : null;
                if (resolved == null) {
                    resolved = url;
                }
            } catch (Exception e) {
                resolved = url;
            }

            return resolved;
        }
    }
}

/*
 * Event carrying one package's CachedRequestInfo; the constructor throws when the info is null.
 */
package offline;

import event.BaseEvent;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import yoda.offline.match.CachedRequestInfo;

public final class PackageInfoEvent extends BaseEvent {

    @NotNull
    public final CachedRequestInfo info;

    public PackageInfoEvent(@NotNull CachedRequestInfo requestInfo) {
        super();
        Intrinsics.checkNotNullParameter(requestInfo, "info");
        this.info = requestInfo;
    }
    
}

/*
 * Event carrying a list of package request infos; the constructor rejects a null list but accepts
 * an empty one.
 */
package offline;

import event.BaseEvent;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import yoda.offline.match.CachedRequestInfo;

public final class PackageListEvent extends BaseEvent {

    @NotNull
    public final List<CachedRequestInfo> packageInfos;

    public PackageListEvent(@NotNull List<CachedRequestInfo> list) {
        super();
        Intrinsics.checkNotNullParameter(list, "info");
        this.packageInfos = list;
    }
    
}

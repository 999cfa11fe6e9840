package offline;

import event.BaseEvent;
import org.jetbrains.annotations.NotNull;
import yoda.offline.match.CachedRequestInfo;

/**
 * Posted when a package has been downloaded and installed; carries its request info.
 */
public final class PackageUpdatedEvent extends BaseEvent {

    @NotNull
    public final CachedRequestInfo packageInfo;

    public PackageUpdatedEvent(@NotNull CachedRequestInfo packageInfo) {
        super();
        this.packageInfo = packageInfo;
    }
}

package offline;

import event.BaseEvent;
import kotlin.jvm.internal.Intrinsics;
import response.OfflinePackageInfoResult;
import org.jetbrains.annotations.NotNull;

/**
 * Event wrapping the fetched offline package info (the init config); a null config throws at construction.
 */
public final class InitConfigEvent extends BaseEvent {

    @NotNull
    public final OfflinePackageInfoResult config;

    public InitConfigEvent(@NotNull OfflinePackageInfoResult initConfig) {
        super();
        Intrinsics.checkNotNullParameter(initConfig, "config");
        this.config = initConfig;
    }
    
}

package offline;

import event.BaseEvent;
import kotlin.jvm.internal.Intrinsics;
import model.InitConfig;
import org.jetbrains.annotations.NotNull;

/**
 * Event wrapping an InitConfig; a null config throws at construction.
 */
public final class InitConfigEvent extends BaseEvent {

    @NotNull
    public final InitConfig config;

    public InitConfigEvent(@NotNull InitConfig initConfig) {
        super();
        Intrinsics.checkNotNullParameter(initConfig, "config");
        this.config = initConfig;
    }
    
}

/*
 * Factory that checks the Yoda init config is non-null and builds a new OfflinePackageHandler from
 * it on each call.
 */
package offline;

import com.kwai.yoda.YodaInitConfig;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public class OfflineManagerFactory {

    @NotNull
    public OfflinePackageHandler createOfflineManager(@NotNull YodaInitConfig yodaInitConfig) {
        Intrinsics.checkNotNullParameter(yodaInitConfig, "config");
        return new OfflinePackageHandler(yodaInitConfig);
    }
    
}

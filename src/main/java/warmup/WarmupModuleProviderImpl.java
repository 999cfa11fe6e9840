/*
 * Provider that always reports itself available and creates a fresh WarmupInitModule on each
 * createInitModule call.
 */
package warmup;

import com.kwai.framework.init.InitModule;
import com.kwai.framework.warmup.WarmupInitModule;

public class WarmupModuleProviderImpl implements WarmupModuleProvider {

    @Override
    public InitModule createInitModule() {
        return new WarmupInitModule();
    }

    @Override
    public boolean isAvailable() {
        // Availability takes no condition into account.
        return true;
    }
}

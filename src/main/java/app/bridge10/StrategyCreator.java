/*
 * Builds an AdapterHolder for a key. It first asks a ComponentRegistry bridge, chosen by atom key,
 * for an adapter, then falls back to the ServiceLocator. Each instance loads both helpers once
 * through AdapterImplLoader, and a shared instance is created when the class loads.
 */
package app.bridge10;

import android.content.Context;

import app.adapter.AdapterHolder;
import app.adapter.IAdapter;
import app.core.ComponentRegistry;
import app.core.ServiceLocator;
import app.strategy.IStrategyCreator;

import com.kjmp.exception.KVMException;
import com.kjmp.falcon.st.init.adapterLoader.AdapterImplLoader;

public class StrategyCreator implements IStrategyCreator {

    public static IStrategyCreator instance = new StrategyCreator();

    public final String name;
    public final ComponentRegistry strategyCache;
    public final ServiceLocator adapterLoader;

    public StrategyCreator() {
        name = "init.StrategyCreator";
        strategyCache = AdapterImplLoader.load(ComponentRegistry.class);
        adapterLoader = AdapterImplLoader.load(ServiceLocator.class);
    }

    @Override
    public AdapterHolder createStrategy(Context context, Class<? extends IAdapter> tClass,
                                        String key, String atomKey, Object... params) throws KVMException {
        // A missing context, class or key returns a holder with no adapter and the flag false;
        // atomKey is passed on as given, even when null.
        if (context == null || tClass == null || key == null) {
            return new AdapterHolder(key, null, false, atomKey);
        }
        if (atomKey == null) atomKey = "dft";
        // getAdapter receives only the key and no extra arguments.
        IAdapter jianStrategyImpl = strategyCache.getBridgeByName(atomKey).getAdapter(context, key);
        IAdapter adapterImpl;
        if (jianStrategyImpl != null) {
            // The flag is true only for adapters from the bridge; fallback results, null included,
            // are marked false.
            return new AdapterHolder(key, jianStrategyImpl, true, atomKey);
        } else {
            adapterImpl = adapterLoader.resolveService(context, tClass, key);
        }
        return new AdapterHolder(key, adapterImpl, false, atomKey);
    }

}

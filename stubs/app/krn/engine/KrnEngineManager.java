// Stands in for the manager of the maker's React Native host engine (KRN), which the tree lacks and
// no registry serves: no engine runs here, so its runtime and fallback switches are off and it
// holds no React instances.
package app.krn.engine;

import java.util.Collections;
import java.util.List;

import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.instance.KrnReactInstance;

public final class KrnEngineManager {

    public static final KrnEngineManager INSTANCE = new KrnEngineManager();

    private final Switches switches = new Switches();

    private final InstanceManager instanceManager = new InstanceManager();

    public Switches getSwitches() {
        return switches;
    }

    public InstanceManager getInstanceManager() {
        return instanceManager;
    }

    /** One engine switch. */
    public static final class Switch {
        public boolean isEnabled() {
            return false;
        }
    }

    /** The engine's switches. */
    public static final class Switches {
        private final Switch off = new Switch();

        public Switch getRuntime() {
            return off;
        }

        public Switch getFallbackConfig() {
            return off;
        }
    }

    /** The engine's React instances by JS framework. */
    public static final class InstanceManager {
        public List<KrnReactInstance> getInstances(JsFramework framework) {
            return Collections.emptyList();
        }
    }
}

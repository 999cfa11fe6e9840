// Stands in for the page monitor SDK's condition of a page registered by its switches
// (pageinvoker), which is not here: it keeps the page's entry of switch keys and holds while one
// of those switches is on, as the module's own switch copy counts them.
package pageinvoker;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class AbPageSwitchCondition implements Function0<Boolean> {
    public final Map.Entry<String, List<String>> entry;

    public AbPageSwitchCondition(Map.Entry<String, List<String>> entry) {
        this.entry = entry;
    }

    @Override
    public Boolean invoke() {
        List<String> keys = entry.getValue();
        if (keys != null) {
            for (String key : keys) {
                if (SwitchConfigManager.getInstance().getBooleanValue(key, false)) {
                    return true;
                }
            }
        }
        return false;
    }
}

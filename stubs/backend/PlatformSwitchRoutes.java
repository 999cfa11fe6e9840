package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The ValmeDex switches (app/config/platform/config) the app asks for as it starts and, now and
 * then, as it comes to the foreground: the store's switches, each its key and plain value.
 */
public final class PlatformSwitchRoutes implements Routes {

    @Override
    public void register(BackendServer server) {
        server.on("GET", "app/config/platform/config", call -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Object> entry : call.store.switches.entrySet()) {
                list.add(Reply.obj("configKey", entry.getKey(), "configValue", entry.getValue()));
            }
            return Reply.ok("data", Reply.obj("kswitchConfigList", list));
        });
    }
}

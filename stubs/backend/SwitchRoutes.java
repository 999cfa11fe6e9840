package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The switch config (kswitch/config, a form post) that the app asks for as it starts, comes to the
 * foreground and signs in or out: the store's switches, their plain values each under a numeric
 * id, with the dictionary that names the ids (the app reads switches only through one). With no
 * switches in the store the answer carries none, and the app keeps its defaults.
 */
public final class SwitchRoutes implements Routes {

    @Override
    public void register(BackendServer server) {
        server.on("POST", "kswitch/config", call -> {
            if (call.store.switches.isEmpty()) {
                return Reply.ok();
            }
            Map<String, String> dictionary = new LinkedHashMap<>();
            Map<String, Object> switches = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : call.store.switches.entrySet()) {
                String id = String.valueOf(dictionary.size() + 1);
                dictionary.put(id, entry.getKey());
                switches.put(id, entry.getValue());
            }
            return Reply.ok("switches", switches, "kswitchKeys", Reply.obj("dictionary", dictionary,
                    "dictionaryVersion", Integer.toHexString(dictionary.hashCode()), "dictionarySize", dictionary.size()));
        });
    }
}

package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The settings area's endpoints: the log-off (deleting the signed-in account with its works,
 * likes, follows and comments), the customer service page's address and that page (its chat greets the
 * signed-in caller), and the push switches of the push settings page (their status, in the
 * page's old and new forms, and a switch set to one of its type's options, each account's own).
 */
public final class SettingsRoutes implements Routes {

    @Override
    public void register(BackendServer server) {
        server.on("POST", "rest/valmedex/user/logoff", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            call.store.users.remove(me.id);
            // its phone and email no longer sign in to it (a phone left without an account makes a new one)
            call.store.phoneAccounts.values().forEach(ids -> ids.remove(me.id));
            call.store.sharedEmails.values().forEach(ids -> ids.remove(me.id));
            call.store.emailAccounts.values().removeIf(id -> id == me.id);
            call.store.works.values().removeIf(work -> work.userId == me.id);
            call.store.likes.removeIf(like -> like.startsWith(me.id + ":"));
            call.store.follows.removeIf(follow -> follow.startsWith(me.id + ":") || follow.endsWith(":" + me.id));
            // its comments go with the replies under them, as a deleted comment's do, and its stars on others'
            call.store.comments.removeIf(c -> c.userId == me.id
                    || call.store.comments.stream().anyMatch(p -> p.id == c.parentId && p.userId == me.id));
            call.store.comments.forEach(c -> c.starredBy.remove(me.id));
            return Reply.ok("data", Reply.obj());
        });
        server.on("GET", "app/letter/customerServiceUrl", call -> Reply.ok("data", call.store.baseUrl + "h5/customer-service"));
        server.on("GET", "h5/customer-service", call -> {
            Store.User me = call.user();
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                    "<!DOCTYPE html>\n<html><head><title>Customer service</title></head><body>\n<pre id=\"chat\"></pre>\n"
                            + "<button onclick=\"closing.forEach(function (f) { f(); })\">Close</button>\n<script>\n"
                            + "var chat = document.getElementById('chat'), closing = [];\n"
                            + "window.livexChatbot = {\n"
                            + "  setLanguageCode: function (code) { chat.textContent += '[' + code + ']\\n'; },\n"
                            + "  addEventListener: function (type, f) { if (type === 'beforeClose') closing.push(f); },\n"
                            + "  sendMessage: function (text) { chat.textContent += 'You: ' + text + '\\nService: Hello, "
                            + (me == null ? "guest" : me.name) + ". How can we help?\\n'; }\n"
                            + "};\n</script>\n</body></html>\n");
        });
        server.on("POST", "rest/n/pushswitch/v3/status", call -> {
            Store.User me = call.user();
            List<Object> items = new ArrayList<>();
            Map<Integer, List<Object>> groups = new LinkedHashMap<>();
            for (Store.PushSwitch pushSwitch : call.store.pushSwitches) {
                Map<String, Object> item = Reply.obj("id", pushSwitch.id, "groupId", pushSwitch.groupId, "name", pushSwitch.name,
                        "description", pushSwitch.description, "selectedOption", option(call.store, pushSwitch.type, pushSwitch.value(me)));
                items.add(item);
                groups.computeIfAbsent(pushSwitch.groupId, group -> new ArrayList<>()).add(item);
            }
            Map<String, Object> optionMaps = new LinkedHashMap<>();
            call.store.pushOptions.forEach((type, names) -> {
                List<Object> options = new ArrayList<>();
                names.keySet().forEach(value -> options.add(option(call.store, type, value)));
                optionMaps.put(type, options);
            });
            List<Object> contentGroups = new ArrayList<>();
            groups.forEach((group, switches) -> contentGroups.add(Reply.obj("groupTitle", group == 1 ? "Interactions" : "Activities",
                    "groupTitleBold", false, "switchItems", switches)));
            return Reply.ok("switchItems", items, "optionMaps", optionMaps, "receiveContentGroup", contentGroups,
                    "uid", me != null ? String.valueOf(me.id) : "");
        });
        server.on("POST", "rest/n/pushswitch/v3/update", call -> {
            long id = Long.parseLong(call.param("switchId", "-1"));
            int value = Integer.parseInt(call.param("optionValue", "-1"));
            for (Store.PushSwitch pushSwitch : call.store.pushSwitches) {
                if (pushSwitch.id == id) {
                    if (!call.store.pushOptions.get(pushSwitch.type).containsKey(value)) {
                        return Reply.error(2, "No such option");
                    }
                    Store.User me = call.user();
                    pushSwitch.chosen.put(me == null ? 0L : me.id, value);
                    return Reply.ok();
                }
            }
            return Reply.error(2, "No such switch");
        });
    }

    private static Map<String, Object> option(Store store, String type, int value) {
        return Reply.obj("type", type, "value", value, "name", store.pushOptions.get(type).get(value));
    }
}

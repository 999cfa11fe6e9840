package backend;

import java.util.HashMap;
import java.util.Map;

/**
 * The scan page's endpoints: another device's sign-in code (`http://{web host}/l/TOKEN`) scanned by
 * a signed-in user. The stand-in has one such sign-in waiting, that of a web page on a computer,
 * token "web-1"; a scan takes it (a code is scanned once) and answers the text the user is asked to
 * confirm. A token no sign-in waits under answers that the code has expired.
 */
final class QrScanRoutes implements Routes {
    private final Map<String, String> waiting = new HashMap<>();

    @Override
    public void register(BackendServer server) {
        waiting.put("web-1", "the web page on a computer");
        server.on("POST", "rest/valmedex/user/login/qrcode/scan", call -> {
            Store.User user = call.user();
            if (user == null) {
                return Reply.error(109, "Please sign in first");
            }
            String device = waiting.remove(call.param("qrLoginToken", ""));
            if (device == null) {
                return Reply.error(100112, "This QR code has expired");
            }
            return Reply.ok("mLoginText", "Sign in to " + device + " as " + user.name + "?");
        });
    }
}

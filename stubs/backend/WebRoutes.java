package backend;

import okhttp3.mockwebserver.MockResponse;

/**
 * The web area's pages: the local web page the Yoda container opens in a run. Its script calls
 * native functions through the page's __yodaBridge__, one namespace after another (tool, system,
 * platform, ui, event, the klingai create and profile-background modules, the page-load module,
 * and the device, dialog and date-picker modules), each call on a line of its own; the start's
 * "page" step runs them as the page's script would (a web view under Robolectric runs no script).
 * The page greets the signed-in caller by name.
 */
public final class WebRoutes implements Routes {

    @Override
    public void register(BackendServer server) {
        server.on("GET", "h5/bridge", call -> {
            Store.User me = call.user();
            String name = me == null ? "guest" : me.name;
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                    "<!DOCTYPE html>\n<html><head><title>Bridge check</title></head><body>\n"
                            + "<h1>Hello, " + name + "</h1>\n<pre id=\"answers\"></pre>\n<script>\n"
                            + "window.__yodaBridgeCallback__ = function (id, answer) {\n"
                            + "  document.getElementById('answers').textContent += id + ' ' + JSON.stringify(answer) + '\\n';\n"
                            + "};\n"
                            + "__yodaBridge__.invoke('tool', 'getHost', '{}', 'tool-1');\n"
                            + "__yodaBridge__.invoke('tool', 'canIUse', '{\"namespace\":\"ui\",\"name\":\"showDialog\"}', 'tool-2');\n"
                            + "__yodaBridge__.invoke('system', 'getNetworkType', '{}', 'system-1');\n"
                            + "__yodaBridge__.invoke('system', 'computeCrc32', '{\"text\":\"" + name + "\"}', 'system-2');\n"
                            + "__yodaBridge__.invoke('platform', 'getDeviceInfo', '{}', 'platform-1');\n"
                            + "__yodaBridge__.invoke('platform', 'showToast', '{\"type\":\"normal\",\"text\":\"Hello, " + name + "\"}', 'platform-2');\n"
                            + "__yodaBridge__.invoke('event', 'dispatchGlobalEvent', '{\"type\":\"pageReady\",\"data\":\"{}\"}', 'event-1');\n"
                            + "__yodaBridge__.invoke('klingai', 'getKLSwitchData', '{\"keys\":[{\"key\":\"enableBridgeDatePicker\"},{\"key\":\"yoda_support_bridge_center\"}]}', 'create-1');\n"
                            + "__yodaBridge__.invoke('klingai', 'showEditProfileBgPage', '{\"bgUrl\":\"" + call.store.baseUrl + "static/profile_bg_1080x720.png\",\"bgType\":\"image\",\"minY\":0.2}', 'profile-1');\n"
                            + "__yodaBridge__.invoke('system', 'getPageLoadData', '{}', 'load-1');\n"
                            + "__yodaBridge__.invoke('device', 'getAbiName', '{}', 'device-1');\n"
                            + "__yodaBridge__.invoke('dialog', 'showToast', '{\"type\":\"success\",\"text\":\"Checked\"}', 'dialog-1');\n"
                            + "__yodaBridge__.invoke('ui', 'showDialog', '{\"title\":\"Bridge check\",\"content\":\"All namespaces answered\",\"positiveButton\":{\"text\":\"OK\"},\"negativeButton\":{\"text\":\"Again\"}}', 'ui-1');\n"
                            + "</script>\n</body></html>\n");
        });
    }
}

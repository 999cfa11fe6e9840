package backend;

import okhttp3.mockwebserver.MockResponse;

/**
 * The web area's pages: the local web page the Yoda container opens in a run. Its script calls
 * native functions through the page's __yodaBridge__, one namespace after another (tool, system,
 * platform, ui, event, the klingai create and profile-background modules, the page-load module,
 * and the device, dialog and date-picker modules), each call on a line of its own; the start's
 * "page" step runs them as the page's script would (a web view under Robolectric runs no script).
 * Beside its right calls, each namespace gets one mistake that the app checks for (ids "NS-x": a
 * page code no page has, a wrong key, a link no page takes, a function the page has not, keys that
 * are no list, a permission name the device module does not know, a picker without data); the
 * system module also checks a friend's invitation code and a code no user has (app/invitation/verify).
 * The page greets the caller its cookie names.
 *
 * Face verification: "h5/face" is a page that asks for a face check (platform.startFaceRecognition
 * with the verify page's url); "h5/face/verify" is that verify page: each load opens a new check
 * (its certify id, numbered) and its script asks for the face SDK's meta info, then runs the check.
 *
 * Pay: "h5/pay" is an order page (the caller's numbered order of "cups" teas, 2 by default and when
 * "cups" is no number) whose script pays it through the lazy "pay" bridge module (pay SDK stand-in:
 * answered unpaid). "h5/coins" is a coin recharge page (the caller's numbered recharge of "coins"
 * coins, 60 by default and when "coins" is no number, at 0.10 each) whose script asks the pay bridge
 * (app.pay.KwaiPayBridge) for the recharge page, deposits the recharge through the pay gateway and
 * asks for the coins.
 */
public final class WebRoutes implements Routes {
    private final java.util.concurrent.atomic.AtomicInteger checks = new java.util.concurrent.atomic.AtomicInteger();
    private final java.util.concurrent.atomic.AtomicInteger orders = new java.util.concurrent.atomic.AtomicInteger();

    @Override
    public void register(BackendServer server) {
        server.on("GET", "h5/bridge", call -> {
            Store.User me = call.user();
            String name = me == null ? "guest" : me.name;
            // the code of a user other than the caller, as a friend would have shared it
            String friendCode = "";
            for (Store.User user : call.store.users.values()) {
                if (user != me && friendCode.isEmpty()) {
                    friendCode = user.inviteCode;
                }
            }
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                    "<!DOCTYPE html>\n<html><head><title>Bridge check</title></head><body>\n"
                            + "<h1>Hello, " + name + "</h1>\n<pre id=\"answers\"></pre>\n<script>\n"
                            + "window.__yodaBridgeCallback__ = function (id, answer) {\n"
                            + "  document.getElementById('answers').textContent += id + ' ' + JSON.stringify(answer) + '\\n';\n"
                            + "};\n"
                            + "__yodaBridge__.invoke('tool', 'getHost', '{}', 'tool-1');\n"
                            + "__yodaBridge__.invoke('tool', 'canIUse', '{\"namespace\":\"ui\",\"name\":\"showDialog\"}', 'tool-2');\n"
                            + "__yodaBridge__.invoke('tool', 'navigateBackByPageCode', '{\"pageCode\":\"noSuchPage\"}', 'tool-x');\n"
                            + "__yodaBridge__.invoke('system', 'getNetworkType', '{}', 'system-1');\n"
                            + "__yodaBridge__.invoke('system', 'computeCrc32', '{\"text\":\"" + name + "\"}', 'system-2');\n"
                            + "__yodaBridge__.invoke('system', 'decrypt', '{\"text\":\"" + name + "\",\"key\":\"notAKey\"}', 'system-x');\n"
                            + "__yodaBridge__.invoke('system', 'verifyInvitationCode', '{\"code\":\"" + friendCode + "\"}', 'invite-1');\n"
                            + "__yodaBridge__.invoke('system', 'verifyInvitationCode', '{\"code\":\"NOSUCHCODE\"}', 'invite-x');\n"
                            + "__yodaBridge__.invoke('platform', 'getDeviceInfo', '{}', 'platform-1');\n"
                            + "__yodaBridge__.invoke('platform', 'showToast', '{\"type\":\"normal\",\"text\":\"Hello, " + name + "\"}', 'platform-2');\n"
                            + "__yodaBridge__.invoke('platform', 'loadUri', '{\"url\":\"valmedex://noSuchPage\"}', 'platform-x');\n"
                            + "__yodaBridge__.invoke('event', 'dispatchGlobalEvent', '{\"type\":\"pageReady\",\"data\":\"{}\"}', 'event-1');\n"
                            + "__yodaBridge__.invoke('event', 'dispatchEvent', '{\"type\":\"pageReady\"}', 'event-x');\n"
                            + "__yodaBridge__.invoke('klingai', 'getKLSwitchData', '{\"keys\":[{\"key\":\"enableBridgeDatePicker\"},{\"key\":\"yoda_support_bridge_center\"}]}', 'create-1');\n"
                            + "__yodaBridge__.invoke('klingai', 'getKLSwitchData', '{\"keys\":\"enableBridgeDatePicker\"}', 'create-x');\n"
                            + "__yodaBridge__.invoke('klingai', 'showEditProfileBgPage', '{\"bgUrl\":\"" + call.store.baseUrl + "static/profile_bg_1080x720.png\",\"bgType\":\"image\",\"minY\":0.2}', 'profile-1');\n"
                            + "__yodaBridge__.invoke('system', 'getPageLoadData', '{}', 'load-1');\n"
                            + "__yodaBridge__.invoke('device', 'getAbiName', '{}', 'device-1');\n"
                            + "__yodaBridge__.invoke('device', 'checkPermission', '{\"permission\":\"android.permission.CAMERA\"}', 'device-x');\n"
                            + "__yodaBridge__.invoke('dialog', 'showToast', '{\"type\":\"success\",\"text\":\"Checked\"}', 'dialog-1');\n"
                            + "__yodaBridge__.invoke('ui', 'showPicker', '{}', 'ui-x');\n"
                            + "__yodaBridge__.invoke('ui', 'showDialog', '{\"title\":\"Bridge check\",\"content\":\"All namespaces answered\",\"positiveButton\":{\"text\":\"OK\"},\"negativeButton\":{\"text\":\"Again\"}}', 'ui-1');\n"
                            + "</script>\n</body></html>\n");
        });
        // an invitation code a web page checks (system.verifyInvitationCode): data.status 0 when the
        // code is another user's (with the inviter's name), else 1 (the caller's own code too)
        server.on("GET", "app/invitation/verify", call -> {
            String code = call.param("code", "");
            Store.User me = call.user();
            for (Store.User user : call.store.users.values()) {
                if (user != me && !user.inviteCode.isEmpty() && user.inviteCode.equals(code)) {
                    return Reply.ok("data", Reply.obj("status", 0, "code", code, "inviter", Reply.obj("nickname", user.name)));
                }
            }
            return Reply.ok("data", Reply.obj("status", 1, "code", code));
        });
        // the biometric check's verification server (VerifyHost's base url, the debug web host): a plain
        // stand-in that refuses to start, finish or bind a check, as this device holds no enrolled key
        for (String step : new String[]{"start", "finish", "status/change"}) {
            server.on("POST", "rest/zt/basic/verification/biology/" + step,
                    call -> Reply.error(100, "Biometric verification is not available"));
        }
        // the verify page's biometric state query (Kwai.IsBiometryEnabled): none is enabled, as
        // this device holds no enrolled key (status 0, beside the result, as the page reads it)
        server.on("POST", "rest/zt/basic/verification/biology/status", call -> Reply.obj("result", 1, "status", 0));
        server.on("GET", "h5/pay", this::payPage);
        server.on("GET", "h5/coins", this::coinsPage);
        server.on("GET", "h5/face", call -> page("Face check", "<h1>Verify it is you</h1>\n<pre id=\"answers\"></pre>",
                "__yodaBridge__.invoke('platform', 'startFaceRecognition', '{\"errorUrl\":\"" + call.store.baseUrl
                        + "h5/face/verify?bizName=" + java.net.URLEncoder.encode(call.param("bizName", "profile"),
                        java.nio.charset.StandardCharsets.UTF_8) + "\"}', 'face-1');\n"));
        server.on("GET", "h5/face/verify", call -> {
            Store.User me = call.user();
            String certifyId = "cert-" + (me == null ? "guest" : me.id) + "-" + checks.incrementAndGet();
            return page("Face verification", "<h1>Face verification</h1>\n<p>Check " + certifyId + " for "
                            + call.param("bizName", "") + "</p>\n<pre id=\"answers\"></pre>",
                    "__yodaBridge__.invoke('component', 'aliyunIdentityManagerGetMetaInfo', '{}', 'meta-1');\n"
                            + "__yodaBridge__.invoke('component', 'aliyunVerifyRealNameInfo', '{\"certifyId\":\"" + certifyId + "\"}', 'verify-1');\n");
        });
    }

    /**
     * The pay page: the signed-in caller's order (numbered, two items) and the script's pay call
     * through the "pay" bridge module.
     */
    private MockResponse payPage(Call call) {
        Store.User me = call.user();
        String orderId = "order-" + (me == null ? "guest" : me.id) + "-" + orders.incrementAndGet();
        String asked = call.param("cups", "2");
        long cups = asked.matches("-?\\d{1,9}") ? Long.parseLong(asked) : 2;
        long amount = cups * 1200 + 300;
        return page("Pay", "<h1>Order " + orderId + "</h1>\n<p>" + cups + " x tea 12.00, delivery 3.00: "
                        + String.format(java.util.Locale.ROOT, "%.2f", amount / 100.0) + "</p>\n<pre id=\"answers\"></pre>",
                "__yodaBridge__.invoke('pay', 'pay', '{\"orderId\":\"" + orderId + "\",\"merchantId\":\"tea-shop\",\"amount\":"
                        + amount + "}', 'pay-1');\n");
    }

    /**
     * The coin recharge page: the signed-in caller's recharge (numbered) of the asked coins and the
     * script's calls of the pay bridge: the recharge page, the gateway deposit, the coin deposit.
     */
    private MockResponse coinsPage(Call call) {
        Store.User me = call.user();
        String orderId = "coins-" + (me == null ? "guest" : me.id) + "-" + orders.incrementAndGet();
        String asked = call.param("coins", "60");
        long coins = asked.matches("-?\\d{1,9}") ? Long.parseLong(asked) : 60;
        long amount = coins * 10;
        return page("Coins", "<h1>Recharge " + orderId + "</h1>\n<p>" + coins + " coins: "
                        + String.format(java.util.Locale.ROOT, "%.2f", amount / 100.0) + "</p>\n<pre id=\"answers\"></pre>",
                "__yodaBridge__.invoke('pay', 'startKwaiCoinRecharge', '{}', 'recharge-1');\n"
                        + "__yodaBridge__.invoke('pay', 'startDeposit', '{\"merchantId\":\"kwai-coin\",\"outOrderNo\":\"" + orderId
                        + "\"}', 'deposit-1');\n"
                        + "__yodaBridge__.invoke('pay', 'ksCoinDeposit', '{\"ksCoin\":" + coins + "}', 'coins-1');\n");
    }

    /** A page whose script writes each callback's answer and makes the given bridge calls, one a line. */
    private static MockResponse page(String title, String body, String calls) {
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                "<!DOCTYPE html>\n<html><head><title>" + title + "</title></head><body>\n" + body + "\n<script>\n"
                        + "window.__yodaBridgeCallback__ = function (id, answer) {\n"
                        + "  document.getElementById('answers').textContent += id + ' ' + JSON.stringify(answer) + '\\n';\n"
                        + "};\n" + calls + "</script>\n</body></html>\n");
    }
}

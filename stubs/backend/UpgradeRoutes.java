package backend;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * The settings area's upgrade check: the update stream (server-sent events) that the app connects
 * to at launch finish. To an app older than the store's latest release (its appver parameter, by
 * dotted numbers) it sends one instruction offering that release, stamped with the release's time, then ends
 * the stream; to an app that is up to date, or whose timeCursor (the time of the last instruction it kept) is not
 * before that time, it sends nothing.
 */
public final class UpgradeRoutes implements Routes {

    @Override
    public void register(BackendServer server) {
        server.on("GET", "api/app/notix/channel/sse-push/connect/", call -> {
            Store.Release release = call.store.latestRelease;
            StringBuilder events = new StringBuilder();
            if (compareVersions(call.param("appver", "0"), release.versionName) < 0
                    && Long.parseLong(call.param("timeCursor", "0")) < release.time) {
                JsonObject payload = new JsonObject();
                payload.addProperty("versionCode", release.versionCode);
                payload.addProperty("versionName", release.versionName);
                payload.addProperty("title", release.title);
                payload.addProperty("content", release.content);
                payload.addProperty("force", release.force);
                payload.addProperty("channel", "GENERIC");
                payload.addProperty("downloadUrl", call.store.baseUrl + "static/kling_" + release.versionName + ".apk");
                JsonObject data = new JsonObject();
                data.add("payload", payload);
                JsonObject message = new JsonObject();
                message.addProperty("type", "AppInstruct");
                message.addProperty("code", 1);
                message.addProperty("timestamp", release.time);
                message.add("data", data);
                events.append("data: ").append(message).append("\n\n");
            }
            return new MockResponse().setHeader("Content-Type", "text/event-stream").setBody(events.toString());
        });
    }

    /** Compares dotted versions number by number ("2.10" after "2.9"); a missing or non-numeric part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(number(x, i), number(y, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /** The version code of a dotted version, as the manifest gives 2000 for 2.0.0: 2.1.0 is 2100. */
    static long versionCode(String version) {
        String[] parts = version.split("\\.");
        return number(parts, 0) * 1000L + number(parts, 1) * 100L + number(parts, 2);
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException notNumber) {
            return 0;
        }
    }
}

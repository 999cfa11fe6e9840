/*
 * Builds a JSON string describing an image exception: an event tag, an optional Java backtrace,
 * business context and x/y distances. Each nested part renders itself to a JsonObject and returns
 * null when none of its fields is set. toString adds a part only when it is non-null, so empty
 * sections are left out rather than written as {}. MetricsInfoUtils fills in the event type, the
 * backtrace and the business fields.
 */
package ellerix;

import com.google.gson.Gson;
import com.velbeno.image.metrics.ExceptionEventEnum;

public class ImageExceptionInfo {
    public ExceptionEventEnum eventType = ExceptionEventEnum.UNKNOWN;
    public final BizInfo bizInfo = new BizInfo();
    public final DistanceInfo distance = new DistanceInfo();
    public String javaBacktrace = "";

    public static class BizInfo {
        public String featureTag = "";
        /**
         * Holds a JSON object as text and is parsed only when rendered.
         */
        public String extraJson = "";
        public String bizType = "";
        public String scene = "";

        public com.google.gson.JsonObject toJsonObject() {
            com.google.gson.JsonObject json = new com.google.gson.JsonObject();
            if (!this.featureTag.isEmpty()) {
                json.addProperty("biz_ft", this.featureTag);
            }
            if (!this.extraJson.isEmpty()) {
                try {
                    // If the text is not a JSON object, Gson throws and the stack trace is
                    // printed. biz_extra is then omitted while the other keys are still added.
                    json.add("biz_extra", new Gson().fromJson(this.extraJson, com.google.gson.JsonObject.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!this.bizType.isEmpty()) {
                json.addProperty("biz_type", this.bizType);
            }
            if (!this.scene.isEmpty()) {
                json.addProperty("scene", this.scene);
            }
            // Example: with only scene "feed" set, the result is {"scene":"feed"}; with all four
            // empty, it is null rather than {}.
            if (json.size() > 0) {
                return json;
            }
            return null;
        }
    }

    public static class DistanceInfo {
        /**
         * -1 is the "unset" marker, so a real distance of exactly -1.0 is also left out of the
         * JSON.
         */
        public double xDistance = -1.0d;
        public double yDistance = -1.0d;

        public com.google.gson.JsonObject toJsonObject() {
            com.google.gson.JsonObject json = new com.google.gson.JsonObject();
            double d = this.xDistance;
            if (d != -1.0d) {
                json.addProperty("x", d);
            }
            double d2 = this.yDistance;
            if (d2 != -1.0d) {
                json.addProperty("y", d2);
            }
            if (json.size() > 0) {
                return json;
            }
            return null;
        }
    }

    @Override
    @androidx.annotation.NonNull
    public String toString() {
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        // Event types other than these three, UNKNOWN included, add no "event" key.
        switch (this.eventType) {
            case REPEAT_INIT:
                json.addProperty("event", "repeat_init");
                break;
            case INVALID_COORD:
                json.addProperty("event", "invalid_coord");
                break;
            case NULL_URL:
                json.addProperty("event", "null_url");
                break;
            default:
                break;
        }
        if (!this.javaBacktrace.isEmpty()) {
            json.addProperty("mJavaBacktrace", this.javaBacktrace);
        }
        // toJsonObject is called twice here: once for the null check and again to build the object
        // that is added.
        if (this.bizInfo.toJsonObject() != null) {
            json.add("bs_info", this.bizInfo.toJsonObject());
        }
        if (this.distance.toJsonObject() != null) {
            json.add("distance", this.distance.toJsonObject());
        }
        // If nothing is set, the result is "{}".
        return json.toString();
    }
}

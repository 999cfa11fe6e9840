package com.velbeno.gifshow.valmedex.create.publish.report;

import com.google.gson.JsonObject;

/**
 * The params of the publish page's report: the funnel task id and how the submit went. The
 * publish funnel (PublishFunnelEvent) begins when the page opens and reports them when it ends.
 */
public final class ValmeDexPublishReporter {
    public static final ValmeDexPublishReporter INSTANCE = new ValmeDexPublishReporter();

    public enum SubmitStatus {
        CLICK("CLICK");

        public final String value;

        SubmitStatus(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    public final JsonObject params = new JsonObject();

    private ValmeDexPublishReporter() {
    }

    public final void putParam(String key, String value) {
        params.addProperty(key, value);
    }

    /** A copy of the params as they are now. */
    public final JsonObject getParams() {
        return params.deepCopy();
    }
}

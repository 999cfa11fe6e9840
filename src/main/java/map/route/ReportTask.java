package map.route;

import app.event.CommonParams2;
import app.event.CustomEvent;

import java.util.Map;

import sdk.Azeroth;

/**
 * Runs off the caller's thread and owns the params map. The caller must not change the map after
 * submitting.
 */
public final class ReportTask
        implements Runnable {
    @Override
    public final void run() {
        String eventName = this.eventName;
        Map params = this.params;
        try {
            CustomEvent.CustomEventBuilder customEventBuilder = CustomEvent.newBuilder();
            CommonParams2.CommonParamsBuilder commonParamsBuilder = CommonParams2.newBuilder();
            // Session id and name are the same for every report. Only the key and the data vary
            // per event.
            commonParamsBuilder.setSessionId("ks-map-kit");

            customEventBuilder.setCommonParams(commonParamsBuilder.build());
            customEventBuilder.setKey(eventName);
            customEventBuilder.setName("ARCH_BASE");
            customEventBuilder.setData(RouteReporter.gson.toJson(params));
            CustomEvent customEvent = customEventBuilder.build();
            Azeroth.get().getLogger().addCustomEvent(customEvent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final String eventName;
    public final Map params;

    public ReportTask(String eventName, Map params) {
        this.eventName = eventName;
        this.params = params;
    }
}

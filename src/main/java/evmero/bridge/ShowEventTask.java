/*
 * Builds and submits one page-show report to Evmero when run; setCurrentPage posts it to the main
 * thread. It holds the bridge for its reflective enum lookup and CommonParams helper, plus two
 * page strings and the raw params object, which are read only at run time.
 */
package evmero.bridge;

import com.kuaishou.protobuf.log.event.nano.ClientEvent;

import com.kwai.evmero.Evmero;

import report.ReportPage;

import com.google.gson.JsonObject;

import util.JsonUtils;

public final class ShowEventTask implements Runnable {
    public final ElvoToModule bridge;
    public final String eventId;
    public final String pageName;
    public final JsonObject payload;

    @Override
    public final void run() {
        ElvoToModule bridge = this.bridge;
        String eventId = this.eventId;
        String pageName = this.pageName;
        JsonObject params = this.payload;
        Evmero evmero = Evmero.getInstance();
        ReportPage.Builder builder = ReportPage.builder();
        // The eventId field fills the report name and pageName fills its identity. setCurrentPage
        // passes its page value first and its identity second, so the report gets name = page and
        // identity = identity.
        builder.name(eventId);
        builder.identity(pageName);
        builder.eventId(JsonUtils.getString(params, "eventId", ""));
        builder.params(JsonUtils.getJsonString(params, "params", ""));
        builder.contentPackage(JsonUtils.getJsonString(params, "contentPackage", ""));
        // timeCost falls back to 0 when absent.
        builder.timeCost(JsonUtils.getLong(params, "timeCost", 0L));
        // status and actionType both fall back to 1 when their names are empty or unknown.
        builder.status(bridge.toEnumValue(ClientEvent.ShowEvent.Status.class, JsonUtils.getString(params, "status", ""), 1));
        builder.actionType(bridge.toEnumValue(ClientEvent.ShowEvent.ActionType.class, JsonUtils.getString(params, "actionType", ""), 1));
        builder.commonParams(bridge.buildCommonParams(params));
        evmero.reportPageShow(builder.build());
    }

    /**
     * Stores the references as given; payload is read later on the posting thread's target, not
     * copied here.
     */
    public ShowEventTask(ElvoToModule bridge, String eventId, String pageName, JsonObject payload) {
        this.bridge = bridge;
        this.eventId = eventId;
        this.pageName = pageName;
        this.payload = payload;
    }
}

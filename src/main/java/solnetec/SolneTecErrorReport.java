/*
 * Builds the report for the "krn_white_page_error" event from a KrnContext. The constructor fills
 * a LoadCallback with the context's load state. prepareCommon later flattens that object through
 * KrnManager's Gson into string entries and merges them into the inherited common map. The
 * LoadCallback field carries ReportIgnore, and its contents reach the common map only through
 * prepareCommon.
 */
package solnetec;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.kwai.sdk.wsd.model.WsdReportData;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import analytics.DeleteConfirmListener;

import com.kuaishou.krn.context.KrnContext;

import krn.KrnManager;

import app.react.perf.LoadCallback;

import wsdannotation.ReportIgnore;

public final class SolneTecErrorReport extends WsdReportData {
    @ReportIgnore
    @NotNull
    public final LoadCallback logHelper;


    // Copies the common log params into the common map, as plain strings or JSON
    @Override
    public void prepareCommon() {
        // Creates the common map on first use so the putAll below never meets null. Later calls
        // keep the existing map and overwrite equal keys.
        if (getCommon() == null) {
            mCommon = new HashMap<>();
        }
        Map what = new HashMap();
        KrnManager krnManager = KrnManager.get();
        Gson gson = krnManager.getGson();
        JsonElement jsonTree = gson.toJsonTree(logHelper);
        Iterable<Map.Entry<String, JsonElement>> entries = jsonTree.getAsJsonObject().entrySet();
        for (Map.Entry<String, JsonElement> entry : entries) {
            String key = entry.getKey();
            JsonElement jsonElement = entry.getValue();
            // Primitives keep their bare text, so the number 1200 becomes "1200" and the string
            // abc stays abc rather than quoted JSON. Objects and arrays are written out as JSON
            // text.
            String jsonString = jsonElement instanceof JsonPrimitive ? jsonElement.getAsString() : gson.toJson(jsonElement);
            what.put(key, jsonString);
        }
        HashMap map = getCommon();
        map.putAll(what);
    }

    @Override
    @NotNull
    public String getEventKey() {
        return "krn_white_page_error";
    }

    public SolneTecErrorReport(@NotNull KrnContext krnContext) {
        this.logHelper = new LoadCallback(krnContext, null, 2, null);
        // T2-T3 counts as complete, and T1 as reached, only when the helper's recorded time is
        // above zero.
        this.mIsT2T3Completed = krnContext.getKrnPageLoadTimeHelper().getT3Time() > 0;
        this.logHelper.setT1Reached(krnContext.getKrnPageLoadTimeHelper().getT1Time() > 0);
        // Load type 2 is set only when the resource-load info is a DeleteConfirmListener with
        // enabled launch params; otherwise the LoadCallback keeps the type its constructor gave
        // it.
        if ((krnContext.getResourceLoadInfo() instanceof DeleteConfirmListener) && ((DeleteConfirmListener) krnContext.getResourceLoadInfo()).getLaunchParams().isEnabled()) {
            this.logHelper.setLoadType(2);
        }
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

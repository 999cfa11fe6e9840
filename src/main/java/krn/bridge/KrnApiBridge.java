package krn.bridge;

import android.content.Context;

import app.krn.api.ElvoTo;
import app.krn.registry.ElvoToRegistry;
import krn.memory.KrnLaunchModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The KRN API as pages call it. prepare marks a page's bundle as about to load, so its requests
 * can start before the page fragment exists.
 */
public final class KrnApiBridge {
    public static final KrnApiBridge instance = new KrnApiBridge();

    private final Map<String, KrnLaunchModel> prepared = new ConcurrentHashMap<>();

    private KrnApiBridge() {
    }

    public void prepare(KrnLaunchModel launchModel) {
        prepared.put(launchModel.getBundleId(), launchModel);
    }

    /** Sends an event to the pages shown in context, through the registered KRN bridge. */
    public void emitEvent(Context context, String eventName, Object data) {
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        if (bridge != null) {
            bridge.emitEvent(context, eventName, data, null);
        }
    }

    /** Hands the model of a page about to be launched to the registered KRN bridge. */
    public void recordLaunch(KrnLaunchModel launchModel) {
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        if (bridge != null) {
            bridge.setLaunchModel(launchModel);
        }
    }
}

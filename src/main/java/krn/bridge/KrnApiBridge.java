package krn.bridge;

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
}

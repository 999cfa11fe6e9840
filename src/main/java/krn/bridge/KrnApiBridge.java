package krn.bridge;

import com.kuaishou.krn.model.LaunchModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The KRN API as pages call it. prepare marks a page's bundle as about to load, so its requests
 * can start before the page fragment exists.
 */
public final class KrnApiBridge {
    public static final KrnApiBridge instance = new KrnApiBridge();

    private final Map<String, LaunchModel> prepared = new ConcurrentHashMap<>();

    private KrnApiBridge() {
    }

    public void prepare(LaunchModel launchModel) {
        prepared.put(launchModel.getBundleId(), launchModel);
    }
}

package tuning;

import android.view.View;

import androidx.annotation.Nullable;

import krn.memory.KrnLaunchModel;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/** Remembers which launch model each KRN root view is showing. Views are held weakly. */
public final class KrnWindowManager {
    private static final Map<View, KrnLaunchModel> boundViews =
            Collections.synchronizedMap(new WeakHashMap<>());

    private KrnWindowManager() {
    }

    public static void bindView(@Nullable View view, KrnLaunchModel launchModel) {
        if (view != null) {
            boundViews.put(view, launchModel);
        }
    }
}

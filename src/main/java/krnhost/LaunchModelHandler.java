package krnhost;

import androidx.fragment.app.Fragment;

import com.kuaishou.krn.model.LaunchModel;

/**
 * Gives the launch model a KRN fragment runs with. The route hooks of
 * app.krn.container.KrnRouteRegistry work on KrnLaunchModel; a LaunchModel is kept as parcelled.
 */
public final class LaunchModelHandler {
    private LaunchModelHandler() {
    }

    public static LaunchModel handle(Fragment fragment, LaunchModel launchModel) {
        return launchModel;
    }
}

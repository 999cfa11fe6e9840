package krnhost;

import androidx.fragment.app.Fragment;

import krn.memory.KrnLaunchModel;

/**
 * Gives the launch model a KRN fragment runs with. The route hooks of
 * app.krn.container.KrnRouteRegistry work on KrnLaunchModel; the model is kept as parcelled.
 */
public final class LaunchModelHandler {
    private LaunchModelHandler() {
    }

    public static KrnLaunchModel handle(Fragment fragment, KrnLaunchModel launchModel) {
        return launchModel;
    }
}

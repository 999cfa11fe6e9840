/*
 * Supplies a view factory for React containers: the two view methods each build a new container
 * view, and the fragment method logs a call source before building a fragment from the launch
 * model. No state is kept between calls.
 */
package app.krn.bridge3;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.bridge4.ViewFactory;
import app.krn.KrnInitializer;
import app.lifecycle.BaseLifecycleCallback;
import com.kuaishou.krn.page.KrnFragment;
import com.kuaishou.krn.page.KrnReactContainerView;
import krn.memory.KrnLaunchModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class KrnContainerPluginImpl implements ViewFactory {
    @NotNull
    @Override
    public View createLoadingView(@NotNull Context context) {
        return new KrnReactContainerView(context);
    }

    @Nullable
    @Override
    public Fragment createFragment(@NotNull KrnLaunchModel launchModel) {
        // The call source is recorded with the shared initializer before the fragment is created.
        KrnInitializer.getInstance().logCallSource("KrnFloatingFragment constructor");
        return KrnFragment.newInstance(launchModel);
    }

    @NotNull
    @Override
    public View createView(@NotNull Context context, boolean underModal) {
        // Passes the modal flag through, while createLoadingView uses the constructor without it.
        return new KrnReactContainerView(context, underModal);
    }

    /**
     * Empty body, so lifecycle callbacks passed here are dropped.
     */
    @Override
    public void onLifecycleEvent(@Nullable BaseLifecycleCallback baseLifecycleCallback) {

    }

    @Override
    public boolean isSupported() {
        // Returns true with no condition checked.
        return true;
    }
}

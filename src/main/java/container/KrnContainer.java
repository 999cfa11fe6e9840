/*
 * Contract for a host that loads one KRN page, relays the host's window, saved state and
 * visibility to it, and holds its controllers, degrade and close handlers and load listeners. The
 * load methods widen step by step, adding a lifecycle owner, then a ResourceLoadInfo listener,
 * then a ReadyListener. Which one calls which is left to implementers. Only the two default
 * methods carry behavior here.
 */
package container;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import app.krn.degrade.DegradeHandler;
import com.kuaishou.krn.delegate.KrnDelegateConfig;
import com.kuaishou.krn.page.KrnStateController;
import krn.memory.KrnLaunchModel;
import krn.title.ButtonConfig;

/**
 * A host that loads and shows one KRN page: it takes the launch model, forwards the host's state
 * (window, saved state, visibility) to the page and holds the page's handlers and listeners.
 */
public interface KrnContainer {
    @Nullable
    Object getKrnContext();

    @Nullable
    Activity getActivity();

    @Nullable
    KrnLaunchModel getLaunchModel();

    void retry();

    void setKrnDelegateConfig(KrnDelegateConfig config);

    void setKrnStateController(KrnStateController controller);

    void setTopBarConfig(ButtonConfig config);

    /**
     * Does nothing by default, so a host without a top bar may ignore the controller.
     */
    default void setKrnTopBarController(TopBarController controller) {
    }

    void setDegradeHandler(@Nullable DegradeHandler handler);

    @Nullable
    DegradeHandler getDegradeHandler();

    void setCloseHandler(CloseHandler handler);

    /** Finishes the host activity; without animation the transition is skipped. */
    default void closePage(boolean animate) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
            // This runs after finish, so the zero resources replace the exit animation. With a
            // null activity, closePage does nothing.
            if (!animate) {
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    void onVisibilityChanged(boolean visible);

    void addListener(ResourceLoadInfo listener);

    void removeListener(ResourceLoadInfo listener);

    void onRestoreState(@Nullable Bundle bundle);

    void setAttachedWindow(@Nullable Window window);

    void load(@Nullable Activity activity, @Nullable KrnLaunchModel launchModel);

    void loadWithOwner(@Nullable Activity activity, @Nullable LifecycleOwner owner,
            @Nullable KrnLaunchModel launchModel);

    void loadInternal(@Nullable Activity activity, @Nullable LifecycleOwner owner,
            @Nullable KrnLaunchModel launchModel, @Nullable ResourceLoadInfo listener);

    void loadAsync(@Nullable Activity activity, @Nullable LifecycleOwner owner,
            @Nullable KrnLaunchModel launchModel, @Nullable ResourceLoadInfo listener,
            @Nullable ReadyListener readyListener);
}

/*
 * Runs deferred engine setup when the page reports ready. It measures the time since launch
 * finished and reports it on a background executor. It then starts the JS runtime at once or
 * schedules it, depending on the initializer's cold-launch flag. Two switch-config booleans, both
 * defaulting to false, decide between submitting network tasks now or scheduling an
 * offline-package task, and whether to schedule loading a business code-cache config. It ends by
 * scheduling one more task and preloading a layout. onRefresh only logs its call source.
 */
package app.krn.bridge3;

import android.os.SystemClock;

import com.kuaishou.krn.bundle.preload.KrnCodeCachePathManager;
import com.kuaishou.krn.utils.KrnLayoutPreloader;
import com.kwai.async.AsyncExecutor;
import com.kwai.framework.init.InitScheduler;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import org.jetbrains.annotations.Nullable;

import app.api.ApiHolder;
import app.krn.ByteUtils;
import app.krn.AlbumMediaFilter;
import app.krn.EnvironmentInfo;
import app.krn.KrnInitializer;
import app.krn.KrnLaunchFinishIntervalReporter;
import app.krn.OfflinePackageHandler;
import app.krn.engine.FooterComponent;
import krnlog.KrnLogTags;
import app.krn.engine.KrnManager;
import app.krn.runtime.KrnRuntimeSwitch;
import app.launch.LaunchTimeRecorder;
import app.lifecycle.BaseLifecycleCallback;
import app.rn.lifecycle.PageLifecycle;

public class KrnInitModulePluginImpl implements PageLifecycle {
    @Override
    public void onRefresh() {
        KrnInitializer.getInstance().logCallSource("KrnInitModulePluginImpl");
    }

    @Override
    public void onReady() {
        KrnInitializer initializer = KrnInitializer.getInstance();

        long startTime = LaunchTimeRecorder.getLaunchFinishTime();
        long endTime = SystemClock.elapsedRealtime();
        // Both times are in milliseconds. For example, a launch finish of 5000 and a ready time of
        // 5800 give 800, which holds only if both values come from the same clock.
        long launchInterval = endTime - startTime;
        AsyncExecutor.submit(new KrnLaunchFinishIntervalReporter(launchInterval));
        // The runtime switch is turned off before any engine work below is started or scheduled.
        KrnRuntimeSwitch.getInstance().setActive(false);

        // When the flag is set, the runtime pre-start runs synchronously on the calling thread.
        // Otherwise it is handed to the scheduler under that task name.
        if (initializer.coldLaunchOptimize) {
            KrnManager.getInstance().preStartJsRuntime();
        } else {
            InitScheduler.scheduleWithFlags(EnvironmentInfo.MAIN, "KrnPreStartJsRuntime", true, true);
        }
        // With false as the default, a missing key takes the scheduled offline-package branch.
        if (SwitchConfigManager.getInstance().getBooleanValue("krnNetworkOptimize", false)) {
            // ensure the manager instance exists before the async tasks run
            KrnManager.getInstance();
            AsyncExecutor.submit(FooterComponent.INSTANCE);
            AsyncExecutor.submit(AlbumMediaFilter.INSTANCE);
        } else {
            InitScheduler.schedule(OfflinePackageHandler.INSTANCE, "KrnPreRequestGetSwitchConfig");
        }
        // This also defaults to false, so the config is loaded only when the switch is explicitly
        // on.
        if (SwitchConfigManager.getInstance().getBooleanValue("krnEnableBusinessPreloadCodeCache", false)) {
            InitScheduler.schedule(KrnCodeCachePathManager::loadBusinessPreloadConfig, "KrnGetBusinessPreloadCodeCacheConfig");
        }
        InitScheduler.schedule(ByteUtils.INSTANCE, "KdsNetworkServiceManager");

        // pre-inflate the layout (resource id) asynchronously once launch has finished
        ApiHolder.INSTANCE.log(KrnLogTags.TAG, "async inflate layout after launch finish");
        // The layout is given as a raw integer resource id.
        KrnLayoutPreloader.preload(2131559085);
    }

    @Override
    public void onLifecycleEvent(@Nullable BaseLifecycleCallback baseLifecycleCallback) {

    }

    @Override
    public boolean isSupported() {
        return true;
    }
}

/*
 * Sets up the container at app start as an init module that depends on CoreInitModule. execute
 * points the log config at the app context and JSON serializer. It then flags the "execute"
 * preload scene when that key appears in the bundle preload switch config. The PageLifecycle
 * service gets onRefresh once per process: from execute outside the main process, or from
 * onLaunchFinish inside it. onLaunchFinish then calls onReady in every process and, when
 * preloading is enabled, schedules InitRunnable as a background task.
 */
package com.kwai.kds.krn.api.init;

import task.BackgroundTask;

import android.annotation.SuppressLint;

import app.krn.bridge4.BundleMapTypeToken;
import app.krn.bridge4.KrnApiHolder;
import app.krn.bridge4.ElvoToDelegate;

import com.kuaishou.krn.utils.KrnUtils;
import com.kwai.framework.init.CoreInitModule;
import com.kwai.framework.init.InitModule;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.SystemUtil;

import app.rn.lifecycle.PageLifecycle;

import service.ServiceLocator;

import app.context.AppContextHolder;

import launch.LaunchEvent;

import krnlog.KrnLogConfig;
import krnlog.KrnLogTags;

import json.JsonSerializer;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KrnInitModule extends InitModule {

    @NotNull
    @Override
    public List<Class<? extends InitModule>> getDependencies() {
        return kotlin.collections.CollectionsKt.mutableListOf(new Class[]{CoreInitModule.class});

    }

    @Override
    @SuppressLint({"CheckResult", "RxJavaEmptyErrorConsumer"})
    public void execute() {
        // Stays false when reading the config throws, so a bad config only skips the preload
        // scene.
        boolean preload = false;
        KrnApiHolder.INSTANCE.info(KrnLogTags.TAG, "KrnInitModule execute");
        KrnLogConfig.setContext(AppContextHolder.getContext());
        KrnLogConfig.setSerializer(JsonSerializer.INSTANCE);
        // Preload bundles only when the "execute" scene is listed in the switch config
        try {
            // A missing key yields the empty default map, so containsKey is false and the scene is
            // not flagged.
            Map map = SwitchConfigManager.getInstance()
                    .getValue("KdsPreloadPreloadBundlePreLoadList", new BundleMapTypeToken().getType(), kotlin.collections.MapsKt.emptyMap());
            preload = map.containsKey("execute");
        } catch (Exception e) {
            KrnApiHolder.INSTANCE.error(KrnLogTags.TAG, "Preload\u89e3\u6790\u9884\u52a0\u8f7d\u4e1a\u52a1Bundle\u5217\u8868\u9519\u8bef", e);
        }
        if (preload) {
            ElvoToDelegate.INSTANCE.setScene("execute", true);
        }
        if (!SystemUtil.isInMainProcess(AppContextHolder.application)) {
            ((PageLifecycle) ServiceLocator.getService(1307429032)).onRefresh();
        }
    }

    @Override
    public void onLaunchFinish(@Nullable LaunchEvent param) {
        KrnApiHolder.INSTANCE.info(KrnLogTags.TAG, "KrnInitModule onLaunchFinish");
        if (SystemUtil.isInMainProcess(AppContextHolder.application)) {
            ((PageLifecycle) ServiceLocator.getService(1307429032)).onRefresh();
        }
        ((PageLifecycle) ServiceLocator.getService(1307429032)).onReady();
        // The layout preload runs as a background task rather than on the launch path.
        if (KrnUtils.isPreloadEnabled()) {
            BackgroundTask.execute(InitRunnable.INSTANCE);
        }
    }

    @Override
    public int getExecuteStage() {
        return 20;
    }

    @Override
    public int getPriority() {
        return 100;
    }
}

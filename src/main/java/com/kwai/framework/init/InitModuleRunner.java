package com.kwai.framework.init;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.framework.activitycontext.ActivityContext;
import com.velbeno.gifshow.util.rx.RxBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import launch.LaunchEvent;
import launch.LaunchState;
import tr1.InitFinishedEvent;

/**
 * The start-up runner: takes the enabled modules in dependency order, by priority among equals,
 * and calls their hooks (see InitModule). The start calls onApplicationCreate once, then
 * onLaunchFinish and onDeferredInit; activity creation and foreground/background come through
 * ActivityContext.
 */
public final class InitModuleRunner implements ActivityContext.LifecycleListener {

    /** The runner of this process's start, set when it runs the Application's hooks. */
    private static volatile InitModuleRunner current;

    private final List<InitModule> modules;

    public InitModuleRunner(@NonNull Collection<? extends InitModule> modules) {
        this.modules = sort(modules);
    }

    public List<InitModule> getModules() {
        return modules;
    }

    /**
     * The runner that ran the Application's start (onApplicationCreate), or null before it; the
     * launch tracker hands it the launch finish.
     */
    @Nullable
    public static InitModuleRunner current() {
        return current;
    }

    /**
     * Each module's onInit, then its execute; afterwards the sticky InitFinishedEvent.
     */
    public void onApplicationCreate(@NonNull Application application) {
        current = this;
        ActivityContext.getInstance().init(application);
        ActivityContext.registerListener(this);
        for (InitModule module : modules) {
            module.onInit();
            module.execute();
        }
        RxBus.INSTANCE.postSticky(new InitFinishedEvent());
    }

    /**
     * Marks the launch finished (LaunchState), then each module's onLaunchFinish, then the TTI
     * modules' onTtiInit (on InitExecutor where the module allows it).
     */
    public void onLaunchFinish(@Nullable LaunchEvent event) {
        LaunchState.launchFinished = true;
        for (InitModule module : modules) {
            module.onLaunchFinish(event);
        }
        for (InitModule module : modules) {
            if (module instanceof TTIInitModule) {
                TTIInitModule ttiModule = (TTIInitModule) module;
                if (ttiModule.isAsync()) {
                    InitExecutor.execute(ttiModule::onTtiInit, module.getClass().getSimpleName());
                } else {
                    ttiModule.onTtiInit();
                }
            }
        }
    }

    public void onDeferredInit() {
        for (InitModule module : modules) {
            module.onDeferredInit();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (InitModule module : modules) {
            module.onActivityCreated(activity);
        }
    }

    @Override
    public void onForeground() {
        for (InitModule module : modules) {
            module.onForeground();
        }
    }

    @Override
    public void onBackground() {
        for (InitModule module : modules) {
            module.onBackground();
        }
    }

    /**
     * Repeatedly takes, among the modules whose dependencies present in the list have run, the one
     * of lowest priority (the earlier on a tie). Dependencies not in the list do not hold a module
     * back; modules left in a cycle follow in list order.
     */
    static List<InitModule> sort(Collection<? extends InitModule> all) {
        List<InitModule> pending = new ArrayList<>();
        Set<Class<?>> present = new HashSet<>();
        for (InitModule module : all) {
            if (module != null && module.isEnabled()) {
                pending.add(module);
                present.add(module.getClass());
            }
        }
        List<InitModule> sorted = new ArrayList<>(pending.size());
        Set<Class<?>> done = new HashSet<>();
        while (!pending.isEmpty()) {
            InitModule next = null;
            for (InitModule module : pending) {
                if (isReady(module, present, done)
                        && (next == null || module.getPriority() < next.getPriority())) {
                    next = module;
                }
            }
            if (next == null) {
                next = pending.get(0);
            }
            pending.remove(next);
            sorted.add(next);
            done.add(next.getClass());
        }
        return sorted;
    }

    private static boolean isReady(InitModule module, Set<Class<?>> present, Set<Class<?>> done) {
        for (Class<? extends InitModule> dependency : module.getDependencies()) {
            if (present.contains(dependency) && !done.contains(dependency)) {
                return false;
            }
        }
        return true;
    }
}

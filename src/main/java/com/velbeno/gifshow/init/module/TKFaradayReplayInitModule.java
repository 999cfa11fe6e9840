/*
 * Init module whose work happens in onInit while execute stays empty. Outside release and beta
 * builds it hands FaradayReplayRunnable to InitExecutor.execute, and in every build it posts
 * PokeballRunnable. It is declared non-critical, and getDependencies names VelvaraInitModule and
 * SwitchConfigInitModule.
 */
package com.velbeno.gifshow.init.module;

import com.google.common.collect.Lists;

import com.kwai.framework.init.InitExecutor;
import com.kwai.framework.init.InitModule;
import com.kwai.framework.initmodule.VelvaraInitModule;
import com.kwai.framework.switchs.SwitchConfigInitModule;
import com.velbeno.utility.SystemUtil;

import java.util.List;

import tasks.FaradayReplayRunnable;
import tasks.PokeballRunnable;

public class TKFaradayReplayInitModule extends InitModule {

    public static final String TAG = "TKFaradayReplayInitModule";

    @Override
    public boolean isCritical() {
        return false;
    }

    @Override
    public void execute() {

    }

    @Override
    public void onInit() {
        // Both checks must fail, so replay runs only in builds that are neither release nor beta.
        if (!SystemUtil.isReleaseBuild() && !SystemUtil.isBetaBuild()) {
            InitExecutor.execute(new FaradayReplayRunnable(this), TAG);
        }
        InitExecutor.post(new PokeballRunnable(this), "PlatformQAPokeballFloatView");
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public List<Class<? extends InitModule>> getDependencies() {
        // Runs after VelvaraInitModule and SwitchConfigInitModule.
        return Lists.newArrayList(VelvaraInitModule.class, SwitchConfigInitModule.class);
    }
}

package com.kwai.framework.ui.debugtools.touchtrack;

import com.kwai.framework.init.BaseInitModule;
import com.kwai.framework.init.CoreInitModule;

import java.util.List;

import startup.InitTask;

import util.CollectionUtils;

public class TouchTrackInitModule extends BaseInitModule {
    /**
     * execute is empty. The module only declares its dependency on CoreInitModule and order 2.
     */
    @Override
    public void execute() {
    }

    @Override
    public List<Class<? extends InitTask>> getDependencies() {
        return CollectionUtils.listOf(new Class[]{CoreInitModule.class});
    }

    @Override
    public int getOrder() {
        return 2;
    }
}

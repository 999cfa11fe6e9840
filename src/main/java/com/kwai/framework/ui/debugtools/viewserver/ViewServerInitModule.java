/*
 * Startup module that declares a dependency on CoreInitModule and a priority of 19, but its
 * execute is empty, so running it changes nothing.
 */
package com.kwai.framework.ui.debugtools.viewserver;

import com.kwai.framework.init.InitModule;
import com.kwai.framework.init.CoreInitModule;

import java.util.List;

import util.CollectionUtils;

public class ViewServerInitModule extends InitModule {
    @Override
    public void execute() {
    }

    @Override
    public List<Class<? extends InitModule>> getDependencies() {
        return CollectionUtils.listOf(new Class[]{CoreInitModule.class});
    }

    @Override
    public int getPriority() {
        return 19;
    }
}

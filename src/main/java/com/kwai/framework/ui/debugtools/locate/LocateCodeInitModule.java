/*
 * Startup module that depends on CoreInitModule, reports priority 23 and is always enabled;
 * running it installs a callback on AdapterViewHolder that does nothing on bind.
 */
package com.kwai.framework.ui.debugtools.locate;

import recycler.AdapterViewHolder;

import com.kwai.framework.init.InitModule;
import com.kwai.framework.init.CoreInitModule;

import java.util.List;

import util.CollectionUtils;

public class LocateCodeInitModule extends InitModule {
    @Override
    public void execute() {
        // Replaces the static callback for every holder, and any callback installed earlier is
        // discarded.
        AdapterViewHolder.viewCallback = NoOpViewCallback.instance;
    }

    @Override
    public List<Class<? extends InitModule>> getDependencies() {
        return CollectionUtils.listOf(new Class[]{CoreInitModule.class});
    }

    @Override
    public int getPriority() {
        return 23;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}

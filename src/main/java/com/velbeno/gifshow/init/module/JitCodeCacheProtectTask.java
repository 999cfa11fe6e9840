/*
 * Runnable that calls JitHacker.protectCodeCache on every run, shared through a stateless
 * singleton INSTANCE.
 */
package com.velbeno.gifshow.init.module;

import com.kwai.performance.stability.hack.JitHacker;

public final class JitCodeCacheProtectTask implements Runnable {
    public static final JitCodeCacheProtectTask INSTANCE = new JitCodeCacheProtectTask();
    @Override
    public final void run() {
        int pltValue = PltHackInitModule.defaultFlags;
        JitHacker.protectCodeCache();
    }
}

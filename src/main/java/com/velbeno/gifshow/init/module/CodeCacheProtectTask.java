/*
 * A Runnable singleton that, when run, asks JitHacker to protect the code cache and does nothing
 * else.
 */
package com.velbeno.gifshow.init.module;

import com.kwai.performance.stability.hack.JitHacker;

public final class CodeCacheProtectTask implements Runnable {
    public static final CodeCacheProtectTask INSTANCE = new CodeCacheProtectTask();

    @Override
    public final void run() {
        JitHacker.protectCodeCache();
    }
}

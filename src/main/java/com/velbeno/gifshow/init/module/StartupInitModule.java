package com.velbeno.gifshow.init.module;

import com.kwai.framework.init.InitModule;

/**
 * The list orders other modules after this start-up step; it does no work of its own.
 */
public class StartupInitModule extends InitModule {
}

package com.kwai.framework.initmodule;

import com.kwai.framework.init.InitModule;

/**
 * The list orders other modules after this start-up step; it does no work of its own.
 */
public class ResourceManagerInitModule extends InitModule {
}

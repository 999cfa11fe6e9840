package com.kwai.framework.initmodule;

import com.kwai.framework.init.InitModule;

/**
 * The list orders other modules after this start-up step; the work it did is not in the tree,
 * so it does none.
 */
public class ResourceManagerInitModule extends InitModule {
}

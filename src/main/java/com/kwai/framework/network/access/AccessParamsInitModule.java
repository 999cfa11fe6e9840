package com.kwai.framework.network.access;

import com.kwai.framework.init.InitModule;

/**
 * The list orders other modules after this start-up step; the work it did is not in the tree,
 * so it does none.
 */
public class AccessParamsInitModule extends InitModule {
}

package com.kwai.framework.network.access;

import com.kwai.framework.init.InitModule;

/**
 * The list orders other modules after this start-up step; it does no work of its own.
 */
public class AccessParamsInitModule extends InitModule {
}

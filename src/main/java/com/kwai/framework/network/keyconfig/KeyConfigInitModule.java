package com.kwai.framework.network.keyconfig;

import com.kwai.framework.init.InitModule;

/**
 * The list orders other modules after this start-up step; it does no work of its own.
 */
public class KeyConfigInitModule extends InitModule {
}

package com.kwai.framework.network;

import com.kwai.framework.init.InitModule;

/**
 * The network module, made through the service locator; modules that send requests at start-up
 * depend on it so that they run after it.
 */
public class RetrofitInitModule extends InitModule {
}

package com.kwai.framework.init;

/**
 * The point where the core start-up modules have all run: the start-up list makes it depend on
 * them, and later modules depend on it instead of on each of them.
 */
public class CoreInitModule extends InitModule {
}

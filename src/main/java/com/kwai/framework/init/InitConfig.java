package com.kwai.framework.init;

/**
 * Init configuration an InitProvider supplies. Its callers use it only as a type.
 */
public class InitConfig {
}

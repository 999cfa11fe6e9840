package rnkernel;

import com.kwai.framework.init.InitModule;

import plugin.Plugin;

/**
 * The React Native kernel plugin; its init module starts it.
 */
public interface RnKernelPlugin extends Plugin {

    InitModule getInitModule();
}

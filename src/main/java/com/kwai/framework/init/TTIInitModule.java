package com.kwai.framework.init;

/**
 * An init module with work for the moment the first screen becomes interactive (TTI): the
 * start-up runner calls onTtiInit when the launch has finished, after the modules'
 * onLaunchFinish.
 */
public abstract class TTIInitModule extends InitModule {

    /**
     * Whether onTtiInit may run off the main thread.
     */
    public boolean isAsync() {
        return false;
    }

    public void onTtiInit() {
    }
}

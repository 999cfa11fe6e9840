package com.kwai.framework.init;

/**
 * An init module of the Application's start-up. isSyncInit tells whether its execute must run on
 * the start-up thread itself rather than be put off.
 */
public abstract class ApplicationInitModule extends InitModule {

    public boolean isSyncInit() {
        return false;
    }
}

/*
 * Provides one shared NsrLifecycleListener whose invoke does nothing; the registry passes it to
 * NsrBasePackage as the listener.
 */
package com.facebook.react.views.nsr.module;

import listener.NsrLifecycleListener;

public final class NsrNoopListener implements NsrLifecycleListener {
    public static final NsrNoopListener INSTANCE = new NsrNoopListener();

    @Override
    public final void invoke() {}
}

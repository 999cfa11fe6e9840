/*
 * Stateless shared consumer that requests window feature 1 on the window that
 * OptionalUtils.ifNonNull hands it. It must run before the dialog's content is set, because
 * Android rejects feature requests after that point.
 */
package com.velbeno.gifshow.fragment;

import android.view.Window;

import app.exception.OptionalUtils;

public final class WindowFeatureApplier implements OptionalUtils.Consumer
{
    public static final WindowFeatureApplier INSTANCE;
    
    static {
        INSTANCE = new WindowFeatureApplier();
    }
    
    @Override
    public final void apply(final Object o) {
        final Window window = (Window)o;
        final int flags = DialogContainerFragment.DEFAULT_FLAGS;
        window.requestFeature(1);
    }
}

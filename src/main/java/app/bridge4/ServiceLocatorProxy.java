/*
 * Forwards each ElvoTo call to the object that ServiceLocator returns for a fixed key. The lookup
 * runs again on every call, so a delegate registered after startup is picked up. isAvailable
 * always answers true, and setLifecycleCallback is ignored.
 */
package app.bridge4;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.krn.bridge4.KrnApiHolder;
import app.lifecycle.BaseLifecycleCallback;
import service.ServiceLocator;

/**
 * Null-tolerant front for the ElvoTo registered in ServiceLocator. With none registered, every
 * flag reads false and every call does nothing.
 */
public final class ServiceLocatorProxy implements ElvoTo {
    /**
     * Shared instance; the class holds no state of its own, so one instance serves every caller.
     */
    @NotNull
    public static final ServiceLocatorProxy INSTANCE = new ServiceLocatorProxy();

    @Override
    public boolean isAvailable() {
        // Reports true even when no delegate is registered, because every other method already
        // handles the missing delegate.
        return true;
    }

    @Override
    public void setLifecycleCallback(@Nullable BaseLifecycleCallback callback) {
    }

    @Override
    public boolean isDebugEnabled() {
        // The delegate is fetched per call rather than cached, so a delegate removed later yields
        // false instead of a stale answer.
        ElvoTo delegate = getDelegate();
        return delegate != null ? delegate.isDebugEnabled() : false;
    }

    @Override
    public boolean isCrashReportEnabled() {
        ElvoTo delegate = getDelegate();
        return delegate != null ? delegate.isCrashReportEnabled() : false;
    }

    @Override
    public boolean isFallbackEnabled() {
        ElvoTo delegate = getDelegate();
        return delegate != null ? delegate.isFallbackEnabled() : false;
    }

    @Override
    public void setBundleName(@Nullable String json) {
        ElvoTo delegate = getDelegate();
        if (delegate != null) {
            delegate.setBundleName(json);
        }
    }

    @Override
    public void reportError(@Nullable View rootView, @Nullable Throwable throwable, @Nullable Object params) {
        ElvoTo delegate = getDelegate();
        if (delegate != null) {
            delegate.reportError(rootView, throwable, params);
        }
    }

    /** Records where a KRN container was created from, in the KRN log. */
    public void log(@Nullable String callSource) {
        // String.valueOf turns a null source into the text "null" rather than throwing.
        KrnApiHolder.INSTANCE.info("KrnCallSource", String.valueOf(callSource));
    }

    public final ElvoTo getDelegate() {
        // Whatever is registered under this key must implement ElvoTo, or the cast throws
        // ClassCastException; a null lookup passes through the cast and callers treat it as
        // absent.
        return (ElvoTo) ServiceLocator.get(2147056607);
    }
}

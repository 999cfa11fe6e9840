package app.krn.error;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.kuaishou.krn.delegate.KrnDelegate;
import com.kuaishou.krn.widget.react.KrnReactRootView;

import config.FeatureFlags;

import com.kuaishou.krn.context.KrnContext;

import uimanager.ViewNode;

import log.KrnLog;

import instance.KrnReactInstance;

/**
 * Main-thread recovery step posted after the Catalyst instance reports a native error. When the
 * resetSingleRootView flag is on, it resets only the root view that triggered the error. Otherwise
 * it resets every root attached to the handler's current instance manager. For each root, a
 * ReactRootView is unmounted and a KrnReactRootView has its delegate reset; a view that is both
 * gets both steps, unmount first.
 */
public final class ResetReactRunnable implements Runnable {
    /**
     * The handler is kept so the instance is read when the task runs, not when it is posted.
     */
    public final NativeExceptionHandler handler;
    public final KrnContext params;
    /**
     * The root that triggered the error; only the single-root path uses it.
     */
    public final ViewNode view;

    @Override
    public final void run() {
        KrnLog.e("unmount react application and reset, " + this.params);
        // With the flag on, other roots sharing the same instance are left mounted.
        if ((Boolean) FeatureFlags.resetSingleRootView.getValue()) {
            ViewNode viewNode = this.view;
            // A view of neither type is ignored, and the task does nothing beyond the log line.
            if (!(viewNode instanceof ReactRootView)) {
                viewNode = null;
            }
            ReactRootView reactRootView = (ReactRootView) viewNode;
            if (reactRootView != null) {
                reactRootView.unmountReactApplication();
            }
            ViewNode viewNode2 = this.view;
            if (!(viewNode2 instanceof KrnReactRootView)) {
                viewNode2 = null;
            }
            KrnReactRootView krnReactRootView = (KrnReactRootView) viewNode2;
            if (krnReactRootView != null) {
                KrnDelegate krnDelegate = krnReactRootView.getKrnDelegate();
                if (krnDelegate != null) {
                    krnDelegate.reset();
                }
            }
        } else {
            // The instance and its roots are read at run time, so roots attached after the error
            // was posted are also reset.
            KrnReactInstance krnReactInstance = this.handler.getKrnReactInstance();
            ReactInstanceManager reactInstanceManager = krnReactInstance != null ? krnReactInstance.getReactInstanceManager() : null;
            if (reactInstanceManager != null) {
                Iterable<ViewNode> rootViews = reactInstanceManager.getAttachedReactRoots();
                if (rootViews != null) {
                    // Each root goes through the same two checks as the single-root path, so a
                    // root of neither type is passed over.
                    for (ViewNode viewNode3 : rootViews) {
                        ReactRootView reactRootView2 = viewNode3 instanceof ReactRootView ? (ReactRootView) viewNode3 : null;
                        if (reactRootView2 != null) {
                            reactRootView2.unmountReactApplication();
                        }
                        if (!(viewNode3 instanceof KrnReactRootView)) {
                            viewNode3 = null;
                        }
                        KrnReactRootView krnReactRootView2 = (KrnReactRootView) viewNode3;
                        if (krnReactRootView2 != null) {
                            KrnDelegate krnDelegate2 = krnReactRootView2.getKrnDelegate();
                            if (krnDelegate2 != null) {
                                krnDelegate2.reset();
                            }
                        }
                    }
                }
            }
        }
    }

    public ResetReactRunnable(NativeExceptionHandler handler, KrnContext krnContext, ViewNode viewNode) {
        this.handler = handler;
        this.params = krnContext;
        this.view = viewNode;
    }
}

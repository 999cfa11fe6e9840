/*
 * Measures two first-render times for one root view of a React context, matched by reactTag. The
 * constructor walks from KrnContext to the UIManagerModule's UIImplementation, registers itself
 * with a(this) and keeps that UIImplementation in a delegate holder. When the willDrawTracking
 * flag is on, it also queues a one-time willDrawTime capture on the native modules queue thread.
 * On the first matching b call it records batchCompleteTime, unregisters and installs a callback
 * through C. That callback records drawTime, removes itself and passes both times to callback. A
 * zero in a time field means not recorded yet, and hasFmpTimes uses this to stop repeats.
 */
package app.react.perf;

import com.kuaishou.krn.context.KrnContext;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIImplementation;
import com.facebook.react.uimanager.UIManagerModule;

import util.DelegateHolder;

import fs.FeatureFlags;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.facebook.react.uimanager.ReactShadowNode;
import tf.ViewHierarchyVisitor;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * Records when a React root view completes its first layout batch and its first draw,
 * and reports both times through the callback.
 */
public final class ReactFirstDrawTracker implements UIImplementation.b_2 {
    /**
     * This is the property reference used as the key for reading and writing the uiImplementation
     * delegate in uiImplementationHolder.
     */
    public static final KProperty[] uiImplementationProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ReactFirstDrawTracker.class, "uiImplementation", "getUiImplementation()Lcom/facebook/react/uimanager/UIImplementation;", 0))};
    /**
     * Stays 0 until the first matching b call sets it.
     */
    public long batchCompleteTime;

    @NotNull
    public final Function2<Long, Long, Unit> callback;
    /**
     * Stays 0 if krnContext or its ReactInstanceManager is null. It is the unique id for every
     * marker logged here.
     */
    public int instanceId;
    public long drawTime;
    public final int reactTag;
    /**
     * A value is stored only when the constructor reaches a non-null UIManagerModule.
     */
    public final DelegateHolder uiImplementationHolder;
    /**
     * Written once, on the first visit of the native hierarchy. It is not part of hasFmpTimes or
     * the callback.
     */
    public long willDrawTime;

    public final long getBatchCompleteTime() {
        return batchCompleteTime;
    }

    public final long getDrawTime() {
        return drawTime;
    }

    /**
     * Both times must be non-zero. After the callback has fired, this makes b and the draw
     * callback return early.
     */
    public final boolean hasFmpTimes() {
        return batchCompleteTime != 0L && drawTime != 0L;
    }

    @Override
    public void b(@Nullable ReactShadowNode<? extends ReactShadowNode<?>> reactShadowNode, int i) {
        // Only the root whose tag matches reactTag counts, and only until both times exist.
        if (reactShadowNode == null || reactShadowNode.getReactTag() != reactTag || hasFmpTimes()) {
            return;
        }
        batchCompleteTime = com.facebook.react.uimanager.a_2.e();
        ReactMarker.logMarkerWithUniqueId(ReactMarkerConstants.T3_BATCH_COMPLETE_END.name(), "", instanceId);
        UIImplementation uiImplementation = getUiImplementation();
        if (uiImplementation != null) {
            uiImplementation.n();
            // After the batch time is taken, the tracker removes itself from the
            // UIImplementation's k collection.
            uiImplementation.k.remove(this);
        }
        UIImplementation uiImplementation2 = getUiImplementation();
        if (uiImplementation2 != null) {
            // The draw callback is installed only after the batch time is recorded, so drawTime is
            // always taken after batchCompleteTime.
            uiImplementation2.C(new UIImplementation.a_2() {
                @Override
                public final void a(final ReactShadowNode<ReactShadowNode<?>> rootNode) {
                    if (ReactFirstDrawTracker.this.hasFmpTimes()) {
                        return;
                    }
                    ReactFirstDrawTracker.this.drawTime = com.facebook.react.uimanager.a_2.e();
                    UIImplementation uiImplementation3 = ReactFirstDrawTracker.this.getUiImplementation();
                    if (uiImplementation3 != null) {
                        // Clearing the callback with C(null) makes the draw capture happen only
                        // once.
                        uiImplementation3.C(null);
                    }
                    ReactFirstDrawTracker reactFirstDrawTracker = ReactFirstDrawTracker.this;
                    reactFirstDrawTracker.callback.invoke(Long.valueOf(reactFirstDrawTracker.getBatchCompleteTime()), Long.valueOf(ReactFirstDrawTracker.this.getDrawTime()));
                    ReactMarker.logMarkerWithUniqueId(ReactMarkerConstants.T3_FMP_ON_DRAW.name(), "", ReactFirstDrawTracker.this.instanceId);
                }
            });
        }
    }

    public ReactFirstDrawTracker(int reactTag, @Nullable KrnContext krnContext, @NotNull Function2<? super Long, ? super Long, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.reactTag = reactTag;
        this.callback = (Function2<Long, Long, Unit>) callback;
        uiImplementationHolder = new DelegateHolder<>();
        if (krnContext != null) {
            ReactInstanceManager manager = krnContext.getReactInstanceManager();
            if (manager != null) {
                if (manager.y()) {
                    ReactContext context = manager.p();
                    if (context != null) {
                        final UIManagerModule nativeModule = context.getNativeModule(UIManagerModule.class);
                        if (nativeModule != null) {
                            UIImplementation uiImplementation = nativeModule.getUIImplementation();
                            // The tracker registers itself before storing the UIImplementation, so
                            // getUiImplementation returns it once b can run.
                            uiImplementation.a(this);
                            uiImplementationHolder.setValue(this, uiImplementationProperties[0], uiImplementation);
                            if ((Boolean) FeatureFlags.willDrawTracking.getValue()) {
                                ReactContext context1 = manager.p();
                                if (context1 != null) {
                                    // Records when the native views are about to be drawn for the first time.
                                    context1.runOnNativeModulesQueueThread(new Runnable() {
                                        @Override
                                        public final void run() {
                                            UIImplementation moduleUiImplementation = nativeModule.getUIImplementation();
                                            Intrinsics.checkNotNullExpressionValue(moduleUiImplementation, "uiManagerModule.uiImplementation");
                                            // The visitor is handed to the UIImplementation's
                                            // l().j(...) from the native modules queue thread.
                                            moduleUiImplementation.l().j(new ViewHierarchyVisitor() {
                                                @Override
                                                public final void a(NativeViewHierarchyManager hierarchyManager) {
                                                    ReactFirstDrawTracker tracker = ReactFirstDrawTracker.this;
                                                    // Only the first visit records a time and logs the
                                                    // will-draw marker. Later visits change nothing.
                                                    if (tracker.willDrawTime == 0L) {
                                                        tracker.willDrawTime = com.facebook.react.uimanager.a_2.e();
                                                        ReactMarker.logMarkerWithUniqueId(ReactMarkerConstants.T3_FMP_WILL_DRAW.name(), "",
                                                                ReactFirstDrawTracker.this.instanceId);
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
                // Assigned whenever a manager exists, even when manager.y() is false and nothing
                // was registered.
                instanceId = manager.v();
            }
        }
    }

    public final UIImplementation getUiImplementation() {
        return (UIImplementation) uiImplementationHolder.getValue(this, uiImplementationProperties[0]);
    }
}

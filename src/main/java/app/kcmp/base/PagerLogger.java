/*
 * Reports one pager's lifecycle and properties to native code through BridgeManager, tagging each
 * call with the pager id and index. Construction sends code 1 with the view name. Events and
 * params are pushed as pager props and set dirty. reportFlush sends code 19 only while dirty and
 * then clears the flag, so props set between two flushes lead to a single flush call.
 */
package app.kcmp.base;

import org.jetbrains.annotations.NotNull;

import bridge.BridgeManager;

import com.kwai.kcmp.core.layout.LayoutInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PagerLogger {

    public boolean attached;
    /**
     * Set by reportEvent and reportParam, and cleared by reportFlush.
     */
    public boolean dirty;
    @NotNull
    public LayoutInfo layout;
    @NotNull
    public final String pagerId;
    public final int pagerIndex;
    @NotNull
    public final String viewName;

    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @NotNull
    public final LayoutInfo getLayout() {
        return this.layout;
    }

    public final void reportRelease() {
        BridgeManager bridgeManager = BridgeManager.INSTANCE;

        bridgeManager.callNativeMethod(12, this.pagerId, this.pagerIndex, null, null, null, null);
    }

    public final void reportFlush() {
        // Example: reportParam followed by two reportFlush calls sends code 19 once, and a flush
        // with no event or param since the last one sends nothing.
        if (this.dirty) {
            BridgeManager bridgeManager = BridgeManager.INSTANCE;

            bridgeManager.callNativeMethod(19, this.pagerId, this.pagerIndex, null, null, null, null);
            this.dirty = false;
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public final void reportEvent(@NotNull String eventName, int value) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // Events are sent with the flags 1, 1 and the given value, while params use 0, 0. Both mark
        // the pager dirty for the next flush.
        BridgeManager.INSTANCE.setPagerProp(this.pagerId, this.pagerIndex, eventName, 1, 1, value);
        this.dirty = true;
    }

    public final void reportParam(@NotNull String key, @NotNull Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");

        BridgeManager.INSTANCE.setPagerProp(this.pagerId, this.pagerIndex, key, value, 0, 0);
        this.dirty = true;
    }

    public final void reportFrame(int i, int i2) {
        BridgeManager.INSTANCE.destroyPager(this.pagerId, this.pagerIndex, i, i2);
    }

    public PagerLogger(@NotNull String pagerId, int pagerIndex, @NotNull String viewName) {
        Intrinsics.checkNotNullParameter(pagerId, "pagerId");
        Intrinsics.checkNotNullParameter(viewName, "viewName");
        this.pagerId = pagerId;
        this.pagerIndex = pagerIndex;
        this.viewName = viewName;
        // Layout starts as LayoutInfo's empty value rather than null, so getLayout returns a
        // non-null value until the field is reassigned.
        this.layout = LayoutInfo.Companion.getEmpty();

        BridgeManager bridgeManager = BridgeManager.INSTANCE;
        bridgeManager.callNativeMethod(1, pagerId, pagerIndex, viewName, null, null, null);
    }

    /**
     * When the bit value 2 is set in mask, params was not passed and becomes null. A null
     * methodName throws NullPointerException.
     */
    public static void reportMethod$default(PagerLogger pagerLogger, String methodName, String params, Function1 function1, int mask, Object obj) {
        // Example: mask 3 or 2 sets params to null, while mask 0 or 1 keeps it; no other bits are
        // checked.
        if ((mask & 2) != 0) {
            params = null;
        }
        Intrinsics.checkNotNullParameter(methodName, "methodName");
        BridgeManager bridgeManager = BridgeManager.INSTANCE;

        // Code 7 carries the method name and the params, which may be null.
        bridgeManager.callNativeMethod(7, pagerLogger.pagerId, pagerLogger.pagerIndex, methodName, params, null, null);
    }
}

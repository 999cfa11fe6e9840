/*
 * Pairs an optional first context with a required second context. Nearly every read (url, bizId,
 * Android context, page info, extra data, tags, services, method lookup, params) goes to first
 * when it is present and to second otherwise. Parent reads and writes always go to second. putTag
 * and registerService store nothing and only report an exception. The constructor makes second the
 * parent of first, so first's own fallback lookups reach second. unwrap and getInnermost dig
 * through nested chains to a single concrete context.
 */
package app.bridge.context;

import android.content.Context;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class ChainedBridgeContext implements BridgeContext, ContextUnwrapper {

    @Nullable
    public final BridgeContext first;

    @NotNull
    public final BridgeContext second;

    @Nullable
    public final BridgeContext getFirst() {
        return this.first;
    }

    @Override // app.bridge.context.BridgeContext
    @Nullable
    public BridgeContext getParent() {
        return this.second.getParent();
    }

    @Override // app.bridge.context.ContextUnwrapper
    @NotNull
    public BridgeContext unwrap() {
        // Prefers the fully unwrapped first context and falls back to the unwrapped second context
        // only when first is null.
        BridgeContext unwrapped = unwrapChain(this.first);
        if (unwrapped == null) {
            BridgeContext fallback = unwrapChain(this.second);
            if (fallback == null) {
                Intrinsics.throwNpe();
            }
            return fallback;
        }
        return unwrapped;
    }

    @Override // app.bridge.context.BridgeContext
    @NotNull
    public Map<String, List<String>> collectParams() {
        // Uses only first's params when first exists; second's params are not merged in, although
        // first's own collectParams may reach them through its parent.
        BridgeContext bridgeContext = this.first;
        if (bridgeContext != null) {
            return bridgeContext.collectParams();
        }
        return this.second.collectParams();
    }

    @Override // app.bridge.context.BridgeContext
    @Nullable
    public String getUrl() {
        BridgeContext bridgeContext = this.first;
        if (bridgeContext != null) {
            return bridgeContext.getUrl();
        }
        return this.second.getUrl();
    }

    @Override // app.bridge.context.BridgeContext
    @NotNull
    public String getBizId() {
        BridgeContext bridgeContext = this.first;
        if (bridgeContext != null) {
            return bridgeContext.getBizId();
        }
        return this.second.getBizId();
    }

    @Override // app.bridge.context.BridgeContext
    @Nullable
    public Context getContext() {
        BridgeContext bridgeContext = this.first;
        if (bridgeContext != null) {
            return bridgeContext.getContext();
        }
        return this.second.getContext();
    }

    @Override // app.bridge.context.BridgeContext
    @Nullable
    public resolve.Resolver getPageInfo() {
        BridgeContext bridgeContext = this.first;
        if (bridgeContext != null) {
            return bridgeContext.getPageInfo();
        }
        return this.second.getPageInfo();
    }

    @Override // app.bridge.context.BridgeContext
    @Nullable
    public Object getExtraData() {
        return this.first != null ? this.first.getExtraData() : this.second.getExtraData();
    }

    @NotNull
    public final BridgeContext getInnermost() {
        // Starts from first, or from second when first is null, then descends while the context is
        // another chain. Example: Chained(null, Chained(A, G)) starts at the inner chain, whose
        // getInnermost returns A. For Chained(A, G) with a plain A, the result is A directly.
        BridgeContext bridgeContext = this.first;
        BridgeContext start = bridgeContext;
        if (bridgeContext == null) {
            start = this.second;
        }
        BridgeContext current = start;
        while (true) {
            BridgeContext candidate = current;
            if (!(candidate instanceof ChainedBridgeContext)) {
                return candidate;
            }
            current = ((ChainedBridgeContext) candidate).getInnermost();
        }
    }

    @Override // app.bridge.context.BridgeContext
    public void setParent(@Nullable BridgeContext bridgeContext) {
        // The parent is set on second and not on first, because first's parent was already set to
        // second in the constructor.
        this.second.setParent(bridgeContext);
    }

    @Override // app.bridge.context.BridgeContext
    @Nullable
    public <T> T getTag(@NotNull String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        BridgeContext bridgeContext = this.first;
        // When first is present, a missing tag still reaches second through first's parent link,
        // as long as first is an AbstractBridgeContext.
        return bridgeContext != null ? (T) bridgeContext.getTag(key) : (T) this.second.getTag(key);
    }

    @Override // app.bridge.context.BridgeContext
    public void putTag(@NotNull String key, @NotNull Object tag) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        // Tags cannot be stored on a chain. The call reports a RuntimeException and returns
        // normally, leaving every tag map unchanged.
        app.error3.ExceptionReporter.INSTANCE.report(new RuntimeException("InnerContext not support putTag"));
    }

    @Override // app.bridge.context.BridgeContext
    @Nullable
    public <T extends vx.Service> T getService(@NotNull Class<T> clazz) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        BridgeContext bridgeContext = this.first;
        return bridgeContext != null ? (T) bridgeContext.getService(clazz) : (T) this.second.getService(clazz);
    }

    @Override // app.bridge.context.BridgeContext
    public <T extends vx.Service> void registerService(@NotNull Class<T> clazz, @NotNull T service) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        Intrinsics.checkParameterIsNotNull(service, "service");
        // Like putTag, this reports and returns without registering anything.
        app.error3.ExceptionReporter.INSTANCE.report(new RuntimeException("InnerContext not support registerService"));
    }

    public final BridgeContext unwrapChain(BridgeContext bridgeContext) {
        // Follows unwrap() for as long as the current context implements ContextUnwrapper, so
        // nested chains collapse to the first non-unwrapper context. A null input gives null.
        if (bridgeContext == null) {
            return null;
        }
        BridgeContext current = bridgeContext;
        while (true) {
            BridgeContext candidate = current;
            if (!(candidate instanceof ContextUnwrapper)) {
                return candidate;
            }
            current = ((ContextUnwrapper) candidate).unwrap();
        }
    }

    public ChainedBridgeContext(@Nullable BridgeContext first, @NotNull BridgeContext second) {
        Intrinsics.checkParameterIsNotNull(second, "second");
        this.first = first;
        this.second = second;
        BridgeContext firstContext = this.first;
        if (firstContext != null) {
            // Linking first to second here lets first's own tag, service and method fallbacks
            // search second. It also means a first context shared by several chains keeps
            // whichever second was linked last.
            firstContext.setParent(this.second);
        }
    }

    @Override // app.bridge.context.BridgeContext
    @Nullable
    public app.bridge2.BridgeMethodInvoker<?> findMethod(@NotNull String nameSpace, @NotNull String methodName) {
        Intrinsics.checkParameterIsNotNull(nameSpace, "nameSpace");
        Intrinsics.checkParameterIsNotNull(methodName, "methodName");
        BridgeContext bridgeContext = this.first;
        // A method that first cannot resolve is still searched in second by way of first's parent
        // link, not by this method.
        return bridgeContext != null ? bridgeContext.findMethod(nameSpace, methodName) : this.second.findMethod(nameSpace, methodName);
    }
}

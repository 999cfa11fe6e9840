/*
 * Provides the base bridge context, which keeps local tags, services and bridge modules and falls
 * back to an optional parent context when a lookup finds nothing locally. The tag and service maps
 * are created lazily on first access. Registered modules go into moduleRegistry, and the
 * dispatcher is built over that registry and callbackHub, so method lookup and bridge-name
 * collection both go through it. getTag, getService and findMethod search this context first and
 * then recurse into the parent. collectParams merges local names with the parent's. Bridge
 * initialisation (BridgeCenter.ensureInit) runs before any module registration or method lookup.
 */
package app.bridge.context;

import com.kwai.bridge.BridgeCenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractBridgeContext implements BridgeContext {
    /**
     * Holds the service map, created only when getServices first reads it (from ServiceMapHolder),
     * so a context that never registers or looks up a service allocates no map.
     */
    public final Lazy services;
    /**
     * Holds the tag map, created on the first getTags call from TagMapHolder.
     */
    public final Lazy tags;

    @NotNull
    public final app.bridge2.BridgeCenter moduleRegistry = new app.bridge2.BridgeCenter();

    @NotNull
    public final app.bridge11.BridgeRegistry callbackHub = new app.bridge11.BridgeRegistry();

    @NotNull
    public final app.bridge.center.BridgeFinder dispatcher = new app.bridge.center.BridgeFinder(this.callbackHub, this.moduleRegistry);

    @Nullable
    public BridgeContext parent;

    public final HashMap<Class<? extends vx.Service>, vx.Service> getServices() {
        return (HashMap) this.services.getValue();
    }

    public final HashMap<String, Object> getTags() {
        return (HashMap) this.tags.getValue();
    }

    public AbstractBridgeContext() {
        Lazy servicesLazy;
        Lazy tagsLazy;
        servicesLazy = LazyKt.lazy(ServiceMapHolder.INSTANCE);
        this.services = servicesLazy;
        tagsLazy = LazyKt.lazy(TagMapHolder.INSTANCE);
        this.tags = tagsLazy;
    }

    @Override // app.bridge.context.BridgeContext
    @Nullable
    public String getUrl() {
        return null;
    }

    @Override // app.bridge.context.BridgeContext
    @Nullable
    public resolve.Resolver getPageInfo() {
        return null;
    }

    @Override // app.bridge.context.BridgeContext
    @Nullable
    public BridgeContext getParent() {
        return this.parent;
    }

    @Override // app.bridge.context.BridgeContext
    public void setParent(@Nullable BridgeContext parent) {
        // A chained context is not stored as the parent itself. Its innermost non-chained context
        // (its first, or else its second) is stored instead, so fallback lookups go straight to
        // that context.
        if (parent instanceof ChainedBridgeContext) {
            this.parent = ((ChainedBridgeContext) parent).getInnermost();
        } else {
            this.parent = parent;
        }
    }

    @Override // app.bridge.context.BridgeContext
    @Nullable
    public <T> T getTag(@NotNull String key) {
        // A key stored here shadows the same key in the parent. Example: if this context has "a"→1
        // and the parent has "a"→2 and "b"→3, getTag("a") gives 1 and getTag("b") gives 3. putTag
        // rejects null values, so a null result means no context in the chain has the key.
        Intrinsics.checkParameterIsNotNull(key, "key");
        Object result = null;
        Object value = getTags().get(key);
        if (value != null) {
            result = value;
        } else {
            BridgeContext parent = this.parent;
            if (parent != null) {
                result = parent.getTag(key);
            }
        }
        return (T) result;
    }

    @Override // app.bridge.context.BridgeContext
    public void putTag(@NotNull String key, @NotNull Object tag) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        // Replaces any earlier tag stored under the same key in this context only, and never
        // touches the parent.
        getTags().put(key, tag);
    }

    @Override // app.bridge.context.BridgeContext
    @Nullable
    public <T extends vx.Service> T getService(@NotNull Class<T> clazz) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        vx.Service service = (vx.Service) getServices().get(clazz);
        // A missing entry gives null here, which fails the instanceof test and so triggers the
        // parent fallback below.
        if (!(service instanceof vx.Service)) {
            service = null;
        }
        T result = (T) service;
        if (result == null) {
            BridgeContext parent = this.parent;
            result = parent != null ? (T) parent.getService(clazz) : null;
        }
        return result;
    }

    @Override // app.bridge.context.BridgeContext
    public <T extends vx.Service> void registerService(@NotNull Class<T> clazz, @NotNull T service) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        Intrinsics.checkParameterIsNotNull(service, "service");
        // A second registration for the same class replaces the first; a service registered in the
        // parent stays visible only while no local one exists.
        getServices().put(clazz, service);
    }

    public <T extends app.bridge2.BridgeModule> void registerModule(@NotNull Class<T> clazz, @NotNull T bridgeModule) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        Intrinsics.checkParameterIsNotNull(bridgeModule, "bridgeModule");
        // Initialisation must run before the spec is built and before the config is read; the
        // config is expected to be non-null afterwards, and a null config throws a
        // NullPointerException.
        BridgeCenter.ensureInit();
        app.bridge2.BridgeModuleSpec<T> bridgeModuleSpec = new app.bridge2.BridgeModuleSpec<>(clazz, bridgeModule);
        // The spec always enters moduleRegistry. The dispatcher registers it right away only when
        // lazy registration is off in the config.
        this.moduleRegistry.register(bridgeModuleSpec);
        config2.ServiceConfig config = BridgeCenter.INSTANCE.getConfig();
        if (config == null) {
            Intrinsics.throwNpe();
        }
        if (!config.isLazyRegister()) {
            this.dispatcher.registerModule(bridgeModuleSpec);
        }
    }

    @Override // app.bridge.context.BridgeContext
    @Nullable
    public app.bridge2.BridgeMethodInvoker<?> findMethod(@NotNull String nameSpace, @NotNull String methodName) {
        Intrinsics.checkParameterIsNotNull(nameSpace, "nameSpace");
        Intrinsics.checkParameterIsNotNull(methodName, "methodName");
        BridgeCenter.ensureInit();
        // Passes null as the first argument to the dispatcher; a miss falls back to the parent
        // chain, giving null when no context has the method.
        app.bridge2.BridgeMethodInvoker<?> findBridge = this.dispatcher.findBridge(null, nameSpace, methodName);
        return findBridge != null ? findBridge : this.parent == null ? null : this.parent.findMethod(nameSpace, methodName);
    }

    @Override // app.bridge.context.BridgeContext
    @NotNull
    public Map<String, List<String>> collectParams() {
        BridgeCenter.ensureInit();
        HashMap hashMap = new HashMap();
        // Local bridge names are merged first, and the parent's map is then merged into the same
        // result, so the result holds names from the whole parent chain.
        app.util8.ListMapMerger.INSTANCE.mergeLists(hashMap, this.dispatcher.mergeBridgeNames(null));
        if (this.parent != null) {
            BridgeContext parent = this.parent;
            if (parent == null) {
                Intrinsics.throwNpe();
            }
            app.util8.ListMapMerger.INSTANCE.mergeLists(hashMap, parent.collectParams());
        }
        return hashMap;
    }
}

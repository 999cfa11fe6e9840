/*
 * Runs one reflected Java method as a bridge call. invoke() builds the argument array from each
 * ParamInfo, filling in the callback, the bridge context, an Android Context, the raw or parsed
 * parameter JSON, or a type default. It then calls the method directly or, when the target is a
 * LazyBridgeModule, after the real module is loaded through ModuleLoadCallback and
 * LazyInvokeCallback. invokeMethod() makes the reflective call and turns a non-null return,
 * optionally wrapped under returnKey, into onSuccess.
 */
package app.bridge2;

import android.content.Context;
import android.os.SystemClock;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

import app.bridge.context.BridgeContext;
import app.bridge.context.BridgeRequestContext;
import app.bridge.trace.TraceListener;
import app.bridge.trace.TraceReporter;
import config2.JsonHelper;
import config2.ServiceConfig;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class JavaBridgeMethod<T> implements BridgeMethodInvoker<T> {
    /**
     * Object the method is called on. A LazyBridgeModule here defers the call until its real
     * module has been loaded.
     */
    @NotNull
    public final Object target;
    @NotNull
    public final Method method;
    /**
     * One entry per method parameter. Each index selects the args slot that entry fills, so every
     * index must lie in 0 until params.size().
     */
    @NotNull
    public final List<ParamInfo> params;
    /**
     * When non-empty, a non-null return value is wrapped in a one-entry map under this key before
     * it goes to onSuccess.
     */
    @NotNull
    public final String returnKey;
    public final boolean isSync;
    /**
     * When the method returns null, decides whether onSuccess(null) is still sent; otherwise the
     * callback hears nothing.
     */
    public final boolean returnNullOnEmpty;

    public JavaBridgeMethod(@NotNull Object target, @NotNull Method method, @NotNull List<ParamInfo> params, @NotNull String returnKey, boolean isSync, boolean returnNullOnEmpty) {
        Intrinsics.checkParameterIsNotNull(target, "obj");
        Intrinsics.checkParameterIsNotNull(method, "method");
        Intrinsics.checkParameterIsNotNull(params, "paramInfos");
        Intrinsics.checkParameterIsNotNull(returnKey, "returnKey");
        this.target = target;
        this.method = method;
        this.params = params;
        this.returnKey = returnKey;
        this.isSync = isSync;
        this.returnNullOnEmpty = returnNullOnEmpty;
    }

    /**
     * Describes one method parameter: its slot in the argument array, the JSON key it reads, its
     * declared type, and whether it is filled from the request parameters.
     */
    public static final class ParamInfo {
        public final int index;
        @NotNull
        public final String name;
        @NotNull
        public final Class<?> type;
        public final boolean hasAnnotation;

        public ParamInfo(int index, @NotNull String name, @NotNull Class<?> type, boolean hasAnnotation) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(type, "type");
            this.index = index;
            this.name = name;
            this.type = type;
            this.hasAnnotation = hasAnnotation;
        }

        public final int getIndex() {
            return this.index;
        }

        public final boolean getHasAnnotation() {
            return this.hasAnnotation;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        @NotNull
        public final Class<?> getType() {
            return this.type;
        }

        /**
         * Value equality on all four fields, consistent with hashCode.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this != obj) {
                if (obj instanceof ParamInfo) {
                    ParamInfo paramInfo = (ParamInfo) obj;
                    if (this.index == paramInfo.index && Intrinsics.areEqual(this.name, paramInfo.name)
                            && Intrinsics.areEqual(this.type, paramInfo.type) && this.hasAnnotation == paramInfo.hasAnnotation) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines index, name, type and flag using the multiply-by-31 scheme; for example,
            // index 2 gives 62 before the name's hash is added.
            int i = Integer.hashCode(this.index) * 31;
            String str = this.name;
            int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
            Class<?> cls = this.type;
            int i3 = (hashCode + (cls != null ? cls.hashCode() : 0)) * 31;
            int flag = this.hasAnnotation ? 1 : 0;
            return i3 + (flag != 0 ? 1 : flag);
        }

        @Override
        @NotNull
        public String toString() {
            return "ParamInfo(count=" + this.index + ", name=" + this.name + ", type=" + this.type + ", hasAnnotation=" + this.hasAnnotation + ")";
        }
    }

    @Override
    public void invoke(@NotNull BridgeContext bridgeContext, @NotNull String paramsStr, @Nullable BridgeCallback<T> bridgeCallback) throws IllegalAccessException, InvocationTargetException {
        // source is the context handed to parameters. A BridgeRequestContext is unwrapped to its
        // inner context, while the original request context is kept for tracing on the lazy path.
        BridgeContext source = bridgeContext;
        Intrinsics.checkParameterIsNotNull(bridgeContext, "innerBridgeContext");
        Intrinsics.checkParameterIsNotNull(paramsStr, "paramsStr");
        boolean isRequestContext = bridgeContext instanceof BridgeRequestContext;
        if (isRequestContext) {
            source = ((BridgeRequestContext) bridgeContext).unwrap();
        }
        int size = this.params.size();
        // Slots start as null. Every rule in the loop below writes its ParamInfo's slot, so a slot
        // stays null only if no ParamInfo names it or a rule yields null.
        Object[] args = new Object[size];
        for (int i = 0; i < size; i++) {
            args[i] = null;
        }
        // The JSONObject is built only when a named annotated parameter asks for it, and an empty
        // paramsStr gives null. Malformed JSON throws from getValue() at that moment.
        Lazy paramsJson = LazyKt.lazy(new ParamsJsonSupplier(paramsStr));
        // When the context has no Context and the global config enables globalContextFallback, the
        // global context is used instead. A missing config throws NullPointerException.
        Context context = source.getContext();
        if (context == null) {
            com.kwai.bridge.BridgeCenter bridgeCenter = com.kwai.bridge.BridgeCenter.instance;
            ServiceConfig config = bridgeCenter.getConfig();
            if (config == null) {
                Intrinsics.throwNpe();
            }
            if (config.globalContextFallback) {
                ServiceConfig config2 = bridgeCenter.getConfig();
                if (config2 == null) {
                    Intrinsics.throwNpe();
                }
                context = config2.getGlobalContext().getContext();
            }
        }
        // Whole-params object parsed once and shared by every unnamed annotated parameter
        Object parsedParams = null;
        // Each parameter takes the first rule that matches, in this order: callback type, the
        // bridge context's type, the Context's type, annotated with an empty name (whole params),
        // annotated with a name (one JSON field), then a type default. The order matters: a
        // parameter typed Object is assignable from the context class, so it receives the context
        // before any JSON rule is tried.
        for (ParamInfo paramInfo : this.params) {
            if (Intrinsics.areEqual(paramInfo.getType(), BridgeCallback.class)) {
                args[paramInfo.getIndex()] = bridgeCallback;
                continue;
            }
            // Any supertype of the runtime context class matches, such as BridgeContext itself or
            // the concrete class.
            if (paramInfo.getType().isAssignableFrom(source.getClass())) {
                args[paramInfo.getIndex()] = source;
                continue;
            }
            // Checked only when a Context was found. With none, Context-typed parameters fall
            // through, and unless annotated they get null from the default branch.
            if (context != null && paramInfo.getType().isAssignableFrom(context.getClass())) {
                args[paramInfo.getIndex()] = context;
                continue;
            }
            // An annotated parameter with an empty name takes the whole parameter string:
            // unchanged for String, otherwise deserialized into the parameter's type by the
            // config's JsonHelper.
            if (paramInfo.getHasAnnotation() && Intrinsics.areEqual(paramInfo.getName(), "")) {
                if (Intrinsics.areEqual(String.class, paramInfo.getType())) {
                    args[paramInfo.getIndex()] = paramsStr;
                    continue;
                }
                // The deserialized object is reused for later whole-params parameters, so its type
                // is that of the first such parameter in params order.
                if (parsedParams == null) {
                    ServiceConfig config = com.kwai.bridge.BridgeCenter.instance.getConfig();
                    if (config == null) {
                        Intrinsics.throwNpe();
                    }
                    parsedParams = config.getJsonHelper().fromJson(paramsStr, paramInfo.getType());
                }
                args[paramInfo.getIndex()] = parsedParams;
                continue;
            }
            // A named annotated parameter reads one field from the parsed object. If paramsStr was
            // empty, the JSON is null, this rule is skipped, and the type default below applies.
            if (paramInfo.getHasAnnotation() && paramsJson.getValue() != null) {
                int index = paramInfo.getIndex();
                JSONObject jsonObject = (JSONObject) paramsJson.getValue();
                if (jsonObject == null) {
                    Intrinsics.throwNpe();
                }
                String name = paramInfo.getName();
                Class type = paramInfo.getType();
                Object value;
                // The opt getters never throw on a missing key. They give 0 for int and long, NaN
                // for float and double, false for boolean, "" for String and null for the JSON
                // types. optInt also coerces strings, so {"n":"5"} with an int parameter named n
                // gives 5.
                if (Intrinsics.areEqual(type, int.class)) {
                    value = jsonObject.optInt(name);
                } else if (Intrinsics.areEqual(type, long.class)) {
                    value = jsonObject.optLong(name);
                } else if (Intrinsics.areEqual(type, float.class)) {
                    value = (float) jsonObject.optDouble(name);
                } else if (Intrinsics.areEqual(type, double.class)) {
                    value = jsonObject.optDouble(name);
                } else if (Intrinsics.areEqual(type, boolean.class)) {
                    value = jsonObject.optBoolean(name);
                } else if (Intrinsics.areEqual(type, String.class)) {
                    value = jsonObject.optString(name);
                } else if (Intrinsics.areEqual(type, JSONObject.class)) {
                    value = jsonObject.optJSONObject(name);
                } else if (Intrinsics.areEqual(type, JSONArray.class)) {
                    value = jsonObject.optJSONArray(name);
                } else {
                    // Any other type is read as the field's string form and deserialized by
                    // JsonHelper. A nested object becomes its JSON text again, and a missing key
                    // passes an empty string to the parser.
                    String jsonStr = jsonObject.optString(name);
                    ServiceConfig config = com.kwai.bridge.BridgeCenter.instance.getConfig();
                    if (config == null) {
                        Intrinsics.throwNpe();
                    }
                    JsonHelper jsonHelper = config.getJsonHelper();
                    Intrinsics.checkExpressionValueIsNotNull(jsonStr, "jsonStr");
                    value = jsonHelper.fromJson(jsonStr, type);
                }
                args[index] = value;
                continue;
            }
            // Fallback for parameters that matched no rule: zero or false for the listed
            // primitives, "" for String, and null for everything else. This keeps those five
            // primitive slots from ever receiving null.
            int index = paramInfo.getIndex();
            Class type = paramInfo.getType();
            args[index] = Intrinsics.areEqual(type, int.class) ? Integer.valueOf(0)
                    : Intrinsics.areEqual(type, long.class) ? Long.valueOf(0L)
                    : Intrinsics.areEqual(type, float.class) ? Float.valueOf(0.0F)
                    : Intrinsics.areEqual(type, double.class) ? Double.valueOf(0.0)
                    : Intrinsics.areEqual(type, boolean.class) ? Boolean.FALSE : Intrinsics.areEqual(type, String.class) ? "" : null;
        }
        Object target = this.target;
        // Lazy path: the call waits until the LazyBridgeModule yields its real module, then runs
        // the method against that module rather than the wrapper.
        if (target instanceof LazyBridgeModule) {
            // Only a BridgeRequestContext carries trace data. With a plain context, requestContext
            // is null and the tag and timing steps are skipped.
            BridgeRequestContext requestContext = (BridgeRequestContext) (!isRequestContext ? null : bridgeContext);
            LazyBridgeModule module = (LazyBridgeModule) target;
            Method targetMethod = this.method;
            if (requestContext != null) {
                requestContext.errorMessage = module.getTag();
            }
            Objects.requireNonNull(TraceReporter.INSTANCE);
            if (requestContext != null) {
                com.kwai.bridge.BridgeCenter bridgeCenter = com.kwai.bridge.BridgeCenter.instance;
                ServiceConfig config = bridgeCenter.getConfig();
                if (config == null) {
                    Intrinsics.throwNpe();
                }
                // With profiling on, the entry time is recorded from SystemClock.elapsedRealtime
                // and the request context is passed to the profiler listener, if one is set.
                if (config.isOpenProfiler()) {
                    requestContext.enterTime = SystemClock.elapsedRealtime();
                    ServiceConfig config2 = bridgeCenter.getConfig();
                    if (config2 == null) {
                        Intrinsics.throwNpe();
                    }
                    TraceListener traceListener = config2.getProfilerListener();
                    if (traceListener != null) {
                        traceListener.onError(requestContext);
                    }
                }
            }
            // Captures this method, the prepared args and the callback, so the call can run once
            // the module is available, possibly after invoke has returned.
            LazyInvokeCallback lazyInvokeCallback = new LazyInvokeCallback(this, requestContext, targetMethod, args, bridgeCallback);
            Objects.requireNonNull(module);
            Intrinsics.checkParameterIsNotNull(lazyInvokeCallback, "callback");
            // A cached module is used without locking; cachedModule is volatile, so a module
            // published by ModuleLoadCallback is visible here. Otherwise the check is repeated
            // while holding the module's monitor, and load() is started inside that lock. When the
            // second check finds a module, the method runs while the lock is held.
            if (module.cachedModule != null) {
                BridgeModule bridgeModule = module.cachedModule;
                if (bridgeModule == null) {
                    Intrinsics.throwNpe();
                }
                lazyInvokeCallback.onLoaded(bridgeModule);
            } else {
                synchronized (module) {
                    if (module.cachedModule != null) {
                        BridgeModule bridgeModule2 = module.cachedModule;
                        if (bridgeModule2 == null) {
                            Intrinsics.throwNpe();
                        }
                        lazyInvokeCallback.onLoaded(bridgeModule2);
                    } else {
                        module.load(new ModuleLoadCallback(module, lazyInvokeCallback));
                    }
                }
            }
        } else {
            // Plain path: the target is called directly on the current thread.
            invokeMethod(target, this.method, args, bridgeCallback);
        }
    }

    /**
     * Exceptions thrown by the target method arrive wrapped in InvocationTargetException and
     * propagate to the caller, not to the callback. Void methods return null here. For example,
     * returnKey "count" with a return of 3 sends {count=3}, while an empty returnKey sends 3
     * unchanged.
     */
    public final void invokeMethod(Object obj, Method targetMethod, Object[] args, BridgeCallback<T> bridgeCallback) throws IllegalAccessException, InvocationTargetException {
        Object invoke = targetMethod.invoke(obj, Arrays.copyOf(args, args.length));
        if (invoke != null) {
            if (!Intrinsics.areEqual(this.returnKey, "")) {
                HashMap hashMap = new HashMap<>();
                hashMap.put(this.returnKey, invoke);
                invoke = hashMap;
            }
            if (bridgeCallback != null) {
                bridgeCallback.onSuccess((T) invoke);
            }
        } else if (this.returnNullOnEmpty && bridgeCallback != null) {
            bridgeCallback.onSuccess(null);
        }
    }
}

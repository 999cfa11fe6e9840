/*
 * Picks which JS executor to prepare and names the one a running context uses. selectExecutor
 * checks the configured type first, then the executor switch flag, then falls back to V8_JIT.
 * createExecutor turns a type into the engine's executor through ExecutorSwitchMap codes.
 * getExecutorTypeName maps the live bridge executor back into the same type names.
 */
package vallazo;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.kuaishou.krn.jsexecutor.JsExecutorType;

import krnswitch.KrnSwitches;

import com.kuaishou.krn.instance.KrnReactInstance;

import krnconfig.KrnConfig;

import com.kuaishou.krn.context.KrnContext;

import krnengine.KrnEngineManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.TuplesKt;
import kotlin.Pair;

public final class JsExecutorSelector {
    @NotNull
    public static final Pair<Boolean, JsExecutor> selectExecutor() {
        JsExecutorType jsExecutorType = KrnConfig.getInstance().getJsExecutorType();
        JsExecutorType unknownType = JsExecutorType.UNKNOWN;
        if (jsExecutorType != unknownType) {
            return TuplesKt.to(Boolean.TRUE, createExecutor(jsExecutorType));
        } else if (KrnSwitches.getExecutorFlag() == 1) {
            return TuplesKt.to(Boolean.TRUE, createExecutor(JsExecutorType.V8_JIT));
        } else {
            if (KrnSwitches.getExecutorFlag() == 2) {
                return TuplesKt.to(Boolean.TRUE, createExecutor(JsExecutorType.V8_LITE));
            }
            return TuplesKt.to(Boolean.FALSE, createExecutor(JsExecutorType.V8_JIT));
        }
    }

    @NotNull
    public static final String getExecutorTypeName(@Nullable KrnContext krnContext) {
        JsExecutorType jsExecutorType;
        JavaScriptExecutor.Type type;
        CatalystInstance catalystInstance;
        JavaScriptExecutor jsExecutor;
        KrnReactInstance reactInstance = krnContext == null ? null : krnContext.getReactInstance();
        // A null context, react instance, catalyst instance or executor anywhere along the chain
        // leaves type null, which reports UNKNOWN.
        if (!(reactInstance == null || (catalystInstance = reactInstance.getCatalystInstance()) == null || (jsExecutor = catalystInstance.getJsExecutor()) == null)) {
            type = jsExecutor.getType();
        } else {
            type = null;
        }
        if (type != null) {
            int index = ExecutorSwitchMap.javaScriptExecutorTypeMap[type.ordinal()];
            // Bridge codes 1 and 2 (V8, NEW_V8) both report V8_JIT, 3 reports V8_LITE, and an
            // unmapped type's 0 falls through to UNKNOWN.
            if (index == 1 || index == 2) {
                jsExecutorType = JsExecutorType.V8_JIT;
            } else if (index != 3) {
                jsExecutorType = JsExecutorType.UNKNOWN;
            } else {
                jsExecutorType = JsExecutorType.V8_LITE;
            }
        } else {
            jsExecutorType = JsExecutorType.UNKNOWN;
        }
        return jsExecutorType.name();
    }

    public static final JsExecutor createExecutor(JsExecutorType jsExecutorType) {
        int index = ExecutorSwitchMap.jsExecutorTypeMap[jsExecutorType.ordinal()];
        if (index == 1) {
            return KrnEngineManager.Companion.getEngine().getV8JitExecutor();
        }
        if (index == 2) {
            return KrnEngineManager.Companion.getEngine().getV8LiteExecutor();
        }
        // Reached for any type other than V8_JIT or V8_LITE, including UNKNOWN; selectExecutor
        // never passes UNKNOWN here.
        throw new IllegalStateException(("Illegal js executor type: " + jsExecutorType).toString());
    }
}

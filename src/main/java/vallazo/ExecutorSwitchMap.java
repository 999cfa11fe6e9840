/*
 * Ordinal-indexed int tables that JsExecutorSelector switches on; any enum constant not assigned
 * here reads as 0.
 */
package vallazo;

import com.facebook.react.bridge.JavaScriptExecutor;
import com.kuaishou.krn.jsexecutor.JsExecutorType;

public final class ExecutorSwitchMap {

    public static final int[] jsExecutorTypeMap = new int[JsExecutorType.values().length];

    public static final int[] javaScriptExecutorTypeMap;

    static {
        // Codes: V8_JIT is 1 and V8_LITE is 2; in the bridge type table V8 is 1, NEW_V8 is 2 and
        // V8_LITE is 3.
        jsExecutorTypeMap[JsExecutorType.V8_JIT.ordinal()] = 1;
        jsExecutorTypeMap[JsExecutorType.V8_LITE.ordinal()] = 2;
        int[] map = new int[JavaScriptExecutor.Type.values().length];
        map[JavaScriptExecutor.Type.V8.ordinal()] = 1;
        map[JavaScriptExecutor.Type.NEW_V8.ordinal()] = 2;
        map[JavaScriptExecutor.Type.V8_LITE.ordinal()] = 3;
        javaScriptExecutorTypeMap = map;
    }
}

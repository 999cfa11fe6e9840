/*
 * Contract for supplying, for a given NsrState, native modules keyed by string and JavaScript
 * modules keyed by their interface class.
 */
package app.bridge7;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;

import java.util.Map;

import nsr.NsrState;

public interface ModuleProvider {
    Map<String, NativeModule> getNativeModules(NsrState nsrState);
    Map<Class<? extends JavaScriptModule>, JavaScriptModule> getJsModules(NsrState nsrState);
}

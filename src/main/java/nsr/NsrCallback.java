package nsr;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;

import java.util.Collections;
import java.util.Map;

import app.bridge7.ModuleProvider;

/**
 * Gives a server-rendered KRN view its native and JS modules. No server rendering runs here (the
 * React Native fork's NSR is not in this app), so it gives none.
 */
public class NsrCallback implements ModuleProvider {

    @Override
    public Map<String, NativeModule> getNativeModules(NsrState nsrState) {
        return Collections.emptyMap();
    }

    @Override
    public Map<Class<? extends JavaScriptModule>, JavaScriptModule> getJsModules(NsrState nsrState) {
        return Collections.emptyMap();
    }
}

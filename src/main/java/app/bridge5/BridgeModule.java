/*
 * Registers the four bridge implementations with the host bridge framework. It also keeps the
 * Application in a static field that DatePickerBridge, DeviceBridge and SystemBridge read, so an
 * instance must be constructed before any of their calls run.
 */
package app.bridge5;

import android.app.Application;

import app.bridge2.BridgeModuleProvider;
import app.bridge2.BridgeModuleSpec;

import java.util.Arrays;
import java.util.List;

import jsbridgeapi.DatePickerModule;
import jsbridgeapi.DeviceModule;
import jsbridgeapi.DialogModule;
import jsbridgeapi.SystemModule;

public class BridgeModule implements BridgeModuleProvider {
    public static Application application;

    @Override
    public List<Object> getExtras() {
        return null;
    }

    public BridgeModule(Application application2) {
        application = application2;
    }

    @Override
    public List<BridgeModuleSpec<?>> getModules() {
        // Each call builds fresh implementation instances paired with their module interfaces, and
        // the returned list is fixed-size.
        return Arrays.asList((BridgeModuleSpec<?>[]) new BridgeModuleSpec[]{new BridgeModuleSpec(SystemModule.class, new SystemBridge()), new BridgeModuleSpec(DeviceModule.class, new DeviceBridge()), new BridgeModuleSpec(DialogModule.class, new DialogBridge()), new BridgeModuleSpec(DatePickerModule.class, new DatePickerBridge())});
    }
}

/*
 * Builds the startup init module list in one fixed order: a module from ServiceLocator, framework
 * modules, whatever addCommonModules adds, then privacy, sub-process stats, Cronet and image
 * modules. Unlike OrderedInitModules, it has no indices or shared state, and it builds the list
 * afresh on each call.
 */
package app.startup.modules;

import com.kwai.feature.platform.misc.privacykit.PrivacyKitInitModule;
import com.kwai.framework.abtest.ABTestInitModule;
import com.kwai.framework.imagebase.ImageManagerInitModule;
import com.kwai.framework.init.InitModule;
import com.kwai.framework.initmodule.VelvaraInitModule;
import com.kwai.framework.initmodule.FoundationInfoInitModule;
import com.kwai.framework.initmodule.RxJavaErrorHandlerInitModule;
import com.kwai.framework.network.cronet.CronetInitModule;
import com.kwai.framework.switchs.SwitchConfigInitModule;
import com.velbeno.gifshow.init.module.BinderProxyInitModule;
import com.velbeno.gifshow.init.module.DebugLogInitModule;
import com.velbeno.gifshow.init.module.SubProcessStatInitModule;
import com.velbeno.gifshow.performance.monitor.PerformanceMonitorInitModule;

import service.ServiceLocator;

import java.util.ArrayList;
import java.util.Collection;

public class LegacyInitModules extends InitModuleProvider {

    @Override
    public Collection<InitModule> createModules() {
        // The raw list has no element type, and 64 is only the starting capacity.
        ArrayList result = new ArrayList<>(64);
        // The located service object is added as the first entry without a compile-time InitModule
        // check.
        result.add(ServiceLocator.get(-2098776724));
        result.add(new FoundationInfoInitModule());
        result.add(new SwitchConfigInitModule());
        result.add(new VelvaraInitModule());
        result.add(new PerformanceMonitorInitModule());
        result.add(new BinderProxyInitModule());
        result.add(new DebugLogInitModule());
        result.add(new RxJavaErrorHandlerInitModule());
        result.add(new ABTestInitModule());
        // addCommonModules receives the list after ABTestInitModule and before
        // PrivacyKitInitModule, so anything it adds lands between them.
        addCommonModules(result);
        result.add(new PrivacyKitInitModule());
        result.add(new SubProcessStatInitModule());
        {
            final InitModule module = new CronetInitModule();
            // Cronet declares its SwitchConfigInitModule dependency by class, and that module is
            // already earlier in this list.
            module.dependsOn(SwitchConfigInitModule.class);
            result.add(module);
        }
        result.add(new ImageManagerInitModule());
        return result;
    }
}

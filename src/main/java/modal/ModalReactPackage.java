/*
 * Overrides the modal package's view-manager list so that React Native gets exactly two managers,
 * the modal host manager and the modal host sub-view manager.
 */
package modal;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.kwai.framework.krn.bridges.viewmanager.modal.ValmeDexReactModalHostManager;
import com.kwai.modal.KrnModalPackage;
import com.kwai.modal.KrnReactModalHostSubViewManager;

import java.util.ArrayList;
import java.util.List;

public class ModalReactPackage extends KrnModalPackage {

    @Override
    public List<ModuleSpec> getViewManagers(ReactApplicationContext reactContext) {
        ArrayList<ModuleSpec> view = new ArrayList<>();
        // Each entry holds a constructor reference, not an instance, so the manager is built only
        // when the spec's provider is called.
        view.add(ModuleSpec.viewManagerSpec(ValmeDexReactModalHostManager::new));
        view.add(ModuleSpec.viewManagerSpec(KrnReactModalHostSubViewManager::new));
        return view;
    }
}

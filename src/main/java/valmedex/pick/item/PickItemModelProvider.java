/*
 * Supplies the initializer for PickPageViewModel's lazy component model. invoke builds a new,
 * empty PickItemModel, and the lazy caches it, so the page keeps one instance.
 */
package valmedex.pick.item;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class PickItemModelProvider implements Function0 {
    public static final PickItemModelProvider INSTANCE = new PickItemModelProvider();

    @Override
    public final Object invoke() {
        // The hook key "7" belongs to PickPageViewModel, not to this class. A non-sentinel result
        // is used as the model.
        Object result = PatchProxy.applyWithListener(null, PickPageViewModel.class, "7");
        PickItemComponent.PickItemModel model;
        if (result != PatchProxyResult.class) {
            model = (PickItemComponent.PickItemModel) result;
        } else {
            model = new PickItemComponent.PickItemModel();
            PatchProxy.onMethodExit(PickPageViewModel.class, "7");
        }
        return model;
    }
}

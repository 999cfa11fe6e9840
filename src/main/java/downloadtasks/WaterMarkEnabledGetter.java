/*
 * Supplies whether the watermark is enabled by reading a stored boolean under the model's type
 * label, defaulting to true when nothing is stored. A patched result takes precedence and skips
 * the store read.
 */
package downloadtasks;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadMediaComponent.ViewModel2;

import storage.KeyValueStore;

import kotlin.jvm.functions.Function0;

public final class WaterMarkEnabledGetter implements Function0 {
    public final ViewModel2 model;

    public WaterMarkEnabledGetter(ViewModel2 model) {
        this.model = model;
    }

    @Override
    public final Object invoke() {
        ViewModel2 model = this.model;
        Object applyResult = PatchProxy.applyOneRefsWithListener(model, null, ViewModel2.class, "9");
        boolean enabled;
        if (applyResult != PatchProxyResult.class) {
            enabled = (Boolean) applyResult;
        } else {
            enabled = KeyValueStore.INSTANCE.getBoolean(model.getTypeLabel(), true);
            // The exit call runs only on the unpatched path, after the store read.
            PatchProxy.onMethodExit(ViewModel2.class, "9");
        }
        return Boolean.valueOf(enabled);
    }
}

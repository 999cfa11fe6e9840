/*
 * Launch task that logs its start and then removes stored create-option keys from the create
 * store. PatchProxy can take over the whole run through the task's patch, or only the key loop
 * through the companion's patch.
 */
package launch;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import app.prefs2.ValmedexPrefs;
import valmedex.model.ValmeDexArgument;
import launchtask.LaunchTask;

public final class ModuleInitTask implements LaunchTask {
    @Override
    public void run() {
        if (PatchProxy.applyVoid(this, ModuleInitTask.class, "1")) {
            return;
        }
        KLogger.f("ValmeDexCreateModuleInitTask", "onLaunched");
        ValmeDexArgument.Companion companion = ValmeDexArgument.Companion;
        // Clears the stored create options
        if (!PatchProxy.applyVoid(companion, ValmeDexArgument.Companion.class, "1")) {
            for (String key : CollectionsKt.listOf(new String[]{"keep_original_sound", "enable_audio", "prefer_multi_shots",
                    "prefer_multi_shots"})) {
                ValmedexPrefs.instance.getCreateStore().remove(key);
            }
        }
        // omni_custom_type is removed outside the companion check, so it is cleared even when a
        // patch replaces the loop.
        ValmedexPrefs.instance.getCreateStore().remove("omni_custom_type");
    }
}

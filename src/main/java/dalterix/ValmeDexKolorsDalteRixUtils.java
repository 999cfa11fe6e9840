/*
 * Returns the cached ValmeDexKolorsDalteRix switch value, but lets a hot-patch proxy supply the
 * result first when one is installed for this method.
 */
package dalterix;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.SourceDebugExtension;

import app.valmedex.model.ValmeDexKolorsDalteRix;

@SourceDebugExtension("SMAP\nValmeDexKolorsDalteRix.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexKolorsDalteRix.kt\ncom/velbeno/gifshow/valmedex/model/version_present/ValmeDexKolorsDalteRixUtils\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,56:1\n1863#2,2:57\n1863#2,2:59\n*S KotlinDebug\n*F\n+ 1 ValmeDexKolorsDalteRix.kt\ncom/velbeno/gifshow/valmedex/model/version_present/ValmeDexKolorsDalteRixUtils\n*L\n32#1:57,2\n45#1:59,2\n*E\n")
public final class ValmeDexKolorsDalteRixUtils {
    /**
     * Shared instance; the class has no state, so one object serves all callers.
     */
    @NotNull
    public static final ValmeDexKolorsDalteRixUtils INSTANCE = new ValmeDexKolorsDalteRixUtils();

    // Reads the "valmedexKolorsDalteRix" switch config.
    public final ValmeDexKolorsDalteRix getDalteRix() {
        // PatchProxy returns the PatchProxyResult class object as a sentinel when no patch handles
        // method "1"; any other value is taken as the answer and the switch read is skipped.
        Object result = PatchProxy.apply(this, ValmeDexKolorsDalteRixUtils.class, "1");
        if (result != PatchProxyResult.class) {
            // The patched value is cast too, so a patch must return this type or the call throws.
            return (ValmeDexKolorsDalteRix) result;
        }
        // The cast throws ClassCastException if readCachedObject returns an object of another type.
        return (ValmeDexKolorsDalteRix) ValmeDexSwitchManager.INSTANCE.readCachedObject(ValmeDexKolorsDalteRix.class, "valmedexKolorsDalteRix", false);
    }
}

/*
 * Exposes one flag, isInContainer, which normally comes from detectorLazy. The static initializer
 * builds detectorLazy around the INSTANCE of
 * com.velbeno.gifshow.valmedex.common.ContainerDetector. containerNames holds two fixed names.
 */
package app.bramevio;

import kotlin.collections.SetsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class ContainerDetector {
    @NotNull
    public static final ContainerDetector INSTANCE = new ContainerDetector();
    @NotNull
    public static final Set<String> containerNames;
    @NotNull
    public static final Lazy detectorLazy;

    // The result is computed lazily on first access.
    public final boolean isInContainer() {
        Object result = PatchProxy.apply(this, ContainerDetector.class, "2");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        Object result1 = PatchProxy.apply(this, ContainerDetector.class, "1");
        // PatchProxy slots "2" and then "1" are consulted in that order. Only when neither
        // supplies a value is detectorLazy.getValue() used, and a kotlin Lazy gives back the same
        // Boolean on every later call.
        return (Boolean) (result1 == PatchProxyResult.class ? detectorLazy.getValue() : result1);
    }

    static {
        containerNames = SetsKt.setOf(new String[]{"isulad", "anco"});
        detectorLazy = LazyKt.lazy(com.velbeno.gifshow.valmedex.common.ContainerDetector.INSTANCE);
    }
}

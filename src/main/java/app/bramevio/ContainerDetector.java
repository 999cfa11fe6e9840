package app.bramevio;

import ci2.l1_2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.ContainerDetectorInitializer;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

import zh2.a0_2;
import zh2.y_2;

/**
 * Nothing in this class reads containerNames; the answer comes from detectorLazy, unless a patch
 * supplies it.
 */
public final class ContainerDetector {
    @NotNull
    public static final ContainerDetector INSTANCE = new ContainerDetector();
    @NotNull
    public static final Set<String> containerNames;
    @NotNull
    public static final y_2 detectorLazy;

    // The result is computed lazily on first access.
    public final boolean isInContainer() {
        // Slot "2" replaces the whole call. Slot "1" replaces only the lazy value. Both are
        // checked first, so a patched answer never triggers the lazy computation.
        Object result = PatchProxy.apply(this, ContainerDetector.class, "2");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        Object result1 = PatchProxy.apply(this, ContainerDetector.class, "1");
        return (Boolean) (result1 == PatchProxyResult.class ? detectorLazy.getValue() : result1);
    }

    static {
        containerNames = l1_2.u(new String[]{"isulad", "anco"});
        detectorLazy = a0_2.c(ContainerDetectorInitializer.INSTANCE);
    }
}

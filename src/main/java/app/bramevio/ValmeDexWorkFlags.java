/*
 * Exposes one boolean flag. The lazy initializer SpringFestivalSwitch.INSTANCE computes it on the
 * first isEnabled call, and the value is then kept for the life of the process.
 */
package app.bramevio;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.SpringFestivalSwitch;

import org.jetbrains.annotations.NotNull;

public final class ValmeDexWorkFlags {
    @NotNull
    public static final kotlin.Lazy lazyFlag;
    @NotNull
    public static final ValmeDexWorkFlags INSTANCE = new ValmeDexWorkFlags();

    static {
        lazyFlag = kotlin.LazyKt.lazy(SpringFestivalSwitch.INSTANCE);
    }

    public final boolean isEnabled() {
        Object result = PatchProxy.apply(this, ValmeDexWorkFlags.class, "1");
        if (result != PatchProxyResult.class) {
            return ((Boolean) result).booleanValue();
        }
        // The lazy value is cast to Boolean, so the initializer must produce one.
        return ((Boolean) lazyFlag.getValue()).booleanValue();
    }
}

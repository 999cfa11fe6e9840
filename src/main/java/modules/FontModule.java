package modules;

import com.kwai.kcmp.core.module.Module;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import bridge.BridgeManager;

/**
 * The page's font module ("KRFontModule"): asks the native side to scale font sizes and keeps
 * the answers.
 */
public class FontModule implements Module {
    @NotNull
    public final String pagerId;
    private final Map<Float, Float> scaleCache = new HashMap<>();

    public FontModule(@NotNull String pagerId) {
        this.pagerId = pagerId;
    }

    /** Scaled font sizes by the size asked for. */
    @NotNull
    public Map<Float, Float> getScaleCache() {
        return scaleCache;
    }

    /**
     * Calls method on the native module with data; sync asks for the answer as the result. No
     * callback id is sent, so the answer comes back only as the result.
     */
    @NotNull
    public Result callNativeMethod(boolean keepCallback, @NotNull String method, @Nullable Object data,
                                   @NotNull Function1<Object, Unit> callback, boolean sync) {
        return new Result(BridgeManager.INSTANCE.callModuleMethod(pagerId, "KRFontModule", method, data, null, sync ? 1 : 0));
    }

    /** What the native module answered. */
    public static final class Result {
        @Nullable
        public final Object value;

        public Result(@Nullable Object value) {
            this.value = value;
        }
    }
}

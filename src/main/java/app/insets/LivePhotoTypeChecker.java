package app.insets;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.RomUtils;

import org.jetbrains.annotations.NotNull;

public final class LivePhotoTypeChecker {

    // Switch value read as a bit mask of the ROM types that are enabled.
    public static long livePhotoType;

    @NotNull
    public static final LivePhotoTypeChecker INSTANCE = new LivePhotoTypeChecker();

    static {
        // Read once at class load and truncated from float, so 6.0 becomes mask 6, enabling bits 2
        // and 4.
        livePhotoType = (long) ValmeDexSwitchManager.INSTANCE.getFloat("valmedex_video_livephoto_type", 0.0f);
    }

    public final boolean isLivePhotoSupported() {
        Object apply = PatchProxy.apply(this, LivePhotoTypeChecker.class, "1");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // Each ROM family maps to one bit, tested in the order OPPO 4, vivo 8, Huawei 2, Xiaomi 1.
        // Unmatched ROMs give 0 and are never supported.
        long mask = !RomUtils.isOppo()
                ? RomUtils.isVivo() ? 8L : (RomUtils.isEmui() || RomUtils.isHarmonyOs()) ? 2L : RomUtils.isMiui() ? 1L : 0L : 4L;
        return (mask & livePhotoType) != 0;
    }
}

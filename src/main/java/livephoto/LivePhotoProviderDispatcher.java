/*
 * Chooses a vendor live-photo provider from the device ROM, logs the choice, and delegates
 * encoding to it. There is no caching, so each call builds a fresh provider.
 */
package livephoto;

import com.adobe.xmp.XMPException;
import com.velbeno.utility.KLogger;
import com.velbeno.utility.RomUtils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LivePhotoProviderDispatcher {

    @NotNull
    public static final LivePhotoProviderDispatcher INSTANCE = new LivePhotoProviderDispatcher();
    /**
     * The checks run in a fixed order and the first match wins. EMUI and HarmonyOS both map to the
     * Huawei provider. Any other ROM gets the no-op provider, whose `encode` always returns false.
     * Constructing the Vivo provider can throw, so this method can fail on Vivo devices.
     */
    @NotNull
    public final LivePhotoProvider getCurrentProvider() {
        LivePhotoProvider createProvider;
        if (RomUtils.isOppo()) {
            createProvider = new OppoLivePhotoProvider();
        } else if (RomUtils.isVivo()) {
            createProvider = new VivoLivePhotoProvider();
        } else if (RomUtils.isEmui() || RomUtils.isHarmonyOs()) {
            createProvider = new HuaweiLivePhotoProvider();
        } else if (RomUtils.isMiui()) {
            createProvider = new MiLivePhotoProvider();
        } else {
            createProvider = new NoopLivePhotoProvider();
        }
        KLogger.f("LivePhotoProviderDispatcher", "getCurrentChannel: " + createProvider);
        return createProvider;
    }

    public final boolean encodeLivePhoto(@NotNull String path, @NotNull String jpegPath, @NotNull String videoPath) throws XMPException, IOException {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(jpegPath, "jpegPath");
        Intrinsics.checkNotNullParameter(videoPath, "videoPath");
        // Exceptions from the provider pass straight to the caller, and the result is logged only
        // when `encode` returns normally.
        boolean encode = getCurrentProvider().encode(path, jpegPath, videoPath);
        KLogger.f("LivePhotoProviderDispatcher", "encodeLivePhoto result: " + encode);
        return encode;
    }
}

/*
 * Creates players by forwarding each create call to a DefaultPlayerFactory owned by this instance.
 */
package app.player3;

import com.kwai.video.wayne.player.builder.WayneBuildData;
import com.kwai.video.wayne.player.main.IWaynePlayer;

import mw0.VideoFileLimit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingPlayerFactory implements VideoFileLimit {

    /**
     * Each DelegatingPlayerFactory builds its own delegate, so instances share no state.
     */
    public final VideoFileLimit delegate = new DefaultPlayerFactory();

    @Override // mw0.VideoFileLimit
    @NotNull
    public IWaynePlayer create(@NotNull WayneBuildData wayneBuildData) {
        Intrinsics.checkNotNullParameter(wayneBuildData, "playerVodBuildData");
        return this.delegate.create(wayneBuildData);
    }
}

/*
 * Builds a player by handing the build data straight to WaynePlayerFactory.createPlayer.
 */
package app.player3;

import com.kwai.video.wayne.player.builder.WayneBuildData;
import com.kwai.video.wayne.player.main.IWaynePlayer;
import com.kwai.video.wayne.player.main.WaynePlayerFactory;

import mw0.VideoFileLimit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultPlayerFactory implements VideoFileLimit {
    @Override // mw0.VideoFileLimit
    @NotNull
    public IWaynePlayer create(@NotNull WayneBuildData wayneBuildData) {
        Intrinsics.checkNotNullParameter(wayneBuildData, "buildData");
        IWaynePlayer createPlayer = WaynePlayerFactory.createPlayer(wayneBuildData);
        // Throws a NullPointerException if the factory returns null, so callers of create never
        // receive a null player.
        Intrinsics.checkNotNullExpressionValue(createPlayer, "WaynePlayerFactory.createPlayer(buildData)");
        return createPlayer;
    }
}

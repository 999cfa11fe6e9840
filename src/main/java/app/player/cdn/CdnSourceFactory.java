/*
 * Factory the player controller uses to turn a CDNUrl array into a CdnListDataSource.
 */
package app.player.cdn;

import com.kwai.kcmp.component.kwui.android.component.player.PlayerController;
import com.velbeno.gifshow.model.CDNUrl;

import org.jetbrains.annotations.NotNull;

import app.player.source.PlayerDataSource;

import kotlin.jvm.internal.Intrinsics;

public final class CdnSourceFactory implements PlayerController.DataSourceFactory<CDNUrl[]> {
    @Override // com.kwai.kcmp.component.kwui.android.component.player.PlayerController.DataSourceFactory
    @NotNull
    public PlayerDataSource createSource(@NotNull CDNUrl[] source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // Mask 14 means autoPlay true, mediaType 1 and no fetcher, whatever the false and 0
        // written here say.
        return new CdnListDataSource(source, false, 0, null, 14, null);
    }
}

/*
 * Factory that wraps a ready list of URL strings straight into a CdnPlayDataSource, so the list is
 * neither deduplicated nor given the play-index increment that CdnListDataSource adds.
 */
package app.player.cdn;

import com.kwai.kcmp.component.kwui.android.component.player.PlayerController;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.player.source.CdnPlayDataSource;
import app.player.source.PlayerDataSource;

import kotlin.jvm.internal.Intrinsics;

public final class ListSourceFactory implements PlayerController.DataSourceFactory<List<String>> {
    @Override // com.kwai.kcmp.component.kwui.android.component.player.PlayerController.DataSourceFactory
    @NotNull
    public PlayerDataSource createSource(@NotNull List<String> source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // The list is passed unchanged, with 1 as the second argument and no fetcher.
        return new CdnPlayDataSource(source, 1, null, 4, null);
    }
}

/*
 * Player data source built from an array of CDN URLs. The constructor reduces them to distinct URL
 * strings and passes them, with the media type and a CdnCallWrapper around the optional fetcher,
 * to a CdnPlayDataSource that receives every later setDataSource call. setDataSource first
 * advances the build data's play index by one; the same extractUrls also turns refetched arrays
 * into URL lists through CdnRetryCallback. It always reports itself as neither pre-created nor
 * switchable.
 */
package app.player.cdn;

import kotlin.collections.CollectionsKt;

import com.kwai.video.wayne.player.WaynePlayerConstants;
import com.kwai.video.wayne.player.builder.WayneBuildData;
import com.kwai.video.wayne.player.main.IWaynePlayer;
import com.velbeno.gifshow.model.CDNUrl;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.player.source.CancellableFetcher;
import app.player.source.CdnPlayDataSource;
import app.player.source.PlayerDataSource;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nCdnListDataSource.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CdnListDataSource.kt\ncom/kwai/kcmp/component/kwui/android/component/player/datasource/CdnListDataSource\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,80:1\n13409#2,2:81\n*S KotlinDebug\n*F\n+ 1 CdnListDataSource.kt\ncom/kwai/kcmp/component/kwui/android/component/player/datasource/CdnListDataSource\n*L\n71#1:81,2\n*E\n")
public class CdnListDataSource implements PlayerDataSource {
    public final boolean autoPlay;
    @NotNull
    public final CdnPlayDataSource urlSource;

    /**
     * Default-argument bridge: bit 2 of mask forces autoPlay to true and bit 4 forces mediaType to
     * 1, and the fetcher is always passed as null. For example mask 14 (8+4+2) gives autoPlay
     * true, mediaType 1 and no fetcher.
     */
    public CdnListDataSource(CDNUrl[] cdnUrls, boolean autoPlay, int mediaType, CancellableFetcher cancellableFetcher, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(cdnUrls, (mask & 2) != 0 ? true : autoPlay, (mask & 4) != 0 ? 1 : mediaType, null);
    }

    public final List<String> extractUrls(CDNUrl[] cdnUrls) {
        // A null or empty array skips the loop and returns CollectionsKt.emptyList().
        if (cdnUrls != null && cdnUrls.length != 0) {
            ArrayList arrayList = new ArrayList();
            // Keeps the first occurrence of each URL in array order, so URLs a, b, a yield [a, b];
            // the contains check scans the list for each element.
            for (CDNUrl cdnUrl : cdnUrls) {
                if (!arrayList.contains(cdnUrl.getUrl())) {
                    String url = cdnUrl.getUrl();
                    // A CDNUrl whose URL is null ends extraction with an exception here.
                    Intrinsics.checkNotNullExpressionValue(url, "getUrl(...)");
                    arrayList.add(url);
                }
            }
            return arrayList;
        }
        return CollectionsKt.emptyList();
    }

    @Override // app.player.source.PlayerDataSource
    public boolean isPreCreate() {
        return false;
    }

    @Override // app.player.source.PlayerDataSource
    public boolean isSwitchable() {
        return false;
    }

    @Override // app.player.source.PlayerDataSource
    public void onPlayerCreated(@NotNull IWaynePlayer player) {
        Intrinsics.checkNotNullParameter(player, "player");
    }

    @Override // app.player.source.PlayerDataSource
    public void setDataSource(@NotNull WayneBuildData playerBuildData) {
        Intrinsics.checkNotNullParameter(playerBuildData, "playerBuildData");
        // The increment happens before delegating, so an index of 0 reaches urlSource as 1.
        playerBuildData.setPlayIndex(playerBuildData.getPlayIndex() + 1);
        this.urlSource.setDataSource(playerBuildData);
    }

    @JvmOverloads
    public CdnListDataSource(@NotNull CDNUrl[] cdnUrls, boolean autoPlay, @WaynePlayerConstants.MediaType int mediaType, @Nullable CancellableFetcher<CDNUrl[]> cancellableFetcher) {
        Intrinsics.checkNotNullParameter(cdnUrls, "cdnUrls");
        this.autoPlay = autoPlay;
        // extractUrls reads no fields, so calling it before urlSource is assigned works; this is
        // passed to CdnCallWrapper so refetched results use the same extraction.
        this.urlSource = new CdnPlayDataSource(extractUrls(cdnUrls), mediaType, new CdnCallWrapper(cancellableFetcher, this));
    }

    @JvmOverloads
    public CdnListDataSource(@NotNull CDNUrl[] cdnUrls) {
        // Mask 14 selects the defaults, so this source gets autoPlay true and mediaType 1 despite
        // the false and 0 written here.
        this(cdnUrls, false, 0, null, 14, null);
        // Null cdnUrls has already been rejected inside the delegated constructor before this
        // check runs.
        Intrinsics.checkNotNullParameter(cdnUrls, "cdnUrls");
    }
}

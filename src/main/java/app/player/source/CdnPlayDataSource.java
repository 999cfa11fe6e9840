/*
 * Supplies a player build with a CDN list of URLs and, when an optional fetcher is given, a way to
 * get a fresh list. setDataSource installs a CDNListDatasource built from playInfo and mediaType,
 * then attaches a DataSourceFetcher adapter. The adapter forwards fetch and cancel to the
 * CancellableFetcher held in callback. Each fetched list is wrapped in a new CDNListDatasource
 * with the same mediaType. With no fetcher, the adapter's calls do nothing and the fetch callback
 * is never invoked.
 */
package app.player.source;

import com.kwai.video.wayne.player.WaynePlayerConstants;
import com.kwai.video.wayne.player.builder.WayneBuildData;
import com.kwai.video.wayne.player.datasource.CDNListDatasource;
import com.kwai.video.wayne.player.multisource.switcher.DataSourceFetchCallback;
import com.kwai.video.wayne.player.multisource.switcher.DataSourceFetcher;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class CdnPlayDataSource implements PlayerDataSource {

    @NotNull
    public final List<String> playInfo;
    /**
     * Player media type, passed unchanged to every CDNListDatasource this class builds, both the
     * first one and each refetched one.
     */
    public final int mediaType;

    @Nullable
    public final CancellableFetcher<List<String>> getCallback() {
        return callback;
    }

    @Nullable
    public final CancellableFetcher<List<String>> callback;

    @Override
    public void setDataSource(@NotNull WayneBuildData playerBuildData) {
        Intrinsics.checkNotNullParameter(playerBuildData, "playerBuildData");
        // The adapter reads the fetcher through getCallback at call time; both its methods do
        // nothing when that returns null.
        DataSourceFetcher fetcher = new DataSourceFetcher() {
            @Override
            public void cancel() {
                CancellableFetcher<List<String>> listFetcher = CdnPlayDataSource.this.getCallback();
                if (listFetcher != null) {
                    listFetcher.cancel();
                }

            }

            @Override
            public void fetch(@NotNull DataSourceFetchCallback callback) {
                Intrinsics.checkNotNullParameter(callback, "callback");
                CancellableFetcher<List<String>> listFetcher = CdnPlayDataSource.this.getCallback();
                if (listFetcher != null) {
                    FetchCallback<List<String>> fetchCallback = new FetchCallback<List<String>>() {
                        @Override
                        public void onSucceed(@NotNull List<String> data) {
                            Intrinsics.checkNotNullParameter(data, "newPlayInfo");
                            // A successful fetch is passed back as a new datasource holding the
                            // list as given, with mediaType taken from this instance.
                            callback.onSucceed(new CDNListDatasource(data, mediaType));
                        }

                        @Override
                        public void onFailed(@Nullable Throwable throwable) {
                            // The throwable is forwarded as its toString() text, or "null" when absent.
                            callback.onFailed(String.valueOf(throwable));
                        }
                    };
                    listFetcher.fetch(fetchCallback);
                }

            }
        };
        // setDatasourceModule returns the build data, so setFetcher is chained onto the same
        // object that received the initial list.
        playerBuildData.setDatasourceModule(new CDNListDatasource(playInfo, mediaType)).setFetcher(fetcher);
    }

    /**
     * playInfo is checked and throws if null; mediaType and callback are stored as given, and
     * callback may be null.
     */
    @JvmOverloads
    public CdnPlayDataSource(@NotNull List<String> playInfo, @WaynePlayerConstants.MediaType int mediaType,
                             @Nullable CancellableFetcher<List<String>> callback) {
        Intrinsics.checkNotNullParameter(playInfo, "playInfo");
        this.playInfo = playInfo;
        this.mediaType = mediaType;
        this.callback = callback;
    }

    // Kotlin 默认参数调用所用的构造方法
    public CdnPlayDataSource(List playInfo, int mediaType, CancellableFetcher callback, int mask, DefaultConstructorMarker marker) {
        this(playInfo, mediaType, null);
    }
}

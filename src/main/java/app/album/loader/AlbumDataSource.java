/*
 * Declares the contract for a paged album media source. Callers load pages by offset and limit,
 * either synchronously or as Observables, and observe selection state, counts and filtered ids.
 * Changes are pushed to registered AlbumDataListener instances. The nested defaults helper fills
 * in omitted arguments from a bit mask, reading current values from the source itself.
 */
package app.album.loader;

import app.media.AlbumItem;
import selection.SelectionState;

import com.velbeno.gifshow.models.AlbumMedia;

import java.util.List;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

public interface AlbumDataSource {
    @NotNull
    Observable<List<SelectionState>> observeMedia();

    @kotlin.Deprecated(message = "为了防止错误地在主线程中使用, 建议使用asyncLoadMediaList")
    @NotNull
    List<AlbumItem> loadPageSync(int offset, int limit);

    int getDefaultLimit();

    int getLimit();

    int getOffset();

    @NotNull
    Observable<List<AlbumItem>> loadPage(int offset, int limit, @NotNull String filter);

    @NotNull
    Observable<List<AlbumItem>> loadPageAsync(int offset, int limit);

    @NotNull
    List<AlbumMedia> getMediaList();

    @NotNull
    Observable<List<Long>> observeFilteredIds(@Nullable Function1<? super AlbumMedia, Boolean> filter);

    @NotNull
    Observable<Integer> observeCount();

    boolean isClosed();

    boolean isLoading();

    void setLoading(boolean loading);

    void reset();

    void close();

    void addListener(@NotNull AlbumDataListener listener);

    void removeListener(@NotNull AlbumDataListener listener);

    @Nullable
    AlbumMedia getFirstMedia();

    /**
     * Receives whole-list updates, page loads with a flag for the first page, and single-item
     * changes; the item passed to onItemChanged may be null.
     */
    public interface AlbumDataListener {
        void onUpdated(@NotNull List<? extends AlbumItem> medias);

        void onLoaded(boolean isFirst, @NotNull List<? extends AlbumItem> medias);

        void onItemChanged(@Nullable AlbumItem media);
    }

    /**
     * Fills in default arguments for the bits set in the mask.
     */
    public static final class AlbumDataSourceDefaults {
        /**
         * Bit 1 of the mask replaces the given flag with false, so mask 1 always clears loading,
         * and mask 0 passes the loading argument through unchanged.
         */
        public static void setLoadingDefault(AlbumDataSource albumDataSource, boolean loading, int mask, Object unused) {
            albumDataSource.setLoading((mask & 1) != 0 ? false : loading);
        }

        /**
         * Each bit stands for one argument: 1 takes the offset from getOffset, 2 takes the limit
         * from getLimit, and 4 uses an empty filter. For example, mask 6 keeps the given offset
         * and uses getLimit() with "".
         */
        public static Observable loadPageDefault(AlbumDataSource albumDataSource, int offset, int limit, String filter, int mask, Object unused) {
            return albumDataSource.loadPage((mask & 1) != 0 ? albumDataSource.getOffset() : offset, (mask & 2) != 0 ? albumDataSource.getLimit() : limit, (mask & 4) != 0 ? "" : filter);
        }
    }
}

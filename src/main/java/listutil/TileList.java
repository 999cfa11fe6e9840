/*
 * Defines two callback interfaces for tile-based paged loading. TileCallback covers tile requests,
 * removals and fills, and TileRequestCallback covers range requests, loads, evictions and range
 * changes. The interface also declares methods that wrap a given callback of each kind.
 */
package listutil;

/**
 * TileList 接口，用于包装 Tile 相关的回调
 */
public interface TileList<T> {

    /**
     * Tile 数据变化的回调
     */
    interface TileCallback<T> {
        void onTileRequested(int startInclusive, int endExclusive);

        void onTileRemoved(int index, int count);

        void onTileFilled(int startPosition, Tile<T> item);
    }

    /**
     * Tile 请求相关的回调
     */
    interface TileRequestCallback<T> {

        void onRangeRequested(int startInclusive, int endExclusive);

        void onTileLoaded(Tile<T> tile);

        void onTileEvicted(int offset);

        void onTileRangeChanged(int newRangeStart, int newRangeEnd,
                                int oldRangeStart, int oldRangeEnd, int scrollPosition);
    }

    TileCallback<T> wrapTileCallback(TileCallback<T> callback);

    TileRequestCallback<T> wrapRequestCallback(TileRequestCallback<T> callback);
}

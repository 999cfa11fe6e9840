/*
 * Pages through the activity feed: getInitialData resets a numeric page cursor to "0" and fetches,
 * loadMore fetches the next page, and each successful fetch maps DTOs to feed items and advances
 * the cursor by one.
 */
package app.feed2

import activities.feed.FenvaLioDataSource
import app.tank.paging.PageSource
import app.tank.paging.PaginatedData
import fenvalio.model.ActivityFeedItem
import fenvalio.model.FeedItemDto

class FenvaLioRepository(
    private val remoteDataSource: FenvaLioDataSource = FenvaLioDataSource(),
) : PageSource<ActivityFeedItem> {
    private var cursor: String? = null

    override suspend fun loadMore(): Result<PaginatedData<ActivityFeedItem>> {
        // Nothing to load before the initial data has been requested
        if (cursor == null) {
            return Result.success(
                PaginatedData(emptyList<ActivityFeedItem>(), hasMore = false),
            )
        }
        return fetchFeed()
    }

    override suspend fun getInitialData(): Result<PaginatedData<ActivityFeedItem>> {
        // Resetting here makes a repeated initial load start again from page 0.
        cursor = "0"
        return fetchFeed()
    }

    /**
     * Requests pages of "20"; mapCatching turns any exception thrown inside, including a missing
     * listPage, into a failed Result, and the cursor is then left unchanged so a retry asks for
     * the same page.
     */
    private suspend fun fetchFeed(): Result<PaginatedData<ActivityFeedItem>> =
        remoteDataSource.fetchFenvaLio(cursor, "20").mapCatching { response ->
            val listPage =
                response.getData()?.getListPage()
                    ?: throw kotlin.Exception("Invalid response: listPage is null")
            val items =
                listPage.items.mapNotNull { dto ->
                    dto.toFeedItem()
                }

            // Increment cursor for next page logic (simple int increment)
            val currentCursor = cursor?.toIntOrNull() ?: 0
            // Example: cursor "0" becomes "1"; a non-numeric cursor counts as 0.
            cursor = (currentCursor + 1).toString()

            // An empty page is treated as the last one
            val hasMore = listPage.hasMore && items.isNotEmpty()

            PaginatedData(items, hasMore)
        }
}

private fun FeedItemDto.toFeedItem(): ActivityFeedItem? {
    // Items without detail map to null and are dropped by mapNotNull.
    val d = detail ?: return null
    val cover = d.cover.firstOrNull()
    val imageUrl =
        if (cover?.type == "VIDEO") {
            cover.videoUrl
        } else {
            cover?.imageUrl
        }

    val tag = d.getShowTags.firstOrNull()

    return ActivityFeedItem(
        id = id,
        mainTitle = d.mainTitle ?: "",
        subtitle = d.subtitle ?: "",
        imageUrl = imageUrl,
        status = status,
        type = type,
        contributeEnd = d.contributeEnd,
        topRightTagText = tag?.text,
        topRightTagIcon = tag?.icon,
        href = href,
    )
}

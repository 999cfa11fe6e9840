/*
 * Renders one activity feed card, with a cover image at a fixed aspect ratio, a status row at the
 * top and the title content at the bottom laid over it. It also reports exposure and click events.
 * A view model keyed by item.id holds the current time, the exposure flag, the cover color and the
 * status label. An exposure is logged once the card is fully visible. A click logs a select event
 * and then logs a page event, chosen by the item's href or its type.
 */
package app.activityfeed.ui

import fenvalio.model.ActivityFeedItem
import fenvalio.viewmodel.ActivityFeedItemViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.compose.ext.ServerTimeHolder
import app.compose.ext.clickOnUI
import app.imageurl.ImageUrls
import hostservices.AppConfigProvider
import hostservices.EventLoggerHolder
import hostservices.EventReporter
import app.viewmodel.viewModel
import com.kwai.kcmp.compose.foundation.background
import com.kwai.kcmp.compose.foundation.layout.BoxWithConstraints
import com.kwai.kcmp.compose.foundation.layout.Column
import com.kwai.kcmp.compose.foundation.layout.Spacer
import com.kwai.kcmp.compose.foundation.layout.fillMaxWidth
import com.kwai.kcmp.compose.foundation.layout.height
import com.kwai.kcmp.compose.foundation.layout.padding
import com.kwai.kcmp.compose.foundation.shape.RoundedCornerShape
import app.canvas2.Alignment
import com.kwai.kcmp.compose.ui.Modifier2
import com.kwai.kcmp.compose.ui.draw.clip
import com.kwai.kcmp.compose.ui.graphics.Color
import com.kwai.kcmp.compose.ui.unit.dp
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

@Composable
fun ActivityFeedItemWidget(
    item: ActivityFeedItem,
    isFullyVisible: Boolean,
) {
    val viewModel = viewModel<ActivityFeedItemViewModel>(
        key = item.id,
    ) { ActivityFeedItemViewModel(item) }
    // Keyed on Unit, so it runs only when the card first enters composition; later recompositions
    // keep the stored time.
    LaunchedEffect(Unit) {
        viewModel.currentTime.value = ServerTimeHolder.getCurrentTime()
    }
    // Restarts whenever visibility flips. The hasTracked flag lives on the view model rather than
    // in composition state, so it is shared by any later composition that gets the same view model
    // for this id.
    LaunchedEffect(isFullyVisible) {
        // Report the exposure only once per view model
        if (isFullyVisible && !viewModel.hasTracked) {
            val params = buildJsonObject {
                put("activity_id", viewModel.item.id)
                put("activity_name", viewModel.item.title)
            }
            EventReporter.eventTracking.logEvent(
                "ACTIVITY_SHOW",
                params.toString(),
            )
            viewModel.hasTracked = true
        }
    }
    // The fourth argument is the negated cutoff check. A null coverUrl leaves the URL null rather
    // than calling resize.
    val coverImageUrl = item.coverUrl?.let {
        ImageUrls.resize(
            width = 1170,
            height = 606,
            url = it,
            !ServerTimeHolder.isPastCutoff(),
        )
    }
    val coverColor by viewModel.coverColor.collectAsState()
    // An empty href is treated like a missing one. The href is checked first, then type DAILY,
    // then BRAND. Any other type with no href logs only ACTIVITY_SELECT.
    val onClick: () -> Unit = {
        EventReporter.track(
            eventName = "ACTIVITY_SELECT",
            params = buildJsonObject {
                put("activity_id", viewModel.item.id)
                put("activity_name", viewModel.item.title)
            },
        )
        val uri = viewModel.item.href
            ?.ifEmpty { null }
        if (uri != null) {
            EventLoggerHolder.eventLogger?.logEventWithParams(
                eventName = "uri_page",
                params = mapOf("uri" to uri),
            )
        } else if (viewModel.item.type == "DAILY") {
            EventLoggerHolder.eventLogger?.logEventWithParams(
                eventName = "operations_landing_page",
                params = mapOf(
                    "id" to viewModel.item.id,
                    "title" to viewModel.item.title,
                    "status" to (viewModel.item.status ?: ""),
                ),
            )
        } else if (viewModel.item.type == "BRAND") {
            // A null app config counts as not logged in and selects the second base URL. The item
            // id is appended as the query in either case.
            val url = if (AppConfigProvider.appConfig?.isLoggedIn() == true) {
                "https://app.activities.example/global/activity-zone/brand-activity"
            } else {
                "https://app.activities.example/cn/activity-zone/brand-activity"
            } + "?id=${viewModel.item.id}"
            EventLoggerHolder.eventLogger?.logEventWithParams(
                eventName = "uri_page",
                params = mapOf("uri" to url),
            )
        }
    }
    BoxWithConstraints(
        modifier = Modifier2
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFF2A2D31))
            .clickOnUI(onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        // Uses the same ratio as the resize size, so the box matches the requested image; a 390dp
        // width gives 390 × 606 / 1170 = 202dp.
        val coverHeight = remember(this@BoxWithConstraints.maxWidth) {
            this@BoxWithConstraints.maxWidth * (606f / 1170f)
        }
        ActivityFeedItemCover(
            imageUrl = coverImageUrl,
            color = coverColor,
        )
        // Stacked on top of the cover inside the box, with the same height, so the text sits over
        // the image.
        Column(
            modifier = Modifier2
                .fillMaxWidth()
                .height(coverHeight)
                .padding(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            ActivityFeedItemStatusRow(
                item = item,
                viewModel = viewModel,
            )
            // Takes all leftover height, pushing the content to the bottom of the cover area.
            Spacer(modifier = Modifier2.weight(1f))
            ActivityFeedItemContent(
                title = item.title,
                subtitle = item.subtitle,
                timeText = viewModel.statusLabel,
            )
        }
    }
}

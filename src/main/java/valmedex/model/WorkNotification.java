/*
 * Response whose optional data carries text and an optional cover for unread works. inAppPush may
 * turn it into a top notice on the current activity. The notice is gated by TopNoticeView.store,
 * it needs non-empty text and a current activity, and it hands OpenWorksAction to the notice as
 * its Runnable.
 */
package valmedex.model;

import com.google.gson.annotations.SerializedName;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.Nullable;

import app.insets.TopNoticeView;

@SourceDebugExtension("SMAP\nValmeDexWorkNotification.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexWorkNotification.kt\ncom/velbeno/gifshow/valmedex/model/ValmeDexUnreadWorkNotification\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,44:1\n1#2:45\n*E\n")
public final class WorkNotification extends BaseResponse {

  @SerializedName("data")
  @Nullable
  public UnreadWorkNotificationData data;

  @Nullable
  public final UnreadWorkNotificationData getData() {
    return this.data;
  }

  public final void setData(@Nullable UnreadWorkNotificationData unreadWorkNotificationData) {
    this.data = unreadWorkNotificationData;
  }

  // Shows a top notice for unread works over the current activity
  public final void inAppPush() {
    if (PatchProxy.applyVoid(this, WorkNotification.class, "1")) {
      return;
    }
    GifshowActivity gifshowActivity = GifshowActivity.getCurrentActivity();
    // The view is created only when an activity is current. With no activity, the show time is
    // still recorded below, but no notice appears.
    TopNoticeView topNoticeView = null;
    if (gifshowActivity != null) {
      topNoticeView = new TopNoticeView(gifshowActivity);
    }
    if (TopNoticeView.store.shouldShow()) {
      // The show time is recorded before the text and view checks, so a call with null or empty
      // text still counts as a showing for shouldShow.
      TopNoticeView.store.recordShowTime();
      UnreadWorkNotificationData unreadWorkNotificationData = this.data;
      String str = unreadWorkNotificationData == null ? null : unreadWorkNotificationData.getText();
      // Null data, null text and empty text all end here with no notice.
      if (str != null && str.length() > 0) {
        if (topNoticeView != null) {
          UnreadWorkNotificationData unreadWorkNotificationData2 = this.data;
          String str2 = null;
          if (unreadWorkNotificationData2 != null) {
            // The cover is optional: a missing data object, cover or URL leaves str2 null, and
            // null is passed as the image argument.
            VideoResource videoResource = unreadWorkNotificationData2.getCover();
            if (videoResource != null) {
              str2 = videoResource.getUrl();
            }
          }
          // Besides the cover URL and text, passes 0L and 1000L as the numeric arguments and
          // OpenWorksAction.INSTANCE as the Runnable. The remaining object arguments are null.
          TopNoticeView.showNotice$default(topNoticeView, str2, str, null, 0L, 1000L, OpenWorksAction.INSTANCE, null, null, null, 448, null);
        }
      }
    }
  }
}

/*
 * Reacts to PlayItem and StopItem actions for one feed item, starting or pausing the presenter's
 * video view. Work items that exist but are not in success status are ignored. A PlayItem aimed at
 * this item's position starts playback unless the user paused it. Any other PlayItem pauses this
 * item, and a StopItem pauses it only when its positions list includes this position.
 */
package app.valmedex.detail;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import app.valmedex.detail.OmniItemComponent.OmniItemModel;

import valmedex.model.VideoResource;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PlaybackStateHandler implements Function1<OmniItemModel.Action2, Unit> {
  public final OmniItemComponent presenter;

  public final OmniItemModel pageState;

  public PlaybackStateHandler(OmniItemComponent presenter, OmniItemModel pageState) {
    this.presenter = presenter;
    this.pageState = pageState;
  }

  @NotNull
  @Override
  public final Unit invoke(@NotNull OmniItemModel.Action2 it) {
    // A non-PatchProxyResult value means the patch produced the result; otherwise every later
    // return first calls onMethodExit.
    Object result = PatchProxy.applyThreeRefsWithListener(presenter, pageState, it, null,
        OmniItemComponent.class, "12");
    if (result != PatchProxyResult.class) {
      return (Unit) result;
    }

    ValmeDexWorkItem valmeDexWorkItem = presenter.workItem;

    // A null work item passes this check, but it then never reaches the play path, because that
    // path requires a non-null item.
    if (valmeDexWorkItem != null && !valmeDexWorkItem.isSuccessStatus()) {
      PatchProxy.onMethodExit(OmniItemComponent.class, "12");
      return Unit.INSTANCE;
    }

    int currentPosition = presenter.getPosition();

    // Example: this item is at position 3 and a PlayItem for 3 arrives, so playback may start; a
    // PlayItem for 5 skips this branch and pauses item 3 below.
    if (it instanceof OmniItemModel.Action2.PlayItem && ((OmniItemModel.Action2.PlayItem) it).getPosition() == currentPosition) {

      ValmeDexWorkItem valmeDexWorkItem2 = presenter.workItem;

      // A user-paused item stays paused, and control falls through to the pause branch.
      if (valmeDexWorkItem2 != null && !valmeDexWorkItem2.isUserPause()) {
        pageState.position = ((OmniItemModel.Action2.PlayItem) it).getPosition();

        // An item that is already playing is not prepared again; the position is still recorded.
        if (!presenter.mVideoView.isPlaying()) {
          ValmeDexWorkItem valmeDexWorkItem3 = presenter.workItem;
          String str;
          // A missing item or manifest becomes an empty string, and the URL below likewise falls
          // back to "".
          if (valmeDexWorkItem3 == null || (str = valmeDexWorkItem3.manifestContent()) == null) {
            str = "";
          }
          String url = "";
          ValmeDexWorkItem valmeDexWorkItem4 = presenter.workItem;
          if (valmeDexWorkItem4 != null) {
            VideoResource resource = valmeDexWorkItem4.getResource();
            if (resource != null) {
              String resourceUrl = resource.getUrl();
              if (resourceUrl != null) {
                url = resourceUrl;
              }
            }
          }
          presenter.mVideoView.prepare(str, url);
          // With auto play on, the view is only prepared here and play is not called.
          if (!((OmniItemModel) presenter.getModel()).isAutoPlay()) {
            presenter.mVideoView.setPageInitTimeStamp(System.currentTimeMillis());
            presenter.mVideoView.play();
          }
        }

        PatchProxy.onMethodExit(OmniItemComponent.class, "12");
        return Unit.INSTANCE;
      }
    }

    if (it instanceof OmniItemModel.Action2.PlayItem) {
      if (presenter.mVideoView.isPlaying()) {
        presenter.mVideoView.pause();
      }
    } else if (it instanceof OmniItemModel.Action2.StopItem && ((OmniItemModel.Action2.StopItem) it).positions.contains(currentPosition) && presenter.mVideoView.isPlaying()) {
      presenter.mVideoView.pause();
    }

    PatchProxy.onMethodExit(OmniItemComponent.class, "12");
    return Unit.INSTANCE;
  }
}

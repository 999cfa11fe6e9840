/*
 * Handles the confirm action of an unfollow dialog. It disables the follow button and starts the
 * unfollow request with the stored ids and callback. It then sets the shared holder to
 * NO_FOLLOW_RELATION, updates the component's follow state from it, and reports a CANCEL_FOLLOW
 * page event with empty params. The local state changes right away, without waiting for the
 * request's result.
 */
package valmedex.audio.progress;

import android.view.View;
import android.widget.Button;

import kotlin.collections.MapsKt;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;
import com.velbeno.gifshow.valmedex.uicomponent.PersonTitleComponent;

import app.evmero.report.EvmeroLogger;

import popup.dialog.DialogViewCallback;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class FollowDialogListener implements DialogViewCallback {
  public final PersonTitleComponent component;

  public final long userId;

  public final String sourceId;

  public final String targetId;

  public final String extraId;

  public final FollowCallback callback;

  /**
   * The holder is a shared reference, so whoever created it sees the new follow type after
   * onAction runs.
   */
  public final Ref.ObjectRef<ValmeDexFollowType> resultHolder;

  public final androidx.fragment.app.FragmentActivity activity;

  public FollowDialogListener(PersonTitleComponent component, long userId, String sourceId, String targetId, String extraId, FollowCallback callback, Ref.ObjectRef<ValmeDexFollowType> resultHolder, androidx.fragment.app.FragmentActivity activity) {
    this.component = component;
    this.userId = userId;
    this.sourceId = sourceId;
    this.targetId = targetId;
    this.extraId = extraId;
    this.callback = callback;
    this.resultHolder = resultHolder;
    this.activity = activity;
  }

  @Override
  public final void onAction(KSDialog dialog, View view) {
    if (PatchProxy.applyVoidTwoRefs(dialog, view, this, FollowDialogListener.class, "1")) {
      return;
    }
    // The dialog and view are not used, but each must be non-null, or this throws.
    Intrinsics.checkNotNullParameter(dialog, "<unused var>");
    Intrinsics.checkNotNullParameter(view, "<unused var>");
    Button mFollowBtn = component.followBtn;
    if (mFollowBtn == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
      mFollowBtn = null;
    }
    // The button stays disabled until something re-enables it. A FollowCallback passed in does
    // this on both success and error.
    mFollowBtn.setEnabled(false);
    ValmeDexFollowUtils.Companion.unfollowUser(userId, sourceId, targetId, extraId, callback);

    resultHolder.element = ValmeDexFollowType.NO_FOLLOW_RELATION;
    component.updateFollowState(resultHolder.element.getValue());
    EvmeroLogger.reportPageEvent(activity, "CANCEL_FOLLOW", MapsKt.emptyMap());
  }
}

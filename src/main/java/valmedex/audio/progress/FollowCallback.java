/*
 * A bridge callback that re-enables the component's follow button whether the call succeeds or
 * fails. The result passed to onSuccess is cast to FollowStateResult but not otherwise read.
 */
package valmedex.audio.progress;

import android.os.Bundle;
import android.widget.Button;

import app.bridge2.BridgeCallback;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.uicomponent.PersonTitleComponent;

import info.FollowStateResult;

import kotlin.jvm.internal.Intrinsics;

public final class FollowCallback implements BridgeCallback {
  public final PersonTitleComponent component;

  public FollowCallback(PersonTitleComponent component) {
    this.component = component;
  }

  @Override
  public void onSuccess(Object result) {
    // The cast runs before the proxy check, so a result of another type throws ClassCastException
    // here.
    if (PatchProxy.applyVoidOneRefs((FollowStateResult) result, this, FollowCallback.class, "1")) {
      return;
    }
    Button mFollowBtn = component.followBtn;
    if (mFollowBtn == null) {
      // This call throws, so the null assignment after it never runs. Execution only continues
      // with a non-null button.
      Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
      mFollowBtn = null;
    }
    mFollowBtn.setEnabled(true);
  }

  @Override
  public void onError(int errorCode, String errorMessage, Bundle extra) {
    if (PatchProxy.applyVoidIntObjectObject(FollowCallback.class, "2", this, errorCode, errorMessage, extra)) {
      return;
    }
    Button mFollowBtn = component.followBtn;
    if (mFollowBtn == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
      mFollowBtn = null;
    }
    mFollowBtn.setEnabled(true);
  }
}

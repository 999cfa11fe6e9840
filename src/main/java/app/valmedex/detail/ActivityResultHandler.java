/*
 * Handles an activity result for the item component. It acts only when the request code is 25535,
 * the result is RESULT_OK and data is present. It then requires the "result_data" extra to be an
 * OperationInfo whose operation type is "use". When the presenter holds a work item, an OpenResult
 * action for that item is dispatched to the view model.
 */
package app.valmedex.detail;

import app.callback5.ActivityResultListener;

import android.app.Activity;
import android.content.Intent;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import app.valmedex.detail.OmniItemComponent.OmniItemModel;

import java.io.Serializable;

import app.edit.state.OperationInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultListener {
  public final OmniItemComponent presenter;

  public ActivityResultHandler(OmniItemComponent presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable Intent data) {
    // When PatchProxy handles the call it returns true, and the body is skipped.
    if (PatchProxy.applyVoidIntIntObject(ActivityResultHandler.class, "1", this, requestCode,
        resultCode, data)) {
      return;
    }

    if (requestCode == 25535 && resultCode == Activity.RESULT_OK && data != null) {
      Serializable object = data.getSerializableExtra("result_data");
      // The instanceof check also rejects a missing extra, and areEqual treats a null operation
      // type as a mismatch.
      if (!(object instanceof OperationInfo) || !Intrinsics.areEqual(((OperationInfo) object).getOperationType(), "use")) return;

      ValmeDexWorkItem item = presenter.workItem;

      // Without a work item there is nothing to open, so the result is dropped.
      if (item != null) {
        ((OmniItemModel) presenter.getViewModel()).dispatchIntent(new OmniItemModel.Action2.OpenResult(item));
      }
    }

  }
}

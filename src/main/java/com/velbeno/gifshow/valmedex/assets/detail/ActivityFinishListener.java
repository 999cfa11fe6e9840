/*
 * Closes the hosting screen when the int action fires; the int value is ignored, and the activity
 * is finished only while the fragment is still attached.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import android.app.Activity;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class ActivityFinishListener implements FenmeRexModel.IntAction {
  public final ValmeDexWorkDetailFragment fragment;

  public ActivityFinishListener(ValmeDexWorkDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void acceptInt(int i) {
    Activity activity = fragment.getActivity();
    if (activity != null) {
      activity.finish();
    }
  }
}

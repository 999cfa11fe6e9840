/*
 * A transparent, undimmed dialog fragment shown under the tag "UpgradeLoadingDialog". A static
 * helper dismisses it from whatever activity UpgradeServices reports as current.
 */
package com.velbeno.upgrade.impl;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.UpgradeSafeDialogFragment;

import app.upgrade2.UpgradeServices;

public class UpgradeLoadingDialog extends UpgradeSafeDialogFragment {

  public static final int STATE_IDLE = 0;

  /**
   * Looks in the activity that is current at call time, so a dialog shown on an activity that is
   * no longer in front is not found.
   */
  public static void dismissIfShowing() {
    Activity activity = UpgradeServices.getInstance().getCurrentActivity();
    if (!(activity instanceof FragmentActivity)) {
      return;
    }

    if (isActivityGone(activity)) {
      return;
    }

    Fragment fragment = ((FragmentActivity) activity)
        .getSupportFragmentManager()
        .findFragmentByTag("UpgradeLoadingDialog");

    if (fragment instanceof UpgradeSafeDialogFragment) {
      ((UpgradeSafeDialogFragment) fragment).dismiss();
    }
  }

  public static boolean isActivityGone(Activity activity) {
    // Only null or finishing counts as gone; an activity that is destroyed but not finishing
    // passes.
    return activity == null || activity.isFinishing();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(2131558570, container, false);

    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // Removes the background dim so the content behind stays fully visible, and makes the
        // window background transparent so only the inflated view is drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.requestFeature(Window.FEATURE_NO_TITLE);
      }
    }
    return view;
  }
}

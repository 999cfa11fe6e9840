/*
 * A bottom-anchored dialog fragment that shows the stored upgrade record's title and description
 * with an install prompt. Its close button is wired to InstallHintCancelListener and its confirm
 * button to InstallHintConfirmListener. Its inputs live in the static fields hostActivity,
 * hintInfo and cancelCallback, which must be set before it is shown. The tag
 * "UpgradeInstallHintDialog" lets dismissIfShowing find it later. cancelCallback's onReject fires
 * at most once, on cancel or dismiss, after which the callback is cleared.
 */
package com.velbeno.upgrade.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.UpgradeSafeDialogFragment;

import com.kwai.kling.R;

import app.upgrade.UpgradeCallback;
import app.upgrade2.InstallHintCancelListener;
import app.upgrade2.InstallHintConfirmListener;

public class UpgradeInstallHintDialog extends UpgradeSafeDialogFragment {

  /**
   * True between onPause and the next onResume.
   */
  public boolean paused;
  /**
   * Static, so every instance shares it; it is held until dismissIfShowing reaches a live host.
   */
  public static Activity hostActivity;
  public static UpgradeStore.Record hintInfo;
  public static UpgradeCallback cancelCallback;

  @Override
  public void onPause() {
    super.onPause();
    paused = true;
  }

  @Override
  public void onResume() {
    super.onResume();
    paused = false;
  }

  /**
   * Returns early, keeping hostActivity, when the host is not a live FragmentActivity. Otherwise
   * it dismisses the tagged fragment if present and then forgets the host.
   */
  public static void dismissIfShowing() {
    if (!(hostActivity instanceof FragmentActivity)) {
      return;
    }

    if (!isActivityAlive(hostActivity)) {
      return;
    }

    Fragment fragment = ((FragmentActivity) hostActivity)
        .getSupportFragmentManager()
        .findFragmentByTag("UpgradeInstallHintDialog");

    if (fragment instanceof UpgradeSafeDialogFragment) {
      ((UpgradeSafeDialogFragment)fragment).dismiss();
    }
    hostActivity = null;
  }

  @Override
  public void onStart() {
    super.onStart();

    Activity activity = getActivity();
    if (!isActivityAlive(activity)) {
      return;
    }

    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Anchors the window to the bottom edge at full width, with its height following the
        // content.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
      }
    }
  }

  public static boolean isActivityAlive(Activity activity) {
    // Both finishing and destroyed activities count as gone, unlike
    // UpgradeLoadingDialog.isActivityGone, which checks only for null or finishing.
    return activity != null && !activity.isFinishing() && !activity.isDestroyed();
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // Clearing the callback after onReject keeps the later onDismiss from rejecting a second time.
    if (cancelCallback != null) {
      cancelCallback.onReject();
      cancelCallback = null;
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (cancelCallback != null) {
      cancelCallback.onReject();
      cancelCallback = null;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Returning null when the activity is finishing or destroyed leaves the dialog without this
    // content.
    if (!isActivityAlive(getActivity())) {
      return null;
    }

    // Only the install-hint text is shown; the version-info container in the same layout stays
    // hidden.
    View view = inflater.inflate(2131558547, null, false);
    FrameLayout flVersionContainer = view.findViewById(R.id.fl_version_info_container);
    TextView tvInstallHint = view.findViewById(R.id.tv_install_hint);
    flVersionContainer.setVisibility(View.GONE);
    tvInstallHint.setVisibility(View.VISIBLE);

    view.findViewById(R.id.iv_close).setOnClickListener(new InstallHintCancelListener(this));

    TextView tvTitle = view.findViewById(R.id.tv_title);
    tvTitle.setText(hintInfo.title);

    TextView tvDesc = view.findViewById(R.id.tv_desc);
    tvDesc.setText(hintInfo.description);
    tvDesc.setMovementMethod(new ScrollingMovementMethod());

    view.findViewById(R.id.tv_upgrade_now).setOnClickListener(new InstallHintConfirmListener(this));
    // Cancelable, so a back press cancels the dialog and reaches onCancel, which rejects the
    // upgrade.
    setCancelable(true);

    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.requestFeature(Window.FEATURE_NO_TITLE);
      }
    }
    return view;
  }
}

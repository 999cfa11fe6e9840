/*
 * Shows a caller-supplied fragment inside a Material bottom sheet dialog. The sheet inflates its
 * own layout, onViewCreated then adds the given fragment as a child into the share_panel
 * container, and each onStart runs the optional callback.
 */
package com.velbeno.gifshow.valmedex.common.share.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.kwai.kling.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShareBottomSheetDialogFragment extends BottomSheetDialogFragment {

  public final Fragment contentFragment;
  public final Runnable onStartCallback;

  public ShareBottomSheetDialogFragment(Fragment fragmentToShow, Runnable onStartCallback) {
    Intrinsics.checkNotNullParameter(fragmentToShow, "fragmentToShow");
    this.contentFragment = fragmentToShow;
    this.onStartCallback = onStartCallback;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    // The share_panel id must exist in the layout returned by onCreateView, because the child is
    // added only after that view is created.
    fragmentTransaction.add(R.id.share_panel, contentFragment);
    // A commit that allows state loss still goes through after state has been saved, but it may
    // then be dropped on restore.
    fragmentTransaction.commitAllowingStateLoss();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The layout is inflated with no parent and no attach, so the dialog's own container hosts the
    // returned root.
    return inflater.inflate(2131558630, null, false);
  }

  @Override
  public void onStart() {
    super.onStart();
    // The callback may be null, and it runs on every start, not only the first.
    Runnable runnable = onStartCallback;
    if (runnable != null) {
      runnable.run();
    }
  }
}

/*
 * Reloads the slide setting view model's data each time the lifecycle it observes reaches the
 * resumed state; the owner passed in is only null-checked and not otherwise used.
 */
package com.velbeno.gifshow.valmedex.home.setting;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class SlideSettingResumeObserver implements
    DefaultLifecycleObserver {

  public final ValmeDexSlideSettingViewModel viewModel;

  public SlideSettingResumeObserver(ValmeDexSlideSettingViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onResume(LifecycleOwner owner) {
    Intrinsics.checkNotNullParameter(owner, "owner");
    viewModel.refreshData();
  }
}

package com.velbeno.gifshow.activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Tells which fragment a screen shows now: the one held in fragmentRef, if any.
 */
public class CurrentFragmentProvider {
  public final GifshowActivity activity;
  public WeakReference<Fragment> fragmentRef = new WeakReference<>(null);

  public CurrentFragmentProvider(GifshowActivity activity) {
    this.activity = activity;
  }

  public Fragment findCurrentFragment() {
    return fragmentRef.get();
  }
}

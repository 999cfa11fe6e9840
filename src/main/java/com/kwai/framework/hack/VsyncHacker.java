package com.kwai.framework.hack;

import android.os.Looper;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.MainThread;

public class VsyncHacker {

  public interface VsyncCallback {
    @MainThread void beforeVsync();

    @MainThread void afterVsync();
  }

  public interface Executor {
    void execute(Runnable r);
  }

  private static final List<VsyncCallback> callbacks = new ArrayList<>();
  private static Executor executor;
  private static boolean hookInstalled = false;
  private static boolean callbackEnabled = false;

  @Keep
  private static native void hookDispatchVsync();

  @Keep
  private static native void enableCallback(boolean enable);

  // Called from native code before the main thread dispatches a vsync.
  @Keep
  private static void beforeOnVsync() {
    // Native code may call this from any thread; callbacks run only on the main looper, as
    // @MainThread requires.
    if (Looper.myLooper() != Looper.getMainLooper()) {
      return;
    }
    // The indexed loop allocates no iterator on each frame.
    for (int i = 0; i < callbacks.size(); i++) {
      callbacks.get(i).beforeVsync();
    }
  }

  // Called from native code after the main thread has dispatched a vsync.
  @Keep
  private static void afterOnVsync() {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      return;
    }
    for (int i = 0; i < callbacks.size(); i++) {
      callbacks.get(i).afterVsync();
    }
  }
}

/*
 * Receives lifecycle and stage callbacks for activities, fragments and loaded pages. Every method
 * has a default body that does nothing or returns false, so an implementation overrides only the
 * events it needs, and shouldIntercept stays false unless overridden.
 */
package app.lifecycle;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import pagestage.PageStageEvent;

public interface PageLifecycleListener {
  default void onPageFinished(PageStageEvent event) {}

  default void onInit(Object page) {}

  default boolean shouldIntercept(PageStageEvent event) {
    return false;
  }

  default void onPageFailed(PageStageEvent event, String errorMessage) {}

  default void onPageShown(PageStageEvent event, String url) {}

  @Deprecated
  default void onPageHidden(PageStageEvent event) {}

  default void onEventTracked(String eventName, String url) {}

  default void onPageRequestEnd(Object page) {}

  default void onPageRequestStart(Object page) {}

  default void onPageEvent(Object page, PageStageEvent event) {}

  default void onPageLoaded(Object webView, PageStageEvent event) {}

  default void onFragmentAttached(Fragment fragment) {}

  default void onActivityCreated(Activity activity) {}
}

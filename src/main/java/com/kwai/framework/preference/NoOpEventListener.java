/*
 * A listener singleton whose onEvent ignores the key and value it is given; ResetEventListenerTask
 * installs it in place of a buffering listener.
 */
package com.kwai.framework.preference;

import kds.KdsListViewAdapter;

import reporting.ErrorReporter;

public final class NoOpEventListener implements KdsListViewAdapter.Listener {

  public static final NoOpEventListener INSTANCE = new NoOpEventListener();

  @Override
  public final void onEvent(String key, String value) {
      float factor = ErrorReporter.factor;
  }
}

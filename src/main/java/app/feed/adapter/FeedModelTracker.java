/*
 * Tracker named FeedModel exposed as one lazily created instance: the nested holder class is
 * initialised on the first getInstance call, which builds it exactly once.
 */
package app.feed.adapter;

import app.tracker.BaseTracker;

public final class FeedModelTracker extends BaseTracker {
  public static final class Holder {

    public static final FeedModelTracker INSTANCE;

    static {
      INSTANCE = new FeedModelTracker();
    }
  }

  public FeedModelTracker() {
    super("FeedModel", false);
  }

  public static FeedModelTracker getInstance() {
    return FeedModelTracker.Holder.INSTANCE;
  }
}

/*
 * On each tick from an RxJava interval, ignores the tick value and asks PreloadManager for a loop
 * preload with no platform type, freeze limit applied.
 */
package app.preload2;

import com.kwai.kxb.preload.PreloadSource;

import io.reactivex.functions.Consumer;

public final class LoopPreloadSubscriber<T> implements Consumer {
  public static final LoopPreloadSubscriber INSTANCE = new LoopPreloadSubscriber<>();

  @Override
  public void accept(Object it) {
    Long tick = (Long) it;
    PreloadManager.INSTANCE.preload(null, PreloadSource.LOOP, false);
  }
}

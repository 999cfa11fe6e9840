/*
 * Gives each key one PublishSubject of ThrottleEvents, whose stream is throttled and handed to
 * SubBizAggregateHandler.
 */
package com.kwai.imsdk;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.internal.KwaiIMManagerInternal;

import app.im.ImConfig;

import schedulers.AppSchedulers;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * throttle 信号发送
 */
public class ThrottledSignalHolder {
  public static final BizDispatcher<ThrottledSignalHolder> FACTORY = new BizDispatcher<ThrottledSignalHolder>() {
    @Override
    public ThrottledSignalHolder create(String subBiz) {
      return new ThrottledSignalHolder(subBiz);
    }
  };
  public String key;
  public io.reactivex.subjects.PublishSubject<ThrottleEvent> subject;

  public ThrottledSignalHolder(String key) {
    this.key = key;
    // Runs in the constructor, so subject is non-null once construction returns.
    initConfigThrottle();
  }

  private void initConfigThrottle() {
    Observable observable = (subject = io.reactivex.subjects.PublishSubject.create()).subscribeOn(AppSchedulers.io);
    ImConfig config = KwaiIMManagerInternal.config;
    // The window is config.timestamp milliseconds, or 0 when there is no config. throttleLatest
    // passes the first event at once, then at most the latest one per window. retry() resubscribes
    // after an error, so later events still reach the handler.
    observable.throttleLatest(config != null ? config.timestamp : 0L, TimeUnit.MILLISECONDS)
            .doOnNext(new SubBizAggregateHandler(this))
            .retry()
            .subscribe();
  }

  public static class ThrottleEvent {
    public String target;
    public String action;
    public int type;
    public int status;

    public ThrottleEvent() {}
  }
}

package com.velbeno.gifshow.util.rx;

import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app-wide event bus. post hands an event to everyone subscribed to its type through
 * toObservable; postSticky also keeps the newest event of its class, which a sticky subscription
 * receives first and getStickyEvent returns.
 */
public class RxBus {

  public static final RxBus INSTANCE = new RxBus();

  /** Where subscribers receive events: on the posting thread, or on the main thread (at once when posted there). */
  public enum ThreadMode {
    POSTING,
    MAIN
  }

  private final Subject<Object> bus = PublishSubject.create().toSerialized();
  private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

  public void post(Object event) {
    bus.onNext(event);
  }

  /** Keeps the event as the sticky one of its class, then posts it. */
  public void postSticky(Object event) {
    stickyEvents.put(event.getClass(), event);
    post(event);
  }

  /** The newest sticky event of exactly this class, or null. */
  public <T> T getStickyEvent(Class<T> eventType) {
    Object event = stickyEvents.get(eventType);
    return eventType.isInstance(event) ? eventType.cast(event) : null;
  }

  public <T> Observable<T> toObservable(Class<T> eventType) {
    return toObservable(eventType, ThreadMode.POSTING, false);
  }

  public <T> Observable<T> toObservable(Class<T> eventType, ThreadMode threadMode) {
    return toObservable(eventType, threadMode, false);
  }

  /** Events of the type from now on; with sticky, the kept one of that class comes first. */
  public <T> Observable<T> toObservable(Class<T> eventType, ThreadMode threadMode, boolean sticky) {
    Observable<T> observable = bus.ofType(eventType);
    if (sticky) {
      T stickyEvent = getStickyEvent(eventType);
      if (stickyEvent != null) {
        observable = observable.startWith(stickyEvent);
      }
    }
    if (threadMode == ThreadMode.MAIN) {
      // posted on the main thread, an event is handed on at once (a page resumed right after the
      // post, as after a page's result, sees it); from another thread it goes to the main thread
      observable = observable.concatMap(event -> Looper.myLooper() == Looper.getMainLooper()
          ? Observable.just(event) : Observable.just(event).observeOn(AndroidSchedulers.mainThread()));
    }
    return observable;
  }
}

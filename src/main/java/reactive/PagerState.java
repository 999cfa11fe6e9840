package reactive;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import bridge.BridgeManager;

/**
 * The reactive state of one KCMP page. While an observer runs, each property it reads (reported
 * through notifyOverwrite) becomes one of its keys; a write of a property (notifyWrite) runs again
 * every observer that has it as a key. Posted tasks run later on the main thread unless the page is
 * destroyed first.
 */
public final class PagerState {
  @NotNull
  public static final Companion companion = new Companion();

  /** Every observer callback of this page. */
  @NotNull
  public final Set<Function0<Unit>> observers = new LinkedHashSet<>();
  /** Observer id to its callbacks. */
  @NotNull
  public final Map<String, Set<Function0<Unit>>> keyObservers = new HashMap<>();
  /** Property key to the ids of the observers that read it on their last run. */
  @NotNull
  public final Map<String, Set<String>> keyReaders = new HashMap<>();
  /** Observer id to the property keys it read on its last run. */
  @NotNull
  public final Map<String, Set<String>> observerKeys = new HashMap<>();
  /** The observer whose reads are being collected, and the owner of the last property it read. */
  @Nullable
  public String currentKey;
  @NotNull
  public String currentOwner = "";
  @NotNull
  private final Set<String> readKeys = new LinkedHashSet<>();
  /** Callback to the property keys it read on its last run. */
  @NotNull
  private final Map<Function0<Unit>, Set<String>> callbackKeys = new HashMap<>();

  /** Page data held for the page's parts, emptied when the page is destroyed. */
  @NotNull
  public final Map<String, Object> attributes = new HashMap<>();
  @NotNull
  public final Map<String, Object> pagerEvents = new HashMap<>();
  @NotNull
  public final Map<String, Object> viewEvents = new HashMap<>();
  @NotNull
  public final Map<String, Object> functionRefs = new HashMap<>();
  @NotNull
  public final Map<String, Object> bindings = new HashMap<>();
  /** Tasks posted and not yet run. */
  @NotNull
  public final List<Function0<?>> pendingEvents = new ArrayList<>();

  private static final Handler mainHandler = new Handler(Looper.getMainLooper());

  public static final class Companion {
    public final boolean isDebugEnabled() {
      return BridgeManager.INSTANCE.getDebugEnabled();
    }
  }

  /**
   * Adds the callback to the observer's callbacks and runs it at once, collecting its keys. The
   * returned action removes the callback again.
   */
  @NotNull
  public Function0<Object> observe(@NotNull String observerId, @NotNull Function0<Unit> callback) {
    Set<Function0<Unit>> callbacks = keyObservers.get(observerId);
    if (callbacks == null) {
      callbacks = new LinkedHashSet<>();
      keyObservers.put(observerId, callbacks);
    }
    callbacks.add(callback);
    observers.add(callback);
    run(observerId, callback);
    return new ScopeUnregisterAction(callbacks, this, observerId, callback);
  }

  private void run(String observerId, Function0<Unit> callback) {
    currentKey = observerId;
    readKeys.clear();
    try {
      callback.invoke();
    } finally {
      callbackKeys.put(callback, new LinkedHashSet<>(readKeys));
      callbackKeys.keySet().retainAll(observers);
      Set<String> keys = new LinkedHashSet<>(readKeys);
      Set<Function0<Unit>> callbacks = keyObservers.get(observerId);
      if (callbacks != null) {
        for (Function0<Unit> other : callbacks) {
          Set<String> otherKeys = callbackKeys.get(other);
          if (otherKeys != null) {
            keys.addAll(otherKeys);
          }
        }
      }
      new ScopeUpdateAction(this, observerId, keys).invoke();
    }
  }

  /** Makes the keys the observer's keys in place of those of its last run. */
  public void updateKeys(@NotNull String observerId, @NotNull Set<String> keys) {
    Set<String> old = observerKeys.put(observerId, keys);
    if (old != null) {
      for (String key : old) {
        Set<String> readers = keyReaders.get(key);
        if (readers != null && readers.remove(observerId) && readers.isEmpty()) {
          keyReaders.remove(key);
        }
      }
    }
    for (String key : keys) {
      Set<String> readers = keyReaders.get(key);
      if (readers == null) {
        readers = new LinkedHashSet<>();
        keyReaders.put(key, readers);
      }
      readers.add(observerId);
    }
  }

  /** A property was read. */
  public void notifyOverwrite(@NotNull String propertyOwner, @NotNull String propertyName) {
    if (currentKey != null) {
      currentOwner = propertyOwner;
      readKeys.add(propertyOwner + "_" + propertyName);
    }
  }

  /** A property was written: the observers that read it run again. */
  public void notifyWrite(@NotNull String propertyOwner, @NotNull String propertyName) {
    Set<String> readers = keyReaders.get(propertyOwner + "_" + propertyName);
    if (readers == null) {
      return;
    }
    for (String observerId : new ArrayList<>(readers)) {
      Set<Function0<Unit>> callbacks = keyObservers.get(observerId);
      if (callbacks != null) {
        for (Function0<Unit> callback : new ArrayList<>(callbacks)) {
          run(observerId, callback);
        }
      }
    }
  }

  /** Runs the task later on the main thread, unless the page is destroyed first. */
  public void post(@NotNull Function0<?> task) {
    pendingEvents.add(task);
    mainHandler.post(() -> {
      if (pendingEvents.remove(task)) {
        task.invoke();
      }
    });
  }
}

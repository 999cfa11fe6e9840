/*
 * When invoked, removes one callback from a per-key observer set and from the scope's observers
 * collection, then drops the key from keyObservers once that set is empty.
 */
package reactive;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopeUnregisterAction implements Function0<Object> {
  public ScopeUnregisterAction(Set<Function0<Unit>> $observers, PagerState this$0, String $observerId, Function0<Unit> $callback) {
    this.observers = $observers;
    this.scope = this$0;
    this.key = $observerId;
    this.observer = $callback;
  }

  @Override
  public Object invoke() {
    Set<Function0<Unit>> observers = this.observers;
    PagerState scope = this.scope;
    String observerId = this.key;
    Function0<Unit> observer = this.observer;
    observers.remove(observer);
    scope.observers.remove(observer);
    // With two callbacks under one key, the first unregister keeps the key and the second removes
    // it.
    if (observers.isEmpty()) {
      scope.keyObservers.remove(observerId);
    }
    return Unit.INSTANCE;
  }

  public final Set<Function0<Unit>> observers;
  public final PagerState scope;
  public final String key;
  public final Function0<Unit> observer;
}

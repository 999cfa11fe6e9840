/*
 * Runs updateKeys for one observer id with the scope's currentKey set to that id, then resets
 * currentKey to null and currentOwner to empty.
 */
package reactive;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopeUpdateAction implements Function0<Object> {
  public ScopeUpdateAction(PagerState this$0, String $observerId, Set<String> $keys) {
    this.scope = this$0;
    this.key = $observerId;
    this.keys = $keys;
  }

  @Override
  public Object invoke() {
    PagerState scope = this.scope;
    String observerId = this.key;
    Set<String> keys = this.keys;
    // Set before updateKeys so code it reaches can read this id from scope.currentKey.
    scope.currentKey = observerId;
    scope.updateKeys(observerId, keys);
    scope.currentKey = null;
    scope.currentOwner = "";
    return Unit.INSTANCE;
  }

  public final PagerState scope;
  public final String key;
  public final Set<String> keys;
}

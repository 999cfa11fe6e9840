/*
 * Resets the shared update callback subject held by UpdateRequestBuilder.
 */
package update.cache;

import io.reactivex.functions.Action;

public final class ClearCallbackTask implements Action {
  /**
   * Stateless, so one shared instance serves every use.
   */
  public static final ClearCallbackTask instance = new ClearCallbackTask();

  @Override
  public final void run() {
    UpdateRequestBuilder.callback = null;
  }
}

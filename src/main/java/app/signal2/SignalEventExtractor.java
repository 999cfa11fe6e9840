/*
 * Rx mapper that unwraps a SignalActionEvent into its ActionPayload, so getPlaylists can expose
 * bare payloads. The field is returned without any checks.
 */
package app.signal2;

import io.reactivex.functions.Function;

/**
 * ============================================================================
 * SignalEventExtractor
 * ============================================================================
 */
public final class SignalEventExtractor implements Function {
  public static final SignalEventExtractor INSTANCE = new SignalEventExtractor();
  @Override
  public final Object apply(Object obj) {
    return ((SignalActionEvent) obj).event;
  }
}

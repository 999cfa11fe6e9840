package app.signal2;

import ph2.o_2;

/**
 * ============================================================================
 * SignalEventExtractor
 * ============================================================================
 */
public final class SignalEventExtractor implements o_2 {
  public static final SignalEventExtractor INSTANCE = new SignalEventExtractor();
  @Override
  public final Object apply(Object obj) {
    // Unwraps the ActionPayload. Any object that is not a SignalActionEvent throws
    // ClassCastException.
    return ((SignalActionEvent) obj).event;
  }
}

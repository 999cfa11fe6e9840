package app.signal2;

import app.link.ItemsResult;

import ph2.o_2;

/**
 * ============================================================================
 * ResponseMapper
 * ============================================================================
 */
public final class ResponseMapper implements o_2 {
  public static final ResponseMapper INSTANCE = new ResponseMapper();
  @Override
  public final Object apply(Object obj) {
    SignalResponseEvent event = (SignalResponseEvent) obj;
    // Wraps the event's LinkSignal for fetchItems. The input must be a SignalResponseEvent.
    return new ItemsResult(event.getEvent());
  }
}

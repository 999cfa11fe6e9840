/*
 * Rx mapper that wraps a SignalResponseEvent's LinkSignal in an ItemsResult. fetchItems applies
 * the shared INSTANCE to a stream of SignalResponseEvent, so every item reaching the cast has that
 * type.
 */
package app.signal2;

import app.link.ItemsResult;

import io.reactivex.functions.Function;

/**
 * ============================================================================
 * ResponseMapper
 * ============================================================================
 */
public final class ResponseMapper implements Function {
  public static final ResponseMapper INSTANCE = new ResponseMapper();
  @Override
  public final Object apply(Object obj) {
    SignalResponseEvent event = (SignalResponseEvent) obj;
    return new ItemsResult(event.getEvent());
  }
}

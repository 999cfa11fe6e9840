/*
 * Rx mapper that turns a SignalResponseEvent into an ItemsResult built from its LinkSignal.
 * fetchPage applies the shared INSTANCE to a stream of SignalResponseEvent, so the cast meets only
 * that type.
 */
package app.signal2;

import app.link.ItemsResult;

import io.reactivex.functions.Function;

/**
 * ============================================================================
 * ResponseConverter
 * ============================================================================
 */
public final class ResponseConverter implements Function {
  public static final ResponseConverter INSTANCE = new ResponseConverter();
  @Override
  public final Object apply(Object obj) {
    SignalResponseEvent event = (SignalResponseEvent) obj;
    return new ItemsResult(event.getEvent());
  }
}

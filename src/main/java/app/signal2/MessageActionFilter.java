/*
 * Rx predicate that keeps a SignalResponseEvent only when its signal's subBiz equals name and its
 * command equals value, both compared as exact strings.
 */
package app.signal2;

import io.reactivex.functions.Predicate;

/**
 * ============================================================================
 * MessageActionFilter
 * ============================================================================
 */
public final class MessageActionFilter implements Predicate {
  public final String name;
  public final String value;

  public MessageActionFilter(String name, String value) {
    this.name = name;
    this.value = value;
  }

  @Override
  public final boolean test(Object obj) {
    String name = this.name;
    String value = this.value;
    // The cast assumes the stream carries only SignalResponseEvent items; any other type throws
    // ClassCastException.
    SignalResponseEvent event = (SignalResponseEvent) obj;
    return event.getEvent().subBiz.equals(name) && event.getEvent().command.equals(value);
  }
}

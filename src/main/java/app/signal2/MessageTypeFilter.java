/*
 * Rx predicate that keeps a SignalResponseEvent whose subBiz equals name and whose command matches
 * any entry of values.
 */
package app.signal2;

import io.reactivex.functions.Predicate;

/**
 * ============================================================================
 * MessageTypeFilter
 * ============================================================================
 */
public final class MessageTypeFilter implements Predicate {
  public final String name;
  public final String[] values;

  public MessageTypeFilter(String name, String[] values) {
    this.name = name;
    this.values = values;
  }

  @Override
  public final boolean test(Object obj) {
    String name = this.name;
    String[] values = this.values;
    SignalResponseEvent event = (SignalResponseEvent) obj;
    // Example: with name "room1" and values {"a","b"}, an event with subBiz "room1" and command
    // "b" passes. An empty values array rejects every event.
    if (event.getEvent().subBiz.equals(name)) {
      for (String value : values) {
        if (value.equals(event.getEvent().command)) {
          return true;
        }
      }
    }
    return false;
  }
}

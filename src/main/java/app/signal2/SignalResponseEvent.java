/*
 * Bus event holding one pushed LinkSignal. ResponsePoster posts it, and the filters and mappers
 * read it through getEvent.
 */
package app.signal2;

import app.link.LinkSignal;

import eventbus.BusEvent;

/**
 * ============================================================================
 * SignalResponseEvent
 * ============================================================================
 */
public class SignalResponseEvent extends BusEvent {
  public LinkSignal event;

  public LinkSignal getEvent() {
    return event;
  }
}

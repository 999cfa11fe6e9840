/*
 * Bus event carrying one ActionPayload: ActionEventPoster fills event, and SignalEventExtractor
 * reads it back for getPlaylists.
 */
package app.signal2;

import app.link.ActionPayload;

import eventbus.BusEvent;

/**
 * ============================================================================
 * SignalActionEvent
 * 
 * ============================================================================
 */
public class SignalActionEvent extends BusEvent {
  public ActionPayload event;

}

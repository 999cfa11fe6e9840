/*
 * Bridges signal action callbacks onto the event bus. The shared INSTANCE is installed as the
 * action listener, and each callback is wrapped in a SignalActionEvent so bus subscribers can
 * receive it.
 */
package app.signal2;

import app.link.ActionPayload;

import action.SignalActionListener;

import eventbus.EventBus2;

/**
 * ============================================================================
 * ActionEventPoster
 * ============================================================================
 */
public final class ActionEventPoster implements SignalActionListener {
  public static final ActionEventPoster INSTANCE = new ActionEventPoster();
  @Override
  public final void onSignalAction(String target, String action, String extraData) {
    // target is not copied into the payload, so subscribers only see action and extraData.
    SignalActionEvent messageEvent = new SignalActionEvent();
    ActionPayload actionSignal = new ActionPayload();
    actionSignal.action = action;
    actionSignal.extraData = extraData;
    messageEvent.event = actionSignal;
    EventBus2.INSTANCE.post(messageEvent);
  }
}

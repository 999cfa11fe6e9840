package com.velbeno.gifshow.valmedex.create.event;

/**
 * Posted on the RxBus when an omni create task has been made; its subscriber only notes that the
 * created works changed, so the event carries nothing.
 */
public final class ValmeDexOmniTaskCreate {
}

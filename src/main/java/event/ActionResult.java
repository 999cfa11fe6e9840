package event;

/**
 * Posted on the RxBus when an action started from the settings drawer has finished, so the drawer
 * page can show the new state.
 */
public class ActionResult {
}

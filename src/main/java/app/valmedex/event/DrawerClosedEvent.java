package app.valmedex.event;

/**
 * Posted on RxBus when the home drawer has closed. It carries no data.
 */
public final class DrawerClosedEvent {
}

package tr1;

/**
 * Posted (sticky) on RxBus once the app's initialization has finished.
 */
public final class InitFinishedEvent {
}

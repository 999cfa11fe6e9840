package eventbus

/**
 * Names an event class by the name it is sent under across the bridge.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class EventName(val value: String)

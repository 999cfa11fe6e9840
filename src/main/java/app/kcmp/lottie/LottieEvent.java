/*
 * Event type for the Lottie image view; it adds nothing to Event.
 */
package app.kcmp.lottie;

import com.kwai.kcmp.core.base.event.Event;

public final class LottieEvent extends Event {
}

package nf2;

/**
 * Sent when a login has completed; the verify-code page then turns from its big fetch button to
 * the phone and code inputs.
 */
public final class LoginCompleteEvent {
}

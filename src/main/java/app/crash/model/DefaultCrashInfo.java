package app.crash.model;

/**
 * The CrashInfo used for exceptions reported through ExceptionHandlerImpl.reportException.
 */
public class DefaultCrashInfo extends CrashInfo {
}

package app.crash.model;

/**
 * What a reported (non-fatal) exception carries to the log server: ExceptionHandlerImpl fills it
 * and sends it, serialized with Gson, as ClientEvent.ExceptionEvent.message.
 */
public class CrashInfo {
    /** Name of the thread that reported the exception. */
    public String mThreadName;
    /** JSON of every thread's state; only set when reporting from the AnrAsyncSched thread. */
    public String mStatusMap;
    /** The throwable's class and message (Throwable.toString()). */
    public String mExceptionMessage;
    /** The throwable's full stack trace. */
    public String mCrashDetail;
}

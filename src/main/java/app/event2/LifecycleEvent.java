/*
 * Defines lifecycle event constants, each pairing a numeric code with an uppercase name; the codes
 * are grouped by tens, such as 0 to 2 for process start, 10 to 12 for screen state, 20 and 21 for
 * foreground and background, and 50 and 51 for power.
 */
package app.event2;

public class LifecycleEvent {
    /**
     * Every constant is a public non-final static field, so any code can reassign it, and a
     * reference captured earlier will no longer match the field.
     */
    public static LifecycleEvent processStart = new LifecycleEvent(0, "PROCESS_START");
    public static LifecycleEvent irregularProcessStart = new LifecycleEvent(1, "IRREGULAR_PROCESS_START");
    public static LifecycleEvent defaultEvent = new LifecycleEvent(2, "DEFAULT");
    public static LifecycleEvent screenOn = new LifecycleEvent(10, "SCREEN_ON");
    public static LifecycleEvent screenOff = new LifecycleEvent(11, "SCREEN_OFF");
    public static LifecycleEvent userPresent = new LifecycleEvent(12, "USER_PRESENT");
    public static LifecycleEvent onBackground = new LifecycleEvent(20, "ON_BACKGROUND");
    public static LifecycleEvent onForeground = new LifecycleEvent(21, "ON_FOREGROUND");
    public static LifecycleEvent background1MinTimer = new LifecycleEvent(30, "BACKGROUND_1MIN_TIMER");
    public static LifecycleEvent powerDisconnected = new LifecycleEvent(50, "POWER_DISCONNECTED");
    public static LifecycleEvent powerConnected = new LifecycleEvent(51, "POWER_CONNECTED");
    public static LifecycleEvent touchEvent = new LifecycleEvent(60, "TOUCH_EVENT");
    public static LifecycleEvent fsplEvent = new LifecycleEvent(70, "FSPL_EVENT");
    public static LifecycleEvent dpplEvent = new LifecycleEvent(71, "DPPL_EVENT");
    public static LifecycleEvent acvtEvent = new LifecycleEvent(80, "ACVT_EVENT");
    public static LifecycleEvent dielEvent = new LifecycleEvent(90, "DIEL_EVENT");
    public static LifecycleEvent itdmEvent = new LifecycleEvent(100, "ITDM_EVENT");
    public static LifecycleEvent startSkyCastle = new LifecycleEvent(110, "START_SKY_CASTLE");
    public static LifecycleEvent stopSkyCastle = new LifecycleEvent(111, "STOP_SKY_CASTLE");
    public static LifecycleEvent decorateDone = new LifecycleEvent(120, "DECORATE_DONE");
    public static LifecycleEvent fpPermReady = new LifecycleEvent(130, "FP_PERM_READY");
    public static LifecycleEvent auInit = new LifecycleEvent(140, "AU_INIT");
    /**
     * There is no equals or hashCode override, so two events with the same code compare unequal;
     * compare code values or use the shared constants.
     */
    public int code;
    public String name;

    /**
     * Takes any code and name with no check against the codes already in use.
     */
    public LifecycleEvent(int code, String name) {
        this.code = code;
        this.name = name;
    }
}

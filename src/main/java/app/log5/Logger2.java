/*
 * Fixed-level shortcuts into LogDispatcher: verbose sends level 0, debug 1 and error 3; nothing
 * here sends level 2.
 */
package app.log5;

public class Logger2 {
    public static void verbose(String tag, String msg) {
        LogDispatcher.log(0, tag, msg);
    }
    
    public static void debug(String tag, String msg) {
        LogDispatcher.log(1, tag, msg);
    }
    
    public static void error(String tag, String msg) {
        LogDispatcher.log(3, tag, msg);
    }
}

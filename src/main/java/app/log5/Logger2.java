package app.log5;

/**
 * Levels sent are verbose 0, debug 1 and error 3. Nothing here sends level 2.
 */
public class Logger2 {
    public static void verbose(String str, String str2) {
        LogDispatcher.log(0, str, str2);
    }
    
    public static void debug(String str, String str2) {
        LogDispatcher.log(1, str, str2);
    }
    
    public static void error(String str, String str2) {
        LogDispatcher.log(3, str, str2);
    }
}

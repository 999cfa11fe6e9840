/*
 * Static logging facade that forwards debug, info and error calls to a replaceable Logger2 sink,
 * which defaults to LogcatLogger. Setting the sink to null silently drops all messages.
 */
package app.logging;

public final class Log2 {
    public static Logger2 logger = new LogcatLogger();

    public static void debug(String msg) {
        // Reading the field once into a local means the null check and the call use the same sink
        // even if the field is reassigned meanwhile.
        Logger2 current = logger;
        if (current != null) {
            current.debug(msg);
        }
    }

    public static void log(String msg) {
        debug(msg);
    }

    public static void info(String msg) {
        Logger2 current = logger;
        if (current != null) {
            current.info(msg);
        }
    }

    public static void error(String msg, Throwable error) {
        Logger2 current = logger;
        if(current != null) {
            current.error(msg, error);
        }
    }

}

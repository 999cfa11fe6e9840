/*
 * Runnable tagged with a type string, which ThreadPoolManager checks against TYPE_LOG to pick an
 * executor; its own run does nothing.
 */
package app.threadpool;

public class TypedRunnable implements Runnable {

    public static String TYPE_LOG = "log";
    public static String TYPE_BIZ = "business";
    
    public String type = "";

    public TypedRunnable(String type) {
        this.type = type;
    }

    public String getRunnableType() {
        return type;
    }

    @Override
    public void run() {
        // do nothing
    }
}

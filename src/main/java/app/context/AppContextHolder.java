package app.context;

import android.content.Context;

/**
 * Plain static fields with no synchronization. Readers see whatever was last assigned.
 */
public class AppContextHolder {
    public static Context app;
    public static int defaultHeight;
    public static int defaultWidth;
    public static boolean inited;
}

/*
 * Reports whether the calling thread's looper is the main looper; a thread without a looper gets
 * false.
 */
package app.eventbus;

import android.os.Looper;

public class ThreadUtils2 {
    public ThreadUtils2() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}

/*
 * Memory-trim hook: support and enabled queries, plus installing onto an Application.
 */
package memory.lifecycle;

import android.app.Application;

public interface MemoryTrimListener {

    boolean isSupported();

    boolean isEnabled();

    void install(Application app);
}

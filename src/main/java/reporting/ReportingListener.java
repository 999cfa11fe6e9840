/*
 * Listener with foreground and background checks, attach and detach for a Switchable, and an error
 * callback taking a flag.
 */
package reporting;

import androidx.annotation.NonNull;

public interface ReportingListener {
    boolean isForeground();

    void onAttach(@NonNull Switchable switchable);

    void onDetach(@NonNull Switchable switchable);

    void onError(Throwable th2, boolean flag);

    boolean isBackground();
}

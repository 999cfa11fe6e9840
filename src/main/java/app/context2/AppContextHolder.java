/*
 * Keeps one process-wide ContextProvider in a public static field that callers set through
 * setProvider and read directly. The provider supplies a Context, an enabled flag and three prefix
 * lists, and each list is empty unless an implementation overrides it.
 */
package app.context2;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public final class AppContextHolder {
    public static ContextProvider provider;

    public interface ContextProvider {
        Context getContext();

        boolean isEnabled();

        default List<String> getAllowedPrefixes() {
            return Collections.emptyList();
        }

        default List<String> getBlockedPrefixes() {
            return Collections.emptyList();
        }

        default List<String> getExtraPrefixes() {
            return Collections.emptyList();
        }

    }

    public static void setProvider(ContextProvider p) {
        provider = p;
    }

}

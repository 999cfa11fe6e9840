/*
 * Shared consumer that ignores the Unit it receives and logs a fixed warning that the offline
 * package was cleared.
 */
package offline;

import app.utils.LogUtil2;
import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class ClearLogger<T> implements Consumer {
    
    public static final ClearLogger INSTANCE = new ClearLogger();

    public final void accept(Object obj) {
        Unit unit = (Unit) obj;
        LogUtil2.logWarning("Clear offline package.");
    }
}

/*
 * Shared KrnApiBase instance, constructed with the name "KrnApi" and false.
 */
package app.krn.bridge4;

import app.krn.base.KrnApiBase;
import org.jetbrains.annotations.NotNull;

public final class KrnApiHolder extends KrnApiBase {
    @NotNull
    public static final KrnApiHolder INSTANCE = new KrnApiHolder();

    public KrnApiHolder() {
        super("KrnApi", false);
    }
}

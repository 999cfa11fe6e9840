/*
 * Holds one shared CustomerServiceUrlLoader, created when this class is first initialized, next to
 * a singleton instance of the holder itself.
 */
package app.valmedex.customerservice;

import org.jetbrains.annotations.NotNull;

public final class LoaderHolder {
    @NotNull
    public static final LoaderHolder INSTANCE = new LoaderHolder();

    @NotNull
    public static final CustomerServiceUrlLoader LOADER = new CustomerServiceUrlLoader();
}

/*
 * Final wrapper around one Waiter, whose toString prints the waiter inside "WaiterEB(...)".
 */
package channel;

import kotlinx.coroutines.Waiter;

import annotations.FieldAnnotation;

import org.jetbrains.annotations.NotNull;

public final class WaiterHolder {
    @NotNull
    @FieldAnnotation
    public final Waiter waiter;

    public WaiterHolder(@NotNull Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    @NotNull
    public String toString() {
        return "WaiterEB(" + this.waiter + ')';
    }
}

/*
 * Creates a fresh StateHolder on every invoke. KxbManager wraps it in a lazy, so getStateHolder
 * returns one shared instance.
 */
package app.bundle2;

import app.lowdisk.StateHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class StateHolderFactory extends Lambda<StateHolder> implements Function0<StateHolder> {
    public static final StateHolderFactory INSTANCE;

    @Override
    @NotNull
    public final StateHolder invoke() {
        return new StateHolder();
    }

    static {
        INSTANCE = new StateHolderFactory();
    }

    public StateHolderFactory() {
        super(0);
    }
}

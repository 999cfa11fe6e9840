/*
 * Holds one eagerly created instance of this memberless class, reachable through the static,
 * non-null instance field.
 */
package com.velbeno.gifshow.valmedex.create.toolbox.creation.entry;

import org.jetbrains.annotations.NotNull;

public final class CreationEntryHolder {

    @NotNull
    public static final CreationEntryHolder instance = new CreationEntryHolder();
}

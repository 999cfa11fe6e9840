/*
 * Shared stateless IntSupplier whose get() returns 0 on every call.
 */
package com.kwai.component.list.exposed;

import supplier.IntSupplier;

public final class ZeroIntSupplier implements IntSupplier {

    public static final ZeroIntSupplier INSTANCE = new ZeroIntSupplier();

    @Override
    public final int get() {
        return 0;
    }
}

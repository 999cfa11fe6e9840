/*
 * Supplies KwaiConversationManager.cacheFactory through one shared instance.
 */
package com.kwai.imsdk.internal;

import com.kwai.chat.sdk.utils.Supplier;

public final class ManagerSupplier implements Supplier {

    public static final ManagerSupplier INSTANCE = new ManagerSupplier();

    @Override
    public final Object get() {
        return KwaiConversationManager.cacheFactory;
    }
}

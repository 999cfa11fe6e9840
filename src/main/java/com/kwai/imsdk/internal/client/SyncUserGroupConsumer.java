/*
 * After a user-group sync result arrives, logs the end of the sync and notifies every
 * ConnectionListener in MessageSDKClient.listeners; the result itself is not read.
 */
package com.kwai.imsdk.internal.client;

import app.im.ConnectionListener;

import io.reactivex.functions.Consumer;

import logging.KLogger;

import usergroup.SyncResult;

public final class SyncUserGroupConsumer implements Consumer<SyncResult> {
    public static final SyncUserGroupConsumer INSTANCE = new SyncUserGroupConsumer();

    @Override
    public final void accept(SyncResult result) {
        KLogger.debug("MessageSDKClient", "syncUserGroup end");
        for (ConnectionListener listener : MessageSDKClient.listeners) {
            listener.onUserGroupSynced();
        }
    }
}

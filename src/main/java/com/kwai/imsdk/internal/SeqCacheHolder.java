/*
 * Builds a DataSourceHelper from a key codec, a message data source manager and the constructor's
 * size and target. addMessages runs an add task through runWithCompare together with a compare
 * task over the same list. The read-receipt handler queries this cache with suppliers wrapping
 * both codecs to get its seq threshold.
 */
package com.kwai.imsdk.internal;

import support.AddMessagesCompareTask;
import support.AddMessagesTask;
import support.KeyCodec;
import app.message.source.MessageDataSourceManager;

import com.kwai.imsdk.msg.KwaiMessage;

import java.util.List;

public class SeqCacheHolder {

    public final KeyCodec keyCodec = new KeyCodec();
    public final MessageDataSourceManager valueCodec = new MessageDataSourceManager();

    public final DataSourceHelper cache;

    public SeqCacheHolder(int cacheSize, String target) {
        cache = new DataSourceHelper(keyCodec, valueCodec, cacheSize, target);
    }

    public void addMessages(final List<KwaiMessage> list) {
        cache.runWithCompare(new AddMessagesTask(this, list), new AddMessagesCompareTask(this, list), "addKwaiMessage", list);
    }
}

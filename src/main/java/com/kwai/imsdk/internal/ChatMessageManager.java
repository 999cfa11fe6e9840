/*
 * Keeps the message cache for one conversation, identified by target type and target, and sends
 * every cache read and write through a SeqCacheHolder whose CacheCompareRunner picks the primary
 * cache, the secondary cache or both. handleMessages keeps only this conversation's messages from
 * each incoming batch, checks them against the last notified seq, applies them as an add, update
 * or delete, then passes them to the optional delegate. updateMessage runs the instance's
 * registered processor, saves the message (re-checking upload files when needed) and then updates
 * the caches. sendMessage returns an Observable of UploadTaskKey values: for messages with files
 * to upload, a key with an UploadStartHandler followed by upload progress; otherwise a single key
 * with an UploadedHandler.
 */
package com.kwai.imsdk.internal;

import util.StringUtils2;

import android.net.Uri;
import android.text.TextUtils;

import com.kwai.imsdk.internal.util.CollectionUtils;
import com.kwai.imsdk.internal.util.MessageUtils;
import com.kwai.imsdk.msg.KwaiMessage;

import app.im.MessageBatchHandler;
import app.im.MessageCallback;

import messaging.MultiFileUploadMessage;
import messaging.PostMaskPresenter;
import messaging.UploadableMessage;
import app.message.source.UriUtils;

import app.upload5.FileUploadMapper;
import app.upload5.MessageUploader;
import app.upload5.ProgressMapper;
import transfer.UploadMessageHolder;
import app.upload5.UploadProgressAggregator;
import app.upload5.UploadResultRecorder;
import app.upload5.UploadResultUpdater;

import androidx.annotation.NonNull;

import biz.KwaiMessageBiz;

import log.Logger2;

import msg.upload.UploadException;
import msg.upload.UploadRequest;
import msg.upload.UploadStartHandler;
import msg.upload.UploadTaskKey;
import msg.upload.UploadedHandler;

import io.reactivex.Observable;

import network.ExifSegmentIdentifier;
import network.UploadHelper;

import load.EnvironmentInfo;

import preprocess.MessageProcessor;
import preprocess.MessageProcessorRegistry;

import bridge.BridgeInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 管理单个会话的消息
 */
public class ChatMessageManager extends MessageBatchHandler {
    private static final String TAG = "KwaiChatManager";
    public static final Map<Long, Integer> messageCounts = new ConcurrentHashMap<>();

    /**
     * Shared by every manager instance; as a PublishSubject it only delivers requests emitted
     * after a subscriber attaches.
     */
    public static final io.reactivex.subjects.Subject<UploadRequest> eventRelay = io.reactivex.subjects.PublishSubject.create();

    /**
     * Shared results with an immutable empty list, differing only in the boolean flag passed
     * first.
     */
    public static final EnvironmentInfo emptyFalseResult = new EnvironmentInfo(false, Collections.<KwaiMessage>emptyList());
    public static final EnvironmentInfo emptyTrueResult = new EnvironmentInfo(true, Collections.<KwaiMessage>emptyList());

    public final String userId;
    public final String instanceKey;
    public final String target;
    public final int targetType;
    /**
     * Built from targetType and target in the constructor; every cache access in this class goes
     * through it.
     */
    public final SeqCacheHolder dispatcher;
    /**
     * Receives idHolder, so the uploader and this manager share the same idSet.
     */
    public final MessageUploader uploader;
    public final Object lock = new Object();

    public final Object listLock = new Object();
    public volatile boolean dirty = false;
    public volatile boolean stopped = false;
    public volatile boolean enabled = true;

    public final AtomicInteger counter = new AtomicInteger(0);
    public long lastLoadedSeq = -1;
    /**
     * A value of -1 means no seq is being tracked; handleMessages resets it to -1 when the cache
     * is not behind, and otherwise raises it to the highest seq received.
     */
    public long lastNotifiedSeq = -1;
    /**
     * A concurrent set, so the uploader can change it through idHolder while this manager reads it
     * on another thread.
     */
    public final Set<Long> idSet = Collections.newSetFromMap(new ConcurrentHashMap<Long, Boolean>());
    public final MessageIdHolder idHolder = new MessageIdHolder(idSet);

    public static class MessageIdHolder {
        public final Set<Long> ids;

        public MessageIdHolder(Set<Long> ids) {
            this.ids = ids;
        }
    }

    /**
     * When non-null, it receives the already filtered batch after handleMessages has updated the
     * caches.
     */
    @Deprecated
    public MessageBatchHandler delegate;

    /**
     * Each instance starts as pending, with no source or upload message set.
     */
    public static class MessageState {
        public boolean pending = true;
        public KwaiMessage sourceMessage;
        public KwaiMessage uploadMessage;
    }

    /**
     * A shared callback that ignores every message, for callers that need a non-null callback.
     */
    public static final MessageCallback<KwaiMessage> emptyCallback = new MessageCallback<KwaiMessage>() {
        @Override
        public void onMessage(KwaiMessage message) {
        }
    };

    /**
     * The parameter order is targetType before target, which is also the order SeqCacheHolder
     * takes them in.
     */
    public ChatMessageManager(String userId, String instanceKey, int targetType, String target) {
        this.userId = userId;
        this.instanceKey = instanceKey;
        this.target = target;
        this.targetType = targetType;
        this.dispatcher = new SeqCacheHolder(targetType, target);
        this.uploader = new MessageUploader(instanceKey, this.idHolder);
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTarget() {
        return target;
    }

    public long queryMaxSeq() {
        SeqCacheHolder dispatcher = this.dispatcher;
        // The runner picks which cache's getMaxSeq is used, based on its mode; the result is cast
        // to Long and unboxed.
        return (Long) dispatcher.runner.query(dispatcher.primaryCache::getMaxSeq, dispatcher.secondaryCache::getMaxSeq);
    }

    @NonNull
    public List<KwaiMessage> getMessageList() {
        SeqCacheHolder dispatcher = this.dispatcher;
        if (dispatcher != null) {
            CacheCompareRunner runner = dispatcher.runner;
            int mode = runner.mode;
            Object result;
            // 模式 1、3 在同步块内读取两份缓存并记录对比，模式 2 只读第二份缓存，其余只读第一份缓存
            if (mode == 1) {
                // Holding the runner's lock keeps the two reads and the comparison record together
                // for any other code that locks the same runner; the second cache's list is read
                // only for the comparison and then dropped.
                synchronized (runner) {
                    result = dispatcher.primaryCache.getNoHollowKwaiMessageList();
                    dispatcher.secondaryCache.getNoHollowKwaiMessageList();
                    runner.recordCompare("getNoHollowKwaiMessageList", "");
                }
            } else if (mode == 2) {
                result = dispatcher.secondaryCache.getNoHollowKwaiMessageList();
            } else if (mode == 3) {
                synchronized (runner) {
                    result = dispatcher.secondaryCache.getNoHollowKwaiMessageList();
                    dispatcher.primaryCache.getNoHollowKwaiMessageList();
                    runner.recordCompare("getNoHollowKwaiMessageList", "");
                }
            } else {
                result = dispatcher.primaryCache.getNoHollowKwaiMessageList();
            }
            return (List<KwaiMessage>) result;
        }
        return Collections.emptyList();
    }

    /**
     * Static and independent of any conversation: it wraps the request in a PostMaskPresenter and
     * hands it to BridgeInfo.execute.
     */
    public static void postEvent(@NonNull UploadRequest message) {
        BridgeInfo.execute(new PostMaskPresenter(message));
    }

    public final List<KwaiMessage> store(List<KwaiMessage> messages) {
        // After filtering, a null input becomes an empty list; the returned list is the one that
        // was cached, and it may differ from the input once replacement handling has run.
        messages = filterList(messages);
        this.dispatcher.addMessages(messages);
        return messages;
    }

    @NonNull
    public final List<KwaiMessage> processList(List<KwaiMessage> messages) {
        // Unlike store, this has no null guard; it attaches receipts from the database and posts
        // the message event before caching.
        messages = MessageUtils.handleReplaceMessages(this.instanceKey, messages);
        MessageUtils.attachReceiptFromDb(this.instanceKey, messages);
        MessageUtils.postMessageEvent(this.instanceKey, messages);
        this.dispatcher.addMessages(messages);
        return messages;
    }

    public final String buildKey(@NonNull KwaiMessage message) {
        // Example: sender "u1", seq 10 and clientSeq 3 give "u1_10_3".
        return message.getSender() + "_" + message.getSeq() + "_" + message.getClientSeq();
    }

    public List<KwaiMessage> filterList(List<KwaiMessage> list) {
        if (list == null) {
            return Collections.emptyList();
        }
        list = MessageUtils.handleReplaceMessages(instanceKey, list);
        MessageUtils.fetchReceiptStatus(instanceKey, list);
        return list;
    }

    public void updateMessage(KwaiMessage message) throws Throwable {
        String instanceKey = this.instanceKey;
        // Nothing is saved or cached unless a processor is registered for this instance and the
        // message is non-null.
        MessageProcessor processor = MessageProcessorRegistry.PROCESSORS.get(instanceKey).processor;
        boolean processed;
        if (processor != null && message != null) {
            processor.process(message);
            processed = true;
        } else {
            processed = false;
        }
        if (processed) {
            if (message instanceof UploadableMessage) {
                UploadableMessage uploadableMessage = (UploadableMessage) message;
                // 没有上传地址或保存失败时，重新检查文件并保存
                if (StringUtils2.isEmpty(uploadableMessage.getUploadUri())
                        || !KwaiMessageBiz.get(this.instanceKey).saveMessage(uploadableMessage, true)) {
                    // Pre-processing runs first, so the upload file it may set is what the null
                    // check below inspects.
                    uploadableMessage.preProcessBeforeUpload();
                    if (uploadableMessage.getUploadFile() == null) {
                        // The caller sees this exception, and the caches are left unchanged.
                        throw new IllegalArgumentException("file not exist");
                    }
                    if (uploadableMessage instanceof MultiFileUploadMessage) {
                        for (File file : ((MultiFileUploadMessage) uploadableMessage).getUploadFiles().values()) {
                            UploadManager.checkUploadFile(file);
                        }
                    }
                    // The file is found by parsing the upload URI and taking its path; it is
                    // checked after any extra files of a multi-file message.
                    UploadManager.checkUploadFile(new File(Uri.parse(uploadableMessage.getUploadFile()).getPath()));
                    // The result of this second save is ignored; the cache update below still
                    // runs.
                    KwaiMessageBiz.get(this.instanceKey).saveMessage(uploadableMessage, true);
                }
            } else {
                KwaiMessageBiz.get(this.instanceKey).saveMessage(message, false);
            }
            SeqCacheHolder dispatcher = this.dispatcher;
            // The runner applies the update to the primary cache, the secondary cache or both, and
            // is given the operation name and the message.
            dispatcher.runner.execute(() -> dispatcher.primaryCache.updateKwaiMessage(message),
                    () -> dispatcher.secondaryCache.updateKwaiMessage(message), "updateKwaiMessage", message);
        }
    }

    public Observable<UploadTaskKey> sendMessage(@NonNull final KwaiMessage message) {
        boolean isNetworkConnected = ExifSegmentIdentifier.isNetworkConnected();
        // Only messages with uploads fail fast offline; plain messages go on and are marked as
        // sending.
        if (!isNetworkConnected && message instanceof UploadableMessage) {
            return Observable.error(new UploadException(1012, "no network"));
        }
        // The status is set as soon as the Observable is built, before anything subscribes.
        message.setNewStatus(4);
        MessageUploader uploader = this.uploader;
        Observable result;
        if (message instanceof UploadMessageHolder) {
            UploadMessageHolder holder = (UploadMessageHolder) message;
            UploadableMessage uploadMessage = holder.getUploadMessage();
            KwaiMessage sourceMessage = (KwaiMessage) holder;
            Observable uploadObservable = null;
            if (uploadMessage instanceof MultiFileUploadMessage) {
                MultiFileUploadMessage multiMessage = (MultiFileUploadMessage) uploadMessage;
                // An empty file map leaves uploadObservable null, so the result is a single key
                // with an UploadedHandler.
                if (!multiMessage.getUploadFiles().isEmpty()) {
                    // A snapshot copy, so the total length and the iteration are not affected if
                    // the message's own map changes later.
                    Map files = Collections.unmodifiableMap(new HashMap<>(multiMessage.getUploadFiles()));
                    long totalLength = 0L;
                    for (Map.Entry entry : (Set<Map.Entry>) files.entrySet()) {
                        // Example: files of 100 and 300 bytes give a totalLength of 400, which the
                        // aggregator uses as the denominator for overall progress.
                        totalLength += ((File) entry.getValue()).length();
                    }
                    ConcurrentHashMap uploadResults = new ConcurrentHashMap<>();
                    Set finishedKeys = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    UploadHelper.beforeMultiUpload();
                    // 逐个上传文件，并汇总整体进度
                    uploadObservable = Observable.fromIterable(files.entrySet())
                            .concatMap(new FileUploadMapper(uploader, sourceMessage))
                            .doOnNext(new UploadResultRecorder(uploadResults, multiMessage, finishedKeys))
                            .map(new UploadProgressAggregator(files, finishedKeys, sourceMessage, multiMessage,
                                    uploadResults, totalLength))
                            .distinctUntilChanged();
                }
            } else if (uploadMessage instanceof UploadableMessage && UriUtils.needsUpload(uploadMessage.getUploadUri())) {
                Uri uri = Uri.parse(uploadMessage.getUploadUri());
                Observable fileObservable;
                // By Java precedence this reads as (scheme is set and does not contain "file") or
                // the path is empty. So a "content" scheme fails with -100, while a URI with a
                // "file" scheme, or no scheme, goes on if its path is non-empty.
                if (uri.getScheme() != null && !uri.getScheme().contains("file") || TextUtils.isEmpty(uri.getPath())) {
                    fileObservable = Observable.error(new UploadException(-100, ""));
                } else {
                    // The length is read once, before the upload starts, as the progress
                    // denominator; File.length() returns 0 for a missing file.
                    long length = new File(uri.getPath()).length();
                    fileObservable = uploader.uploadFile(uploadMessage, "", new File(uri.getPath()))
                            .doOnNext(new UploadResultUpdater(uploadMessage, sourceMessage))
                            .map(new ProgressMapper(sourceMessage, length));
                }
                uploadObservable = fileObservable.distinctUntilChanged();
            }
            // Without an upload, the message is reported as done at once; with one, a start key
            // comes first and then the upload events.
            result = uploadObservable == null
                    ? Observable.just(new UploadTaskKey(sourceMessage, new UploadedHandler()))
                    : Observable.just(new UploadTaskKey(sourceMessage, new UploadStartHandler())).concatWith(uploadObservable);
        } else {
            result = Observable.just(new UploadTaskKey(message, new UploadedHandler()));
        }
        return result;
    }

    @Override
    public void handleMessages(int changeType, List<KwaiMessage> srcList) {
        // Null and empty batches return before logging or any cache change.
        if (CollectionUtils.isEmpty(srcList)) {
            return;
        }
        Logger2.debug(TAG, "onKwaiMessageChanged changeType = " + changeType + " msgSize = " + srcList.size());
        List<KwaiMessage> targetList = new ArrayList<>();
        long maxReceiveSeq = -1;
        for (KwaiMessage item : srcList) {
            // Messages for other conversations are dropped; maxReceiveSeq stays -1 if none match.
            if (targetType == item.getTargetType() && target.equals(item.getTarget())) {
                targetList.add(item);
                maxReceiveSeq = Math.max(maxReceiveSeq, item.getSeq());
            }
        }

        // 本地缓存的最大 seq 落后于已通知的 seq 时，只记录 seq，并跳过超出缓存范围的消息
        boolean behindNotifiedSeq = !getMessageList().isEmpty() && this.queryMaxSeq() >= 0;
        // Example: cache max seq 50 and lastNotifiedSeq 80 means the cache is behind. A batch with
        // max seq 60 leaves lastNotifiedSeq at 80 and returns at the check below, because 60 > 50;
        // a batch with max seq 40 is applied.
        behindNotifiedSeq = behindNotifiedSeq && lastNotifiedSeq > 0 && this.queryMaxSeq() < lastNotifiedSeq;
        if (!behindNotifiedSeq) {
            lastNotifiedSeq = -1;
        } else {
            lastNotifiedSeq = Math.max(lastNotifiedSeq, maxReceiveSeq);
            if (maxReceiveSeq > this.queryMaxSeq()) {
                return;
            }
        }
        SeqCacheHolder dispatcher = this.dispatcher;
        // Change type 1 adds, 2 updates and 3 deletes; any other value returns without calling the
        // delegate. An empty filtered list is still dispatched.
        switch (changeType) {
            case 1:
                dispatcher.addMessages(targetList);
                break;
            case 2:
                dispatcher.runner.execute(() -> dispatcher.primaryCache.updateKwaiMessage(targetList),
                        () -> dispatcher.secondaryCache.updateKwaiMessage(targetList), "updateKwaiMessage", targetList);
                break;
            case 3:
                dispatcher.runner.execute(() -> dispatcher.primaryCache.deleteKwaiMessage(targetList),
                        () -> dispatcher.secondaryCache.deleteKwaiMessage(targetList), "deleteKwaiMessage", targetList);
                break;
            default:
                return;
        }
        MessageBatchHandler delegate = this.delegate;
        if (delegate != null) {
            delegate.handleMessages(changeType, targetList);
        }
    }
}

/*
 * Builds the connect request for an SSE update push channel and turns each received message into
 * an UpdateResult. buildConnectRequest reads a time cursor from KvStorage. parseMessage writes
 * that cursor back when an AppInstruct message of instruct type 1 arrives, so a reconnect resumes
 * from the last such instruct. parseMessage decodes the message, extracts an UpgradeInfo from its
 * payload, then gates it by the update filter and by the device channel. Nearly every method first
 * asks PatchProxy for a replacement result and runs its own body only when PatchProxyResult.class
 * comes back.
 */
package com.kwai.kmp.module.update;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import clock.TimeProvider;

import filter.ChannelMatcher;
import filter.DefaultUpdateFilter;
import app.update.UpdateFilter;

import kotlin.TuplesKt;
import kotlin.Result;
import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.MapsKt;

import kotlin.NoWhenBranchMatchedException;

import message.InstructPayload;
import message.SseMessage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sse.DefaultSseClient;
import app.sse.SseClient;
import sse.SseClientFactory;
import app.sse.SseRequest;

import storage.kv.KvStorage;

import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonObject;

@SourceDebugExtension("SMAP\nUpdateSseManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 UpdateSseManager.kt\ncom/kwai/kmp/module/update/UpdateSseManager\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,360:1\n1#2:361\n*E\n")
public final class UpdateSseManager {
    public static final int maxRetries = 8;

    /**
     * Maps server error-type strings to SseBizErrorKind. Only four codes are listed, so a lookup
     * for any other string returns null, and no key here maps to Unknown.
     */
    @NotNull
    public final Map<String, SseBizErrorKind> bizErrorKinds;

    @NotNull
    public final String host;

    /**
     * Configured by JsonConfigurer and used only for the outer SSE message. The nested payload is
     * decoded with the strict Json.Default instead.
     */
    @NotNull
    public final kotlinx.serialization.json.Json json;

    @NotNull
    public final SseClient sseClient;

    @NotNull
    public final UpdateFilter updateFilter;

    /**
     * Supplies decodeString, which parseMessage uses for each optional string field of the
     * payload.
     */
    @NotNull
    public final UpgradePayloadDecoder payloadDecoder;

    /**
     * The channel this device belongs to; it is compared against the channel named in each upgrade
     * payload.
     */
    @NotNull
    public final UpgradeChannel channel;

    /**
     * Base query parameters. buildConnectRequest copies them, so the request never changes this
     * map.
     */
    @NotNull
    public final Map<String, String> urlParams;
    /**
     * Static, so one flag is shared by all managers in the process. Volatile makes a write from
     * one thread visible to readers on others.
     */
    public static volatile boolean sseStopped;

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Kinds of business error the server can report; bizErrorKinds supplies the first four from
     * their string codes.
     */
    public enum SseBizErrorKind {
        MaxNewSubExceed,
        RateExceed,
        MaxRenewSubExceed,
        SubKicked,
        Unknown
    }

    /**
     * Defaults to the GENERIC channel, a fixed host and an empty mutable parameter map.
     */
    public UpdateSseManager() {
        this(UpgradeChannel.GENERIC, "sse.staging.example", new LinkedHashMap());
    }

    /**
     * Because sseStopped is static, calling this on one manager sets the flag seen by every
     * instance.
     */
    public final void stop() {
        sseStopped = true;
    }

    /**
     * Assembles the SSE connect request from an HTTPS URL on host, a copy of urlParams, empty
     * headers and an optional time cursor taken from storage.
     */
    public final SseRequest buildConnectRequest() {
        Object apply = PatchProxy.apply(this, UpdateSseManager.class, "1");
        if (apply != PatchProxyResult.class) {
            return (SseRequest) apply;
        }
        String url = "https://" + host + "/app/notix/channel/sse-push/connect/";
        Map params = MapsKt.toMutableMap(urlParams);
        // PatchProxy key "2" may supply the cursor by itself; otherwise storage is read.
        Object cursorPatch = PatchProxy.apply(this, UpdateSseManager.class, "2");
        String timeCursor;
        if (cursorPatch != PatchProxyResult.class) {
            timeCursor = (String) cursorPatch;
        } else {
            // Resume from the last stored instruct timestamp, if any
            long storedTimestamp = KvStorage.Companion.getInstance().getLong("kmp_update_sse_time_cursor_timestamp", 0L);
            // A stored 0, which is the default when nothing was saved, or any negative value gives
            // a null cursor. For example, nothing saved gives null, while a saved 5000 gives
            // "5000".
            timeCursor = storedTimestamp > 0L ? String.valueOf(storedTimestamp) : null;
        }
        Map<String, String> headers = MapsKt.emptyMap();
        return new SseRequest(url, params, false, timeCursor, "app", headers, null);
    }

    /**
     * JSON errors in the message, the payload or the channel name are caught and turned into
     * NoUpdate or into defaults. The only exception thrown here is NoWhenBranchMatchedException,
     * raised when the payload step yields a type other than Upgrade.
     */
    public final UpdateResult parseMessage(String data) {
        Object applyOneRefs = PatchProxy.applyOneRefs(data, this, UpdateSseManager.class, "6");
        if (applyOneRefs != PatchProxyResult.class) {
            return (UpdateResult) applyOneRefs;
        }
        Object decoded;
        // This works like runCatching. Any Throwable, including one from malformed or non-object
        // text, becomes a failure value instead of propagating.
        try {
            Result.Companion resultCompanion = Result.Companion;
            decoded = (SseMessage) json.decodeFromString(SseMessage.Companion.serializer(), data);
        } catch (Throwable e) {
            Result.Companion resultCompanion = Result.Companion;
            decoded = ResultKt.createFailure(e);
        }
        // A failure maps to null, so text that cannot be decoded ends as NoUpdate.
        SseMessage sseMessage = (SseMessage) ((decoded instanceof Result.Failure) ? null : decoded);
        if (sseMessage == null) {
            return UpdateResult.NoUpdate.INSTANCE;
        }
        UpgradePayloadDecoder decoder = this.payloadDecoder;
        Objects.requireNonNull(decoder);
        // The block below decodes the payload on behalf of decoder. A PatchProxy result for key
        // "1" replaces all of it.
        Object decodePatch = PatchProxy.applyOneRefs(sseMessage, decoder, UpgradePayloadDecoder.class, "1");
        UpgradePayload payload;
        if (decodePatch != PatchProxyResult.class) {
            payload = (UpgradePayload) decodePatch;
        } else {
            Intrinsics.checkNotNullParameter(sseMessage, "msg");
            // Only messages typed AppInstruct can produce a payload. Any other type gives null and
            // then NoUpdate.
            if (Intrinsics.areEqual(sseMessage.type, "AppInstruct")) {
                Number instructType = sseMessage.instructType;
                if (instructType != null) {
                    int instructValue = instructType.intValue();
                    // The message's own timestamp is preferred. Without one, the current
                    // wall-clock time is used, or TimeProvider's patched value if there is one.
                    Long messageTimestamp = sseMessage.timestamp;
                    long timestamp;
                    if (messageTimestamp != null) {
                        timestamp = messageTimestamp;
                    } else {
                        TimeProvider timeProvider = TimeProvider.INSTANCE;
                        Objects.requireNonNull(timeProvider);
                        Object timePatch = PatchProxy.apply(timeProvider, TimeProvider.class, "3");
                        if (timePatch != PatchProxyResult.class) {
                            timestamp = ((Number) timePatch).longValue();
                        } else {
                            timestamp = System.currentTimeMillis();
                        }
                    }
                    // The cursor advances only for instruct type 1 with a positive timestamp, and
                    // only when the hook for key "6" does not claim the call. Example:
                    // instructType 1 with timestamp 5000 stores 5000, so the next
                    // buildConnectRequest sends "5000", while instructType 2 leaves storage
                    // unchanged. This runs before payload decoding, so the cursor moves even when
                    // the payload later yields NoUpdate.
                    if ((!PatchProxy.isSupport(UpgradePayloadDecoder.class)
                            || !PatchProxy.applyVoidTwoRefs(instructValue, timestamp, decoder, UpgradePayloadDecoder.class, "6"))
                            && instructValue == 1
                            && timestamp > 0L) {
                        KvStorage.Companion.getInstance().putLong("kmp_update_sse_time_cursor_timestamp", timestamp);
                    }
                }
                JsonElement payloadElement = sseMessage.payload;
                if (payloadElement != null) {
                    Object payloadResult;
                    try {
                        Result.Companion resultCompanion = Result.Companion;
                        // This uses the strict Json.Default rather than the lenient json field. A
                        // payload with keys unknown to InstructPayload therefore fails here and
                        // goes on to the raw-object branch below.
                        payloadResult = (InstructPayload) kotlinx.serialization.json.Json.Default.decodeFromJsonElement(InstructPayload.Companion.serializer(), payloadElement);
                    } catch (Throwable e) {
                        Result.Companion resultCompanion = Result.Companion;
                        payloadResult = ResultKt.createFailure(e);
                    }
                    InstructPayload instructPayload = (InstructPayload) ((payloadResult instanceof Result.Failure) ? null : payloadResult);
                    JsonObject payloadData;
                    // Example: a payload {"data":{...}} that decodes gives its data object. A
                    // payload that fails to decode or has no data is used directly when it is
                    // itself a JSON object. A string or array payload gives null.
                    if (instructPayload == null || (payloadData = instructPayload.data) == null) {
                        // Fall back to treating the raw payload as the data object
                        if (payloadElement instanceof JsonObject) {
                            payloadData = (JsonObject) payloadElement;
                        } else {
                            payloadData = null;
                        }
                    }
                    // Without a data object there is nothing to read, and the result is NoUpdate.
                    if (payloadData != null) {
                        Object infoPatch = PatchProxy.applyOneRefs(payloadData, decoder, UpgradePayloadDecoder.class, "2");
                        UpgradeInfo info;
                        if (infoPatch != PatchProxyResult.class) {
                            info = (UpgradeInfo) infoPatch;
                        } else {
                            // versionCode is required. If it is absent, not a JsonPrimitive, or yields no
                            // value, info stays null and the result is NoUpdate.
                            JsonElement versionCodeElement = (JsonElement) payloadData.get("versionCode");
                            if (versionCodeElement != null) {
                                Object versionCodePatch = PatchProxy.applyOneRefs(versionCodeElement, decoder, UpgradePayloadDecoder.class, "4");
                                Long versionCodeValue;
                                if (versionCodePatch != PatchProxyResult.class) {
                                    versionCodeValue = (Long) versionCodePatch;
                                } else {
                                    JsonPrimitive versionCodePrimitive;
                                    if (versionCodeElement instanceof JsonPrimitive) {
                                        versionCodePrimitive = (JsonPrimitive) versionCodeElement;
                                    } else {
                                        versionCodePrimitive = null;
                                    }
                                    if (versionCodePrimitive != null) {
                                        // getLongOrNull parses the primitive's content, so 42 and
                                        // "42" both give 42. Values such as "4.2" or true give
                                        // null, and the message ends as NoUpdate.
                                        versionCodeValue = JsonElementKt.getLongOrNull(versionCodePrimitive);
                                    } else {
                                        versionCodeValue = null;
                                    }
                                }
                                if (versionCodeValue != null) {
                                    long versionCode = versionCodeValue;
                                    // force defaults to false when it is missing or not a JsonPrimitive.
                                    JsonElement forceElement = (JsonElement) payloadData.get("force");
                                    boolean force;
                                    if (forceElement != null) {
                                        Object forcePatch = PatchProxy.applyOneRefs(forceElement, decoder, UpgradePayloadDecoder.class, "5");
                                        Boolean forceValue;
                                        if (forcePatch != PatchProxyResult.class) {
                                            forceValue = (Boolean) forcePatch;
                                        } else {
                                            JsonPrimitive forcePrimitive;
                                            if (forceElement instanceof JsonPrimitive) {
                                                forcePrimitive = (JsonPrimitive) forceElement;
                                            } else {
                                                forcePrimitive = null;
                                            }
                                            if (forcePrimitive != null) {
                                                forceValue = JsonElementKt.getBooleanOrNull(forcePrimitive);
                                            } else {
                                                forceValue = null;
                                            }
                                        }
                                        if (forceValue != null) {
                                            force = forceValue;
                                        } else {
                                            force = false;
                                        }
                                    } else {
                                        force = false;
                                    }
                                    JsonElement versionNameElement = (JsonElement) payloadData.get("versionName");
                                    String versionName;
                                    // versionName and content fall back to fixed default texts
                                    // when they are absent or not a primitive. title, downloadUrl
                                    // and md5 stay null instead.
                                    if (versionNameElement == null || (versionName = decoder.decodeString(versionNameElement)) == null) {
                                        versionName = "\u65b0\u7248\u672c\u53d1\u5e03";
                                    }
                                    JsonElement titleElement = (JsonElement) payloadData.get("title");
                                    String title = titleElement != null ? decoder.decodeString(titleElement) : null;
                                    JsonElement contentElement = (JsonElement) payloadData.get("content");
                                    String content;
                                    if (contentElement == null || (content = decoder.decodeString(contentElement)) == null) {
                                        content = "\u53d1\u73b0\u65b0\u7248\u672c\uff0c\u5efa\u8bae\u5347\u7ea7\u4f53\u9a8c";
                                    }
                                    JsonElement channelElement = (JsonElement) payloadData.get("channel");
                                    UpgradeChannel targetChannel;
                                    if (channelElement != null) {
                                        String channelName = decoder.decodeString(channelElement);
                                        if (channelName != null) {
                                            Object channelResult;
                                            try {
                                                Result.Companion resultCompanion = Result.Companion;
                                                // Locale.ROOT keeps case mapping independent of the
                                                // device locale, so "huawei" becomes HUAWEI on every
                                                // device.
                                                String upperName = channelName.toUpperCase(Locale.ROOT);
                                                Intrinsics.checkNotNullExpressionValue(upperName, "toUpperCase(...)");
                                                channelResult = UpgradeChannel.valueOf(upperName);
                                            } catch (Throwable e) {
                                                Result.Companion resultCompanion = Result.Companion;
                                                channelResult = ResultKt.createFailure(e);
                                            }
                                            // A name that matches no constant, such as "pixel",
                                            // makes valueOf throw, and that failure maps to
                                            // GENERIC. A missing or non-primitive channel also
                                            // maps to GENERIC.
                                            targetChannel = (UpgradeChannel) ((channelResult instanceof Result.Failure) ? null : channelResult);
                                            if (targetChannel == null) {
                                                targetChannel = UpgradeChannel.GENERIC;
                                            }
                                        } else {
                                            targetChannel = UpgradeChannel.GENERIC;
                                        }
                                    } else {
                                        targetChannel = UpgradeChannel.GENERIC;
                                    }
                                    JsonElement downloadUrlElement = (JsonElement) payloadData.get("downloadUrl");
                                    String downloadUrl = downloadUrlElement != null ? decoder.decodeString(downloadUrlElement) : null;
                                    JsonElement appStoreUrlElement = (JsonElement) payloadData.get("appStoreUrl");
                                    String appStoreUrl;
                                    // appStoreUrl falls back to downloadUrl. {"downloadUrl":"d"}
                                    // yields "d" in both fields, while
                                    // {"appStoreUrl":"a","downloadUrl":"d"} keeps them distinct.
                                    if (appStoreUrlElement == null || (appStoreUrl = decoder.decodeString(appStoreUrlElement)) == null) {
                                        JsonElement fallbackDownloadElement = (JsonElement) payloadData.get("downloadUrl");
                                        appStoreUrl = fallbackDownloadElement != null ? decoder.decodeString(fallbackDownloadElement) : null;
                                    }
                                    JsonElement md5Element = (JsonElement) payloadData.get("md5");
                                    String md5 = md5Element != null ? decoder.decodeString(md5Element) : null;
                                    info = new UpgradeInfo(versionCode, versionName, force, title, content, targetChannel,
                                            downloadUrl, appStoreUrl, null, md5, null, 1280, null);
                                } else {
                                    info = null;
                                }
                            } else {
                                info = null;
                            }
                        }
                        // Only a fully built info becomes an Upgrade payload; a missing
                        // versionCode leaves the payload null.
                        if (info != null) {
                            payload = new UpgradePayload.Upgrade(info);
                        } else {
                            payload = null;
                        }
                    } else {
                        payload = null;
                    }
                } else {
                    payload = null;
                }
            } else {
                payload = null;
            }
        }
        if (payload == null) {
            return UpdateResult.NoUpdate.INSTANCE;
        }
        // In the body above, payload is either null or Upgrade. Another subtype can come only from
        // a patched decoder and ends in this exception.
        if (!(payload instanceof UpgradePayload.Upgrade)) {
            throw new NoWhenBranchMatchedException();
        }
        UpdateFilter filter = this.updateFilter;
        UpgradePayload.Upgrade upgrade = (UpgradePayload.Upgrade) payload;
        // The filter is checked first, and only an accepted upgrade is matched against the
        // channel. Example: a XIAOMI device with a GENERIC upgrade shows the dialog, an IOS device
        // with GENERIC does not, and an OPPO device with a VIVO upgrade does not.
        if (filter.accept(upgrade.getInfo())) {
            UpgradeChannel currentChannel = channel;
            UpgradeInfo upgradeInfo = upgrade.getInfo();
            // ChannelMatcher's static hook is asked through PatchProxy with a null receiver.
            // Without a replacement, the inline comparison below decides.
            Object matchPatch = PatchProxy.applyTwoRefs(currentChannel, upgradeInfo, null, ChannelMatcher.class, "1");
            // A generic update applies to every channel except iOS
            if (matchPatch != PatchProxyResult.class ? ((Boolean) matchPatch).booleanValue()
                    : currentChannel == upgradeInfo.getChannel()
                            || upgradeInfo.getChannel() == UpgradeChannel.GENERIC && currentChannel != UpgradeChannel.IOS) {
                return new UpdateResult.ShowUpgradeDialog(upgrade.getInfo());
            }
        }
        return UpdateResult.NoUpdate.INSTANCE;
    }

    /**
     * Stores the given channel, host and params, then builds the collaborators. These are an SSE
     * client from SseClientFactory's hook or else a DefaultSseClient, a new payload decoder, the
     * configured Json and the default update filter.
     */
    public UpdateSseManager(@NotNull UpgradeChannel channel, @NotNull String host,
            @NotNull Map<String, String> urlParams) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(urlParams, "urlParams");
        this.channel = channel;
        this.host = host;
        this.urlParams = urlParams;
        // Keys are the error-type strings as the server sends them, prefix included; mapOf gives a
        // read-only map.
        bizErrorKinds = MapsKt.mapOf(TuplesKt.to("NXCH.MaxNewSubExceed", SseBizErrorKind.MaxNewSubExceed),
                TuplesKt.to("BASE.RateExceed", SseBizErrorKind.RateExceed),
                TuplesKt.to("NXCH.MaxRenewSubExceed", SseBizErrorKind.MaxRenewSubExceed),
                TuplesKt.to("NXCH.SubKicked", SseBizErrorKind.SubKicked));
        Object clientPatch = PatchProxy.apply(null, SseClientFactory.class, "1");
        sseClient = clientPatch != PatchProxyResult.class ? (SseClient) clientPatch : new DefaultSseClient(null, 1, null);
        payloadDecoder = new UpgradePayloadDecoder();
        // Json(Json.Default, ...) starts from the default settings and applies JsonConfigurer on
        // top.
        json = JsonKt.Json(kotlinx.serialization.json.Json.Default, JsonConfigurer.INSTANCE);
        updateFilter = DefaultUpdateFilter.INSTANCE;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}
    }

    /**
     * Signals a business error after which the connection should stay closed. errorType may be
     * null, and then it appears as "null" in the message.
     */
    public static final class SseBizPermanentCloseException extends RuntimeException {
        @Nullable
        public final String errorType;

        @Nullable
        public final String getErrorType() {
            return errorType;
        }

        public SseBizPermanentCloseException(@Nullable String errorType) {
            super("SSE biz error permanent close. type=" + errorType);
            this.errorType = errorType;
        }
    }

    /**
     * Signals a business error worth retrying, with preferredDelayMillis null when no delay is
     * suggested. For example, type "BASE.RateExceed" with delay 3000 gives the message "SSE biz
     * error retry. type=BASE.RateExceed delay=3000".
     */
    public static final class SseBizRetryException extends RuntimeException {
        @Nullable
        public final String errorType;
        @Nullable
        public final Long preferredDelayMillis;

        @Nullable
        public final String getErrorType() {
            return errorType;
        }

        @Nullable
        public final Long getPreferredDelayMillis() {
            return preferredDelayMillis;
        }

        public SseBizRetryException(@Nullable String errorType, @Nullable Long preferredDelayMillis) {
            super("SSE biz error retry. type=" + errorType + " delay=" + preferredDelayMillis);
            this.errorType = errorType;
            this.preferredDelayMillis = preferredDelayMillis;
        }
    }
}

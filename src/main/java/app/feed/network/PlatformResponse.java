/*
 * Models a generic reply envelope that carries a payload plus error, timing and config fields, and
 * converts it to and from any kotlinx.serialization format. On decoding, the nested serializer
 * reads up to eleven optional elements by their serial names and records the ones it saw in a bit
 * mask. It then passes the values and the mask to the mask-aware constructor, which fills in
 * defaults for absent elements: null for the payload and strings, 0 for the numeric fields. On
 * encoding, the same eleven elements are walked in index order, and any element still at its
 * default is left out unless the format asks for defaults. The descriptor order, the mask bits,
 * the child serializer array and both per-index switches all share one index per field, so they
 * must stay aligned.
 */
package app.feed.network;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Generic over the payload type T, so a serializer can only be built with a payload serializer,
 * which Companion.serializer supplies.
 */
@Serializable
public final class PlatformResponse<T> {

    /**
     * Holds the serializer factory for this generic class.
     */
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * The payload at index 0, and the only non-final field, so it can still be reassigned after
     * construction.
     */
    @Nullable
    public T body;

    /**
     * Carried at index 4 under the same serial name; null when absent.
     */
    @Nullable
    public final String costInfo;

    /**
     * Carried at index 9 under the serial name kcv; it decodes to 0 when absent and is skipped on
     * encode when it equals 0.
     */
    @Nullable
    public final Integer keyConfigVersion;

    /**
     * Carried at index 10 under the serial name keyconfig_pull_strategy, with the same 0 default
     * and skip rule as keyConfigVersion.
     */
    @Nullable
    public final Integer keyConfigPullStrategy;

    /**
     * Carried at index 1 under the serial name result rather than its field name; decodes to 0
     * when absent.
     */
    @Nullable
    public final Integer errorCode;

    /**
     * Carried at index 2 under the serial name error_msg; null when absent.
     */
    @Nullable
    public final String errorMessage;

    /**
     * Carried at index 3 under the serial name error_url; null when absent.
     */
    @Nullable
    public final String errorUrl;

    /**
     * Index 6; like the other Long fields it decodes to 0 when absent and is skipped on encode
     * when 0.
     */
    @Nullable
    public final Long nextRequestSleepMs;

    /**
     * Index 7, with the same Long default of 0.
     */
    @Nullable
    public final Long notRetryTimeMs;

    /**
     * Index 5, with the same Long default of 0.
     */
    @Nullable
    public final Long policyExpireMs;

    /**
     * Index 8, with the same Long default of 0.
     */
    @Nullable
    public final Long serverTimestamp;

    /**
     * Class-level descriptor with the same eleven elements in the same order as the serializer's
     * own descriptor; the mask-aware constructor reports missing fields against it.
     */
    @NotNull
    @JvmField
    public static final SerialDescriptor descriptor;

    static {
        // Built without a serializer reference, and sized for exactly eleven elements; a new field
        // needs an extra addElement here and in both serializer constructors.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kwai.kmp.sdk.networking.core.PlatformResponse", null, 11);
        // The second argument true marks each element optional, so the decoder never demands any
        // of them; call order fixes indices 0 to 10.
        serialDescriptor.addElement("body", true);
        serialDescriptor.addElement("result", true);
        serialDescriptor.addElement("error_msg", true);
        serialDescriptor.addElement("error_url", true);
        serialDescriptor.addElement("costInfo", true);
        serialDescriptor.addElement("policyExpireMs", true);
        serialDescriptor.addElement("nextRequestSleepMs", true);
        serialDescriptor.addElement("notRetryTimeMs", true);
        serialDescriptor.addElement("serverTimestamp", true);
        serialDescriptor.addElement("kcv", true);
        serialDescriptor.addElement("keyconfig_pull_strategy", true);
        descriptor = serialDescriptor;
    }

    /**
     * Uses the same defaults as decoding an empty object, so decoding {} yields a response equal
     * to new PlatformResponse().
     */
    public PlatformResponse() {
        this(null, 0, null, null, null, 0L, 0L, 0L, 0L, 0, 0);
    }

    // Used by the serializer: bit n of seen is set when element n was read; missing elements get their defaults.
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public PlatformResponse(int seen, Object body, Integer errorCode, String errorMessage, String errorUrl, String costInfo, Long policyExpireMs, Long nextRequestSleepMs, Long notRetryTimeMs, Long serverTimestamp, Integer keyConfigVersion, Integer keyConfigPullStrategy, SerializationConstructorMarker constructor_marker) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, descriptor);
        }

        // Bit 0 (value 1) is the payload; if the input has the payload as explicit null, the bit
        // is set and null is stored, so absent and null payloads end up the same.
        if ((seen & 1) == 0) {
            this.body = null;
        } else {
            this.body = (T) body;
        }

        // Integer default reused for keyConfigVersion and keyConfigPullStrategy further down.
        Integer num = 0;
        // Bit 1 is errorCode; when the input has result as an explicit null, the bit is set and
        // errorCode becomes null instead of 0, and serialize later writes that null back out.
        if ((seen & 2) == 0) {
            this.errorCode = 0;
        } else {
            this.errorCode = errorCode;
        }

        if ((seen & 4) == 0) {
            this.errorMessage = null;
        } else {
            this.errorMessage = errorMessage;
        }

        if ((seen & 8) == 0) {
            this.errorUrl = null;
        } else {
            this.errorUrl = errorUrl;
        }

        if ((seen & 16) == 0) {
            this.costInfo = null;
        } else {
            this.costInfo = costInfo;
        }

        // Long default shared by bits 5 to 8 (values 32, 64, 128, 256).
        Long num2 = 0L;
        if ((seen & 32) == 0) {
            this.policyExpireMs = num2;
        } else {
            this.policyExpireMs = policyExpireMs;
        }

        if ((seen & 64) == 0) {
            this.nextRequestSleepMs = num2;
        } else {
            this.nextRequestSleepMs = nextRequestSleepMs;
        }

        if ((seen & 128) == 0) {
            this.notRetryTimeMs = num2;
        } else {
            this.notRetryTimeMs = notRetryTimeMs;
        }

        if ((seen & 256) == 0) {
            this.serverTimestamp = num2;
        } else {
            this.serverTimestamp = serverTimestamp;
        }

        // Example: input holding only result=7 and kcv=3 gives seen = 2 | 512 = 514, so errorCode
        // is 7, keyConfigVersion is 3, keyConfigPullStrategy is 0, the Long fields are 0 and the
        // payload and strings are null.
        if ((seen & 512) == 0) {
            this.keyConfigVersion = num;
        } else {
            this.keyConfigVersion = keyConfigVersion;
        }

        if ((seen & 1024) == 0) {
            this.keyConfigPullStrategy = num;
        } else {
            this.keyConfigPullStrategy = keyConfigPullStrategy;
        }

    }

    /**
     * Stores each argument as given, including nulls; no defaults are applied, unlike the
     * mask-aware constructor.
     */
    public PlatformResponse(@Nullable T body, @Nullable Integer  errorCode, @Nullable String errorMessage, @Nullable String errorUrl, @Nullable String costInfo, @Nullable Long policyExpireMs, @Nullable Long nextRequestSleepMs, @Nullable Long notRetryTimeMs, @Nullable Long serverTimestamp, @Nullable Integer keyConfigVersion, @Nullable Integer keyConfigPullStrategy) {
        this.body = body;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorUrl = errorUrl;
        this.costInfo = costInfo;
        this.policyExpireMs = policyExpireMs;
        this.nextRequestSleepMs = nextRequestSleepMs;
        this.notRetryTimeMs = notRetryTimeMs;
        this.serverTimestamp = serverTimestamp;
        this.keyConfigVersion = keyConfigVersion;
        this.keyConfigPullStrategy = keyConfigPullStrategy;
    }

    @Nullable
    public final Integer getErrorCode() {
        return this.errorCode;
    }

    /**
     * Compares all eleven fields in declaration order with null-tolerant equality and returns at
     * the first difference; because T is erased, the type argument plays no part.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PlatformResponse)) {
            return false;
        } else {
            // Raw cast because the type argument cannot be checked at runtime; only the field
            // values matter.
            PlatformResponse response = (PlatformResponse)other;
            if (!Intrinsics.areEqual(this.body, response.body)) {
                return false;
            } else if (!Intrinsics.areEqual(this.errorCode, response.errorCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.errorMessage, response.errorMessage)) {
                return false;
            } else if (!Intrinsics.areEqual(this.errorUrl, response.errorUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.costInfo, response.costInfo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.policyExpireMs, response.policyExpireMs)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nextRequestSleepMs, response.nextRequestSleepMs)) {
                return false;
            } else if (!Intrinsics.areEqual(this.notRetryTimeMs, response.notRetryTimeMs)) {
                return false;
            } else if (!Intrinsics.areEqual(this.serverTimestamp, response.serverTimestamp)) {
                return false;
            } else if (!Intrinsics.areEqual(this.keyConfigVersion, response.keyConfigVersion)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.keyConfigPullStrategy, response.keyConfigPullStrategy);
            }
        }
    }

    /**
     * Folds the same eleven fields as equals, in the same order, with multiplier 31 and null
     * counted as 0, so equal responses hash equally.
     */
    @Override
    public int hashCode() {
        int result = this.body == null ? 0 : this.body.hashCode();
        // Two fold steps are written as one expression: first errorCode is folded in, then
        // errorMessage.
        result = (result * 31
                + (this.errorCode == null ? 0 : this.errorCode.hashCode())) * 31
                + (this.errorMessage == null ? 0 : this.errorMessage.hashCode());
        result = result * 31
                + (this.errorUrl == null ? 0 : this.errorUrl.hashCode());
        result = result * 31
                + (this.costInfo == null ? 0 : this.costInfo.hashCode());
        result = result * 31
                + (this.policyExpireMs == null ? 0 : this.policyExpireMs.hashCode());
        result = result * 31
                + (this.nextRequestSleepMs == null ? 0 : this.nextRequestSleepMs.hashCode());
        result = result * 31
                + (this.notRetryTimeMs == null ? 0 : this.notRetryTimeMs.hashCode());
        result = result * 31
                + (this.serverTimestamp == null ? 0 : this.serverTimestamp.hashCode());
        result = result * 31
                + (this.keyConfigVersion == null ? 0 : this.keyConfigVersion.hashCode());
        return result * 31 + (this.keyConfigPullStrategy == null ? 0 : this.keyConfigPullStrategy.hashCode());
    }

    @NotNull
    @Override
    public String toString() {
        // Lists every field by its Java name, not its serial name; the payload is printed with its
        // own toString.
        return "PlatformResponse(body=" 
                + this.body 
                + ", errorCode=" 
                
        + this.errorCode 
             + ", errorMessage=" + this.errorMessage 
             + ", errorUrl=" + this.errorUrl 
             + ", costInfo=" + this.costInfo 
             + ", policyExpireMs="
             + this.policyExpireMs 
             + ", nextRequestSleepMs=" 
             + this.nextRequestSleepMs 
             + ", notRetryTimeMs=" 
             + this.notRetryTimeMs 
             + ", serverTimestamp=" 
             + this.serverTimestamp 
             + ", keyConfigVersion=" 
             + this.keyConfigVersion 
             + ", keyConfigPullStrategy=" 
             + this.keyConfigPullStrategy + ')';
    }

    /**
     * The serializer for one payload type; it keeps its own descriptor and the payload serializer
     * it was built with.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class PlatformResponseSerializer<T> implements GeneratedSerializer {

        // Descriptor for this serializer; its elements and indices match the class-level
        // descriptor.
        public final PluginGeneratedSerialDescriptor descriptor;

        // Serializer for the payload; index 0 is read and written through it, and
        // typeParametersSerializers reports it. Only the one-argument constructor sets it.
        public KSerializer<?> bodySerializer;

        // Builds the descriptor but leaves bodySerializer unassigned.
        public PlatformResponseSerializer() {
            // Passing this links the descriptor to this serializer instance, so element
            // serializers can be resolved through it.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kwai.kmp.sdk.networking.core.PlatformResponse", this, 11);
            serialDescriptor.addElement("body", true);
            serialDescriptor.addElement("result", true);
            serialDescriptor.addElement("error_msg", true);
            serialDescriptor.addElement("error_url", true);
            serialDescriptor.addElement("costInfo", true);
            serialDescriptor.addElement("policyExpireMs", true);
            serialDescriptor.addElement("nextRequestSleepMs", true);
            serialDescriptor.addElement("notRetryTimeMs", true);
            serialDescriptor.addElement("serverTimestamp", true);
            serialDescriptor.addElement("kcv", true);
            serialDescriptor.addElement("keyconfig_pull_strategy", true);
            this.descriptor = serialDescriptor;
        }

        @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
        public PlatformResponseSerializer(KSerializer<?> typeSerial0) {
            // A null payload serializer is rejected before any state is set.
            Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kwai.kmp.sdk.networking.core.PlatformResponse", this, 11);
            serialDescriptor.addElement("body", true);
            serialDescriptor.addElement("result", true);
            serialDescriptor.addElement("error_msg", true);
            serialDescriptor.addElement("error_url", true);
            serialDescriptor.addElement("costInfo", true);
            serialDescriptor.addElement("policyExpireMs", true);
            serialDescriptor.addElement("nextRequestSleepMs", true);
            serialDescriptor.addElement("notRetryTimeMs", true);
            serialDescriptor.addElement("serverTimestamp", true);
            serialDescriptor.addElement("kcv", true);
            serialDescriptor.addElement("keyconfig_pull_strategy", true);
            this.descriptor = serialDescriptor;
            // Assigned after the descriptor; childSerializers and both codec methods read it on
            // every call.
            this.bodySerializer = typeSerial0;
        }

        // Returns one serializer per index, in descriptor order; each is wrapped as nullable, so
        // an explicit null is accepted for any element.
        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] fields = new KSerializer[11];
            KSerializer typeSerializer = this.bodySerializer;
            // The payload serializer is made nullable here, which lets a null payload encode and
            // decode.
            fields[0] = BuiltinSerializersKt.getNullable(typeSerializer);
            KSerializer elementSerializer = IntSerializer.INSTANCE;
            fields[1] = BuiltinSerializersKt.getNullable(elementSerializer);
            // A single String serializer is reused for indices 2 to 4, and a Long serializer for 5
            // to 8.
            elementSerializer = StringSerializer.INSTANCE;
            fields[2] = BuiltinSerializersKt.getNullable(elementSerializer);
            fields[3] = BuiltinSerializersKt.getNullable(elementSerializer);
            fields[4] = BuiltinSerializersKt.getNullable(elementSerializer);
            elementSerializer = LongSerializer.INSTANCE;
            fields[5] = BuiltinSerializersKt.getNullable(elementSerializer);
            fields[6] = BuiltinSerializersKt.getNullable(elementSerializer);
            fields[7] = BuiltinSerializersKt.getNullable(elementSerializer);
            fields[8] = BuiltinSerializersKt.getNullable(elementSerializer);
            fields[9] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
            fields[10] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
            return fields;
        }

        // Decodes through one of two paths, depending on the format; both end by passing the
        // collected values and bit mask to the mask-aware constructor.
        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // Every value starts as null and seen starts at 0, so an element that is never read
            // keeps null here and gets its default in the constructor.
            Object body = null;
            Integer keyConfigVersion = null;
            Integer errorCode = null;
            Long policyExpireMs = null;
            Integer keyConfigPullStrategy = null;
            Long nextRequestSleepMs = null;
            Long notRetryTimeMs = null;
            String errorUrl = null;
            Long serverTimestamp = null;
            String costInfo = null;
            int seen = 0;
            String errorMessage = null;
            boolean running = false;
            // When the format promises all elements in index order, each one is read exactly once,
            // and seen becomes 2047, which has bits 0 to 10 all set.
            if (input.decodeSequentially()) {
                // The last argument null means there is no earlier value to merge into.
                body = input.decodeNullableSerializableElement(serialDescriptor, 0, this.bodySerializer, null);
                KSerializer intSerializer = IntSerializer.INSTANCE;
                errorCode = (Integer)input.decodeNullableSerializableElement(serialDescriptor, 1, intSerializer, null);
                KSerializer stringSerializer = StringSerializer.INSTANCE;
                errorMessage = (String)input.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
                errorUrl = (String)input.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null);
                costInfo = (String)input.decodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, null);
                KSerializer longSerializer = LongSerializer.INSTANCE;
                policyExpireMs = (Long)input.decodeNullableSerializableElement(serialDescriptor, 5, longSerializer, null);
                nextRequestSleepMs = (Long)input.decodeNullableSerializableElement(serialDescriptor, 6, longSerializer, null);
                notRetryTimeMs = (Long)input.decodeNullableSerializableElement(serialDescriptor, 7, longSerializer, null);
                serverTimestamp = (Long)input.decodeNullableSerializableElement(serialDescriptor, 8, longSerializer, null);
                keyConfigVersion = (Integer)input.decodeNullableSerializableElement(serialDescriptor, 9, intSerializer, null);
                keyConfigPullStrategy = (Integer)input.decodeNullableSerializableElement(serialDescriptor, 10, intSerializer, null);
                seen = 2047;
            } else {
                running = true;

                // Otherwise the decoder reports element indices in whatever order the input uses,
                // until it returns -1.
                while(running) {
                    // -1 is the end-of-structure marker, which stops the loop; 0 to 10 select a
                    // field.
                    int index = input.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case -1:
                            running = false;
                            break;
                        case 0:
                            // The current value is passed as the previous one, so a repeated key
                            // decodes with that value available. ORing the bit makes repeats count
                            // once.
                            body = input.decodeNullableSerializableElement(serialDescriptor, 0, this.bodySerializer, body);
                            seen |= 1;
                            break;
                        case 1:
                            errorCode = (Integer)input.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, (Integer)errorCode);
                            seen |= 2;
                            break;
                        case 2:
                            errorMessage = (String)input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, (String)errorMessage);
                            seen |= 4;
                            break;
                        case 3:
                            errorUrl = (String)input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, (String)errorUrl);
                            seen |= 8;
                            break;
                        case 4:
                            costInfo = (String)input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, (String)costInfo);
                            seen |= 16;
                            break;
                        case 5:
                            policyExpireMs = (Long)input.decodeNullableSerializableElement(serialDescriptor, 5, LongSerializer.INSTANCE, (Long)policyExpireMs);
                            seen |= 32;
                            break;
                        case 6:
                            nextRequestSleepMs = (Long)input.decodeNullableSerializableElement(serialDescriptor, 6, LongSerializer.INSTANCE, (Long)nextRequestSleepMs);
                            seen |= 64;
                            break;
                        case 7:
                            notRetryTimeMs = (Long)input.decodeNullableSerializableElement(serialDescriptor, 7, LongSerializer.INSTANCE, (Long)notRetryTimeMs);
                            seen |= 128;
                            break;
                        case 8:
                            serverTimestamp = (Long)input.decodeNullableSerializableElement(serialDescriptor, 8, LongSerializer.INSTANCE, (Long)serverTimestamp);
                            seen |= 256;
                            break;
                        case 9:
                            keyConfigVersion = (Integer)input.decodeNullableSerializableElement(serialDescriptor, 9, IntSerializer.INSTANCE, (Integer)keyConfigVersion);
                            seen |= 512;
                            break;
                        case 10:
                            keyConfigPullStrategy = (Integer)input.decodeNullableSerializableElement(serialDescriptor, 10, IntSerializer.INSTANCE, (Integer)keyConfigPullStrategy);
                            seen |= 1024;
                            break;
                        // Any index other than -1 or 0 to 10 fails the decode with
                        // UnknownFieldException.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // Closes the structure only after every element read, as the decoder protocol
            // requires.
            input.endStructure(serialDescriptor);

            // The null marker only selects the mask-aware constructor; seen decides which values
            // are kept and which fall back to defaults.
            return new PlatformResponse<>(seen, body, errorCode, errorMessage, errorUrl, costInfo, policyExpireMs, nextRequestSleepMs, notRetryTimeMs, serverTimestamp, keyConfigVersion, keyConfigPullStrategy, (SerializationConstructorMarker)null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {

            // The cast happens before the null check, so a value of another type fails with
            // ClassCastException.
            PlatformResponse response = (PlatformResponse)value;

            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(response, "value");
            SerialDescriptor serialDescriptor = this.getDescriptor();

            // Elements are written in index order; each one is written only if the format asks for
            // defaults or the value differs from its decode default.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // The payload is written when it is non-null, or always if the format encodes
            // defaults; a null payload is otherwise omitted and decodes back as null.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || response.body != null) {
                KSerializer typeSerializer = this.bodySerializer;
                output.encodeNullableSerializableElement(serialDescriptor, 0, typeSerializer, response.body);
            }

            boolean shouldEncode;
            // errorCode is skipped only when the format does not want defaults and the value is
            // exactly 0. A null errorCode is written as an explicit null, which decodes back to
            // null rather than 0.
            errorCodeCheck: {
                if (!output.shouldEncodeElementDefault(serialDescriptor, 1)) {
                    Integer errorCode = response.errorCode;
                    if (errorCode != null && errorCode == 0) {
                        shouldEncode = false;
                        break errorCodeCheck;
                    }
                }

                shouldEncode = true;
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, response.errorCode);
            }

            // The three strings follow the payload rule: omitted when null unless defaults are
            // requested.
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || response.errorMessage != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, response.errorMessage);
            }

            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || response.errorUrl != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, response.errorUrl);
            }

            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || response.costInfo != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, response.costInfo);
            }

            // Example: policyExpireMs of 0 is omitted and decodes back to 0, 5000 is written as
            // 5000, and null is written as null, so each case survives a round trip.
            if (output.shouldEncodeElementDefault(serialDescriptor, 5)) {
                shouldEncode = true;
            } else {
                Long policyExpireMs = response.policyExpireMs;
                if (policyExpireMs != null && policyExpireMs == 0L) {
                    shouldEncode = false;
                } else {
                    shouldEncode = true;
                }
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(serialDescriptor, 5, LongSerializer.INSTANCE, response.policyExpireMs);
            }

            // Same rule as policyExpireMs for index 6.
            if (output.shouldEncodeElementDefault(serialDescriptor, 6)) {
                shouldEncode = true;
            } else {
                Long nextRequestSleepMs = response.nextRequestSleepMs;
                if (nextRequestSleepMs != null && nextRequestSleepMs == 0L) {
                    shouldEncode = false;
                } else {
                    shouldEncode = true;
                }
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(serialDescriptor, 6, LongSerializer.INSTANCE, response.nextRequestSleepMs);
            }

            // Same rule for index 7.
            if (output.shouldEncodeElementDefault(serialDescriptor, 7)) {
                shouldEncode = true;
            } else {
                Long notRetryTimeMs = response.notRetryTimeMs;
                if (notRetryTimeMs != null && notRetryTimeMs == 0L) {
                    shouldEncode = false;
                } else {
                    shouldEncode = true;
                }
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(serialDescriptor, 7, LongSerializer.INSTANCE, response.notRetryTimeMs);
            }

            // Same rule for index 8.
            if (output.shouldEncodeElementDefault(serialDescriptor, 8)) {
                shouldEncode = true;
            } else {
                Long serverTimestamp = response.serverTimestamp;
                if (serverTimestamp != null && serverTimestamp == 0L) {
                    shouldEncode = false;
                } else {
                    shouldEncode = true;
                }
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(serialDescriptor, 8, LongSerializer.INSTANCE, response.serverTimestamp);
            }

            // Same skip-when-0 rule as errorCode, for the Integer at index 9.
            if (output.shouldEncodeElementDefault(serialDescriptor, 9)) {
                shouldEncode = true;
            } else {
                Integer keyConfigVersion = response.keyConfigVersion;
                if (keyConfigVersion != null && keyConfigVersion == 0) {
                    shouldEncode = false;
                } else {
                    shouldEncode = true;
                }
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(serialDescriptor, 9, IntSerializer.INSTANCE, response.keyConfigVersion);
            }

            // Same rule for the Integer at index 10.
            if (output.shouldEncodeElementDefault(serialDescriptor, 10)) {
                shouldEncode = true;
            } else {
                Integer keyConfigPullStrategy = response.keyConfigPullStrategy;
                if (keyConfigPullStrategy != null && keyConfigPullStrategy == 0) {
                    shouldEncode = false;
                } else {
                    shouldEncode = true;
                }
            }

            if (shouldEncode) {
                KSerializer intSerializer = IntSerializer.INSTANCE;
                output.encodeNullableSerializableElement(serialDescriptor, 10, intSerializer, response.keyConfigPullStrategy);
            }

            // Must run after the last element so the encoder can close the structure.
            output.endStructure(serialDescriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return this.descriptor;
        }

        // Reports the single type-parameter serializer, for the payload type T.
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[]{this.bodySerializer};
        }
    }

    /**
     * Entry point for getting a PlatformResponse serializer for a given payload type.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Example: serializer(StringSerializer.INSTANCE) returns a serializer whose index 0 reads
         * and writes the payload as a nullable string.
         */
        @NotNull
        public final <T0> KSerializer<PlatformResponse<T0>> serializer(@NotNull KSerializer<T0> typeSerial0) {
            Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");
            return new PlatformResponse.PlatformResponseSerializer(typeSerial0);
        }
    }
}

/*
 * Models a response carrying an int status that must be present in the input and an optional
 * FenvaLioData payload, with a kotlinx.serialization serializer for both. The serializer decodes
 * elements into locals and a seen-mask, then passes them to the hidden constructor. That
 * constructor throws a missing-field error when the status bit is absent and substitutes null for
 * an absent data element. Encoding always writes status and writes data only when it is non-null
 * or defaults are requested. The only constructor declared here is the serializer-facing one, so
 * in this code instances come from deserialization.
 */
package fenvalio.model;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class FenvaLioResponse {
    @NotNull
    public static final Companion Companion = new Companion(null);
    public static final int STABLE = 8;
    @Nullable
    public final FenvaLioData data;
    public final int status;

    // Used by the generated serializer; seenMask marks which fields were decoded.
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public FenvaLioResponse(int seenMask, int status, FenvaLioData fenvaLioData, SerializationConstructorMarker serializationConstructorMarker) {
        // The mask bit worth 1 marks the status element. For input holding only data the mask is
        // 2, 2 & 1 is 0, and throwMissingFieldException reports status as missing before any field
        // is assigned.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, FenvaLioResponseSerializer.INSTANCE.getDescriptor());
        }
        this.status = status;
        if ((seenMask & 2) == 0) {
            this.data = null;
        } else {
            this.data = fenvaLioData;
        }
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class FenvaLioResponseSerializer implements GeneratedSerializer<FenvaLioResponse> {
        public static final PluginGeneratedSerialDescriptor descriptor;
        @NotNull
        public static final FenvaLioResponseSerializer INSTANCE = new FenvaLioResponseSerializer();
        public static final int STABLE = 0;

        static {
            // status is added with the optional flag false, which makes it required; the
            // constructor's mask check enforces this. data is optional. Indexes 0 and 1 follow
            // this order.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kwai.kmp.feature.fenvalio.model.FenvaLioResponse", INSTANCE, 2);
            serialDescriptor.addElement("status", false);
            serialDescriptor.addElement("data", true);
            descriptor = serialDescriptor;
        }

        @NotNull
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @NotNull
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @NotNull
        @Override
        public KSerializer<?>[] childSerializers() {
            // status uses the plain int serializer; data's serializer is wrapped as nullable to
            // match the nullable field.
            return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(FenvaLioData.FenvaLioDataSerializer.INSTANCE)};
        }

        @NotNull
        @Override
        public FenvaLioResponse deserialize(@NotNull Decoder decoder) {
            int seenMask;
            int status;
            Object data;
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            // In sequential mode both elements arrive in order, so the mask is set to 3 (bits
            // worth 1 and 2) and the required-field check passes.
            if (compositeDecoder.decodeSequentially()) {
                status = compositeDecoder.decodeIntElement(desc, 0);
                data = compositeDecoder.decodeNullableSerializableElement(desc, 1, FenvaLioData.FenvaLioDataSerializer.INSTANCE, (Object) null);
                seenMask = 3;
            } else {
                boolean reading = true;
                Object decodedData = null;
                int mask = 0;
                // status starts at 0 only so it is definitely assigned. If the loop never sees
                // index 0, the mask lacks the bit worth 1 and the constructor throws before that 0
                // is stored.
                status = 0;
                while (reading) {
                    // Indexes are read until -1. Index 0 sets the bit worth 1, index 1 the bit
                    // worth 2, and any other index throws UnknownFieldException.
                    int index = compositeDecoder.decodeElementIndex(desc);
                    if (index != -1) {
                        if (index == 0) {
                            int decodedStatus = compositeDecoder.decodeIntElement(desc, 0);
                            mask |= 1;
                            status = decodedStatus;
                        } else if (index == 1) {
                            decodedData = compositeDecoder.decodeNullableSerializableElement(desc, 1, FenvaLioData.FenvaLioDataSerializer.INSTANCE, decodedData);
                            mask |= 2;
                        } else {
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        reading = false;
                    }
                }
                seenMask = mask;
                data = decodedData;
            }
            compositeDecoder.endStructure(desc);
            // Input with both elements, in either order, gives mask 3; status alone gives 1,
            // leaving data null.
            return new FenvaLioResponse(seenMask, status, (FenvaLioData) data, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull FenvaLioResponse fenvaLioResponse) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
            // status is encoded unconditionally because it is required on decode; output without
            // it would make deserialize throw a missing-field error.
            compositeEncoder.encodeIntElement(desc, 0, fenvaLioResponse.status);
            // data is skipped when null unless the format requests defaults; decoding then
            // restores null because its bit stays clear.
            if (compositeEncoder.shouldEncodeElementDefault(desc, 1) || fenvaLioResponse.data != null) {
                compositeEncoder.encodeNullableSerializableElement(desc, 1, FenvaLioData.FenvaLioDataSerializer.INSTANCE, fenvaLioResponse.data);
            }
            compositeEncoder.endStructure(desc);
        }
    }

    @Nullable
    public final FenvaLioData getData() {
        return this.data;
    }

    public final int getStatus() {
        return this.status;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<FenvaLioResponse> serializer() {
            return FenvaLioResponseSerializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Equality requires the same status and null-tolerant equal data.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FenvaLioResponse)) {
            return false;
        }
        FenvaLioResponse fenvaLioResponse = (FenvaLioResponse) obj;
        if (this.status != fenvaLioResponse.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, fenvaLioResponse.data)) {
            return false;
        }
        return true;
    }

    /**
     * Multiplies the status hash by 31 and adds the data hash, or 0 for null data; status 2 with
     * null data gives 62.
     */
    @Override
    public int hashCode() {
        int hashCode = Integer.hashCode(this.status) * 31;
        FenvaLioData fenvaLioData = this.data;
        return hashCode + (fenvaLioData == null ? 0 : fenvaLioData.hashCode());
    }

    @NotNull
    @Override
    public String toString() {
        return "FenvaLioResponse(status=" + this.status + ", data=" + this.data + ")";
    }
}

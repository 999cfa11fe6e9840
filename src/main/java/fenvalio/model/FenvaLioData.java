/*
 * Wraps a single nullable ListPage and supplies a kotlinx.serialization serializer that maps it to
 * an optional element named listPage. Decoding records in a one-bit mask whether that element was
 * read, and the hidden constructor stores null when it was not. Encoding leaves the element out
 * while it is null, unless the format asks for defaults. The no-argument constructor delegates to
 * the public one with null, so a default instance equals one decoded from an empty object.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class FenvaLioData {
    @NotNull
    public static final Companion Companion = new Companion(null);
    public static final int STABLE = 8;
    @Nullable
    public final ListPage listPage;

    public FenvaLioData() {
        this((ListPage) null);
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class FenvaLioDataSerializer implements GeneratedSerializer<FenvaLioData> {
        public static final PluginGeneratedSerialDescriptor descriptor;
        @NotNull
        public static final FenvaLioDataSerializer INSTANCE = new FenvaLioDataSerializer();
        public static final int STABLE = 0;

        static {
            // A single element at index 0, flagged optional, so input without listPage decodes
            // instead of failing.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kwai.kmp.feature.fenvalio.model.FenvaLioData", INSTANCE, 1);
            serialDescriptor.addElement("listPage", true);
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
            // The ListPage serializer is wrapped as nullable to match the nullable field.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(ListPage.ListPageSerializer.INSTANCE)};
        }

        @NotNull
        @Override
        public FenvaLioData deserialize(@NotNull Decoder decoder) {
            int seenMask;
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            Object listPage = null;
            // Sequential formats supply the single element directly, and the mask is set to 1.
            // Otherwise the loop reads indexes until -1, setting the mask's 1 bit when index 0
            // appears and throwing UnknownFieldException for any other index. An empty object
            // therefore ends with seenMask 0 and a null listPage.
            if (compositeDecoder.decodeSequentially()) {
                listPage = compositeDecoder.decodeNullableSerializableElement(desc, 0, ListPage.ListPageSerializer.INSTANCE, (Object) null);
                seenMask = 1;
            } else {
                boolean reading = true;
                int mask = 0;
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(desc);
                    if (index != -1) {
                        if (index == 0) {
                            listPage = compositeDecoder.decodeNullableSerializableElement(desc, 0, ListPage.ListPageSerializer.INSTANCE, listPage);
                            mask |= 1;
                        } else {
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        reading = false;
                    }
                }
                seenMask = mask;
            }
            compositeDecoder.endStructure(desc);
            // The mask goes to the hidden constructor, which decides whether the decoded listPage
            // is kept.
            return new FenvaLioData(seenMask, (ListPage) listPage, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull FenvaLioData fenvaLioData) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
            Companion companion = FenvaLioData.Companion;
            // listPage is written when it is non-null or when the format requests defaults;
            // otherwise a null field is left out rather than written as null.
            if (compositeEncoder.shouldEncodeElementDefault(desc, 0) || fenvaLioData.listPage != null) {
                compositeEncoder.encodeNullableSerializableElement(desc, 0, ListPage.ListPageSerializer.INSTANCE, fenvaLioData.listPage);
            }
            compositeEncoder.endStructure(desc);
        }
    }

    @Nullable
    public final ListPage getListPage() {
        return this.listPage;
    }

    // Used by the generated serializer; seenMask marks which fields were decoded.
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public FenvaLioData(int seenMask, ListPage listPage, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, FenvaLioDataSerializer.INSTANCE.getDescriptor());
        }
        // A clear bit means the element never appeared, so the argument is ignored and null is
        // stored. A set bit keeps the decoded value, which may itself be null.
        if ((seenMask & 1) == 0) {
            this.listPage = null;
        } else {
            this.listPage = listPage;
        }
    }

    /**
     * serializer() returns the same singleton that FenvaLioResponse's serializer uses for its data
     * element.
     */
    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<FenvaLioData> serializer() {
            return FenvaLioDataSerializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public FenvaLioData(@Nullable ListPage listPage) {
        this.listPage = listPage;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FenvaLioData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listPage, ((FenvaLioData) obj).listPage)) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 for a null listPage, so the default instance hashes to 0, and otherwise returns
     * the ListPage's own hash, in step with equals comparing only that field.
     */
    @Override
    public int hashCode() {
        ListPage listPage = this.listPage;
        if (listPage == null) {
            return 0;
        }
        return listPage.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "FenvaLioData(listPage=" + this.listPage + ")";
    }
}

/*
 * Holds an activity's two optional titles, a long named contributeEnd, a cover list and a show-tag
 * list as an immutable value, and pairs it with a kotlinx.serialization serializer that reads and
 * writes those five fields under the names registered in its descriptor. Every field is optional
 * on the wire. The hidden constructor fills in null, zero or an empty list for any field whose bit
 * is clear in the decoder's seen-mask, the same values the public no-argument constructor
 * produces. The serializer mirrors this by skipping fields still at those defaults unless the
 * format asks for defaults.
 */
package fenvalio.model;

import java.util.List;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.collections.CollectionsKt;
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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class ActivityDetail {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Indexed by element position. Only slots 3 and 4, the list fields, are filled, in the static
     * block at the end of the class; the other three elements use built-in serializers named
     * directly in childSerializers, deserialize and serialize.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] $childSerializers;
    public static final int STABLE = 8;
    public final long contributeEnd;
    @NotNull
    public final List<Cover> cover;
    @Nullable
    public final String mainTitle;
    @Nullable
    public final String subtitle;
    @NotNull
    public final List<ShowTag> showTags;

    /**
     * Builds the all-default instance, matching what the hidden constructor chooses for every
     * field absent from the input.
     */
    public ActivityDetail() {
        List<Cover> cover = CollectionsKt.emptyList();
        List<ShowTag> showTags = CollectionsKt.emptyList();
        this.mainTitle = null;
        this.subtitle = null;
        this.contributeEnd = 0;
        this.cover = cover;
        this.showTags = showTags;
    }

    /**
     * Singleton serializer whose static descriptor and INSTANCE are shared by every encode and
     * decode of this type.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class ActivityDetailSerializer implements GeneratedSerializer<ActivityDetail> {
        public static final PluginGeneratedSerialDescriptor descriptor;
        @NotNull
        public static final ActivityDetailSerializer INSTANCE = new ActivityDetailSerializer();
        public static final int STABLE = 0;

        static {
            // The element count of 5 and the order of the addElement calls fix indexes 0 to 4,
            // which every decode and encode call below uses. The true flag marks each element
            // optional, so a missing key does not fail decoding. Reordering these calls would put
            // the indexes out of step with the serializer code.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kwai.kmp.feature.fenvalio.model.ActivityDetail", INSTANCE, 5);
            serialDescriptor.addElement("mainTitle", true);
            serialDescriptor.addElement("subtitle", true);
            serialDescriptor.addElement("contributeEnd", true);
            serialDescriptor.addElement("cover", true);
            serialDescriptor.addElement("showTags", true);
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
            // Takes the list serializers from the shared array so they are the same instances
            // deserialize and serialize use. Slots 0 and 1 wrap the string serializer as nullable
            // to match the nullable title fields.
            KSerializer[] childSerializers = ActivityDetail.$childSerializers;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), LongSerializer.INSTANCE, childSerializers[3], childSerializers[4]};
        }

        @NotNull
        @Override
        public ActivityDetail deserialize(@NotNull Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            KSerializer[] childSerializers = ActivityDetail.$childSerializers;
            // One bit per element read (index n sets the bit worth 1 << n), so the hidden
            // constructor can tell decoded values from absent ones.
            int seenMask = 0;
            boolean reading = true;
            Object cover = null;
            long contributeEnd = 0;
            String subtitle = null;
            String mainTitle = null;
            List showTags = null;
            // In sequential mode the format hands over all five elements in descriptor order, so
            // they are read one after another and every bit is set at once: 31 is binary 11111.
            if (compositeDecoder.decodeSequentially()) {
                mainTitle = compositeDecoder.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, null);
                subtitle = compositeDecoder.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, null);
                contributeEnd = compositeDecoder.decodeLongElement(desc, 2);
                cover = compositeDecoder.decodeSerializableElement(desc, 3, childSerializers[3], null);
                showTags = (List) compositeDecoder.decodeSerializableElement(desc, 4, childSerializers[4], null);
                seenMask = 31;
            } else {
                // Otherwise elements arrive in any order. decodeElementIndex returns -1 once the
                // structure is done, and any index other than 0 to 4 throws UnknownFieldException.
                // For input holding only mainTitle and showTags, the loop ends with seenMask 1 |
                // 16 = 17, so the constructor later gives subtitle null, contributeEnd 0 and cover
                // an empty list.
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(desc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        mainTitle = compositeDecoder.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, mainTitle);
                        seenMask |= 1;
                    } else if (index == 1) {
                        subtitle = compositeDecoder.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, subtitle);
                        seenMask |= 2;
                    } else if (index == 2) {
                        contributeEnd = compositeDecoder.decodeLongElement(desc, 2);
                        seenMask |= 4;
                    } else if (index == 3) {
                        cover = compositeDecoder.decodeSerializableElement(desc, 3, childSerializers[3], cover);
                        seenMask |= 8;
                    } else if (index == 4) {
                        showTags = (List) compositeDecoder.decodeSerializableElement(desc, 4, childSerializers[4], showTags);
                        seenMask |= 16;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(desc);
            return new ActivityDetail(seenMask, mainTitle, subtitle, contributeEnd, (List) cover, (List) showTags, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull ActivityDetail activityDetail) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
            KSerializer[] childSerializers = ActivityDetail.$childSerializers;
            // Each element is written only when the format asks for defaults or the value differs
            // from the default the hidden constructor would restore. Either way, a default field
            // comes back with the same value after a round trip.
            if (compositeEncoder.shouldEncodeElementDefault(desc, 0) || activityDetail.mainTitle != null) {
                compositeEncoder.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, activityDetail.mainTitle);
            }
            if (compositeEncoder.shouldEncodeElementDefault(desc, 1) || activityDetail.subtitle != null) {
                compositeEncoder.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, activityDetail.subtitle);
            }
            if (compositeEncoder.shouldEncodeElementDefault(desc, 2) || activityDetail.contributeEnd != 0) {
                compositeEncoder.encodeLongElement(desc, 2, activityDetail.contributeEnd);
            }
            // The list check uses equals against an empty list, so any empty list, whatever its
            // implementation, counts as the default and is skipped.
            if (compositeEncoder.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(activityDetail.cover, CollectionsKt.emptyList())) {
                compositeEncoder.encodeSerializableElement(desc, 3, childSerializers[3], activityDetail.cover);
            }
            if (compositeEncoder.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(activityDetail.showTags, CollectionsKt.emptyList())) {
                compositeEncoder.encodeSerializableElement(desc, 4, childSerializers[4], activityDetail.showTags);
            }
            compositeEncoder.endStructure(desc);
        }
    }

    @NotNull
    public final List<ShowTag> getShowTags() {
        return this.showTags;
    }

    // Used by the generated serializer; seenMask marks which fields were decoded.
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public ActivityDetail(int seenMask, String mainTitle, String subtitle, long contributeEnd, List cover, List showTags, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, ActivityDetailSerializer.INSTANCE.getDescriptor());
        }
        // Each bit chooses between the decoded argument and the field's default. For example,
        // seenMask 4 keeps only contributeEnd from the arguments and resets both titles to null
        // and both lists to empty.
        if ((seenMask & 1) == 0) {
            this.mainTitle = null;
        } else {
            this.mainTitle = mainTitle;
        }
        if ((seenMask & 2) == 0) {
            this.subtitle = null;
        } else {
            this.subtitle = subtitle;
        }
        if ((seenMask & 4) == 0) {
            this.contributeEnd = 0;
        } else {
            this.contributeEnd = contributeEnd;
        }
        if ((seenMask & 8) == 0) {
            this.cover = CollectionsKt.emptyList();
        } else {
            this.cover = cover;
        }
        if ((seenMask & 16) == 0) {
            this.showTags = CollectionsKt.emptyList();
        } else {
            this.showTags = showTags;
        }
    }

    /**
     * serializer() returns the singleton serializer; the constructor taking a
     * DefaultConstructorMarker is the one used to create the static Companion field.
     */
    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<ActivityDetail> serializer() {
            return ActivityDetailSerializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Compares all five fields with null-tolerant equality; the lists compare element by element
     * through List.equals.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityDetail)) {
            return false;
        }
        ActivityDetail activityDetail = (ActivityDetail) obj;
        if (!Intrinsics.areEqual(this.mainTitle, activityDetail.mainTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, activityDetail.subtitle)) {
            return false;
        }
        if (this.contributeEnd != activityDetail.contributeEnd) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cover, activityDetail.cover)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showTags, activityDetail.showTags)) {
            return false;
        }
        return true;
    }

    /**
     * Folds mainTitle, subtitle, contributeEnd, cover and showTags with multiplier 31, counting a
     * null title as 0. For the default instance the result is 32: 0 through the first three
     * fields, then 0*31+1 for the empty cover list and 1*31+1 for the empty showTags list, since
     * an empty list hashes to 1.
     */
    @Override
    public int hashCode() {
        String mainTitle = this.mainTitle;
        int subtitleHash = 0;
        int hashCode = (mainTitle == null ? 0 : mainTitle.hashCode()) * 31;
        String subtitle = this.subtitle;
        if (subtitle != null) {
            subtitleHash = subtitle.hashCode();
        }
        return ((((((hashCode + subtitleHash) * 31) + Long.hashCode(this.contributeEnd)) * 31) + this.cover.hashCode()) * 31) + this.showTags.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "ActivityDetail(mainTitle=" + this.mainTitle + ", subtitle=" + this.subtitle + ", contributeEnd=" + this.contributeEnd + ", cover=" + this.cover + ", showTags=" + this.showTags + ")";
    }

    static {
        // Indexes 3 and 4 must stay aligned with the cover and showTags positions in the
        // descriptor, because childSerializers, deserialize and serialize all read these slots by
        // index.
        $childSerializers = new KSerializer[]{null, null, null, new ArrayListSerializer<>(Cover.CoverSerializer.INSTANCE), new ArrayListSerializer<>(ShowTag.ShowTagSerializer.INSTANCE)};
    }
}

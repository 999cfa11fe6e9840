/*
 * Models a request body as one of five final subclasses of an abstract base: a shared EmptyBody,
 * form parameters, a JSON string, a multipart body of fields, files and parts, and raw bytes with
 * a media type. Each data-carrying subclass compares and hashes by its contents, with byte arrays
 * handled element by element through Arrays, so two separate objects holding equal values are
 * equal. Subclasses reach the base through super(null), which selects the constructor taking a
 * DefaultConstructorMarker, and that marker is ignored.
 */
package app.feed.network;

import com.kwai.kmp.napi.generator.KNapiBindClass;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@KNapiBindClass
public abstract class RequestBody2 {

    @KNapiBindClass
    public static final class EmptyBody extends RequestBody2 {
        /**
         * EmptyBody has no state and does not override equals, so instances compare by identity.
         * INSTANCE is shared, but the public constructor can still create other instances.
         */
        @NotNull
        public static final EmptyBody INSTANCE = new EmptyBody();

        public EmptyBody() {
            super(null);
        }
    }

    @KNapiBindClass
    public static final class FormBody0 extends RequestBody2 {

        @NotNull
        public final Map<String, Object> params;

        public FormBody0(@NotNull Map<String, ? extends Object> params) {
            super(null);
            Intrinsics.checkNotNullParameter(params, "params");
            // The caller's map is stored directly after an unchecked cast, so later changes to
            // that map change equals, hashCode and toString.
            this.params = (Map<String, Object>) params;
        }

        /**
         * Intrinsics.areEqual is a null-safe equals, so two forms are equal when their maps hold
         * equal entries.
         */
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FormBody0)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.params, ((FormBody0) obj).params)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.params.hashCode();
        }

        @NotNull
        public String toString() {
            // The text begins with "Form(" rather than the class name.
            return "Form(params=" + this.params + ")";
        }
    }

    @KNapiBindClass
    public static final class JsonBody extends RequestBody2 {

        @NotNull
        public final String data;

        /**
         * A null data string throws from checkNotNullParameter at construction.
         */
        public JsonBody(@NotNull String data) {
            super(null);
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof JsonBody)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.data, ((JsonBody) obj).data)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // The hash is the string's own hash, so a JsonBody and its data string hash alike even
            // though they are never equal.
            return this.data.hashCode();
        }

        @NotNull
        public String toString() {
            return "Json(data=" + this.data + ")";
        }
    }

    @KNapiBindClass
    public static final class MultiPartBody extends RequestBody2 {

        /**
         * These three lists are public and non-final, and no constructor here sets them, so they
         * are filled by assignment from outside.
         */
        @NotNull
        public List<MultiPartPart.FormFieldPart> fields;

        @NotNull
        public List<MultiPartPart.FilePart> files;

        @NotNull
        public List<MultiPartPart> parts;

        /**
         * Base of the two part kinds, with a no-argument constructor and a marker constructor that
         * both do nothing. Neither part class declares a constructor, so both use the no-argument
         * one.
         */
        @KNapiBindClass
        public abstract static class MultiPartPart {
            public MultiPartPart() {
            }

            public MultiPartPart(DefaultConstructorMarker marker) {
            }

            @KNapiBindClass
            public static final class FilePart extends MultiPartPart {

                /**
                 * fileName is the only nullable field of a file part. When it is absent it adds 0
                 * to the hash, and two null names count as equal.
                 */
                @Nullable
                public String fileName;

                @NotNull
                public String mediaType;

                @NotNull
                public String name;

                @NotNull
                public byte[] content;

                @Nullable
                public final String getFileName() {
                    return this.fileName;
                }

                @Override
                public int hashCode() {
                    // Combines name, fileName, mediaType and content with multiplier 31, in the
                    // same order that equals checks them. Content uses Arrays.hashCode, so equal
                    // bytes held in different arrays hash alike.
                    int hash = this.name.hashCode() * 31;
                    String file = this.fileName;
                    return ((hash + (file != null ? file.hashCode() : 0)) * 31 + this.mediaType.hashCode()) * 31 + Arrays.hashCode(this.content);
                }

                @Override
                public boolean equals(@Nullable Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof FilePart)) {
                        return false;
                    }
                    FilePart filePart = (FilePart) obj;
                    return Intrinsics.areEqual(this.name, filePart.name) && Intrinsics.areEqual(this.fileName, filePart.fileName)
                            && Intrinsics.areEqual(this.mediaType, filePart.mediaType) && Arrays.equals(this.content, filePart.content);
                }

                @Override
                @NotNull
                public String toString() {
                    // The whole content array is printed byte by byte, so the string grows with
                    // the file size.
                    return "FilePart(name=" + this.name + ", fileName=" + this.fileName + ", mediaType=" + this.mediaType + ", content="
                            + Arrays.toString(this.content) + ")";
                }
            }

            @KNapiBindClass
            public static final class FormFieldPart extends MultiPartPart {

                @NotNull
                public String name;

                @NotNull
                public String value;

                @Override
                public boolean equals(@Nullable Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof FormFieldPart)) {
                        return false;
                    }
                    FormFieldPart formFieldPart = (FormFieldPart) obj;
                    if (!Intrinsics.areEqual(this.name, formFieldPart.name)) {
                        return false;
                    }
                    if (!Intrinsics.areEqual(this.value, formFieldPart.value)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public int hashCode() {
                    // For example, name "a" (hash 97) and value "b" (hash 98) give 97 * 31 + 98 =
                    // 3105.
                    return this.name.hashCode() * 31 + this.value.hashCode();
                }

                @Override
                @NotNull
                public String toString() {
                    return "FormField(name=" + this.name + ", value=" + this.value + ")";
                }
            }
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MultiPartBody)) {
                return false;
            }
            MultiPartBody multiPartBody = (MultiPartBody) obj;
            // parts, fields and files are compared in that order, each by List equality, so
            // element order matters.
            if (!Intrinsics.areEqual(this.parts, multiPartBody.parts)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fields, multiPartBody.fields)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.files, multiPartBody.files)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Uses the same 31-multiplier combination in the same order as equals: parts, then
            // fields, then files.
            return (((this.parts.hashCode() * 31) + this.fields.hashCode()) * 31) + this.files.hashCode();
        }

        @NotNull
        public String toString() {
            return "MultiPart(parts=" + this.parts + ", fields=" + this.fields + ", files=" + this.files + ")";
        }
    }

    @KNapiBindClass
    public static final class StreamingBody extends RequestBody2 {

        /**
         * Both fields are public and non-final, and no constructor here sets them, so content and
         * mediaType are assigned after creation.
         */
        @NotNull
        public byte[] content;

        @NotNull
        public String mediaType;

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StreamingBody)) {
                return false;
            }
            StreamingBody streamingBody = (StreamingBody) obj;
            if (!Arrays.equals(this.content, streamingBody.content)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.mediaType, streamingBody.mediaType)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // An empty content array hashes to 1 under Arrays.hashCode, so the result is then 31
            // plus the media type's hash.
            return (Arrays.hashCode(this.content) * 31) + this.mediaType.hashCode();
        }

        @NotNull
        public String toString() {
            // Like FilePart, this prints every byte of the content.
            return "Streaming(content=" + Arrays.toString(this.content) + ", mediaType=" + this.mediaType + ")";
        }
    }

    public RequestBody2() {
    }

    public RequestBody2(DefaultConstructorMarker marker) {
    }
}

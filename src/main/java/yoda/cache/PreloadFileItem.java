/*
 * Holds one row of the yoda_preload_file table. name is fixed at construction and is the row's
 * only identity, while md5, url and filepath are mutable and are filled in by PreloadFileDao_Impl.
 */
package yoda.cache;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PreloadFileItem {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Throws on a null name. md5, url and filepath start as empty strings, not null.
     */
    public PreloadFileItem(@org.jetbrains.annotations.NotNull String name2) {
        Intrinsics.checkParameterIsNotNull(name2, "name");
        this.name = name2;
        this.md5 = "";
        this.url = "";
        this.filepath = "";
    }

    @kotlin.jvm.JvmField
    @org.jetbrains.annotations.NotNull
    public String md5;
    @kotlin.jvm.JvmField
    @org.jetbrains.annotations.NotNull
    public final String name;
    @kotlin.jvm.JvmField
    @org.jetbrains.annotations.NotNull
    public String url;
    @kotlin.jvm.JvmField
    @org.jetbrains.annotations.NotNull
    public String filepath;

    @org.jetbrains.annotations.NotNull
    public String toString() {
        return "PreloadFileItemDB(name=" + this.name + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Compares only name, so two items with the same name but a different md5 or filepath are
     * equal.
     */
    public boolean equals(@org.jetbrains.annotations.Nullable Object obj) {
        if (this != obj) {
            if (!(obj instanceof PreloadFileItem) || !Intrinsics.areEqual(this.name, ((PreloadFileItem) obj).name)) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Hashes name alone so it matches equals, and items with the same name land in the same hash
     * bucket.
     */
    public int hashCode() {
        String str = this.name;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }
}

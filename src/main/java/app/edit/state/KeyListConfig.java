/*
 * Wraps a nullable list of Key objects, each holding one non-null string under JSON key "key".
 * keys starts null because no constructor sets it.
 */
package app.edit.state;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class KeyListConfig implements Serializable {

    @com.google.gson.annotations.SerializedName("keys")
    @Nullable
    public List<Key> keys;

    public static final class Key implements Serializable {

        @com.google.gson.annotations.SerializedName("key")
        @NotNull
        public final String key;

        @NotNull
        public final String getKey() {
            return this.key;
        }

        /**
         * key is final and has no setter, so a Key's string is fixed once it is built, and a null
         * argument throws.
         */
        public Key(@NotNull String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            this.key = key;
        }
    }

    @Nullable
    public final List<Key> getKeys() {
        return this.keys;
    }
}

package app.edit.state;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zi2.l0_2;

public final class KeyListConfig implements Serializable {

    /**
     * No default, so keys may be null. Check before iterating.
     */
    @qj.c_2("keys")
    @Nullable
    public List<Key> keys;

    /**
     * Each Key is immutable after construction. Its key string is final and set once.
     */
    public static final class Key implements Serializable {

        @qj.c_2("key")
        @NotNull
        public final String key;

        @NotNull
        public final String getKey() {
            return this.key;
        }

        public Key(@NotNull String key) {
            l0_2.p(key, "key");
            this.key = key;
        }
    }

    @Nullable
    public final List<Key> getKeys() {
        return this.keys;
    }
}

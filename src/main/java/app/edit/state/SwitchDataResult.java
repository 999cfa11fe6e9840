package app.edit.state;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The switch values a page asked for (getKLSwitchData): one entry a key that is on and has a value.
 */
public final class SwitchDataResult implements Serializable {
    @SerializedName("data")
    @NotNull
    public final List<Entry> data = new ArrayList<>();

    @NotNull
    public final List<Entry> getData() {
        return data;
    }

    public static final class Entry implements Serializable {
        @SerializedName("key")
        @NotNull
        public final String key;
        @SerializedName("value")
        public final Object value;

        public Entry(@NotNull String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}

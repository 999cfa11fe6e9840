/*
 * A Gson model whose splits list is read from the splits key and stays null when that key is
 * absent.
 */
package app.model.split;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class SplitInfo {
    @SerializedName("splits")
    @Nullable
    public List<Object> splits;
}

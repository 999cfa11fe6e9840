package app.offline;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

/**
 * One entry of an offline package's _manifest_.json: the stored file behind a request key and the
 * response status, headers and content type it is served with.
 */
public final class FileManifest {

    /**
     * The file's path inside the package when it differs from the key (e.g. the key without its
     * suffix); empty when the key is the path.
     */
    @SerializedName("path")
    @Nullable
    @JvmField
    public String path;

    @SerializedName("contentType")
    @NotNull
    @JvmField
    public String contentType = "";

    @SerializedName("status")
    @JvmField
    public int status;

    @NotNull
    @JvmField
    public Map<String, String> headerMap = new LinkedHashMap<>();

    @SerializedName("size")
    @JvmField
    public long size;

    public long getSize() {
        return size;
    }

    /**
     * The second key the file can be found under, or an empty string.
     */
    @NotNull
    public String getAlternateKey() {
        return path == null ? "" : path;
    }
}

package app.kswitch;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The keys dictionary of a switch config response: switch id to switch key, with its version and
 * the number of entries it should hold.
 */
public final class ImageFileLimit {

    @SerializedName("dictionary")
    public Map<String, String> dictionary;

    @SerializedName("dictionaryVersion")
    public String dictionaryVersion;

    @SerializedName("dictionarySize")
    public int dictionarySize;

    public Map<String, String> getDictionary() {
        return dictionary;
    }

    public String getDictionaryVersion() {
        return dictionaryVersion;
    }

    public int getDictionarySize() {
        return dictionarySize;
    }
}

package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A home-screen shortcut a page asks for: id, name, icon, the uri it opens and whether to
 * update one that exists.
 */
public class ShortcutParams implements Serializable {
    @SerializedName("shortcutId")
    public String shortcutId;
    @SerializedName("name")
    public String name;
    @SerializedName("icon")
    public String icon;
    @SerializedName("uri")
    public String uri;
    @SerializedName("updateIfExist")
    public boolean updateIfExist;
}

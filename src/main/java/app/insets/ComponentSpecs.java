/*
 * Gson data model for a list of typed components. Each entry carries a "type" string from
 * ComponentSpec, and the subclasses add size, id, image URL or text-styling fields under their
 * JSON keys.
 */
package app.insets;

import com.google.gson.annotations.SerializedName;
import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ComponentSpecs {
    public List<ComponentSpec> items;

    public ComponentSpecs() {
        if (PatchProxy.applyVoid(this, ComponentSpecs.class, "1")) {
            return;
        }
        // Starts as an empty list, so a new instance holds an empty list rather than null.
        items = new ArrayList<>();
    }

    public static class IdSizeSpec extends ComponentSpec {
        /**
         * Boxed Integer fields stay null when their keys are absent from the JSON, which tells a
         * missing value apart from zero.
         */
        @SerializedName("height")
        public Integer height;
        @SerializedName("id")
        public Integer id;
        @SerializedName("width")
        public Integer width;
    }

    public static class ImageSpec extends ComponentSpec {
        @SerializedName("height")
        public Integer height;
        @SerializedName("url")
        public String mUrl;
        @SerializedName("width")
        public Integer width;
    }

    public static class TextSpec extends ComponentSpec {
        @SerializedName("size")
        public Integer mSize;
        @SerializedName("text")
        public String mText;
        @SerializedName("color")
        public String mTextColor;
        @SerializedName("weight")
        public String mWeight;
        @SerializedName("isFixedSize")
        public boolean mIsFixedSize;

        public TextSpec() {
            if (PatchProxy.applyVoid(this, TextSpec.class, "1")) {
                return;
            }
            // Gson uses this no-argument constructor, so a JSON object without "isFixedSize" keeps
            // the value true.
            mIsFixedSize = true;
        }
    }

    public static class ComponentSpec {
        @SerializedName("type")
        public String mType;

        public ComponentSpec() {
        }
    }
}

/*
 * A BaseResponse for one entry, with an id, two image strings, an href, a target, one colour and a
 * list of colours, plus start and end times as longs, all mapped by Gson. Two bundle-id query
 * strings are set only by the constructor and carry no @SerializedName, so Gson matches them by
 * field name. Each getter returns its field directly.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class QuavoZaEntry extends BaseResponse{

    /**
     * Being static, this field and Companion are skipped by Gson. The fixed value keeps Java
     * serialization of saved entries compatible for as long as it is left unchanged.
     */
    public static final long serialVersionUID = 7009461627071373764L;
    @NotNull
    public static final QuavoZaCompanion Companion = new QuavoZaCompanion(null);

    /**
     * Defaults to "id" rather than "" like the other strings.
     */
    @NotNull
    @SerializedName("id")
    public String id;

    @NotNull
    @SerializedName("image")
    public String image;

    @NotNull
    @SerializedName("image_new")
    public String imageNew;

    @NotNull
    @SerializedName("href")
    public String href;

    @NotNull
    @SerializedName("target")
    public String target;

    @NotNull
    @SerializedName("quavoZaColor")
    public String quavoZaColor;

    @NotNull
    @SerializedName("quavoZaColors")
    public ArrayList<String> quavoZaColors;

    /**
     * startTime and endTime stay 0 when the JSON omits them.
     */
    @SerializedName("startTime")
    public long startTime;

    @SerializedName("endTime")
    public long endTime;

    @NotNull
    public String overseaBundleIdParam;

    @NotNull
    public String cnBundleIdParam;


    /**
     * Returns href unchanged, the same value that getHref gives.
     */
    @NotNull
    public final String getCorrespondingHref() {
        return this.href;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    @NotNull
    public final String getHref() {
        return this.href;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getImage() {
        return this.image;
    }

    @NotNull
    public final String getImageNew() {
        return this.imageNew;
    }

    @NotNull
    public final String getQuavoZaColor() {
        return this.quavoZaColor;
    }

    @NotNull
    public final ArrayList<String> getQuavoZaColors() {
        return this.quavoZaColors;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    @NotNull
    public final String getTarget() {
        return this.target;
    }

    public QuavoZaEntry() {
        // If the proxy handles construction, none of the defaults below are set, the colour list
        // included.
        if (PatchProxy.applyVoid(this, QuavoZaEntry.class, "1")) {
            return;
        }
        this.id = "id";
        this.image = "";
        this.imageNew = "";
        this.href = "";
        this.target = "";
        this.quavoZaColor = "";
        // quavoZaColors starts as an empty list, so it can be iterated without a null check.
        this.quavoZaColors = new ArrayList<>();
        this.overseaBundleIdParam = "bundleId=ValmeDexCreateOversea";
        this.cnBundleIdParam = "bundleId=ValmeDexCreate";
    }

    public static final class QuavoZaCompanion {
        public QuavoZaCompanion() {
        }

        public QuavoZaCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

}

package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import qj.c_2;

import zi2.w_2;

/**
 * Entry with images, a link, colors and a start/end time. Both times default to 0.
 */
public final class QuavoZaEntry extends BaseResponse{

    public static final long serialVersionUID = 7009461627071373764L;
    @NotNull
    public static final QuavoZaCompanion Companion = new QuavoZaCompanion(null);

    /**
     * Annotated with an empty name, and defaults to "id" rather than "" like the other strings.
     */
    @NotNull
    @c_2("")
    public String id;

    @NotNull
    @c_2("image")
    public String image;

    @NotNull
    @c_2("image_new")
    public String imageNew;

    @NotNull
    @c_2("href")
    public String href;

    @NotNull
    @c_2("target")
    public String target;

    @NotNull
    @c_2("quavoZaColor")
    public String quavoZaColor;

    @NotNull
    @c_2("quavoZaColors")
    public ArrayList<String> quavoZaColors;

    @c_2("startTime")
    public long startTime;

    @c_2("endTime")
    public long endTime;

    /**
     * The two bundle params carry no c_2 annotation and have no getters here. They only hold fixed
     * defaults.
     */
    @NotNull
    public String overseaBundleIdParam;

    @NotNull
    public String cnBundleIdParam;


    /**
     * Returns href unchanged, the same value as getHref.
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

        public QuavoZaCompanion(w_2 marker) {
            this();
        }
    }

}

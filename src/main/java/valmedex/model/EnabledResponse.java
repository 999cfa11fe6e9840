/*
 * BaseResponse carrying a single boolean under the JSON key data.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

public final class EnabledResponse extends BaseResponse {
    public static final long serialVersionUID = -7332628839435453981L;

    @NotNull
    public static final Defaults Companion = new Defaults(null);

    @com.google.gson.annotations.SerializedName("data")
    public boolean data;

    public EnabledResponse() {
        if (PatchProxy.applyVoid(this, EnabledResponse.class, "1")) {
            return;
        }
        // Defaults to true, so when Gson builds this object through the constructor and the data
        // key is missing, the flag reads as enabled; FlagResponse, by contrast, stays false in
        // that case.
        this.data = true;
    }

    public final boolean getData() {
        return this.data;
    }

    public final void setData(boolean data) {
        this.data = data;
    }


    public static final class Defaults {
        public Defaults() {
        }

        public Defaults(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}

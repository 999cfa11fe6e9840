/*
 * Builds the body of a generation request: a type string, lists of task inputs, arguments and
 * callback payloads, a string map of extra arguments, an optional scene and a flag. The
 * constructor gives the type an empty string and every collection an empty instance, so callers
 * can add to them straight away; scene stays null and fromNativeRn stays false. Setters for the
 * non-null fields go through PatchProxy and then reject null with
 * Intrinsics.checkNotNullParameter, while the scene and flag setters store their argument
 * directly.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class GenerationRequest implements Serializable {
    @NotNull
    @SerializedName("type")
    public String type;
    /**
     * The Java field is named input but the JSON key is "inputs"; renaming either side changes the
     * wire format.
     */
    @SerializedName("inputs")
    @NotNull
    public ArrayList<ValmeDexTaskInput> input;
    @SerializedName("arguments")
    @NotNull
    public ArrayList<ValmeDexArgument> arguments;
    @SerializedName("callbackPayloads")
    @NotNull
    public ArrayList<ValmeDexCallbackPayloadItem> callbackPayloads;
    /**
     * Free-form string pairs sent under "extraArgs"; for a duplicate key, the HashMap keeps only
     * the last value put.
     */
    @SerializedName("extraArgs")
    @NotNull
    public HashMap<String, String> extraArgs;
    /**
     * The only nullable field; null is its default and setScene accepts null.
     */
    @SerializedName("scene")
    @Nullable
    public String scene;
    @SerializedName("fromNativeRn")
    public boolean fromNativeRn;

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final void setType(@NotNull String type) {
        if (!PatchProxy.applyVoidOneRefs(type, this, GenerationRequest.class, "2")) {
            Intrinsics.checkNotNullParameter(type, "<set-?>");
            this.type = type;
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this request.
     */
    @NotNull
    public final ArrayList<ValmeDexTaskInput> getInput() {
        return this.input;
    }

    public final void setInput(@NotNull ArrayList<ValmeDexTaskInput> input) {
        if (!PatchProxy.applyVoidOneRefs(input, this, GenerationRequest.class, "3")) {
            Intrinsics.checkNotNullParameter(input, "<set-?>");
            this.input = input;
        }
    }

    @NotNull
    public final ArrayList<ValmeDexArgument> getArguments() {
        return this.arguments;
    }

    public final void setArguments(@NotNull ArrayList<ValmeDexArgument> arguments) {
        if (!PatchProxy.applyVoidOneRefs(arguments, this, GenerationRequest.class, "4")) {
            Intrinsics.checkNotNullParameter(arguments, "<set-?>");
            this.arguments = arguments;
        }
    }

    @NotNull
    public final ArrayList<ValmeDexCallbackPayloadItem> getCallbackPayloads() {
        return this.callbackPayloads;
    }

    public final void setCallbackPayloads(@NotNull ArrayList<ValmeDexCallbackPayloadItem> callbackPayloads) {
        if (!PatchProxy.applyVoidOneRefs(callbackPayloads, this, GenerationRequest.class, "5")) {
            Intrinsics.checkNotNullParameter(callbackPayloads, "<set-?>");
            this.callbackPayloads = callbackPayloads;
        }
    }

    @NotNull
    public final HashMap<String, String> getExtraArgs() {
        return this.extraArgs;
    }

    public final void setExtraArgs(@NotNull HashMap<String, String> extraArgs) {
        if (!PatchProxy.applyVoidOneRefs(extraArgs, this, GenerationRequest.class, "6")) {
            Intrinsics.checkNotNullParameter(extraArgs, "<set-?>");
            this.extraArgs = extraArgs;
        }
    }

    @Nullable
    public final String getScene() {
        return this.scene;
    }

    /**
     * Has no null check and no PatchProxy call, unlike the setters for the non-null fields.
     */
    public final void setScene(@Nullable String scene) {
        this.scene = scene;
    }

    public final boolean getFromNativeRn() {
        return this.fromNativeRn;
    }

    public final void setFromNativeRn(boolean fromNativeRn) {
        this.fromNativeRn = fromNativeRn;
    }

    /**
     * If PatchProxy handles construction, the type and the collections stay null.
     */
    public GenerationRequest() {
        if (!PatchProxy.applyVoid(this, GenerationRequest.class, "1")) {
            this.type = "";
            this.input = new ArrayList<>();
            this.arguments = new ArrayList<>();
            this.callbackPayloads = new ArrayList<>();
            this.extraArgs = new HashMap<>();
        }
    }


}

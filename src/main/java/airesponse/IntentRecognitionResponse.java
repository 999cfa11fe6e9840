/*
 * Serializable Gson model of three intent-recognition strings (request type, recommend type and
 * omni recognition), each read through a plain getter.
 */
package airesponse;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class IntentRecognitionResponse implements Serializable {

    @com.google.gson.annotations.SerializedName("requestType")
    @NotNull
    public String requestType;
    @com.google.gson.annotations.SerializedName("recommendType")
    @NotNull
    public String recommendType;
    @com.google.gson.annotations.SerializedName("omniRecognition")
    @NotNull
    public String omniRecognition;

    @NotNull
    public final String getOmniRecognition() {
        return omniRecognition;
    }

    @NotNull
    public final String getRecommendType() {
        return recommendType;
    }

    @NotNull
    public final String getRequestType() {
        return requestType;
    }

    /**
     * Presets every string to empty so that keys missing from the JSON read as "" when Gson builds
     * through this constructor; if PatchProxy.applyVoid returns true it returns first and all
     * three stay null.
     */
    public IntentRecognitionResponse() {
        if (PatchProxy.applyVoid(this, IntentRecognitionResponse.class, "1")) {
            return;
        }
        this.requestType = "";
        this.recommendType = "";
        this.omniRecognition = "";
    }
}

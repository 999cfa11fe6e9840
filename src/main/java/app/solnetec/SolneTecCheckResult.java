package app.solnetec;

import com.google.gson.JsonObject;
import com.kwai.adclient.ksevewhitescreen.model.DetectionState;

import org.jetbrains.annotations.Nullable;

/**
 * What one white-screen check of a page found, as the session log reports it.
 */
public final class SolneTecCheckResult {
    @Nullable
    public String errorMsg;
    @Nullable
    public DetectionState state;
    @Nullable
    public JsonObject extraMsg;
    @Nullable
    public String imgToken;
    @Nullable
    public Boolean isSolneTec;
}

/*
 * Judges a condition written as a DSL string. The JSON form is parsed with Gson into a config
 * holding that string, and evaluation passes the config, plus a payload built from the context's
 * origin info, to the shared RPN evaluator.
 */
package app.flywheel.condition;

import app.exception.FlyWheelConfig;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import payload.PayloadContext;

import session.ConditionSession;

import json.JsonSerializer;

import context.ConditionContext;

import app.flywheel2.FlywheelManager;

public class DslConditionJudge implements ConditionJudge<DslConditionJudge.DslConditionConfig> {

    @Override
    public Boolean judgeJson(@NonNull ConditionSession session, @NonNull JsonObject jsonConfig,
                             ConditionContext context) {
        DslConditionConfig config = null;
        // The typed config lives under the configJudge key; without it, or when parsing fails, the
        // result is null, meaning the JSON could not be judged rather than false.
        JsonElement configJonsnElement = jsonConfig.get("configJudge");
        if (configJonsnElement != null) {
            try {
                config = JsonSerializer.GSON.fromJson(configJonsnElement, DslConditionConfig.class);
            } catch (JsonSyntaxException jsonSyntaxException) {
                FlyWheelConfig.getInstance().logError("FlyWheel", "parse gson error", jsonSyntaxException);
            }
        }
        if (config == null) {
            return null;
        }
        else {
            return judgeConfig(session, config, context);
        }
    }

    @Override
    public boolean judgeConfig(@NonNull ConditionSession session, DslConditionConfig typifiedConfig,
                               ConditionContext context) {
        // A missing context or missing origin info becomes an empty object, so evaluation always
        // gets a payload.
        JsonObject originInfo = context != null ? context.getOriginInfo(): null;
        if (originInfo == null) originInfo = new JsonObject();
        PayloadContext.ConditionPayloadBuilder payloadBuilder = new PayloadContext.ConditionPayloadBuilder();
        payloadBuilder.withGsonObject(originInfo);
        return FlywheelManager.evaluateRpn(typifiedConfig, payloadBuilder.build());
    }

    public static class DslConditionConfig extends ConditionConfig {

        /**
         * Serialized as dsl; getCondition returns it unchanged.
         */
        @SerializedName("dsl")
        public String dsl;

        @Override
        public String getCondition() {
            return dsl;
        }
    }
}

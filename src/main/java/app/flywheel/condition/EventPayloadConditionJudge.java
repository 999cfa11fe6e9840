/*
 * Judges whether an event recorded in the session carries a payload that satisfies the config's
 * check. JSON configs are parsed by PostEventConfig.parse, and a null parse yields null. The typed
 * path looks the event up by name, parses its payload with org.json and evaluates the config
 * through the shared RPN evaluator.
 */
package app.flywheel.condition;

import app.exception.FlyWheelConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import app.flywheel2.FlywheelManager;

import flywheel.event.PostEventConfig;

import com.google.gson.JsonObject;

import event.EventInfo;

import payload.PayloadContext;

import session.ConditionSession;

import context.ConditionContext;

/**
 * 检查 payload 事件的解析器
 * */
public final class EventPayloadConditionJudge implements ConditionJudge<PostEventConfig> {

    @Override
    @Nullable
    public Boolean judgeJson(@NotNull ConditionSession session, @NotNull JsonObject jsonConfig,
                             @Nullable ConditionContext context) {
        PostEventConfig config = PostEventConfig.parse(jsonConfig);
        if (config == null) return null;

        return judgeConfig(session, config, context);
    }

    @Override
    public boolean judgeConfig(@NotNull ConditionSession session, @NotNull PostEventConfig config,
                               @Nullable ConditionContext context) {
        String eventName = config.mEventName;
        // A config with no event name never matches.
        if (eventName == null) {
            FlyWheelConfig.getInstance().logInfo("FlyWheel", "config event name is null");
            return false;
        }
        // An unknown event, or one without payloads, is treated as an empty object.
        EventInfo eventInfo = session.events.get(eventName);
        String payloads;
        if (eventInfo != null){
            payloads = eventInfo.getEventPayloads();
        }else {
            payloads = null;
        }
        if (payloads == null) payloads = "{}";


        // An empty or {} check passes before the payload is parsed, so it returns true even when
        // the session has no such event.
        if (config.mCheckPayLoads == null
                || config.mCheckPayLoads.length() == 0
                || config.mCheckPayLoads.equals("{}")) {
            FlyWheelConfig.getInstance().logInfo("FlyWheel", "config payloads is null");
            return true;
        }

        JSONObject payloadObject;
        try {
            // A payload that is not valid JSON makes the check fail instead of throwing.
            payloadObject = new JSONObject(payloads);
        } catch (JSONException jsonException) {
            FlyWheelConfig.getInstance().logError("FlyWheel", "parse json error", jsonException);
            return false;
        }

        PayloadContext.ConditionPayloadBuilder payloadBuilder = new PayloadContext.ConditionPayloadBuilder();
        payloadBuilder.withJsonObject(payloadObject);
        return FlywheelManager.evaluateRpn(config, payloadBuilder.build());
    }
}

/*
 * Matches incoming events against registered post-event rules and reports the item ids that match.
 * check or register indexes each rule by its event name and by its item id. start adds one
 * listener to the EventCenter, and each event that passes the session's TriggerGate becomes a
 * TriggerData handed to fire. fire tests the payload against every rule for that event name and
 * passes the matching ids to the session's TriggerGroup listener. cancel removes an item's rules
 * from both maps, while reset only detaches the listener.
 */
package flywheel.event;

import app.exception.FlyWheelConfig;

import app.feature.trigger.Trigger;
import app.feature.trigger.TriggerGroup;

import app.flywheel2.FlywheelManager;

import events.Event;
import events.EventCenter;
import events.EventListener;

import payload.ConditionPayloadBuilder;

import com.google.gson.JsonObject;

import session.ConditionSession;

import gate.TriggerGate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nPostEventTrigger.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PostEventTrigger.kt\ncom/kwai/feature/post/api/flywheel/tigger/event/PostEventTrigger\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,119:1\n1863#2,2:120\n1863#2,2:122\n*S KotlinDebug\n*F\n+ 1 PostEventTrigger.kt\ncom/kwai/feature/post/api/flywheel/tigger/event/PostEventTrigger\n*L\n58#1:120,2\n94#1:122,2\n*E\n"})
public final class PostEventTrigger implements Trigger<PostEventConfig, TriggerData> {

    // Maps an event name to the rules waiting for it; cancel drops a key once its set empties, so
    // a present key never maps to an empty set.
    @NotNull
    public final Map<String, Set<PostEventConfig>> configsByEventName;

    // Maps an item id to every event name it registered under, so cancel visits only the sets that
    // can hold that item's rules.
    @NotNull
    public final Map<String, Set<String>> eventNamesByItemId;

    @NotNull
    public final ConditionSession session;

    @NotNull
    public final EventListener listener;

    @Override
    public void start() {
        EventCenter eventCenter = EventCenter.getInstance();
        EventListener listener = this.listener;
        // Checking the list first keeps repeated start calls from adding the listener twice, which
        // would fire every event twice.
        if (!eventCenter.listeners.contains(listener)) {
            eventCenter.listeners.add(listener);
        }
    }

    @Override
    public void reset() {
        // Only detaches the listener; registered rules stay in both maps, so a later start reacts
        // to them again.
        EventCenter.getInstance().unregister(this.listener);
    }

    public PostEventTrigger(@NotNull ConditionSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
        this.session = session;
        this.eventNamesByItemId = new HashMap();
        this.configsByEventName = new HashMap();
        this.listener = new EventListener() {

            @Override
            public void onEvent(Event event) {
                Intrinsics.checkNotNullParameter(event, "event");
                // With the gate closed the event is dropped, not kept for later.
                if (!TriggerGate.INSTANCE.isEnabled(PostEventTrigger.this.session)) {
                    return;
                }
                PostEventTrigger trigger = PostEventTrigger.this;
                String eventName = event.getEventName();
                Intrinsics.checkNotNullExpressionValue(eventName, "getEventName(...)");
                String paramJson = event.getParamJson();
                Intrinsics.checkNotNullExpressionValue(paramJson, "getParamJson(...)");
                trigger.fire(new TriggerData(eventName, paramJson));
            }
        };
    }

    @Override
    public void cancel(@NotNull String itemId) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        // Example: items A and B both register for event x; cancel(A) removes A's rule from the x
        // set, keeps that set for B, then removes A's entry. An unknown item id changes nothing.
        Set<String> eventNames = this.eventNamesByItemId.get(itemId);
        if (eventNames != null) {
            for (String eventName : eventNames) {
                Set<PostEventConfig> configs = this.configsByEventName.get(eventName);
                if (configs != null) {
                    Iterator<PostEventConfig> it = configs.iterator();
                    while (it.hasNext()) {
                        if (Intrinsics.areEqual(it.next().itemId, itemId)) {
                            it.remove();
                        }
                    }
                    if (configs.isEmpty()) {
                        this.configsByEventName.remove(eventName);
                    }
                }
            }
        }
        this.eventNamesByItemId.remove(itemId);
    }

    @Override
    public void fire(@NotNull TriggerData triggerData) {
        Intrinsics.checkNotNullParameter(triggerData, "triggerData");
        FlyWheelConfig.getInstance().info("FlyWheel", "attemptTrigger eventName: " + triggerData.getEventName() + " payloads: " + triggerData.getPayloads());
        Set<PostEventConfig> set = this.configsByEventName.get(triggerData.getEventName());
        // No rule uses this event name, so the payload is never parsed.
        if (set == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        try {
            // Parsed once and shared by all rules; a payload that is not a JSON object throws here
            // before any rule is checked, so only an error is logged.
            JSONObject payloadJson = new JSONObject(triggerData.getPayloads());
            for (PostEventConfig postEventConfig : set) {
                // A null, empty or "{}" condition means the rule matches any payload of its event.
                boolean noCondition = true;
                if (postEventConfig.mCheckPayLoads != null && postEventConfig.mCheckPayLoads.length() != 0) {
                    noCondition = false;
                }
                if (noCondition || postEventConfig.mCheckPayLoads.equals("{}")) {
                    arrayList.add(postEventConfig.itemId);
                } else {
                    // Otherwise a new condition payload wrapping the parsed JSON is built for each
                    // rule, and evaluateRpn decides whether it matches.
                    ConditionPayloadBuilder.Builder builder = new ConditionPayloadBuilder.Builder();
                    builder.setPayload(payloadJson);
                    if (FlywheelManager.evaluateRpn(postEventConfig, builder.build())) {
                        arrayList.add(postEventConfig.itemId);
                    }
                }
            }
            // The group listener hears only of a non-empty match list, with TriggerSource tagging
            // where the trigger came from; if the listener is null the result is dropped.
            if (!arrayList.isEmpty()) {
                FlyWheelConfig.getInstance().info("FlyWheel", "trigger success, list: " + arrayList + ", eventName: " + triggerData.getEventName() + ", payloads: " + triggerData.getPayloads());
                Map hashMap = new HashMap();
                hashMap.put("TriggerSource", "LogicEventTrigger");
                TriggerGroup.Listener groupListener = this.session.getTriggerGroup().getListener();
                if (groupListener != null) {
                    groupListener.onTriggered(arrayList, hashMap);
                }
            }
        } catch (JSONException e) {
            FlyWheelConfig instance = FlyWheelConfig.getInstance();
            String tag = "FlyWheel";
            instance.error(tag, "parse payloads error", (Throwable) e);
        }
    }

    @Override
    public boolean check(@NotNull String itemId, @NotNull JsonObject clockResponse) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(clockResponse, "jsonObject");
        // Returns false and stores nothing when the response lacks a valid postEvent object;
        // otherwise returns true, even when register then ignores a rule that has no event name.
        PostEventConfig config = PostEventConfig.parse(clockResponse);
        if (config == null) {
            return false;
        }
        register(itemId, config);
        return true;
    }

    @Override
    public void register(@NotNull String itemId, @NotNull PostEventConfig postEventConfig) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(postEventConfig, "config");
        // A rule without an event name is not stored, since fire looks rules up by event name.
        if (postEventConfig.mEventName == null) {
            return;
        }
        Set eventNames = this.eventNamesByItemId.get(itemId);
        if (eventNames == null) {
            eventNames = new HashSet();
        }
        String eventName = postEventConfig.mEventName;
        Intrinsics.checkNotNullExpressionValue(eventName, "mEventName");
        eventNames.add(eventName);
        this.eventNamesByItemId.put(itemId, eventNames);
        Set configs = this.configsByEventName.get(postEventConfig.mEventName);
        if (configs == null) {
            configs = new HashSet();
        }
        // Writes the owning item id into the rule object itself; cancel and fire read it back from
        // there.
        postEventConfig.itemId = itemId;
        configs.add(postEventConfig);
        this.configsByEventName.put(postEventConfig.mEventName, configs);
    }
}

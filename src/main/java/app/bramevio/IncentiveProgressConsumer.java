/*
 * Consumes an incentive-progress ModelResponse and hands the achievement map of one chosen
 * category to an optional callback. It then reports unviewed achievements back to the server as
 * viewed. Nested loops flatten category, dimension and achievement into (AchievementKey, id)
 * pairs, which are regrouped by key, so each category and dimension combination becomes one
 * ActiveIncentiveConfig request with active type "VIEW". The requests are merged, and their
 * outcomes go to IncentiveProgressResultConsumer and IncentiveProgressFailureConsumer. Exceptions
 * raised while building them are caught and logged.
 */
package app.bramevio;

import app.startup2.LogOptFlag;
import app.valmedex.ValmeDexApiFactory;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import json.JsonSerializer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import valmedex.model.AchievementData;
import valmedex.model.ActiveIncentiveConfig;
import valmedex.model.ValmeDexUserAchievement;
import valmedex.model.ModelResponse;
import valmedex.model.UserAchievements;

import network.ResponseMapper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class IncentiveProgressConsumer<T> implements Consumer {
    /**
     * Shared instance with a null callback and a null category, so the callback branch never fires
     * but the viewed report still runs.
     */
    public static final IncentiveProgressConsumer instance = new IncentiveProgressConsumer<>(null, null);
    public final Function1<Map<String, UserAchievements>, Unit> callback;
    public final String category;

    @Override
    public void accept(Object o) {
        ModelResponse response = (ModelResponse) o;
        if (PatchProxy.applyVoidOneRefs(response, this, IncentiveProgressConsumer.class, "1")) {
            return;
        }
        // The status only picks the debug log text. The achievement map is processed whatever the
        // status is.
        if (response.getStatus() == 200) {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.debug("ValmeDexUserCenter", "incentiveProgress success");
            }
        } else if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("ValmeDexUserCenter", "incentiveProgress failed: " + response.getMessage());
        }
        // A null data or a null achievement map shows up as an exception inside the try below,
        // where it is logged rather than thrown.
        AchievementData data = response.getData();
        Function1<Map<String, UserAchievements>, Unit> callback = this.callback;
        String category = this.category;
        try {
            Iterable categoryEntries = data.getAchievementMap().entrySet();
            ArrayList keyedIds = new ArrayList<>();
            for (Map.Entry entry : (Iterable<Map.Entry>) categoryEntries) {
                String key = (String) entry.getKey();
                Map value = (Map) entry.getValue();
                // The callback runs once per matching category, before that category's
                // achievements are filtered. With a null category it matches only a null key.
                if (Intrinsics.areEqual(key, category) && callback != null) {
                    callback.invoke(value);
                }

                Iterable dimensionEntries = value.entrySet();
                ArrayList categoryIds = new ArrayList<>();
                for (Map.Entry dimensionEntry : (Iterable<Map.Entry>) dimensionEntries) {
                    String dimension = (String) dimensionEntry.getKey();
                    Iterable achievements = ((UserAchievements) dimensionEntry.getValue()).getAchievements();
                    ArrayList unviewed = new ArrayList<>();
                    for (Object item : achievements) {
                        ValmeDexUserAchievement achievement = (ValmeDexUserAchievement) item;
                        // Worked example: under key "DAILY", an item with status 3 and viewedTime
                        // 0 is kept, while one with status 2, or with viewedTime 5, is dropped.
                        int status = achievement.getStatus();
                        // Completed or claimable achievements not yet viewed, milestone tasks excluded
                        if ((status == 1 || achievement.getStatus() == 3) && achievement.getViewedTime() == 0L
                                && !Intrinsics.areEqual(key, "MILESTONE_TASK")) {
                            unviewed.add(item);
                        }
                    }

                    ArrayList keyedPairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unviewed, 10));
                    for (ValmeDexUserAchievement achievement : (ArrayList<ValmeDexUserAchievement>) unviewed) {
                        // Grouping below relies on AchievementKey's equals and hashCode, so pairs
                        // with the same category and dimension land in one list.
                        keyedPairs.add(new Pair(new ValmeDexUserCenter.AchievementKey(key, dimension), achievement.getId()));
                    }

                    CollectionsKt.addAll(categoryIds, keyedPairs);
                }

                CollectionsKt.addAll(keyedIds, categoryIds);
            }

            // LinkedHashMap keeps keys in first-seen order, so requests follow the iteration
            // order. Example: pairs (A/x, 1), (A/x, 2) and (B/y, 3) give {A/x: [1, 2], B/y: [3]},
            // which means two requests.
            LinkedHashMap grouped = new LinkedHashMap<>();
            for (Object item : keyedIds) {
                ValmeDexUserCenter.AchievementKey achievementKey = (ValmeDexUserCenter.AchievementKey) ((Pair) item).getFirst();
                Object ids = grouped.get(achievementKey);
                if (ids == null) {
                    ids = new ArrayList<>();
                    grouped.put(achievementKey, ids);
                }

                ((List) ids).add((String) ((Pair) item).getSecond());
            }

            ArrayList requests = new ArrayList<>(grouped.size());
            for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
                ValmeDexUserCenter.AchievementKey achievementKey = (ValmeDexUserCenter.AchievementKey) entry.getKey();
                List idList = (List) entry.getValue();
                ActiveIncentiveConfig request = new ActiveIncentiveConfig();
                request.setIdList(idList);
                request.setActiveType("VIEW");
                request.setIncentiveCategory(achievementKey.getCategory());
                request.setAchievementType(achievementKey.getDimension());
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(request));
                // Each call is configured to subscribe on Schedulers.io() and to map through
                // ResponseMapper. The calls are collected here and subscribed together by the
                // merge below.
                requests.add(ValmeDexApiFactory.getService().submitIncentiveAchievements(body).subscribeOn(Schedulers.io()).map(new ResponseMapper<>()));
            }

            // When there are no unviewed items, the list is empty and no request is made.
            if (!requests.isEmpty()) {
                Observable.merge(requests).subscribe(IncentiveProgressResultConsumer.INSTANCE, IncentiveProgressFailureConsumer.INSTANCE);
            }
        } catch (Exception e) {
            KLogger.e("ValmeDexUserCenter", "incentiveProgress error: " + e.getMessage());
        }
    }

    public IncentiveProgressConsumer(Function1<? super Map<String, UserAchievements>, Unit> callback, String category) {
        // The cast only narrows the generic bound; any Function1 over such maps is accepted.
        this.callback = (Function1<Map<String, UserAchievements>, Unit>) (Function1) callback;
        this.category = category;
    }
}

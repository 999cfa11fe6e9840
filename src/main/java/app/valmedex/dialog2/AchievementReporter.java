/*
 * Takes a map of achievement lists keyed by category, picks the newest reached and unviewed
 * total-incentive and daily-incentive achievements, derives the dialog flags and count from them,
 * and posts a ShowDialogTask to the UI thread. It then reports every unviewed achievement in the
 * map as VIEW requests to the incentive service, one per category key, and merges them with the
 * user-center consumers as result and failure handlers. The dialog task is posted before any
 * request is built. When PatchProxy returns anything other than the PatchProxyResult class, that
 * value is returned and none of this runs.
 */
package app.valmedex.dialog2;

import util.MainThreadRunner;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.dialog.action.ValmeDexInspirationPointsRewardAction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import valmedex.model.ActiveIncentiveConfig;
import valmedex.model.ValmeDexUserAchievement;
import valmedex.model.ValmeDexUserAchievementCountDetail;
import valmedex.model.UserAchievements;

import app.valmedex.ValmeDexApiFactory;
import app.bramevio.IncentiveProgressFailureConsumer;
import app.bramevio.IncentiveProgressResultConsumer;
import app.bramevio.ValmeDexUserCenter;

import network.ResponseMapper;

import io.reactivex.Observable;

import json.JsonSerializer;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class AchievementReporter implements Function1 {

    /**
     * The action the dialog task is built for; it is also the first argument given to PatchProxy.
     */
    public final ValmeDexInspirationPointsRewardAction action;

    public AchievementReporter(ValmeDexInspirationPointsRewardAction action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        ValmeDexInspirationPointsRewardAction action = this.action;
        Map map = (Map) obj;
        // Key "7" with the action and map; a non-sentinel result short-circuits the whole body.
        Object result = PatchProxy.applyTwoRefsWithListener(action, map, null, ValmeDexInspirationPointsRewardAction.class, "7");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            // A null map fails this check before any lookup is made.
            Intrinsics.checkNotNullParameter(map, "it");
            // Last reached (status 3) and not yet viewed total-incentive achievement, by the sorted order
            UserAchievements tia = (UserAchievements) map.get("TOTAL_INCENTIVE_COUNT");
            ValmeDexUserAchievement unclaimedTIA = null;
            if (tia != null) {
                // Sorting uses PointsComparator, so which entry counts as last depends on that
                // order, not on the order getAchievements returns.
                List sorted = CollectionsKt.sortedWith(tia.getAchievements(), new ValmeDexInspirationPointsRewardAction.PointsComparator<>());
                ListIterator iterator = sorted.listIterator(sorted.size());
                while (iterator.hasPrevious()) {
                    ValmeDexUserAchievement achievement = (ValmeDexUserAchievement) iterator.previous();
                    if (achievement.getStatus() == 3 && achievement.getViewedTime() == 0L) {
                        unclaimedTIA = achievement;
                        break;
                    }
                }
            }
            // Daily achievements are scanned from the end in their given order, unsorted, for the
            // last one with status 3 and viewedTime 0.
            UserAchievements dia = (UserAchievements) map.get("DAILY_INCENTIVE_COUNT");
            ValmeDexUserAchievement unclaimedDIA = null;
            if (dia != null) {
                List<ValmeDexUserAchievement> achievements = dia.getAchievements();
                ListIterator<ValmeDexUserAchievement> iterator = achievements.listIterator(achievements.size());
                while (iterator.hasPrevious()) {
                    ValmeDexUserAchievement achievement = iterator.previous();
                    if (achievement.getStatus() == 3 && achievement.getViewedTime() == 0L) {
                        unclaimedDIA = achievement;
                        break;
                    }
                }
            }
            boolean showCheckIn = unclaimedDIA != null;
            // Both flags stay null when no total-incentive achievement was found; threshold 5
            // gives showLoginCredits true and needToReportTIA false, threshold 0 gives false and
            // true, and a negative threshold gives false for both.
            Boolean showLoginCredits = unclaimedTIA == null ? null : Boolean.valueOf(unclaimedTIA.getCondition().getCountThreshold() > 0);
            Boolean needToReportTIA = unclaimedTIA == null ? null : Boolean.valueOf(unclaimedTIA.getCondition().getCountThreshold() == 0);
            ValmeDexUserAchievementCountDetail count;
            Integer totalIncentiveCount;
            int i;
            // Falls back to 0 when there is no achievement, no count detail or a null total; a
            // total of 12 passes 12 to the task.
            if (unclaimedTIA != null && (count = unclaimedTIA.getCount()) != null
                    && (totalIncentiveCount = count.getTotalIncentiveCount()) != null) {
                i = totalIncentiveCount;
            } else {
                i = 0;
            }
            ValmeDexInspirationPointsRewardAction.ShowDialogTask showDialogTask = new ValmeDexInspirationPointsRewardAction.ShowDialogTask(showCheckIn, action, showLoginCredits, i, needToReportTIA);
            // Posted before reporting, so the dialog uses the state computed above whatever
            // happens while the requests are built.
            MainThreadRunner.runOnUiThread(showDialogTask);
            ValmeDexUserCenter valmeDexUserCenter = ValmeDexUserCenter.INSTANCE;
            Objects.requireNonNull(valmeDexUserCenter);
            // Reporting runs only when PatchProxy does not handle key "29" on the user center.
            if (!PatchProxy.applyVoidOneRefs(map, valmeDexUserCenter, ValmeDexUserCenter.class, "29")) {
                Intrinsics.checkNotNullParameter(map, "map");
                try {
                    Result.Companion companion = Result.Companion;
                    // Pairs of (category key, achievement id) for every unviewed achievement
                    ArrayList pairs = new ArrayList();
                    for (Object element : map.entrySet()) {
                        Map.Entry entry = (Map.Entry) element;
                        String category = (String) entry.getKey();
                        List achievements = ((UserAchievements) entry.getValue()).getAchievements();
                        // Unlike the dialog search, this pass covers every category in the map and
                        // accepts status 1 as well as status 3.
                        ArrayList unviewed = new ArrayList();
                        for (Object achievementElement : achievements) {
                            ValmeDexUserAchievement achievement = (ValmeDexUserAchievement) achievementElement;
                            if ((achievement.getStatus() == 1 || achievement.getStatus() == 3)
                                    && achievement.getViewedTime() == 0L) {
                                unviewed.add(achievementElement);
                            }
                        }
                        ArrayList categoryPairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(unviewed, 10));
                        for (Object achievementElement : unviewed) {
                            ValmeDexUserAchievement achievement = (ValmeDexUserAchievement) achievementElement;
                            // Each key is built from the fixed string "MILESTONE_TASK" and the map
                            // key, so for {TOTAL_INCENTIVE_COUNT: [a, b]} both pairs share one
                            // key.
                            categoryPairs.add(new Pair(new ValmeDexUserCenter.AchievementKey("MILESTONE_TASK", category), achievement.getId()));
                        }
                        CollectionsKt.addAll(pairs, categoryPairs);
                    }
                    // LinkedHashMap keeps keys in first-seen order and ids in pair order, and
                    // duplicate ids are kept; the example above becomes one key with ids [a, b].
                    LinkedHashMap grouped = new LinkedHashMap();
                    for (Object element : pairs) {
                        Pair pair = (Pair) element;
                        ValmeDexUserCenter.AchievementKey key = (ValmeDexUserCenter.AchievementKey) pair.getFirst();
                        Object ids = grouped.get(key);
                        if (ids == null) {
                            ids = new ArrayList();
                            grouped.put(key, ids);
                        }
                        ((List) ids).add((String) pair.getSecond());
                    }
                    // One request per key, so N categories with unviewed achievements produce N
                    // requests.
                    ArrayList requests = new ArrayList(grouped.size());
                    for (Object element : grouped.entrySet()) {
                        Map.Entry entry = (Map.Entry) element;
                        ValmeDexUserCenter.AchievementKey key = (ValmeDexUserCenter.AchievementKey) entry.getKey();
                        List value = (List) entry.getValue();
                        ActiveIncentiveConfig activeIncentiveConfig = new ActiveIncentiveConfig();
                        activeIncentiveConfig.setIdList(value);
                        activeIncentiveConfig.setActiveType("VIEW");
                        activeIncentiveConfig.setIncentiveCategory(key.getCategory());
                        activeIncentiveConfig.setAchievementType(key.getDimension());
                        String json = JsonSerializer.INSTANCE.toJson(activeIncentiveConfig);
                        // The config is serialized to JSON and sent as an application/json body.
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
                        // Each request is subscribed on the io scheduler, and its response is
                        // passed through ResponseMapper before merging.
                        requests.add(ValmeDexApiFactory.getService().submitIncentiveAchievements(body).subscribeOn(Schedulers.io()).map(new ResponseMapper<>()));
                    }
                    // With no unviewed achievements, nothing is sent.
                    if (!requests.isEmpty()) {
                        Observable.merge(requests).subscribe(IncentiveProgressResultConsumer.INSTANCE, IncentiveProgressFailureConsumer.INSTANCE);
                    }
                } catch (Throwable th) {
                    // A throwable raised while building or subscribing is caught here, so it does
                    // not leave invoke.
                    Result.Companion companion2 = Result.Companion;
                    ResultKt.createFailure(th);
                }
            }
            unit = Unit.INSTANCE;
            // Reached only on the path that ran the body, with the same key "7".
            PatchProxy.onMethodExit(ValmeDexInspirationPointsRewardAction.class, "7");
        }
        return unit;
    }
}

/*
 * Measures app usage per session and sends it as one AppUsageStatEvent. startSession opens a
 * session by recording the start time; resume and pause callbacks switch between per-page timers
 * and a system timer covering the gaps between pages; reportUsage stops all timers, packs their
 * durations and the scroll depth of the current screen into the event, and resets everything. An
 * appStartTime of -1 marks no open session, so reportUsage does nothing until startSession runs
 * again.
 */
package app.feed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.exception.DisposableUtil;

import com.google.gson.Gson;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.async.Async;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.UsageTasks;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.activity.PageInfo;

import eventlog.DurationTimer;
import app.log.report.EventLogUtils;

import grid.WrapContentGridView;

import io.AppUsageEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import app.pager.FragmentProvider;

import androidx.core.view.ViewCompat;

import androidx.viewpager.widget.PagerAdapter;

import usage.AppUsageTracker;

public class UsageStatReporter implements AppUsageTracker {
    /**
     * Elapsed-realtime milliseconds at session start, or -1 between a report and the next
     * startSession.
     */
    public long appStartTime = -1;
    public final AppUsageEvent.Builder eventBuilder = AppUsageEvent.newBuilder();
    public final Map<String, DurationTimer> activityStats = new HashMap<>();
    public DurationTimer currentPageStat;
    public final Map<String, DurationTimer> fragmentStats = new HashMap<>();
    public DurationTimer previousPageStat;
    public DurationTimer systemInvokeStat = new DurationTimer();
    public Disposable sessionTracker;

    @Override
    @SuppressLint("RxJavaEmptyErrorConsumer")
    public void startSession() {
        // Only the first call after a reset sets the start, so later resumes in the same session
        // do not move it.
        if (appStartTime == -1) {
            appStartTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public long getStartTime() {
        return appStartTime;
    }

    @Override
    @SuppressLint("RxJavaEmptyErrorConsumer")
    public void reportUsage(Context context) {
        if (appStartTime == -1) {
            return;
        }

        DisposableUtil.dispose(sessionTracker);

        ClientStat.AppUsageStatEvent statEvent = new ClientStat.AppUsageStatEvent();
        if (context instanceof GifshowActivity) {
            GifshowActivity activity = (GifshowActivity) context;
            View decorView = activity.getWindow().getDecorView();
            // Scroll depth comes from the first scrollable view found depth-first from the
            // window's decor view.
            View scrollableView = findScrollableView(decorView);
            Integer lastVisiblePosition = 0;
            if (scrollableView instanceof AbsListView) {
                AbsListView listView = (AbsListView) scrollableView;
                if (listView.getAdapter() != null) {
                    lastVisiblePosition = listView.getLastVisiblePosition();
                }
            } else if (scrollableView instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) scrollableView;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager.getChildCount() > 0) {
                    View lastChild = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
                    // The adapter position of the last laid-out child is taken as the last visible
                    // item.
                    lastVisiblePosition = ((RecyclerView.LayoutParams) lastChild.getLayoutParams()).getViewAdapterPosition();
                }
            } else {
                // Any other scrollable type, or none found, records null, and the stat event then
                // gets 0.
                lastVisiblePosition = null;
            }
            String url = activity.getUrl();
            AppUsageEvent pageEvent = (AppUsageEvent) eventBuilder.a;
            pageEvent.lastPageUri = url;
            pageEvent.scrollOutItemCount = lastVisiblePosition;
            pageEvent.scrollOutScreenCount = null;
            statEvent.itemCountScrolled = lastVisiblePosition == null ? 0 : lastVisiblePosition.intValue();
            statEvent.screenCountScrolled = 0;

            statEvent.urlPackage = EventLogUtils.getUrlPackage();
        }

        // Stays 0 when the current user id is not a number.
        long userId = 0;
        try {
            userId = Long.valueOf(QCurrentUser.me().getId());
        } catch (NumberFormatException e) {
            // ignore
        }

        AppUsageEvent usageEvent = (AppUsageEvent) eventBuilder.a;
        usageEvent.seqId = System.currentTimeMillis();
        usageEvent.visitorId = userId;
        usageEvent.clientTimestamp = System.currentTimeMillis();
        // Converting milliseconds to milliseconds leaves the value as is: a start of 10000 and now
        // of 70000 give 60000.
        usageEvent.usageTime = TimeUnit.MILLISECONDS.toMillis(SystemClock.elapsedRealtime() - appStartTime);

        // Both values use the elapsed-realtime clock, not wall-clock time.
        statEvent.appUseTimeStart = appStartTime;
        statEvent.appUseDuration = SystemClock.elapsedRealtime() - appStartTime;

        ArrayList<AppUsageTracker.PageDuration> activityDurations = new ArrayList<>();

        // Added at report time, so the gap time between pages counts toward totalActivityDuration.
        activityStats.put("ks://system_invoke", systemInvokeStat);

        long totalActivityDuration = 0;
        for (Map.Entry<String, DurationTimer> item : activityStats.entrySet()) {
            // Every timer is stopped before its duration is taken, including the one for the page
            // still open.
            item.getValue().stop();
            long duration = item.getValue().getDuration();
            activityDurations.add(new AppUsageTracker.PageDuration(item.getKey(), duration));
            totalActivityDuration += duration;
        }

        // Fragment durations are listed in the detail but not added to totalActivityDuration.
        ArrayList<AppUsageTracker.PageDuration> fragmentDurations = new ArrayList<>();
        for (Map.Entry<String, DurationTimer> item : fragmentStats.entrySet()) {
            item.getValue().stop();
            long duration = item.getValue().getDuration();
            fragmentDurations.add(new AppUsageTracker.PageDuration(item.getKey(), duration));
        }

        // The detail is the JSON of both totals and both per-key lists, stored as a string on the
        // event.
        String details = new Gson().toJson(new AppUsageTracker.UsageDetail(totalActivityDuration,
                statEvent.appUseDuration, activityDurations, fragmentDurations));

        ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
        statEvent.detail = details;
        statPackage.appUsageStatEvent = statEvent;

        EventLogUtils.reportStatPackage(statPackage);
        Async.submit(UsageTasks.AFTER_REPORT);

        // Resets all timers so the next session starts from zero; clearing currentPageStat means
        // the next resume has no previous timer to stop.
        fragmentStats.clear();
        activityStats.clear();
        previousPageStat = null;
        currentPageStat = null;
        systemInvokeStat = new DurationTimer();

        // Closes the session, so the next startSession opens a new one.
        appStartTime = -1;
    }

    @Override
    public void onActivityCreated(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Page time stops and gap time starts, handing time to the system timer until the next
        // resume.
        systemInvokeStat.start();
        getPageStat(activity).stop();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Stops whatever page was current before starting this one, so only one page timer runs at
        // a time even if a pause was missed.
        DurationTimer previousStat = currentPageStat;
        if (previousStat != null) {
            previousStat.stop();
        }
        DurationTimer pageStat = getPageStat(activity);
        pageStat.start();
        systemInvokeStat.stop();
        currentPageStat = pageStat;
    }

    /**
     * The key is "type/name" from the page info for GifshowActivity, the simple class name for
     * other activities, and "background" for null; an unseen key gets a new timer, so separate
     * resumes of an activity named MainActivity both add to the one "MainActivity" entry.
     */
    public final DurationTimer getPageStat(Activity activity) {
        String key;
        if (activity instanceof GifshowActivity) {
            PageInfo page = ((GifshowActivity) activity).getPageInfo();
            key = page.getPageType() + "/" + page.getPageName();
        } else {
            key = activity == null
                    ? "background" : activity.getClass().getSimpleName();
        }
        DurationTimer stat = activityStats.get(key);
        if (stat == null) {
            stat = new DurationTimer();
            activityStats.put(key, stat);
        }
        return stat;
    }

    public static View findScrollableView(View view) {
        try {
            // A WrapContentGridView ends its branch with null, so it is never chosen and the
            // search moves on to its siblings.
            if (view instanceof WrapContentGridView) {
                return null;
            }
            // For a ViewPager only the primary fragment of a FragmentProvider adapter is searched;
            // any other pager yields null.
            if (view instanceof ViewPager) {
                ViewPager pager = (ViewPager) view;
                PagerAdapter pagerAdapter = pager.getAdapter();
                if (pagerAdapter instanceof FragmentProvider) {
                    Fragment fragment = ((FragmentProvider) pagerAdapter).getPrimaryItem();
                    if (fragment != null && fragment.getView() != null) {
                        return findScrollableView(fragment.getView());
                    }
                    return null;
                }
                return null;
            }
            // A view counts if it is a list or ScrollView or can still scroll up or down, so a
            // RecyclerView with nothing to scroll is skipped and its children are searched
            // instead.
            if (view instanceof AbsListView
                    || view instanceof ScrollView || ViewCompat.canScrollVertically(view, -1)
                    || ViewCompat.canScrollVertically(view, 1)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = group.getChildAt(i);
                    // Hidden and gone children are skipped, and the first match in child order
                    // wins.
                    if (child.getVisibility() == View.VISIBLE) {
                        View scrollableView = findScrollableView(child);
                        if (scrollableView != null) {
                            return scrollableView;
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            // ignore
        }
        // Also reached when a RuntimeException was thrown during the search.
        return null;
    }
}

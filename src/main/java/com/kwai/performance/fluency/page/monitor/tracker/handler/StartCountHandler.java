/*
 * Counts how many times each page is created, keyed by page name, in the shared
 * PageRegistry.pageCounts map. Only onCreate does work. Interception, calculate, cancel and fail
 * go to PageTrackerListener.Defaults, and the other callbacks are empty. Nothing in this handler
 * lowers or removes a count, so entries only grow here.
 */
package com.kwai.performance.fluency.page.monitor.tracker.handler;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.performance.fluency.page.monitor.tracker.base.Tracker;

import java.util.Map;

import briverix.PageRegistry;

import pageconfig.CalculateEvent;

import page.tracking.PageTrackerListener;

import pageinfo.PageInfoUtils;

/**
 * Has no fields of its own; all counting state lives in PageRegistry.pageCounts, shared with
 * whatever else reads that map.
 */
public final class StartCountHandler extends Tracker implements PageTrackerListener {
    public static final StartCountHandler INSTANCE = new StartCountHandler();

    @Override
    public void firstFrameDraw(Object page) {
    }

    @Override
    public void onCreate(Object page) {
        // Pages without a resolvable name are not counted. Because counting is by name, pages that
        // resolve to the same name share one entry.
        String pageName = PageInfoUtils.getPageName(page);
        if (pageName != null) {
            Map<String, Integer> map = PageRegistry.pageCounts;
            // An existing name has its value raised by one: a page created twice goes from 1 to 2.
            // A name present with a null value counts as 0, so it becomes 1.
            if (map.containsKey(pageName)) {
                Integer num = map.get(pageName);
                map.put(pageName, Integer.valueOf((num != null ? num.intValue() : 0) + 1));
                // This return stops the first-creation put below from overwriting the value just
                // raised.
                return;
            }
            // The first creation of a name stores 1.
            map.put(pageName, 1);
        }
    }

    @Override
    public void onDestroy(Object page) {
    }

    @Override
    public void onFinishDraw(Object page) {
    }

    @Override
    public void onInit(Object page) {
    }

    @Override
    public void onPageRequestEnd(Object page) {
    }

    @Override
    public void onPageRequestStart(Object page) {
    }

    @Override
    public void onPause(Object page) {
    }

    @Override
    public void onResume(Object page) {
    }

    @Override
    public void onStart(Object page) {
    }

    @Override
    public void onViewCreated(Object page) {
    }

    @Override
    public void registerPageInfo(Object page, String pageInfo) {
    }

    @Override
    public void registerPageInfoIfNull(Object page, String pageInfo) {
    }

    @Override
    public boolean interceptPageRequestEnd(String pageKey, String url) {
        // Returns false on every call, after the default handling has run.
        PageTrackerListener.Defaults.defaultInterceptPageRequestEnd(this, pageKey, url);
        return false;
    }

    @Override
    public void onCalculateEvent(String pageKey, CalculateEvent calculateEvent) {
        PageTrackerListener.Defaults.onCalculateEvent(this, pageKey, calculateEvent);
    }

    @Override
    public void onCancel(Object page, String reason) {
        // Cancel and fail are left to the interface defaults and do not touch the counts.
        PageTrackerListener.Defaults.defaultOnCancel(this, page, reason);
    }

    @Override
    public void onFail(String pageKey, String reason) {
        PageTrackerListener.Defaults.defaultOnFail(this, pageKey, reason);
    }

    @Override
    public void trackDoInitAfterViewCreated(Fragment fragment, boolean firstFlag, boolean secondFlag) {
    }

    @Override
    public void trackFirstFrameOnActivity(Activity activity) {
    }

    @Override
    public void trackFirstFrameOnDialog(Dialog dialog) {
    }

    @Override
    public void trackFirstFrameOnFragment(Fragment fragment) {
    }

    @Override
    public void trackFirstFrameOnPopup(Popup popup) {
    }

    @Override
    public void trackOnPageSelect(Fragment fragment) {
    }

    @Override
    public void trackOnPageUnSelect(Fragment fragment) {
    }

    @Override
    public void trackOnPageSelect(Fragment fragment, boolean flag) {
    }
}

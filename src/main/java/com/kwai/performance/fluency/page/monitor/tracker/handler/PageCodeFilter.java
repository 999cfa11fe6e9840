/*
 * Acts only when registerPageInfoIfNull is called and otherwise leans on the interface's shared
 * defaults. For a page whose name PageInfoUtils can resolve, it asks PageInfoUtils for the page
 * key and makes no registry call. Interception, calculate, cancel and fail events go to
 * PageTrackerListener.Defaults, with this tracker passed as the caller. Every other callback has
 * an empty body.
 */
package com.kwai.performance.fluency.page.monitor.tracker.handler;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.performance.fluency.page.monitor.tracker.base.Tracker;

import pageconfig.CalculateEvent;

import page.tracking.PageTrackerListener;

import pageinfo.PageInfoUtils;

/**
 * Has no fields of its own; callers use the INSTANCE singleton.
 */
public final class PageCodeFilter extends Tracker implements PageTrackerListener {
    public static final PageCodeFilter INSTANCE = new PageCodeFilter();

    @Override
    public void firstFrameDraw(Object page) {
    }

    @Override
    public void onCreate(Object page) {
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
        // The key lookup runs only for pages that resolve to a name; a page with no name gets no
        // lookup at all. The pageInfo argument is not read.
        if (PageInfoUtils.getPageName(page) != null) {
            PageInfoUtils.getPageKey(page);
        }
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
        // Cancel and fail take the interface defaults, not the registry listener fan-out that
        // ListenerHandler performs.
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

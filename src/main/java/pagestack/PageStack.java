package pagestack;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.kwai.framework.activitycontext.ActivityContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import ef.NavigateBackParamReceiver;

import pagelog.LogTags;
import pagelog.PageLogger;
import pagereport.PageReporter;
import permission.PermissionListener;

/**
 * The open pages, oldest first: one record per live activity, following ActivityContext's activity
 * stack. Pages mark themselves as back targets and go back to a page by its uri or page code.
 */
public class PageStack {
    public static final PageStack INSTANCE = new PageStack();
    public static final List<PageRecord> stack = new CopyOnWriteArrayList<>();
    private static final int BY_URI = 1;

    private PageStack() {
        ActivityContext.registerListener(new ActivityContext.LifecycleListener() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sync();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sync();
            }
        });
    }

    /** Drops the records of closed pages and adds records for new ones, in the activity stack's order. */
    private synchronized void sync() {
        List<PageRecord> pages = new ArrayList<>();
        for (WeakReference<Activity> reference : ActivityContext.getInstance().activityStack) {
            Activity activity = reference.get();
            if (activity == null || activity.isFinishing()) {
                continue;
            }
            PageRecord record = null;
            for (PageRecord known : stack) {
                if (known.getActivity() == activity) {
                    record = known;
                }
            }
            pages.add(record != null ? record : new PageRecord(activity));
        }
        if (!pages.equals(stack)) {
            stack.clear();
            stack.addAll(pages);
        }
    }

    public List<PageRecord> getPages() {
        sync();
        return stack;
    }

    public PageRecord getTopPage() {
        List<PageRecord> pages = snapshot();
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }

    /** The newest page marked as target, described, or null. */
    public String getTargetPage() {
        PageRecord target = findLast(null, 0);
        return target == null ? null : target.describe();
    }

    public String getPageStackString() {
        return getPages().toString();
    }

    /** Marks the newest page of the uri as the back target. */
    public boolean markTargetByUri(String uri) {
        PageRecord record = findLast(uri, BY_URI);
        if (record == null) {
            return false;
        }
        record.setTarget(true);
        PageLogger.INSTANCE.info(LogTags.tagOf("PageStack"), record.describe() + " markTargetByUri");
        return true;
    }

    /** The newest page with the uri (by 1) or page code (by 2); with no key, the newest target. */
    private PageRecord findLast(String key, int by) {
        List<PageRecord> pages = snapshot();
        for (int i = pages.size() - 1; i >= 0; i--) {
            PageRecord record = pages.get(i);
            if (key == null ? record.isTarget() : key.equals(by == BY_URI ? record.getUri() : record.getCode())) {
                return record;
            }
        }
        return null;
    }

    /** Goes back to the newest page with the uri (by 1) or page code (by 2); the listener hears (success, code). */
    public void navigateBack(Context context, boolean animated, Map<String, Object> data, String key,
            PermissionListener listener, int by) {
        PageRecord target = key == null || key.isEmpty() ? null : findLast(key, by);
        if (target == null) {
            PageReporter.report(PageReporter.INSTANCE, "page_backFail", buildFailParams(stack, 404), null, null, 12, null);
            dispatch(new NavigateBackStartFail(listener));
            return;
        }
        if (!Objects.equals(target, getTopPage())) {
            backToPage(context, animated, data, target);
        }
        PageReporter.report(PageReporter.INSTANCE, "page_backSuccess", buildSuccessParams(stack), null, null, 12, null);
        dispatch(new NavigateBackStartSuccess(listener));
    }

    /** Closes the pages above the target, newest first, and hands the data to the target if it takes it. */
    public void backToPage(Context context, boolean animated, Map<String, Object> data, PageRecord target) {
        List<PageRecord> pages = snapshot();
        for (int i = pages.size() - 1; i >= 0 && pages.get(i) != target; i--) {
            Activity activity = pages.get(i).getActivity();
            if (activity != null) {
                activity.finish();
                if (!animated) {
                    activity.overridePendingTransition(0, 0);
                }
            }
        }
        Activity page = target.getActivity();
        if (data != null && page instanceof NavigateBackParamReceiver) {
            ((NavigateBackParamReceiver) page).onReceiveNavigateBackParam(data);
        }
        PageLogger.INSTANCE.info(LogTags.tagOf("PageStack"), "back to " + target.describe());
    }

    /** backToPage as a Kotlin caller with default arguments calls it (the arguments after target are unused). */
    public static void backToPage$default(PageStack pageStack, Context context, boolean animated,
            Map<String, Object> data, PageRecord target, Object unused, int unusedFlags, int mask, Object marker) {
        pageStack.backToPage(context, animated, data, target);
    }

    /** A copy of the synced pages, taken while no sync is replacing them. */
    private synchronized List<PageRecord> snapshot() {
        return new ArrayList<>(getPages());
    }

    /** Runs a navigate-back answer on the main thread. */
    public void dispatch(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public Map<String, Object> buildFailParams(List<PageRecord> pages, int code) {
        Map<String, Object> params = buildSuccessParams(pages);
        params.put("code", code);
        return params;
    }

    public Map<String, Object> buildSuccessParams(List<PageRecord> pages) {
        Map<String, Object> params = new HashMap<>();
        params.put("stackSize", String.valueOf(pages.size()));
        params.put("pageStack", pages.toString());
        return params;
    }
}

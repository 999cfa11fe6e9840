/*
 * Forwards page events from the tracker interface to listeners kept in the shared PageRegistry
 * singleton. Each forwarding method resolves the page to a key through PageInfoUtils. It drops the
 * event unless PageRegistry holds a PageConfig for that key. It then calls the listener mapped to
 * that key first, and every listener in the registry's global list after it. Cancel and fail
 * events also stamp the config's lastTs and log its result code and reason, while the empty
 * callbacks are events this handler does not forward.
 */
package com.kwai.performance.fluency.page.monitor.tracker.handler;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.performance.fluency.page.monitor.tracker.base.Tracker;

import java.util.Iterator;

import briverix.PageRegistry;
import briverix.AlbeDorListener;

import pageconfig.CalculateEvent;
import pageconfig.PageConfig;

import page.tracking.PageTrackerListener;

import logging.PageLogger;

import pageinfo.PageInfoUtils;

/**
 * Keeps no fields of its own and is reached through INSTANCE; everything it reads or writes lives
 * in PageRegistry and the PageConfig objects held there.
 */
public final class ListenerHandler extends Tracker implements PageTrackerListener {
    public static final ListenerHandler INSTANCE = new ListenerHandler();

    @Override
    public void firstFrameDraw(Object page) {
        // A null key means the page cannot be identified, so no listener hears about this frame.
        String pageKey = PageInfoUtils.getPageKey(page);
        if (pageKey != null) {
            // Pages with no registered config are not monitored, so the event stops here even if a
            // listener is mapped to the key.
            PageConfig pageConfig = PageRegistry.INSTANCE.getPageConfigs().get(pageKey);
            if (pageConfig != null) {
                PageRegistry registry = PageRegistry.INSTANCE;
                AlbeDorListener listener = registry.getListenerMap().get(pageKey);
                if (listener != null) {
                    listener.onFirstFrameDraw(page, pageConfig);
                }
                // The page's own listener has already run; the global listeners now get the same
                // call in the order the list iterates.
                Iterator<AlbeDorListener> iterator = registry.getListeners().iterator();
                while (iterator.hasNext()) {
                    iterator.next().onFirstFrameDraw(page, pageConfig);
                }
                // The after phase starts only once every listener has received onFirstFrameDraw,
                // so an afterFirstFrameDraw handler runs after all first-frame handlers, including
                // those of other listeners. This reads the same registry singleton as above.
                PageRegistry registry2 = PageRegistry.INSTANCE;
                AlbeDorListener listener2 = registry2.getListenerMap().get(pageKey);
                if (listener2 != null) {
                    listener2.afterFirstFrameDraw(pageConfig);
                }
                // Global listeners again follow the mapped one, and afterFirstFrameDraw receives
                // only the config, not the page.
                Iterator<AlbeDorListener> afterIterator = registry2.getListeners().iterator();
                while (afterIterator.hasNext()) {
                    afterIterator.next().afterFirstFrameDraw(pageConfig);
                }
            }
        }
    }

    @Override
    public void onCreate(Object page) {
    }

    @Override
    public void onFinishDraw(Object page) {
        // Same gate as firstFrameDraw, a non-null key with a registered config, but with a single
        // phase and no after step.
        String pageKey = PageInfoUtils.getPageKey(page);
        if (pageKey != null) {
            PageConfig pageConfig = PageRegistry.INSTANCE.getPageConfigs().get(pageKey);
            if (pageConfig != null) {
                PageRegistry registry = PageRegistry.INSTANCE;
                AlbeDorListener listener = registry.getListenerMap().get(pageKey);
                if (listener != null) {
                    listener.onFinishDraw(page, pageConfig);
                }
                Iterator<AlbeDorListener> iterator = registry.getListeners().iterator();
                while (iterator.hasNext()) {
                    iterator.next().onFinishDraw(page, pageConfig);
                }
            }
        }
    }

    @Override
    public void onInit(Object page) {
        // onInit and both request callbacks pass only the page to listeners, not the config,
        // although a config must still exist for the event to be sent.
        String pageKey = PageInfoUtils.getPageKey(page);
        if (pageKey != null) {
            PageConfig pageConfig = PageRegistry.INSTANCE.getPageConfigs().get(pageKey);
            if (pageConfig != null) {
                PageRegistry registry = PageRegistry.INSTANCE;
                AlbeDorListener listener = registry.getListenerMap().get(pageKey);
                if (listener != null) {
                    listener.onInit(page);
                }
                Iterator<AlbeDorListener> iterator = registry.getListeners().iterator();
                while (iterator.hasNext()) {
                    iterator.next().onInit(page);
                }
            }
        }
    }

    @Override
    public void onPageRequestEnd(Object page) {
        // Listeners see request end only for pages that have a config, in the same
        // mapped-then-global order.
        String pageKey = PageInfoUtils.getPageKey(page);
        if (pageKey != null) {
            PageConfig pageConfig = PageRegistry.INSTANCE.getPageConfigs().get(pageKey);
            if (pageConfig != null) {
                PageRegistry registry = PageRegistry.INSTANCE;
                AlbeDorListener listener = registry.getListenerMap().get(pageKey);
                if (listener != null) {
                    listener.onPageRequestEnd(page);
                }
                Iterator<AlbeDorListener> iterator = registry.getListeners().iterator();
                while (iterator.hasNext()) {
                    iterator.next().onPageRequestEnd(page);
                }
            }
        }
    }

    @Override
    public void onPageRequestStart(Object page) {
        // Request start follows the same key, config and ordering rules as request end.
        String pageKey = PageInfoUtils.getPageKey(page);
        if (pageKey != null) {
            PageConfig pageConfig = PageRegistry.INSTANCE.getPageConfigs().get(pageKey);
            if (pageConfig != null) {
                PageRegistry registry = PageRegistry.INSTANCE;
                AlbeDorListener listener = registry.getListenerMap().get(pageKey);
                if (listener != null) {
                    listener.onPageRequestStart(page);
                }
                Iterator<AlbeDorListener> iterator = registry.getListeners().iterator();
                while (iterator.hasNext()) {
                    iterator.next().onPageRequestStart(page);
                }
            }
        }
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
    public void onDestroy(Object page) {
    }

    @Override
    public boolean interceptPageRequestEnd(String pageKey, String url) {
        // The key is given directly, so there is no page lookup. Listeners are notified only when
        // a config exists, while the default handling below runs for every key.
        PageRegistry registry = PageRegistry.INSTANCE;
        if (registry.getPageConfigs().get(pageKey) != null) {
            AlbeDorListener listener = registry.getListenerMap().get(pageKey);
            if (listener != null) {
                listener.onInterceptPageRequestEnd(pageKey, url);
            }
            Iterator<AlbeDorListener> iterator = registry.getListeners().iterator();
            while (iterator.hasNext()) {
                iterator.next().onInterceptPageRequestEnd(pageKey, url);
            }
        }
        PageTrackerListener.Defaults.defaultInterceptPageRequestEnd(this, pageKey, url);
        // Returns false on every path, whatever the listeners or the default did.
        return false;
    }

    @Override
    public void onCalculateEvent(String pageKey, CalculateEvent calculateEvent) {
        // Handled entirely by the interface's shared default; no registry listener sees calculate
        // events through this handler.
        PageTrackerListener.Defaults.onCalculateEvent(this, pageKey, calculateEvent);
    }

    @Override
    public void onCancel(Object page, String reason) {
        String pageKey = PageInfoUtils.getPageKey(page);
        if (pageKey != null) {
            PageRegistry registry = PageRegistry.INSTANCE;
            PageConfig pageConfig = registry.getPageConfigs().get(pageKey);
            if (pageConfig != null) {
                AlbeDorListener listener = registry.getListenerMap().get(pageKey);
                if (listener != null) {
                    listener.onCancel(pageConfig, reason);
                }
                Iterator<AlbeDorListener> iterator = registry.getListeners().iterator();
                while (iterator.hasNext()) {
                    iterator.next().onCancel(pageConfig, reason);
                }
                // elapsedRealtime counts milliseconds since boot, including deep sleep, so lastTs
                // compares with other elapsedRealtime readings but not with wall-clock time. It is
                // set only after every listener has handled the cancel.
                pageConfig.lastTs = SystemClock.elapsedRealtime();
                // The message is built from the config's resultCode and reason fields, not from
                // the reason argument, in the form code: reason.
                PageLogger.error(pageConfig.resultCode + ": " + pageConfig.reason);
            }
        }
    }

    @Override
    public void onFail(String pageKey, String reason) {
        // The key arrives directly rather than from a page. The rest matches onCancel: the config
        // gate, mapped then global listeners, the lastTs stamp and the error log.
        PageRegistry registry = PageRegistry.INSTANCE;
        PageConfig pageConfig = registry.getPageConfigs().get(pageKey);
        if (pageConfig != null) {
            AlbeDorListener listener = registry.getListenerMap().get(pageKey);
            if (listener != null) {
                listener.onFail(pageConfig, reason);
            }
            Iterator<AlbeDorListener> iterator = registry.getListeners().iterator();
            while (iterator.hasNext()) {
                iterator.next().onFail(pageConfig, reason);
            }
            pageConfig.lastTs = SystemClock.elapsedRealtime();
            PageLogger.error(pageConfig.resultCode + ": " + pageConfig.reason);
        }
    }

    @Override
    public void trackDoInitAfterViewCreated(Fragment fragment, boolean firstFlag, boolean secondFlag) {
    }

    @Override
    public void trackFirstFrameOnActivity(Activity activity) {
        // Activity and fragment first frames reach listeners through their own callbacks, separate
        // from firstFrameDraw, under the same key and config gate.
        String pageKey = PageInfoUtils.getPageKey(activity);
        if (pageKey != null) {
            PageRegistry registry = PageRegistry.INSTANCE;
            PageConfig pageConfig = registry.getPageConfigs().get(pageKey);
            if (pageConfig != null) {
                AlbeDorListener listener = registry.getListenerMap().get(pageKey);
                if (listener != null) {
                    listener.onActivityFirstFrame(activity);
                }
                Iterator<AlbeDorListener> iterator = registry.getListeners().iterator();
                while (iterator.hasNext()) {
                    iterator.next().onActivityFirstFrame(activity);
                }
            }
        }
    }

    /**
     * Dialog and popup first frames, page selection and the init hook after view creation are not
     * forwarded to any listener.
     */
    @Override
    public void trackFirstFrameOnDialog(Dialog dialog) {
    }

    @Override
    public void trackFirstFrameOnFragment(Fragment fragment) {
        // Fragment first frames use the fragment itself for the key lookup and go to the mapped
        // listener before the global ones.
        String pageKey = PageInfoUtils.getPageKey(fragment);
        if (pageKey != null) {
            PageRegistry registry = PageRegistry.INSTANCE;
            PageConfig pageConfig = registry.getPageConfigs().get(pageKey);
            if (pageConfig != null) {
                AlbeDorListener listener = registry.getListenerMap().get(pageKey);
                if (listener != null) {
                    listener.onFragmentFirstFrame(fragment);
                }
                Iterator<AlbeDorListener> iterator = registry.getListeners().iterator();
                while (iterator.hasNext()) {
                    iterator.next().onFragmentFirstFrame(fragment);
                }
            }
        }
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

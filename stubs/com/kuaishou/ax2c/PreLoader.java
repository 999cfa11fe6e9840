// Stands in for the layout-preload library com.kuaishou.ax2c (the maker's, no registry serves
// it). preload inflates the asked copies of each layout (in a MutableContextWrapper when asked,
// so a screen can take them over) and keeps them; getOrWait hands one out, or null when none is
// left, and the caller inflates the layout itself.
package com.kuaishou.ax2c;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;

public final class PreLoader {
    private static final PreLoader INSTANCE = new PreLoader();

    private final SparseArray<ArrayDeque<View>> views = new SparseArray<>();

    private PreLoader() {
    }

    public static PreLoader getInstance() {
        return INSTANCE;
    }

    public void preload(PreloadParam param) {
        Context context = param.useMutableContext ? new MutableContextWrapper(param.context) : param.context;
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int layoutId : param.layoutIds) {
            for (int i = 0; i < param.repeatCount; i++) {
                View view = inflater.inflate(layoutId, null, false);
                synchronized (views) {
                    ArrayDeque<View> queue = views.get(layoutId);
                    if (queue == null) {
                        queue = new ArrayDeque<>();
                        views.put(layoutId, queue);
                    }
                    queue.add(view);
                }
            }
        }
    }

    /** A preloaded copy of the layout moved to the context, or null when none is left. */
    public View getOrWait(Context context, int layoutId, ViewGroup container, boolean attachToContainer) {
        View view;
        synchronized (views) {
            ArrayDeque<View> queue = views.get(layoutId);
            view = queue == null ? null : queue.poll();
        }
        if (view == null) {
            return null;
        }
        if (view.getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) view.getContext()).setBaseContext(context);
        }
        if (container != null && attachToContainer) {
            container.addView(view);
        }
        return view;
    }
}

/*
 * Looks up views under a root by id and attaches click and long-click listeners to them. Every
 * lookup and bind method goes through findView, so a null root yields null, and a bind that finds
 * no view does nothing for that id.
 */
package util;

import android.view.View;

/**
 * Finds views under a root by id and binds click listeners to them.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * The cast is unchecked: a wrong T fails with ClassCastException at the caller's assignment,
     * not here.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View root, int id) {
        return root == null ? null : (T) root.findViewById(id);
    }

    /**
     * find, findById, findViewById and bindWidget are plain aliases of findView.
     */
    public static <T extends View> T find(View root, int id) {
        return findView(root, id);
    }

    public static <T extends View> T findById(View root, int id) {
        return findView(root, id);
    }

    public static <T extends View> T findViewById(View root, int id) {
        return findView(root, id);
    }

    public static <T extends View> T bindWidget(View root, int id) {
        return findView(root, id);
    }

    /** Sets the listener on every view with one of the ids; missing views are skipped. */
    public static void bindClick(View root, View.OnClickListener listener, int... ids) {
        // Ids are handled in order; passing a null listener clears any click listener already set
        // on the found views.
        for (int id : ids) {
            View view = findView(root, id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public static void bindClickListener(View root, View.OnClickListener listener, int... ids) {
        bindClick(root, listener, ids);
    }

    public static void setClickListener(View root, View.OnClickListener listener, int... ids) {
        bindClick(root, listener, ids);
    }

    public static void setOnClickListener(View root, View.OnClickListener listener, int... ids) {
        bindClick(root, listener, ids);
    }

    /**
     * Same loop as bindClick, applied to long clicks.
     */
    public static void bindLongClick(View root, View.OnLongClickListener listener, int... ids) {
        for (int id : ids) {
            View view = findView(root, id);
            if (view != null) {
                view.setOnLongClickListener(listener);
            }
        }
    }

    public static void setLongClickListener(View root, View.OnLongClickListener listener, int... ids) {
        bindLongClick(root, listener, ids);
    }
}

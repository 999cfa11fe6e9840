package inflater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates layouts; a parent given supplies the layout params without attaching the view.
 */
public final class ViewInflater {
    private ViewInflater() {
    }

    public static View inflate(Context context, int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, null, false);
    }

    public static View inflate(Context context, int layoutRes, ViewGroup container, boolean attach) {
        return LayoutInflater.from(context).inflate(layoutRes, container, attach);
    }

    public static View inflate(LayoutInflater inflater, int layoutRes, ViewGroup container, boolean attach) {
        return inflater.inflate(layoutRes, container, attach);
    }

    /**
     * For a fragment's view: the container gives the layout params; the fragment attaches it.
     */
    public static View inflate(LayoutInflater inflater, int layoutRes, ViewGroup container) {
        return inflater.inflate(layoutRes, container, false);
    }

    public static View inflate(ViewGroup parent, int layoutRes) {
        return inflate(parent, layoutRes, false);
    }

    public static View inflate(ViewGroup parent, int layoutRes, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, attach);
    }
}

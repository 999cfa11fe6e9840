package imagehelper;

import java.util.Map;
import java.util.WeakHashMap;

import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.image.callercontext.CallerContext;

import env.AppEnv;

/**
 * Readies a KwaiImageView for reuse: it drops the image shown before and tags the view with the
 * caller context its later loads report to Fresco.
 */
public final class ImageResetHelper {
    private static final Map<KwaiImageView, CallerContext> CALLER_CONTEXTS = new WeakHashMap<>();

    private ImageResetHelper() {
    }

    /** Called once a view is found: it shows nothing and loads under the app's caller context. */
    public static void reset(KwaiImageView view) {
        if (view == null) {
            return;
        }
        clearImage(view);
        CALLER_CONTEXTS.put(view, AppEnv.getCallerContext());
    }

    /** Like reset, for an avatar view. */
    public static void resetAvatar(KwaiImageView view) {
        reset(view);
    }

    /** Drops the image shown, so a view without a new url shows nothing rather than a stale one. */
    public static void clearImage(KwaiImageView view) {
        if (view != null) {
            view.clearImage();
        }
    }

    /** The caller context the view was reset with, or null. */
    public static CallerContext getCallerContext(KwaiImageView view) {
        return view == null ? null : CALLER_CONTEXTS.get(view);
    }
}

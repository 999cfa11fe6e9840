/*
 * Text-replacement setup bound to an animation view, a drawable, or neither, with a string map and
 * an enabled flag that every constructor sets to true.
 */
package animation;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.util.HashMap;
import java.util.Map;

/**
 * At most one of animationView and drawable is set; the no-argument constructor leaves both
 * null.
 */
public class TextDelegate {
    /**
     * Each instance gets its own empty HashMap, so entries are never shared between delegates.
     */
    public final Map<String, String> extras;
    public final LottieAnimationView animationView;
    public boolean enabled;
    public final LottieDrawable drawable;

    public TextDelegate() {
        this.extras = new HashMap<String, String>();
        this.enabled = true;
        this.animationView = null;
        this.drawable = null;
    }

    public TextDelegate(final LottieAnimationView animationView) {
        this.extras = new HashMap<String, String>();
        this.enabled = true;
        this.animationView = animationView;
        this.drawable = null;
    }

    public TextDelegate(final LottieDrawable drawable) {
        this.extras = new HashMap<String, String>();
        this.enabled = true;
        this.animationView = null;
        this.drawable = drawable;
    }
}

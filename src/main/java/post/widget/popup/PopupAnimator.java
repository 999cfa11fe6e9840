/*
 * Base class holding the extension points that subclasses fold into their animation: nested
 * AnimatorCallbacks started on the same view, extra animators played alongside, and listeners
 * added to the combined set. All three lists start empty and are exposed live, so callers add to
 * them before startAnimator runs.
 */
package post.widget.popup;

import android.animation.Animator;

import com.kwai.library.widget.popup.common.PopupInterface;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class PopupAnimator implements PopupInterface.AnimatorCallback {

    @NotNull
    public List<PopupInterface.AnimatorCallback> popupInterfaces;
    @NotNull
    public final List<Animator> animators;
    @NotNull
    public final List<Animator.AnimatorListener> listeners;

    public PopupAnimator() {
        List<Animator> _animators = new ArrayList<>();
        animators = _animators;
        List<Animator.AnimatorListener> _listeners = new ArrayList<>();
        listeners = _listeners;
        popupInterfaces = new ArrayList<>();
    }

    @NotNull
    public final List<PopupInterface.AnimatorCallback> getPopupInterfaces() {
        return popupInterfaces;
    }

    @NotNull
    public final List<Animator> getAnimators() {
        return animators;
    }

    @NotNull
    public final List<Animator.AnimatorListener> getListeners() {
        return listeners;
    }
}

package transition;

import app.previewmodel.PreviewItem;

import org.jetbrains.annotations.Nullable;

/**
 * Callbacks for a transition's start, progress, alpha, finish, cancel and error, plus a getter for
 * its PreviewItem, which may be null.
 */
public interface TransitionListener {
    @Nullable
    PreviewItem getTransition();

    void onAlphaChange(float f);

    void onCancel();

    void onError();

    void onFinish();

    void onProgressChange(float f);

    void onStart();
}

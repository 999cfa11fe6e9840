package transition;

import editor.MaskEditComponent;

import org.jetbrains.annotations.Nullable;

/**
 * Callbacks for a transition's lifecycle, alpha and progress; getTransition may return null.
 */
public interface TransitionListener {
    @Nullable
    MaskEditComponent getTransition();

    void onAlphaChange(float f);

    void onCancel();

    void onError();

    void onFinish();

    void onProgressChange(float f);

    void onStart();
}

/*
 * Callback that receives a list of float time samples with two flags.
 */
package app.fragment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface FrameRateListener {

    void onSample(boolean set, boolean isVideo, @NotNull ArrayList<Float> timeSample);
}

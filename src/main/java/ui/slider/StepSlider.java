/*
 * SeekBar that maps a double range onto integer progress steps. Each setter stores its value and
 * then calls refresh or updateProgress, so the seek bar's max and progress follow the latest
 * bounds, step and value. With no positive step, the range is split into DEFAULT_STEP_COUNT steps.
 * valueAt turns a progress step back into a double.
 */
package ui.slider;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class StepSlider extends AppCompatSeekBar {
    public static int DEFAULT_STEP_COUNT = 128;
    public double minValue = 0;
    public double maxValue = 0;
    public double currentValue = 0;
    public double stepSize = 0;
    public double defaultStepSize = 0;

    public StepSlider(Context context, AttributeSet attrs, int defStyle) {
        super(context, null, defStyle);
    }

    public final void refresh() {
        // Without an explicit step, split the range into a fixed number of steps
        if (stepSize == 0) {
            defaultStepSize = (maxValue - minValue) / DEFAULT_STEP_COUNT;
        }
        setMax(getTotalSteps());
        updateProgress();
    }

    public final void updateProgress() {
        // Example: min 0, max 10, value 2.5, no step gives 128 total steps and a progress of
        // round(0.25 × 128) = 32. When max equals min the result is NaN, which rounds and casts to
        // 0.
        double prog = (currentValue - minValue) / (maxValue - minValue) * getTotalSteps();
        setProgress((int) Math.round(prog));
    }

    public final double getStepValue() {
        // A non-positive stepSize falls back to defaultStepSize, which refresh only recomputes
        // when stepSize is exactly 0.
        return stepSize > 0 ? stepSize : defaultStepSize;
    }

    public final int getTotalSteps() {
        // Rounds up, so a range of 10 with step 3 gives ceil(3.33) = 4 steps, and the last step
        // points past max.
        return (int) Math.ceil((maxValue - minValue) / getStepValue());
    }

    public void setMaxValue(double max) {
        this.maxValue = max;
        refresh();
    }

    public void setMinValue(double min) {
        this.minValue = min;
        refresh();
    }

    public void setStep(double step) {
        this.stepSize = step;
        refresh();
    }

    public void setValue(double val) {
        this.currentValue = val;
        updateProgress();
    }

    public double valueAt(int step) {
        // The top step returns maxValue exactly. With range 10 and step 3, step 4 would otherwise
        // give 12.
        if (step == getMax()) {
            return maxValue;
        }
        return step * getStepValue() + minValue;
    }
}

/*
 * Abstract layout configuration changed only through setters, with getNativePointer exposing the
 * handle that a subclass such as NativeLayoutConfig owns.
 */
package layout.node;

import com.facebook.yoga.YogaExperimentalFeature;
import com.facebook.yoga.YogaLogger;

public abstract class LayoutConfigBase {
    /**
     * Public, static and non-final, so it is shared across the whole process and any caller can
     * reassign it.
     */
    public static int defaultValue = 1;

    public abstract long getNativePointer();

    public abstract void setLogger(YogaLogger logger);

    public abstract YogaLogger getLogger();

    public abstract void setExperimentalFeatureEnabled(
            YogaExperimentalFeature feature, boolean enabled);

    public abstract void setUseWebDefaults(boolean useWebDefaults);

    public abstract void setPointScaleFactor(float pixelsInPoint);

    public abstract void setUseLegacyStretchBehaviour(boolean useLegacyStretchBehaviour);

    public abstract void setPrintTreeFlag(boolean printTree);

    public abstract void setShouldDiffLayoutWithoutLegacyStretch(boolean shouldDiffLayout);
}

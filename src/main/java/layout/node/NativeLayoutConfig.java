/*
 * LayoutConfigBase backed by a native Yoga config. Every setter forwards to a YogaNative JNI call
 * with the stored nativeHandle, and the logger is also kept on the Java side so getLogger can
 * return it. The no-argument and boolean constructors allocate the native config, and the long
 * constructor, which both call, rejects a zero handle.
 */
package layout.node;

import com.facebook.yoga.YogaExperimentalFeature;
import com.facebook.yoga.YogaLogger;
import com.facebook.yoga.YogaNative;

public abstract class NativeLayoutConfig extends LayoutConfigBase {
    /**
     * Set only in the long constructor, which every other constructor delegates to.
     */
    public long nativeHandle;
    public YogaLogger logger;

    @Override
    public long getNativePointer() {
        return this.nativeHandle;
    }

    public NativeLayoutConfig() {
        this(YogaNative.jni_YGConfigNewJNI());
    }

    public NativeLayoutConfig(boolean useLegacyStretchBehaviour) {
        this(YogaNative.jni_YGConfigNewJNI());
        // Applied after delegation because the handle must exist first, so new
        // NativeLayoutConfig(true) allocates and then enables legacy stretch.
        YogaNative.jni_YGConfigSetUseLegacyStretchBehaviourJNI(this.nativeHandle, useLegacyStretchBehaviour);
    }

    public NativeLayoutConfig(long nativeHandle) {
        if (nativeHandle == 0L) {
            // A zero handle means the JNI allocation returned nothing, so construction fails
            // instead of keeping an unusable config.
            throw new IllegalStateException("Failed to allocate native memory");
        } else {
            this.nativeHandle = nativeHandle;
        }
    }

    @Override
    public void setLogger(YogaLogger logger) {
        // Kept in this field because getLogger reads it back from here and not from the native
        // config.
        this.logger = logger;
        YogaNative.jni_YGConfigSetLoggerJNI(this.nativeHandle, logger);
    }

    @Override
    public YogaLogger getLogger() {
        return this.logger;
    }

    @Override
    public void setExperimentalFeatureEnabled(YogaExperimentalFeature feature, boolean enabled) {
        YogaNative.jni_YGConfigSetExperimentalFeatureEnabledJNI(this.nativeHandle, feature.intValue(), enabled);
    }

    @Override
    public void setUseWebDefaults(boolean useWebDefaults) {
        YogaNative.jni_YGConfigSetUseWebDefaultsJNI(this.nativeHandle, useWebDefaults);
    }

    @Override
    public void setPointScaleFactor(float pixelsInPoint) {
        YogaNative.jni_YGConfigSetPointScaleFactorJNI(this.nativeHandle, pixelsInPoint);
    }

    @Override
    public void setUseLegacyStretchBehaviour(boolean useLegacyStretchBehaviour) {
        YogaNative.jni_YGConfigSetUseLegacyStretchBehaviourJNI(this.nativeHandle, useLegacyStretchBehaviour);
    }

    @Override
    public void setPrintTreeFlag(boolean printTree) {
        YogaNative.jni_YGConfigSetPrintTreeFlagJNI(this.nativeHandle, printTree);
    }

    @Override
    public void setShouldDiffLayoutWithoutLegacyStretch(boolean shouldDiffLayout) {
        YogaNative.jni_YGConfigSetShouldDiffLayoutWithoutLegacyStretchBehaviourJNI(this.nativeHandle, shouldDiffLayout);
    }
}

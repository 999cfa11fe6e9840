/*
 * Holds shared TypeConverter instances: floatConverter maps a Float to a Vector1D and back through
 * two function singletons.
 */
package animation;

import com.kwai.kcmp.compose.animation.core.FloatToVector1D;
import com.kwai.kcmp.compose.animation.core.Vector1DToFloat;

/**
 * The converters between animated values and animation vectors.
 */
public final class VectorConverters {
    public static final TypeConverter<Float, Vector1D> floatConverter =
            new TypeConverter<Float, Vector1D>(FloatToVector1D.INSTANCE, Vector1DToFloat.INSTANCE);

    /**
     * Not instantiable; only the static converters are used.
     */
    private VectorConverters() {
    }
}

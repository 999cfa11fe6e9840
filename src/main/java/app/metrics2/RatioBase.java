/*
 * Common base giving Config2 and each Ratio implementation a nullable name.
 */
package app.metrics2;

import org.jetbrains.annotations.Nullable;

public abstract class RatioBase {
    @Nullable
    public String name;
}

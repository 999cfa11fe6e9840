package app.bridge3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a bridge method parameter filled from the call's params. Runtime retention keeps it
 * readable by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BridgeParam {
    /**
     * Key of the value in the params JSON; empty means the whole params object.
     */
    String value() default "";
}

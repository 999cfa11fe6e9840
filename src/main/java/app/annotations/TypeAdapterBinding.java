package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Bind adapter class to member, specify explicitly which type adapter we should hint
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface TypeAdapterBinding {
    // The adapter class is read at runtime, because of RUNTIME retention.
    Class<?> value();
    // Defaults to true unless a binding turns it off.
    boolean nullSafe() default true;
}

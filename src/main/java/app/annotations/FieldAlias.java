/*
 * Declares a runtime-retained annotation for fields and methods that carries one required name
 * string and optional alternate strings.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Alias for field
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface FieldAlias {

    String value();

    // Defaults to an empty array, so leaving it out adds no alternates.
    String[] alternate() default {};
}

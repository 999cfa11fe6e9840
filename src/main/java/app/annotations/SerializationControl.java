/*
 * Runtime-retained field annotation with two boolean switches, serialize and deserialize; both
 * default to true, so applying it without arguments leaves both enabled.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Control serialization
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Documented
public @interface SerializationControl {
    boolean serialize() default true;

    boolean deserialize() default true;

}

/*
 * Annotation for Kotlin classes that names another class through forClass; it is kept in class
 * files but not visible by reflection at runtime, and is marked as experimental serialization API.
 */
package app.serial2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Target(ElementType.TYPE)
@kotlin.annotation.MustBeDocumented
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.CLASS)
@Documented
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlinx.serialization.ExperimentalSerializationApi
public @interface ClassBinding {
    /**
     * Required element with no default, so every use must name a class.
     */
    Class<?> forClass();
}

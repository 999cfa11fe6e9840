/*
 * Documented field marker with source retention on both the Java and Kotlin sides, so it exists
 * only in source and never reaches compiled classes or reflection.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@kotlin.annotation.Target(allowedTargets = AnnotationTarget.FIELD)
@kotlin.annotation.MustBeDocumented
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface FieldOnlyAnnotation {
}

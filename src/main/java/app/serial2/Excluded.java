/*
 * Runtime-retained marker for Kotlin properties; the empty Java target list forbids it on every
 * Java declaration.
 */
package app.serial2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationTarget;

@kotlin.annotation.Target(allowedTargets = AnnotationTarget.PROPERTY)
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface Excluded {
}

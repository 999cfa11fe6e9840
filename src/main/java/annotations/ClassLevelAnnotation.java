/*
 * Opt-in marker for classes: Kotlin callers of an annotated class must opt in, and binary
 * retention keeps the mark in class files for the compiler but hides it from runtime reflection.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import kotlin.SinceKotlin;

@kotlin.annotation.Target(allowedTargets = AnnotationTarget.CLASS)
@SinceKotlin(version = "1.9")
@kotlin.annotation.MustBeDocumented
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.RequiresOptIn
public @interface ClassLevelAnnotation {
}

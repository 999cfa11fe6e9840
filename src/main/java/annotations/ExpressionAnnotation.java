/*
 * Undocumented, source-only marker for Kotlin expressions, discarded after compiling.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import kotlin.SinceKotlin;

/**
 * The empty Java target list below bars it from every Java declaration, leaving Kotlin expressions
 * as its only use.
 */
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.EXPRESSION)
@SinceKotlin(version = "1.8")
@Retention(RetentionPolicy.SOURCE)
@Target({})
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface ExpressionAnnotation {
}

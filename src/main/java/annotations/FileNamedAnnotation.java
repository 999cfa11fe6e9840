/*
 * Documented, source-only Kotlin file annotation carrying a name; its empty Java target list keeps
 * it off every Java declaration.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import kotlin.SinceKotlin;

@kotlin.annotation.Target(allowedTargets = AnnotationTarget.FILE)
@SinceKotlin(version = "1.2")
@kotlin.annotation.MustBeDocumented
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface FileNamedAnnotation {
    // No default is declared, so each use must supply a name.
    String name();
}

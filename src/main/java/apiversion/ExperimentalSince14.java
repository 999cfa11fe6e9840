/*
 * Kotlin opt-in marker whose use without opting in raises a warning; it is kept in class files
 * only, declares no target restriction and is marked since Kotlin 1.4.
 */
package apiversion;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;

import kotlin.SinceKotlin;

@kotlin.annotation.MustBeDocumented
@Documented
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@SinceKotlin(version = "1.4")
public @interface ExperimentalSince14 {
}

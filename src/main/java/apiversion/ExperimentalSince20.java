package apiversion;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;

import zh2.x0_2;

/**
 * Opt-in marker whose use gives a warning. It is kept in class files, not at runtime.
 */
@ai2.a_2
@Documented
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@x0_2(version = "2.0")
public @interface ExperimentalSince20 {
}

package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import zh2.x0_2;

/**
 * RUNTIME retention, so reflection can read it from a class; unlike RuntimeValueAnnotation it has
 * no members.
 */
@ai2.c_2(allowedTargets = AnnotationTarget.CLASS)
@x0_2(version = "1.5")
@ai2.a_2
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
public @interface RuntimeClassAnnotation {
}

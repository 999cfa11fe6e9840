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
 * Same targets as ClassLevelAnnotation, but SOURCE retention means it is gone after compilation.
 */
@ai2.c_2(allowedTargets = AnnotationTarget.CLASS)
@x0_2(version = "1.5")
@ai2.a_2
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface ClassSourceAnnotation {
}

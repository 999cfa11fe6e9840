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
 * CLASS retention keeps it in class files, but run-time reflection cannot read it; classes only.
 */
@ai2.c_2(allowedTargets = AnnotationTarget.CLASS)
@x0_2(version = "1.9")
@ai2.a_2
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@zh2.o_2
public @interface ClassLevelAnnotation {
}

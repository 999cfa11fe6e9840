package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@ai2.c_2(allowedTargets = AnnotationTarget.CLASS)
@ai2.a_2
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
public @interface RuntimeValueAnnotation {
    /**
     * value is required, and with RUNTIME retention it can be read reflectively from the annotated
     * class.
     */
    String value();
}
